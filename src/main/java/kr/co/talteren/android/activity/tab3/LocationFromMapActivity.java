/*
 * Lets the user pick a point on a map and returns it to the caller as an address plus latitude and
 * longitude strings. The map view is created in initMapView, dropped in onPause and rebuilt in
 * onResume. Whenever the map reports ready, setMapMarkers redraws the own-position marker and the
 * tapped-point marker from the four coordinate fields and fits the camera around them. A single
 * tap stores the point, redraws, asks the server for a road address and shows the bottom panel,
 * whose OK button returns the result. The GPS button runs a permission check, then a
 * location-service check, then a one-shot location fix guarded by a five-second timer, with fixed
 * fallback coordinates saved to preferences when no position is found.
 */
package kr.co.talteren.android.activity.tab3;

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

import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.HashMap;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityLocationFromMapBinding;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import net.daum.mf.map.api.CameraUpdate;
import net.daum.mf.map.api.CameraUpdateFactory;
import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPointBounds;
import net.daum.mf.map.api.MapView;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for map events, marker events and location updates, so each callback
 * reads and writes the same coordinate fields directly.
 */
public class LocationFromMapActivity extends RootActivity implements
        MapView.MapViewEventListener,
        MapView.POIItemEventListener,
        OnLocationUpdatedListener {

    private ActivityLocationFromMapBinding binding;

    private Context mContext;

    private MapView mapView;

    /**
     * Own position, which stays 0 while nothing is known. Throughout this class only values above
     * zero on both axes count as a real position, and the location-off alert sets both to -1.
     */
    private double latitude = 0;
    private double longitude = 0;

    /**
     * Point the user last tapped. It is 0 until the first tap, which keeps the tap marker hidden
     * because setMapMarkers requires both values to be above zero.
     */
    private double click_lat = 0;
    private double click_lng = 0;

    private MapPOIItem myMarker;            // 내가 있는 위치조회
    private MapPOIItem clickMarker;         // 사용자가 클릭한 위치

    /**
     * Drives the one-second countdown started by gpsTimer and is replaced on each new countdown.
     */
    private Handler gpsHandler;
    /**
     * Seconds left before the location request is abandoned.
     */
    private int gpsTime;

    /**
     * Road address of the tapped point, set only when the server lookup answers. It is null before
     * the first answer and empty when no address was found.
     */
    private String click_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityLocationFromMapBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent intent = getIntent();
        if(intent != null) {
            // Both extras default to 0, which the check below treats as missing.
            latitude = intent.getDoubleExtra("latitude", 0);
            longitude = intent.getDoubleExtra("longitude", 0);
        }

        // A non-positive value on either axis falls back to the last position saved in
        // preferences, so an intent without extras (0, 0) shows the stored position instead.
        if(latitude <= 0 || longitude <= 0) {
            latitude = PrefUtils.getDoublePreference(mContext, "latitude");
            longitude = PrefUtils.getDoublePreference(mContext, "longitude");
        }

        TalterenLog.e("latitude : "+latitude);
        TalterenLog.e("longitude : "+longitude);

        binding.myTopTitle.setTitleName(getString(R.string.title_select_from_map));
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

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates go back as strings, so an OK before any tap returns "0.0" for both.
                // The address is whatever the last finished lookup stored.
                Intent intent = new Intent();
                intent.putExtra("address", click_address);
                intent.putExtra("lat", String.valueOf(click_lat));
                intent.putExtra("lng", String.valueOf(click_lng));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // If the map cannot be built, for example because its native library fails to load, the
        // screen closes at once instead of showing an empty layout.
        boolean mapViewInit = initMapView();

        if(!mapViewInit) {
            finish();
            return;
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the map after onPause dropped it. On the first resume after onCreate the view
        // already exists, so nothing happens, and the result is not checked here.
        initMapView();
    }

    @Override
    public void onPause() {
        // The map view is released on every pause and its container emptied, so onResume must
        // create a fresh one.
        if(mapView != null) {
            mapView.destroyDrawingCache();
            mapView = null;
        }
        binding.layoutMapView.removeAllViews();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Pending countdown ticks and alert messages are cleared and location updates stopped, so
        // no queued callback runs against this activity after it is gone.
        if(gpsHandler != null) {
            gpsHandler.removeCallbacksAndMessages(null);
        }
        gpsCheckAlert.removeCallbacksAndMessages(null);
        SmartLocation.with(mContext).location().stop();
        super.onDestroy();
    }


    // 맵 세팅
    private boolean initMapView() {
        // Creates a view only when none exists, so repeated calls add nothing; listeners are
        // attached to each new view.
        try {
            if(mapView == null) {
                binding.layoutMapView.removeAllViews();
                mapView = new MapView(mContext);
                binding.layoutMapView.addView(mapView);
                mapView.setMapViewEventListener(this);
                mapView.setPOIItemEventListener(this);
            }
        } catch (Exception | UnsatisfiedLinkError |NoClassDefFoundError e) {
            e.printStackTrace();
            TalterenLog.e(e.getMessage());
            return false;
        }
        return true;
    }




    @Override
    public void onMapViewInitialized(MapView mapView) {
        TalterenLog.e("## onMapViewInitialized ##");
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

        String lat = String.valueOf(mapPoint.getMapPointGeoCoord().latitude);
        String lng = String.valueOf(mapPoint.getMapPointGeoCoord().longitude);

        TalterenLog.e("lat : "+lat);
        TalterenLog.e("lng : "+lng);

        // Stores the tapped point so setMapMarkers can draw it and coordToAddress can send it.
        click_lat = mapPoint.getMapPointGeoCoord().latitude;
        click_lng = mapPoint.getMapPointGeoCoord().longitude;

        // Redrawing first moves the pin at once, while the address arrives later from the server.
        setMapMarkers();
        coordToAddress();      // 클릭한 좌표를 address로 변환

        binding.layoutBottom.setVisibility(View.VISIBLE);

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
        TalterenLog.e("onPOIItemSelected");

        // Centres on the selected marker at zoom level 5 with animation; the parameter shadows the
        // field of the same name.
        if(mapView != null) {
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



    /**
     * 해당 이벤트 관련 MAP 데이터 & MARKER 표시 처리
     */
    private void setMapMarkers() {

        // Each call starts by clearing all markers and then re-adds them, so repeated calls do not
        // stack duplicates.
        clearAllMarkers();

        if(mapView == null) {
            return;
        }

        // The own-position marker is drawn only for a positive pair; after the location-off alert
        // sets -1, it is skipped.
        if(latitude > 0 && longitude > 0){
            myMarker = createMyMarker(MapPoint.mapPointWithGeoCoord(latitude, longitude));
            mapView.addPOIItem(myMarker);
        }

        if(click_lat > 0 && click_lng > 0) {
            clickMarker = createClickMarker(MapPoint.mapPointWithGeoCoord(click_lat, click_lng));
            mapView.addPOIItem(clickMarker);
        }

        // The camera fits the bounds of the marker fields with 200 as padding, so with both
        // markers present the view spans the own position and the tapped point.
        MapPointBounds mapPointBounds = new MapPointBounds();

        if(myMarker != null) {
            mapPointBounds.add(myMarker.getMapPoint());
        }
        if(clickMarker != null) {
            mapPointBounds.add(clickMarker.getMapPoint());
        }

        CameraUpdate cameraUpdate = CameraUpdateFactory.newMapPointBounds(mapPointBounds, 200);
        mapView.moveCamera(cameraUpdate);
    }

    private MapPOIItem createMyMarker(MapPoint point) {
        MapPOIItem markerItem = new MapPOIItem();
        markerItem.setMapPoint(point);

        markerItem.setMarkerType(MapPOIItem.MarkerType.CustomImage);
        markerItem.setSelectedMarkerType(MapPOIItem.MarkerType.CustomImage);

        markerItem.setCustomImageAutoscale(false);
        // Anchored at the image centre, so the dot sits on the position.
        markerItem.setCustomImageAnchor(0.5f, 0.5f);
        markerItem.setShowDisclosureButtonOnCalloutBalloon(false);
        markerItem.setCustomImageResourceId(R.drawable.ic_map_spot_my);
        markerItem.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_my);

        markerItem.setItemName(getString(R.string.my_location));
        return markerItem;
    }

    private MapPOIItem createClickMarker(MapPoint point) {
        MapPOIItem clickMarker = new MapPOIItem();

        clickMarker.setMapPoint(point);

        clickMarker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
        clickMarker.setSelectedMarkerType(MapPOIItem.MarkerType.CustomImage);

        clickMarker.setCustomImageAutoscale(false);
        // Anchored at the bottom centre, so the tip of the pin image marks the tapped point.
        clickMarker.setCustomImageAnchor(0.5f, 1f);
        clickMarker.setShowDisclosureButtonOnCalloutBalloon(false);
        clickMarker.setCustomImageResourceId(R.drawable.ic_map_spot_point_m);
        clickMarker.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_point_m);

        clickMarker.setItemName(getString(R.string.select_location));

        return clickMarker;
    }



    // 이벤트 마커 전체제거 처리
    private void clearAllMarkers() {
        if(mapView != null) {
            mapView.removeAllPOIItems();
        }
    }


    // GPS 관련
    public void initGPS() {
        // Starts the chain: permission granted, then location-service check, then a one-shot fix.
        initPermission();
    }

    private void initPermission() {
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

        // Asks for fine and coarse location. checkGPS runs only once these are granted; a denial
        // just shows a toast.
        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getString(R.string.need_permission_location))
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    private void checkGPS() {
        boolean availableLocation = Utils.availableLocationService(mContext);
        if (!availableLocation) {
            // The alert is posted through a main-looper handler rather than built directly here.
            gpsCheckAlert.sendEmptyMessage(0);
        } else {
            startLocation();
        }
    }

    Handler gpsCheckAlert = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Marks the own position as unknown, so no own-position marker is drawn until a fix or
            // a button choice sets a pair.
            latitude = -1;
            longitude = -1;
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(getString(R.string.ok));
            builder.setMessage(getString(R.string.plz_allow_location));
            builder.setCancelable(true);
            builder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Cancel falls back to fixed coordinates and saves them, so later
                            // reads from preferences get the same pair.
                            latitude = 37.5203175;
                            longitude = 126.9107831;
                            PrefUtils.setPreference(mContext, "latitude", latitude);
                            PrefUtils.setPreference(mContext, "longitude", longitude);
                        }
                    });
            builder.setPositiveButton(getString(R.string.label_setting),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Opens the system location settings screen.
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    };

    private void startLocation() {
        // The loading dialog stays up until stopLocation runs, either from a fix or from the
        // timeout.
        showDialog(getString(R.string.alert_loading_message1));
        // Timeout length in seconds.
        gpsTime = 5;     // 타임아웃 설정
        gpsTimer();
        // oneFix asks for a single location, which is delivered to onLocationUpdated.
        new SmartLocation.Builder(mContext)
                .logging(true)
                .build()
                .location()
                .oneFix()
                .start(this);
    }



    private void stopLocation() {
        dismissDialog();
        SmartLocation.with(mContext).location().stop();
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Stops updates and dismisses the dialog before using the result.
        stopLocation();
        if(location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            TalterenLog.e("onLocationUpdated latitude : "+latitude);
            TalterenLog.e("onLocationUpdated longitude : "+longitude);

            PrefUtils.setPreference(mContext, "latitude", latitude);
            PrefUtils.setPreference(mContext, "longitude", longitude);
        }

        // If no usable fix arrived, the saved pair is reloaded; for example, a null location after
        // the alert set -1 restores the stored coordinates.
        if(latitude <= 0 || longitude <= 0) {
            latitude = PrefUtils.getDoublePreference(mContext, "latitude");
            longitude = PrefUtils.getDoublePreference(mContext, "longitude");
        }

        // Redraws so the camera takes in the new own position.
        setMapMarkers();
    }



    private void gpsTimer() {
        // Drops a pending tick from an earlier countdown before a new one starts.
        if(gpsHandler != null) {
            gpsHandler.removeMessages(0);
        }
        gpsHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each tick reads gpsTime before decrementing it. Starting from 5, the ticks see
                // 5, 4, 3, 2, 1, 0 about one second apart, so the timeout branch runs on the sixth
                // tick, roughly five seconds after the start.
                int min = gpsTime / 60;
                int sec = gpsTime % 60;
                String countTime = String.format("%02d : %02d", min, sec);
                // The next tick is queued before the zero check, and the removeMessages call below
                // cancels it when the countdown ends.
                gpsHandler.sendEmptyMessageDelayed(0, 1000);

                gpsTime--;

                if (min == 0 && sec == 0) {
                    gpsHandler.removeMessages(0);
                    gpsTime = 0;
                    // On timeout the location request ends and the loading dialog closes.
                    stopLocation();

                    // Without a usable position, the same fixed fallback pair as the alert's
                    // cancel button is used and saved. Markers are not redrawn here.
                    if (latitude <= 0 || longitude <= 0) {
                        latitude = 37.5203175;
                        longitude = 126.9107831;
                        PrefUtils.setPreference(mContext, "latitude", latitude);
                        PrefUtils.setPreference(mContext, "longitude", longitude);
                    }
                }
            }
        };
        gpsHandler.sendEmptyMessage(0);
    }



    // 좌표 -> 주소 변환
    private void coordToAddress() {
        TalterenLog.e("#### 좌표(경도/위도)로 주소 변환 (coordToAddress) ####");

        HashMap<String, Object> map = new HashMap<>();
        // The tapped coordinates are sent as doubles under the keys lat and lng.
        map.put("lat", click_lat);
        map.put("lng", click_lng);

        TalterenLog.e(map.toString());

        // A network failure clears the address and shows the empty-location label.
        Retrofit_Space.getInstance().getService().coordToAddress(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only an HTTP success is parsed. Other status codes show a red toast and leave
                // click_address and the label unchanged.
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject body = response.body();
                    TalterenLog.e(body.toString());

                    // The body is expected to carry result and message strings, and a data object
                    // is read only when result equals ok.
                    String result = body.get("result").getAsString();
                    String message = body.get("message").getAsString();


                    if(result.equals("ok")){
                        JsonObject data = body.get("data").getAsJsonObject();
                        String road_address_name = GsonParser.getString(data, "road_address_name");

                        // An empty or missing road address is stored as an empty string, and the
                        // label shows the empty-location text.
                        if(StringUtils.isNotEmpty(road_address_name)){
                            click_address = road_address_name;
                            binding.tvAddress.setText(click_address);
                        }
                        else {
                            click_address = "";
                            binding.tvAddress.setText(getString(R.string.label_empty_location));
                        }
                    }
                    else {
                        // A result other than ok shows the server's message and clears the
                        // address.
                        ToastUtil.show(mContext, message);
                        click_address = "";
                        binding.tvAddress.setText(getString(R.string.label_empty_location));
                    }

                }
                else {
                    TalterenLog.e(response.code()+"\n"+response.message());
                    ToastUtil.show(mContext, response.code()+"\n"+response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : "+t.getMessage());
                click_address = "";
                binding.tvAddress.setText(getString(R.string.label_empty_location));
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });

    }

}
