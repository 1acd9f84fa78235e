/*
 * Shows a paged feed of Space items in a ViewPager2 and handles every per-item action that the
 * adapter reports back through listeners. spaceList fetches one page at a time: a refresh resets
 * to page 1 and replaces the adapter's data, while reaching the last item appends the next page,
 * and isProcessing allows only one listing request at a time. Most item actions check the stored
 * member id first and send signed-out users to LoginActivity; the rest open bottom sheets for
 * sharing, owner or report menus, details and like members. Screens launched through
 * startActivityResult return the edited Space, which either replaces one adapter item or triggers
 * a full reload. Download actions fetch file URLs, enqueue them with DownloadManager, and a
 * broadcast receiver shows a toast when the last tracked file finishes.
 */
package kr.co.talteren.android.activity.tab1;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.FriendAction;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.tab3.SpaceEdit2Activity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.adapter.ReportItemListAdapter;
import kr.co.talteren.android.adapter.SpaceLikeMemberAdapter;
import kr.co.talteren.android.adapter.SpaceListAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.DateUtils;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootFragment;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.FragmentFeedBinding;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.model.SpaceLikeMember;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.network.Retrofit_Stitch;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenCommonUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedFragment extends RootFragment {
    /**
     * View binding created in onCreateView; the network callbacks below use it to stop the
     * swipe-refresh spinner.
     */
    private FragmentFeedBinding binding;
    /**
     * The host activity, stored in onCreateView; every dialog, toast, intent and preference read
     * in this class uses it.
     */
    private Context mContext;

    private MainActivity mainActivity;
    /**
     * Read from preferences in onViewCreated with an empty default; an empty value is treated as
     * signed out by each listener's isNotEmpty check, and it is only re-read when the view is
     * created again.
     */
    private String my_member_id;
    /**
     * Defaults to "N"; the download rows in the share sheet appear only when this is "Y" and the
     * item belongs to the current member.
     */
    private String pay_subscription_yn;

    /**
     * 1-based page sent to the listing endpoint; after each ok response it is overwritten by the
     * server's "page" value, and a failed load-more rolls it back by one.
     */
    private int page = 1;
    /**
     * Comes from the server's "total_page"; while it is still 0 the page-change callback can never
     * request another page.
     */
    private int totalPage = 0;

    /**
     * True while a spaceList request is in flight; both Retrofit callbacks of spaceList set it
     * back to false, and spaceList returns at once while it is set.
     */
    boolean isProcessing = false;

    /**
     * Replaced with a new list at the start of every spaceList call, so it holds only the page
     * being fetched, not the whole feed.
     */
    private ArrayList<Space> spaceList = new ArrayList<>();
    /**
     * Created once per fragment; the ViewPager2 shows it, and the listeners attached in
     * onViewCreated receive the item views whose tags carry their Space.
     */
    private final SpaceListAdapter spaceListAdapter = new SpaceListAdapter();
    /**
     * Filled by likeMemberList and cleared on each ok response before new rows are parsed.
     */
    private final ArrayList<SpaceLikeMember> spaceLikeMemberList = new ArrayList<>();
    private final SpaceLikeMemberAdapter spaceLikeMemberAdapter = new SpaceLikeMemberAdapter();
    /**
     * Shared by every report sheet; its data and item listener are set again each time a sheet
     * opens, so the listener always refers to the current Space.
     */
    private final ReportItemListAdapter reportItemListAdapter = new ReportItemListAdapter();

    /**
     * DownloadManager ID of the last request in the latest requestDownload batch; set to -1 once
     * its completion broadcast has been handled.
     */
    long downloadID;
    /**
     * Chooses the completion toast: 1 and 3 give the image message, 2 the video message, and any
     * other value shows nothing. It must be set before requestDownload runs.
     */
    int nOriginalDownload = 0;

    /**
     * These codes travel as the "request_code" extra instead of being passed to the launcher, and
     * the result callback acts only when the returned Intent carries one of them back.
     */
    private final int REQUEST_SPACE_COMMENT = 10;
    private final int REQUEST_SPACE_VIEW = 100;
    private final int REQUEST_SPACE_INFO_CHANGE = 200;
    private final int REQUEST_SPACE_DECO_EDIT = 300;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. One launcher serves the comment, view, info-edit and
     * deco-edit screens.
     */
    ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            TalterenLog.e("ActivityResultLauncher");

            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();

                if (data != null) {
                    // The default of 0 matches no request code, so a result without this extra is
                    // ignored.
                    int requestCode = data.getIntExtra("request_code", 0);
                    TalterenLog.e("requestCode : " + requestCode);

                    Space space = (Space) data.getSerializableExtra("space");

                    if (requestCode == REQUEST_SPACE_COMMENT || requestCode == REQUEST_SPACE_VIEW || requestCode == REQUEST_SPACE_INFO_CHANGE || requestCode == REQUEST_SPACE_DECO_EDIT) {
                        if (space != null) {
                            boolean is_del = data.getBooleanExtra("del_space", false);

                            // A deleted Space, or one whose open_range is anything other than "A",
                            // causes a reload from page 1; otherwise only the returned Space is
                            // passed to setData. For example, a comment screen returning a Space
                            // with open_range "A" and del_space false changes just that one item.
                            if (is_del || !space.open_range.equals("A")) {
                                spaceList(true);
                            } else {
                                spaceListAdapter.setData(space);
                            }
                        }
                    }
                }
            }
        }
    });

    private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver gets completion broadcasts for every download, so the ID is compared
            // with the tracked one. When getInsta enqueues four images, only the fourth one's ID
            // is stored, and a single toast appears when that file finishes.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            TalterenLog.e("downloadID : " + downloadID);
            TalterenLog.e("id : " + id);

            if (downloadID == id) {
                // Clearing the tracked ID stops a repeated broadcast for the same download from
                // showing the toast again.
                downloadID = -1;

                switch (nOriginalDownload) {
                    case 1:     /* 블로그용 (원본 이미지)*/
                    case 3:     /* 인스타용 (원본 이미지)*/
                        ToastUtil.show(mContext, getString(R.string.toast_download_complate_image), ToastUtil.Type.GREEN);
                        break;

                    case 2:     /* 유튜브용 (원본 동영상)*/
                        ToastUtil.show(mContext, getString(R.string.toast_download_complate_360_videoe), ToastUtil.Type.GREEN);
                        break;
                }
            }
        }
    };

    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag carries the Space of the tapped item; a view without one is ignored.
            Space space = (Space) view.getTag();

            if (space == null) {
                return;
            }

            // Liking requires a member id; signed-out users go to LoginActivity with tabIdx 1, the
            // same redirect the other listeners use.
            if (StringUtils.isNotEmpty(my_member_id)) {
                like(space);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    };

    private final View.OnClickListener likeCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Space space = (Space) view.getTag();

            if (space == null) {
                return;
            }

            // The like-member sheet is only fetched for signed-in users, because likeMemberList
            // sends my_member_id with the request.
            if (StringUtils.isNotEmpty(my_member_id)) {
                likeMemberList(space);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    };

    private final View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The follow button's tag is the target member id string, and the button itself is
            // passed on so friend_update can change its selected state and label.
            String member_id = (String) view.getTag();

            if (member_id == null) {
                return;
            }

            if (StringUtils.isNotEmpty(my_member_id)) {
                friend_update(member_id, (Button) view);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    };

    private final View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Space space = (Space) view.getTag();

            if (space == null) {
                return;
            }

            if (StringUtils.isNotEmpty(my_member_id)) {
                // Launched through startActivityResult with REQUEST_SPACE_COMMENT, so the Space
                // the comment screen returns can update the feed item.
                Intent intent = new Intent(mContext, SpaceCommentActivity.class);
                intent.putExtra("space", space);
                intent.putExtra("request_code", REQUEST_SPACE_COMMENT);
                startActivityResult.launch(intent);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    };

    private final View.OnClickListener ivShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The share sheet opens only for signed-in users; the sections inside it depend on
            // open_range, ownership and subscription.
            if (StringUtils.isNotEmpty(my_member_id)) {
                final Space space = (Space) view.getTag();

                final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setDismissWithAnimation(true);
                View bottomSheet = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_menu_share, null);
                dialog.setContentView(bottomSheet);

                /*링크 공유 레이아웃*/
                final LinearLayout layoutShareLink = bottomSheet.findViewById(R.id.layoutShareLink);
                final TextView tvShare = bottomSheet.findViewById(R.id.tvShare);      /*공유하기*/
                final TextView tvLink = bottomSheet.findViewById(R.id.tvLink);      /*링크 복사하기*/

                // Link sharing and link copying are offered only when open_range is "A"; for any
                // other value the link section is hidden.
                if (space.open_range.equals("A")) {
                    layoutShareLink.setVisibility(View.VISIBLE);

                    tvShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                            // The space's short_url is sent as the shared text and space_name as
                            // the subject, through a system chooser.
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, space.short_url);            /*공유할 내용*/
                            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, space.space_name);        /*제목*/
                            intent.setType("text/*");
                            mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.label_share)));
                        }
                    });

                    tvLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            TalterenCommonUtil.createClipData(mContext, space.short_url);

                            ToastUtil.show(mContext, getString(R.string.toast_copy_link_clipboard), ToastUtil.Type.GREEN);
                        }
                    });
                } else {
                    layoutShareLink.setVisibility(View.GONE);
                }

                /*리치미디어컨텐츠 레이아웃*/
                if (my_member_id.equals(space.member_id) && pay_subscription_yn.equals("Y")) {
                    LinearLayout layoutMy = bottomSheet.findViewById(R.id.layoutMy);
                    TextView tvBlog = bottomSheet.findViewById(R.id.tvBlog);
                    TextView tvYoutube = bottomSheet.findViewById(R.id.tvYoutube);
                    TextView tvInstagram = bottomSheet.findViewById(R.id.tvInstagram);

                    layoutMy.setVisibility(View.VISIBLE);

                    tvBlog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            final String url = space.space_panoimage;
                            // The blog option downloads space_panoimage directly, so it sets the
                            // toast mode itself before calling requestDownload, while the other
                            // two options first ask the stitch service for file URLs.
                            nOriginalDownload = 1;

                            requestDownload(url);
                        }
                    });

                    tvYoutube.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            final String url = space.space_panoimage;
                            // getYoutube sets mode 2 only when it gets a video URL back; if the
                            // server does not return "ok", it starts creation through addYoutube.
                            getYoutube(url);
                        }
                    });

                    tvInstagram.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            final String url = space.space_panoimage;
                            // getInsta sets mode 3 itself after its response arrives, then
                            // downloads the four returned images.
                            getInsta(url);
                        }
                    });
                }

                dialog.show();
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    };

    private final View.OnClickListener ivEtcMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (StringUtils.isNotEmpty(my_member_id)) {
                // The owner sees edit, top-fix and delete; other members see only the report
                // entry.
                final Space space = (Space) view.getTag();

                final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setDismissWithAnimation(true);
                View bottomSheet = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_menu_etc, null);
                dialog.setContentView(bottomSheet);

                /*내 프로필인 경우*/
                final LinearLayout layoutMy = bottomSheet.findViewById(R.id.layoutMy);
                final TextView tvSpaceInfoChange = bottomSheet.findViewById(R.id.tvSpaceInfoChange);       /*정보수정 press*/
                final TextView tvSpaceDecoEdit = bottomSheet.findViewById(R.id.tvSpaceDecoEdit);       /*꾸미기수정 press*/
                final TextView tvFixMyProfileTop = bottomSheet.findViewById(R.id.tvFixMyProfileTop);     /*최정상 고정 press*/
                final TextView tvDelete = bottomSheet.findViewById(R.id.tvDelete);           /*콘텐츠 삭제 press*/

                /*내 프로필이 아닌 다른 사람 인 경우*/
                final LinearLayout layoutOther = bottomSheet.findViewById(R.id.layoutOther);

                final TextView tvReport = bottomSheet.findViewById(R.id.tvReport);           /*콘텐츠 신고하기 press*/

                if (my_member_id.equals(space.member_id)) {          /*내 프로필인 경우*/
                    layoutMy.setVisibility(View.VISIBLE);

                    tvSpaceInfoChange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // Opens the info editor with REQUEST_SPACE_INFO_CHANGE, so the
                            // returned Space refreshes this feed item.
                            Intent intent = new Intent(mContext, SpaceEdit2Activity.class);
                            intent.putExtra("space", space);
                            intent.putExtra("request_code", REQUEST_SPACE_INFO_CHANGE);
                            startActivityResult.launch(intent);
                        }
                    });

                    tvSpaceDecoEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // Opens the deco editor with REQUEST_SPACE_DECO_EDIT; its result goes
                            // through the same callback as the info editor.
                            Intent intent = new Intent(mContext, SpaceDecoEdit2Activity.class);
                            intent.putExtra("space", space);
                            intent.putExtra("request_code", REQUEST_SPACE_DECO_EDIT);
                            startActivityResult.launch(intent);
                        }
                    });

                    // Top-fix is offered only for open_range "A". The label shows unlock when
                    // top_fix_yn is "Y" and lock otherwise, and spaceTopFix flips top_fix_yn
                    // locally on success, so the next time the menu opens it shows the other
                    // label.
                    if (space.open_range.equals("A")) {
                        if (StringUtils.isNotEmpty(space.top_fix_yn) && space.top_fix_yn.equals("Y")) {
                            tvFixMyProfileTop.setText(R.string.space_sub_menu_unlock_my_profile_top);
                        } else {
                            tvFixMyProfileTop.setText(R.string.space_sub_menu_lock_my_profile_top);
                        }

                        tvFixMyProfileTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                spaceTopFix(space, my_member_id);
                            }
                        });
                    } else {
                        tvFixMyProfileTop.setVisibility(View.GONE);
                    }

                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // Deletion happens only after the member confirms with yes; no does
                            // nothing.
                            Utils.popup_center_yesno(mContext, getString(R.string.popup_wanna_delete_contens), new AlertListener() {
                                @Override
                                public void yes() {
                                    delSpace(space.space_id, my_member_id);
                                }

                                @Override
                                public void no() {

                                }
                            });
                        }
                    });
                } else {            /*내 프로필이 아닌 다른 사람 인 경우*/
                    layoutOther.setVisibility(View.VISIBLE);

                    tvReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // This new dialog hides the outer menu's name, so inside this listener
                            // "dialog" means the report sheet; the outer menu was already
                            // dismissed on the line above.
                            final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setDismissWithAnimation(true);
                            View bottomSheet = View.inflate(mContext, R.layout.bottom_sheet_dialog_report, null);
                            dialog.setContentView(bottomSheet);

                            /*펼쳐진 화면으로 보여주기*/
                            View bottomSheetView = (View) bottomSheet.getParent();
                            BottomSheetBehavior.from(bottomSheetView).setState(BottomSheetBehavior.STATE_EXPANDED);

                            final RecyclerView recyclerView = bottomSheet.findViewById(R.id.recyclerView);

                            recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false));
                            recyclerView.setAdapter(reportItemListAdapter);
                            recyclerView.scrollToPosition(0);

                            // Report reasons come from a string array resource, and the selected
                            // text itself is sent as the reason.
                            String[] reportItemList = mContext.getResources().getStringArray(R.array.report_item_list);
                            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(reportItemList));

                            reportItemListAdapter.setArrayData(arrayList);
                            reportItemListAdapter.setOnItemClickListener(new ReportItemListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, final String reason) {
                                    Utils.popup_center_yesno_title(mContext, reason, getString(R.string.label_alert_report), new AlertListener() {
                                        @Override
                                        public void yes() {
                                            // Dismisses the report sheet before sending, so the
                                            // sheet closes whether or not the request succeeds.
                                            dialog.dismiss();

                                            addReport(space.space_id, reason, my_member_id);
                                        }

                                        @Override
                                        public void no() {
                                        }
                                    });
                                }
                            });

                            dialog.show();
                        }
                    });
                }

                dialog.show();
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    };

    private final View.OnClickListener moreViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This details sheet has no sign-in check; only a tap on the profile image inside it
            // checks for a member id.
            final Space space = (Space) view.getTag();

            final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setDismissWithAnimation(true);
            View bottomSheet = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_more_view, null);
            dialog.setContentView(bottomSheet);

            final CircleImageView ivProfile = bottomSheet.findViewById(R.id.ivProfile);              /*프로필 이미지*/
            final TextView tvAccountName = bottomSheet.findViewById(R.id.tvAccountName);         /*유니크아이디*/
            final TextView tvNickName = bottomSheet.findViewById(R.id.tvNickName);             /*닉네임*/
            final TextView tvSpaceName = bottomSheet.findViewById(R.id.tvSpaceName);            /*공간 제목*/
            final TextView tvSpaceDesc = bottomSheet.findViewById(R.id.tvSpaceDesc);           /*공간 설명*/
            final TextView tvSpaceHashTag = bottomSheet.findViewById(R.id.tvSpaceHashTag);        /*공간 해시태그*/
            final TextView tvCreated = bottomSheet.findViewById(R.id.tvCreated);            /*날짜*/

            /*이미지 및 텍스트 매핑*/
            String member_image_uri = space.member_image_uri;
            // The default profile drawable is shown when member_image_uri cannot be loaded.
            GlideManager.load_fallback(mContext, member_image_uri, ivProfile, R.drawable.ic_img_profile_m);

            // The Space is stored on the profile image so its click listener can read member_id
            // back from the tag.
            ivProfile.setTag(space);
            ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Space _space = (Space) view.getTag();

                    if (StringUtils.isNotEmpty(my_member_id)) {
                        Intent intent = new Intent(mContext, ProfileActivity.class);
                        intent.putExtra("target_id", _space.member_id);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("tabIdx", 1);
                        mContext.startActivity(intent);
                    }
                }
            });

            tvAccountName.setText(String.valueOf(space.unique_name));

            // An empty nickname is replaced with the no_name string resource.
            if (StringUtils.isNotEmpty(space.member_name)) {
                tvNickName.setText(String.valueOf(space.member_name));
            } else {
                tvNickName.setText(R.string.no_name);
            }

            // Name, description and hashtag rows are hidden when empty, so the sheet shows no
            // blank lines.
            if (StringUtils.isNotEmpty(space.space_name)) {
                tvSpaceName.setText(space.space_name);
                tvSpaceName.setVisibility(View.VISIBLE);
            } else {
                tvSpaceName.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(space.space_desc)) {
                tvSpaceDesc.setText(space.space_desc);
                tvSpaceDesc.setVisibility(View.VISIBLE);
            } else {
                tvSpaceDesc.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(space.space_hashtag)) {
                tvSpaceHashTag.setText(space.space_hashtag);
                tvSpaceHashTag.setVisibility(View.VISIBLE);
            } else {
                tvSpaceHashTag.setVisibility(View.GONE);
            }

            tvCreated.setText(DateUtils.getDate2(mContext, space.created));

            dialog.show();
        }
    };

    private final View.OnClickListener spaceMapClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Space space = (Space) view.getTag();

            // The map screen also needs a member id; it receives the whole Space as an extra and
            // is started directly, with no result expected.
            if (StringUtils.isNotEmpty(my_member_id)) {
                Intent intent = new Intent(mContext, SpaceMapActivity.class);
                intent.putExtra("space", space);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                mContext.startActivity(intent);
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext must be set here, because onViewCreated and all the listeners use it after this
        // point.
        mContext = getActivity();
        binding = FragmentFeedBinding.inflate(inflater, container, false);

        /*Log Firebase 분석*/
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, mBundle);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a MainActivity, otherwise this cast throws ClassCastException; it is
        // used later for the receiver, the loading dialog and the system download service.
        mainActivity = (MainActivity) getActivity();
        my_member_id = PrefUtils.getStringPreference(mContext, "member_id", "");
        pay_subscription_yn = PrefUtils.getStringPreference(mContext, "pay_subscription_yn", "N");

        binding.myTopTitleMain.setRightSideBtn1(R.drawable.ic_nav_seach, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SpaceSearchActivity.class);
                startActivity(intent);
            }
        });

        binding.swipeRefresh.setColorSchemeResources(R.color.primary);
        // Pull-to-refresh reloads from page 1. If a request is already running, spaceList returns
        // at once and the spinner keeps turning until that request's callback stops it.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                spaceList(true);
            }
        });

        // Loads the next page when the last loaded item is selected. Example: 10 items, page 1,
        // totalPage 3; selecting position 9 increments page to 2 and appends. If that request
        // fails, page returns to 1, so reaching the end again retries page 2.
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                TalterenLog.e("position : " + position);
                TalterenLog.e("getItemCount - 1 : " + (spaceListAdapter.getItemCount() - 1));

                if (position == spaceListAdapter.getItemCount() - 1) {
                    if (totalPage > page && !isProcessing) {
                        // page is incremented before the call because spaceList sends the current
                        // value; the failure paths in spaceList undo this.
                        page++;
                        spaceList(false);
                    }
                }
            }
        });

        // All item listeners are attached to the adapter before it is set on the ViewPager2, so
        // the first bind already has them.
        spaceListAdapter.setLikeClickListener(likeClickListener);
        spaceListAdapter.setLikeCountClickListener(likeCountClickListener);
        spaceListAdapter.setCommentClickListener(commentClickListener);
        spaceListAdapter.setShareClickListener(ivShareClickListener);
        spaceListAdapter.setEtcMenuClickListener(ivEtcMenuClickListener);
        spaceListAdapter.setMoreViewClickListener(moreViewClickListener);
        spaceListAdapter.setSpaceMapClickListener(spaceMapClickListener);
        binding.viewPager2.setAdapter(spaceListAdapter);

        spaceListAdapter.setOnItemClickListener(new SpaceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space space) {
                // Item taps open SpaceViewActivity with CLEAR_TOP and SINGLE_TOP, and pass
                // REQUEST_SPACE_VIEW so its returned Space goes through the shared result
                // callback.
                Intent intent = new Intent(mContext, SpaceViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("space", space);
                intent.putExtra("request_code", REQUEST_SPACE_VIEW);
                startActivityResult.launch(intent);
            }
        });

        /*피드 리스트 조회*/
        spaceList(true);

        /*다운로드 BroadcastReceiver*/
        mainActivity.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored is_need_refresh flag asks for a reload; it is reset to false before spaceList
        // runs, so one setting of the flag causes one reload.
        boolean is_need_refresh = PrefUtils.getBooleanPreference(mContext, "is_need_refresh", false);

        if (is_need_refresh) {
            PrefUtils.setPreference(mContext, "is_need_refresh", false);

            spaceList(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The receiver was registered on the host activity at the end of onViewCreated, so
        // unregistering it here ties the registration to the view's lifetime; the platform throws
        // IllegalArgumentException when a receiver that is not registered is unregistered.
        mainActivity.unregisterReceiver(onDownloadComplete);

        super.onDestroyView();
    }

    /**
     * Deletes a space on the server; when the result is "ok" it shows a red toast and reloads the
     * feed from page 1, and otherwise it shows the server's message.
     */
    private void delSpace(String space_id, String member_id) {
        TalterenLog.e("#### 공간 삭제 (delSpace) ####");

        HashMap<String, Object> params = new HashMap<>();
        params.put("space_id", space_id);
        params.put("member_id", member_id);

        TalterenLog.e(params.toString());

        Retrofit_Space
                .getInstance()
                .getService()
                .delSpace(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject jsonObject = response.body();
                            TalterenLog.e(jsonObject.toString());

                            // The body must contain "result" and "message"; a result other than
                            // "ok" is treated as a server refusal and its message is shown.
                            String result = jsonObject.get("result").getAsString();
                            String message = jsonObject.get("message").getAsString();

                            if (result.equals("ok")) {
                                ToastUtil.show(mContext, getString(R.string.toast_contents_deleted), ToastUtil.Type.RED);

                                spaceList(true);
                            } else {
                                ToastUtil.show(mContext, message);
                            }
                        } else {
                            TalterenLog.e(response.code() + "\n" + response.message());
                            ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                    }
                });
    }

    /**
     * Fetches one feed page into spaceList. With is_refresh the page resets to 1 and the adapter
     * data is replaced; without it the page chosen by the caller is appended. Each callback clears
     * isProcessing and stops the refresh spinner.
     */
    private void spaceList(boolean is_refresh) {
        TalterenLog.e("#### 공간 목록 조회 (spaceList) ####");
        // A second call while a request is running is dropped, not queued, so a pull-to-refresh
        // during a load-more has no effect.
        if (isProcessing) {
            return;
        }

        isProcessing = true;
        spaceList = new ArrayList<>();

        if (is_refresh) {
            // Load-more callers have already advanced page, so only a refresh changes it here.
            page = 1;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);

        // member_id is sent only when signed in; signed-out users get the feed without it.
        if (StringUtils.isNotEmpty(my_member_id)) {
            params.put("member_id", my_member_id);
        }

        TalterenLog.e(params.toString());

        Retrofit_Space
                .getInstance()
                .getService()
                .spaceList(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject jsonObject = response.body();
                            TalterenLog.e(jsonObject.toString());

                            String result = jsonObject.get("result").getAsString();
                            String message = jsonObject.get("message").getAsString();

                            if (result.equals("ok")) {
                                // The server's page and total_page replace the local values, which
                                // keeps the pagination check in onPageSelected in step with the
                                // server.
                                page = jsonObject.get("page").getAsInt();
                                totalPage = jsonObject.get("total_page").getAsInt();

                                if (jsonObject.get("data").isJsonArray()) {
                                    JsonArray arrays = jsonObject.get("data").getAsJsonArray();

                                    // When data is not an array, the adapter is left untouched; a
                                    // refresh that returns no items clears the previous ones.
                                    if (arrays.size() > 0) {
                                        // Each array element is parsed with GsonParser.parseSpace;
                                        // elements that are not JSON objects would make
                                        // getAsJsonObject throw before the null check.
                                        for (JsonElement element : arrays) {
                                            JsonObject object = element.getAsJsonObject();

                                            if (object != null) {
                                                Space space = GsonParser.parseSpace(object);

                                                spaceList.add(space);
                                            }
                                        }

                                        // A refresh replaces the adapter contents with this page,
                                        // and a load-more appends it. Example: page 1 with 10
                                        // items, then page 2 with 10 items, gives 20 pages in the
                                        // pager.
                                        if (is_refresh) {
                                            spaceListAdapter.setArrayData(spaceList);
                                        } else {
                                            spaceListAdapter.addArrayData(spaceList);
                                        }
                                    } else if (is_refresh) {
                                        spaceListAdapter.setArrayData(spaceList);
                                    }
                                }
                            } else {
                                ToastUtil.show(mContext, message);
                            }
                        } else {
                            TalterenLog.e(response.code() + "\n" + response.message());
                            ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);

                            // After an HTTP error, a load-more rolls page back so the same page is
                            // requested next time; a refresh leaves page at 1.
                            if (!is_refresh) {
                                page--;
                            }
                        }

                        // The flag and spinner are reset after any HTTP response, including a
                        // non-"ok" result, so a later request is never blocked.
                        isProcessing = false;
                        binding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                        if (!is_refresh) {
                            page--;
                        }
                        isProcessing = false;
                        binding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Toggles the top-fix state of a space on the server and, when the result is "ok", mirrors the
     * toggle in the local Space.
     */
    private void spaceTopFix(Space space, String member_id) {
        TalterenLog.e("#### 공간 상단고정 (spaceTopFix) ####");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("space_id", space.space_id);
        jsonObject.addProperty("member_id", member_id);

        TalterenLog.e(jsonObject.toString());

        Retrofit_Space
                .getInstance()
                .getService()
                .spaceTopFix(jsonObject)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject object = response.body();
                            TalterenLog.e(object.toString());

                            String result = object.get("result").getAsString();
                            String message = object.get("message").getAsString();

                            if (result.equals("ok")) {
                                // "Y" becomes "N", and any other value, including null or empty,
                                // becomes "Y"; only the Space object changes, and the owner menu
                                // reads it the next time it opens.
                                if (StringUtils.isNotEmpty(space.top_fix_yn) && space.top_fix_yn.equals("Y")) {
                                    space.top_fix_yn = "N";
                                } else {
                                    space.top_fix_yn = "Y";
                                }

                                ToastUtil.show(mContext, message, ToastUtil.Type.GREEN);
                            } else {
                                ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                            }
                        } else {
                            TalterenLog.e(response.code() + "\n" + response.message());
                            ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                    }
                });
    }

    /**
     * Toggles the current member's like on a space; the server's reply supplies both the new like
     * state and the total count.
     */
    private void like(Space space) {
        TalterenLog.e("#### 공간 좋아요 등록 및 삭제 (like) ####");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("space_id", space.space_id);
        jsonObject.addProperty("member_id", my_member_id);

        TalterenLog.e(jsonObject.toString());

        // Returns without a request when signed out; the like listener already checks this before
        // calling.
        if (StringUtils.isEmpty(my_member_id)) {
            return;
        }

        Retrofit_Space
                .getInstance()
                .getService()
                .like(jsonObject)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject object = response.body();
                            TalterenLog.e(object.toString());

                            String result = object.get("result").getAsString();
                            String message = object.get("message").getAsString();

                            if (result.equals("ok")) {
                                String isLike = object.get("isLike").getAsString();         /*공간 좋아요 여부*/
                                int totalLike = object.get("totalLike").getAsInt();         /*좋아요 전체 카운트*/

                                // The server's isLike and totalLike are copied into the Space,
                                // with the count stored as a string, and notifyDataSetChanged
                                // redraws the pager so the new values appear.
                                space.like_yn = isLike;
                                space.like_count = String.valueOf(totalLike);

                                spaceListAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.show(mContext, message);
                            }
                        } else {
                            TalterenLog.e(response.code() + "\n" + response.message());
                            ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                        }

                        // Stops the refresh spinner after a like response as well, in case a
                        // pull-to-refresh was showing.
                        binding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                        binding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Loads the first page of members who liked a space and shows them in a bottom sheet, with a
     * follow button on each row.
     */
    private void likeMemberList(final Space space) {
        TalterenLog.e("#### 공간별 좋아요 한 회원 목록 조회 (likeMemberList) ####");

        HashMap<String, Object> params = new HashMap<>();
        params.put("space_id", space.space_id);
        params.put("member_id", my_member_id);
        params.put("page", 1);

        TalterenLog.e(params.toString());

        Retrofit_Space
                .getInstance()
                .getService()
                .likeMemberList(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject jsonObject = response.body();
                            TalterenLog.e(jsonObject.toString());

                            String result = jsonObject.get("result").getAsString();
                            String message = jsonObject.get("message").getAsString();

                            if (result.equals("ok")) {
                                // Clearing first means the sheet never mixes members from an
                                // earlier space into this list.
                                spaceLikeMemberList.clear();

                                int total_count = jsonObject.get("total_count").getAsInt();     /*전체 카운트*/
                                int total_page = jsonObject.get("total_page").getAsInt();       /*총 페이지 수*/

                                if (jsonObject.get("data").isJsonArray()) {
                                    JsonArray arrays = jsonObject.get("data").getAsJsonArray();

                                    if (arrays.size() > 0) {
                                        for (JsonElement element : arrays) {
                                            JsonObject object = element.getAsJsonObject();

                                            SpaceLikeMember spaceLikeMember = new SpaceLikeMember();
                                            // Every row must carry all six fields as non-null
                                            // strings, since getAsString is called on each without
                                            // a check.
                                            spaceLikeMember.is_following = object.get("is_following").getAsString();
                                            spaceLikeMember.member_id = object.get("member_id").getAsString();
                                            spaceLikeMember.member_image_uri = object.get("member_image_uri").getAsString();
                                            spaceLikeMember.member_name = object.get("member_name").getAsString();
                                            spaceLikeMember.space_id = object.get("space_id").getAsString();
                                            spaceLikeMember.unique_name = object.get("unique_name").getAsString();

                                            spaceLikeMemberList.add(spaceLikeMember);
                                        }

                                        spaceLikeMemberAdapter.setArrayData(spaceLikeMemberList);
                                    }
                                }

                                /*좋아요 한 회원 목록 Bottom Dialog*/
                                final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setDismissWithAnimation(true);
                                View bottomSheet = View.inflate(mContext, R.layout.bottom_sheet_dialog_like_member, null);
                                dialog.setContentView(bottomSheet);

                                final TextView tvTotalLikeCount = bottomSheet.findViewById(R.id.tvTotalLikeCount);      /*전체 총합*/
                                final RecyclerView recyclerView = bottomSheet.findViewById(R.id.recyclerView);

                                // total_count comes from the server and is formatted into the
                                // label_total_like_count string.
                                tvTotalLikeCount.setText(getString(R.string.label_total_like_count, String.valueOf(total_count)));

                                recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false));

                                // Follow buttons in this sheet call followClickListener, which
                                // runs friend_update for the member in the button's tag.
                                spaceLikeMemberAdapter.setFollowClickListener(followClickListener);
                                recyclerView.setAdapter(spaceLikeMemberAdapter);
                                recyclerView.scrollToPosition(0);

                                dialog.show();
                            } else {
                                ToastUtil.show(mContext, message);
                            }
                        } else {
                            TalterenLog.e(response.code() + "\n" + response.message());
                            ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                        }

                        binding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                        binding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Sends a content report with type "1", the space id, the chosen reason text and the
     * reporter's id; on "ok" a confirmation popup is shown, otherwise the server's message.
     */
    private void addReport(String space_id, String reason, String my_id) {
        TalterenLog.e("#### 공간 신고하기 (addReport) ####");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "1");
        jsonObject.addProperty("space_id", space_id);
        jsonObject.addProperty("reason", reason);
        jsonObject.addProperty("member_id", my_id);

        TalterenLog.e(jsonObject.toString());

        Retrofit_Space
                .getInstance()
                .getService()
                .addReport(jsonObject)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject object = response.body();
                            TalterenLog.e(object.toString());

                            String result = object.get("result").getAsString();
                            String message = object.get("message").getAsString();

                            if (result.equals("ok")) {
                                // The confirmation popup only acknowledges the report; both of its
                                // callbacks do nothing.
                                Utils.popup_center_ok(mContext, getString(R.string.label_alert_report_ok), new AlertListener() {
                                    @Override
                                    public void yes() {

                                    }

                                    @Override
                                    public void no() {

                                    }
                                });
                            } else {
                                ToastUtil.show(mContext, message);
                            }
                        } else {
                            TalterenLog.e(response.code() + "\n" + response.message());
                            ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                    }
                });


    }

    /**
     * Asks the stitch service for images made from the given panorama URL; on "ok" with a "data"
     * object it reads image0 to image3 and downloads all four with mode 3.
     */
    private void getInsta(final String url) {
        TalterenLog.e("#### 인스타그램용 원본 이미지 다운로드 (getInsta) ####");

        HashMap<String, Object> params = new HashMap<>();
        params.put("url", url);

        TalterenLog.e(params.toString());

        Retrofit_Stitch
                .getInstance()
                .getService()
                .getInsta(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject jsonObject = response.body();
                            TalterenLog.e(jsonObject.toString());

                            String result = jsonObject.get("result").getAsString();
                            String message = jsonObject.get("message").getAsString();

                            if (result.equals("ok")) {
                                JsonObject object = GsonParser.getJsonObject(jsonObject, "data");

                                if (object != null) {
                                    String image0 = GsonParser.getString(object, "image0");
                                    String image1 = GsonParser.getString(object, "image1");
                                    String image2 = GsonParser.getString(object, "image2");
                                    String image3 = GsonParser.getString(object, "image3");

                                    nOriginalDownload = 3;
                                    // All four images are queued in one batch, and only the last
                                    // one's ID is tracked, so a single toast follows the fourth
                                    // download.
                                    requestDownload(image0, image1, image2, image3);
                                }
                            } else {
                                ToastUtil.show(mContext, message);
                            }
                        } else {
                            TalterenLog.e("onResponse : 실패");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                    }
                });


    }

    /**
     * Requests creation of the video for the given URL while a loading dialog is shown; the dialog
     * is dismissed in both callbacks, and an "ok" result calls getYoutube again to fetch the
     * result.
     */
    private void addYoutube(

            final String url) {
        TalterenLog.e("#### 유튜브용 원본 동영상 생성 요청 (addYoutube) ####");

        mainActivity.showDialog(getString(R.string.loading_create_360_video));

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("url", url);

        TalterenLog.e(jsonObject.toString());

        Retrofit_Stitch
                .getInstance()
                .getService()
                .addYoutube(jsonObject)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        mainActivity.dismissDialog();

                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject object = response.body();
                            TalterenLog.e(object.toString());

                            String result = object.get("result").getAsString();
                            String message = object.get("message").getAsString();

                            if (result.equals("ok")) {
                                getYoutube(url);
                            } else {
                                ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                            }
                        } else {
                            TalterenLog.e("onResponse : 실패");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                        mainActivity.dismissDialog();
                    }
                });
    }

    /**
     * Asks for the finished video URL of a panorama. With "ok" and a "data" object it downloads
     * the URL with mode 2; any other result starts creation through addYoutube, whose "ok"
     * response calls this method again. Flow: get fails, add succeeds, get downloads.
     */
    private void getYoutube(final String url) {
        TalterenLog.e("#### 유튜브용 원본 동영상 다운로드 (getYoutube) ####");

        HashMap<String, Object> params = new HashMap<>();
        params.put("url", url);

        TalterenLog.e(params.toString());

        Retrofit_Stitch
                .getInstance()
                .getService()
                .getYoutube(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject jsonObject = response.body();
                            TalterenLog.e(jsonObject.toString());

                            String result = jsonObject.get("result").getAsString();
                            String message = jsonObject.get("message").getAsString();

                            if (result.equals("ok")) {
                                JsonObject object = GsonParser.getJsonObject(jsonObject, "data");

                                if (object != null) {
                                    String video_url = GsonParser.getString(object, "url");

                                    nOriginalDownload = 2;
                                    requestDownload(video_url);
                                }
                            } else {
                                addYoutube(url);
                            }
                        } else {
                            TalterenLog.e("onResponse : 실패");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                    }
                });
    }

    /**
     * Queues one system download for each URL into the public Downloads folder, with a
     * notification shown on completion.
     */
    private void requestDownload(String... uris) {
        for (int i = 0; i < uris.length; i++) {
            String link = uris[i];
            // The file name is the text after the last slash: "a/b/pano.jpg" gives "pano.jpg", and
            // a link with no slash is used whole, because lastIndexOf returns -1.
            String fileName = link.substring(link.lastIndexOf('/') + 1);

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
            request.setTitle(fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setMimeType("*/*")
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            DownloadManager downloadManager = (DownloadManager) mainActivity.getSystemService(Context.DOWNLOAD_SERVICE);

            // Only the last request's ID is stored, which is the one the completion receiver waits
            // for; earlier files in the batch finish without a toast.
            if (i == uris.length - 1) {
                downloadID = downloadManager.enqueue(request);
            } else {
                downloadManager.enqueue(request);
            }
        }
    }

    /**
     * Toggles following of a member through FriendAction and updates the tapped button from the
     * server's isFollowing reply.
     */
    private void friend_update(String member_id, final Button button) {
        TalterenLog.e("팔로우 <> 언팔로우(friend_update)");

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("friend_id", member_id);
        params.put("my_id", my_member_id);

        TalterenLog.e(params.toString());

        FriendAction.friend_update(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    String isFollowing = response.getString("isFollowing");
                    int followerCount = response.getInt("followerCount");
                    int followingCount = response.getInt("followingCount");

                    // "Y" marks the button selected with the following label; any other value
                    // restores the follow state. A missing key throws JSONException, which is
                    // caught, and the button is left as it was.
                    if (isFollowing.equals("Y")) {
                        button.setSelected(true);
                        button.setText(R.string.label_following);
                    } else {
                        button.setSelected(false);
                        button.setText(R.string.label_follow);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Shared by both failure overloads; the alert is shown only while the host activity
            // reports itself available.
            private void error(int statusCode, String errorMessage) {
                if (mainActivity.isActivityAvailable()) {
                    Utils.alert(mContext, String.valueOf(statusCode), errorMessage);
                }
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

            @Override
            public void onFinish() {
            }
        });
    }
}
