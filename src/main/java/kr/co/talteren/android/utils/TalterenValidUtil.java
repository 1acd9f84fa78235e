package kr.co.talteren.android.utils;

import java.util.Calendar;

/**
 * Input validation: mobile numbers and age.
 */
public class TalterenValidUtil {

    /**
     * International ("man") age today from a yyyyMMdd birth date; -1 when the text is not such a date.
     */
    public static int calculateManAge(String birth) {
        if (birth == null || !birth.matches("\\d{8}")) {
            return -1;
        }
        int year = Integer.parseInt(birth.substring(0, 4));
        int month = Integer.parseInt(birth.substring(4, 6));
        int day = Integer.parseInt(birth.substring(6, 8));
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        int todayMonth = today.get(Calendar.MONTH) + 1;
        if (todayMonth < month || (todayMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    /**
     * Korean mobile number: 010/011/016/017/018/019, then 3-4 and 4 digits, hyphens optional.
     */
    public static boolean isValidCellPhoneNumber(String phone) {
        return phone != null && phone.trim().matches("01[016789]-?\\d{3,4}-?\\d{4}");
    }
}
