/*
 * Builds the home tab: it inflates a view binding, wires three banner pagers, four horizontal
 * lists and a row of hashtag chips, then fires five independent network requests whose callbacks
 * fill those sections in whatever order the replies arrive. onViewCreated loads member_id and the
 * saved coordinates from preferences before any request is sent, so requests and click handlers
 * share that one snapshot. An empty member_id means a logged-out user: like buttons and every
 * banner route then open the login screen instead. Banner landing data is a JSON string that is
 * parsed on each use, both to set the top pager's interval and to choose the screen a tap opens.
 * Like replies are written back into each of the three space lists, so the lists stay in step.
 */
package kr.co.talteren.android.activity.tab2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.StoreAction;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.sidemenu.EventNoticeActivity;
import kr.co.talteren.android.activity.sidemenu.EventNoticeDetailActivity;
import kr.co.talteren.android.activity.sidemenu.etc.PartnershipActivity;
import kr.co.talteren.android.activity.tab1.SpaceSearchActivity;
import kr.co.talteren.android.activity.tab1.SpaceViewActivity;
import kr.co.talteren.android.activity.tab3.cube.CubeTemplateActivity;
import kr.co.talteren.android.activity.tab3.round.RoundTemplateActivity;
import kr.co.talteren.android.activity.tab4.GroupStoreChildListActivity;
import kr.co.talteren.android.activity.tab4.RealStoreDetail2Activity;
import kr.co.talteren.android.activity.tab4.SpotStoreDetailActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.adapter.MainBannerBottomAdapter;
import kr.co.talteren.android.adapter.MainBannerMiddleAdapter;
import kr.co.talteren.android.adapter.MainBannerTopAdapter;
import kr.co.talteren.android.adapter.MainOrderHereStoreAdapter;
import kr.co.talteren.android.adapter.MainSelAdStoreAdapter;
import kr.co.talteren.android.adapter.MainSpaceHashTagAdapter;
import kr.co.talteren.android.adapter.MainSpaceNewAdapter;
import kr.co.talteren.android.adapter.MainSpacePopularAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootFragment;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.FragmentMainBinding;
import kr.co.talteren.android.model.Banner;
import kr.co.talteren.android.model.SelAdStore;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.model.Store;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_SelAd;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each section keeps its own list and adapter. The network callbacks refill the list fields and
 * hand them to the adapters through setArrayData, and the click listeners read the same fields and
 * preferences.
 */
public class MainFragment extends RootFragment {
    /**
     * Created in onCreateView and used by every later step; onResume and onPause check it for null
     * because it does not exist before the view is created.
     */
    private FragmentMainBinding binding;
    /**
     * The hosting activity, captured in onCreateView and used for intents, preference reads,
     * toasts and inflation; every other method assumes onCreateView has already run.
     */
    private Context mContext;
    /**
     * Same activity, cast to MainActivity in onViewCreated, so this fragment must be hosted by
     * MainActivity. The banner adapters receive it, and the store request handlers check its
     * isActivityAvailable before showing UI.
     */
    private MainActivity mainActivity;

    /**
     * Stamped onto each parsed Space's type field so a space records which list produced it: 1 for
     * the new list, 2 for the popular list and 3 for hashtag search results.
     */
    private final int TYPE_NEW = 1;
    private final int TYPE_HOT = 2;
    private final int TYPE_HASH_TAG = 3;

    /**
     * Both start at -1 and are replaced in onViewCreated from saved preferences; they go into the
     * store list request and are forwarded as extras to the store detail screens.
     */
    private double latitude = -1;
    private double longitude = -1;
    /**
     * Empty means no logged-in user. It is read once in onViewCreated, so a login completed on
     * another screen is seen only when this view is created again.
     */
    private String member_id = "";

    //배너 리스트
    private final ArrayList<Banner> bannerTopList = new ArrayList<>();
    /**
     * Each banner list is cleared and refilled only when the server returns a non-empty array for
     * its slot. The top list also drives the indicator dots and the auto-scroll interval.
     */
    private final ArrayList<Banner> bannerMiddleList = new ArrayList<>();
    private final ArrayList<Banner> bannerBottomList = new ArrayList<>();

    /**
     * Created only once their list has content, in the setBanner*List methods; they stay null
     * while their pager is hidden.
     */
    private MainBannerTopAdapter mainBannerTopAdapter;
    private MainBannerMiddleAdapter mainBannerMiddleAdapter;
    private MainBannerBottomAdapter mainBannerBottomAdapter;

    //new/hot
    private ArrayList<Space> newSpaceList = new ArrayList<>();
    /**
     * Reassigned rather than cleared at the start of roundCubeList, and again in popularHashTag,
     * which is why these two fields are not final.
     */
    private ArrayList<Space> popularSpaceList = new ArrayList<>();
    /**
     * The three space adapters are built together with the fragment and attached to their
     * RecyclerViews in onViewCreated, before any data arrives.
     */
    private final MainSpaceNewAdapter spaceNewAdapter = new MainSpaceNewAdapter();
    private final MainSpacePopularAdapter spacePopularAdapter = new MainSpacePopularAdapter();

    //주문하기
    private final ArrayList<Store> storeList = new ArrayList<>();
    /**
     * api_stores passes storeList to this adapter through setArrayData once a reply has been
     * parsed.
     */
    private final MainOrderHereStoreAdapter mainOrderHereAdapter = new MainOrderHereStoreAdapter();

    //셀프푸드 추천 공간 (공간리스트)
    private ArrayList<SelAdStore> selAdStoreList = new ArrayList<>();
    /**
     * Bound to rvStoreList; getShopSpaceList replaces the list at the start of every call and
     * hands it to this adapter.
     */
    private final MainSelAdStoreAdapter selAdStoreAdapter = new MainSelAdStoreAdapter();

    //인기 해시태그
    private ArrayList<String> popularHashTagList = new ArrayList<>();
    /**
     * popularHashTagList holds the chip texts in server order; spaceHashTagList holds the spaces
     * for the chip that is currently selected.
     */
    private ArrayList<Space> spaceHashTagList = new ArrayList<>();
    private final MainSpaceHashTagAdapter spaceHashTagAdapter = new MainSpaceHashTagAdapter();

