/*
 * Collects six images into six numbered slots, shows them as thumbnails and in a CubeView preview,
 * and turns them into one combined bitmap that becomes a new space. Slots are filled from the
 * intent's selectItemList, from the custom gallery (one pick or six), or from
 * CubeImageEditActivity. Each path stores a bitmap in arrBitmapCube and a file URI string in
 * uriStringList at the same index, and both arrays must stay aligned. Dragging one thumbnail onto
 * another swaps both arrays at once. Next combines the slots off the main thread, opens the photo
 * editor, uploads the edited image through spaceInit, then starts SpaceDecoEdit2Activity, whose OK
 * result finishes this activity with OK.
 */
package kr.co.talteren.android.activity.tab3.cube;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.activity.tab3.cube.utils.CubeView;
import kr.co.talteren.android.activity.tab3.cube.utils.ImgProcess;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.CubePreviewAnimation;
import kr.co.talteren.android.components.gallery.CustomGallery;
import kr.co.talteren.android.components.gallery.CustomGalleryActivity;
import kr.co.talteren.android.databinding.ActivityMakeCubeBinding;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenBitmapUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.math.NumberUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakeCubeActivity extends RootActivity {
    /**
     * Request codes that onActivityResult switches on. Each launcher in this class uses its own
     * code, so a result can always be routed back to the flow that started it.
     * REQUEST_SPACE_DECO_EDIT is the one whose OK result ends this screen.
     */
    private final int FROM_ALBUM = 10;
    private final int PESDK_RESULT = 100;
    private final int FROM_CUSTOM_GALLERY_ONE = 200;
    private final int FROM_CUSTOM_GALLERY_SIX = 300;
    private final int FROM_CUBE_IMAGE_EDIT = 400;
    private final int REQUEST_SPACE_DECO_EDIT = 500;

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread. setMinPreview and
     * changePreviewMode use it for delayed layout work, and setSelectItem uses it to push
     * thumbnail updates from Glide callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final int IMAGE_MAX_WIDTH_SIZE = 2160;
    public final int IMAGE_MAX_HEIGHT_SIZE = 3840;
    public final int SPACE_IMAGE_SIZE = 3840;
    /**
     * Passed as the override width and height on every Glide request in this class. That covers
     * the download in setSelectItem and setSelectItemList and every bitmap decode into a slot, so
     * slot bitmaps are requested at 1500 by 1500 bounds whichever path loads them.
     */
    public final int CUBE_IMAGE_SIZE = 1500;

    /**
     * First holds the file URI of the combined bitmap cached on Next. It is replaced by the
     * editor's result URI in PESDK_RESULT, or by a parsed path in FROM_ALBUM, and is handed to
     * SpaceDecoEdit2Activity as file_uri. Whichever of these ran last decides what that activity
     * receives.
     */
    private Uri fileUri;

    /**
     * space_type and capture_type are sent as plain-text multipart fields in spaceInit.
     * capture_type is never reassigned in this class, so every upload sends the value set here.
     */
    private final String space_type = "3";   // 공간 유형
    private String capture_type = "1";
    private String member_id;

    private final int CUBE_0 = 0;
    private final int CUBE_1 = 1;
    private final int CUBE_2 = 2;
    private final int CUBE_3 = 3;
    private final int CUBE_4 = 4;
    private final int CUBE_5 = 5;
    /**
     * Index of the slot that the next single gallery pick will fill. Each thumbnail's click
     * listener sets it just before opening the gallery, and setSelectItem copies it into a local
     * at call time.
     */
    private int SELECT_CUBE = 0;
    /**
     * One bitmap per slot, indexed 0 to 5 like CUBE_0 to CUBE_5 and the ivCube views. An entry is
     * null until that slot has been loaded. A thumbnail can be dragged only while its entry is
     * non-null. The whole array goes to ImgProcess.c2e on Next.
     */
    private final Bitmap[] arrBitmapCube = new Bitmap[6];

    /**
     * Items chosen before this screen opened, read from the intent in onCreate. setSelectItemList
     * uses at most the first six of them, one per slot in list order.
     */
    private ArrayList<CustomGallery> selectItemList = new ArrayList<>();

    private CubeView cubeView;
    /**
     * Side length given both to ImgProcess.genImgEQ for the starting imgEQ and to ImgProcess.c2e
     * when the slots are combined.
     */
    private final int cubeSize = 1024;
    /**
     * Ratio chosen on the seek bar. It starts at 1 and is updated in onProgressChanged. The
     * preview gets each new value immediately, while c2e reads whatever value is current when Next
     * is tapped.
     */
    private float cubeRate = 1f;
    /**
     * Starts as the genImgEQ result from onCreate. It is overwritten by the c2e output each time
     * Next runs, and that output is what gets saved to the cache.
     */
    private Bitmap imgEQ;

    /**
     * True while the preview fills the root layout. setMinPreview and setMaxPreview set it
     * directly, and changePreviewMode flips it before starting its animation so the next tap runs
     * the opposite direction.
     */
    private boolean isFullScreen = false;

    private ActivityMakeCubeBinding binding;

    private Context mContext;

    /**
     * Six entries, one per slot, holding the file URI strings of the loaded images. Loaders write
     * their own index. changeCubeBitmap swaps entries together with the bitmaps, and the whole
     * list goes to CubeImageEditActivity and is replaced by its result.
     */
    private ArrayList<String> uriStringList = new ArrayList<>(Arrays.asList("", "", "", "", "", ""));

    /**
     * Builds the screen and wires every control. Listeners are attached before cubeView is
     * created, and the first slot loads start only after cubeView exists, because their callbacks
     * call cubeView.setImage. The method ends with setSelectItemList for the intent's items and
     * setMinPreview to size the preview after layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = MakeCubeActivity.this;

        binding = ActivityMakeCubeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The member id is read once here. It is used only as the member_id text part of the
        // spaceInit upload.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // The unchecked cast trusts the caller to have put an ArrayList of CustomGallery under
        // selectItemList. That list is loaded into the slots at the end of this method.
        selectItemList = (ArrayList<CustomGallery>) getIntent().getSerializableExtra("selectItemList");

        // 상단 메뉴바 백버튼 설정
        binding.myTopTitle.setTitleName(getString(R.string.title_deco_cube));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakeCubeActivity.this.finish();
            }
        });
        // 상단 메뉴바 우측 버튼(완료)
        binding.myTopTitle.setRightTextBtn(getString(R.string.label_next), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next shows a progress dialog and then does the combine on a background task.
                // ImgProcess.c2e works on all six slot bitmaps, and the cache write that follows
                // is file I/O, so neither runs on the UI thread. The dialog is dismissed on both
                // the failure path and the success path below.
                MakeCubeActivity.this.showDialog(getString(R.string.making_cube));

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {

                        // Combines all six arrBitmapCube entries using cubeSize and the cubeRate
                        // in effect now. The result replaces imgEQ, so the starting bitmap from
                        // genImgEQ is lost after the first Next.
                        imgEQ = ImgProcess.c2e(arrBitmapCube, cubeSize, cubeRate);

                        TalterenLog.e("imgEQ getByteCount : " + imgEQ.getByteCount());
                        // Bitmap을 캐시폴더에 저장합니다.
                        File file = TalterenBitmapUtil.saveBitmapToCache(mContext, imgEQ, UUID.randomUUID().toString());
                        // A null file means the combined bitmap could not be saved to the cache.
                        // The dialog closes, an error toast shows, and the editor is not opened,
                        // so the user stays on this screen with every slot intact.
                        if (file == null) {
                            MakeCubeActivity.this.dismissDialog();
                            ToastUtil.show(mContext, getString(R.string.label_error_in_processing));
                            return;
                        }
                        // The cached file's URI is kept in fileUri and also passed straight to the
                        // editor. If the editor later returns a result, PESDK_RESULT replaces
                        // fileUri with the edited image's URI.
                        fileUri = Uri.fromFile(file);

                        MakeCubeActivity.this.dismissDialog();

                        // The editor result arrives in onActivityResult under PESDK_RESULT. From
                        // there it goes on to spaceInit for the upload.
                        openEditor(fileUri);
                    }
                });
            }
        });

        binding.ivCube0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only records which slot to fill and opens the gallery limited to one pick.
                // The chosen image is placed later, when FROM_CUSTOM_GALLERY_ONE reaches
                // setSelectItem. The other five thumbnails repeat this with their own index.
                SELECT_CUBE = 0;
                startGallerySelect(1);
            }
        });
        binding.ivCube1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_CUBE = 1;
                startGallerySelect(1);
            }
        });
        binding.ivCube2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_CUBE = 2;
                startGallerySelect(1);
            }
        });
        binding.ivCube3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_CUBE = 3;
                startGallerySelect(1);
            }
        });
        binding.ivCube4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_CUBE = 4;
                startGallerySelect(1);
            }
        });
        binding.ivCube5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_CUBE = 5;
                startGallerySelect(1);
            }
        });

        // The tag string is the drag payload. The long-press handler copies it into the ClipData
        // text, and the drop handler parses it back with NumberUtils.toInt to learn which slot was
        // dragged. Each tag therefore has to equal its view's array index, here "0" for ivCube0.
        binding.ivCube0.setTag("0");
        binding.ivCube0.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Only a slot that already holds a bitmap can start a drag. Returning false for an
                // empty slot leaves the long click unconsumed, and no drag begins.
                if(arrBitmapCube[0] != null) {
                    ClipData.Item item = new ClipData.Item((CharSequence)  v.getTag());
                    ClipData dragData = new ClipData((CharSequence)  v.getTag(), new String[] { ClipDescription.MIMETYPE_TEXT_PLAIN }, item);

                    // A shadow built from the thumbnail itself follows the finger. No local state
                    // and no flags are passed, so the tag text in the ClipData is the only thing
                    // the drop target receives.
                    v.startDragAndDrop(dragData, new View.DragShadowBuilder(binding.ivCube0), null, 0);

                    return true;
                }

                return false;
            }
        });
        binding.ivCube0.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {

                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Accepting only plain-text drags at DRAG_STARTED is what lets this view
                        // receive the entered, exited and drop events that follow. Returning false
                        // here would leave it out of the whole drag.
                        return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);

                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Entered and exited toggle the slot's outer layout selected state. That
                        // highlights the drop target while the finger is over it.
                        binding.layoutCube0.setSelected(true);
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        binding.layoutCube0.setSelected(false);
                        return true;

                    case DragEvent.ACTION_DROP:

                        // The highlight is cleared on drop because no exited event follows a drop.
                        binding.layoutCube0.setSelected(false);

                        ClipData.Item item = event.getClipData().getItemAt(0);
                        CharSequence dragData = item.getText();
                        // Swaps this slot with the dragged one. Dragging slot 3 onto slot 0 gives
                        // "3", so changeCubeBitmap(0, 3) runs. Dropping slot 0 onto itself gives
                        // changeCubeBitmap(0, 0), which returns without changes. NumberUtils.toInt
                        // yields 0 for text that is not a number.
                        changeCubeBitmap(CUBE_0, NumberUtils.toInt((String) dragData));

                        return true;
                }
                // Other actions, such as ENDED and LOCATION, return false. Only the four handled
                // cases report the event as consumed.
                return false;
            }
        });
        // Slot 1 repeats the same drag source and drop target pattern. Its tag "1" must match
        // CUBE_1 for the swap to hit the right entries.
        binding.ivCube1.setTag("1");
        binding.ivCube1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(arrBitmapCube[1] != null) {
                    ClipData.Item item = new ClipData.Item((CharSequence)  v.getTag());
                    ClipData dragData = new ClipData((CharSequence)  v.getTag(), new String[] { ClipDescription.MIMETYPE_TEXT_PLAIN }, item);

                    v.startDragAndDrop(dragData, new View.DragShadowBuilder(binding.ivCube1), null, 0);

                    return true;
                }

                return false;
            }
        });
        binding.ivCube1.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {

                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);

                    case DragEvent.ACTION_DRAG_ENTERED:
                        binding.layoutCube1.setSelected(true);
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        binding.layoutCube1.setSelected(false);
                        return true;

                    case DragEvent.ACTION_DROP:

                        binding.layoutCube1.setSelected(false);

                        ClipData.Item item = event.getClipData().getItemAt(0);
                        CharSequence dragData = item.getText();
                        // A drop here swaps slot 1 with the slot named in the dragged tag. For
                        // example, dragging slot 5 onto it calls changeCubeBitmap(1, 5).
                        changeCubeBitmap(CUBE_1, NumberUtils.toInt((String) dragData));

                        return true;
                }
                return false;
            }
        });
        binding.ivCube2.setTag("2");
        binding.ivCube2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(arrBitmapCube[2] != null) {
                    ClipData.Item item = new ClipData.Item((CharSequence) v.getTag());
                    ClipData dragData = new ClipData((CharSequence) v.getTag(), new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);

                    v.startDragAndDrop(dragData, new View.DragShadowBuilder(binding.ivCube2), null, 0);

                    return true;
                }

                return false;
            }
        });
        binding.ivCube2.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {

                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);

                    case DragEvent.ACTION_DRAG_ENTERED:
                        binding.layoutCube2.setSelected(true);
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        binding.layoutCube2.setSelected(false);
                        return true;

                    case DragEvent.ACTION_DROP:

                        binding.layoutCube2.setSelected(false);

                        ClipData.Item item = event.getClipData().getItemAt(0);
                        CharSequence dragData = item.getText();
                        // Same swap for slot 2. Dragging slot 0 here moves slot 0's bitmap and URI
                        // into index 2 and slot 2's into index 0.
                        changeCubeBitmap(CUBE_2, NumberUtils.toInt((String) dragData));

                        return true;
                }
                return false;
            }
        });
        binding.ivCube3.setTag("3");
        binding.ivCube3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(arrBitmapCube[3] != null) {
                    ClipData.Item item = new ClipData.Item((CharSequence)  v.getTag());
                    ClipData dragData = new ClipData((CharSequence)  v.getTag(), new String[] { ClipDescription.MIMETYPE_TEXT_PLAIN }, item);

                    v.startDragAndDrop(dragData, new View.DragShadowBuilder(binding.ivCube3), null, 0);

                    return true;
                }

                return false;
            }
        });
        binding.ivCube3.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {

                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);

                    case DragEvent.ACTION_DRAG_ENTERED:
                        binding.layoutCube3.setSelected(true);
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        binding.layoutCube3.setSelected(false);
                        return true;

                    case DragEvent.ACTION_DROP:

                        binding.layoutCube3.setSelected(false);

                        ClipData.Item item = event.getClipData().getItemAt(0);
                        CharSequence dragData = item.getText();
                        // Same swap for slot 3, with CUBE_3 as the receiving index.
                        changeCubeBitmap(CUBE_3, NumberUtils.toInt((String) dragData));

                        return true;
                }
                return false;
            }
        });
        binding.ivCube4.setTag("4");
        binding.ivCube4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(arrBitmapCube[4] != null) {
                    ClipData.Item item = new ClipData.Item((CharSequence)  v.getTag());
                    ClipData dragData = new ClipData((CharSequence)  v.getTag(), new String[] { ClipDescription.MIMETYPE_TEXT_PLAIN }, item);

                    v.startDragAndDrop(dragData, new View.DragShadowBuilder(binding.ivCube4), null, 0);

                    return true;
                }

                return false;
            }
        });
        binding.ivCube4.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {

                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);

                    case DragEvent.ACTION_DRAG_ENTERED:
                        binding.layoutCube4.setSelected(true);
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        binding.layoutCube4.setSelected(false);
                        return true;

                    case DragEvent.ACTION_DROP:

                        binding.layoutCube4.setSelected(false);

                        ClipData.Item item = event.getClipData().getItemAt(0);
                        CharSequence dragData = item.getText();
                        // Same swap for slot 4, with CUBE_4 as the receiving index.
                        changeCubeBitmap(CUBE_4, NumberUtils.toInt((String) dragData));

                        return true;
                }
                return false;
            }
        });
        binding.ivCube5.setTag("5");
        binding.ivCube5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(arrBitmapCube[5] != null) {
                    ClipData.Item item = new ClipData.Item((CharSequence)  v.getTag());
                    ClipData dragData = new ClipData((CharSequence)  v.getTag(), new String[] { ClipDescription.MIMETYPE_TEXT_PLAIN }, item);

                    v.startDragAndDrop(dragData, new View.DragShadowBuilder(binding.ivCube5), null, 0);

                    return true;
                }

                return false;
            }
        });
        binding.ivCube5.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {

                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);

                    case DragEvent.ACTION_DRAG_ENTERED:
                        binding.layoutCube5.setSelected(true);
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        binding.layoutCube5.setSelected(false);
                        return true;

                    case DragEvent.ACTION_DROP:

                        binding.layoutCube5.setSelected(false);

                        ClipData.Item item = event.getClipData().getItemAt(0);
                        CharSequence dragData = item.getText();
                        // Same swap for slot 5, with CUBE_5 as the receiving index. This is the
                        // last of the six identical drop handlers.
                        changeCubeBitmap(CUBE_5, NumberUtils.toInt((String) dragData));

                        return true;
                }
                return false;
            }
        });

        binding.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the tutorial screen without a request code, so nothing comes back to
                // onActivityResult.
                Intent intent = new Intent(mContext, CubeTutorialActivity.class);
                MakeCubeActivity.this.startActivity(intent);

            }
        });

        binding.ivReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery for up to six picks. FROM_CUSTOM_GALLERY_SIX then refills
                // slots in order. Picking four images replaces slots 0 to 3 only, and slots 4 and
                // 5 keep their previous bitmaps and URIs.
                startGallerySelect(6);
            }
        });
        binding.ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, CubeImageEditActivity.class);
                // Sends the current per-slot URI strings. CubeImageEditActivity returns a
                // replacement list under the same key, and FROM_CUBE_IMAGE_EDIT reloads every slot
                // from it.
                intent.putExtra("uri_string_list", uriStringList);
                MakeCubeActivity.this.startActivityForResult(intent, FROM_CUBE_IMAGE_EDIT);
            }
        });

        // Sets the track indicators for the seek bar's starting progress. Attaching the listener
        // does not report the current value, so without this call the indicators would not match
        // until the first change.
        setTrackUI(binding.seekBar.getProgress());
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                setTrackUI(progress);

                // Maps the five seek bar positions to ratios: 0 gives 0.75, 1 gives 1.0, 2 gives
                // 4/3 (about 1.333), 3 gives 16/9 (about 1.778) and 4 gives 2. Any other progress
                // value leaves cubeRate as it was, and that value is still pushed to the preview.
                switch (progress) {
                    case 0:
                        cubeRate = 0.75f;
                        break;
                    case 1:
                        cubeRate = 1.0f;
                        break;
                    case 2:
                        cubeRate = 4f/3f;
                        break;
                    case 3:
                        cubeRate = 16f/9f;
                        break;
                    case 4:
                        cubeRate = 2f;
                        break;
                }

                TalterenLog.e("cubeRate : " + cubeRate);
                // The preview is updated on every change. The combine step reads cubeRate again
                // only when Next is tapped.
                cubeView.setCubeRate(cubeRate);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.ivFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePreviewMode();
            }
        });

        // The starting imgEQ is built before any slot is loaded. c2e replaces it on the first
        // Next.
        imgEQ = ImgProcess.genImgEQ(cubeSize);

        // The preview view is created in code and added to the flCubeView container. It must exist
        // before setSelectItemList on the next lines, because each load callback calls
        // cubeView.setImage.
        cubeView = new CubeView(mContext);
        binding.flCubeView.addView(cubeView);

        setSelectItemList(selectItemList);
        // Runs after the slot loads have been started. setMinPreview waits 200 ms before
        // measuring, so the preview is sized only once the bottom area has a size.
        setMinPreview();

    }

    /**
     * 갤러리 화면 시작
     */
    private void startGallerySelect(int flag) {
        // flag 1 launches a single pick under FROM_CUSTOM_GALLERY_ONE, and flag 6 launches six
        // picks under FROM_CUSTOM_GALLERY_SIX. select_count tells the gallery how many items to
        // allow. Any other flag builds the intent but starts nothing.
        Intent intent = new Intent(mContext, CustomGalleryActivity.class);

        if (flag == 1) {
            intent.putExtra("select_count", 1);
            startActivityForResult(intent, FROM_CUSTOM_GALLERY_ONE);
        } else if (flag == 6) {
            intent.putExtra("select_count", 6);
            startActivityForResult(intent, FROM_CUSTOM_GALLERY_SIX);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 권한 설정.
     */
    private void initPermission() {

        String[] PERMISSIONS;

        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES. Earlier versions ask for the
        // read and write external storage permissions instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS = new String[] { android.Manifest.permission.READ_MEDIA_IMAGES };
        } else {
            PERMISSIONS = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        }

        // TedPermission checks all requested permissions together. On grant, the slots are
        // refilled from selectItemList and the preview is resized, the same two steps onCreate
        // ends with. On denial, a toast is shown and the activity finishes.
        TedPermission.create()
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        setSelectItemList(selectItemList);
                        setMinPreview();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        ToastUtil.show(mContext, getString(R.string.need_permission));
                        MakeCubeActivity.this.finish();

                    }

                })
                .setDeniedMessage(getString(R.string.need_permission_media))
                .setPermissions(PERMISSIONS)
                .check();

    }

    /**
     * Lights the first progress + 1 track indicators and clears the rest. Progress 2 selects
     * ivTrack1 to ivTrack3 and deselects ivTrack4 and ivTrack5. A value outside 0 to 4 leaves all
     * five as they were.
     */
    private void setTrackUI(int progress) {

        switch (progress) {
            case 0:
                binding.ivTrack1.setSelected(true);
                binding.ivTrack2.setSelected(false);
                binding.ivTrack3.setSelected(false);
                binding.ivTrack4.setSelected(false);
                binding.ivTrack5.setSelected(false);
                break;
            case 1:
                binding.ivTrack1.setSelected(true);
                binding.ivTrack2.setSelected(true);
                binding.ivTrack3.setSelected(false);
                binding.ivTrack4.setSelected(false);
                binding.ivTrack5.setSelected(false);
                break;
            case 2:
                binding.ivTrack1.setSelected(true);
                binding.ivTrack2.setSelected(true);
                binding.ivTrack3.setSelected(true);
                binding.ivTrack4.setSelected(false);
                binding.ivTrack5.setSelected(false);
                break;
            case 3:
                binding.ivTrack1.setSelected(true);
                binding.ivTrack2.setSelected(true);
                binding.ivTrack3.setSelected(true);
                binding.ivTrack4.setSelected(true);
                binding.ivTrack5.setSelected(false);
                break;
            case 4:
                binding.ivTrack1.setSelected(true);
                binding.ivTrack2.setSelected(true);
                binding.ivTrack3.setSelected(true);
                binding.ivTrack4.setSelected(true);
                binding.ivTrack5.setSelected(true);
                break;
        }
    }

    private void setMinPreview() {
        // The sizing runs 200 ms later rather than at once. Before layout, getWidth and getHeight
        // return 0, and when this is called from onCreate, vBottom has not been measured yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                isFullScreen = false;
                binding.tvPreview.setVisibility(View.VISIBLE);
                binding.ivFullScreen.setImageResource(R.drawable.ic_btn_fullscreen);

                // The small preview is vBottom less 16 dp on each side horizontally and 16 dp once
                // vertically. For example, a 1080 by 600 px vBottom at 3x density, where 16 dp is
                // 48 px, gives 984 by 552.
                int minWidth = binding.vBottom.getWidth()-Utils.dpToPx(16)*2;
                int minHeight = binding.vBottom.getHeight()-Utils.dpToPx(16);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layoutPreview.getLayoutParams();
                layoutParams.width = minWidth;
                layoutParams.height = minHeight;

                binding.layoutPreview.setLayoutParams(layoutParams);
            }
        }, 200);
    }

    /**
     * Switches to full size at once, without animation, by setting both layout params to
     * MATCH_PARENT. It sets the same flag, label and icon that changePreviewMode sets at the end
     * of its grow animation.
     */
    private void setMaxPreview() {
        isFullScreen = true;
        binding.tvPreview.setVisibility(View.INVISIBLE);
        binding.ivFullScreen.setImageResource(R.drawable.ic_btn_fullscreen_exit);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layoutPreview.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;

        binding.layoutPreview.setLayoutParams(layoutParams);
    }

    /**
     * Animates between the small size and the root layout's size with CubePreviewAnimation. The
     * small size is recomputed with setMinPreview's formula, so it follows the current vBottom.
     * isFullScreen is flipped before the animation starts.
     */
    private void changePreviewMode() {

        int minWidth = binding.vBottom.getWidth()-Utils.dpToPx(16)*2;
        int minHeight = binding.vBottom.getHeight()-Utils.dpToPx(16);

        if(isFullScreen) {
            isFullScreen = false;

            // Shrink runs from the root size down to the small size. The start hint is hidden at
            // the start, and the preview label and enter-fullscreen icon come back when the
            // animation ends.
            CubePreviewAnimation previewAnimation = new CubePreviewAnimation(binding.layoutPreview, binding.getRoot().getWidth(), binding.getRoot().getHeight(), minWidth, minHeight);
            previewAnimation.setAction(isFullScreen);
            previewAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.tvStartInfo.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    binding.tvPreview.setVisibility(View.VISIBLE);
                    binding.ivFullScreen.setImageResource(R.drawable.ic_btn_fullscreen);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            binding.layoutPreview.startAnimation(previewAnimation);

        } else {
            isFullScreen = true;

            // Grow runs from the small size up to the root size, with fill-after turned off for
            // this direction. The start hint shows during the animation, and the label hides and
            // the icon switches to exit-fullscreen at the end.
            CubePreviewAnimation previewAnimation = new CubePreviewAnimation(binding.layoutPreview, minWidth, minHeight, binding.getRoot().getWidth(), binding.getRoot().getHeight());
            previewAnimation.setFillAfter(false);
            previewAnimation.setAction(isFullScreen);
            previewAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.tvStartInfo.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    binding.tvPreview.setVisibility(View.INVISIBLE);
                    binding.ivFullScreen.setImageResource(R.drawable.ic_btn_fullscreen_exit);

                    // The start hint stays visible 2000 ms after growing ends, then hides.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvStartInfo.setVisibility(View.GONE);
                        }
                    }, 2000);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            binding.layoutPreview.startAnimation(previewAnimation);
        }
        
    }

    /**
     * Uploads the final image and creates a space. The request carries member id, space type and
     * capture type as plain-text parts plus the image under space_panoimage. On an ok result it
     * asks the user to continue and then opens SpaceDecoEdit2Activity with the returned ids and
     * URLs.
     */
    private void spaceInit(File file) {

        TalterenLog.e("#### 공간 초기생성 (spaceInit) ####" );
        // The progress dialog opened here is dismissed in both onResponse and onFailure, so it
        // closes on every outcome of the call.
        showDialog(getString(R.string.making_space));

        // 공간 생성
        RequestBody reqMemberId  = RequestBody.create(MediaType.parse("text/plain"), member_id);
        RequestBody reqSpaceType = RequestBody.create(MediaType.parse("text/plain"), space_type);
        RequestBody reqCaptureType = RequestBody.create(MediaType.parse("text/plain"), capture_type);

        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("space_type : " + space_type);
        TalterenLog.e("capture_type : " + capture_type);

        // The uploaded file name is a fresh random UUID with .jpg on each call. It is not taken
        // from the local file's name.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        TalterenLog.e("space_panoimage : " + fileName);

        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("space_panoimage", fileName, reqFile);

        Call<JsonObject> call =
                Retrofit_Space.getInstance().getService().spaceInit(reqMemberId, reqSpaceType, reqCaptureType, body);
        // enqueue makes the call asynchronous. Retrofit on Android delivers these callbacks on the
        // main thread, which is why they can show popups and toasts directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                MakeCubeActivity.this.dismissDialog();
                // isSuccessful covers only 2xx statuses. The body is then expected to be JSON
                // carrying result and message, plus a data object when result is ok.
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());
                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    // Only the exact string "ok" continues. Any other result shows the server's
                    // message as a toast, and no space screen is opened.
                    if (result.equals("ok")) {

                        JsonObject data = jsonObject.getAsJsonObject("data");

                        String space_id = data.get("space_id").getAsString();
                        String deco_url = data.get("deco_url").getAsString();
                        String space_url = data.get("space_url").getAsString();

                        // The server has already created the space when this popup shows. Choosing
                        // no just closes it and leaves the user here.
                        Utils.popup_center_ok_title(mContext, getString(R.string.space_create), getString(R.string.space_create_message), new AlertListener() {
                            @Override
                            public void yes() {
                                Intent intent = new Intent(mContext, SpaceDecoEdit2Activity.class);
                                intent.putExtra("file_uri", fileUri);
                                intent.putExtra("space_id", space_id);
                                intent.putExtra("space_url", space_url);
                                intent.putExtra("deco_url", deco_url);
                                // Started with REQUEST_SPACE_DECO_EDIT so its OK result can finish
                                // this activity as well. file_uri carries the last value of
                                // fileUri.
                                MakeCubeActivity.this.startActivityForResult(intent, REQUEST_SPACE_DECO_EDIT);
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
                    // HTTP errors show the status code and reason in red. Network failures in
                    // onFailure show a network check toast.
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MakeCubeActivity.this.dismissDialog();
                TalterenLog.e("onFailure : " + t.getMessage());
                // A transport failure, with no HTTP response at all, shows a generic network-check
                // message instead of the server's text.
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });

    }

    private void imageFromGallery() {
        // System image picker. Its result is handled under FROM_ALBUM, which only stores a path in
        // fileUri.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, FROM_ALBUM);
    }

    /**
     * On activity result.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // photoUri is used only by the FROM_ALBUM branch.
        Uri photoUri = null;

        switch (requestCode) {
            case FROM_ALBUM:
                if(resultCode == RESULT_OK && data != null && data.getData() != null) {
                    photoUri = data.getData();

                    String[] filePathColumn = { MediaStore.Images.Media.DATA };

                    // Queries the picked content URI for its MediaStore DATA column to get a
                    // filesystem path. When the query returns a row, fileUri is set to that path
                    // parsed as a URI, and no slot changes.
                    Cursor cursor =  mContext.getContentResolver().query(photoUri, filePathColumn, null, null, null);

                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String filePath = cursor.getString(columnIndex);
                        cursor.close();

                        fileUri = Uri.parse(filePath);
                    }

                }
                break;

            case PESDK_RESULT:
                TalterenLog.e("PESDK_RESULT");
                if (resultCode == RESULT_OK) {
                    TalterenLog.e("RESULT_OK");
                    // The editor's result intent is wrapped in EditorSDKResult, which gives access
                    // to its result and source URIs.
                    EditorSDKResult sdkResult = new EditorSDKResult(data);
                    sdkResult.notifyGallery(-4);

                    Uri resultURI = sdkResult.getResultUri();
                    TalterenLog.e("resultURI :  " + resultURI);

                    // The edited image becomes both fileUri and the file that spaceInit uploads.
                    // With no result URI, nothing is uploaded and the screen stays as it is.
                    if(resultURI != null) {
                        fileUri = resultURI;
                        spaceInit(new File(resultURI.getPath()));
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled edit only logs the source URI. No upload happens, and every slot
                    // stays loaded so Next can be tapped again.
                    TalterenLog.e("RESULT_CANCELED");
                    EditorSDKResult sdkResult = new EditorSDKResult(data);
                    TalterenLog.e("sourceURI : " + sdkResult.getSourceUri());
                }
                break;

            case FROM_CUSTOM_GALLERY_ONE:

                TalterenLog.e("FROM_CUSTOM_GALLERY_ONE");

                if(resultCode == RESULT_OK) {
                    if(data != null) {
                        // A single-pick result fills only the slot saved in SELECT_CUBE. Only the
                        // first item is used, and an empty list changes nothing.
                        ArrayList<CustomGallery> selectItemList = (ArrayList<CustomGallery>) data.getSerializableExtra("select_item_list");
                        TalterenLog.e("selectItemList Size : " + selectItemList.size());
                        if(selectItemList.size() > 0) setSelectItem(selectItemList.get(0));
                    }
                }
                break;

            case FROM_CUSTOM_GALLERY_SIX:

                TalterenLog.e("FROM_CUSTOM_GALLERY_SIX");

                if(resultCode == RESULT_OK) {
                    if(data != null) {
                        ArrayList<CustomGallery> selectItemList = (ArrayList<CustomGallery>) data.getSerializableExtra("select_item_list");
                        TalterenLog.e("selectItemList Size : " + selectItemList.size());
                        // Refills slots from index 0 in list order, one slot per item, up to six.
                        setSelectItemList(selectItemList);
                    }
                }
                break;

            case FROM_CUBE_IMAGE_EDIT:
                TalterenLog.e("FROM_CUBE_IMAGE_EDIT");

                if(resultCode == RESULT_OK) {
                    if(data != null) {

                        // The returned list replaces uriStringList as a whole. Each index i is
                        // then decoded into slot i, and indices above 5 match no case and are
                        // skipped.
                        uriStringList = data.getStringArrayListExtra("uri_string_list");

                        TalterenLog.e("uriStringList size : " + uriStringList.size());
                        for(int i=0; i<uriStringList.size(); i++) {

                            Uri uri = Uri.parse(uriStringList.get(i));

                            switch (i) {
                                case 0:
                                    TalterenLog.e("Glide.asBitmap");
                                    // Glide delivers CustomTarget callbacks on the main thread.
                                    // That is why the thumbnail, the array entry and the preview
                                    // face are all set directly inside onResourceReady here. The
                                    // other five cases do the same for their own index.
                                    Glide
                                            .with(mContext)
                                            .asBitmap()
                                            .load(uri)
                                            .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                    TalterenLog.e("[0]resize.getWidth : " + resize.getWidth());
                                                    TalterenLog.e("[0]resize.getHeight : " + resize.getHeight());

                                                    binding.ivCube0.setImageBitmap(resize);
                                                    arrBitmapCube[0] = resize;
                                                    cubeView.setImage(arrBitmapCube[0], 0);
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });
                                    break;
                                case 1:
                                    TalterenLog.e("Glide.asBitmap");
                                    Glide
                                            .with(mContext)
                                            .asBitmap()
                                            .load(uri)
                                            .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                    TalterenLog.e("[1]resize.getWidth : " + resize.getWidth());
                                                    TalterenLog.e("[1]resize.getHeight : " + resize.getHeight());

                                                    binding.ivCube1.setImageBitmap(resize);
                                                    arrBitmapCube[1] = resize;
                                                    cubeView.setImage(arrBitmapCube[1], 1);
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });
                                    break;
                                case 2:
                                    TalterenLog.e("Glide.asBitmap");
                                    Glide
                                            .with(mContext)
                                            .asBitmap()
                                            .load(uri)
                                            .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                    TalterenLog.e("[2]resize.getWidth : " + resize.getWidth());
                                                    TalterenLog.e("[2]resize.getHeight : " + resize.getHeight());

                                                    binding.ivCube2.setImageBitmap(resize);
                                                    arrBitmapCube[2] = resize;
                                                    cubeView.setImage(arrBitmapCube[2], 2);
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });

                                    break;
                                case 3:
                                    TalterenLog.e("Glide.asBitmap");
                                    Glide
                                            .with(mContext)
                                            .asBitmap()
                                            .load(uri)
                                            .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                    TalterenLog.e("[3]resize.getWidth : " + resize.getWidth());
                                                    TalterenLog.e("[3]resize.getHeight : " + resize.getHeight());

                                                    binding.ivCube3.setImageBitmap(resize);
                                                    arrBitmapCube[3] = resize;
                                                    cubeView.setImage(arrBitmapCube[3], 3);
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });

                                    break;
                                case 4:
                                    TalterenLog.e("Glide.asBitmap");
                                    Glide
                                            .with(mContext)
                                            .asBitmap()
                                            .load(uri)
                                            .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                    TalterenLog.e("[4]resize.getWidth : " + resize.getWidth());
                                                    TalterenLog.e("[4]resize.getHeight : " + resize.getHeight());

                                                    binding.ivCube4.setImageBitmap(resize);
                                                    arrBitmapCube[4] = resize;
                                                    cubeView.setImage(arrBitmapCube[4], 4);
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });

                                    break;
                                case 5:
                                    TalterenLog.e("Glide.asBitmap");
                                    Glide
                                            .with(mContext)
                                            .asBitmap()
                                            .load(uri)
                                            .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                    TalterenLog.e("[5]resize.getWidth : " + resize.getWidth());
                                                    TalterenLog.e("[5]resize.getHeight : " + resize.getHeight());

                                                    binding.ivCube5.setImageBitmap(resize);
                                                    arrBitmapCube[5] = resize;
                                                    cubeView.setImage(arrBitmapCube[5], 5);
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                                }
                                            });

                                    break;
                            }
                        }
                    }
                }
                break;

            case REQUEST_SPACE_DECO_EDIT:
                // Only an OK from the space editor passes OK back to this screen's caller and
                // closes it. Any other result leaves the user here with the slots unchanged.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * Loads one gallery pick into the face held in SELECT_CUBE. It runs as a background task
     * because submit().get() blocks until the file is fetched. The target face is taken from
     * SELECT_CUBE when this method is called, so a later tap does not move it. Fetch failures are
     * only logged, and the face and its URI entry stay unchanged.
     */
    private void setSelectItem(CustomGallery customGallery) {

        TalterenLog.e("setSelectItem");

        // The slot index is copied before the background task starts, so the slot stays fixed even
        // if another thumbnail is tapped while the download runs.
        final int selectCube = SELECT_CUBE;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // submit().get() blocks this background thread until Glide has the image as a
                    // local file. Keeping the file lets its URI be stored per slot for
                    // CubeImageEditActivity to reload later.
                    File file = Glide.with(mContext).downloadOnly().load(customGallery.imgPath).override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE).submit().get();

                    TalterenLog.e("[" + SELECT_CUBE + "]file.length : " + file.length());

                    Uri fileUri = Uri.fromFile(file);
                    String uriString = fileUri.toString();

                    TalterenLog.e("uriString : " + uriString);

                    // The slot's URI is stored before its bitmap is decoded, so the list already
                    // names the new file while the decode is still running.
                    uriStringList.set(selectCube, uriString);

                    switch (selectCube) {
                        case 0:
                            // A second Glide request decodes the downloaded file into the bitmap
                            // for the slot. The switch picks which thumbnail view receives it, and
                            // cases 1 to 5 differ only in their index.
                            Glide
                                    .with(mContext)
                                    .asBitmap()
                                    .load(file)
                                    .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getWidth : " + resize.getWidth());
                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getHeight : " + resize.getHeight());

                                            // The thumbnail update is posted to the main-thread
                                            // handler. The array entry and cubeView are set
                                            // directly inside the callback.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.ivCube0.setImageBitmap(resize);
                                                }
                                            });
                                            arrBitmapCube[0] = resize;
                                            cubeView.setImage(arrBitmapCube[0], 0);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                            break;
                        case 1:
                            Glide
                                    .with(mContext)
                                    .asBitmap()
                                    .load(file)
                                    .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getWidth : " + resize.getWidth());
                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getHeight : " + resize.getHeight());

                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.ivCube1.setImageBitmap(resize);
                                                }
                                            });
                                            arrBitmapCube[1] = resize;
                                            cubeView.setImage(arrBitmapCube[1], 1);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                            break;
                        case 2:
                            Glide
                                    .with(mContext)
                                    .asBitmap()
                                    .load(file)
                                    .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getWidth : " + resize.getWidth());
                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getHeight : " + resize.getHeight());

                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.ivCube2.setImageBitmap(resize);
                                                }
                                            });
                                            arrBitmapCube[2] = resize;
                                            cubeView.setImage(arrBitmapCube[2], 2);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });

                            break;
                        case 3:
                            Glide
                                    .with(mContext)
                                    .asBitmap()
                                    .load(file)
                                    .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getWidth : " + resize.getWidth());
                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getHeight : " + resize.getHeight());

                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.ivCube3.setImageBitmap(resize);
                                                }
                                            });
                                            arrBitmapCube[3] = resize;
                                            cubeView.setImage(arrBitmapCube[3], 3);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });

                            break;
                        case 4:
                            Glide
                                    .with(mContext)
                                    .asBitmap()
                                    .load(file)
                                    .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getWidth : " + resize.getWidth());
                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getHeight : " + resize.getHeight());

                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.ivCube4.setImageBitmap(resize);
                                                }
                                            });
                                            arrBitmapCube[4] = resize;
                                            cubeView.setImage(arrBitmapCube[4], 4);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });

                            break;
                        case 5:
                            Glide
                                    .with(mContext)
                                    .asBitmap()
                                    .load(file)
                                    .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getWidth : " + resize.getWidth());
                                            TalterenLog.e("[" + SELECT_CUBE + "]resize.getHeight : " + resize.getHeight());

                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.ivCube5.setImageBitmap(resize);
                                                }
                                            });
                                            arrBitmapCube[5] = resize;
                                            cubeView.setImage(arrBitmapCube[5], 5);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });

                            break;
                    }
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Starts one background task for each of the first six items, and item i always goes to slot
     * i. The tasks run independently, so slots can finish loading in any order. Items past index 5
     * match no case and are ignored, and slots with no matching item keep their current contents.
     */
    private void setSelectItemList(ArrayList<CustomGallery> selectItemList) {

        TalterenLog.e("selectItemList Size : " + selectItemList);

        for(int i=0; i<selectItemList.size(); i++) {

            // Copied into a local variable on each pass so every task captures its own item, not
            // the loop state.
            CustomGallery customGallery = selectItemList.get(i);

            switch (i) {
                case 0:
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File file = Glide.with(mContext).downloadOnly().load(customGallery.imgPath).override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE).submit().get();

                                TalterenLog.e("[0]file.length : " + file.length());

                                Uri fileUri = Uri.fromFile(file);
                                String uriString = fileUri.toString();

                                TalterenLog.e("uriString : " + uriString);

                                // Index 0's URI is recorded as soon as the file exists, before the
                                // decode. The other five cases do the same with their own fixed
                                // index.
                                uriStringList.set(0, uriString);

                                Glide
                                        .with(mContext)
                                        .asBitmap()
                                        .load(file)
                                        .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                        .into(new CustomTarget<Bitmap>() {
                                                  @Override
                                                  public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                      TalterenLog.e("[0]resize.getWidth : " + resize.getWidth());
                                                      TalterenLog.e("[0]resize.getHeight : " + resize.getHeight());

                                                      // Sets the thumbnail, the bitmap array and the
                                                      // preview face together, so all three show the same
                                                      // image for slot 0.
                                                      binding.ivCube0.setImageBitmap(resize);
                                                      arrBitmapCube[0] = resize;
                                                      cubeView.setImage(arrBitmapCube[0], 0);
                                                  }

                                                  @Override
                                                  public void onLoadCleared(@Nullable Drawable placeholder) {

                                                  }
                                        });
                            } catch (InterruptedException | ExecutionException e) {
                                e.printStackTrace();
                            }
                        }
                    });



                    break;
                case 1:
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File file = Glide.with(mContext).downloadOnly().load(customGallery.imgPath).override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE).submit().get();

                                TalterenLog.e("[1]file.length : " + file.length());

                                Uri fileUri = Uri.fromFile(file);
                                String uriString = fileUri.toString();

                                TalterenLog.e("uriString : " + uriString);

                                uriStringList.set(1, uriString);

                                Glide
                                        .with(mContext)
                                        .asBitmap()
                                        .load(file)
                                        .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                        .into(new CustomTarget<Bitmap>() {
                                                  @Override
                                                  public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                      TalterenLog.e("[1]resize.getWidth : " + resize.getWidth());
                                                      TalterenLog.e("[1]resize.getHeight : " + resize.getHeight());

                                                      binding.ivCube1.setImageBitmap(resize);
                                                      arrBitmapCube[1] = resize;
                                                      cubeView.setImage(arrBitmapCube[1], 1);
                                                  }

                                                  @Override
                                                  public void onLoadCleared(@Nullable Drawable placeholder) {

                                                  }
                                        });
                            } catch (InterruptedException | ExecutionException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    break;
                case 2:
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File file = Glide.with(mContext).downloadOnly().load(customGallery.imgPath).override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE).submit().get();

                                TalterenLog.e("[2]file.length : " + file.length());

                                Uri fileUri = Uri.fromFile(file);
                                String uriString = fileUri.toString();

                                TalterenLog.e("uriString : " + uriString);

                                uriStringList.set(2, uriString);

                                Glide
                                        .with(mContext)
                                        .asBitmap()
                                        .load(file)
                                        .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                        .into(new CustomTarget<Bitmap>() {
                                                  @Override
                                                  public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                      TalterenLog.e("[2]resize.getWidth : " + resize.getWidth());
                                                      TalterenLog.e("[2]resize.getHeight : " + resize.getHeight());

                                                      binding.ivCube2.setImageBitmap(resize);
                                                      arrBitmapCube[2] = resize;
                                                      cubeView.setImage(arrBitmapCube[2], 2);
                                                  }

                                                  @Override
                                                  public void onLoadCleared(@Nullable Drawable placeholder) {

                                                  }
                                        });
                            } catch (InterruptedException | ExecutionException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    break;
                case 3:
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File file = Glide.with(mContext).downloadOnly().load(customGallery.imgPath).override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE).submit().get();

                                TalterenLog.e("[3]file.length : " + file.length());

                                Uri fileUri = Uri.fromFile(file);
                                String uriString = fileUri.toString();

                                TalterenLog.e("uriString : " + uriString);

                                uriStringList.set(3, uriString);

                                Glide
                                        .with(mContext)
                                        .asBitmap()
                                        .load(file)
                                        .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                        .into(new CustomTarget<Bitmap>() {
                                                  @Override
                                                  public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                      TalterenLog.e("[3]resize.getWidth : " + resize.getWidth());
                                                      TalterenLog.e("[3]resize.getHeight : " + resize.getHeight());

                                                      binding.ivCube3.setImageBitmap(resize);
                                                      arrBitmapCube[3] = resize;
                                                      cubeView.setImage(arrBitmapCube[3], 3);
                                                  }

                                                  @Override
                                                  public void onLoadCleared(@Nullable Drawable placeholder) {

                                                  }
                                        });
                            } catch (InterruptedException | ExecutionException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    break;
                case 4:
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File file = Glide.with(mContext).downloadOnly().load(customGallery.imgPath).override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE).submit().get();

                                TalterenLog.e("[4]file.length : " + file.length());

                                Uri fileUri = Uri.fromFile(file);
                                String uriString = fileUri.toString();

                                TalterenLog.e("uriString : " + uriString);

                                uriStringList.set(4, uriString);

                                Glide
                                        .with(mContext)
                                        .asBitmap()
                                        .load(file)
                                        .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                        .into(new CustomTarget<Bitmap>() {
                                                  @Override
                                                  public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                      TalterenLog.e("[4]resize.getWidth : " + resize.getWidth());
                                                      TalterenLog.e("[4]resize.getHeight : " + resize.getHeight());

                                                      binding.ivCube4.setImageBitmap(resize);
                                                      arrBitmapCube[4] = resize;
                                                      cubeView.setImage(arrBitmapCube[4], 4);
                                                  }

                                                  @Override
                                                  public void onLoadCleared(@Nullable Drawable placeholder) {

                                                  }
                                        });
                            } catch (InterruptedException | ExecutionException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case 5:
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File file = Glide.with(mContext).downloadOnly().load(customGallery.imgPath).override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE).submit().get();

                                TalterenLog.e("[5]file.length : " + file.length());

                                Uri fileUri = Uri.fromFile(file);
                                String uriString = fileUri.toString();

                                TalterenLog.e("uriString : " + uriString);

                                uriStringList.set(5, uriString);

                                Glide
                                        .with(mContext)
                                        .asBitmap()
                                        .load(file)
                                        .override(CUBE_IMAGE_SIZE, CUBE_IMAGE_SIZE)
                                        .into(new CustomTarget<Bitmap>() {
                                                  @Override
                                                  public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {

                                                      TalterenLog.e("[5]resize.getWidth : " + resize.getWidth());
                                                      TalterenLog.e("[5]resize.getHeight : " + resize.getHeight());

                                                      binding.ivCube5.setImageBitmap(resize);
                                                      arrBitmapCube[5] = resize;
                                                      cubeView.setImage(arrBitmapCube[5], 5);
                                                  }

                                                  @Override
                                                  public void onLoadCleared(@Nullable Drawable placeholder) {

                                                  }
                                        });
                            } catch (InterruptedException | ExecutionException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    break;
            }
        }

    }

    /**
     * a is the drop target and b is the dragged slot. The bitmaps and the URI strings are swapped
     * as pairs, so each slot's image and its file URI still match afterwards. Dragging an empty
     * slot cannot happen, because the long press refuses it, but dropping onto an empty slot moves
     * that null bitmap and its URI entry to b.
     */
    private void changeCubeBitmap(int a, int b) {

        TalterenLog.e("a : " + a + ", b : " + b);
        // A drop onto the dragged slot itself returns before any swap or redraw.
        if(a == b) return;

        Bitmap tmpBitmap = arrBitmapCube[a];

        arrBitmapCube[a] = arrBitmapCube[b];
        arrBitmapCube[b] = tmpBitmap;

        String tmpUriString = uriStringList.get(a);
        uriStringList.set(a, uriStringList.get(b));
        uriStringList.set(b, tmpUriString);

        // Both thumbnails are redrawn from the swapped array. Example: with a = 0 and b = 3,
        // ivCube0 shows what was slot 3 and ivCube3 shows what was slot 0.
        switch (a) {
            case CUBE_0:
                binding.ivCube0.setImageBitmap(arrBitmapCube[a]);
                break;
            case CUBE_1:
                binding.ivCube1.setImageBitmap(arrBitmapCube[a]);
                break;
            case CUBE_2:
                binding.ivCube2.setImageBitmap(arrBitmapCube[a]);
                break;
            case CUBE_3:
                binding.ivCube3.setImageBitmap(arrBitmapCube[a]);
                break;
            case CUBE_4:
                binding.ivCube4.setImageBitmap(arrBitmapCube[a]);
                break;
            case CUBE_5:
                binding.ivCube5.setImageBitmap(arrBitmapCube[a]);
                break;
        }

        switch (b) {
            case CUBE_0:
                binding.ivCube0.setImageBitmap(arrBitmapCube[b]);
                break;
            case CUBE_1:
                binding.ivCube1.setImageBitmap(arrBitmapCube[b]);
                break;
            case CUBE_2:
                binding.ivCube2.setImageBitmap(arrBitmapCube[b]);
                break;
            case CUBE_3:
                binding.ivCube3.setImageBitmap(arrBitmapCube[b]);
                break;
            case CUBE_4:
                binding.ivCube4.setImageBitmap(arrBitmapCube[b]);
                break;
            case CUBE_5:
                binding.ivCube5.setImageBitmap(arrBitmapCube[b]);
                break;
        }

        // The preview is refreshed for both swapped slots, so the thumbnails, the arrays and
        // cubeView end up in agreement.
        cubeView.setImage(arrBitmapCube[a], a);
        cubeView.setImage(arrBitmapCube[b], b);

    }

    /**
     * Opens the photo editor on the given image under PESDK_RESULT. The edited file comes back
     * through onActivityResult, which uploads it.
     */
    private void openEditor(Uri inputUri) {
        SettingsList settingsList = new PhotoEditorSettingsList(true);
        settingsList.getSettingsModel(LoadSettings.class).setSource(inputUri);

        new PhotoEditorBuilder((Activity) mContext)
                .setSettingsList(settingsList)
                .startActivityForResult((Activity) mContext, PESDK_RESULT);

        // The settings list is released once the editor has been started. Nothing later in this
        // class uses it.
        settingsList.release();
    }

}
