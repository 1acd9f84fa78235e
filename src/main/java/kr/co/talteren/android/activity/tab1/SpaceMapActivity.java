/*
 * Shows spaces on a map around a coordinate pair and opens a space from a slide-in info panel.
 * onCreate takes the search center from the passed Space, builds the map view and asks the server
 * for nearby spaces. The response fills spaceList, and setMapMarkers then places one marker per
 * space, frames them and selects the first. Each marker's tag is its spaceList index, which
 * onPOIItemSelected uses to fill the panel. The GPS button runs a permission check, then a
 * location-service check, then a single location fix guarded by a five-second countdown, and then
 * queries again around the new position.
 */
package kr.co.talteren.android.activity.tab1;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivitySpaceMapBinding;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import net.daum.mf.map.api.CameraUpdate;
import net.daum.mf.map.api.CameraUpdateFactory;
import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPointBounds;
import net.daum.mf.map.api.MapView;

import org.apache.commons.lang3.math.NumberUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the map's event and marker listener and as the location listener, so map taps,
 * marker selection and location fixes all arrive as callbacks on this activity.
 */
public class SpaceMapActivity extends RootActivity implements  MapView.MapViewEventListener, MapView.POIItemEventListener, OnLocationUpdatedListener {

    private ActivitySpaceMapBinding binding;

    private Context mContext;
    /**
     * Null from onPause until the next initMapView; code here checks it before each use.
     */
    private MapView mapView;

    /**
     * Sent as login_member_id with every coordinate query.
     */
    private String member_id;
    private Animation animationIn;
    private Animation animationOut;

