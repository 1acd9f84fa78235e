/*
 * Shows the paged comment list for one space and lets the user post comments or replies, like,
 * report and delete them. onCreate reads the member from preferences and the Space from the
 * launching intent, wires the views and the adapter's click listeners, then loads page 1 through
 * commentList(true). Scrolling to the bottom requests the next page and appends it, while
 * pull-to-refresh, a posted comment and a confirmed delete reset page to 1 and reload from
 * scratch. listRequestSeq lets list callbacks drop responses that a newer refresh has superseded.
 * Reply state (isReplyMode, target_comment_id) is set by the reply listener and cleared by
 * initReplyMode.
 */
package kr.co.talteren.android.activity.tab1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.adapter.ReportItemListAdapter;
import kr.co.talteren.android.adapter.SpaceCommentAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivitySpaceCommentBinding;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.model.SpaceComment;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpaceCommentActivity extends RootActivity {
    private Context mContext;
    private ActivitySpaceCommentBinding binding;
    /**
     * Read from preferences in onCreate; an empty value is treated as logged out, so
     * likeClickListener sends the user to LoginActivity instead of calling the server.
     */
    private String member_id;
    private String member_image_uri;

    /**
     * Kept so commentList can put the updated Space back into it and hand it to setResult.
     */
    private Intent intent;

    /**
     * Taken from the "space" extra; the extra must be present because onCreate reads
     * space.space_id right away.
     */
    Space space;
    String space_id;

    /**
     * Reply mode is on only between a reply click and the next initReplyMode call; tvAdd posts a
     * reply only while this is true and target_comment_id is set.
     */
    private boolean isReplyMode = false;
    private String target_comment_id; // 대댓글 대상 댓글 id

    /**
     * One-based page number; the scroll listener raises it, and a successful list response
     * overwrites it with the server's "page" value.
     */
    private int page = 1;
    /**
     * Compared with page by the scroll listener; while it is not greater than page, no further
     * page is requested.
     */
    private int totalPage = 0;
    private int totalCount = 0;
    /**
     * Generation counter for list requests, raised only when a refresh starts. Each callback keeps
     * the value it started with and returns early if it no longer matches. Example: refresh A
     * starts with seq 1, refresh B raises it to 2, and A's late response sees 1 != 2 and is
     * dropped.
     */
    private int listRequestSeq = 0;

    /**
     * Holds every comment loaded so far across pages; a refresh clears it, and after each page the
     * whole list is passed to the adapter again.
     */
    private final ArrayList<SpaceComment> adapterData = new ArrayList<>();
    private final SpaceCommentAdapter adapter = new SpaceCommentAdapter();
    /**
     * A single adapter reused by every report sheet; its item click listener is replaced each time
     * a sheet opens, so it always reports the comment that was tapped last.
     */
    private final ReportItemListAdapter reportItemListAdapter = new ReportItemListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivitySpaceCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        member_image_uri = PrefUtils.getStringPreference(mContext, "member_image_uri");

        intent = getIntent();
        space = (Space) intent.getSerializableExtra("space");
        // Cached so the request bodies can use it without going through space.
        space_id = space.space_id;

        binding.myTopTitle.setTitleName(getString(R.string.label_comments));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.swipeRefresh.setColorSchemeResources(R.color.primary);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page is reset before commentList(true), which clears the list and bumps
                // listRequestSeq, so the reload starts again from page 1.
                binding.swipeRefresh.setRefreshing(true);
                page = 1;
                commentList(true);
            }
        });

        GlideManager.load_fallback(mContext, member_image_uri, binding.ivMember, R.drawable.ic_img_profile_s);

        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so input of only whitespace keeps the add button hidden;
                // INVISIBLE keeps its layout space so the row does not shift.
                if (s.toString().trim().length() > 0) {
                    binding.tvAdd.setVisibility(View.VISIBLE);
                } else {
                    binding.tvAdd.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.ivCancelReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initReplyMode();
            }
        });

        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the request goes out; the input is cleared only after
                // the server answers with result "ok".
                Utils.hideKeyboard(SpaceCommentActivity.this);
                // A reply needs both the mode flag and a target id; otherwise a top-level comment
                // is posted with no parent_id.
                if (isReplyMode && target_comment_id != null) {
                    addComment(target_comment_id);
                } else {
                    addComment(null);
                }
            }
        });

        // 리스너 등록
        adapter.setLikeClickListener(likeClickListener);
        // Each listener expects the clicked view's tag to hold its SpaceComment and ignores a
        // click whose tag is null.
        adapter.setCommentReportListener(commentReportListener);
        adapter.setCommentDeleteListener(commentDeleteListener);
        adapter.setCommentReplyListener(commentReplyListener);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.scrollToPosition(0);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                TalterenLog.e("canScrollVertically : " + recyclerView.canScrollVertically(1));
                TalterenLog.e("newState : " + newState);

                // 목록 끝에서 스크롤이 멈추면 다음 페이지 조회
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with page 1 and totalPage 3, page becomes 2 and commentList(false)
                    // appends it without clearing; at page 3 no more requests go out.
                    if (totalPage > page) {
                        page++;
                        commentList(false);
                    }
                }
            }
        });

        // api 호출
        commentList(true);
    } // end onCreate

    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SpaceComment spaceComment = (SpaceComment) v.getTag();
            if (spaceComment == null) return;
            // Only a logged-in member can like; otherwise LoginActivity opens with tabIdx 1 and
            // nothing is sent.
            if (StringUtils.isNotEmpty(member_id)) {
                likeComment(spaceComment, member_id, v);
            } else {
                // 로그인 페이지로
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    }; // end likeClickListener


    private final View.OnClickListener commentReportListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SpaceComment spaceComment = (SpaceComment) v.getTag();
            if (spaceComment == null) return;

            BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.setDismissWithAnimation(true);
            View view = View.inflate(mContext, R.layout.bottom_sheet_dialog_report, null);
            bottomDialog.setContentView(view);

            // The behavior is taken from the parent of the inflated view, which is where the
            // dialog puts its content, and is expanded so the whole reason list shows at once.
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(reportItemListAdapter);
            recyclerView.scrollToPosition(0);

            // The reasons come from a string array resource, and the chosen string itself is sent
            // to the server as the report reason.
            String[] data = mContext.getResources().getStringArray(R.array.report_item_list);
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(data));
            reportItemListAdapter.setArrayData(arrayList);
            reportItemListAdapter.setOnItemClickListener(new ReportItemListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int reportPos, String report) {
                    // A yes/no popup confirms the reason; only yes dismisses the sheet and sends
                    // the report, and no leaves the sheet open for another choice.
                    Utils.popup_center_yesno_title(mContext, report, getString(R.string.label_alert_msg2), new AlertListener() {
                        @Override
                        public void yes() {
                            bottomDialog.dismiss();
                            // The comment's own space_id is sent rather than the activity's field.
                            addReport(spaceComment.space_id, spaceComment.comment_id, report, member_id);
                        }

                        @Override
                        public void no() {

                        }
                    });
                }
            });

            bottomDialog.show();

        }
    }; // end commentReportListener

    private final View.OnClickListener commentDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SpaceComment spaceComment = (SpaceComment) v.getTag();
            if (spaceComment == null) return;
            // Deletion happens only after the user confirms in the popup.
            Utils.popup_center_delete(mContext, getString(R.string.label_alert_msg1), new AlertListener() {
                @Override
                public void yes() {
                    delComment(spaceComment.comment_id);
                }

                @Override
                public void no() {

                }
            });
        }
    };

    private final View.OnClickListener commentReplyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SpaceComment spaceComment = (SpaceComment) v.getTag();
            if (spaceComment == null) return;
            // Entering reply mode stores the target id that tvAdd later passes to addComment as
            // parent_id.
            isReplyMode = true;
            target_comment_id = spaceComment.comment_id;
            binding.layoutReplyMode.setVisibility(View.VISIBLE);
            // addComment sends contents through escapeJava, so the preview reverses that with
            // unescapeJava before showing it.
            binding.tvTargetReply.setText(StringEscapeUtils.unescapeJava(spaceComment.contents));
            binding.tvTargetMember.setText(getString(R.string.label_replying_to, spaceComment.member_name));
            Utils.showKeyboard(mContext, binding.etComment);
        }
    };

    private void addReport(String space_id, String comment_id, String reason, String member_id) {
        TalterenLog.e("#### 공간 신고하기 (addReport) ####");
        JsonObject body = new JsonObject();
        // Besides the fixed type value, the body carries the comment's space and comment ids, the
        // chosen reason text and the reporting member.
        body.addProperty("type", "3");
        body.addProperty("space_id", space_id);
        body.addProperty("comment_id", comment_id);
        body.addProperty("reason", reason);
        body.addProperty("member_id", member_id);
        TalterenLog.e(body.toString());
        Retrofit_Space.getInstance().getService().addReport(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // 정상적으로 통신이 성공된 경우
                    TalterenLog.e("onResponse : 성공");
                    JsonObject jsonRoot = response.body();
                    TalterenLog.e(jsonRoot.toString());
                    // The body must hold "result" and "message"; "ok" shows a confirmation popup
                    // whose buttons do nothing, and any other result shows the server's message as
                    // a toast.
                    String result = jsonRoot.get("result").getAsString();
                    String message = jsonRoot.get("message").getAsString();
                    if (result.equals("ok")) {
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
                    // 통신이 실패한 경우(응답코드 3xx, 4xx 등)
                    TalterenLog.e(response.code() + "\n" + response.message());
                    // A non-2xx response shows the HTTP code and message in a red toast; a
                    // transport failure below shows the network-check string instead.
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // 통신실패(실패,오류)
                TalterenLog.e("onFailure : " + t.getMessage());
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });
    } // end addReport()

    private void commentList(boolean isRefresh) {
        TalterenLog.e("#### 공간 댓글 목록 조회 (commentList) ####");
        // A refresh clears both the local list and the adapter before the request, so the list
        // stays empty until page 1 arrives.
        if (isRefresh) {
            listRequestSeq++;
            adapterData.clear();
            adapter.clearArrayData();
        }
        // The counter is captured here, after any bump, so this request is tied to the current
        // generation.
        final int seq = listRequestSeq;

        HashMap<String, Object> body = new HashMap<>();
        body.put("space_id", space_id);
        body.put("member_id", member_id);
        body.put("page", page);
        TalterenLog.e(body.toString());
        Retrofit_Space.getInstance().getService().commentList(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // Stale responses are dropped before any field or view is touched, including the
                // refresh spinner, which the newer request will stop.
                if (seq != listRequestSeq) return;
                if (response.isSuccessful()) {
                    // 정상적으로 통신이 성공된 경우
                    TalterenLog.e("onResponse : 성공");
                    JsonObject jsonRoot = response.body();
                    TalterenLog.e(jsonRoot.toString());
                    String result = jsonRoot.get("result").getAsString();
                    String message = jsonRoot.get("message").getAsString();
                    if (result.equals("ok")) {

                        // The server's page, page count and total replace the local values, so the
                        // scroll listener always compares against the latest totals.
                        page = jsonRoot.get("page").getAsInt();
                        totalPage = jsonRoot.get("total_page").getAsInt();
                        totalCount = jsonRoot.get("total_count").getAsInt();

                        // The new total is written into the Space and returned as the activity
                        // result, so a caller that started this screen for a result gets the
                        // updated comment count.
                        space.comment_count = String.valueOf(totalCount);
                        intent.putExtra("space", space);
                        setResult(RESULT_OK, intent);

                        // A non-array or empty "data" leaves the adapter untouched; on a refresh
                        // that means the already cleared, empty list stays shown.
                        if (jsonRoot.get("data").isJsonArray()) {
                            JsonArray jsonArray = jsonRoot.get("data").getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                for (JsonElement element : jsonArray) {
                                    JsonObject jItem = element.getAsJsonObject();
                                    SpaceComment item = new SpaceComment();
                                    // Each field is read with get(...).getAsString(), so the
                                    // response must carry every field listed here for each
                                    // comment.
                                    item.comment_id = jItem.get("comment_id").getAsString();
                                    item.contents = jItem.get("contents").getAsString();
                                    item.created = jItem.get("created").getAsString();
                                    item.like_count = jItem.get("like_count").getAsString();
                                    item.like_yn = jItem.get("like_yn").getAsString();
                                    item.member_id = jItem.get("member_id").getAsString();
                                    item.member_image_uri = jItem.get("member_image_uri").getAsString();
                                    item.member_name = jItem.get("member_name").getAsString();
                                    item.parent_id = jItem.get("parent_id").getAsString();

                                    // 대댓글 표시
                                    TalterenLog.e(jItem.get("replyList") != null ? "not null" : "null");
                                    // replyList is optional: when it is missing, not an array or
                                    // empty, item.replyList is left unset; otherwise the replies
                                    // are parsed with the same fields plus space_id, unique_name
                                    // and updated.
                                    if (jItem.get("replyList") != null) {
                                        if (jItem.get("replyList").isJsonArray()) {
                                            JsonArray array_reply = jItem.get("replyList").getAsJsonArray();
                                            if (array_reply.size() > 0) {
                                                TalterenLog.e("array_reply.size() : " + array_reply.size());
                                                ArrayList<SpaceComment> arrData = new ArrayList<>();
                                                for (JsonElement reply : array_reply) {
                                                    JsonObject jItem_Reply = reply.getAsJsonObject();
                                                    SpaceComment item_Reply = new SpaceComment();
                                                    item_Reply.comment_id = jItem_Reply.get("comment_id").getAsString();
                                                    item_Reply.contents = jItem_Reply.get("contents").getAsString();
                                                    item_Reply.created = jItem_Reply.get("created").getAsString();
                                                    item_Reply.like_count = jItem_Reply.get("like_count").getAsString();
                                                    item_Reply.like_yn = jItem_Reply.get("like_yn").getAsString();
                                                    item_Reply.member_id = jItem_Reply.get("member_id").getAsString();
                                                    item_Reply.member_image_uri = jItem_Reply.get("member_image_uri").getAsString();
                                                    item_Reply.member_name = jItem_Reply.get("member_name").getAsString();
                                                    item_Reply.parent_id = jItem_Reply.get("parent_id").getAsString();
                                                    item_Reply.space_id = jItem_Reply.get("space_id").getAsString();
                                                    item_Reply.unique_name = jItem_Reply.get("unique_name").getAsString();
                                                    item_Reply.updated = jItem_Reply.get("updated").getAsString();

                                                    arrData.add(item_Reply);

                                                }
                                                item.replyList = arrData;
                                            } // end replyList
                                        }
                                    }

                                    // These three fields are read after the reply block, but they
                                    // still belong to the parent comment, not to a reply.
                                    item.space_id = jItem.get("space_id").getAsString();
                                    item.unique_name = jItem.get("unique_name").getAsString();
                                    item.updated = jItem.get("updated").getAsString();
                                    adapterData.add(item);
                                } // end for

                                // The whole accumulated list is handed over on every page, so the
                                // adapter sees earlier pages plus the new one.
                                adapter.setArrayData(adapterData);
                            }
                        }

                    } else {
                        ToastUtil.show(mContext, message);
                    }

                } else {
                    // 통신이 실패한 경우(응답코드 3xx, 4xx 등)
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);

                }

                // The spinner is stopped after both ok and error responses; only a stale response
                // returns before this point.
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // 통신실패(실패,오류)
                TalterenLog.e("onFailure : " + t.getMessage());
                // The log line runs for every failure, but the spinner is left alone when a newer
                // refresh owns it.
                if (seq != listRequestSeq) return;
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    } // end commentList()

    private void addComment(String parent_id) {
        TalterenLog.e("#### 공간 댓글 등록 (addComment) ####");
        // The trimmed text is sent; tvAdd is only visible when this trimmed text is non-empty.
        String content = binding.etComment.getText().toString().trim();
        JsonObject body = new JsonObject();
        body.addProperty("space_id", space_id);
        body.addProperty("member_id", member_id);
        // parent_id is sent only for replies; top-level comments omit the key entirely.
        if (parent_id != null) {
            body.addProperty("parent_id", parent_id);
        }
        // Contents are escaped with escapeJava before sending; the reply preview undoes this with
        // unescapeJava.
        body.addProperty("contents", StringEscapeUtils.escapeJava(content));
        TalterenLog.e(body.toString());
        Retrofit_Space.getInstance().getService().addComment(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // 정상적으로 통신이 성공된 경우
                    TalterenLog.e("onResponse : 성공");
                    JsonObject jsonRoot = response.body();
                    TalterenLog.e(jsonRoot.toString());
                    String result = jsonRoot.get("result").getAsString();
                    String message = jsonRoot.get("message").getAsString();
                    if (result.equals("ok")) {
                        // On success the input is cleared and the list reloads from page 1, so the
                        // new comment appears in server order.
                        binding.etComment.getText().clear();
                        page = 1;
                        commentList(true); // 댓글 리스트
                    } else {
                        ToastUtil.show(mContext, message);
                    }

                } else {
                    // 통신이 실패한 경우(응답코드 3xx, 4xx 등)
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }

                // Reply mode ends after every response, successful or not, so a failed reply has
                // to be started again from the reply button.
                initReplyMode();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // 통신실패(실패,오류)
                TalterenLog.e("onFailure : " + t.getMessage());

                // A transport failure also leaves reply mode without any toast; the typed text
                // stays in the input.
                initReplyMode();
            }
        });
    } // end addComment()

    private void delComment(String comment_id) {
        TalterenLog.e("#### 공간 댓글 삭제 (delComment) ####");
        // The body carries only the comment and space ids; no member id is sent.
        HashMap<String, Object> body = new HashMap<>();
        body.put("comment_id", comment_id);
        body.put("space_id", space_id);
        TalterenLog.e(body.toString());
        Retrofit_Space.getInstance().getService().delComment(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // 정상적으로 통신이 성공된 경우
                    TalterenLog.e("onResponse : 성공");
                    JsonObject jsonRoot = response.body();
                    TalterenLog.e(jsonRoot.toString());
                    String result = jsonRoot.get("result").getAsString();
                    String message = jsonRoot.get("message").getAsString();
                    if (result.equals("ok")) {
                        // The input box is cleared right away on success, even before the popup is
                        // answered.
                        binding.etComment.getText().clear();

                        // The list reloads only when the user taps yes on the success popup; until
                        // then the deleted comment stays visible.
                        Utils.popup_center_ok(mContext, getString(R.string.label_delete_reply), new AlertListener() {
                            @Override
                            public void yes() {
                                page = 1;
                                commentList(true); // 댓글 리스트
                            }

                            @Override
                            public void no() {

                            }
                        });
                    } else {
                        ToastUtil.show(mContext, message);
                    }

                } else {
                    // 통신이 실패한 경우(응답코드 3xx, 4xx 등)
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // 통신실패(실패,오류)
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });

    } // end delComment()

    private void likeComment(SpaceComment spaceComment, String member_id, View view) {
        TalterenLog.e("#### 공간 좋아요 등록 및 삭제 (like) ####");
        JsonObject body = new JsonObject();
        // The server decides the new state and returns it as "isLike" and "totalLike"; the request
        // itself carries only the ids.
        body.addProperty("comment_id", spaceComment.comment_id);
        body.addProperty("space_id", spaceComment.space_id);
        body.addProperty("member_id", member_id);
        TalterenLog.e(body.toString());
        Retrofit_Space.getInstance().getService().likeComment(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // 정상적으로 통신이 성공된 경우
                    TalterenLog.e("onResponse : 성공");
                    JsonObject jsonRoot = response.body();
                    TalterenLog.e(jsonRoot.toString());
                    String result = jsonRoot.get("result").getAsString();
                    String message = jsonRoot.get("message").getAsString();
                    if (result.equals("ok")) {
                        String isLike = jsonRoot.get("isLike").getAsString();
                        int totalLike = jsonRoot.get("totalLike").getAsInt();

                        // The SpaceComment taken from the tag is updated in place, and
                        // notifyDataSetChanged redraws the list from the adapter's data.
                        spaceComment.like_yn = isLike;
                        spaceComment.like_count = String.valueOf(totalLike);

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtil.show(mContext, message);
                    }

                } else {
                    // 통신이 실패한 경우(응답코드 3xx, 4xx 등)
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }

                // The refresh spinner is stopped here too, after both responses and failures.
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // 통신실패(실패,오류)
                TalterenLog.e("onFailure : " + t.getMessage());
                binding.swipeRefresh.setRefreshing(false);
            }
        }); // end like
    } // end likeComment()

    /**
     * Clears reply state and hides the reply bar and keyboard; it runs from the cancel button and
     * after each addComment response.
     */
    private void initReplyMode() {
        isReplyMode = false;
        target_comment_id = null;
        binding.layoutReplyMode.setVisibility(View.GONE);
        binding.tvTargetReply.setText("");
        binding.tvTargetMember.setText("");
        Utils.hideKeyboard(SpaceCommentActivity.this);

    }
}
