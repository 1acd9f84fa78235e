/*
 * Displays a store, and the device's own position once known, as custom-image markers on a MapView
 * whose camera is fitted around them. The store name and coordinates arrive as intent extras. The
 * map view is built in initMapView, released in onPause and rebuilt in onResume, and each new
 * view's onMapViewInitialized callback redraws the markers from the coordinate fields. The GPS
 * button runs a chain: permission check, location-service check, then a single location fix
 * guarded by a main-thread countdown. The fix result is written to the fields and to preferences
 * and triggers another redraw; -1 in a coordinate field means not known.
 */
package kr.co.talteren.android.activity.dialog;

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
import kr.co.talteren.android.databinding.ActivityDlgMapBinding;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import net.daum.mf.map.api.CameraUpdate;
import net.daum.mf.map.api.CameraUpdateFactory;
import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPointBounds;
import net.daum.mf.map.api.MapView;

public class DlgMapActivity extends RootActivity implements MapView.MapViewEventListener, MapView.POIItemEventListener, OnLocationUpdatedListener {

  private ActivityDlgMapBinding binding;
  private Context mContext;
  /**
   * Null while the activity is paused, because onPause releases it, so every use of this field
   * checks for null first.
   */
  private MapView mapView;

  private String store_name;
  /**
   * Device coordinates from the last fix or from a fallback, starting at -1; setMapMarkers treats
   * any value at or below -1 as unset.
   */
  private double latitude = -1;
  private double longitude = -1;
  /**
   * Store coordinates from the intent extras, which default to -1 when absent, so no store marker
   * is drawn in that case.
   */
  private double store_latitude = -1;
  private double store_longitude = -1;

  /**
   * Rebuilt on each setMapMarkers call: the own position, if known, goes first at index 0, then
   * the store; addMarkers relies on this order to choose the own-location icon.
   */
  private final List<HashMap<String, Double>> mapData = new ArrayList<>();

  /**
   * gpsHandler drives the fix timeout, and gpsTime holds the ticks left before it expires.
   */
  private Handler gpsHandler;
  private int gpsTime;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;