    private Space space;
    /**
     * Start as the passed space's coordinates and are overwritten by a location fix or by the
     * fallback pair. The value -1 for both is the "no coordinate" marker tested in
     * onLocationUpdated and in the countdown.
     */
    private double latitude = -1;
    private double longitude = -1;
    /**
     * Marker tags are indexes into this list, so markers only match it right after setMapMarkers
     * runs on it.
     */
    private ArrayList<Space> spaceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivitySpaceMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        animationIn = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
        animationOut = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_out_right);

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // Expects a Serializable extra under "space", the same key this activity uses when it
        // opens SpaceViewActivity.
        space = (Space)getIntent().getSerializableExtra("space");

        latitude = NumberUtils.toDouble(space.lat);
        longitude = NumberUtils.toDouble(space.lng);

        TalterenLog.e("latitude : " + latitude);
        TalterenLog.e("longitude : " + longitude);

        binding.myTopTitle.setTitleName(getString(R.string.title_space_map));
        binding.myTopTitle.setBgColor(getColor(R.color.dark_gray3_80));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnGpsIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGPS();
            }
        });

        // The map view's constructor can fail with an Error as well as an Exception. In that case
        // the activity closes without querying. Otherwise the first nearby query runs here with
        // the passed coordinates.
        boolean isMapInitialized = initMapView();

        if(isMapInitialized){
            spaceListByCoord();
        }else{
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // On the first resume mapView is already set, so nothing is created. After onPause a new
        // view is built, and its onMapViewInitialized re-adds markers from the current spaceList.
        initMapView();
    }

    @Override
    public void onPause() {

        // The map view is dropped and its container emptied, so the next initMapView must build a
        // fresh one.
        if(mapView != null) {
            mapView.destroyDrawingCache();
            mapView = null;
        }

        binding.layoutMapView.removeAllViews();

        // Hidden without animation and made unclickable, since the markers it refers to go away
        // with the view.
        binding.layoutBottomSpaceInfo.setVisibility(View.INVISIBLE);
        binding.layoutBottomSpaceInfo.setOnClickListener(null);

        super.onPause();
    }

    @Override
    public void onDestroy() {

        // Ends the location request and the self-rescheduling countdown messages, so neither keeps
        // running after the activity is gone.
        stopLocation();
        if(gpsHandler != null) {
            gpsHandler.removeMessages(0);
        }

        super.onDestroy();
    }

    /**
     * Creates the view only when mapView is null, so repeat calls just log and return true. The
     * catch lists UnsatisfiedLinkError and NoClassDefFoundError because catching Exception alone
     * would not catch them. False is returned only from that path.
     */
    private boolean initMapView(){
        try {
            if( mapView == null ){
                binding.layoutMapView.removeAllViews();
                mapView = new MapView(mContext);
                binding.layoutMapView.addView(mapView);

                // Set only on creation, because each rebuilt view is a new object that has no
                // listeners yet.
                mapView.setMapViewEventListener(this);
                mapView.setPOIItemEventListener(this);
            }

            TalterenLog.e("initMapView : true");
            return true;

        } catch (Exception | UnsatisfiedLinkError | NoClassDefFoundError e) {
            e.printStackTrace();
            TalterenLog.e(e.getMessage());
            TalterenLog.e("initMapView : false");
            return false;
        }
    }

    @Override
    public void onMapViewInitialized(MapView mapView) {
        TalterenLog.e("## onMapViewInitialized ##");

        // Places markers for whatever spaceList holds at this moment. This covers a server answer
        // that arrived before the view was ready, as well as a view rebuilt in onResume.
        setMapMarkers();

    }

    @Override
    public void onMapViewCenterPointMoved(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewZoomLevelChanged(MapView mapView, int i) {

    }

    @Override
    public void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint) {
        TalterenLog.e("onMapViewSingleTapped");

        // Only a fully shown panel is hidden. It stays VISIBLE through the slide-out and becomes
        // INVISIBLE when the animation ends. The click listener is cleared at once, so a tap
        // during the slide-out opens nothing.
        if(binding.layoutBottomSpaceInfo.getVisibility() == View.VISIBLE){

            // The shared animationOut gets a new listener on each call, which replaces the
            // previous one.
            animationOut.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.layoutBottomSpaceInfo.setVisibility(View.INVISIBLE);
                }
            });

            binding.layoutBottomSpaceInfo.startAnimation(animationOut);
            binding.layoutBottomSpaceInfo.setOnClickListener(null);
        }
    }

    @Override
    public void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewLongPressed(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewDragStarted(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewDragEnded(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    /*
     * Called when the POI item is selected.
     */
    public void onPOIItemSelected(MapView mapView, MapPOIItem mapPOIItem) {
        TalterenLog.e("onPOIItemSelected");

        // The tag is the spaceList index given in setMapMarkers. A tag outside spaceList is not a
        // current space marker, so the panel is hidden instead.
        int tag = mapPOIItem.getTag();

        if(tag >= 0 && tag < spaceList.size()){
            Space space = spaceList.get(tag);

            GlideManager.load_fallback(mContext, space.space_thum, binding.ivSpace, R.drawable.bg_post_gradient);
            GlideManager.load_fallback(mContext, space.member_image_uri, binding.ivUser, R.drawable.ic_img_profile_s);
            binding.tvUniqueName.setText(space.unique_name);
            binding.tvNickName.setText(space.member_name);
            binding.tvSpaceName.setText(space.space_name);
            binding.tvAddress.setText(space.address);

            // Only the exact string "Y" selects the like icon; any other value leaves it
            // unselected.
            binding.ivLike.setSelected(space.like_yn.equals("Y") ? true : false);
            binding.tvLikeCount.setText(space.like_count);
            binding.tvCommentCount.setText(space.comment_count);

            // The panel becomes VISIBLE only when the slide-in ends. Until then a map tap fails
            // the VISIBLE check and does not hide it.
            animationIn.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.layoutBottomSpaceInfo.setVisibility(View.VISIBLE);
                }
            });

            binding.layoutBottomSpaceInfo.startAnimation(animationIn);
            // The selected Space is stored as the panel's tag and read back in the click handler,
            // so a click always opens the space currently shown.
            binding.layoutBottomSpaceInfo.setTag(space);
            binding.layoutBottomSpaceInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Space space = (Space) v.getTag();
                    if(space != null) {

                        // Passes the space under the same "space" key that this activity reads in
                        // onCreate.
                        Intent intent = new Intent(mContext, SpaceViewActivity.class);
                        intent.putExtra("space", space);
                        startActivity(intent);
                    }
                }
            });
        }else{

            // A stale or unknown marker hides the panel the same way a map tap does.
            if(binding.layoutBottomSpaceInfo.getVisibility() == View.VISIBLE){

                animationOut.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.layoutBottomSpaceInfo.setVisibility(View.INVISIBLE);
                    }
                });

                binding.layoutBottomSpaceInfo.startAnimation(animationOut);
                binding.layoutBottomSpaceInfo.setOnClickListener(null);
            }
        }

        // 선택한 마커 위치로 지도 중심 이동
        if( mapView != null ){
            // Runs for both branches, so even a marker without a matching space recenters the map.
            mapView.setMapCenterPoint(MapPoint.mapPointWithGeoCoord(mapPOIItem.getMapPoint().getMapPointGeoCoord().latitude, mapPOIItem.getMapPoint().getMapPointGeoCoord().longitude), true);
        }
    }

    @Override
    /*
     * Called when the callout balloon on the POI item is touched.
     */
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem) {

    }

    @Override
    /*
     * Called when the callout balloon on the POI item is touched.
     */
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem, MapPOIItem.CalloutBalloonButtonType calloutBalloonButtonType) {

    }

    @Override
    /*
     * Called when the POI item is dragged.
     */
    public void onDraggablePOIItemMoved(MapView mapView, MapPOIItem mapPOIItem, MapPoint mapPoint) {

    }

    /**
     * Old markers are cleared first so repeated calls do not stack them. With an empty list only
     * the clearing happens, and the panel is left as it was.
     */
    private void setMapMarkers(){
        clearAllMarkers();

        if(mapView != null && spaceList != null && spaceList.size() > 0){

            MapPointBounds mapPointBounds = new MapPointBounds();

            for(int i = 0; i < spaceList.size(); i++){

                Space space = spaceList.get(i);

                MapPOIItem mapPOIItem = createSpaceMarker(MapPoint.mapPointWithGeoCoord(NumberUtils.toDouble(space.lat), NumberUtils.toDouble(space.lng)), space, i);

                mapView.addPOIItem(mapPOIItem);

                mapPointBounds.add(mapPOIItem.getMapPoint());
            }

            // The bounds hold every marker point, and 200 is passed as the padding around them.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newMapPointBounds(mapPointBounds, 200);
            mapView.moveCamera(cameraUpdate);
            // Selects the first item returned by getPOIItems and calls onPOIItemSelected directly,
            // so the panel opens for that space. That call also recenters on the marker, which
            // replaces the center set by the bounds move just before it.
            mapView.selectPOIItem(mapView.getPOIItems()[0], true);
            onPOIItemSelected(mapView, mapView.getPOIItems()[0]);
        }
    }

    /**
     * The tag idx links the marker back to spaceList, and a separate image marks the selected
     * state.
     */
    private MapPOIItem createSpaceMarker(MapPoint mapPoint, Space space, int idx){

        MapPOIItem mapPOIItem = new MapPOIItem();
        mapPOIItem.setTag(idx);
        mapPOIItem.setMapPoint(mapPoint);
        mapPOIItem.setMarkerType(MapPOIItem.MarkerType.CustomImage);
        mapPOIItem.setSelectedMarkerType(MapPOIItem.MarkerType.CustomImage);
        mapPOIItem.setCustomImageAutoscale(false);
        // An anchor of (0.5, 1.0) puts the bottom center of the image on the coordinate. Callouts
        // are off, so a touch only selects the marker.
        mapPOIItem.setCustomImageAnchor(0.5f, 1.0f);
        mapPOIItem.setShowDisclosureButtonOnCalloutBalloon(false);
        mapPOIItem.setShowCalloutBalloonOnTouch(false);

        mapPOIItem.setCustomImageResourceId(R.drawable.ic_map_spot_blk_s);
        mapPOIItem.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_point_m);
        mapPOIItem.setItemName(space.space_name);

        return mapPOIItem;
    }

    private void clearAllMarkers(){
        if(mapView != null) {
            mapView.removeAllPOIItems();
        }
    }

    /**
     * Entry point for the GPS button. It leads to a permission check, then checkGPS, then either
     * startLocation or the settings dialog.
     */
    public void initGPS(){
        initPermission();
    }

    private void initPermission() {
        // Requests fine and coarse location together. On a grant the listener runs checkGPS; on a
        // denial it shows a toast.
        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getString(R.string.need_permission_location))
                .setPermissions( Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION )
                .check();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            checkGPS();
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            ToastUtil.show(mContext, getString(R.string.need_permission));
        }
    };

    private void checkGPS(){
        // If the location service check passes, a single fix is requested. Otherwise the dialog
        // handler is posted on the main looper.
        if (Utils.availableLocationService(mContext)) {
            // GPS가 켜져 있을 경우
            startLocation();

        } else {
            // GPS가 꺼져 있을 경우
            gpsCheckAlert.sendEmptyMessage(0);
        }
    }

    /**
     * Resets both coordinates to the -1 marker before asking. Cancel replaces them with a fixed
     * fallback pair and saves it. Settings opens the system location settings and leaves the
     * coordinates at -1.
     */
    Handler gpsCheckAlert = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {

            latitude = -1;
            longitude = -1;

            // GPS 설정 화면으로 이동 할지 물어보는 다이얼로그
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(getString(R.string.ok));
            builder.setMessage(getString(R.string.plz_allow_location));

            builder.setCancelable(true);
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                    // Saved under the same preference keys that onLocationUpdated reads when it
                    // has no coordinate.
                    latitude = 37.5203175;
                    longitude =  126.9107831;

                    PrefUtils.setPreference(mContext, "latitude", latitude);
                    PrefUtils.setPreference(mContext, "longitude", longitude);
                }
            });
            builder.setPositiveButton(getString(R.string.label_setting), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // GPS설정 화면으로 이동
                    Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(gpsOptionsIntent);

                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        }
    };

    private void startLocation(){

        // The countdown is the timeout path for the fix. The first tick runs at once with 5, and
        // ticks follow each second down to 0. Expiry comes about five seconds after the start.
        gpsTime = 5;
        gpsTimer();

        new SmartLocation.Builder(mContext)
                .logging(true)
                .build()
                .location()
                .oneFix()
                .start(this);
    }

    private void stopLocation() {
        SmartLocation.with(mContext).location().stop();
    }

    /**
     * Holds one self-rescheduling message per second; gpsTimer replaces it on each call.
     */
    private Handler gpsHandler;
    private int gpsTime;

    @Override
    public void onLocationUpdated(Location location) {

        // Stopped first so that each button press yields one fix. The countdown is not cancelled
        // here and runs on to expiry. By then the coordinates are no longer -1, so the fallback
        // there is skipped.
        stopLocation();

        // A null location leaves the current coordinates untouched.
        if(location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            TalterenLog.e("onLocationUpdated latitude : " + latitude);
            TalterenLog.e("onLocationUpdated longitude : " + longitude);

            PrefUtils.setPreference(mContext, "latitude", latitude);
            PrefUtils.setPreference(mContext, "longitude", longitude);
        }

        // Both are -1 when, for example, the dialog reset them and no fix came. The last values
        // saved in preferences are used instead.
        if(latitude == -1 && longitude == -1) {

            latitude =  PrefUtils.getDoublePreference(mContext, "latitude");
            longitude =  PrefUtils.getDoublePreference(mContext, "longitude");
        }

        // The map is centered on the position right away. When the response arrives, setMapMarkers
        // recenters it on the first marker.
        spaceListByCoord();

        // 단말 내장 GPS 를 통한 현재위치 좌표 찍기
        if( mapView != null){
            mapView.setMapCenterPoint(MapPoint.mapPointWithGeoCoord(latitude, longitude), true);
        }
    }

    private void gpsTimer(){

        // Pending ticks of an earlier countdown are removed so that two countdowns never run at
        // once before the handler is replaced.
        if(gpsHandler != null) {
            gpsHandler.removeMessages(0);
        }

        gpsHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {

                final int MIN = gpsTime / 60;
                final int SEC = gpsTime % 60;

                final String timeString = String.format("%02d : %02d", MIN, SEC);

                // The next tick is queued before the expiry check, and the expiry branch then
                // removes it.
                gpsHandler.sendEmptyMessageDelayed(0, 1000);

                gpsTime--;

                // With a start of 5, the tick that sees gpsTime 0 gives MIN 0 and SEC 0. It has
                // already decremented gpsTime to -1, so the branch resets it to 0.
                if(MIN == 0 && SEC == 0){

                    gpsHandler.removeMessages(0);
                    gpsTime = 0;
                    stopLocation();

                    // The fallback pair is applied and saved only if no coordinate was set. No
                    // query is started here.
                    if(latitude == -1 && longitude == -1) {

                        latitude = 37.5203175;
                        longitude =  126.9107831;

                        PrefUtils.setPreference(mContext, "latitude", latitude);
                        PrefUtils.setPreference(mContext, "longitude", longitude);
                    }
                }
            }
        };

        gpsHandler.sendEmptyMessage(0);
    }

    /**
     * 좌표(경도/위도)기준 공간목록 spaceListByCoord
     */
    private void spaceListByCoord(){

        TalterenLog.e("#### 좌표(경도/위도)기준 공간목록 (spaceListByCoord) ####");

        // The list is emptied before the response arrives. Markers still on the map then hold tags
        // at or beyond its size, which onPOIItemSelected treats as unknown.
        spaceList = new ArrayList<>();

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("lat", latitude);
        paramMap.put("lng", longitude);
        paramMap.put("login_member_id", member_id);
    	TalterenLog.e(paramMap.toString());

        Retrofit_Space.getInstance().getService().spaceListByCoord(paramMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // A body needs string fields "result" and "message". With "ok" and a non-empty
                // "data" array, the list is parsed and the markers are redrawn. An empty or
                // non-array "data" leaves the old markers on the map and spaceList empty. Any
                // other result shows the server message.
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());
                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if(result.equals("ok")){

                        if(jsonObject.get("data").isJsonArray()) {

                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();

                            if(jsonArray.size() > 0){

                                for (JsonElement jsonItem : jsonArray) {
                                    JsonObject itemObject = jsonItem.getAsJsonObject();

                                    if(itemObject != null) {
                                        Space space = GsonParser.parseSpace(itemObject);
                                        spaceList.add(space);
                                    }
                                }

                                // Markers are drawn once, after the whole array is parsed, so each
                                // tag matches its final index.
                                setMapMarkers();
                            }
                        }

                    }else{
                        ToastUtil.show(mContext, message);
                    }

                } else {

                    //Code : 서버 응답 코드 Message : 응답 메시지
                    TalterenLog.e(response.code() + "\n" + response.message());
                    // An HTTP error shows the status code and message in a red toast; spaceList
                    // stays empty.
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure is only logged. No toast is shown, and spaceList stays
                // empty.
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }
}
