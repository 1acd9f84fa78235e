/*
 * Lets the user pick one background track from three lists (all tracks, keyword search results and
 * bookmarked tracks), preview it on a looping MediaPlayer, and hand the choice back to the caller.
 * Each tab owns an adapter, a page counter and a total-page count, and its loader posts to the
 * same music list endpoint with different filters, then either replaces or appends rows. The
 * bookmark list fetched in onCreate fills bookMarkIdxList and the comma-joined srchMusicIdx, and
 * the bookmark tab cannot query anything until that string is non-empty; bookmark toggles keep
 * both values in step. The selected index is pushed to all three adapters so the highlight matches
 * across tabs, and the OK button is shown only while the selection differs from the track passed
 * in.
 */
package kr.co.talteren.android.activity.tab1;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.adapter.SellBuyMusicAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivitySelectBgmBinding;
import kr.co.talteren.android.model.BgmBookmark;
import kr.co.talteren.android.model.SellBuyMusic;
import kr.co.talteren.android.network.Retrofit_SellBuyMusic;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen started for a result: the incoming "sell_buy_music" extra is the preselected track, and
 * the OK button returns the current choice under the same key.
 */
public class SelectBgmActivity extends RootActivity {

  // ** 필드 **
  private Context mContext;
  private ActivitySelectBgmBinding binding;

  /**
   * Comma-separated musicIdx values of the user's bookmarks, for example "12,40"; stays empty
   * until a bookmark response with at least one item arrives, and sellbuymusic_list_3 will not
   * query while it is empty.
   */
  private String srchMusicIdx = "";
  /**
   * Set by actionSearch from the trimmed input; only the search tab loader sends it.
   */
  private String srchKeyword = "";

  /**
   * Chosen in the sort sheet as 1 or 2 and sent only by the tab 1 loader; the other two loaders
   * always send 2.
   */
  private int sortType = 2;
  /**
   * Bookmark tab paging: page_3 goes back to 1 on refresh and is raised by the scroll listener
   * while it is below totalPage_3, which each response sets from totPageCnt.
   */
  private int page_3 = 1;
  private int totalPage_3 = 0;

  /**
   * musicIdx of the track chosen on this screen, with 0 meaning none; currentMusicIdx is the track
   * the caller passed in and stays 0 if none was passed.
   */
  private int selectMusicIdx = 0;
  private int currentMusicIdx = 0;
  /**
   * One adapter per tab, created with the activity so onCreate can wire listeners before any data
   * arrives.
   */
  private final SellBuyMusicAdapter adpater1 = new SellBuyMusicAdapter();
  private final SellBuyMusicAdapter adpater2 = new SellBuyMusicAdapter();
  private final SellBuyMusicAdapter adpater3 = new SellBuyMusicAdapter();

  /**
   * Single preview player; every new selection releases the old one first, so at most one track
   * plays at a time.
   */
  private MediaPlayer mediaPlayer;
  /**
   * The value the OK button returns; null after the user clears the selection.
   */
  private SellBuyMusic selectSellBuyMusic;
  private SellBuyMusic currentSellBuyMusic;

