/*
 * Lets the user pick a limited number of images from two sources: photos on the device, grouped by
 * album, and wallpaper templates fetched page by page from a server. The picks are returned to the
 * calling screen. Both grids share one selection list, so picks from either tab count against the
 * same limit and are matched by type and id. Device photos load only after media permission is
 * granted; the gallery tab checks the permission again when tapped and on return from the app
 * settings screen. Template categories are fetched once at creation, and each category tap or tab
 * switch reloads templates from page one.
 */
package kr.co.talteren.android.components.gallery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.adapter.CustomGallerySpinnerAdapter;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityCustomGalleryBinding;
import kr.co.talteren.android.model.Category;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the selection, paging and category state for both tabs; all of it is touched only from UI
 * callbacks and Retrofit callbacks.
 */
public class CustomGalleryActivity extends RootActivity {

    // 컨텐츠 유형
    public static final int TYPE_GALLERY = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_TEMPLATE = 2;

    // 선택 최대 개수
    public final static int SELECT_COUNT_ONE = 1;
    /**
     * Also the fallback for MAX_COUNT when the launching intent carries no "select_count" extra.
     */
    public final static int SELECT_COUNT_SIX = 6;

    private Context mContext;
    private ActivityCustomGalleryBinding binding;

    /**
     * Request code for the system app-details screen; onActivityResult matches it to re-check
     * permissions after the user returns.
     */
    final int REQUEST_SETTINGS = 100;

    int TYPE = TYPE_GALLERY;        // 컨텐츠 선택 유형
    final int TEMPLATE_TYPE_COLOR = 0;
    final int TEMPLATE_TYPE_PHOTO = 1;
    final int TEMPLATE_TYPE_SIGHT = 2;
    int TEMPLATE_TYPE = 0;

    // 최대 선택 가능 개수
    private int MAX_COUNT = 6;

    // 앨범
    private ArrayList<Bucket> bucketList = new ArrayList<Bucket>();
    /**
     * Empty or "0" means "all photos"; any other value is an album id passed to GalleryManager.
     */
    private String select_bucket_id = "";

    private GalleryManager mGalleryManager;
    private ArrayList<CustomGallery> galleryList = new ArrayList<CustomGallery>();
    /**
     * One adapter instance lives for the whole screen; album changes swap its data through
     * setArrayData instead of creating a new adapter.
     */
    private final CustomGalleryAdapter galleryAdapter = new CustomGalleryAdapter();

    private final CustomGalleryAdapter templateAdapter = new CustomGalleryAdapter();

    /**
     * Shared by both adapters, so a photo and a template picked on different tabs both count
     * toward MAX_COUNT. Entries are identified by type plus id, not by object identity.
     */
    private final ArrayList<CustomGallery> selectItemList = new ArrayList<CustomGallery>();

    /* 템플릿 카테고리 */
    private final ArrayList<Category> categoryList = new ArrayList<Category>();
    /**
     * Set to the first category when categories arrive, and replaced on each category tap; sent as
     * "category_id" in every wallpaper request.
     */
    private String select_category_id = "";

    /* 페이징 */
    private int page = 1;
    /**
     * Stays 0 until the first wallpaper response, so the scroll listener cannot request a second
     * page before then.
     */
    private int total_page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = CustomGalleryActivity.this;

        binding = ActivityCustomGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 선택 가능 개수
        MAX_COUNT = getIntent().getIntExtra("select_count", SELECT_COUNT_SIX);

