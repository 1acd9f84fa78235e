/*
 * Plain Serializable data holder for one address result: each field is set through its setter and
 * read back, where a getter exists, unchanged, with no parsing or checks.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

/**
 * Road-name address search result (juso API fields), shown by SearchAddressAdapter.
 */
public class Address implements Serializable {

    /**
     * All nine fields are Strings that stay null until set; with no declared serialVersionUID,
     * adding or removing a field changes the computed one, so an Address serialized before such a
     * change no longer deserializes.
     */
    private String admCd;
    private String bdMgtSn;
    private String engAddr;
    private String jibunAddr;
    private String rnMgtSn;
    private String roadAddr;
    private String roadAddrPart1;
    private String roadAddrPart2;
    private String zipNo;

    public void setAdmCd(String admCd) {
        this.admCd = admCd;
    }

    public void setBdMgtSn(String bdMgtSn) {
        this.bdMgtSn = bdMgtSn;
    }

    public void setEngAddr(String engAddr) {
        this.engAddr = engAddr;
    }

    public String getJibunAddr() {
        return jibunAddr;
    }

    public void setJibunAddr(String jibunAddr) {
        this.jibunAddr = jibunAddr;
    }

    public void setRnMgtSn(String rnMgtSn) {
        this.rnMgtSn = rnMgtSn;
    }

    public String getRoadAddr() {
        return roadAddr;
    }

    public void setRoadAddr(String roadAddr) {
        this.roadAddr = roadAddr;
    }

    public void setRoadAddrPart1(String roadAddrPart1) {
        this.roadAddrPart1 = roadAddrPart1;
    }

    public void setRoadAddrPart2(String roadAddrPart2) {
        this.roadAddrPart2 = roadAddrPart2;
    }

    /**
     * zipNo is text, so any leading zeros in a postal code are kept as given.
     */
    public String getZipNo() {
        return zipNo;
    }

    public void setZipNo(String zipNo) {
        this.zipNo = zipNo;
    }
}
