/*
 * Lets the user search addresses by keyword and hands the chosen one back to the screen that
 * launched it. A search from the keyboard's search action or from the search button resets paging
 * and calls loadData. loadData asks AddressAction for one page and appends the parsed Address
 * items to the list the adapter shows. When the list comes to rest on its last row and the
 * server's total page count is above the current page, the scroll callbacks fetch the next page.
 * Tapping a row opens a dialog whose buttons put the zip code, both address forms and the chosen
 * type into the launching intent, then finish with RESULT_OK.
 */
package kr.co.talteren.android.activity.tab4;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.AddressAction;
import kr.co.talteren.android.adapter.SearchAddressAdapter;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivitySearchAddressBinding;
import kr.co.talteren.android.model.Address;
import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAddressActivity extends RootActivity implements AbsListView.OnScrollListener{

    private Context mContext;

    /**
     * The launching intent is reused as the result intent, so any extras the caller sent come back
     * along with the picked address.
     */
    private Intent intent;
    /**
     * Pages start at 1 and are overwritten by the server's reply; totalPage stays 0 until a reply
     * arrives, so no next-page load can start before then.
     */
    private int page = 1;
    private int totalPage = 0;
    private String keyword;
    private Address addr;
    private boolean lastItemVisibleFlag = false;        // 리스트 스크롤이 마지막 셀로 이동했는지 체크 여부
    /**
     * The adapter holds this same list; loadData changes it in place and then calls
     * notifyDataSetChanged, so the field is final and never replaced.
     */
    private final ArrayList<Address> adapterData = new ArrayList<>();
    private SearchAddressAdapter adapter;

    /**
     * Set by the dialog button to "roadAddr" or "jibunAddr" and returned to the caller as
     * addr_type.
     */
    private String addrType = "";

    private ActivitySearchAddressBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivitySearchAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intent = getIntent();

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.lvAddress.setOnScrollListener(this);
        adapter = new SearchAddressAdapter(mContext, R.layout.item_search_address, adapterData);
        binding.lvAddress.setAdapter(adapter);

        binding.lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adp, View view, int position, long id) {
                // Kept in a field because the dialog's button listeners read it later; a null item
                // opens no dialog.
                addr = (Address) adp.getAdapter().getItem(position);
                if(addr == null) return;

                AlertDialog.Builder ad = new AlertDialog.Builder(mContext, android.R.style.Theme_DeviceDefault_Dialog);

                ad.setTitle("주소 선택");
                ad.setPositiveButton("도로명 주소", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        addrType = "roadAddr";

                        // A result is returned only when the zip code is non-blank; otherwise the
                        // dialog closes and the screen stays open with nothing returned.
                        if(addr.getZipNo() != null && addr.getZipNo().trim().length() > 0) {
                            intent.putExtra("zipcode", addr.getZipNo());
                            intent.putExtra("roadAddr", addr.getRoadAddr());
                            intent.putExtra("jibunAddr", addr.getJibunAddr());
                            intent.putExtra("addr_type", addrType);

                            setResult(RESULT_OK, intent); finish();
                        }
                    }
                });
                // Differs from the positive button only in the addr_type value; the same three
                // address extras are sent either way.
                ad.setNeutralButton("지번(구)주소", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        addrType = "jibunAddr";

                        if(addr.getZipNo() != null && addr.getZipNo().trim().length() > 0) {
                            intent.putExtra("zipcode", addr.getZipNo());
                            intent.putExtra("roadAddr", addr.getRoadAddr());
                            intent.putExtra("jibunAddr", addr.getJibunAddr());
                            intent.putExtra("addr_type", addrType);

                            setResult(RESULT_OK, intent); finish();
                        }
                    }
                });
                ad.show();
            }
        });

        binding.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a search; returning false leaves the editor's
                // default handling in place, even after the empty-keyword alert.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = binding.etKeyword.getText().toString().trim();
                    if(StringUtils.isEmpty(keyword)) {
                        Utils.alert(mContext, getString(R.string.label_search_line));
                        binding.etKeyword.requestFocus();
                        return false;
                    }

                    Utils.hideKeyboard(SearchAddressActivity.this);
                    // Paging is reset before loadData(true) so the first page is requested and
                    // earlier results are cleared.
                    page  = 1;
                    totalPage = 0;
                    loadData(true);
                }
                return false;
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = binding.etKeyword.getText().toString().trim();
                if(StringUtils.isEmpty(keyword)) {
                    Utils.alert(mContext, getString(R.string.label_search_line));
                    binding.etKeyword.requestFocus();
                    return;
                }

                Utils.hideKeyboard(SearchAddressActivity.this);
                page  = 1;
                totalPage = 0;
                loadData(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * With isFirst true the list is cleared before the request, so a new search replaces old rows;
     * with false the reply is appended for endless scrolling. The page requested is the current
     * value of the page field.
     */
    private void loadData(boolean isFirst){
        TalterenLog.e("주소검색");
        if(isFirst) {
            adapterData.clear();
            if(adapter != null) adapter.notifyDataSetChanged();
        }

        AddressAction.search(page, keyword, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    // The server's values replace the local ones; for example, a reply with page 2
                    // and totalPage 5 lets later scrolling request page 3.
                    page = response.getInt("page");
                    totalPage = response.getInt("totalPage");

                    JSONArray list = response.getJSONArray("list");
                    JSONObject data;
                    Address item;
                    for(int i = 0; i < list.length(); i++){
                        // A missing key in any item throws JSONException, which stops this page
                        // part way; items already added stay in the list.
                        data = (JSONObject) list.get(i);

                        item = new Address();

                        item.setRoadAddr(data.getString("roadAddr"));        // 전체 도로명 주소
                        item.setRoadAddrPart1(data.getString("roadAddrPart1"));    // 도로명주소(참고항목 제외)
                        item.setRoadAddrPart2(data.getString("roadAddrPart2"));    // 도로명주소 참고항목
                        item.setJibunAddr(data.getString("jibunAddr"));      // 지번주소
                        item.setEngAddr(data.getString("engAddr"));          // 도로명주소(영문)
                        item.setZipNo(data.getString("zipNo"));              // 우편번호
                        item.setAdmCd(data.getString("admCd"));              // 행정구역코드
                        item.setRnMgtSn(data.getString("rnMgtSn"));          // 도로명코드
                        item.setBdMgtSn(data.getString("bdMgtSn"));          // 건물관리번호

                        adapterData.add(item);
                    }

                    // The alert is checked against the whole list, so an empty later page appended
                    // to existing rows shows no alert.
                    if (adapterData != null && adapterData.size() == 0)
                        Utils.alert(mContext, getString(R.string.label_empty_data));

                    if(adapter != null)
                        adapter.notifyDataSetChanged();

                } catch (JSONException ex) {
                    ex.printStackTrace();
                    if(adapter != null)
                        adapter.notifyDataSetChanged();
                    // Parse errors are reported like network failures, with the HTTP status as the
                    // alert title.
                    error(statusCode, ex.getMessage());
                }
            }

            private void error(int statusCode, String msg){
                // Skipped while the activity is finishing, so no alert is opened on a closing
                // screen.
                if(!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            // Each request is wrapped in a loading dialog that opens on start and closes on
            // finish, whether it succeeds or fails.
            @Override
            public void onStart() { showDialog(getString(R.string.label_loading)); }
            @Override
            public void onFinish() { dismissDialog(); }
        });
    }



    //스크롤 이벤트,  끝까지 스크롤시 다음 페이지 데이터 요청
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState){
        // 스크롤 멈춤 && 리스트 마지막 셀로 이동시
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemVisibleFlag) {
            // For example, page 3 with totalPage 3 loads nothing more. page is increased before
            // loadData so the request asks for the next page.
            if(totalPage > page) {
                page++;
                loadData(false);
            }
        }
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
        // The last row counts as visible when the first visible index plus the visible count
        // reaches the total; for example, 15 + 5 >= 20. An empty list never counts.
        lastItemVisibleFlag = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount);
    }
}
