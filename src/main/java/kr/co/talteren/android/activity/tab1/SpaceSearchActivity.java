/*
 * Drives a search screen that first shows a two-column grid of popular spaces and, after a keyword
 * search, switches to four tabbed result lists: spaces, spaces matched by hashtag, stores from the
 * separate SelAd service, and members. onCreate wires every listener, layout manager, item
 * decoration and adapter, then loads page 1 of the popular list. actionSearch and the tab headers
 * copy the trimmed field text into keyword and call the current tab's fetch method with isRefresh
 * true. Each fetch method sends one asynchronous Retrofit request and, on a successful result,
 * builds model objects from the JSON and passes them to its adapter through setArrayData on
 * refresh or addArrayData on later pages. Each list keeps its own page and total-page pair, and
 * its scroll listener raises the page and fetches again at the bottom. The like buttons route
 * through likeClickListener to like(), which writes the server's count back into the tapped Space
 * and redraws the visible adapter.
 */
package kr.co.talteren.android.activity.tab1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab4.RealStoreDetail2Activity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.adapter.SearchBestAdapter;
import kr.co.talteren.android.adapter.SearchHashTagAdapter;
import kr.co.talteren.android.adapter.SearchMemberAdapter;
import kr.co.talteren.android.adapter.SearchSelAdStoreAdapter;
import kr.co.talteren.android.adapter.SearchSpaceAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivitySpaceSearchBinding;
import kr.co.talteren.android.model.SelAdStore;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_SelAd;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one list, one adapter and one page/total-page pair for each of the five lists, plus
 * now_tab to say which tab the search button and the like refresh act on. Retrofit on Android
 * delivers enqueue callbacks on the main thread, so the view listeners and the network callbacks
 * share these fields without locking.
 */
public class SpaceSearchActivity extends RootActivity {
    private Context mContext;
    /**
     * member_id is read once in onCreate and nothing in this class reassigns it; an empty value
     * drops member_id from the requests and sends like and member taps to LoginActivity. keyword
     * is the trimmed field text captured by actionSearch or a tab tap, and every later page
     * request of any tab reuses it.
     */
    private String member_id, keyword;
    private ActivitySpaceSearchBinding binding;

    // 최고 인기 게시물
    private ArrayList<Space> spaceBestList = new ArrayList<>();
    /**
     * The adapters are final and created with the activity, so the listeners set in onCreate stay
     * attached for its whole life. Each ArrayList here is replaced by a new one on every fetch and
     * carries only that single response's items to the adapter.
     */
    private final SearchBestAdapter searchBestAdapter = new SearchBestAdapter();

    // 탭1 공간 리스트
    private ArrayList<Space> searchSpaceList = new ArrayList<>();
    private final SearchSpaceAdapter tab1Adapter = new SearchSpaceAdapter();

    // 탭2 해시태그 공간 리스트
    private ArrayList<Space> spaceHashTagList = new ArrayList<>();
    private final SearchHashTagAdapter tab2Adapter = new SearchHashTagAdapter();

    // 탭3 선광고 상점 리스트
    private ArrayList<SelAdStore> selAdStoreList = new ArrayList<>();
    private final SearchSelAdStoreAdapter tab3Adapter = new SearchSelAdStoreAdapter();

    // 탭4 회원 리스트
    private ArrayList<Space> searchMemberList = new ArrayList<>();
    /**
     * The member list reuses the Space model and fills only member_id, member_image_uri,
     * member_name and unique_name.
     */
    private final SearchMemberAdapter tab4Adapter = new SearchMemberAdapter();

    // 0 : 최고 인기 게시물
    // 1 : 탭1 공간 리스트
    // 2 : 탭2 해시태그 공간 리스트
    // 3 : 탭3 선광고 상점 리스트
    // 4 : 탭4 회원 리스트
    private int now_tab = 0;

    // 최고 인기 게시물
    private int pageBest = 1, totalPageBest = 0;
    // 탭1 공간 리스트
    private int pageTab1 = 1, totalPageTab1 = 0;
    // 탭2 해시태그 공간 리스트
    private int pageTab2 = 1, totalPageTab2 = 0;
    // 탭3 선광고 상점 리스트
    private int pageTab3 = 1, totalPageTab3 = 0;
    // 탭4 회원 리스트
    private int pageTab4 = 1, totalPageTab4 = 0;

