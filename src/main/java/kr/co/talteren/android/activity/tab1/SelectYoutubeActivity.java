/*
 * Lets the user pick one YouTube video and returns its URL to the activity that started this one.
 * There are two tabs. The search tab sends a keyword to the server and shows the returned videos
 * in a two-column grid. The input tab takes a URL the user types. Either path stores the chosen
 * URL in youtube_video_url and cues that video in the embedded player for preview. Because that
 * field is shared by both tabs, a choice made on one tab still counts after switching to the
 * other. The add button returns the URL with RESULT_OK, or shows a toast if nothing has been
 * chosen.
 */
package kr.co.talteren.android.activity.tab1;

import android.app.Activity;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.adapter.YoutubeListAdapter;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivitySelectYoutubeBinding;
import kr.co.talteren.android.model.Youtube;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;
import kr.co.talteren.android.utils.YoutubeUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectYoutubeActivity extends RootActivity {

    private Context mContext;

    private ActivitySelectYoutubeBinding binding;

    /**
     * Last chosen video URL, set by a grid tap or by actionInput. It stays null until one happens
     * and is never reset on tab switches, so the add button accepts whatever was chosen most
     * recently on either tab.
     */
    private String youtube_video_url;

    /**
     * Replaced with a new list at the start of each search and filled in the response callback, so
     * results never pile up across searches.
     */
    private ArrayList<Youtube> youtubeList = new ArrayList<>();
    private final YoutubeListAdapter youtubeListAdapter = new YoutubeListAdapter();

    /**
     * Null until the player first reports ready. It is kept so the next selection can pause the
     * previous video before cueing a new one.
     */
    private YouTubePlayer selectYouTubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        binding = ActivitySelectYoutubeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.myTopTitle.setTitleName(getString(R.string.label_select_video));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        binding.ivSearchYoutubeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionSearch();
            }
        });

        // Shows the delete icon only when the trimmed text is non-empty, so whitespace-only text
        // keeps it hidden.
        binding.etKeywordYoutubeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().trim().length() > 0) {

                    binding.ivDeleteYoutubeSearch.setVisibility(View.VISIBLE);
                } else {

                    binding.ivDeleteYoutubeSearch.setVisibility(View.GONE);
                }
            }
        });

        binding.etKeywordYoutubeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a search. Returning false leaves the
                // event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    actionSearch();
                }

                return false;
            }
        });

        binding.ivDeleteYoutubeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the text fires afterTextChanged above, which hides this icon again.
                binding.etKeywordYoutubeSearch.getText().clear();
            }
        });

        binding.ivSearchYoutubeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionInput();
            }
        });

        // Same visibility rule as the search field, applied to the URL field and its delete icon.
        binding.etKeywordYoutubeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().trim().length() > 0) {

                    binding.ivDeleteYoutubeInput.setVisibility(View.VISIBLE);
                } else {

                    binding.ivDeleteYoutubeInput.setVisibility(View.GONE);
                }
            }
        });

        binding.etKeywordYoutubeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    actionInput();
                }

                return false;
            }
        });

        binding.ivDeleteYoutubeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.etKeywordYoutubeInput.getText().clear();
            }
        });

        // Registering the player view as a lifecycle observer lets it receive the activity's
        // lifecycle events instead of needing manual calls from onPause or onDestroy.
        getLifecycle().addObserver(binding.selectYoutube);

        GridLayoutManagerWrapper gridLayoutManager = new GridLayoutManagerWrapper(mContext, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // Every cell gets 4dp on the left and right and 20dp below. Two neighbouring columns
        // therefore end up 8dp apart (4 + 4), and the outer edges keep 4dp.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                super.getItemOffsets(outRect, view, parent, state);

                int postion = parent.getChildAdapterPosition(view);

                outRect.left = Utils.dpToPx(4);
                outRect.right = Utils.dpToPx(4);
                outRect.bottom = Utils.dpToPx(20);

            }
        });
        binding.recyclerView.setAdapter(youtubeListAdapter);
        binding.recyclerView.scrollToPosition(0);

        // Selecting a grid item replaces the chosen URL at once, before the player is ready, so
        // the add button can return it even if the preview never loads.
        youtubeListAdapter.setOnItemClickListener(new YoutubeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Youtube item) {

                youtube_video_url = item.youtube_video_url;
                TalterenLog.e("youtube_video_url : " + youtube_video_url);

                if (selectYouTubePlayer != null) {

                    selectYouTubePlayer.pause();
                }

                // The callback runs once the player is initialised. cueVideo at 0 seconds loads
                // the video at its start without playing it, so the preview waits for the user to
                // press play.
                binding.selectYoutube.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                    @Override
                    public void onYouTubePlayer(@NonNull YouTubePlayer player) {

                        selectYouTubePlayer = player;

                        String vId = YoutubeUtil.getVideoId(item.youtube_video_url);
                        TalterenLog.e("vId : " + vId);

                        player.cueVideo(vId, 0f);
                    }
                });
            }
        });

        // Tab 1 starts selected. Both tab listeners keep exactly one tab selected, which the add
        // button relies on to enter one of its branches.
        binding.layoutTab1.setSelected(true);
        binding.layoutTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.layoutTab1.setSelected(true);
                binding.layoutTab2.setSelected(false);

                binding.layoutSearch.setVisibility(View.VISIBLE);
                binding.layoutInput.setVisibility(View.GONE);

                binding.etKeywordYoutubeSearch.requestFocus();
            }
        });
        binding.layoutTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.layoutTab1.setSelected(false);
                binding.layoutTab2.setSelected(true);

                binding.layoutSearch.setVisibility(View.GONE);
                binding.layoutInput.setVisibility(View.VISIBLE);

                binding.etKeywordYoutubeInput.requestFocus();
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches run the same check because youtube_video_url may come from either
                // tab, regardless of which tab is showing now.
                if (binding.layoutTab1.isSelected()) {

                    if (StringUtils.isNotEmpty(youtube_video_url)) {

                        // The extra is put on the intent that launched this activity. The caller
                        // therefore gets back its own extras plus youtube_video_url under that
                        // key.
                        Intent intent = getIntent();
                        intent.putExtra("youtube_video_url", youtube_video_url);

                        setResult(RESULT_OK, intent);

                        finish();
                    } else {

                        ToastUtil.show(mContext, getString(R.string.label_empty_youtube_data));
                    }
                } else if (binding.layoutTab2.isSelected()) {

                    if (StringUtils.isNotEmpty(youtube_video_url)) {

                        Intent intent = getIntent();
                        intent.putExtra("youtube_video_url", youtube_video_url);

                        setResult(RESULT_OK, intent);

                        finish();
                    } else {

                        ToastUtil.show(mContext, getString(R.string.label_empty_youtube_data));
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Trims the keyword first, so whitespace-only input shows the hint toast instead of sending a
     * request. The keyboard is hidden before the request starts.
     */
    private void actionSearch() {

        String searchKeyword = binding.etKeywordYoutubeSearch.getText().toString().trim();

        if (StringUtils.isNotEmpty(searchKeyword)) {

            Utils.hideKeyboard((Activity) mContext);

            youtubeVideoSearch(searchKeyword);
        } else {

            ToastUtil.show(mContext, getString(R.string.hint_search_youtube));
        }
    }

    /**
     * The typed text is stored as the URL with no format check here. Turning it into a video ID is
     * left to YoutubeUtil.getVideoId when the player is ready.
     */
    private void actionInput() {

        String youtubeText = binding.etKeywordYoutubeInput.getText().toString().trim();

        if (StringUtils.isNotEmpty(youtubeText)) {

            Utils.hideKeyboard((Activity) mContext);

            youtube_video_url = binding.etKeywordYoutubeInput.getText().toString().trim();
            TalterenLog.e("youtube_video_url : " + youtube_video_url);

            if (selectYouTubePlayer != null) {

                selectYouTubePlayer.pause();
            }

            binding.selectYoutube.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(@NonNull YouTubePlayer player) {

                    selectYouTubePlayer = player;

                    // Reads the field when the callback runs, not when it was queued. If the URL
                    // changes before the player is ready, the latest value is the one cued.
                    String vId = YoutubeUtil.getVideoId(youtube_video_url);
                    TalterenLog.e("vId : " + vId);

                    player.cueVideo(vId, 0f);
                }
            });
        } else {

            ToastUtil.show(mContext, getString(R.string.hint_input_youtube));
        }
    }

    /**
     * Posts the keyword to the server and loads the matching videos into the grid. It always asks
     * for page 1, so only the first page of results is ever shown.
     */
    private void youtubeVideoSearch(String searchKeyword) {

        TalterenLog.e("#### 유튜브 동영상 검색 목록 ####");

        youtubeList = new ArrayList<>();

        HashMap<String, Object> map = new HashMap<>();
        map.put("searchKeyword", searchKeyword);
        map.put("page", 1);

        TalterenLog.e(map.toString());

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().youtubeVideoSearch(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());
                    // The server reports success through a result field equal to "ok". Any other
                    // value shows the server's message text in a toast and leaves the grid
                    // unchanged.
                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();
                    if (result.equals("ok")) {

                        // If data is not an array, the adapter is not updated and the previous
                        // results stay on screen.
                        if (jsonObject.get("data").isJsonArray()) {

                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                            // The adapter is always updated, so an empty result clears the
                            // previous results from the screen.
                            if (jsonArray.size() > 0) {

                                for (JsonElement jsonElement : jsonArray) {

                                    JsonObject vObj = jsonElement.getAsJsonObject();
                                    Youtube vItem = new Youtube();
                                    // Each entry maps its title, video URL and thumbnail URL into
                                    // one Youtube item, in the order the server returned them.
                                    vItem.youtube_title = vObj.get("youtube_title").getAsString();
                                    vItem.youtube_video_url = vObj.get("youtube_video_url").getAsString();
                                    vItem.youtube_thum_url = vObj.get("youtube_thum_url").getAsString();
                                    youtubeList.add(vItem);
                                }
                            }

                            youtubeListAdapter.setArrayData(youtubeList);
                        }
                    } else {

                        ToastUtil.show(mContext, message);
                    }
                } else {

                    // A non-2xx HTTP response is logged and shown as status code and message in a
                    // red toast, and the grid keeps its previous results.
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Network failures are logged and shown in a toast.
                TalterenLog.e("onFailure : " + t.getMessage());
                ToastUtil.show(mContext, getString(R.string.check_network_connect));

            }
        });
    }
}