  /**
   * Read from preferences in onCreate; an empty value sends bookmark taps to the login screen
   * instead of the server.
   */
  private String member_id;
  /**
   * Integer musicIdx values of bookmarked tracks; after every change the same list is handed to
   * all three adapters so their bookmark icons agree.
   */
  private ArrayList<Integer> bookMarkIdxList = new ArrayList<>();
  private final View.OnClickListener bookMarkClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The adapter stores the row's SellBuyMusic as the view tag; a missing tag means there is
      // nothing to toggle, so the tap is ignored.
      SellBuyMusic sellBuyMusic = (SellBuyMusic) v.getTag();
      if (sellBuyMusic == null) {
        return;
      }
      if (StringUtils.isNotEmpty(member_id)) {
        bookmark(sellBuyMusic, v);
      } else {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("tabIdx", 1);
        startActivity(intent);
      }
    }
  };

  // 바텀시트 다이얼로그
  private BottomSheetDialog bottomDialogSortType;

  // ** 생명주기 **
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;

    binding = ActivitySelectBgmBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    setContentView(view);

    // Loaded before the bookmark list call further down, which sends this value as its only
    // parameter.
    member_id = PrefUtils.getStringPreference(mContext, "member_id");

    // 인텐트
    currentSellBuyMusic = (SellBuyMusic) getIntent().getSerializableExtra("sell_buy_music");

    // 상단 타이틀
    binding.myTopTitle.setTitleName(getString(R.string.bgm_title));
    binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closing without OK sets no result, so the caller keeps its own selection.
        finish();
      }
    });
    binding.myTopTitle.setRightTextBtn(getString(R.string.ok), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The result may carry a null track when the user cleared a preselected one, which is how
        // the caller learns the music was removed.
        Intent intent = new Intent();
        intent.putExtra("sell_buy_music", selectSellBuyMusic);
        setResult(RESULT_OK, intent);
        finish();
      }
    });

    // 확인 버튼은 선택이 바뀌기 전까지 숨김
    binding.myTopTitle.visibleRightTextBtn(false);

    // 탭 버튼
    binding.rlTab1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.rlTab1.setSelected(true);
        binding.rlTab2.setSelected(false);
        binding.rlTab3.setSelected(false);

        binding.layoutTab1.setVisibility(View.VISIBLE);
        binding.layoutTab2.setVisibility(View.GONE);
        binding.layoutTab3.setVisibility(View.GONE);

        // Tab 1 reloads from page 1 every time it is shown, which also picks up bookmark icon
        // changes made on other tabs.
        sellbuymusic_list_1(true);
      }
    });
    binding.rlTab2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tab 2 does not reload here; it keeps the last search results until the next search.
        binding.rlTab1.setSelected(false);
        binding.rlTab2.setSelected(true);
        binding.rlTab3.setSelected(false);

        binding.layoutTab1.setVisibility(View.GONE);
        binding.layoutTab2.setVisibility(View.VISIBLE);
        binding.layoutTab3.setVisibility(View.GONE);
      }
    });
    binding.rlTab3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.rlTab1.setSelected(false);
        binding.rlTab2.setSelected(false);
        binding.rlTab3.setSelected(true);

        binding.layoutTab1.setVisibility(View.GONE);
        binding.layoutTab2.setVisibility(View.GONE);
        binding.layoutTab3.setVisibility(View.VISIBLE);

        // Reloaded on every visit so bookmarks toggled on other tabs show up; with no bookmarks
        // known the loader only clears the list.
        sellbuymusic_list_3(true);
      }
    });
    // Only the tab selection state is set here; tab 1's rows come from the sellbuymusic_list_1
    // call near the end of onCreate.
    binding.rlTab1.setSelected(true);

    // 정렬
    binding.tvSortType.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The sheet is built and wired once on the first tap and then reused, so later taps only
        // show it again.
        if (bottomDialogSortType == null) {
          bottomDialogSortType = new BottomSheetDialog(mContext, R.style.BottomDialog);
          bottomDialogSortType.setCanceledOnTouchOutside(true);
          bottomDialogSortType.setDismissWithAnimation(true);

          View sheetView = View.inflate(mContext, R.layout.bottom_sheet_dialog_bgm_sort_type, null);
          bottomDialogSortType.setContentView(sheetView);

          TextView tv_sort_type_2 = sheetView.findViewById(R.id.tvSortType2);
          tv_sort_type_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (bottomDialogSortType != null) {
                bottomDialogSortType.dismiss();
              }
              binding.tvSortType.setText(R.string.bgm_sort_type_2);
              // Jumping to the top before the refresh keeps the list from staying scrolled deep
              // into rows that are about to be replaced by page 1.
              binding.recyclerViewTab1.scrollToPosition(0);

              // The new sort applies to tab 1 only; the loader reads sortType when it builds the
              // request.
              sortType = 2;
              sellbuymusic_list_1(true);
            }
          });

          TextView tv_sort_type_1 = sheetView.findViewById(R.id.tvSortType1);
          tv_sort_type_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (bottomDialogSortType != null) {
                bottomDialogSortType.dismiss();
              }
              binding.tvSortType.setText(R.string.bgm_sort_type_1);
              binding.recyclerViewTab1.scrollToPosition(0);

              sortType = 1;
              sellbuymusic_list_1(true);
            }
          });
        }
        bottomDialogSortType.show();
      }
    });

    // 선택 해제
    binding.tvUnchecked.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing mirrors tapping the selected row again: no track, index 0, highlight removed
        // from every adapter and preview stopped.
        selectSellBuyMusic = null;
        selectMusicIdx = 0;
        setSelectMusicIdx(selectMusicIdx);
        binding.tvSelectMusic.setText(R.string.bgm_unchecked);
        binding.tvSelectMusic.setSelected(false);

        // pause and then release frees the player; setting it to null keeps onResume and onPause
        // from touching a released player.
        if (mediaPlayer != null) {
          mediaPlayer.pause();
          mediaPlayer.release();
          mediaPlayer = null;
        }

        // Example: opened with track 7, currentMusicIdx is 7, so clearing gives 0 != 7 and OK
        // appears so the caller can receive null; opened with nothing, both are 0 and OK stays
        // hidden.
        binding.myTopTitle.visibleRightTextBtn(selectMusicIdx != currentMusicIdx);
      }
    });

    // 검색
    binding.ivSearchAction.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        actionSearch();
      }
    });
    binding.etSearchKeyword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        TalterenLog.e("afterTextChanged : " + s.toString());
        // Trimming keeps a whitespace-only entry from showing the delete icon, which matches
        // actionSearch trimming before it checks for emptiness.
        if (s.toString().trim().length() > 0) {
          binding.ivDelete.setVisibility(View.VISIBLE);
        } else {
          binding.ivDelete.setVisibility(View.GONE);
        }
      }
    });
    binding.etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        TalterenLog.e("onEditorAction : " + actionId);
        // Only the keyboard's search action starts a search; other editor actions are just logged.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          actionSearch();
        }
        // Returning false leaves the default editor action handling in place.
        return false;
      }
    });
    binding.ivDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the text fires afterTextChanged, which hides the icon; the current search
        // results stay on screen.
        binding.etSearchKeyword.setText("");
      }
    });

    // 리사이클러뷰 레이아웃매니저 설정
    LinearLayoutManagerWrapper linearLayoutManager1 = new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false);
    // Each tab gets its own vertical manager because a layout manager cannot be shared between
    // RecyclerViews.
    binding.recyclerViewTab1.setLayoutManager(linearLayoutManager1);

    LinearLayoutManagerWrapper linearLayoutManager2 = new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false);
    binding.recyclerViewTab2.setLayoutManager(linearLayoutManager2);

    LinearLayoutManagerWrapper linearLayoutManager3 = new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false);
    binding.recyclerViewTab3.setLayoutManager(linearLayoutManager3);

    // 즐겨찾기 클릭 리스너 설정
    adpater1.setBookMarkClickListener(bookMarkClickListener);
    // All three adapters report bookmark taps to the same listener, so login checks and server
    // toggles behave the same on every tab.
    adpater2.setBookMarkClickListener(bookMarkClickListener);
    adpater3.setBookMarkClickListener(bookMarkClickListener);

    // 리사이클러뷰 어댑터 설정
    binding.recyclerViewTab1.setAdapter(adpater1);
    binding.recyclerViewTab2.setAdapter(adpater2);
    binding.recyclerViewTab3.setAdapter(adpater3);

    // 리사이클러뷰 스크롤 리스너 - 페이징 처리
    binding.recyclerViewTab1.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // canScrollVertically(1) is false once the list cannot move further down, which is treated
        // as reaching the end. Example: with totalPage_1 = 3, reaching the bottom loads page 2,
        // then page 3, then nothing more.
        if (!view.canScrollVertically(1)) {
          if (totalPage_1 > page_1) {
            page_1++;
            sellbuymusic_list_1(false);
          }
        }
      }
    });
    binding.recyclerViewTab2.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Same end-of-list paging for search results; sellbuymusic_list_2 reuses srchKeyword from
        // the last search, so later pages stay on the same query.
        if (!view.canScrollVertically(1)) {
          if (totalPage_2 > page_2) {
            page_2++;
            sellbuymusic_list_2(false);
          }
        }
      }
    });
    binding.recyclerViewTab3.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Same paging for bookmarks; later pages keep using the srchMusicIdx current at the time
        // of the call.
        if (!view.canScrollVertically(1)) {
          if (totalPage_3 > page_3) {
            page_3++;
            sellbuymusic_list_3(false);
          }
        }
      }
    });

    // 리사이클러뷰 아이템 클릭 리스너 설정
    adpater1.setOnItemClickListener(new SellBuyMusicAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View v, int position, SellBuyMusic sellBuyMusic) {

        // Tapping the already selected row acts as a toggle and deselects it.
        if (selectMusicIdx == sellBuyMusic.musicIdx) {
          selectSellBuyMusic = null;
          selectMusicIdx = 0;
          setSelectMusicIdx(selectMusicIdx);
          binding.tvSelectMusic.setText(R.string.bgm_unchecked);
          binding.tvSelectMusic.setSelected(false);

          if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
          }
        } else {
          // A new selection replaces the old one; setSelectMusicIdx redraws the highlight on every
          // tab, not just this one.
          selectSellBuyMusic = sellBuyMusic;
          selectMusicIdx = sellBuyMusic.musicIdx;
          setSelectMusicIdx(selectMusicIdx);

          binding.tvSelectMusic.setText(sellBuyMusic.musicTitle + " - " + sellBuyMusic.musician);
          binding.tvSelectMusic.setSelected(true);

          // The old player is released before a new one is created so two previews never overlap.
          if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
          }
          // MediaPlayer.create prepares the source and returns null when it cannot; then the track
          // stays selected but plays nothing.
          mediaPlayer = MediaPlayer.create(mContext, Uri.parse(sellBuyMusic.musicUrl));
          if (mediaPlayer != null) {
            // Looping keeps the preview going for as long as the user stays on the screen.
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
          }
        }

        // OK is offered only when the choice differs from what the caller passed in, so
        // reselecting the original track hides it again.
        binding.myTopTitle.visibleRightTextBtn(selectMusicIdx != currentMusicIdx);
      }
    });
    // Same toggle and preview logic as tab 1, applied to search result rows.
    adpater2.setOnItemClickListener(new SellBuyMusicAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View v, int position, SellBuyMusic sellBuyMusic) {

        if (selectMusicIdx == sellBuyMusic.musicIdx) {
          selectSellBuyMusic = null;
          selectMusicIdx = 0;
          setSelectMusicIdx(selectMusicIdx);
          binding.tvSelectMusic.setText(R.string.bgm_unchecked);
          binding.tvSelectMusic.setSelected(false);

          if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
          }
        } else {
          selectSellBuyMusic = sellBuyMusic;
          selectMusicIdx = sellBuyMusic.musicIdx;
          setSelectMusicIdx(selectMusicIdx);

          binding.tvSelectMusic.setText(sellBuyMusic.musicTitle + " - " + sellBuyMusic.musician);
          binding.tvSelectMusic.setSelected(true);

          if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
          }
          mediaPlayer = MediaPlayer.create(mContext, Uri.parse(sellBuyMusic.musicUrl));
          if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
          }
        }

        binding.myTopTitle.visibleRightTextBtn(selectMusicIdx != currentMusicIdx);
      }
    });
    // Same toggle and preview logic as tab 1, applied to bookmarked rows.
    adpater3.setOnItemClickListener(new SellBuyMusicAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View v, int position, SellBuyMusic sellBuyMusic) {

        if (selectMusicIdx == sellBuyMusic.musicIdx) {
          selectSellBuyMusic = null;
          selectMusicIdx = 0;
          setSelectMusicIdx(selectMusicIdx);
          binding.tvSelectMusic.setText(R.string.bgm_unchecked);
          binding.tvSelectMusic.setSelected(false);

          if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
          }
        } else {
          selectSellBuyMusic = sellBuyMusic;
          selectMusicIdx = sellBuyMusic.musicIdx;
          setSelectMusicIdx(selectMusicIdx);

          binding.tvSelectMusic.setText(sellBuyMusic.musicTitle + " - " + sellBuyMusic.musician);
          binding.tvSelectMusic.setSelected(true);

          if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
          }
          mediaPlayer = MediaPlayer.create(mContext, Uri.parse(sellBuyMusic.musicUrl));
          if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
          }
        }

        binding.myTopTitle.visibleRightTextBtn(selectMusicIdx != currentMusicIdx);
      }
    });

    // 공간 음악 즐겨찾기 목록 호출
    bgmBookmarkList();

    // 음악 목록 호출
    sellbuymusic_list_1(true);

    // 음악 선택되어 있는 경우
    if (currentSellBuyMusic != null) {
      // The preselected track becomes both the current choice and the baseline for the OK button
      // check, so the button starts hidden.
      selectSellBuyMusic = currentSellBuyMusic;
      selectMusicIdx = selectSellBuyMusic.musicIdx;

      currentMusicIdx = currentSellBuyMusic.musicIdx;
      // Pushing the index before the rows arrive means the highlight appears as soon as the
      // adapters receive data.
      setSelectMusicIdx(selectMusicIdx);

      binding.tvSelectMusic.setText(currentSellBuyMusic.musicTitle + " - " + currentSellBuyMusic.musician);
      binding.tvSelectMusic.setSelected(true);

      if (mediaPlayer != null) {
        mediaPlayer.pause();
        mediaPlayer.release();
        mediaPlayer = null;
      }
      // The preview of the preselected track starts as soon as the screen opens.
      mediaPlayer = MediaPlayer.create(mContext, Uri.parse(currentSellBuyMusic.musicUrl));
      if (mediaPlayer != null) {
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
      }
    }
  } // onCreate

  @Override
  protected void onResume() {
    super.onResume();
    // Resumes the preview paused in onPause; on the first resume the player is already playing,
    // and start leaves it playing.
    if (mediaPlayer != null) {
      mediaPlayer.start();
    }
  }

  @Override
  protected void onPause() {
    // Pausing when leaving the foreground keeps audio from continuing behind other screens.
    if (mediaPlayer != null) {
      mediaPlayer.pause();
    }
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    if (mediaPlayer != null) {
      // Frees the player when the screen ends; a null player means nothing was ever prepared or it
      // was already released.
      mediaPlayer.release();
      mediaPlayer = null;
    }
    super.onDestroy();
  }

  // ** 메서드 **
  private void setSelectMusicIdx(int musicIdx) {
    // All three adapters get the same index so the selected track is highlighted on whichever tab
    // it appears.
    adpater1.setSelectMusicIdx(musicIdx);
    adpater2.setSelectMusicIdx(musicIdx);
    adpater3.setSelectMusicIdx(musicIdx);
  }

  /**
   * Tab 1 paging: page_1 is reset by refresh loads and totalPage_1 comes from each response's
   * totPageCnt.
   */
  private int page_1;
  private int totalPage_1;

  private void actionSearch() {
    TalterenLog.e("actionSearch");

    // srchKeyword is overwritten even when the input is blank, but in that case nothing is
    // reloaded and a hint toast is shown.
    srchKeyword = binding.etSearchKeyword.getText().toString().trim();
    if (StringUtils.isNotEmpty(srchKeyword)) {
      Utils.hideKeyboard(SelectBgmActivity.this);

      // Returning to the top first keeps the new first page from being shown at the old scroll
      // offset.
      binding.recyclerViewTab2.scrollToPosition(0);
      sellbuymusic_list_2(true);
    } else {
      ToastUtil.show(mContext, getString(R.string.label_hint_search2));
    }
  }

  /**
   * Search tab paging: page_2 is reset by each new search and totalPage_2 comes from totPageCnt.
   */
  private int page_2;
  private int totalPage_2;

  // 전체 음악 목록 조회
  private void sellbuymusic_list_1(boolean isRefresh) {
    TalterenLog.e("#### 셀바이 뮤직 BGM 검색 목록 (api_music) ####");
    // Every response path, success or failure, calls dismissDialog, so the progress dialog is
    // never left open.
    showDialog();

    // A fresh list each call; it either replaces the adapter's rows or is appended to them.
    ArrayList<SellBuyMusic> sellBuyMusicList = new ArrayList<>();

    // Refresh loads start at page 1; paging loads keep the page the scroll listener already
    // raised.
    if (isRefresh) {
      page_1 = 1;
    }

    JsonObject paramJson = new JsonObject();
    // Tab 1 lists all tracks: no index filter and no keyword, only sortType and the page.
    paramJson.addProperty("procType", "list");
    paramJson.addProperty("srchMusicIdx", "");
    paramJson.addProperty("srchKeyword", "");
    paramJson.addProperty("freeYn", "A");
    paramJson.addProperty("sortType", sortType);
    paramJson.addProperty("pageSize", 10);
    paramJson.addProperty("pageNo", page_1);
    TalterenLog.e(paramJson.toString());

    // The request runs asynchronously; the screen keeps working and the callbacks update the
    // adapter later.
    Call<JsonObject> call = Retrofit_SellBuyMusic.getInstance().getService().sellbuymusic_list(paramJson);
    call.enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        dismissDialog();
        if (response.isSuccessful()) {
          TalterenLog.e("onResponse : 성공");
          JsonObject resultJson = response.body();
          TalterenLog.e(resultJson.toString());

          // Success is signalled by returnCode "00"; any other code shows the server's returnMsg
          // as a toast and leaves the list unchanged.
          String returnCode = resultJson.get("returnCode").getAsString();
          String returnMsg = resultJson.get("returnMsg").getAsString();
          if (returnCode.equals("00")) {
            // Stored before the rows are parsed so the scroll listener knows whether further pages
            // exist.
            totalPage_1 = resultJson.get("totPageCnt").getAsInt();
            if (resultJson.get("musicList").isJsonArray()) {
              JsonArray dataArray = resultJson.get("musicList").getAsJsonArray();
              // An empty page leaves the adapter as it was, so a refresh with no rows keeps tab
              // 1's previous contents.
              if (dataArray.size() > 0) {
                for (JsonElement jsonElement : dataArray) {
                  JsonObject jsonObject = jsonElement.getAsJsonObject();

                  SellBuyMusic sellBuyMusic = new SellBuyMusic();
                  // Each item needs all six keys as non-null values; a missing key makes get
                  // return null and the getAs call throw.
                  sellBuyMusic.musicIdx = jsonObject.get("musicIdx").getAsInt();
                  sellBuyMusic.musicTitle = jsonObject.get("musicTitle").getAsString();
                  sellBuyMusic.duration = jsonObject.get("duration").getAsString();
                  sellBuyMusic.musicUrl = jsonObject.get("musicUrl").getAsString();
                  sellBuyMusic.musicImgLow = jsonObject.get("musicImgLow").getAsString();
                  sellBuyMusic.musician = jsonObject.get("musician").getAsString();
                  sellBuyMusicList.add(sellBuyMusic);
                }

                // A refresh replaces what is shown, for example after a sort change; a paging load
                // appends below the existing rows.
                if (isRefresh) {
                  adpater1.setArrayData(sellBuyMusicList);
                } else {
                  adpater1.addArrayData(sellBuyMusicList);
                }
              }
            }
          } else {
            ToastUtil.show(mContext, returnMsg);
          }
        } else {
          // An HTTP error is only logged; the list keeps its current rows.
          TalterenLog.e("onResponse : 실패");
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        // A network failure is only logged after closing the dialog.
        dismissDialog();
        TalterenLog.e("onFailure : " + t.getMessage());
      }
    });
  }

  // 검색어로 음악 목록 조회
  private void sellbuymusic_list_2(boolean isRefresh) {
    TalterenLog.e("#### 셀바이 뮤직 BGM 검색 목록 (api_music) ####");
    showDialog();

    ArrayList<SellBuyMusic> sellBuyMusicList = new ArrayList<>();

    if (isRefresh) {
      page_2 = 1;
    }

    JsonObject paramJson = new JsonObject();
    paramJson.addProperty("procType", "list");
    paramJson.addProperty("srchMusicIdx", "");
    // The keyword saved by actionSearch filters this list; the index filter stays empty.
    paramJson.addProperty("srchKeyword", srchKeyword);
    paramJson.addProperty("freeYn", "A");
    // Search results always use sort type 2, whatever the sort sheet shows for tab 1.
    paramJson.addProperty("sortType", 2);
    paramJson.addProperty("pageSize", 10);
    paramJson.addProperty("pageNo", page_2);
    TalterenLog.e(paramJson.toString());

    Call<JsonObject> call = Retrofit_SellBuyMusic.getInstance().getService().sellbuymusic_list(paramJson);
    call.enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        dismissDialog();
        if (response.isSuccessful()) {
          TalterenLog.e("onResponse : 성공");
          JsonObject resultJson = response.body();
          TalterenLog.e(resultJson.toString());

          String returnCode = resultJson.get("returnCode").getAsString();
          String returnMsg = resultJson.get("returnMsg").getAsString();
          if (returnCode.equals("00")) {
            totalPage_2 = resultJson.get("totPageCnt").getAsInt();
            if (resultJson.get("musicList").isJsonArray()) {
              JsonArray dataArray = resultJson.get("musicList").getAsJsonArray();
              if (dataArray.size() > 0) {
                for (JsonElement jsonElement : dataArray) {
                  JsonObject jsonObject = jsonElement.getAsJsonObject();

                  SellBuyMusic sellBuyMusic = new SellBuyMusic();
                  sellBuyMusic.musicIdx = jsonObject.get("musicIdx").getAsInt();
                  sellBuyMusic.musicTitle = jsonObject.get("musicTitle").getAsString();
                  sellBuyMusic.duration = jsonObject.get("duration").getAsString();
                  sellBuyMusic.musicUrl = jsonObject.get("musicUrl").getAsString();
                  sellBuyMusic.musicImgLow = jsonObject.get("musicImgLow").getAsString();
                  sellBuyMusic.musician = jsonObject.get("musician").getAsString();
                  sellBuyMusicList.add(sellBuyMusic);
                }

                if (isRefresh) {
                  adpater2.setArrayData(sellBuyMusicList);
                } else {
                  adpater2.addArrayData(sellBuyMusicList);
                }
              } else if (isRefresh) {
                adpater2.clearArrayData();
              }

              // The empty label follows the adapter's row count after the update; an empty paging
              // load leaves it as it was.
              if (adpater2.getItemCount() > 0) {
                binding.tvSearchEmpty.setVisibility(View.GONE);
              } else {
                binding.tvSearchEmpty.setVisibility(View.VISIBLE);
              }
            }
          } else {
            ToastUtil.show(mContext, returnMsg);
          }
        } else {
          TalterenLog.e("onResponse : 실패");
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        dismissDialog();
        TalterenLog.e("onFailure : " + t.getMessage());
      }
    });
  }

  // 즐겨찾기한 음악 목록 조회
  private void sellbuymusic_list_3(boolean isRefresh) {
    TalterenLog.e("#### 셀바이 뮤직 BGM 검색 목록 (api_music) ####");

    // Without bookmarks there is nothing to filter by, so the list is cleared and no request is
    // sent; this check comes before showDialog so no dialog is left open.
    if (StringUtils.isEmpty(srchMusicIdx)) {
      TalterenLog.e("srchMusicIdx : " + srchMusicIdx);

      adpater3.clearArrayData();
      return;
    }

    showDialog();

    ArrayList<SellBuyMusic> sellBuyMusicList = new ArrayList<>();

    if (isRefresh) {
      page_3 = 1;
    }

    JsonObject paramJson = new JsonObject();
    paramJson.addProperty("procType", "list");
    // For example "12,40" limits the results to those two tracks; pageSize 10 still pages them.
    paramJson.addProperty("srchMusicIdx", srchMusicIdx);
    paramJson.addProperty("srchKeyword", "");
    paramJson.addProperty("freeYn", "A");
    paramJson.addProperty("sortType", 2);
    paramJson.addProperty("pageSize", 10);
    paramJson.addProperty("pageNo", page_3);
    TalterenLog.e(paramJson.toString());

    Call<JsonObject> call = Retrofit_SellBuyMusic.getInstance().getService().sellbuymusic_list(paramJson);
    call.enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        dismissDialog();
        if (response.isSuccessful()) {
          TalterenLog.e("onResponse : 성공");
          JsonObject resultJson = response.body();
          TalterenLog.e(resultJson.toString());

          String returnCode = resultJson.get("returnCode").getAsString();
          String returnMsg = resultJson.get("returnMsg").getAsString();
          if (returnCode.equals("00")) {
            // The total page count comes from the server, independent of how many bookmarks
            // srchMusicIdx lists.
            totalPage_3 = resultJson.get("totPageCnt").getAsInt();
            if (resultJson.get("musicList").isJsonArray()) {
              JsonArray dataArray = resultJson.get("musicList").getAsJsonArray();
              if (dataArray.size() > 0) {
                for (JsonElement jsonElement : dataArray) {
                  JsonObject jsonObject = jsonElement.getAsJsonObject();

                  SellBuyMusic sellBuyMusic = new SellBuyMusic();
                  sellBuyMusic.musicIdx = jsonObject.get("musicIdx").getAsInt();
                  sellBuyMusic.musicTitle = jsonObject.get("musicTitle").getAsString();
                  sellBuyMusic.duration = jsonObject.get("duration").getAsString();
                  sellBuyMusic.musicUrl = jsonObject.get("musicUrl").getAsString();
                  sellBuyMusic.musicImgLow = jsonObject.get("musicImgLow").getAsString();
                  sellBuyMusic.musician = jsonObject.get("musician").getAsString();
                  sellBuyMusicList.add(sellBuyMusic);
                }

                // Tab 3 reloads with refresh on every visit, so the rows are normally replaced
                // rather than appended.
                if (isRefresh) {
                  adpater3.setArrayData(sellBuyMusicList);
                } else {
                  adpater3.addArrayData(sellBuyMusicList);
                }
              }
            }
          } else {
            ToastUtil.show(mContext, returnMsg);
          }
        } else {
          TalterenLog.e("onResponse : 실패");
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        dismissDialog();
        TalterenLog.e("onFailure : " + t.getMessage());
      }
    });
  }

  private void bgmBookmarkList() {
    TalterenLog.e("#### 공간 음악 즐겨찾기 목록 (bgmBookmarkList) ####");

    // A new list replaces the old one here, but the adapters only receive it once a response with
    // at least one bookmark arrives.
    bookMarkIdxList = new ArrayList<>();

    HashMap<String, Object> paramHashMap = new HashMap<>();
    // The member id is sent as is, including when it is empty for a signed-out user.
    paramHashMap.put("member_id", member_id);
    TalterenLog.e(paramHashMap.toString());

    Call<JsonObject> call = Retrofit_Space.getInstance().getService().bgmBookmarkList(paramHashMap);
    call.enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
          TalterenLog.e("onResponse : 성공");
          JsonObject resultJson = response.body();
          TalterenLog.e(resultJson.toString());

          // This endpoint signals success with result "ok" and reports errors in message, unlike
          // the music list's returnCode.
          String result = resultJson.get("result").getAsString();
          String message = resultJson.get("message").getAsString();
          if (result.equals("ok")) {
            if (resultJson.get("data").isJsonArray()) {
              JsonArray dataArray = resultJson.get("data").getAsJsonArray();
              // With zero bookmarks, srchMusicIdx and the adapters keep their earlier values.
              if (dataArray.size() > 0) {
                for (JsonElement jsonElement : dataArray) {
                  JsonObject jsonObject = jsonElement.getAsJsonObject();

                  BgmBookmark bgmBookmark = new BgmBookmark();
                  bgmBookmark.bookmark_id = jsonObject.get("bookmark_id").getAsString();
                  bgmBookmark.member_id = jsonObject.get("member_id").getAsString();
                  bgmBookmark.bgm_provider = jsonObject.get("bgm_provider").getAsString();
                  bgmBookmark.bgm_idx = jsonObject.get("bgm_idx").getAsString();

                  // bgm_idx arrives as a string and is parsed to int to match musicIdx; a
                  // non-numeric value throws NumberFormatException.
                  bookMarkIdxList.add(Integer.parseInt(bgmBookmark.bgm_idx));
                }

                adpater1.setBookMarkIdxList(bookMarkIdxList);
                adpater2.setBookMarkIdxList(bookMarkIdxList);
                adpater3.setBookMarkIdxList(bookMarkIdxList);

                // The comma goes before every element except the first, detected by the builder
                // still being empty. Example: [12, 40, 7] gives "12,40,7".
                StringBuilder idxStringBuilder = new StringBuilder();
                for (int i = 0; i < bookMarkIdxList.size(); i++) {
                  if (StringUtils.isNotEmpty(idxStringBuilder)) {
                    idxStringBuilder.append(",");
                  }
                  idxStringBuilder.append(bookMarkIdxList.get(i));
                }
                // Only this assignment and the one in bookmark fill the filter string that tab 3
                // depends on.
                srchMusicIdx = idxStringBuilder.toString();
                TalterenLog.e("srchMusicIdx : " + srchMusicIdx);
              }
            }
          } else {
            ToastUtil.show(mContext, message);
          }
        } else {
          // HTTP errors show the status code and message in a red toast, in addition to the log.
          TalterenLog.e(response.code() + "\n" + response.message());
          ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        TalterenLog.e("onFailure : " + t.getMessage());
      }
    });
  }

  private void bookmark(SellBuyMusic sellBuyMusic, View view) {
    TalterenLog.e("####  공간 음악 즐겨찾기 등록/삭제 (bookmark) ####");

    JsonObject paramJson = new JsonObject();
    paramJson.addProperty("member_id", member_id);
    // Provider and index together identify the track on the server; the call toggles the bookmark
    // and reports the new state back.
    paramJson.addProperty("bgm_provider", "SBM");
    paramJson.addProperty("bgm_idx", sellBuyMusic.musicIdx);
    TalterenLog.e(paramJson.toString());

    Call<JsonObject> call = Retrofit_Space.getInstance().getService().bookmark(paramJson);
    call.enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
          TalterenLog.e("onResponse : 성공");
          JsonObject resultJson = response.body();
          TalterenLog.e(resultJson.toString());

          String result = resultJson.get("result").getAsString();
          String message = resultJson.get("message").getAsString();
          if (result.equals("ok")) {
            // isBookmark "Y" means the track is now bookmarked; any other value is treated as
            // removed.
            String isBookmark = resultJson.get("isBookmark").getAsString();
            if (isBookmark.equals("Y")) {
              // Adding without a membership check relies on the server only answering "Y" for a
              // track that was not bookmarked before.
              bookMarkIdxList.add(sellBuyMusic.musicIdx);
            } else {
              // The cast to Integer selects remove(Object), which removes the value; remove(int)
              // would remove by position, so musicIdx 40 would target index 40 instead.
              bookMarkIdxList.remove((Integer) sellBuyMusic.musicIdx);
            }

            // Handing the updated list back to every adapter redraws the bookmark icon on all
            // tabs, not only where the tap happened.
            adpater1.setBookMarkIdxList(bookMarkIdxList);
            adpater2.setBookMarkIdxList(bookMarkIdxList);
            adpater3.setBookMarkIdxList(bookMarkIdxList);

            // Rebuilding the filter string makes the next tab 3 load reflect this toggle; removing
            // the last bookmark leaves it empty, which makes tab 3 clear itself.
            StringBuilder idxStringBuilder = new StringBuilder();
            for (int i = 0; i < bookMarkIdxList.size(); i++) {
              if (StringUtils.isNotEmpty(idxStringBuilder)) {
                idxStringBuilder.append(",");
              }
              idxStringBuilder.append(bookMarkIdxList.get(i));
            }
            srchMusicIdx = idxStringBuilder.toString();
            TalterenLog.e("srchMusicIdx : " + srchMusicIdx);
          } else {
            // A rejected toggle leaves the local list and the icons unchanged and shows the server
            // message.
            ToastUtil.show(mContext, message);
          }
        } else {
          TalterenLog.e("onResponse : 실패");
          TalterenLog.e(response.code() + "\n" + response.message());
          ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        // A network failure is only logged; the icon keeps its previous state.
        TalterenLog.e("onFailure : " + t.getMessage());
      }
    });
  }

}