    /**
     * Sets up the whole screen in one pass and ends with a single request for the popular list; no
     * tab list is fetched until the user searches or taps a tab header.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is this activity itself; the anonymous listeners and callbacks below use it for
        // Intents and toasts.
        mContext = this;
        binding = ActivitySpaceSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing or empty value counts as logged out, because StringUtils.isNotEmpty is false
        // for both null and the empty string.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        binding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 검색
        binding.ivSearchSpaceSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionSearch();
            }
        });
        binding.etKeywordSpaceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged acts: the delete icon shows while the trimmed text is
                // non-empty. When the text becomes blank, by typing or by the delete icon, the
                // popular list comes back, but now_tab and the tab lists stay as they are, so the
                // next search reopens the last tab.
                if (s.toString().trim().length() > 0) {
                    binding.ivDeleteSpaceSearch.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDeleteSpaceSearch.setVisibility(View.GONE);

                    // Showing layoutPopularPost again also changes like(): while it is visible, a
                    // like redraws searchBestAdapter instead of the tab adapter.
                    binding.layoutSearchResult.setVisibility(View.GONE);
                    binding.layoutPopularPost.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.etKeywordSpaceSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    actionSearch();
                }
                // Returning false leaves the editor action unconsumed, so the framework's default
                // handling still runs after actionSearch.
                return false;
            }
        });
        binding.ivDeleteSpaceSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged with empty text, which hides this icon
                // and restores the popular list.
                binding.etKeywordSpaceSearch.getText().clear();
            }
        });

        // 탭
        binding.rlTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab header does the same steps: mark itself selected, show only its own
                // RecyclerView, set now_tab to its number and fetch page 1 with the current field
                // text. Header selection and list visibility must stay in step with now_tab,
                // because actionSearch and like() choose which adapter to use from now_tab.
                binding.rlTab1.setSelected(true);
                binding.rlTab2.setSelected(false);
                binding.rlTab3.setSelected(false);
                binding.rlTab4.setSelected(false);

                binding.recyclerViewTab1.setVisibility(View.VISIBLE);
                binding.recyclerViewTab2.setVisibility(View.GONE);
                binding.recyclerViewTab3.setVisibility(View.GONE);
                binding.recyclerViewTab4.setVisibility(View.GONE);

                now_tab = 1;
                pageTab1 = 1;
                // The keyword is re-read here, so a tab tap searches whatever the field holds now;
                // this path makes no empty-keyword check of its own.
                keyword = binding.etKeywordSpaceSearch.getText().toString().trim();
                searchSpace(true); // 탭1 공간 리스트
            }
        });
        binding.rlTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(true);
                binding.rlTab3.setSelected(false);
                binding.rlTab4.setSelected(false);

                binding.recyclerViewTab1.setVisibility(View.GONE);
                binding.recyclerViewTab2.setVisibility(View.VISIBLE);
                binding.recyclerViewTab3.setVisibility(View.GONE);
                binding.recyclerViewTab4.setVisibility(View.GONE);

                // Same steps as the first header, for hashtag results in recyclerViewTab2 with
                // now_tab 2.
                now_tab = 2;
                pageTab2 = 1;
                keyword = binding.etKeywordSpaceSearch.getText().toString().trim();
                searchSpaceByTag(true); // 해시태그로 공간 검색
            }
        });
        binding.rlTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(false);
                binding.rlTab3.setSelected(true);
                binding.rlTab4.setSelected(false);

                binding.recyclerViewTab1.setVisibility(View.GONE);
                binding.recyclerViewTab2.setVisibility(View.GONE);
                binding.recyclerViewTab3.setVisibility(View.VISIBLE);
                binding.recyclerViewTab4.setVisibility(View.GONE);

                // Store results come from the Retrofit_SelAd service through getShopSpaceList,
                // which has its own request keys and response format.
                now_tab = 3;
                pageTab3 = 1;
                keyword = binding.etKeywordSpaceSearch.getText().toString().trim();
                getShopSpaceList(true); // 선광고 상점 리스트
            }
        });
        binding.rlTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(false);
                binding.rlTab3.setSelected(false);
                binding.rlTab4.setSelected(true);

                binding.recyclerViewTab1.setVisibility(View.GONE);
                binding.recyclerViewTab2.setVisibility(View.GONE);
                binding.recyclerViewTab3.setVisibility(View.GONE);
                binding.recyclerViewTab4.setVisibility(View.VISIBLE);

                // Member results use a vertical single-column list instead of the two-column grid.
                now_tab = 4;
                pageTab4 = 1;
                keyword = binding.etKeywordSpaceSearch.getText().toString().trim();
                searchMember(true); // 탭4 회원 리스트
            }
        });

        // 최고 인기 게시물
        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(mContext, 2);
        binding.recyclerViewBest.setLayoutManager(layoutManager);
        binding.recyclerViewBest.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
                // Every cell gets 32dp below it. In the two-span grid the left cell (span 0) gets
                // 16dp outside and 4dp inside, and the right cell (span 1) 4dp inside and 16dp
                // outside. The page edges therefore get 16dp and the two columns sit 4 + 4 = 8dp
                // apart. This list adds no top offset, unlike the tab grids.
                outRect.bottom = Utils.dpToPx(32f);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                if (spanIndex == 0) {
                    outRect.left = Utils.dpToPx(16f);
                    outRect.right = Utils.dpToPx(4f);
                } else if (spanIndex == 1) {
                    outRect.left = Utils.dpToPx(4f);
                    outRect.right = Utils.dpToPx(16f);
                }
            }
        });
        // The popular, tab1, tab2 and tab3 adapters share this one likeClickListener; tab4Adapter
        // is given none.
        searchBestAdapter.setLikeClickListener(likeClickListener);
        binding.recyclerViewBest.setAdapter(searchBestAdapter);
        binding.recyclerViewBest.scrollToPosition(0);
        binding.recyclerViewBest.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                RecyclerView rv = (RecyclerView) v;
                // canScrollVertically(1) is false once the list cannot move further down, at the
                // bottom or when the content fits on screen. The next page is requested only while
                // totalPageBest > pageBest. With totalPageBest 3, reaching the bottom loads page 2
                // and then page 3, after which 3 > 3 fails and no more requests are made.
                // totalPageBest starts at 0, so nothing is paged before the first response
                // arrives.
                if (!rv.canScrollVertically(1)) {
                    if (totalPageBest > pageBest) {
                        pageBest++;
                        best(false);
                    }
                }
            }
        });
        searchBestAdapter.setOnItemClickListener(new SearchBestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space space) {
                // The whole Space goes into the Intent extras, which the putExtra overloads accept
                // only for Parcelable or Serializable values.
                Intent i = new Intent(mContext, SpaceViewActivity.class);
                i.putExtra("space", space);
                startActivity(i);
            }
        });

        // 탭1 공간 리스트
        GridLayoutManagerWrapper layoutManager2 = new GridLayoutManagerWrapper(mContext, 2);
        binding.recyclerViewTab1.setLayoutManager(layoutManager2);
        binding.recyclerViewTab1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Positions 0 and 1 form the first row of the two-column grid, so only that row
                // gets a 16dp top margin. The side and bottom offsets match the popular grid.
                if (position <= 1) {
                    outRect.top = Utils.dpToPx(16f);
                }
                outRect.bottom = Utils.dpToPx(32f);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                if (spanIndex == 0) {
                    outRect.left = Utils.dpToPx(16f);
                    outRect.right = Utils.dpToPx(4f);
                } else if (spanIndex == 1) {
                    outRect.left = Utils.dpToPx(4f);
                    outRect.right = Utils.dpToPx(16f);
                }
            }
        });
        tab1Adapter.setLikeClickListener(likeClickListener);
        binding.recyclerViewTab1.setAdapter(tab1Adapter);
        binding.recyclerViewTab1.scrollToPosition(0);
        binding.recyclerViewTab1.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                RecyclerView rv = (RecyclerView) v;
                // Same paging rule as the popular list, using pageTab1 and totalPageTab1.
                // totalPageTab1 changes only when a searchSpace response with a successful result
                // arrives, so a new search keeps the previous total until then.
                if (!rv.canScrollVertically(1)) {
                    if (totalPageTab1 > pageTab1) {
                        pageTab1++;
                        searchSpace(false);
                    }
                }
            }
        });
        tab1Adapter.setOnItemClickListener(new SearchSpaceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space space) {
                Intent i = new Intent(mContext, SpaceViewActivity.class);
                i.putExtra("space", space);
                startActivity(i);
            }
        });

        // 탭2 해시태그 공간 리스트
        GridLayoutManagerWrapper layoutManager3 = new GridLayoutManagerWrapper(mContext, 2);
        binding.recyclerViewTab2.setLayoutManager(layoutManager3);
        binding.recyclerViewTab2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Same first-row top margin and column offsets as recyclerViewTab1.
                if (position <= 1) {
                    outRect.top = Utils.dpToPx(16f);
                }
                outRect.bottom = Utils.dpToPx(32f);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                if (spanIndex == 0) {
                    outRect.left = Utils.dpToPx(16f);
                    outRect.right = Utils.dpToPx(4f);
                } else if (spanIndex == 1) {
                    outRect.left = Utils.dpToPx(4f);
                    outRect.right = Utils.dpToPx(16f);
                }
            }
        });
        tab2Adapter.setLikeClickListener(likeClickListener);
        binding.recyclerViewTab2.setAdapter(tab2Adapter);
        binding.recyclerViewTab2.scrollToPosition(0);
        binding.recyclerViewTab2.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                RecyclerView rv = (RecyclerView) v;
                // Uses pageTab2 and totalPageTab2 with searchSpaceByTag; otherwise the rule is the
                // same as for tab 1.
                if (!rv.canScrollVertically(1)) {
                    if (totalPageTab2 > pageTab2) {
                        pageTab2++;
                        searchSpaceByTag(false);
                    }
                }
            }
        });
        tab2Adapter.setOnItemClickListener(new SearchHashTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space space) {
                Intent i = new Intent(mContext, SpaceViewActivity.class);
                i.putExtra("space", space);
                startActivity(i);
            }
        });

        // 탭3 선광고 상점 리스트
        GridLayoutManagerWrapper layoutManager4 = new GridLayoutManagerWrapper(mContext, 2);
        binding.recyclerViewTab3.setLayoutManager(layoutManager4);
        binding.recyclerViewTab3.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Same grid offsets as the other tab grids, for the store cells.
                if (position <= 1) {
                    outRect.top = Utils.dpToPx(16f);
                }
                outRect.bottom = Utils.dpToPx(32f);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                if (spanIndex == 0) {
                    outRect.left = Utils.dpToPx(16f);
                    outRect.right = Utils.dpToPx(4f);
                } else if (spanIndex == 1) {
                    outRect.left = Utils.dpToPx(4f);
                    outRect.right = Utils.dpToPx(16f);
                }
            }
        });
        tab3Adapter.setLikeClickListener(likeClickListener);
        binding.recyclerViewTab3.setAdapter(tab3Adapter);
        binding.recyclerViewTab3.scrollToPosition(0);
        binding.recyclerViewTab3.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                RecyclerView rv = (RecyclerView) v;
                // Uses pageTab3 and totalPageTab3 with getShopSpaceList; the total comes from the
                // top level of the SelAd response.
                if (!rv.canScrollVertically(1)) {
                    if (totalPageTab3 > pageTab3) {
                        pageTab3++;
                        getShopSpaceList(false);
                    }
                }
            }
        });
        tab3Adapter.setOnItemClickListener(new SearchSelAdStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, SelAdStore selAdStore) {
                // A store item opens the store detail screen with four separate extras instead of
                // a whole model object: store_id, space_url, short_url and post_seq.
                Intent i = new Intent(mContext, RealStoreDetail2Activity.class);
                i.putExtra("store_id", selAdStore.store_id);
                i.putExtra("space_url", selAdStore.space_url);
                i.putExtra("short_url", selAdStore.short_url);
                i.putExtra("post_seq", selAdStore.post_seq);
                startActivity(i);
            }
        });

        // 탭4 회원 리스트
        LinearLayoutManagerWrapper layoutManager5 = new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false);
        // Tab 4 is a single column, so its decoration only adds 16dp above position 0 and nothing
        // at the sides or bottom.
        binding.recyclerViewTab4.setLayoutManager(layoutManager5);
        binding.recyclerViewTab4.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);

                if (position == 0) {
                    outRect.top = Utils.dpToPx(16f);
                }
            }
        });
        binding.recyclerViewTab4.setAdapter(tab4Adapter);
        binding.recyclerViewTab4.scrollToPosition(0);
        binding.recyclerViewTab4.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                RecyclerView rv = (RecyclerView) v;
                // Uses pageTab4 and totalPageTab4 with searchMember, the same bottom-of-list rule
                // as the grids.
                if (!rv.canScrollVertically(1)) {
                    if (totalPageTab4 > pageTab4) {
                        pageTab4++;
                        searchMember(false);
                    }
                }
            }
        });
        tab4Adapter.setOnItemClickListener(new SearchMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space space) {
                // Opening a member profile needs a stored member_id. Without one, the tap goes to
                // LoginActivity with tabIdx 1, the same extra that likeClickListener sends.
                if (StringUtils.isNotEmpty(member_id)) {
                    Intent i = new Intent(mContext, ProfileActivity.class);
                    i.putExtra("target_id", space.member_id);
                    mContext.startActivity(i);
                } else {
                    Intent i = new Intent(mContext, LoginActivity.class);
                    i.putExtra("tabIdx", 1);
                    mContext.startActivity(i);
                }
            }
        });

        // 초기화
        binding.rlTab1.setSelected(true);
        // Only the first header is marked selected at start, which matches the tab that
        // actionSearch picks while now_tab is still 0. best(true) is the only initial request and
        // asks for page 1 with ten items.
        best(true); // 최고 인기 게시물
    }

    /**
     * onPause and onDestroy only call through to RootActivity and add no behavior of their own.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Entry point for the search icon and the keyboard search action. A blank trimmed keyword only
     * refocuses the field and shows a hint toast. Otherwise it hides the keyboard, swaps the
     * popular layout for the results layout and reloads page 1 of the current tab.
     */
    private void actionSearch() {
        keyword = binding.etKeywordSpaceSearch.getText().toString().trim(); // 항상 검색어가 있어야함
        if (StringUtils.isNotEmpty(keyword)) {
            Utils.hideKeyboard(this);

            binding.layoutPopularPost.setVisibility(View.GONE); // 최고인기공간 보튼 GONE
            binding.layoutSearchResult.setVisibility(View.VISIBLE); // 검색 결과 VISIBLE

            // now_tab is 0 only before the first search or tab tap, so the first search falls to
            // tab 1, the header selected in onCreate. After that now_tab keeps the last tab
            // chosen, even after the field is cleared.
            if (now_tab == 0) {
                now_tab = 1;
            }

            // There is no default branch. At this point now_tab can only be 1 to 4, because of the
            // check above and the tab listeners, which are the only other places that assign it.
            switch (now_tab) {
                case 1: // 탭1 공간 리스트
                    pageTab1 = 1;
                    searchSpace(true);
                    break;
                case 2: // 탭2 해시태그 공간 리스트
                    pageTab2 = 1;
                    searchSpaceByTag(true);
                    break;
                case 3: // 탭3 선광고 상점 리스트
                    pageTab3 = 1;
                    getShopSpaceList(true);
                    break;
                case 4: // 탭4 회원 리스트
                    pageTab4 = 1;
                    searchMember(true);
                    break;
            }
        } else {
            // With an empty keyword nothing is requested and the visible lists stay as they are;
            // the toast text comes from the label_hint_search2 resource.
            binding.etKeywordSpaceSearch.requestFocus();

            String text = getString(R.string.label_hint_search2);
            ToastUtil.show(mContext, text);
        }
    }

