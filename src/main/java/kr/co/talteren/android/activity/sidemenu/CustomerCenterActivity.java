/*
 * Runs the customer-center screen, which has two tabs: a paged FAQ list and an inquiry form. The
 * FAQ side keeps page, totalPage, type and searchKeyword as shared state; category buttons,
 * keyword search and end-of-list scrolling all change that state and then call faq_list, which
 * sends it to the server and either replaces or extends the adapter's rows. The inquiry side
 * collects form fields, a spinner-chosen qna_type, an agreement checkbox and up to three gallery
 * images kept per slot, then posts everything through BoardAction.qna_add. Image picking runs
 * through a media permission check, a gallery intent and onActivityResult, which needs fileSel set
 * first so the image lands in the right slot.
 */
package kr.co.talteren.android.activity.sidemenu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.BoardAction;
import kr.co.talteren.android.activity.agree.AgreeSingleActivity;
import kr.co.talteren.android.adapter.FaqAdapter;
import kr.co.talteren.android.adapter.MySpinnerAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityCustomerCenterBinding;
import kr.co.talteren.android.model.Faq;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCenterActivity extends RootActivity {
    private Context mContext;
    private ActivityCustomerCenterBinding binding;
    /**
     * page is the page the server last reported, starting at 1; totalPage stays 0 until a response
     * arrives, so scroll paging cannot start early; type is the FAQ category code sent with each
     * request, where 0 means no category filter and the starting 2 selects category 2 on first
     * load.
     */
    private int page = 1, totalPage = 0, type = 2;
    /**
     * Sent with every FAQ request; picking a category clears it and actionSearch sets it from the
     * search box.
     */
    private String searchKeyword = "";
    /**
     * Replaced at the start of each faq_list call, so it holds only the rows of the page being
     * loaded.
     */
    private ArrayList<Faq> faqList = new ArrayList<>();
    private final FaqAdapter faqAdapter = new FaqAdapter();
    /**
     * Read once from preferences in onCreate; member_id is sent with the inquiry, and each
     * non-empty value is also written into the inquiry content as a labelled line.
     */
    private String nickname, member_id, phone;
    /**
     * Mirrors the agreement checkbox; inquiry() refuses to submit while it is false.
     */
    private boolean agree = false;

    /**
     * Compact copy of slotFiles without the empty slots, rebuilt after each pick and uploaded in
     * order by inquiry().
     */
    private final ArrayList<Bitmap> upfiles = new ArrayList<>();
    /**
     * Picked image for each of the three slots, or null when the slot is empty.
     */
    private final Bitmap[] slotFiles = new Bitmap[3];
    /**
     * True from the start of faq_list until its onFinish callback, so repeated scroll events
     * cannot request another page while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Most recently decoded gallery image; the value is copied into slotFiles right away.
     */
    private Bitmap selectedImage;
    /**
     * Slot index 0, 1 or 2, set by the tapped add-file view before addFile runs and read in
     * onActivityResult when the picker returns.
     */
    private int fileSel;
    /**
     * Request code passed to startActivityForResult; onActivityResult ignores results with any
     * other code.
     */
    private final int FROM_ALBUM = 10;
    /**
     * Stays 0 until the spinner selects a position the switch maps; inquiry() rejects the form
     * while it is 0.
     */
    private int qna_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityCustomerCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A selectedTab extra of 1, or no extra at all, opens the FAQ tab; any other value opens
        // the inquiry tab.
        int selectTab = getIntent().getIntExtra("selectedTab", 1);

        nickname = PrefUtils.getStringPreference(mContext, "nickname");
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        phone = PrefUtils.getStringPreference(mContext, "phone");

        binding.myTopTitle.setTitleName(getString(R.string.label_customer_center));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvShowTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mTitle = getString(R.string.label_terms2_title);
                // Opens the terms page in AgreeSingleActivity, passing the page address and the
                // screen title as extras.
                Intent intent = new Intent(mContext, AgreeSingleActivity.class);
                intent.putExtra("url", "https://www.terms-site.example/agree/agree5");
                intent.putExtra("title", mTitle);
                startActivity(intent);

            }
        });

        // customercenter
        selectTab(selectTab);
        binding.rlTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });

        binding.ivSearchKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSearch();
            }
        });
        binding.etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty, so the clear icon shows only when there
                // is visible text.
                if (editable.toString().trim().length() > 0) {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDelete.setVisibility(View.GONE);
                }
            }
        });
        binding.etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false lets the
                // editor still handle the action in its default way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    actionSearch();
                }
                return false;
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the clear icon; the list
                // and searchKeyword are left as they were.
                binding.etSearchKeyword.getText().clear();
            }
        });

        binding.btnFaq2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the active category clears the filter to type 0, deselects the button
                // and reloads the unfiltered list from page 1.
                if (v.isSelected()) {
                    type = 0;
                    v.setSelected(false);
                    faq_list(true);
                } else {
                    // Choosing a new category drops the keyword, and selectTypeSearch marks only
                    // this button and reloads from page 1.
                    type = 2;
                    searchKeyword = "";
                    selectTypeSearch(type);
                }
            }
        });
        binding.btnFaq3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the category 2 button, here for category 3.
                if (v.isSelected()) {
                    type = 0;
                    v.setSelected(false);
                    faq_list(true);
                } else {
                    type = 3;
                    searchKeyword = "";
                    selectTypeSearch(type);
                }
            }
        });
        binding.btnFaq5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for category 5.
                if (v.isSelected()) {
                    type = 0;
                    v.setSelected(false);
                    faq_list(true);
                } else {
                    type = 5;
                    searchKeyword = "";
                    selectTypeSearch(type);
                }
            }
        });
        binding.btnFaq8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for category 8.
                if (v.isSelected()) {
                    type = 0;
                    v.setSelected(false);
                    faq_list(true);
                } else {

                    type = 8;
                    searchKeyword = "";
                    selectTypeSearch(type);
                }
            }
        });

        // Vertical, non-reversed linear layout for the FAQ rows.
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(mContext, DividerItemDecoration.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                parent.getChildAdapterPosition(view);

                // Every row gets a 4 dp bottom gap, including the last one.
                outRect.bottom = Utils.dpToPx(4.0F);
            }
        });

        binding.recyclerView.setAdapter(faqAdapter);
        binding.recyclerView.scrollToPosition(0);

        // load the next page once the list can no longer scroll down
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) is false once the list is at its bottom; with page 1 and
                // totalPage 3 this requests page 2, and isLoading keeps further scroll events from
                // asking for page 3 before page 2 returns.
                if(!v.canScrollVertically(1) && totalPage > page && !isLoading) {
                    page++;
                    faq_list(false);
                }
            }
        });

        faqAdapter.setOnItemClickListener(new FaqAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Faq item) {
                // Rows work as an accordion: tapping an open row closes it, and tapping a closed
                // row closes the others first and then opens it.
                TextView tvContent = (TextView)view.findViewById(R.id.tvContent);
                ImageView ivArrow = (ImageView)view.findViewById(R.id.ivArrow);
                if (tvContent.getVisibility() == View.VISIBLE) {
                    tvContent.setVisibility(View.GONE);
                    ivArrow.setSelected(false);
                } else {
                    // getChildAt covers only the row views currently attached, so indexes beyond
                    // the child count return null and are skipped.
                    for (int i = 0; i < faqAdapter.getItemCount(); i++) {
                        try {
                            View pre_tab = binding.recyclerView.getChildAt(i);
                            if (pre_tab != null) {
                                pre_tab.findViewById(R.id.tvContent).setVisibility(View.GONE);
                                pre_tab.findViewById(R.id.ivArrow).setSelected(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                    tvContent.setVisibility(View.VISIBLE);
                    ivArrow.setSelected(true);
                }

            }
        });

        // Starts the first load: type is 2 here, so the category 2 button is selected and page 1
        // is fetched.
        selectTypeSearch(type);


        // inquire
        binding.rlTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
            }
        });

        // Spinner entries are the resource array followed by the hint text, added as the last
        // entry.
        String[] custom_center_type = mContext.getResources().getStringArray(R.array.custom_center_type);
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(custom_center_type));
        list.add(getString(R.string.label_consult_type_hint));
        final MySpinnerAdapter areaAdapter = new MySpinnerAdapter(
                this, R.layout.my_simple_spinner_item, list);

        binding.typeSN.setAdapter(areaAdapter);
        // The starting position is the adapter's count, so no mapped case runs, and qna_type stays
        // 0 until the user picks a type.
        binding.typeSN.setSelection(areaAdapter.getCount());
        binding.typeSN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TalterenLog.e("position : " + i);

                // maps the spinner position to the server's qna_type code
                switch (i) {
                    // Each spinner position gets its own server code; for example, position 2
                    // sends qna_type 1. A position outside 0 to 6 leaves qna_type unchanged.
                    case 0:
                        qna_type = 8;
                        break;
                    case 1:
                        qna_type = 9;
                        break;
                    case 2:
                        qna_type = 1;
                        break;
                    case 3:
                        qna_type = 2;
                        break;
                    case 4:
                        qna_type = 4;
                        break;
                    case 5:
                        qna_type = 5;
                        break;
                    case 6:
                        qna_type = 7;
                        break;
                }
                TalterenLog.e("qna_type : " + qna_type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.addFile1IV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The slot index must be set before addFile, because the picker result is stored
                // into slotFiles[fileSel].
                fileSel = 0;
                addFile();
            }
        });

        binding.addFile2IV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fileSel = 1;
                addFile();
            }
        });

        binding.addFile3IV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fileSel = 2;
                addFile();
            }
        });

        binding.cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agree = isChecked;
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inquiry();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Searches across all categories: type 0 and the keyword are set, and every category button is
     * deselected before the request.
     */
    private void actionSearch() {
        TalterenLog.e("actionSearch");
        type = 0;
        searchKeyword = binding.etSearchKeyword.getText().toString().trim();

        binding.btnFaq2.setSelected(false);
        binding.btnFaq3.setSelected(false);
        binding.btnFaq5.setSelected(false);
        binding.btnFaq8.setSelected(false);

        if (StringUtils.isNotEmpty(searchKeyword)) {
            Utils.hideKeyboard(CustomerCenterActivity.this);
            faq_list(true);
        } else {
            // An empty keyword sends no request and keeps the current rows on screen, although
            // type and searchKeyword have already been updated.
            ToastUtil.show(mContext, getString(R.string.label_hint_search2));
        }
    }

    /**
     * 1 selects the FAQ tab and shows its section; any other value selects the inquiry tab; only
     * one section is visible at a time.
     */
    private void selectTab(int i) {
        if (i == 1) {
            binding.rlTab1.setSelected(true);
            binding.rlTab2.setSelected(false);

            binding.faqSection.setVisibility(View.VISIBLE);
            binding.inquirySection.setVisibility(View.GONE);
        } else {
            binding.rlTab1.setSelected(false);
            binding.rlTab2.setSelected(true);

            binding.faqSection.setVisibility(View.GONE);
            binding.inquirySection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A refresh resets paging to page 1 and replaces the adapter rows, while a non-refresh appends
     * rows for the page already set by the caller; the server's page and totalPage then overwrite
     * the local values.
     */
    private void faq_list(boolean isRefresh) {

        TalterenLog.e("#### 자주묻는 질문 (faq_list) ####");

        faqList = new ArrayList<>();
        isLoading = true;
        if(isRefresh) {
            page = 1;
            totalPage = 0;
        }

        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("type", type);
        params.put("searchKeyword", searchKeyword);
        TalterenLog.e(params.toString());

        BoardAction.faq_list(params, new JsonHttpResponseHandler() {
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // The response gives page as a string, which is parsed, and totalPage as an
                    // int; these values drive the scroll check in onCreate.
                    page = Integer.parseInt(response.getString("page"));
                    totalPage = response.getInt("totalPage");
                    JSONArray list = response.getJSONArray("list");
                    TalterenLog.e("list size : " + list.length());

                    if(list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            // Each list element wraps its fields in a Board object, and id,
                            // subject and content are read from it.
                            JSONObject board = ((JSONObject) list.get(i)).getJSONObject("Board");

                            Faq faq = new Faq();
                            faq.setId(board.getString("id"));
                            faq.setTitle(board.getString("subject"));
                            faq.setContent(board.getString("content"));
                            // seq is the row's index within this page, so it starts again at 0 for
                            // each appended page.
                            faq.setSeq(i);
                            faqList.add(faq);
                        }
                        // The adapter is updated only after the whole page has been parsed, so a
                        // JSONException partway through shows none of that page's rows.
                        if(isRefresh)
                            faqAdapter.setArrayData(faqList);
                        else
                            faqAdapter.addArrayData(faqList);
                    } else {
                        // An empty refresh clears the list, such as a search with no hits, while
                        // an empty appended page leaves the rows already shown.
                        if(isRefresh)
                            faqAdapter.clearArrayData();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so paging is released even when a request
                // fails.
                isLoading = false;
            }

            private void error(int statusCode, String msg) {
                // No alert is shown if the activity is already closing, which keeps the alert from
                // attaching to a window that is being torn down.
                if (!isFinishing())
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
            }
        });
    }

    /**
     * Only codes 2, 3, 5 and 8 have buttons; each marks its own button, clears the other three and
     * reloads from page 1, and any other code does nothing and sends no request.
     */
    private void selectTypeSearch(int type) {
        switch (type) {
            case 2:
                binding.btnFaq2.setSelected(true);
                binding.btnFaq3.setSelected(false);
                binding.btnFaq5.setSelected(false);
                binding.btnFaq8.setSelected(false);
                faq_list(true);
                break;
            case 3:
                binding.btnFaq2.setSelected(false);
                binding.btnFaq3.setSelected(true);
                binding.btnFaq5.setSelected(false);
                binding.btnFaq8.setSelected(false);
                faq_list(true);
                break;
            case 5:
                binding.btnFaq2.setSelected(false);
                binding.btnFaq3.setSelected(false);
                binding.btnFaq5.setSelected(true);
                binding.btnFaq8.setSelected(false);
                faq_list(true);
                break;
            case 8:
                binding.btnFaq2.setSelected(false);
                binding.btnFaq3.setSelected(false);
                binding.btnFaq5.setSelected(false);
                binding.btnFaq8.setSelected(true);
                faq_list(true);
                break;
            default:
                break;
        }
    }

    private void inquiry() {
        // The checks run in form order and stop at the first failure, which shows a toast and, for
        // text fields, moves focus there: name, email present, email valid, title, content, type,
        // then agreement.
        if (StringUtils.isEmpty(binding.nameET.getText().toString().trim())) {
            ToastUtil.show(mContext, getString(R.string.label_hint_name));
            binding.nameET.requestFocus();
            return;
        }

        if (StringUtils.isEmpty(binding.emailET.getText().toString().trim())) {
            ToastUtil.show(mContext, getString(R.string.plz_input_email));
            binding.emailET.requestFocus();
            return;
        }

        if (!Utils.isValidEmail(binding.emailET.getText().toString().trim())) {
            ToastUtil.show(mContext, getString(R.string.plz_check_email));
            binding.emailET.requestFocus();
            return;
        }

        if (StringUtils.isEmpty(binding.titleET.getText().toString().trim())) {
            ToastUtil.show(mContext, getString(R.string.label_hint_title));
            binding.titleET.requestFocus();
            return;
        }

        if (StringUtils.isEmpty(binding.contentET.getText().toString().trim())) {
            ToastUtil.show(mContext, getString(R.string.plz_input_content));
            binding.contentET.requestFocus();
            return;
        }

        if (qna_type == 0) {
            ToastUtil.show(mContext, getString(R.string.label_consult_type_hint));
            return;
        }

        if (!agree) {
            ToastUtil.show(mContext, getString(R.string.plz_agree_check));
            return;
        }

        // Builds a header placed before the user's text: one line each for nickname, member id and
        // phone when set, then the Android release and a blank line. With only a nickname and a
        // phone, the content is two lines, the release line, an empty line, then the message.
        String addContent = "";
        if (StringUtils.isNotEmpty(nickname))
            addContent += "닉네임 : " + nickname + "\r\n";
        if (StringUtils.isNotEmpty(member_id))
            addContent += "회원 아이디 : " + member_id + "\r\n";
        if (StringUtils.isNotEmpty(phone))
            addContent += "전화번호 : " + phone + "\r\n";
        addContent += "안드로이드 버전 : " + Build.VERSION.RELEASE + "\r\n\r\n";

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("name", binding.nameET.getText().toString().trim());
        params.put("email", binding.emailET.getText().toString().trim());
        params.put("qna_type", qna_type);
        params.put("subject", binding.titleET.getText().toString().trim());
        params.put("content", addContent + binding.contentET.getText().toString().trim());

        // Images go out as multipart parts named upfiles[0], upfiles[1] and so on, following the
        // compacted order of upfiles.
        for (int i = 0; i < upfiles.size(); i++) {
            params.put("upfiles[" + i + "]", new ByteArrayInputStream(Utils.getByteArray(upfiles.get(i))));
        }

        BoardAction.qna_add(params, new JsonHttpResponseHandler() {
            public void onStart() {
                // The loading dialog shows before the request starts, and onFinish closes it
                // whatever the outcome.
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // Only a result of "ok" shows the server message and closes the screen; any
                    // other result leaves the form open with no message.
                    if (response.getString("result").equals("ok")) {
                        ToastUtil.show(mContext, response.getString("message"), ToastUtil.Type.GREEN);

                        finish();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            private void error(int statusCode, String msg) {
                if (!isFinishing())
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
            }
        });
    }

    private void addFile() {
        int SDK_INT = Build.VERSION.SDK_INT;
        String[] permissions;

        // Android 13 (TIRAMISU) and newer ask for image-media read access; older versions ask for
        // the external-storage permissions.
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        else
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                imageFromGallery();
            }

            // A denial does nothing here; TedPermission itself shows the denied message set below.
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };

        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getString(R.string.need_permission_media))
                .setPermissions(permissions)
                .check();

    }

    private void imageFromGallery() {
        // The picker lists images from shared external storage and returns a content URI for the
        // chosen one.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, FROM_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK for FROM_ALBUM is ignored, so cancelling the picker leaves the
        // slots unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == FROM_ALBUM) {
            if (data != null && data.getData() != null) {

                Uri uri = data.getData();

                // The content URI is turned into a file path through the DATA column, and the
                // image is then decoded from that path by Utils.getImage, which is passed 500.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = mContext.getContentResolver().query(uri, filePath,
                        null, null, null);
                // If the query returns no row, the cursor is closed and nothing is stored.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return;
                }
                int columnIndex = cursor.getColumnIndex(filePath[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();

                selectedImage = Utils.getImage(mContext.getContentResolver(), picturePath, 500);
                // Each slot keeps its own image and the list is rebuilt in slot order without the
                // empty slots, so images always upload as upfiles[0], upfiles[1], … with no gaps.
                // Picking a slot again replaces its earlier image.
                if (fileSel == 0) {
                    binding.addFile1IV.setImageBitmap(selectedImage);
                } else if (fileSel == 1) {
                    binding.addFile2IV.setImageBitmap(selectedImage);
                } else if (fileSel == 2) {
                    binding.addFile3IV.setImageBitmap(selectedImage);
                }
                // With slots 0 and 2 filled and slot 1 empty, upfiles becomes [slot 0 image, slot
                // 2 image], sent as upfiles[0] and upfiles[1].
                slotFiles[fileSel] = selectedImage;
                upfiles.clear();
                for (Bitmap slotFile : slotFiles) {
                    if (slotFile != null)
                        upfiles.add(slotFile);
                }
            }
        }
    }
}