    /**
     * 공간 좋아요
     */
    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Space adapters must tag each like button with its Space; a view with no tag is
            // ignored.
            Space item = (Space) view.getTag();
            if (item == null) return;

            // Only a logged-in user can like; otherwise the login screen opens with tabIdx 1,
            // while banner taps send tabIdx 2.
            if (StringUtils.isNotEmpty(member_id)) {
                like(item, item.type);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured here, before onViewCreated, because the preference reads, inflation and intents
        // there all use mContext.
        mContext = getActivity();

        binding = FragmentMainBinding.inflate(inflater, container, false);

        //firebase analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // Logs a screen view event each time the view is created, with the screen class set to the
        // simple class name, so returning to a re-created view logs again.
        Bundle bunble = new Bundle();
        bunble.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bunble);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cast here and kept for the banner adapters, which are built later inside the network
        // callbacks.
        mainActivity = (MainActivity)getActivity();

        // Read before any request below is enqueued: roundCubeList, popularHashTag,
        // searchSpaceByTag and api_stores all put these values into their parameters.
        member_id = PrefUtils.getStringPreference(mContext, "member_id", "");
        latitude = PrefUtils.getDoublePreference(mContext, "latitude");
        longitude = PrefUtils.getDoublePreference(mContext, "longitude");
        TalterenLog.e("latitude : "+ latitude);
        TalterenLog.e("longitude : "+ longitude);

