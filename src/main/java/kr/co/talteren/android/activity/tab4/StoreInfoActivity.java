/*
 * Shows a store's information screen: it fetches the store description, opening hours, break
 * times, holiday, closing dates, phone, notice and place of origin through StoreAction and writes
 * them into the bound views, and draws a map with a store marker plus, when known, a marker for
 * the user's position. Coordinates come from the intent, with -1 meaning unknown, and live in
 * fields that setMapMarkers reads each time it redraws. The GPS button runs a chain: permission
 * request, location-service check, then a single SmartLocation fix raced against a five-second
 * countdown that falls back to fixed coordinates. The MapView is created in onCreate and onResume,
 * dropped in onPause, and gets its markers once it reports itself initialized.
 */
package kr.co.talteren.android.activity.tab4;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.StoreAction;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityStoreInfoBinding;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;
import kr.co.talteren.android.utils.ToastUtil;

import net.daum.mf.map.api.CameraUpdate;
import net.daum.mf.map.api.CameraUpdateFactory;
import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPointBounds;
import net.daum.mf.map.api.MapView;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 매장 안내 및 운영정보
 */
public class StoreInfoActivity extends RootActivity implements MapView.MapViewEventListener, MapView.POIItemEventListener, OnLocationUpdatedListener {

    private ActivityStoreInfoBinding binding;

    private Context mContext;
    private Intent intent;

    /**
     * Read from preferences with "-1" as the default when no member id is stored.
     */
    private String member_id;
    private String store_id;
    private String store_name;

    /* 위치 관련 */
    private MapView mapView;
    /**
     * Request codes compared in onRequestPermissionsResult, where both take the same branch.
     */
    public final int REQUEST_FINE_LOCATION = 1;
    public final int REQUEST_ACCESS_COARSE_LOCATION = 2;
    /**
     * The user's position. setMapMarkers treats a pair as present only when both values are
     * greater than -1, so -1 marks "unknown".
     */
    private double latitude = -1;
    private double longitude = -1;
    /**
     * The store's position from the intent, with the same -1 convention as latitude and longitude.
     */
    private double store_latitude = -1;
    private double store_longitude = -1;
    /**
     * Countdown handler for the location fix. gpsTimer replaces it on every run, and onDestroy
     * removes its pending ticks.
     */
    private Handler gpsHandler;
    /**
     * Seconds left before the location fix is abandoned. startLocation sets it to 5, and each
     * handler tick lowers it by one.
     */
    private int gpsTime;
    /**
     * Points for the current marker pass, rebuilt by setMapMarkers. Index 0 is the user's position
     * when that is known, otherwise the store.
     */
    private final List<HashMap<String, Double>> mapData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        binding = ActivityStoreInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id", "-1");

        intent = getIntent();
        store_id = intent.getStringExtra("store_id");
        store_name = intent.getStringExtra("store_name");
        // Either coordinate may arrive as -1 when the caller has no position, and that leaves its
        // marker out.
        latitude = intent.getDoubleExtra("latitude", -1);
        longitude = intent.getDoubleExtra("longitude", -1);
        store_latitude = intent.getDoubleExtra("store_latitude", -1);
        store_longitude = intent.getDoubleExtra("store_longitude", -1);