        // The left button closes the screen without setting a result, so the caller gets the
        // default cancelled result.
        binding.myTopTitle.setTitleName(getString(R.string.title_select_image));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomGalleryActivity.this.finish();
            }
        });

        // 탭
        binding.rlTab1.setSelected(true);
        binding.rlTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlTab1.setSelected(true);
                binding.rlTab2.setSelected(false);
                binding.layoutTab1Parent.setVisibility(View.VISIBLE);
                binding.layoutTab2Parent.setVisibility(View.GONE);

                // The shared selection list is handed to the adapter again on each switch, so
                // cells selected on the other tab are reflected here.
                galleryAdapter.setSelectItemList(selectItemList);
                // Only checks the permission here, with no prompt; the prompt is shown once, from
                // initPermission at creation.
                isGrantPermission();
            }
        });
        binding.rlTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(true);
                binding.layoutTab1Parent.setVisibility(View.GONE);
                binding.layoutTab2Parent.setVisibility(View.VISIBLE);

                templateAdapter.setSelectItemList(selectItemList);
                // A refresh resets page to 1 and replaces the template grid for the current
                // category.
                wallpaperList(true);
            }
        });

        // 이미지 선택 리사이클러 뷰
        binding.recyclerViewGallery.setLayoutManager(new GridLayoutManagerWrapper(mContext, 3));
        // Identical spacing is set on the template grid below.
        binding.recyclerViewGallery.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);

                // 1dp on each side of a cell gives a 2dp gap between neighbouring columns, the
                // same as the 2dp bottom gap between rows.
                outRect.bottom = Utils.dpToPx(2.0f);
                outRect.left = Utils.dpToPx(1.0f);
                outRect.right = Utils.dpToPx(1.0f);
            }
        });
        binding.recyclerViewGallery.setAdapter(galleryAdapter);
        // 이미지 선택
        galleryAdapter.setOnItemClickListener(new CustomGalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, CustomGallery item) {
                TalterenLog.e("pos : "+pos);
                TalterenLog.e("isSelected : "+item.isSelected);
                // Tapping a selected cell deselects it; tapping an unselected cell selects it, but
                // only while below the limit.
                if (item.isSelected) {
                    item.isSelected = false;
                    item.count = 0;
                    TalterenLog.e("1 selectItemList.size : "+selectItemList.size());
                    // Finds the matching entry by type and id, not by reference, because the
                    // tapped object may be a different instance from the one stored.
                    int act = -1;
                    for (int i=0;i<selectItemList.size();i++) {
                        CustomGallery customGallery = selectItemList.get(i);
                        if(customGallery.type == item.type && customGallery.id.equals(item.id)) {
                            act = i;
                            break;
                        }
                    }
                    selectItemList.remove(act);
                    TalterenLog.e("2 selectItemList.size : "+selectItemList.size());

                    // While picks remain, every cell is rebound so any cell that shows something
                    // derived from the shared list is refreshed; with none left, only the tapped
                    // cell changes.
                    if (selectItemList.size()>0) {
                        galleryAdapter.notifyDataSetChanged();
                    } else {
                        galleryAdapter.notifyItemChanged(pos);
                    }

                    // 선택 완료 버튼 보이기
                    if (selectItemList.size()>0) {
                        binding.tvSelectComplete.setVisibility(View.VISIBLE);
                        // The label shows the current count in colour out of the limit, e.g. 2
                        // picks with MAX_COUNT 6 renders as complete(2/6).
                        String SelectCount = getString(R.string.select_complete)+"(<font color=\"#5299FF\">"+selectItemList.size()+"</font>/"+MAX_COUNT+")";
                        binding.tvSelectComplete.setText(Html.fromHtml(SelectCount));
                    } else {
                        binding.tvSelectComplete.setVisibility(View.GONE);
                    }
                } else {
                    // For example, with MAX_COUNT 1 a second pick is refused with a toast until
                    // the first is deselected.
                    if (selectItemList.size() < MAX_COUNT) {
                        item.isSelected = true;
                        selectItemList.add(item);

                        galleryAdapter.notifyItemChanged(pos);

                        // 선택 완료 버튼 보이기
                        binding.tvSelectComplete.setVisibility(View.VISIBLE);
                        String SelectCount = getString(R.string.select_complete)+"(<font color=\"#5299FF\">"+selectItemList.size()+"</font>/"+MAX_COUNT+")";
                        binding.tvSelectComplete.setText(Html.fromHtml(SelectCount));
                    } else {
                        ToastUtil.show(mContext, getString(R.string.no_longer_select));
                    }
                }
            }
        });

        // 템플릿 선택 리사이클러 뷰
        binding.recyclerViewTemplate.setLayoutManager(new GridLayoutManagerWrapper(mContext, 3));
        binding.recyclerViewTemplate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);

                outRect.bottom = Utils.dpToPx(2.0f);
                outRect.left = Utils.dpToPx(1.0f);
                outRect.right = Utils.dpToPx(1.0f);
            }
        });
        binding.recyclerViewTemplate.setAdapter(templateAdapter);
        // Paging runs only while the template tab is active and the list can no longer scroll
        // down.
        binding.recyclerViewTemplate.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                /* 목록 끝까지 스크롤하면 다음 페이지 조회 */
                if (binding.rlTab2.isSelected()) {
                    if (!v.canScrollVertically(1)) {
                        // For example, page 2 of total_page 3 advances to 3 and appends; at page 3
                        // nothing more is requested.
                        if (total_page > page){
                            page++;
                            wallpaperList(false);
                        }
                    }
                }
            }
        });

        // 템플릿 선택
        templateAdapter.setOnItemClickListener(new CustomGalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, CustomGallery item) {
                TalterenLog.e("pos : "+pos);
                TalterenLog.e("isSelected : "+item.isSelected);
                // Same toggle, limit and label logic as the gallery grid, applied to
                // templateAdapter and the same shared list.
                if (item.isSelected) {
                    item.isSelected = false;
                    item.count = 0;
                    TalterenLog.e("1 selectItemList.size : "+selectItemList.size());
                    int act = -1;
                    for (int i=0;i<selectItemList.size();i++) {
                        CustomGallery customGallery = selectItemList.get(i);
                        if(customGallery.type == item.type && customGallery.id.equals(item.id)) {
                            act = i;
                            break;
                        }
                    }
                    selectItemList.remove(act);
                    TalterenLog.e("2 selectItemList.size : "+selectItemList.size());

                    if (selectItemList.size()>0) {
                        templateAdapter.notifyDataSetChanged();
                    } else {
                        templateAdapter.notifyItemChanged(pos);
                    }

                    // 선택 완료 버튼 보이기
                    if (selectItemList.size()>0) {
                        binding.tvSelectComplete.setVisibility(View.VISIBLE);
                        String SelectCount = getString(R.string.select_complete)+"(<font color=\"#5299FF\">"+selectItemList.size()+"</font>/"+MAX_COUNT+")";
                        binding.tvSelectComplete.setText(Html.fromHtml(SelectCount));
                    } else {
                        binding.tvSelectComplete.setVisibility(View.GONE);
                    }
                } else {
                    // Template picks use the same limit as photo picks because both go into
                    // selectItemList.
                    if (selectItemList.size() < MAX_COUNT) {
                        item.isSelected = true;
                        selectItemList.add(item);
                        templateAdapter.notifyItemChanged(pos);

                        // 선택 완료 버튼 보이기
                        binding.tvSelectComplete.setVisibility(View.VISIBLE);
                        String SelectCount = getString(R.string.select_complete)+"(<font color=\"#5299FF\">"+selectItemList.size()+"</font>/"+MAX_COUNT+")";
                        binding.tvSelectComplete.setText(Html.fromHtml(SelectCount));
                    } else {
                        ToastUtil.show(mContext, getString(R.string.no_longer_select));
                    }
                }
            }
        });

        // 권한 설정
        binding.tvPermissionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's system details screen so the user can grant media access
                // manually after a denial.
                Intent getPermissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivityForResult(getPermissionIntent, REQUEST_SETTINGS);
            }
        });

        // 선택 완료
        binding.tvSelectComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is returned only when the selection has reached MAX_COUNT; with fewer
                // picks a toast asks for more, so a caller asking for six receives exactly six.
                if (selectItemList.size() < MAX_COUNT) {
                    ToastUtil.show(mContext, getString(R.string.select_more_image));
                } else {
                    Intent data = new Intent();
                    // An ArrayList goes through the Serializable overload of putExtra, so
                    // CustomGallery elements must be serializable for the result to be delivered.
                    data.putExtra("select_item_list", selectItemList);
                    CustomGalleryActivity.this.setResult(RESULT_OK, data);
                    CustomGalleryActivity.this.finish();
                }
            }
        });

        // Attaches the shared list before any photos load, so the first grid render already knows
        // the selection.
        galleryAdapter.setSelectItemList(selectItemList);
        // 카테고리 목록
        categoryList();

        // Runs last so the grid and permission views are already wired when the grant or denial
        // callback toggles them.
        initPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request is handled; whatever the result code, the actual permission
        // state is checked again.
        switch (requestCode) {
            case REQUEST_SETTINGS:
                isGrantPermission();
                break;
        }
    }


    private void initPermission() {

        // On Android 13 and later, images need READ_MEDIA_IMAGES; older versions use the
        // external-storage read and write permissions instead.
        String[] permissions = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? new String[]{
                Manifest.permission.READ_MEDIA_IMAGES
        } : new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });

        // A grant shows the gallery and loads albums and photos; a denial shows the permission
        // layout with its settings button.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                binding.layoutGallery.setVisibility(View.VISIBLE);
                binding.layoutPermission.setVisibility(View.GONE);

                getGalleryBucketList();  // 앨범 목록 조회
                getGalleryPhotoList();  // 이미지 목록 조회
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                binding.layoutGallery.setVisibility(View.GONE);
                binding.layoutPermission.setVisibility(View.VISIBLE);
            }
        };

        // TedPermission asks the system for any permissions not yet granted and reports the
        // outcome to the listener.
        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setPermissions(permissions)
                .check();
    }

    private void isGrantPermission() {

        String[] permissions = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? new String[]{
                Manifest.permission.READ_MEDIA_IMAGES
        } : new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });

        // Same view switching as the initPermission listener, but it never shows a system prompt.
        if (TedPermissionUtil.isGranted(permissions)) {
            binding.layoutGallery.setVisibility(View.VISIBLE);
            binding.layoutPermission.setVisibility(View.GONE);

            getGalleryBucketList();  // 앨범 목록 조회
            getGalleryPhotoList();  // 이미지 목록 조회
        } else {
            binding.layoutGallery.setVisibility(View.GONE);
            binding.layoutPermission.setVisibility(View.VISIBLE);
        }
    }

    // 내 갤러리 버킷(폴더) 조회
    private void getGalleryBucketList() {
        // The manager is created lazily because both loaders may be the first to run after a
        // grant.
        if (mGalleryManager == null) {
            mGalleryManager = new GalleryManager(mContext);
        }

        // A synthetic "all" bucket with id "0" is put at index 0, so spinner position N maps to
        // bucketList index N.
        bucketList = mGalleryManager.getBucketList();
        Bucket bucket = new Bucket();
        bucket.BUCKET_ID = "0";
        bucket.BUCKET_DISPLAY_NAME = getString(R.string.folder_all);
        bucketList.add(0, bucket);

        // Names are copied in bucketList order; the spinner relies on this parallel indexing.
        ArrayList<String> list = new ArrayList<String>();
        for (int k=0; k<bucketList.size(); k++) {
            list.add(bucketList.get(k).BUCKET_DISPLAY_NAME);
        }

        CustomGallerySpinnerAdapter spinnerAdapter = new CustomGallerySpinnerAdapter(CustomGalleryActivity.this, R.layout.custom_gallery_spinner_item, list);
        binding.spinnerFolder.setAdapter(spinnerAdapter);
        // Choosing an album stores its id and reloads the photo grid; "0" from the synthetic entry
        // loads every photo.
        binding.spinnerFolder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Bucket bucket = bucketList.get(position);
                select_bucket_id = bucket.BUCKET_ID;
                getGalleryPhotoList();  // 이미지 목록 조회
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }

    // 이미지 조회
    private void getGalleryPhotoList() {
        if (mGalleryManager == null) {
            mGalleryManager = new GalleryManager(mContext);
        }

        // Loads a single album only for a real id; empty and "0" both fall through to the full
        // photo list.
        if (StringUtils.isNotEmpty(select_bucket_id) && !select_bucket_id.equals("0")) {
            galleryList = mGalleryManager.getGalleryPhotoList(select_bucket_id);
        } else {
            galleryList = mGalleryManager.getGalleryPhotoList();
        }

        // Replaces the grid contents; the shared selection list is untouched, so earlier picks
        // survive an album change.
        galleryAdapter.setArrayData(galleryList);
    }

    /* 카테고리 목록 */
    private void categoryList() {
        TalterenLog.e("#### 카테고리 목록 (categoryList) ####");
        // Clears earlier categories and their views first, so calling this again does not
        // duplicate tabs.
        categoryList.clear();
        binding.layoutCategory.removeAllViews();

        HashMap<String, Object> body = new HashMap<>();
        // Asks the server for wallpaper categories; the response lists categories with id and
        // name.
        body.put("category_type", "W");

        TalterenLog.e(body.toString());
        Retrofit_Space.getInstance().getService().categoryList(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject resObj = response.body();
                    TalterenLog.e(resObj.toString());
                    // The response is expected to always carry "result" and "message"; only "ok"
                    // leads to parsing data.
                    String result = resObj.get("result").getAsString();
                    String message = resObj.get("message").getAsString();

                    if (result.equals("ok")) {
                        if (resObj.get("data").isJsonArray()) {
                            JsonArray data = resObj.get("data").getAsJsonArray();
                            if (data.size() > 0) {
                                for (JsonElement element : data) {
                                    JsonObject obj = element.getAsJsonObject();

                                    Category category = new Category();
                                    category.category_id = obj.get("category_id").getAsString();
                                    category.category_name = obj.get("category_name").getAsString();

                                    categoryList.add(category);
                                }

                                // Inflates one selectable tab per category into layoutCategory, in
                                // server order.
                                for (int i=0;i<categoryList.size();i++) {
                                    Category category = categoryList.get(i);
                                    String category_id = category.category_id;
                                    String category_name = category.category_name;
                                    View categoryView = View.inflate(mContext, R.layout.item_template_category, null);

                                    TextView tvCategoryName = categoryView.findViewById(R.id.tvCateName);

                                    // 첫번째 항목 기본 선택
                                    if (i==0) {
                                        // Only records the first category id; templates for it
                                        // load on the template tab tap, not here.
                                        select_category_id = category_id;
                                        categoryView.setSelected(true);
                                    }

                                    // The category id is stored as the view id, so it must be a
                                    // numeric string; for example "12" becomes view id 12 and
                                    // reads back as "12" on tap.
                                    categoryView.setId(Integer.parseInt(category_id));
                                    tvCategoryName.setText(category_name);

                                    categoryView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Clears the highlight on every tab before marking the
                                            // tapped one, so only one category looks selected.
                                            for (int i=0; i<binding.layoutCategory.getChildCount(); i++) {
                                                binding.layoutCategory.getChildAt(i).setSelected(false);
                                            }
                                            view.setSelected(true);

                                            select_category_id = String.valueOf(view.getId());
                                            wallpaperList(true);
                                        }
                                    });
                                    binding.layoutCategory.addView(categoryView);
                                }
                            }
                        }
                    } else {
                        // Shows the server's message when the result is not "ok".
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    // HTTP errors show the status code and message in a red toast.
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures are only logged, leaving the category bar empty.
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /* 큐브벽지(1면) 목록 */
    private void wallpaperList(boolean isRefresh) {
        TalterenLog.e("#### 큐브벽지(1면) 목록  (wallpaperList) ####");
        // A fresh list per call, filled by the callback and then set or appended to the adapter.
        final ArrayList<CustomGallery> templateList = new ArrayList<CustomGallery>();
        // Reset before the request so page 1 is sent for a category change or tab switch.
        if (isRefresh) {page = 1;}

        HashMap<String, Object> body = new HashMap<>();
        body.put("category_id", select_category_id);
        body.put("page", page);

        TalterenLog.e(body.toString());
        Retrofit_Space.getInstance().getService().wallpaperList(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject resObj = response.body();
                    TalterenLog.e(resObj.toString());
                    String result = resObj.get("result").getAsString();
                    String message = resObj.get("message").getAsString();

                    if (result.equals("ok")) {

                        // The server's page and total_page replace local values, keeping the
                        // scroll listener's check in step with the server.
                        page = resObj.get("page").getAsInt();
                        total_page = resObj.get("total_page").getAsInt();

                        if (resObj.get("data").isJsonArray()) {
                            JsonArray data = resObj.get("data").getAsJsonArray();
                            if (data.size() > 0) {
                                for (JsonElement element : data) {
                                    JsonObject obj = element.getAsJsonObject();


                                    CustomGallery customGallery = new CustomGallery();
                                    // Marked as templates so they cannot be matched with a device
                                    // photo that has the same id.
                                    customGallery.type = TYPE_TEMPLATE;
                                    customGallery.id = obj.get("wallpaper_id").getAsString();
                                    customGallery.imgPath = obj.get("wallpaper_url").getAsString();
                                    customGallery.isSelected = false;

                                    templateList.add(customGallery);
                                }

                                // An empty data array clears the grid on a refresh, and leaves
                                // the adapter untouched on a later page.
                                if (isRefresh) {
                                    templateAdapter.setArrayData(templateList);
                                } else {
                                    templateAdapter.addArrayData(templateList);
                                }
                            } else if (isRefresh) {
                                templateAdapter.setArrayData(templateList);
                            }
                        }
                    } else {
                        // A failed next-page request rolls page back, so the next scroll to the
                        // end requests the same page again; page never drops below 1.
                        if (!isRefresh && page > 1) {page--;}
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    if (!isRefresh && page > 1) {page--;}
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failure on a later page gets the same rollback, but only a log and no
                // toast.
                if (!isRefresh && page > 1) {page--;}
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }
}
