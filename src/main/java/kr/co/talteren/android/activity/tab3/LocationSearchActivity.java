/*
 * Lets the user pick a location and returns it to the calling screen as a result with address, lat
 * and lng extras. The location comes either from LocationFromMapActivity, whose result is passed
 * through unchanged, or from a keyword search whose paged results fill the list. Tapping a result
 * ends the screen with that row. actionSearch reads the keyword into query and starts at page 1.
 * Scrolling to the bottom of the list requests further pages for the same query. searchCall, page
 * and total_page are shared by the scroll listener and the network callbacks, so at most one
 * search request is in effect at a time.
 */
package kr.co.talteren.android.activity.tab3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.adapter.SearchByKeywordAdapter;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityLocationSearchBinding;
import kr.co.talteren.android.model.SearchByKeyword;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationSearchActivity extends RootActivity {
    private Context mContext;
    private ActivityLocationSearchBinding binding;

    /**
     * Request code that onActivityResult matches to recognise the map screen's result.
     */
    public final int REQUEST_LOCATION_FROM_MAP = 100;

    /**
     * Holds only the rows parsed from the latest response. searchByKeyword replaces it before
     * every request, and the adapter gets it either as the new content or as an appended page.
     */
    private ArrayList<SearchByKeyword> searchByKeywordList = new ArrayList<>();
    private final SearchByKeywordAdapter searchByKeywordAdapter = new SearchByKeywordAdapter();
    /**
     * The request whose response is applied. Responses of any other request are ignored.
     */
    private Call<JsonObject> searchCall;
    /**
     * 1-based page last requested, overwritten by the page the server reports. Because total_page
     * starts at 0, no further page is requested until a first successful response arrives.
     */
    private int page = 1;
    private int total_page = 0;

    /**
     * Trimmed keyword of the last search started by actionSearch. Paging requests reuse it, so
     * editing the field without searching again does not change what the next page loads.
     */
    private String query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityLocationSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // The address extra is optional; when it is absent or empty, the placeholder label is
        // shown after the prefix.
        String address = intent.getStringExtra("address");

        // 타이틀바
        binding.myTopTitle.setTitleName(getString(R.string.title_location_search));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // '내 현재 위치' 텍스트 치환
        if(StringUtils.isNotEmpty(address)) {
            binding.tvAddress.setText(getString(R.string.label_locaton_start) + address);
        } else {
            binding.tvAddress.setText(getString(R.string.label_locaton_start) + getString(R.string.label_empty_location));
        }

        // '지도에서 위치 선택' 클릭 리스너
        binding.tvSelectFromMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mapIntent = new Intent(mContext, LocationFromMapActivity.class);
                startActivityForResult(mapIntent, REQUEST_LOCATION_FROM_MAP);
            }
        });

        // 위치 검색 클릭 리스너
        binding.ivSearchLocationSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 장소검색 API 호출
                actionSearch();
            }
        });

        // 검색 키워드 변화 리스너
        binding.etKeywordLocationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, matching the trim in actionSearch, so the
                // clear button appears only when there is a keyword to search.
                if( s.toString().trim().length() > 0 ) {
                    binding.ivDeleteLocationSearch.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDeleteLocationSearch.setVisibility(View.GONE);
                }
            }
        });
        // 검색 후 확인 키 클릭 리스너
        binding.etKeywordLocationSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_SEARCH) {
                    // 장소검색 API 호출
                    actionSearch();
                }
                // Returning false keeps the default editor action handling, even after a search
                // has been started.
                return false;
            }
        });
        // 검색 키워드 삭제 클릭 리스너
        binding.ivDeleteLocationSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etKeywordLocationSearch.getText().clear();
            }
        });

        // 장소검색 어댑터 설정
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManagerWrapper);
        binding.recyclerView.setAdapter(searchByKeywordAdapter);
        binding.recyclerView.scrollToPosition(0);

        // 장소검색 목록 페이징 처리 리스너
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Fires when the list cannot scroll any further down. The next page is requested
                // only while pages remain and no search request is pending, so repeated scroll
                // events at the bottom advance page once. For example, at page 2 of total_page 3
                // with no pending call, page moves to 3.
                if (!view.canScrollVertically(1)) {
                    if(total_page > page && searchCall == null) {
                        page++;
                        // 장소검색 API 호출
                        searchByKeyword(false);
                    }
                }
            }
        });

        // 장소검색 결과 클릭 리스너
        searchByKeywordAdapter.setOnItemClickListener(new SearchByKeywordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, SearchByKeyword data) {
                // The caller receives the road address as the address extra, together with the
                // row's lat and lng strings.
                Intent searchIntent = new Intent();
                searchIntent.putExtra("address", data.road_address_name);
                searchIntent.putExtra("lat", data.lat);
                searchIntent.putExtra("lng", data.lng);
                setResult(Activity.RESULT_OK, searchIntent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Passes the map screen's chosen location on to this screen's caller with the same three
        // extras and closes. The caller gets the same result shape whichever way the location was
        // chosen.
        if(requestCode == REQUEST_LOCATION_FROM_MAP && resultCode == Activity.RESULT_OK && data != null) {
            String address = data.getStringExtra("address");
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lng");

            Intent mapIntent = new Intent();
            mapIntent.putExtra("address", address);
            mapIntent.putExtra("lat", lat);
            mapIntent.putExtra("lng", lng);
            setResult(Activity.RESULT_OK, mapIntent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void actionSearch() {
        // Sets the query used by this request and by all later paging requests. An empty or blank
        // keyword only shows a hint toast and leaves the list, page and any pending request
        // unchanged.
        query = binding.etKeywordLocationSearch.getText().toString().trim();
        if(StringUtils.isNotEmpty(query)) {
            Utils.hideKeyboard(this);
            // 장소검색 API 호출
            searchByKeyword(true);
        } else {
            ToastUtil.show(mContext, getString(R.string.label_hint_search2));
        }
    }

    /**
     * 장소검색 API 호출
     */
    private void searchByKeyword(boolean isRefresh) {
        TalterenLog.e("#### 키워드로 장소 검색 (kakao) (searchByKeyword) ####");
        // A fresh list for each request, so the adapter call below receives only this response's
        // rows.
        searchByKeywordList = new ArrayList<>();

        // A refresh restarts at page 1; a paging call relies on the scroll listener having already
        // advanced page.
        if(isRefresh) page = 1;

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("query", query);
        TalterenLog.e(map.toString());
        // Cancelling the previous request and recording the new one in searchCall makes both
        // callbacks drop any completion that is not the latest request's. A cancelled request also
        // ends in onFailure but is dropped there by the same check.
        if(searchCall != null) searchCall.cancel();
        Call<JsonObject> call = Retrofit_Space.getInstance().getService().searchByKeyword(map);
        searchCall = call;
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (call != searchCall) return;
                // Clearing searchCall when the current request completes lets the scroll listener
                // request the next page again.
                searchCall = null;
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject object = response.body();
                    TalterenLog.e(object.toString());
                    String result = object.get("result").getAsString();
                    String message = object.get("message").getAsString();

                    if (result.equals("ok")) {
                        // The server's page and total_page replace the local counters, so the next
                        // scroll-triggered request continues from the page the server reported.
                        page        = object.get("page").getAsInt();
                        total_page  = object.get("total_page").getAsInt();

                        SearchByKeyword data;
                        JsonArray jsonArray;
                        JsonObject jsonObject;

                        // When data is not an array, nothing reaches the adapter and the empty
                        // label keeps its previous visibility.
                        if (object.get("data").isJsonArray()) {
                            jsonArray = object.get("data").getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                for (JsonElement jo : jsonArray) {
                                    jsonObject = jo.getAsJsonObject();
                                    data = new SearchByKeyword();
                                    data.place_name         = jsonObject.get("place_name").getAsString();
                                    data.road_address_name  = jsonObject.get("road_address_name").getAsString();
                                    data.distance           = jsonObject.get("distance").getAsString();
                                    data.lat                = jsonObject.get("lat").getAsString();
                                    data.lng                = jsonObject.get("lng").getAsString();
                                    searchByKeywordList.add(data);
                                }
                            }

                            // A refresh replaces the list contents and a paging result is
                            // appended. The empty label then reflects the adapter's total count,
                            // not just this page.
                            if (isRefresh) {
                                searchByKeywordAdapter.setArrayData(searchByKeywordList);
                            } else {
                                searchByKeywordAdapter.addArrayData(searchByKeywordList);
                            }

                            if (searchByKeywordAdapter.getItemCount() > 0) {
                                binding.tvEmpty.setVisibility(View.GONE);
                            } else {
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A non-ok result keeps the current list and shows the server's message.
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (call != searchCall) return;
                searchCall = null;
                // Undoes the increment the scroll listener made before this paging request, so the
                // same page is requested again on the next bottom scroll. A failed refresh leaves
                // page at 1.
                if (!isRefresh) page--;
                TalterenLog.e("onFailure : " + t.getMessage());
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });
    }
}