        binding.myTopTitle.setTitleName(store_name);
        binding.myTopTitle.visibleUnderLine(false);
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, view -> finish());

        binding.btnGpsIV.setOnClickListener(view -> initGPS());

        // initMapView returns false when the map cannot be built, and then layoutTop is hidden
        // while the rest of the screen still loads.
        if (!initMapView()) {
            binding.layoutTop.setVisibility(View.GONE);
        }

        // Store details are requested whatever the map outcome, so the text sections fill even
        // without a map.
        getStoreInfo();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // onPause drops the map, so it is rebuilt here. On the first resume after onCreate the map
        // already exists and nothing happens.
        initMapView();

    }

    @Override
    public void onPause() {
        // Releases the map and empties its container, so the next initMapView builds a fresh
        // MapView instead of reusing a stale one.
        if (mapView != null) {
            mapView.destroyDrawingCache();
            mapView = null;
        }
        binding.layoutMapView.removeAllViews();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops any pending fix and countdown, so neither callback runs after the activity is
        // gone.
        stopLocation();
        if (gpsHandler != null) {
            gpsHandler.removeMessages(0);
        }
        super.onDestroy();

    }

    /**
     * Returns true when a map exists or was just created. Errors as well as exceptions are caught,
     * so a missing native library or class gives false instead of a crash.
     */
    private boolean initMapView() {
        try {

            if (mapView == null) {
                // Clears anything left in the container before the new map is added, so only one
                // map view is ever attached.
                binding.layoutMapView.removeAllViews();

                mapView = new MapView(mContext);
                binding.layoutMapView.addView(mapView);

                mapView.setMapViewEventListener(this);
                mapView.setPOIItemEventListener(this);
                mapView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {
                        // Stops the surrounding scroll view from taking the gesture, so drags pan
                        // the map. Returning false still lets the map handle the event.
                        binding.scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });

            }

            return true;
        } catch (Exception | UnsatisfiedLinkError | NoClassDefFoundError e) {
            e.printStackTrace();
            TalterenLog.e(e.getMessage());
            return false;
        }
    }

    @Override
    public void onMapViewInitialized(final MapView mapView) {
        TalterenLog.e("## onMapViewInitialized ##");
        try {
            // Markers are placed only here, once the map is ready. A NumberFormatException while
            // building them is ignored and leaves the map without markers.
            setMapMarkers();
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * This and the following map and POI callbacks are required by the listener interfaces and do
     * nothing here.
     */
    @Override
    public void onMapViewCenterPointMoved(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewZoomLevelChanged(MapView mapView, int i) {

    }

    @Override
    public void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint) {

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
    public void onPOIItemSelected(MapView mapView, MapPOIItem mapPOIItem) {
        if (mapView != null) {
            // Recenters on the tapped marker's coordinate at zoom level 5, with animation.
            mapView.setMapCenterPointAndZoomLevel(MapPoint.mapPointWithGeoCoord(mapPOIItem.getMapPoint().getMapPointGeoCoord().latitude, mapPOIItem.getMapPoint().getMapPointGeoCoord().longitude), 5, true);
        }
    }

    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem) {

    }

    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem, MapPOIItem.CalloutBalloonButtonType calloutBalloonButtonType) {

    }

    @Override
    public void onDraggablePOIItemMoved(MapView mapView, MapPOIItem mapPOIItem, MapPoint mapPoint) {

    }

    private void setMapMarkers() {

        // Empties mapData first, so repeated calls from location updates or the timeout do not
        // stack duplicate points.
        clearAllMarkers();

        boolean hasMyLocation = false;
        // The user's point goes in first so that it sits at index 0, the position addMarkers is
        // told to style as "my location".
        if (latitude > -1 && longitude > -1) {
            HashMap<String, Double> myMap = new HashMap<>();
            myMap.put("lat", latitude);
            myMap.put("lng", longitude);
            mapData.add(myMap);
            hasMyLocation = true;
        }
        if (store_latitude > -1 && store_longitude > -1) {
            HashMap<String, Double> storeMap = new HashMap<>();
            storeMap.put("lat", store_latitude);
            storeMap.put("lng", store_longitude);
            mapData.add(storeMap);
        }

        // Example: with both positions known, mapData is [me, store], and index 0 gets the
        // my-location pin while index 1 gets the store pin. With only the store known, mapData is
        // [store], and hasMyLocation=false gives it the store pin.
        addMarkers(hasMyLocation, 0);
    }

    private void addMarkers(boolean showCurrentMarker, int currentMarkerPos) {

        // With no map or no points, returns before clearing items or moving the camera, so the map
        // keeps whatever it showed.
        if (this.mapView == null)
            return;
        if (this.mapData.size() < 1)
            return;

        mapView.removeAllPOIItems();
        MapPointBounds mapPointBounds = new MapPointBounds();

        for (int i = 0; i < mapData.size(); i++) {

            MapPOIItem marker = getMarker(showCurrentMarker, i, currentMarkerPos, mapData.get(i));

            // Only points that exist are added to the map and to the bounds used for the camera
            // fit.
            if (marker.getMapPoint() != null) {
                mapPointBounds.add(marker.getMapPoint());
                mapView.addPOIItem(marker);
            }

        }

        // Fits the camera to every added point with 100 of padding. With a single point the bounds
        // collapse to that point.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newMapPointBounds(mapPointBounds, 100);
        mapView.moveCamera(cameraUpdate);

    }

    private MapPOIItem getMarker(boolean showCurrentMarker, int pos, int currentMarkerPos, HashMap<String, Double> item) {
        final MapPOIItem marker = new MapPOIItem();

        // Unboxes the Doubles stored under "lat" and "lng", so both keys must be present in each
        // mapData entry.
        MapPoint mapPoint = MapPoint.mapPointWithGeoCoord(item.get("lat"), item.get("lng"));
        // The tag is the marker's index in mapData.
        marker.setTag(pos);
        marker.setMapPoint(mapPoint);
        marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
        marker.setSelectedMarkerType(MapPOIItem.MarkerType.CustomImage);
        marker.setCustomImageAutoscale(false);
        // Anchors the image at its bottom centre, so the pin's tip sits on the coordinate.
        marker.setCustomImageAnchor(0.5f, 1.0f);
        marker.setShowDisclosureButtonOnCalloutBalloon(false);
        // The my-location image and label go only to currentMarkerPos, and only when a user
        // position was added. Every other marker shows the store image and name.
        if (showCurrentMarker) {
            if (pos == currentMarkerPos) {
                marker.setCustomImageResourceId(R.drawable.ic_map_spot_my);
                marker.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_my);
                marker.setItemName(getString(R.string.my_location));
            } else {
                marker.setCustomImageResourceId(R.drawable.ic_map_spot_point_m);
                marker.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_point_m);
                marker.setItemName(store_name);
            }
        } else {
            marker.setCustomImageResourceId(R.drawable.ic_map_spot_point_m);
            marker.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_point_m);
            marker.setItemName(store_name);
        }

        return marker;
    }

    private void clearAllMarkers() {
        if (mapView != null)
            mapView.removeAllPOIItems();

        mapData.clear();
    }

    /**
     * Entry point for the GPS button. It starts the permission, service-check and location-fix
     * chain.
     */
    public void initGPS() {
        initPermission();
    }

    private void initPermission() {
        // 권한 허가 요청 단계-gps 사용을 위한 위치 정보
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                checkGPS();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                ToastUtil.show(mContext, getString(R.string.need_permission));
            }
        };

        // Requests fine and coarse location together. A grant continues to checkGPS, and a denial
        // only shows a toast, leaving the coordinates unchanged.
        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getString(R.string.need_permission_location))
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();

    }

    /* 위치 서비스 사용 가능 여부 확인 */
    private void checkGPS() {
        // With location services off, the alert is posted to gpsCheckAlert on the main looper
        // instead of starting a fix.
        if (Utils.availableLocationService(mContext)) {
            // GPS (자동위치 단말 설정)
            startLocation();
        } else {
            // GPS 끊겨있는 경우
            gpsCheckAlert.sendEmptyMessage(0);
        }
    }

    private void startLocation() {

        // The five-second countdown starts before the request, so the fallback still fires if no
        // fix ever arrives.
        gpsTime = 5;
        gpsTimer();
        showDialog(getString(R.string.alert_loading_message1));
        // oneFix means a single update is delivered to onLocationUpdated.
        new SmartLocation.Builder(mContext).logging(true).build().location()
                .oneFix()
                .start(this);

    }

    private void stopLocation() {
        SmartLocation.with(mContext).location().stop();
    }


    @Override
    public void onLocationUpdated(Location location) {
        // Stopped at once because only one fix is needed.
        stopLocation();

        // A null location leaves the previous coordinates, but markers are still redrawn and the
        // dialog closed.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            TalterenLog.e("onLocationUpdated latitude : " + latitude);
            TalterenLog.e("onLocationUpdated longitude : " + longitude);

            // The new position is persisted so that other screens can read it from preferences.
            PrefUtils.setPreference(mContext, "latitude", latitude);
            PrefUtils.setPreference(mContext, "longitude", longitude);
        }

        setMapMarkers();

        dismissDialog();
    }

    private void gpsTimer() {
        // Cancels the ticks of any earlier countdown, so repeated GPS taps never run two
        // countdowns at once.
        if (gpsHandler != null) {
            gpsHandler.removeMessages(0);
        }
        gpsHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                // Splits the remaining seconds into minutes and seconds, so 65 gives 01 : 05.
                int min = gpsTime / 60;
                int sec = gpsTime % 60;

                String newTime = String.format("%02d : %02d", min, sec);

                // The next tick is scheduled before the check below. Trace from 5: ticks see 5, 4,
                // 3, 2, 1, 0, and at 0, about five seconds in, that pending tick is removed again.
                gpsHandler.sendEmptyMessageDelayed(0, 1000);
                gpsTime -= 1;

                // On timeout the fix is stopped and the dialog closed. If a fix already arrived,
                // the coordinates are no longer -1 and the fallback is skipped.
                if (min == 0 && sec == 0) {
                    gpsHandler.removeMessages(0);
                    gpsTime = 0;

                    stopLocation();
                    dismissDialog();
                    // With no position yet, fixed fallback coordinates are stored and persisted,
                    // and the markers are redrawn with them.
                    if (latitude == -1 && longitude == -1) {
                        latitude = 37.5203175;
                        longitude = 126.9107831;
                        PrefUtils.setPreference(mContext, "latitude", latitude);
                        PrefUtils.setPreference(mContext, "longitude", longitude);
                        setMapMarkers();
                    }
                }

            }
        };
        gpsHandler.sendEmptyMessage(0);
    }

    Handler gpsCheckAlert = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // The position is reset to unknown whenever the location-services alert appears.
            latitude = -1;
            longitude = -1;

            AlertDialog.Builder gsDialog = new AlertDialog.Builder(mContext);
            gsDialog.setTitle(getString(R.string.ok));
            gsDialog.setMessage(getString(R.string.plz_allow_location));
            gsDialog.setCancelable(true);
            gsDialog.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Cancel stores the fixed fallback coordinates in the fields and
                            // preferences without redrawing the markers.
                            latitude = 37.5203175;
                            longitude = 126.9107831;
                            PrefUtils.setPreference(mContext, "latitude", latitude);
                            PrefUtils.setPreference(mContext, "longitude", longitude);
                        }
                    });
            gsDialog.setPositiveButton(getString(R.string.label_setting),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 세팅 화면으로
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    });

            gsDialog.create().show();

        }
    };

    /**
     * 매장정보 안내
     */
    private void getStoreInfo() {

        TalterenLog.e("getStoreInfo(매장 안내 및 운영정보)");

        final RequestParams param = new RequestParams();
        // The store id from the intent is the only request parameter.
        param.put("store_id", store_id);

        TalterenLog.e(param.toString());

        StoreAction.getStoreInfo(param, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                TalterenLog.e(response.toString());

                try {
                    String result = response.getString("result");
                    String message = response.getString("message");

                    // Views are filled only when result is "ok". Any other result leaves the
                    // screen unfilled and shows nothing to the user.
                    if (result.equals("ok")) {
                        JSONObject data = response.getJSONObject("data");
                        String store_info = data.getString("store_info");

                        // Android's JSONObject.getString returns a JSON null as the text "null",
                        // so that text is treated as missing along with the empty string.
                        if (StringUtils.isNotEmpty(store_info) && !store_info.equals("null")) {
                            binding.tvStoreInfo.setText(store_info);
                        } else {
                            // The fallback text is formatted with the store name.
                            binding.tvStoreInfo.setText(getString(R.string.default_empty_info, store_name));
                        }

                        String mon_time = data.getString("mon_time");
                        String tue_time = data.getString("tue_time");
                        String wed_time = data.getString("wed_time");
                        String thu_time = data.getString("thu_time");
                        String fri_time = data.getString("fri_time");
                        String sat_time = data.getString("sat_time");
                        String sun_time = data.getString("sun_time");

                        // One line per weekday from Monday to Sunday, each as the label, a space
                        // and the server's text, with no newline after Sunday.
                        StringBuilder openTime = new StringBuilder();

                        openTime.append(getString(R.string.label_mon)).append(" ").append(mon_time).append("\n");
                        openTime.append(getString(R.string.label_tue)).append(" ").append(tue_time).append("\n");
                        openTime.append(getString(R.string.label_wed)).append(" ").append(wed_time).append("\n");
                        openTime.append(getString(R.string.label_thu)).append(" ").append(thu_time).append("\n");
                        openTime.append(getString(R.string.label_fri)).append(" ").append(fri_time).append("\n");
                        openTime.append(getString(R.string.label_sat)).append(" ").append(sat_time).append("\n");
                        openTime.append(getString(R.string.label_sun)).append(" ").append(sun_time);

                        binding.tvOpenTime.setText(openTime.toString());

                        // getJSONArray throws if the key is missing or not an array. The catch
                        // below then ends parsing, leaving the later views unfilled.
                        JSONArray breakTimeArray = data.getJSONArray("break_time");
                        if (breakTimeArray.length() > 0) {
                            StringBuilder breakTime = new StringBuilder();
                            for (int i = 0; i < breakTimeArray.length(); i++) {
                                String subItem = breakTimeArray.getString(i);

                                // A newline is added only once the builder has content, so
                                // ["a","b"] becomes "a\nb" with no leading or trailing break.
                                if (StringUtils.isNotEmpty(breakTime)) {
                                    breakTime.append("\n");
                                }

                                breakTime.append(subItem);
                            }
                            binding.tvBreakTime.setText(breakTime.toString());
                        } else {
                            binding.tvBreakTime.setText(R.string.nothing_info);
                        }

                        String holiday = data.getString("holiday");
                        if (StringUtils.isNotEmpty(holiday) && !holiday.equals("null")) {
                            binding.tvHoliday.setText(holiday);
                        } else {
                            binding.tvHoliday.setText(R.string.nothing_info);
                        }

                        JSONArray closeDateArray = data.getJSONArray("close_date");
                        if (closeDateArray.length() > 0) {
                            StringBuilder closeDate = new StringBuilder();
                            for (int i = 0; i < closeDateArray.length(); i++) {
                                String subItem = closeDateArray.getString(i);
                                // Same joining rule as break times: entries are separated by
                                // newlines.
                                if (StringUtils.isNotEmpty(closeDate)) {
                                    closeDate.append("\n");
                                }

                                closeDate.append(subItem);
                            }
                            binding.tvCloseDate.setText(closeDate.toString());
                        } else {
                            binding.tvCloseDate.setText(R.string.nothing_info);
                        }

                        String phone = data.getString("phone");
                        // A missing, empty or "null" phone shows the nothing-info text.
                        if (StringUtils.isNotEmpty(phone) && !phone.equals("null")) {
                            // The number is shown with hyphens added by TalterenNumberUtil.
                            binding.tvPhone.setText(TalterenNumberUtil.phoneNumberHyphenAdd(phone, false));
                        } else {
                            binding.tvPhone.setText(R.string.nothing_info);
                        }

                        String notice = data.getString("notice");
                        if (StringUtils.isNotEmpty(notice) && !notice.equals("null")) {
                            binding.tvNotice.setText(notice);
                        } else {
                            binding.tvNotice.setText(R.string.nothing_info);
                        }

                        String place_of_origin = data.getString("place_of_origin");
                        if (StringUtils.isNotEmpty(place_of_origin) && !place_of_origin.equals("null")) {
                            binding.tvPlaceOrigin.setText(place_of_origin);
                        } else {
                            binding.tvPlaceOrigin.setText(R.string.nothing_info);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            private void error(int statusCode, String errorMessage) {
                // No alert is shown once the activity is finishing. The alert's title is the HTTP
                // status code, and its text is the throwable's message.
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), errorMessage);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                // This overload receives a plain-text error body and the next one a JSON body.
                // Both report the same way.
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onStart() {
                // initial the progress bar
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                // ending progress bar
                dismissDialog();
            }

        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles results for request codes 1 and 2.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_FINE_LOCATION:
            case REQUEST_ACCESS_COARSE_LOCATION:
                // Only the first grant result is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission accepted.

                    checkGPS();
                } else {
                    // Permission denied.
                    PrefUtils.setPreference(mContext, "gpsCheck", false);
                    latitude = 37.5203175;
                    longitude = 126.9107831;
                    PrefUtils.setPreference(mContext, "latitude", 37.5203175);
                    PrefUtils.setPreference(mContext, "longitude", longitude);
                }

                break;
        }

    }


}