        // The title bar's right button opens the space search screen.
        binding.myTopTitleMain.setRightSideBtn1(R.drawable.ic_nav_seach, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Intent intent = new Intent(mContext, SpaceSearchActivity.class);
            startActivity(intent);
            }
        });

        //상단 배너
        binding.slideBannerTop.setInterval(4000);
        binding.slideBannerTop.setStopScrollWhenTouch(true);
        // Clearing first leaves the listener below as the only one, so each page change updates
        // the dots and the interval once.
        binding.slideBannerTop.clearOnPageChangeListeners();
        binding.slideBannerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo maps the pager position onto a banner index, e.g. position 7 with 3
                // banners gives 7 % 3 = 1, the second banner. It needs bannerTopList to be
                // non-empty, which holds once setBannerTopList has attached the adapter.
                int current_pos = position % bannerTopList.size();
                TalterenLog.e("#onPageSelected : "+current_pos);

            	// Deselects every dot and then selects the one for the current banner.
            	// setBannerTopList adds one dot per banner, so the index lines up; the null check
            	// skips selection when there are fewer dots than banners.
            	for(int i=0; i<binding.indicator.getChildCount(); i++) {
            	    binding.indicator.getChildAt(i).setSelected(false);
                }
            	
            	View cur_pos_view = binding.indicator.getChildAt(current_pos);
            	if(cur_pos_view != null) cur_pos_view.setSelected(true);

                // landing_param is parsed as JSON and must be a JSON object or JSON null, since
                // getAsJsonObject throws on any other JSON type such as an array or a bare string.
                Banner item = (Banner)bannerTopList.get(current_pos);
                JsonObject paramObj = null;
                if(!JsonParser.parseString(item.landing_param).isJsonNull()) {
                    paramObj = JsonParser.parseString(item.landing_param).getAsJsonObject();
                }

                // Example: a landing_param of {"space_url":"abc"} gives 20000, while {} or a blank
                // space_url gives 4000, and a JSON null landing_param also gives 4000.
                if(paramObj != null) {
                    String space_url = (paramObj.has("space_url")) ? paramObj.get("space_url").getAsString() : "";
                    if(StringUtils.isNotEmpty(space_url))
                        binding.slideBannerTop.setInterval(20000);
                    else
                        binding.slideBannerTop.setInterval(4000);
                }else {
                    binding.slideBannerTop.setInterval(4000);
                }

                // Auto-scroll is restarted on every page selection, with the interval just chosen.
                binding.slideBannerTop.startAutoScroll();
                TalterenLog.e("#getInterval : "+binding.slideBannerTop.getInterval());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //중간 광고배너
        binding.slideBannerMiddle.setInterval(4000);

        //new 목록 recycler view
        // layout manager
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(mContext, RecyclerView.HORIZONTAL, false);
        binding.rvNewList.setLayoutManager(linearLayoutManager);

        // 리사이클러뷰 아이템 데코레이션 설정
        binding.rvNewList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if(parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = Utils.dpToPx(16f);
                    outRect.right = Utils.dpToPx(12f);
                }else {
                    outRect.right = Utils.dpToPx(12f);
                }
            }
        });

        // The like listener is shared with the popular and hashtag adapters; like() then updates
        // all three adapters, so a space shown in two lists changes in both.
        spaceNewAdapter.setLikeClickListener(likeClickListener);
        binding.rvNewList.setAdapter(spaceNewAdapter);
        binding.rvNewList.scrollToPosition(0);
        spaceNewAdapter.setOnItemClickListener(new MainSpaceNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space item) {
                Intent intent = new Intent(mContext, SpaceViewActivity.class);
                // The whole Space goes in as an extra, so Space has to be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("space", item);
                startActivity(intent);
            }
        });

        binding.tvNewSpaceAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both "see all" links open the same screen and differ only in the title extra,
                // NEW here and HOT for the popular list below.
                Intent intent = new Intent(mContext, MainSpaceAllViewListActivity.class);
                intent.putExtra("title", "NEW");
                startActivity(intent);
            }
        });

        // hot 목록 recycler view
        // layout manager
        LinearLayoutManagerWrapper linearLayoutManager2 = new LinearLayoutManagerWrapper(mContext, RecyclerView.HORIZONTAL, false);
        binding.rvPopularList.setLayoutManager(linearLayoutManager2);

        // 리사이클러뷰 아이템 데코레이션 설정
        binding.rvPopularList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if(parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = Utils.dpToPx(16f);
                    outRect.right = Utils.dpToPx(12f);
                }else {
                    outRect.right = Utils.dpToPx(12f);
                }
            }
        });

        spacePopularAdapter.setLikeClickListener(likeClickListener);
        binding.rvPopularList.setAdapter(spacePopularAdapter);
        binding.rvPopularList.scrollToPosition(0);
        spacePopularAdapter.setOnItemClickListener(new MainSpacePopularAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space item) {
                Intent intent = new Intent(mContext, SpaceViewActivity.class);
                intent.putExtra("space", item);
                startActivity(intent);
            }
        });

        binding.tvHotSpaceAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MainSpaceAllViewListActivity.class);
                intent.putExtra("title", "HOT");
                startActivity(intent);
            }
        });

        // 주문하기 목록 recycler view
        // layout manager
        LinearLayoutManagerWrapper linearLayoutManager3 = new LinearLayoutManagerWrapper(mContext, RecyclerView.HORIZONTAL, false);
        binding.rvStoreList.setLayoutManager(linearLayoutManager3);

        // 리사이클러뷰 아이템 데코레이션 설정
        binding.rvStoreList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Same spacing as the space lists, except that the first store card starts 13dp
                // from the edge instead of 16dp.
                if(parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = Utils.dpToPx(13f);
                    outRect.right = Utils.dpToPx(12f);
                }else {
                    outRect.right = Utils.dpToPx(12f);
                }
            }
        });

        // This list shows SelAd stores from getShopSpaceList; a tap opens the store detail with
        // the store's id, space_url, short_url and post_seq, but without coordinates, unlike the
        // banner routes.
        binding.rvStoreList.setAdapter(selAdStoreAdapter);
        binding.rvStoreList.scrollToPosition(0);
        selAdStoreAdapter.setOnItemClickListener(new MainSelAdStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, SelAdStore item) {
                Intent intent = new Intent(mContext, RealStoreDetail2Activity.class);
                intent.putExtra("store_id", item.store_id);
                intent.putExtra("space_url", item.space_url);
                intent.putExtra("short_url", item.short_url);
                intent.putExtra("post_seq", item.post_seq);
                startActivity(intent);
            }
        });

        // 인기 해시태그별 공간 리스트 recycler view
        // layout manager
        LinearLayoutManagerWrapper linearLayoutManager4 = new LinearLayoutManagerWrapper(mContext, RecyclerView.HORIZONTAL, false);
        binding.rvHashTagSpaceList.setLayoutManager(linearLayoutManager4);

        // 리사이클러뷰 아이템 데코레이션 설정
        binding.rvHashTagSpaceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if(parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = Utils.dpToPx(16f);
                    outRect.right = Utils.dpToPx(12f);
                }else {
                    outRect.right = Utils.dpToPx(12f);
                }
            }
        });

        spaceHashTagAdapter.setLikeClickListener(likeClickListener);
        binding.rvHashTagSpaceList.setAdapter(spaceHashTagAdapter);
        binding.rvHashTagSpaceList.scrollToPosition(0);
        spaceHashTagAdapter.setOnItemClickListener(new MainSpaceHashTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space item) {
                Intent intent = new Intent(mContext, SpaceViewActivity.class);
                intent.putExtra("space", item);
                startActivity(intent);
            }
        });

        //메인배너 목록
        bannerList();
        //메인 NEW / HOT 목록
        roundCubeList();
        //주문하기
        api_stores(true);
        //셀프푸드 추천 공간
        getShopSpaceList("");
        //인기 해시태그
        popularHashTag();
    }

    @Override
    public void onResume() {
        super.onResume();

        TalterenLog.e("onResume");
        // Auto-scroll runs only while the fragment is resumed; onPause stops both pagers before
        // calling super, and the null checks cover a resume or pause with no view.
        if(binding !=null) binding.slideBannerTop.startAutoScroll();
        if(binding !=null) binding.slideBannerMiddle.startAutoScroll();
    }

    @Override
    public void onPause() {
        if(binding !=null) binding.slideBannerTop.stopAutoScroll();
        if(binding !=null) binding.slideBannerMiddle.stopAutoScroll();
        TalterenLog.e("onPause");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds one indicator dot per banner, sets the first banner's interval and attaches the
     * adapter. Dots are appended to binding.indicator and never removed, so the dot count matches
     * bannerTopList only on the first call.
     */
    private void setBannerTopList() {
        if(bannerTopList.size() > 0) {
        	for(int i=0; i<bannerTopList.size(); i++) {
        		View indicator = View.inflate(mContext, R.layout.item_pager_indicator, null);
        		// The first dot loses its left margin and starts selected, and the first banner's
        		// interval is chosen here with the same space_url rule that onPageSelected applies
        		// to later pages.
        		if(i == 0) {
        		    indicator.findViewById(R.id.vLeftMargin).setVisibility(View.GONE);
        		    indicator.setSelected(true);

                    Banner item = (Banner)bannerTopList.get(i);
                    JsonObject paramObj = null;
                    if(!JsonParser.parseString(item.landing_param).isJsonNull()) {
                        paramObj = JsonParser.parseString(item.landing_param).getAsJsonObject();
                    }

                    if(paramObj != null) {
                        String space_url = (paramObj.has("space_url")) ? paramObj.get("space_url").getAsString() : "";
                        if(StringUtils.isNotEmpty(space_url))
                            binding.slideBannerTop.setInterval(20000);
                        else
                            binding.slideBannerTop.setInterval(4000);
                    }else {
                        binding.slideBannerTop.setInterval(4000);
                    }

                    binding.slideBannerTop.startAutoScroll();
                }
        		binding.indicator.addView(indicator);
        	}
        	
        	// The adapter gets the shared bannerItemClickListener; the middle and bottom pagers
        	// use the same listener, so every banner slot routes taps the same way.
        	mainBannerTopAdapter = new MainBannerTopAdapter(mainActivity, bannerTopList, bannerItemClickListener);
        	binding.slideBannerTop.setAdapter(mainBannerTopAdapter);
        	binding.slideBannerTop.setVisibility(View.VISIBLE);
        }else {
        	// Hides the pager for an empty list; bannerList itself hides the top pager when the
        	// server array is empty, so this branch covers direct calls only.
        	binding.slideBannerTop.setVisibility(View.GONE);
        }
    }

    /**
     * Middle and bottom pagers only need an adapter and a visibility change; they have no dots and
     * no interval logic.
     */
    private void setBannerMiddleList() {
        if(bannerMiddleList.size() > 0) {
        	mainBannerMiddleAdapter = new MainBannerMiddleAdapter(mainActivity, bannerMiddleList, bannerItemClickListener);
        	binding.slideBannerMiddle.setAdapter(mainBannerMiddleAdapter);
        	binding.slideBannerMiddle.setVisibility(View.VISIBLE);
        }else {
        	binding.slideBannerMiddle.setVisibility(View.GONE);
        }
    }

    private void setBannerBottomList() {
        if(bannerBottomList.size() > 0) {
            mainBannerBottomAdapter = new MainBannerBottomAdapter(mainActivity, bannerBottomList, bannerItemClickListener);
            binding.slideBannerBottom.setAdapter(mainBannerBottomAdapter);
            binding.slideBannerBottom.setVisibility(View.VISIBLE);
        }else {
            binding.slideBannerBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Routes a tapped banner by its landing_type code. Every route needs a logged-in member;
     * otherwise the login screen opens with tabIdx 2. Codes not in the switch do nothing. Codes
     * 11, 12, 13, 21, 22, 32 and 34 read ids from landing_param and open nothing when the required
     * id is absent or the param is JSON null.
     */
    View.OnClickListener bannerItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The banner adapters must tag each clicked view with its Banner; landing_type is used
            // without a null check, and switching on a null String throws.
            Banner item = (Banner)v.getTag();
            TalterenLog.e("landing_type : " + item.landing_type);
            if(StringUtils.isNotEmpty(member_id)) {
                switch (item.landing_type) {
                    // Code 11 opens the single store detail with store_id and the saved
                    // coordinates.
                    case "11":
                        JsonObject paramObj11 = null;
                        if(!JsonParser.parseString(item.landing_param).isJsonNull()) {
                            paramObj11 = JsonParser.parseString(item.landing_param).getAsJsonObject();
                        }

                        if(paramObj11 != null) {
                            String store_id = (paramObj11.has("store_id")) ? paramObj11.get("store_id").getAsString() : "";
                            if(StringUtils.isNotEmpty(store_id)) {
                                Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                                intent.putExtra("store_id", store_id);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                startActivity(intent);
                            }
                        }
                        break;
                    // Code 12 opens a group store's child list; the id travels under the key
                    // p_store_id.
                    case "12":
                        JsonObject paramObj12 = null;
                        if(!JsonParser.parseString(item.landing_param).isJsonNull()) {
                            paramObj12 = JsonParser.parseString(item.landing_param).getAsJsonObject();
                        }

                        if(paramObj12 != null) {
                            String store_id = (paramObj12.has("store_id")) ? paramObj12.get("store_id").getAsString() : "";
                            if(StringUtils.isNotEmpty(store_id)) {
                                Intent intent = new Intent(mContext, GroupStoreChildListActivity.class);
                                intent.putExtra("p_store_id", store_id);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                startActivity(intent);
                            }
                        }
                        break;
                    // Code 13 opens the store detail with its space links; only store_id is
                    // required, and space_url, post_seq and short_url fall back to empty strings
                    // when absent.
                    case "13":
                        JsonObject paramObj13 = null;
                        if(!JsonParser.parseString(item.landing_param).isJsonNull()) {
                            paramObj13 = JsonParser.parseString(item.landing_param).getAsJsonObject();
                        }

                        if(paramObj13 != null) {
                            String store_id = (paramObj13.has("store_id")) ? paramObj13.get("store_id").getAsString() : "";
                            String space_url = (paramObj13.has("space_url")) ? paramObj13.get("space_url").getAsString() : "";
                            String post_seq = (paramObj13.has("post_seq")) ? paramObj13.get("post_seq").getAsString() : "";
                            String short_url = (paramObj13.has("short_url")) ? paramObj13.get("short_url").getAsString() : "";
                            if(StringUtils.isNotEmpty(store_id)) {
                                Intent intent = new Intent(mContext, RealStoreDetail2Activity.class);
                                intent.putExtra("store_id", store_id);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("space_url", space_url);
                                intent.putExtra("short_url", short_url);
                                intent.putExtra("post_seq", post_seq);
                                startActivity(intent);
                            }
                        }
                        break;
                    // Code 21 opens a member profile; landing_param's member_id names the profile
                    // owner and is sent as target_id, separate from the signed-in member_id field.
                    case "21":
                        if(StringUtils.isNotEmpty(member_id)) {
                            JsonObject paramObj21 = null;
                            if(!JsonParser.parseString(item.landing_param).isJsonNull()) {
                                paramObj21 = JsonParser.parseString(item.landing_param).getAsJsonObject();
                            }

                            if(paramObj21 != null) {
                                String target_id = (paramObj21.has("member_id")) ? paramObj21.get("member_id").getAsString() : "";
                                if(StringUtils.isNotEmpty(target_id)) {
                                    Intent intent = new Intent(mContext, ProfileActivity.class);
                                    intent.putExtra("target_id", target_id);
                                    startActivity(intent);
                                }
                            }
                        }else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("tabIdx", 2);
                            startActivity(intent);
                        }
                        break;
                    // Code 22 opens a space by its ids instead of by a Space object; both space_id
                    // and the owner's member_id must be present.
                    case "22":
                        if(StringUtils.isNotEmpty(member_id)) {
                            JsonObject paramObj22 = null;
                            if(!JsonParser.parseString(item.landing_param).isJsonNull()) {
                                paramObj22 = JsonParser.parseString(item.landing_param).getAsJsonObject();
                            }

                            if(paramObj22 != null) {
                                String space_id = (paramObj22.has("space_id")) ? paramObj22.get("space_id").getAsString() : "";
                                String space_member_id = (paramObj22.has("member_id")) ? paramObj22.get("member_id").getAsString() : "";
                                if(StringUtils.isNotEmpty(space_id) && StringUtils.isNotEmpty(space_member_id)) {
                                    Intent intent = new Intent(mContext, SpaceViewActivity.class);
                                    intent.putExtra("space_member_id", space_member_id);
                                    intent.putExtra("space_id", space_id);
                                    startActivity(intent);
                                }
                            }
                        }else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("tabIdx", 2);
                            startActivity(intent);
                        }
                        break;
                    // Codes 31 and 33 open the event or notice list, selected by the type extra;
                    // codes 32 and 34 open a single board entry by board_id with the same two
                    // types.
                    case "31":
                        if(StringUtils.isNotEmpty(member_id)) {
                            Intent intent31 = new Intent(mContext, EventNoticeActivity.class);
                            intent31.putExtra("type", "event");
                            startActivity(intent31);
                        }else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("tabIdx", 2);
                            startActivity(intent);
                        }
                        break;
                    case "32":
                        if(StringUtils.isNotEmpty(member_id)) {
                            JsonObject paramObj32 = null;
                            if(!JsonParser.parseString(item.landing_param).isJsonNull()) {
                                paramObj32 = JsonParser.parseString(item.landing_param).getAsJsonObject();
                            }

                            if(paramObj32 != null) {
                                String board_id = (paramObj32.has("board_id")) ? paramObj32.get("board_id").getAsString() : "";
                                if(StringUtils.isNotEmpty(board_id)) {
                                    Intent intent = new Intent(mContext, EventNoticeDetailActivity.class);
                                    intent.putExtra("board_id", board_id);
                                    intent.putExtra("type", "event");
                                    startActivity(intent);
                                }
                            }
                        }else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("tabIdx", 2);
                            startActivity(intent);
                        }
                        break;
                    case "33":
                        if(StringUtils.isNotEmpty(member_id)) {
                            Intent intent33 = new Intent(mContext, EventNoticeActivity.class);
                            intent33.putExtra("type", "notice");
                            startActivity(intent33);
                        }else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("tabIdx", 2);
                            startActivity(intent);
                        }
                        break;
                    case "34":
                        if(StringUtils.isNotEmpty(member_id)) {
                            JsonObject paramObj34 = null;
                            if(!JsonParser.parseString(item.landing_param).isJsonNull()) {
                                paramObj34 = JsonParser.parseString(item.landing_param).getAsJsonObject();
                            }

                            if(paramObj34 != null) {
                                String board_id = (paramObj34.has("board_id")) ? paramObj34.get("board_id").getAsString() : "";
                                if(StringUtils.isNotEmpty(board_id)) {
                                    Intent intent = new Intent(mContext, EventNoticeDetailActivity.class);
                                    intent.putExtra("board_id", board_id);
                                    intent.putExtra("type", "notice");
                                    startActivity(intent);
                                }
                            }
                        }else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("tabIdx", 2);
                            startActivity(intent);
                        }
                        break;
                    // Codes 35 and 36 open the partnership screen in partner or ad mode; codes 37
                    // and 38 open the round and cube template screens with no extras.
                    case "35":
                        if(StringUtils.isNotEmpty(member_id)) {
                            Intent intent35 = new Intent(mContext, PartnershipActivity.class);
                            intent35.putExtra("type", "partner");
                            startActivity(intent35);
                        }else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("tabIdx", 2);
                            startActivity(intent);
                        }
                        break;
                    case "36":
                        if(StringUtils.isNotEmpty(member_id)) {
                            Intent intent36 = new Intent(mContext, PartnershipActivity.class);
                            intent36.putExtra("type", "ad");
                            startActivity(intent36);
                        }else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("tabIdx", 2);
                            startActivity(intent);
                        }
                        break;
                    case "37":
                        if(StringUtils.isNotEmpty(member_id)) {
                            Intent intent37 = new Intent(mContext, RoundTemplateActivity.class);
                            startActivity(intent37);
                        }else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("tabIdx", 2);
                            startActivity(intent);
                        }
                        break;
                    case "38":
                        if(StringUtils.isNotEmpty(member_id)) {
                            Intent intent38 = new Intent(mContext, CubeTemplateActivity.class);
                            startActivity(intent38);
                        }else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("tabIdx", 2);
                            startActivity(intent);
                        }
                        break;
                }
            }
            else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 2);
                startActivity(intent);
            }
        }
    };

    /**
     * Builds one chip per hashtag in layoutHashTag. Tapping a chip deselects every chip, selects
     * the tapped one and loads its spaces; the first chip is selected and searched at once, so the
     * hashtag list fills without a tap. Chips are appended, so each call adds to any chips already
     * in the row.
     */
    private void setNowKeyword(ArrayList<String> arrayList) {
        for(int index = 0; index < arrayList.size(); ++index) {
			String item = arrayList.get(index);
			View convertView = View.inflate(mContext, R.layout.item_popular_hashtag, null);
			View vLeftMargin = (View)convertView.findViewById(R.id.vLeftMargin);
			TextView tvHashTag = (TextView)convertView.findViewById(R.id.tvHashTag);
			
			tvHashTag.setText(item);
			// The tag carries the hashtag text so the click handler can read it back from
			// whichever view was tapped.
			convertView.setTag(item);
			convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    for(int i=0; i<binding.layoutHashTag.getChildCount(); i++) {
                        binding.layoutHashTag.getChildAt(i).setSelected(false);
                    }

                    v.setSelected(true);
                    String searchHashTag = (String)v.getTag();
                    searchSpaceByTag(searchHashTag);
                }
            });

			binding.layoutHashTag.addView(convertView);
        	
        	// Only the first chip shows its left margin, giving the row a leading inset. Example:
        	// tags [a, b, c] give three chips, select a and call searchSpaceByTag("a") once.
        	if(index == 0) {
        		vLeftMargin.setVisibility(View.VISIBLE);
        		convertView.setSelected(true);
        		
        		searchSpaceByTag((String)convertView.getTag());
        	}
        }
    }

    /**
     * 배너 리스트
     */
    private void bannerList() {
        TalterenLog.e("#### 배너 목록 (bannerList) ####");
        // Expects a body with result, message and data: result "ok" fills the banners, and any
        // other value shows message in a toast. A non-2xx reply shows its status code and message
        // in a red toast, while a transport failure is only logged.
        Retrofit_Space.getInstance().getService().bannerList().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());

                    String resultCode = result.get("result").getAsString();
                    String resultString = result.get("message").getAsString();

                    if(resultCode.equals("ok")) {

                        // data holds three slots, BannerTopList, BannerMiddleList and
                        // BannerBottomList, each handled the same way: a non-empty array replaces
                        // the list and rebuilds its pager, an empty array hides the pager, and a
                        // non-array value leaves that section as it was.
                        JsonObject data = result.get("data").getAsJsonObject();

                        if (data.get("BannerTopList").isJsonArray()) {
                            JsonArray list = data.get("BannerTopList").getAsJsonArray();
                            if (list.size() > 0) {
                                bannerTopList.clear();
                                for (JsonElement obj : list) {
                                    // Every array entry must be a JSON object for getAsJsonObject
                                    // to succeed; each one is turned into a Banner by GsonParser.
                                    JsonObject bannerObj = obj.getAsJsonObject();

                                    if (bannerObj != null) {
                                        Banner item = GsonParser.parseBanner(bannerObj);
                                        bannerTopList.add(item);
                                    }
                                }
                                setBannerTopList();
                            } else {
                                // An empty top array hides the pager directly and leaves the dot
                                // row and the adapter untouched.
                                binding.slideBannerTop.setVisibility(View.GONE);
                            }
                        }

                        if (data.get("BannerMiddleList").isJsonArray()) {
                            JsonArray list = data.get("BannerMiddleList").getAsJsonArray();
                            if (list.size() > 0) {
                                bannerMiddleList.clear();
                                for (JsonElement obj : list) {
                                    JsonObject bannerObj = obj.getAsJsonObject();

                                    if (bannerObj != null) {
                                        Banner item = GsonParser.parseBanner(bannerObj);
                                        bannerMiddleList.add(item);
                                    }
                                }
                                setBannerMiddleList();
                            } else {
                                binding.slideBannerMiddle.setVisibility(View.GONE);
                            }
                        }

                        if (data.get("BannerBottomList").isJsonArray()) {
                            JsonArray list = data.get("BannerBottomList").getAsJsonArray();
                            if (list.size() > 0) {
                                bannerBottomList.clear();
                                for (JsonElement obj : list) {
                                    JsonObject bannerObj = obj.getAsJsonObject();

                                    if (bannerObj != null) {
                                        Banner item = GsonParser.parseBanner(bannerObj);
                                        bannerBottomList.add(item);
                                    }
                                }
                                setBannerBottomList();
                            } else {
                                binding.slideBannerBottom.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        ToastUtil.show(mContext, resultString);
                    }

                }else {
                    TalterenLog.e(response.code() +"\n"+ response.message());
                    ToastUtil.show(mContext, response.code() +"\n"+ response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : "+ t.getMessage());
            }
        });
    }

    /**
     * 공간별 메인 NEW / HOT 목록
     */
    private void roundCubeList() {
        TalterenLog.e("#### 메인 NEW/HOT 목록 (roundCubeList) ####");
        // Each call starts from fresh lists, appends the parsed spaces and hands both lists to
        // their adapters together, only when result is "ok". member_id is sent as is, empty when
        // logged out.
        newSpaceList = new ArrayList<>();
        popularSpaceList = new ArrayList<>();

        HashMap<String,Object> map = new HashMap<>();
        map.put("member_id", member_id);
        TalterenLog.e(map.toString());

        Retrofit_Space.getInstance().getService().roundCubeList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());

                    String resultCode = result.get("result").getAsString();
                    String resultString = result.get("message").getAsString();

                    if(resultCode.equals("ok")) {

                        JsonObject data = result.get("data").getAsJsonObject();

                        // Each entry of data.new becomes a Space stamped TYPE_NEW and each entry
                        // of data.popular a Space stamped TYPE_HOT; a non-array or empty value
                        // leaves that list empty.
                        if(data.get("new").isJsonArray()) {
                            JsonArray list = data.get("new").getAsJsonArray();
                            if(list.size() > 0) {
                                for(JsonElement obj : list) {
                                    JsonObject spaceObj = obj.getAsJsonObject();

                                    if(spaceObj != null) {
                                        Space item = GsonParser.parseSpaceMain(spaceObj);
                                        item.type = TYPE_NEW;
                                        newSpaceList.add(item);
                                    }
                                }
                            }
                        }

                        if(data.get("popular").isJsonArray()) {
                            JsonArray list = data.get("popular").getAsJsonArray();
                            if(list.size() > 0) {
                                for(JsonElement obj : list) {
                                    JsonObject spaceObj = obj.getAsJsonObject();

                                    if(spaceObj != null) {
                                        Space item = GsonParser.parseSpaceMain(spaceObj);
                                        item.type = TYPE_HOT;
                                        popularSpaceList.add(item);
                                    }
                                }
                            }
                        }

                        // Both adapters are handed their lists even when one array produced no
                        // spaces, so an empty reply for a slot gives its adapter an empty list.
                        spaceNewAdapter.setArrayData(newSpaceList);
                        spacePopularAdapter.setArrayData(popularSpaceList);
                    }else {
                        ToastUtil.show(mContext, resultString);
                    }

                }else {
                    TalterenLog.e(response.code() +"\n"+ response.message());
                    ToastUtil.show(mContext, response.code() +"\n"+ response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : "+ t.getMessage());
            }
        });
    }

    /**
     * 인기 해시태그
     */
    private void popularHashTag() {
        TalterenLog.e("#### 인기 해시태그 (popularHashTag) ####");
        // Besides the tag list, this reassigns popularSpaceList and newSpaceList; roundCubeList's
        // callback reads those fields when its reply arrives, so it fills whichever lists they
        // hold at that moment.
        popularSpaceList = new ArrayList<>();
        newSpaceList = new ArrayList<>();
        popularHashTagList = new ArrayList<>();

        HashMap<String,Object> map = new HashMap<>();
        map.put("member_id", member_id);
        TalterenLog.e(map.toString());

        Retrofit_Space.getInstance().getService().popularHashTag(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());

                    String resultCode = result.get("result").getAsString();
                    String resultString = result.get("message").getAsString();

                    if(resultCode.equals("ok")) {

                        JsonObject data = result.get("data").getAsJsonObject();

                        // Only hashtag_name is read from each tag object. An empty array builds no
                        // chips and starts no hashtag search, so the hashtag space list stays
                        // empty.
                        if(data.get("tag").isJsonArray()) {
                            JsonArray list = data.get("tag").getAsJsonArray();
                            if(list.size() > 0) {
                                for(JsonElement obj : list) {
                                    JsonObject tagObj = obj.getAsJsonObject();

                                    if(tagObj != null) {
                                        String hashtag = tagObj.get("hashtag_name").getAsString();
                                        popularHashTagList.add(hashtag);
                                    }
                                }
                                // Chips are built only after the whole array is read, so the first
                                // chip's search starts exactly once per reply.
                                setNowKeyword(popularHashTagList);
                            }
                        }
                    }else {
                        ToastUtil.show(mContext, resultString);
                    }

                }else {
                    TalterenLog.e(response.code() +"\n"+ response.message());
                    ToastUtil.show(mContext, response.code() +"\n"+ response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : "+ t.getMessage());
            }
        });
    }

    /**
     * 해시태그로 검색
     */
    private void searchSpaceByTag(String searchHashTag) {
        TalterenLog.e("#### 해시태그로 검색 (searchSpaceByTag) ####");
        // Asks for the first page of up to 20 spaces matching the tag, with member_id. A fresh
        // list is made per call, and the adapter gets it even when spaceList is empty or not an
        // array, so that case hands it an empty list.
        spaceHashTagList = new ArrayList<>();

        HashMap<String,Object> map = new HashMap<>();
        map.put("searchKeyword", searchHashTag);
        map.put("member_id", member_id);
        map.put("page", "1");
        map.put("limit", "20");
        TalterenLog.e(map.toString());

        Retrofit_Space.getInstance().getService().searchSpaceByTag(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());

                    String resultCode = result.get("result").getAsString();
                    String resultString = result.get("message").getAsString();

                    if(resultCode.equals("ok")) {

                        JsonObject data = result.get("data").getAsJsonObject();

                        if(data.get("spaceList").isJsonArray()) {
                            JsonArray list = data.get("spaceList").getAsJsonArray();
                            if(list.size() > 0) {
                                for(JsonElement obj : list) {
                                    JsonObject spaceObj = obj.getAsJsonObject();

                                    if(spaceObj != null) {
                                        Space item = GsonParser.parseSpaceMain(spaceObj);
                                        item.type = TYPE_HASH_TAG;
                                        spaceHashTagList.add(item);
                                    }
                                }
                            }
                        }
                        spaceHashTagAdapter.setArrayData(spaceHashTagList);
                    }else {
                        ToastUtil.show(mContext, resultString);
                    }

                }else {
                    TalterenLog.e(response.code() +"\n"+ response.message());
                    ToastUtil.show(mContext, response.code() +"\n"+ response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : "+ t.getMessage());
            }
        });
    }

    /**
     * 셀프푸드 추천 공간 [SelAd]
     */
    private void getShopSpaceList(String searchKeyword) {
        TalterenLog.e("#### [SelAd][3-3 공간] 목록 (앱 메인/검색) (getShopSpaceList) ####");
        // Uses the SelAd service, whose envelope differs from the space service: success is
        // resultCode "0" with resultString as the message, and data is a top-level array rather
        // than an object. It asks for page 1 with a limit of 20 and sends no member_id.
        selAdStoreList = new ArrayList<>();

        HashMap<String,Object> map = new HashMap<>();
        map.put("searchKeyword", searchKeyword);
        map.put("page", "1");
        map.put("limit", "20");
        TalterenLog.e(map.toString());

        Retrofit_SelAd.getInstance().getService().getShopSpaceList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());

                    String resultCode = result.get("resultCode").getAsString();
                    String resultString = result.get("resultString").getAsString();

                    if(resultCode.equals("0")) {

                        if(result.get("data").isJsonArray()) {
                            JsonArray list = result.get("data").getAsJsonArray();
                            if(list.size() > 0) {
                                for(JsonElement obj : list) {
                                    JsonObject spaceObj = obj.getAsJsonObject();

                                    if(spaceObj != null) {
                                        SelAdStore item = GsonParser.parseSeldAdStore(spaceObj);
                                        selAdStoreList.add(item);
                                    }
                                }
                            }
                        }
                        selAdStoreAdapter.setArrayData(selAdStoreList);
                    }else {
                        ToastUtil.show(mContext, resultString);
                    }

                }else {
                    TalterenLog.e(response.code() +"\n"+ response.message());
                    ToastUtil.show(mContext, response.code() +"\n"+ response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : "+ t.getMessage());
            }
        });
    }

    /**
     * 주문하기 가게 리스트
     */
    @Deprecated
    public void api_stores(boolean isReset) {
        TalterenLog.e("api_stores");
        // With isReset the old stores are dropped before the request; without it the reply's
        // stores are appended after those already in storeList.
        if(isReset) storeList.clear();

        RequestParams params = new RequestParams();
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("page", 1);
        params.put("food_division_id", -1);
        // member_id is added only for a logged-in member whose id is not "-1"; otherwise the
        // request goes without it.
        if(StringUtils.isNotEmpty(member_id) && !member_id.equals("-1")) params.put("member_id", member_id);

        StoreAction.api_stores(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    // Each list entry must be a JSON object holding Store and StoreOperation
                    // objects with every key read below. A missing key throws JSONException, which
                    // ends the loop, keeps the stores already added in storeList and skips the
                    // adapter update.
                    JSONArray list = response.getJSONArray("list");
                    TalterenLog.e("list size : "+ list.length());

                    for(int i=0; i < list.length(); ++i) {
                        JSONObject obj = (JSONObject) list.get(i);
                        Store item = new Store();

                        JSONObject Store = obj.getJSONObject("Store");
                        item.setId(Store.getString("id"));
                        item.setStore_name(Store.getString("store_name"));
                        item.setDistance(Store.getString("distance"));
                        item.setImage_uri(Store.getString("image_uri"));
                        item.setLat(Store.getString("lat"));
                        item.setLng(Store.getString("lng"));
                        item.setAppQrYn(Store.getString("app_qr_yn"));
                        item.setFavoriteCnt(Store.getString("favoritesCnt"));
                        item.setOrderCnt(Store.getString("orderCnt"));
                        item.setIsAd(Store.getString("isAd"));
                        item.setAd_memo(Store.getString("ad_memo"));

                        JSONObject StoreOperation = obj.getJSONObject("StoreOperation");
                        item.setVirtual_store_yn(StoreOperation.getString("virtual_store_yn"));
                        item.setLive_shopping_yn(StoreOperation.getString("live_shopping_yn"));

                        storeList.add(item);
                    }

                    // The adapter is handed storeList only after every entry has parsed.
                    mainOrderHereAdapter.setArrayData(storeList);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Shows an alert with the status code and the throwable's message, only when
            // mainActivity.isActivityAvailable() returns true.
            private void error(int statusCode, String message) {
                if(mainActivity.isActivityAvailable()) Utils.alert(mContext, String.valueOf(statusCode), message);
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers,
                    String responseString, Throwable throwable) {
                // Both onFailure overloads go to error, covering a failed reply whose body came
                // back as text and one whose body parsed as JSON.
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers,
                    Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 주문하기 가게 클릭 이벤트 (현재 사용안함)
     */
    private void api_biz_store_list_click(String p_store_id, String store_name) {
        // Looks up the parent store's first space entry and opens the store detail with its
        // space_url, short_url and post_seq. Any other outcome, a non-zero resultCode, an empty
        // data array or a request failure, shows the preparing_360_contents toast and opens the
        // plain store detail instead.
        TalterenLog.e("# api_biz_store_list_click #");
        StoreAction.api_biz_store_list(p_store_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject result) {
                TalterenLog.e(result.toString());

                try {
                    // Reads the SelAd-style envelope, where resultCode "0" means success and data
                    // is an array.
                    String resultCode = result.getString("resultCode");
                    String resultString = result.getString("resultString");

                    if(resultCode.equals("0")) {
                        JSONArray list = result.getJSONArray("data");
                        TalterenLog.e("list size : "+ list.length());

                        if(list.length() > 0) {
                            if(list.length() > 0) {
                                // Only the first entry of data is used; any further entries are
                                // ignored.
                                JSONObject obj = (JSONObject) list.get(0);

                                String p_store_name = obj.getString("store_name");
                                String store_id = obj.getString("store_id");
                                String space_panoimage = obj.getString("space_panoimage");
                                String space_thum = obj.getString("space_thum");
                                String space_url = obj.getString("space_url");
                                String post_seq = obj.getString("post_seq");
                                String spacegroup_seq = obj.getString("spacegroup_seq");
                                String space_seq = obj.getString("space_seq");
                                String short_url = obj.getString("short_url");
                                TalterenLog.e("space_url : "+ space_url);

                                Intent intent = new Intent(mContext, RealStoreDetail2Activity.class);
                                // The intent's store_id is the p_store_id argument, not the
                                // store_id field read from the reply.
                                intent.putExtra("store_id", p_store_id);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("space_url", space_url);
                                intent.putExtra("short_url", short_url);
                                intent.putExtra("post_seq", post_seq);
                                startActivity(intent);
                            }
                        }else {
                            ToastUtil.show(mContext, "["+ p_store_id +"] "+ store_name +"\n"+ getString(R.string.preparing_360_contents));
                            Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                            intent.putExtra("store_id", p_store_id);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivity(intent);
                        }
                    }else {
                        ToastUtil.show(mContext, "["+ p_store_id +"] "+ store_name +"\n"+ getString(R.string.preparing_360_contents));
                        Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                        intent.putExtra("store_id", p_store_id);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivity(intent);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String message) {
                // Unlike api_stores, failure here shows no alert but still opens the plain store
                // detail with the saved coordinates, only when the activity reports itself
                // available.
                if(mainActivity.isActivityAvailable()) {
                    ToastUtil.show(mContext, "["+ p_store_id +"] "+ store_name +"\n"+ getString(R.string.preparing_360_contents));
                    Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                    intent.putExtra("store_id", p_store_id);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 공간 좋아요 등록 및 삭제
     */
    private void like(final Space item, final int type) {
        // Sends space_id and member_id to toggle the like on the server, then copies the reply's
        // isLike and totalLike into the matching spaces. It returns before sending anything when
        // member_id is empty, although the click listener already routes logged-out users to
        // login.
        TalterenLog.e("#### 공간 좋아요 등록 및 삭제 (like) ####");
        JsonObject itemObj = new JsonObject();
        itemObj.addProperty("space_id", item.space_id);
        itemObj.addProperty("member_id", member_id);
        TalterenLog.e(itemObj.toString());

        if(StringUtils.isEmpty(member_id))
            return;

        Retrofit_Space.getInstance().getService().like(itemObj).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());

                    String resultCode = result.get("result").getAsString();
                    String resultString = result.get("message").getAsString();

                    if(resultCode.equals("ok")) {
                        // isLike is stored as is in like_yn and totalLike as text, e.g. 12 becomes
                        // "12"; both keys must be present in an "ok" reply.
                        String isLike = result.get("isLike").getAsString();
                        int totalLike = result.get("totalLike").getAsInt();

                        // 같은 공간이 여러 목록에 있을 수 있으므로 모든 목록을 갱신
                        ArrayList<Space> newList = spaceNewAdapter.getItemList();
                        // In each list only the first item with the same space_id is updated and
                        // its adapter refreshed; a list that does not contain the space is left
                        // untouched.
                        for(int i=0; i<newList.size(); i++) {
                            if(newList.get(i).space_id.equals(item.space_id)) {
                                newList.get(i).like_yn = isLike;
                                newList.get(i).like_count = String.valueOf(totalLike);
                                spaceNewAdapter.notifyDataSetChanged();
                                break;
                            }
                        }

                        ArrayList<Space> hotList = spacePopularAdapter.getItemList();
                        for(int i=0; i<hotList.size(); i++) {
                            if(hotList.get(i).space_id.equals(item.space_id)) {
                                hotList.get(i).like_yn = isLike;
                                hotList.get(i).like_count = String.valueOf(totalLike);
                                spacePopularAdapter.notifyDataSetChanged();
                                break;
                            }
                        }

                        ArrayList<Space> hashTagList = spaceHashTagAdapter.getItemList();
                        for(int i=0; i<hashTagList.size(); i++) {
                            if(hashTagList.get(i).space_id.equals(item.space_id)) {
                                hashTagList.get(i).like_yn = isLike;
                                hashTagList.get(i).like_count = String.valueOf(totalLike);
                                spaceHashTagAdapter.notifyDataSetChanged();
                                break;
                            }
                        }

                    }else {
                        ToastUtil.show(mContext, resultString);
                    }

                }else {
                    TalterenLog.e(response.code() +"\n"+ response.message());
                    ToastUtil.show(mContext, response.code() +"\n"+ response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : "+ t.getMessage());
            }
        });
    }
}