    // best : 최고 인기 게시물
    private void best(boolean isRefresh) {
        // Fetches one page of popular spaces, ten per page, at pageBest. Unlike the tab fetches,
        // it neither resets the page nor clears the adapter on refresh, and it takes pageBest from
        // the server's page field as well as totalPageBest. onCreate calls it with true and the
        // scroll listener calls it with false.
        TalterenLog.e("#### 공간검색 index 및 인기게시물 목록(페이징) (best) ####");

        // A fresh list per call means the adapter receives only this response's items, at most ten
        // on a later page, and addArrayData gets just those.
        spaceBestList = new ArrayList<>();
        HashMap<String, Object> data = new HashMap<>();
        if (StringUtils.isNotEmpty(member_id)) {
            data.put("member_id", member_id);
        }
        data.put("page", pageBest);
        // limit is sent as the number 10 here. The hashtag and store requests send the string
        // "10", and the space and member requests send no limit at all.
        data.put("limit", 10);
        TalterenLog.e(data.toString());

        // enqueue sends the request in the background and calls back later. The callback captures
        // isRefresh, so the response is applied in the mode of the call that sent it.
        Retrofit_Space.getInstance().getService().best(data).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());
                    String resultCode = result.get("result").getAsString();
                    String resultMessage = result.get("message").getAsString();
                    // A result other than "ok" shows the server's message as a toast and leaves
                    // the adapter and page counters unchanged.
                    if (resultCode.equals("ok")) {
                        JsonObject bestList = result.get("bestList").getAsJsonObject();
                        // Taking pageBest from the response keeps the local counter in step with
                        // the server. For example, a request for page 2 that returns page 2 with
                        // total_page 5 leaves three more pages for the scroll listener.
                        pageBest = bestList.get("page").getAsInt();
                        totalPageBest = bestList.get("total_page").getAsInt();
                        TalterenLog.e("pageBest : " + pageBest);
                        TalterenLog.e("totalPageBest : " + totalPageBest);

                        JsonElement dataElement = bestList.get("data");
                        // When data is not an array or is empty, the adapter is not touched, so
                        // the popular grid keeps what it already shows.
                        if (dataElement.isJsonArray()) {
                            JsonArray dataArray = dataElement.getAsJsonArray();
                            if (dataArray.size() > 0) {
                                for (JsonElement e : dataArray) {
                                    JsonObject object = e.getAsJsonObject();
                                    Space s = new Space();
                                    // Each field is read with get(...).getAsString(), so every
                                    // listed key must be present and non-null in every item.
                                    // Popular items carry read_count but no created, unlike the
                                    // tab 1 items.
                                    s.comment_count = object.get("comment_count").getAsString();
                                    s.deco_url = object.get("deco_url").getAsString();
                                    s.like_count = object.get("like_count").getAsString();
                                    s.like_yn = object.get("like_yn").getAsString();
                                    s.member_id = object.get("member_id").getAsString();
                                    s.member_image_uri = object.get("member_image_uri").getAsString();
                                    s.member_name = object.get("member_name").getAsString();
                                    s.short_url = object.get("short_url").getAsString();
                                    s.space_bge_cd = object.get("space_bge_cd").getAsString();
                                    s.space_bgm_cd = object.get("space_bgm_cd").getAsString();
                                    s.space_id = object.get("space_id").getAsString();
                                    s.space_mainimage = object.get("space_mainimage").getAsString();
                                    s.space_name = object.get("space_name").getAsString();
                                    s.space_thum = object.get("space_thum").getAsString();
                                    s.space_url = object.get("space_url").getAsString();
                                    s.unique_name = object.get("unique_name").getAsString();
                                    s.updated = object.get("updated").getAsString();
                                    s.space_desc = object.get("space_desc").getAsString();
                                    s.space_hashtag = object.get("space_hashtag").getAsString();
                                    s.read_count = object.get("read_count").getAsString();

                                    spaceBestList.add(s);
                                }

                                if (isRefresh) {
                                    searchBestAdapter.setArrayData(spaceBestList);
                                } else {
                                    searchBestAdapter.addArrayData(spaceBestList);
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(mContext, resultMessage);
                    }
                } else {
                    // A non-2xx HTTP status is logged and shown as a red toast with the code and
                    // message.
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            // A next-page failure lowers the already-raised page number again, so scrolling to
            // the bottom requests that page once more.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
                if (!isRefresh) {
                    pageBest--;
                }
            }
        });
    }

    // searchSpace : 탭1 공간 리스트
    private void searchSpace(boolean isRefresh) {
        // Loads one page of the keyword search for spaces into tab 1. With isRefresh true it
        // resets pageTab1 to 1 and clears tab1Adapter before sending, so old results disappear
        // while the request is in flight. With false it requests the page already raised by the
        // scroll listener.
        TalterenLog.e("#### 공간목록(페이징) (searchSpace) ####");

        searchSpaceList = new ArrayList<>();
        if (isRefresh) {
            pageTab1 = 1;
            tab1Adapter.clearArrayData();
        }
        HashMap<String, Object> data = new HashMap<>();
        // This is the stored keyword, not the live field text, so later pages repeat the query of
        // the last search or tab tap.
        data.put("searchKeyword", keyword);
        if (StringUtils.isNotEmpty(member_id)) {
            data.put("member_id", member_id);
        }
        data.put("page", pageTab1);
        TalterenLog.e(data.toString());

        Retrofit_Space.getInstance().getService().searchSpace(data).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());
                    String resultCode = result.get("result").getAsString();
                    String resultMessage = result.get("message").getAsString();
                    if (resultCode.equals("ok")) {
                        JsonObject spaceList = result.get("spaceList").getAsJsonObject();
                        // Only total_page is read here; pageTab1 keeps the value the client set.
                        totalPageTab1 = spaceList.get("total_page").getAsInt();

                        JsonElement dataElement = spaceList.get("data");
                        if (dataElement.isJsonArray()) {
                            JsonArray dataArray = dataElement.getAsJsonArray();
                            if (dataArray.size() > 0) {
                                for (JsonElement e : dataArray) {
                                    JsonObject object = e.getAsJsonObject();
                                    Space s = new Space();
                                    s.comment_count = object.get("comment_count").getAsString();
                                    s.created = object.get("created").getAsString();
                                    s.deco_url = object.get("deco_url").getAsString();
                                    s.like_count = object.get("like_count").getAsString();
                                    s.like_yn = object.get("like_yn").getAsString();
                                    s.member_id = object.get("member_id").getAsString();
                                    s.member_image_uri = object.get("member_image_uri").getAsString();
                                    s.member_name = object.get("member_name").getAsString();
                                    s.short_url = object.get("short_url").getAsString();
                                    s.space_bge_cd = object.get("space_bge_cd").getAsString();
                                    s.space_bgm_cd = object.get("space_bgm_cd").getAsString();
                                    s.space_desc = object.get("space_desc").getAsString();
                                    s.space_hashtag = object.get("space_hashtag").getAsString();
                                    s.space_id = object.get("space_id").getAsString();
                                    s.space_mainimage = object.get("space_mainimage").getAsString();
                                    s.space_name = object.get("space_name").getAsString();
                                    s.space_thum = object.get("space_thum").getAsString();
                                    s.space_url = object.get("space_url").getAsString();
                                    s.unique_name = object.get("unique_name").getAsString();
                                    s.updated = object.get("updated").getAsString();

                                    searchSpaceList.add(s);
                                }

                                if (isRefresh) {
                                    tab1Adapter.setArrayData(searchSpaceList);
                                } else {
                                    tab1Adapter.addArrayData(searchSpaceList);
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(mContext, resultMessage);
                    }

                    // The empty message is shared by all four tabs. It is recomputed from the
                    // adapter count after every successful HTTP response, including a non-ok
                    // result. On refresh the adapter was cleared before the request, so a zero
                    // count means this search found nothing.
                    if (tab1Adapter.getItemCount() == 0) {
                        binding.tvSearchEmpty.setVisibility(View.VISIBLE); // 검색 결과가 없습니다.
                    } else {
                        binding.tvSearchEmpty.setVisibility(View.GONE);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
                // The rollback happens only on paging calls above page 1. It undoes the scroll
                // listener's increment, so reaching the bottom again retries the same page, while
                // a refresh already starts from 1 and has nothing to undo.
                if (!isRefresh && pageTab1 > 1) {
                    pageTab1--;
                }
            }
        });
    }

    // searchSpaceByTag : 탭2 해시태그 공간 리스트
    private void searchSpaceByTag(boolean isRefresh) {
        // Hashtag variant of the tab 1 search, with the same refresh and paging rules on pageTab2.
        // The items sit under data.spaceList, and GsonParser.parseSpaceMain builds each Space
        // instead of reading fields by hand.
        TalterenLog.e("#### 해시태그로 검색 (searchSpaceByTag) ####");

        spaceHashTagList = new ArrayList<>();

        if (isRefresh) {
            pageTab2 = 1;
            tab2Adapter.clearArrayData();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("searchKeyword", keyword);
        if (StringUtils.isNotEmpty(member_id)) {
            data.put("member_id", member_id);
        }
        data.put("page", pageTab2);
        data.put("limit", "10");
        TalterenLog.e(data.toString());

        Retrofit_Space.getInstance().getService().searchSpaceByTag(data).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());
                    String resultCode = result.get("result").getAsString();
                    String resultMessage = result.get("message").getAsString();
                    if (resultCode.equals("ok")) {
                        // Inside the callback, this data names the response's data object and
                        // hides the request map of the same name from the enclosing method.
                        JsonObject data = result.get("data").getAsJsonObject();
                        totalPageTab2 = data.get("total_page").getAsInt();

                        JsonElement spaceListElement = data.get("spaceList");
                        if (spaceListElement.isJsonArray()) {
                            JsonArray spaceListArray = spaceListElement.getAsJsonArray();
                            if (spaceListArray.size() > 0) {
                                for (JsonElement e : spaceListArray) {
                                    JsonObject spaceListObject = e.getAsJsonObject();
                                    if (spaceListObject != null) {
                                        Space space = GsonParser.parseSpaceMain(spaceListObject);
                                        spaceHashTagList.add(space);
                                    }
                                }
                            }
                        }

                        // Unlike tab 1, the adapter is called even when spaceList is missing or
                        // empty, so a refresh hands over an empty list and a later page appends
                        // nothing.
                        if (isRefresh) {
                            tab2Adapter.setArrayData(spaceHashTagList);
                        } else {
                            tab2Adapter.addArrayData(spaceHashTagList);
                        }
                    } else {
                        ToastUtil.show(mContext, resultMessage);
                    }

                    if (tab2Adapter.getItemCount() == 0) {
                        binding.tvSearchEmpty.setVisibility(View.VISIBLE); // 검색 결과가 없습니다.
                    } else {
                        binding.tvSearchEmpty.setVisibility(View.GONE);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
                if (!isRefresh && pageTab2 > 1) {
                    pageTab2--;
                }
            }
        });
    }

    // getShopSpaceList : 탭3 선광고 상점 리스트
    private void getShopSpaceList(boolean isRefresh) {
        // Store search for tab 3 through the SelAd service. It sends search_keyword instead of
        // searchKeyword and never sends member_id. Its response format also differs: success is
        // resultCode "0", the toast text is resultString, and total_page and data sit at the top
        // level.
        TalterenLog.e("#### [SelAd][3-3 공간] 목록 (앱 메인/검색) (getShopSpaceList) ####");

        selAdStoreList = new ArrayList<>();
        if (isRefresh) {
            pageTab3 = 1;
            tab3Adapter.clearArrayData();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("search_keyword", keyword);
        data.put("page", pageTab3);
        data.put("limit", "10");
        TalterenLog.e(data.toString());

        Retrofit_SelAd.getInstance().getService().getShopSpaceList(data).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());
                    String resultCode = result.get("resultCode").getAsString();
                    String resultString = result.get("resultString").getAsString();

                    if (resultCode.equals("0")) {

                        totalPageTab3 = result.get("total_page").getAsInt();

                        JsonElement dataElement = result.get("data");
                        if (dataElement.isJsonArray()) {
                            JsonArray dataArray = dataElement.getAsJsonArray();
                            if (dataArray.size() > 0) {
                                for (JsonElement e : dataArray) {
                                    JsonObject object = e.getAsJsonObject();
                                    if (object != null) {
                                        // GsonParser.parseSeldAdStore turns each item into a
                                        // SelAdStore, and those objects are what the tab 3 item
                                        // click reads its four extras from.
                                        SelAdStore s = GsonParser.parseSeldAdStore(object);
                                        selAdStoreList.add(s);
                                    }
                                }
                            }
                        }

                        // As in tab 2, the adapter is called even when no items were parsed.
                        if (isRefresh) {
                            tab3Adapter.setArrayData(selAdStoreList);
                        } else {
                            tab3Adapter.addArrayData(selAdStoreList);
                        }
                    } else {
                        ToastUtil.show(mContext, resultString);
                    }

                    if (tab3Adapter.getItemCount() == 0) {
                        binding.tvSearchEmpty.setVisibility(View.VISIBLE); // 검색 결과가 없습니다.
                    } else {
                        binding.tvSearchEmpty.setVisibility(View.GONE);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
                if (!isRefresh && pageTab3 > 1) {
                    pageTab3--;
                }
            }
        });
    }

    // searchMember : 탭4 회원 리스트
    private void searchMember(boolean isRefresh) {
        // Member search for tab 4, with the same refresh and paging rules on pageTab4. Each member
        // is stored in a Space that has only its four member fields set, and that object is what
        // SearchMemberAdapter receives.
        TalterenLog.e("#### 회원목록(페이징) (searchMember) ####");

        searchMemberList = new ArrayList<>();
        if (isRefresh) {
            pageTab4 = 1;
            tab4Adapter.clearArrayData();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("searchKeyword", keyword);
        if (StringUtils.isNotEmpty(member_id)) {
            data.put("member_id", member_id);
        }
        data.put("page", pageTab4);
        TalterenLog.e(data.toString());

        Retrofit_Space.getInstance().getService().searchMember(data).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());
                    String resultCode = result.get("result").getAsString();
                    String resultMessage = result.get("message").getAsString();
                    if (resultCode.equals("ok")) {

                        JsonObject memberList = result.get("memberList").getAsJsonObject();
                        totalPageTab4 = memberList.get("total_page").getAsInt();

                        JsonElement dataElement = memberList.get("data");
                        if (dataElement.isJsonArray()) {
                            JsonArray dataArray = dataElement.getAsJsonArray();
                            if (dataArray.size() > 0) {
                                for (JsonElement e : dataArray) {
                                    JsonObject object = e.getAsJsonObject();
                                    Space s = new Space();
                                    s.member_id = object.get("member_id").getAsString();
                                    s.member_image_uri = object.get("member_image_uri").getAsString();
                                    s.member_name = object.get("member_name").getAsString();
                                    s.unique_name = object.get("unique_name").getAsString();

                                    searchMemberList.add(s);
                                }

                                // As in tab 1, only a non-empty page reaches the adapter; an empty
                                // refresh leaves the list that was cleared before the request.
                                if (isRefresh) {
                                    tab4Adapter.setArrayData(searchMemberList);
                                } else {
                                    tab4Adapter.addArrayData(searchMemberList);
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(mContext, resultMessage);
                    }

                    if (tab4Adapter.getItemCount() == 0) {
                        binding.tvSearchEmpty.setVisibility(View.VISIBLE); // 검색 결과가 없습니다.
                    } else {
                        binding.tvSearchEmpty.setVisibility(View.GONE);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
                if (!isRefresh && pageTab4 > 1) {
                    pageTab4--;
                }
            }
        });
    }

    // 좋아요 이벤트 리스너
    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tapped view must carry its Space as its tag, and a view without one is ignored;
            // like() later edits this same object in place. This final field is assigned during
            // construction, before onCreate runs, so the adapters get a non-null listener even
            // though the field is declared after onCreate.
            Space space = (Space) view.getTag();
            if (space == null) {
                return;
            }

            // Without a stored member_id, the tap opens LoginActivity with tabIdx 1 instead of
            // sending a like.
            if (StringUtils.isNotEmpty(member_id)) {
                like(space);
            } else {
                Intent i = new Intent(mContext, LoginActivity.class);
                i.putExtra("tabIdx", 1);
                startActivity(i);
            }
        }
    };

    // like : 공간 좋아요 등록 및 삭제
    private void like(Space space) {
        // Sends space_id and member_id as a JSON body. On an "ok" result the response's isLike and
        // totalLike are written back into the given Space.
        TalterenLog.e("#### 공간 좋아요 등록 및 삭제 (like) ####");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("space_id", space.space_id);
        jsonObject.addProperty("member_id", member_id);
        TalterenLog.e(jsonObject.toString());

        // The body is built and logged before this check, but nothing is sent without a member_id;
        // likeClickListener already stops that case before calling here.
        if (StringUtils.isEmpty(member_id)) {
            return;
        }

        Retrofit_Space.getInstance().getService().like(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());
                    String resultCode = result.get("result").getAsString();
                    String resultMessage = result.get("message").getAsString();
                    if (resultCode.equals("ok")) {
                        String isLikeYn = result.get("isLike").getAsString();
                        int totalLike = result.get("totalLike").getAsInt();
                        // The Space taken from the button tag is updated in place with the
                        // server's like state and total count. The adapter of the current tab is
                        // then redrawn. The switch uses the popular list while it is showing,
                        // and now_tab otherwise.
                        space.like_yn = isLikeYn;
                        space.like_count = String.valueOf(totalLike);

                        switch (binding.layoutPopularPost.getVisibility() == View.VISIBLE ? 0 : now_tab) {
                            case 0:
                                searchBestAdapter.notifyDataSetChanged();
                                break;
                            case 1: // 탭1 공간 리스트
                                tab1Adapter.notifyDataSetChanged();
                                break;
                            case 2: // 탭2 해시태그 공간 리스트
                                tab2Adapter.notifyDataSetChanged();
                                break;
                            case 3: // 탭3 선광고 상점 리스트
                                tab3Adapter.notifyDataSetChanged();
                                break;
                            case 4: // 탭4 회원 리스트
                                tab4Adapter.notifyDataSetChanged();
                                break;
                        }

                    } else {
                        // A non-ok result leaves the Space unchanged and only shows the server's
                        // message.
                        ToastUtil.show(mContext, resultMessage);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());

                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is only logged: the Space keeps its previous like state and no
                // adapter is redrawn.
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }
}