    binding = ActivityDlgMapBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    Intent intent = getIntent();
    store_name = intent.getStringExtra("store_name");
    store_latitude = intent.getDoubleExtra("store_latitude", -1);
    store_longitude = intent.getDoubleExtra("store_longitude", -1);
    binding.myTopTitle.setTitleName(store_name);
    binding.myTopTitle.setRightSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    binding.btnGpsIV.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        initGPS();
      }
    });

    // If the map cannot be created, for example because its native library fails to load, the
    // activity closes at once.
    if (!initMapView()) {
      finish();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Rebuilds the map that onPause dropped; on first start the view from onCreate already exists,
    // so nothing happens here.
    initMapView();
  }

  @Override
  public void onPause() {
    // Releasing the view and emptying its container pairs with initMapView, which only builds a
    // new MapView when this field is null.
    if (mapView != null) {
      mapView.destroyDrawingCache();
      mapView = null;
    }
    binding.layoutMapView.removeAllViews();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // Stops a pending fix and any queued countdown tick so that no location or timer callbacks run
    // after the activity is gone.
    stopLocation();
    if (gpsHandler != null) {
      gpsHandler.removeMessages(0);
    }
    super.onDestroy();
  }


  /**
   * Creates and attaches a MapView only when none exists, registering this activity for map and
   * marker events; on failure, including linkage errors, it logs and returns false instead of
   * throwing.
   */
  private boolean initMapView() {
    try {
      if (mapView == null) {
        binding.layoutMapView.removeAllViews();
        mapView = new MapView(mContext);
        binding.layoutMapView.addView(mapView);
        mapView.setMapViewEventListener(this);
        mapView.setPOIItemEventListener(this);
      }
      return true;
    } catch (Exception | UnsatisfiedLinkError | NoClassDefFoundError e) {
      e.printStackTrace();
      TalterenLog.e(e.getMessage());
      return false;
    }
  }

  @Override
  public void onMapViewInitialized(MapView mapView) {
    TalterenLog.e("## onMapViewInitialized ##");
    try {
      setMapMarkers();
    } catch (NumberFormatException e) {
    }
  }

  @Override
  public void onMapViewZoomLevelChanged(MapView mapView, int i) {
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

  @Override
  public void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint) {

  }

  @Override
  public void onMapViewCenterPointMoved(MapView mapView, MapPoint mapPoint) {

  }

  @Override
  public void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint) {

  }

  @Override
  public void onPOIItemSelected(MapView mapView, MapPOIItem mapPOIItem) {
    if (mapView != null) {
      // Centres on the tapped marker at zoom level 5 with animation, using the callback's mapView
      // parameter rather than the field.
      mapView.setMapCenterPointAndZoomLevel(MapPoint.mapPointWithGeoCoord(mapPOIItem.getMapPoint().getMapPointGeoCoord().latitude, mapPOIItem.getMapPoint().getMapPointGeoCoord().longitude), 5, true);
    }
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
  public void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint) {

  }

  /**
   * Rebuilds mapData from the fields and draws it. Example: with a fix at 37.5, 127.0 and store
   * coordinates present, mapData is [own, store] and isMyLocation is true, so index 0 gets the
   * own-location icon. Without a fix it holds [store] only, and that entry at index 0 gets the
   * store icon.
   */
  private void setMapMarkers() {
    clearAllMarkers();

    boolean isMyLocation = false;
    if (latitude > -1 && longitude > -1) {
      HashMap<String, Double> mData = new HashMap<>();
      mData.put("lat", latitude);
      mData.put("lng", longitude);
      mapData.add(mData);
      isMyLocation = true;
    }

    if (store_latitude > -1 && store_longitude > -1) {
      HashMap<String, Double> mData = new HashMap<>();
      mData.put("lat", store_latitude);
      mData.put("lng", store_longitude);
      mapData.add(mData);
    }

    // Index 0 is passed because the own position, whenever present, is added before the store.
    addMarkers(isMyLocation, 0);
  }

  /**
   * Draws one marker per mapData entry and moves the camera to the bounds enclosing them with 100
   * padding; it does nothing when the map is released or the list is empty.
   */
  private void addMarkers(boolean isMyLocation, int myLocationPosition) {
    if (mapView != null && mapData.size() > 0) {
      mapView.removeAllPOIItems();
      MapPOIItem marker;

      MapPointBounds mapPointBounds = new MapPointBounds();
      for (int i = 0; i < mapData.size(); i++) {
        marker = getMarker(isMyLocation, i, myLocationPosition, mapData.get(i));
        // Only markers with a point extend the camera bounds and are placed on the map.
        if (marker.getMapPoint() != null) {
          mapPointBounds.add(marker.getMapPoint());
          mapView.addPOIItem(marker);
        }
      }

      CameraUpdate cameraUpdate = CameraUpdateFactory.newMapPointBounds(mapPointBounds, 100);
      mapView.moveCamera(cameraUpdate);
    }
  }

  /**
   * Builds a custom-image marker anchored at its bottom centre and tagged with its list index. It
   * gets the own-location icon and title only when isMyLocation is set and position equals
   * myLocationPosition; every other marker gets the store icon and store_name.
   */
  private MapPOIItem getMarker(boolean isMyLocation, int position, int myLocationPosition, HashMap<String, Double> mDMarker) {
    MapPOIItem marker = new MapPOIItem();
    MapPoint itemPoint = MapPoint.mapPointWithGeoCoord(mDMarker.get("lat"), mDMarker.get("lng"));
    marker.setTag(position);
    marker.setMapPoint(itemPoint);
    marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
    marker.setSelectedMarkerType(MapPOIItem.MarkerType.CustomImage);
    marker.setCustomImageAutoscale(false);
    marker.setCustomImageAnchor(0.5f, 1.0f);
    marker.setShowDisclosureButtonOnCalloutBalloon(false);
    if (isMyLocation) {
      if (position == myLocationPosition) {
        marker.setCustomImageResourceId(R.drawable.ic_map_spot_my); // 마커이미지.
        marker.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_my); // 마커 클릭시 이미지.
        marker.setItemName(getString(R.string.my_location));
      }
      else {
        marker.setCustomImageResourceId(R.drawable.ic_map_spot_point_m); // 마커이미지.
        marker.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_point_m); // 마커 클릭시 이미지.
        marker.setItemName(store_name);
      }
    }
    else {
      marker.setCustomImageResourceId(R.drawable.ic_map_spot_point_m); // 마커이미지.
      marker.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_point_m); // 마커 클릭시 이미지.
      marker.setItemName(store_name);
    }

    return marker;
  }

  private void clearAllMarkers() {
    if (mapView != null) {
      mapView.removeAllPOIItems();
    }
    mapData.clear();
  }

  /**
   * Entry point for the GPS button; the whole location chain starts from the permission request.
   */
  public void initGPS() {
    initPermission();
  }

  /**
   * Location Permissions
   */
  private void initPermission() {
    // Asks for fine and coarse location; only a grant continues to checkGPS, while a denial just
    // shows a toast.
    PermissionListener permissionlistener = new PermissionListener() {
      @Override
      public void onPermissionGranted() {
        checkGPS();
      }

      @Override
      public void onPermissionDenied(List<String> deniedPermissions) {
        ToastUtil.show(mContext, getString(R.string.plz_allow_location));
      }
    };

    TedPermission.create()
        .setPermissionListener(permissionlistener)
        .setDeniedMessage(getString(R.string.need_permission_location))
        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .check();
  }

  /**
   * When the device's location service is off, the prompt is posted to the main-thread handler
   * instead of starting a fix.
   */
  private void checkGPS() {
    boolean isAvailable = Utils.availableLocationService(mContext);
    if (isAvailable) {
      startLocation();
    }
    else {
      gpsCheckAlert.sendEmptyMessage(0);
    }
  }

  /**
   * Starts a five-tick timeout, shows a loading dialog, then requests one fix whose result arrives
   * in onLocationUpdated. Both that callback and the countdown's final tick stop location updates
   * and dismiss the dialog.
   */
  private void startLocation() {
    gpsTime = 5;
    gpsTimer();

    showDialog(getString(R.string.alert_loading_message1));

    OnLocationUpdatedListener listener = this;

    SmartLocation smartLocation = new SmartLocation.Builder(mContext).logging(true).build();
    SmartLocation.LocationControl control = smartLocation.location().oneFix();
    control.start(listener);
  }

  private void stopLocation() {
    SmartLocation.with(mContext).location().stop();
  }

  @Override
  public void onLocationUpdated(Location location) {
    // Updates are stopped first because only one fix is needed.
    stopLocation();

    // A null location keeps the previous coordinates, yet the markers are still redrawn and the
    // dialog closed.
    if (location != null) {
      latitude = location.getLatitude();
      longitude = location.getLongitude();
      TalterenLog.e("onLocationUpdated latitude : " + latitude);
      TalterenLog.e("onLocationUpdated longitude : " + longitude);

      // Persisted under the same keys that the fallback paths in gpsCheckAlert and gpsTimer write.
      PrefUtils.setPreference(mContext, "latitude", latitude);
      PrefUtils.setPreference(mContext, "longitude", longitude);
    }

    setMapMarkers();
    dismissDialog();
  }

  /**
   * Main-thread handler that shows the location-services prompt for any message. It first clears
   * the coordinates to -1. Cancel then stores the fixed fallback pair in the fields and
   * preferences, and the settings button opens the system location-source settings.
   */
  Handler gpsCheckAlert = new Handler(Looper.getMainLooper()) {
    public void handleMessage(android.os.Message msg) {
      latitude = -1;
      longitude = -1;

      AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
      builder.setTitle(getString(R.string.ok));
      builder.setMessage(getString(R.string.plz_allow_location));
      builder.setCancelable(true);
      builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
          dialogInterface.cancel();

          latitude = 37.5203175;
          longitude = 126.9107831;

          PrefUtils.setPreference(mContext, "latitude", latitude);
          PrefUtils.setPreference(mContext, "longitude", longitude);
        }
      });
      builder.setPositiveButton(getString(R.string.label_setting), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
          dialogInterface.cancel();

          startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
      });

      AlertDialog dialog = builder.create();
      dialog.show();
    }
  };

  /**
   * Counts down gpsTime once per second on the main thread. Each tick schedules the next before
   * testing for zero, so the zero branch must remove that pending message. With gpsTime 5, ticks
   * see 5, 4, 3, 2, 1, 0; the sixth, about five seconds in, stops location, dismisses the dialog
   * and stores the fallback pair if no coordinates were obtained.
   */
  private void gpsTimer() {
    // Drops the old handler's pending tick so that a repeated GPS tap does not run two countdowns.
    if (gpsHandler != null) {
      gpsHandler.removeMessages(0);
    }
    gpsHandler = new Handler(Looper.getMainLooper()) {
      public void handleMessage(Message msg) {
        // With gpsTime 5 this gives minute 0 and sec 5; only gpsTime 0 reaches the zero branch.
        int minute = gpsTime / 60;
        int sec = gpsTime % 60;

        String temp = String.format("%02d : %02d", minute, sec);

        gpsHandler.sendEmptyMessageDelayed(0, 1000);

        gpsTime--;
        if (minute == 0 && sec == 0) {
          gpsHandler.removeMessages(0);
          gpsTime = 0;
          stopLocation();
          dismissDialog();

          // The fallback applies only when both coordinates are still exactly -1.
          if (latitude == -1 && longitude == -1) {
            latitude = 37.5203175;
            longitude = 126.9107831;

            PrefUtils.setPreference(mContext, "latitude", latitude);
            PrefUtils.setPreference(mContext, "longitude", longitude);
          }
        }
      }
    };
    // The first tick runs immediately, and later ticks come from the delayed self-reschedule.
    gpsHandler.sendEmptyMessage(0);
  }
}
