/*
 * Shows nearby stores as markers on a MapView around a starting position, and opens a store's
 * detail screen from its marker or bottom panel. The position comes from the launching intent,
 * then from saved preferences, and otherwise from a one-shot location fix guarded by a five-second
 * timer that falls back to fixed coordinates. Each position feeds api_stores, whose successful
 * response fills adapterData; setMapMarkers then rebuilds mapData with the user's position first
 * and one entry per store, and addMarkers draws them. A marker's tag is its index in mapData, so a
 * tag n > 0 refers to adapterData[n - 1]. The MapView is dropped in onPause and rebuilt in
 * onResume, while both lists survive and are redrawn once the new map initializes.
 */
package kr.co.talteren.android.activity.map;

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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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
import kr.co.talteren.android.activity.tab4.SpotStoreDetailActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityMapBinding;
import kr.co.talteren.android.model.Store;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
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

public class MapActivity extends RootActivity implements MapView.MapViewEventListener,
        MapView.POIItemEventListener,
        OnLocationUpdatedListener {
    private ActivityMapBinding binding;
    /**
     * Sent unchanged as a filter parameter with every store request.
     */
    private final int food_parent_division_id = 1;
    private final int food_division_id = -1;
    /**
     * -1 in latitude and longitude means no position is known yet; several branches below test for
     * this value.
     */
    private double latitude = -1;
    private double longitude = -1;
    private Animation animationIn;
    private Animation animationOut;
    private Context mContext;
    private String member_id;
    private MapView mapView;
    /**
     * Drives the location timeout countdown; it is replaced on each startLocation and its pending
     * messages are removed in onDestroy.
     */
    private Handler gpsHandler;
    private int gpsTime;
    /**
     * Stores in the order the server returned them, minus any with unparseable coordinates, so
     * position i matches mapData entry i + 1.
     */
    private final ArrayList<Store> adapterData = new ArrayList<>();
    /**
     * Marker positions keyed "lat" and "lng"; entry 0 is always the user's own position, and every
     * other entry belongs to a store.
     */
    private final List<HashMap<String, Double>> mapData = new ArrayList<>();
    /**
     * Sent as the request page and then overwritten by the "page" value of each successful
     * response.
     */
    private int page = 1;
    private int totalPage = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // The binding must be set as the content view before any binding field is touched below.
        binding = ActivityMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        animationIn = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
        animationOut = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_out_right);

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // Intent extras take priority; -1 as the default keeps the "no position" marker when an
        // extra is absent.
        Intent intent = getIntent();
        if (null != intent) {
            latitude = intent.getDoubleExtra("latitude", -1);
            longitude = intent.getDoubleExtra("longitude", -1);
        }

        // Only when neither intent coordinate was supplied does the last saved position from
        // preferences take over.
        if (latitude <= -1 && longitude <= -1) {
            latitude = PrefUtils.getDoublePreference(mContext, "latitude", -1);
            longitude = PrefUtils.getDoublePreference(mContext, "longitude", -1);
        }

        TalterenLog.e("latitude : " + latitude);
        TalterenLog.e("longitude : " + longitude);

        //상단 메뉴바 설정
        binding.myTopTitle.visibleLogoSelvers(true); //엘보로고
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, view -> finish());

        // The GPS button always runs the full permission, service check and fix sequence again,
        // even when a position is already known.
        binding.btnGpsIV.setOnClickListener(v -> initGPS());

        // If the map cannot be built the screen closes; otherwise a known position loads stores at
        // once, and an unknown one first starts the location sequence.
        if (initMapView()) {
            if (latitude > -1 && longitude > -1) {
                api_stores(true);
            } else {
                initGPS();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recreates the MapView dropped in onPause; a map that still exists is left as it is.
        initMapView();
    }

    @Override
    public void onPause() {
        // The MapView is released and removed each time the screen leaves the foreground, and the
        // store panel is hidden and made unclickable so a stale selection cannot survive.
        if (null != mapView) {
            mapView.destroyDrawingCache();
            mapView = null;
        }
        binding.layoutMapView.removeAllViews();
        binding.llBottomStoreInfo.setVisibility(View.INVISIBLE);
        binding.llBottomStoreInfo.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops any pending location request and the countdown so neither calls back into a
        // destroyed activity.
        stopLocation();
        if (gpsHandler != null) {
            gpsHandler.removeMessages(0);
        }
        super.onDestroy();
    }

    private boolean initMapView() {
        // Builds a MapView only when none exists and registers this activity for map and marker
        // events. Any exception, and also native link or class loading errors raised while
        // constructing the map, return false so onCreate can finish the screen.
        try {
            if (mapView == null) {
                // Clears the container first so a rebuilt map never sits next to an old one.
                binding.layoutMapView.removeAllViews();
                mapView = new MapView(mContext);
                binding.layoutMapView.addView(mapView);
                mapView.setMapViewEventListener(this); // this에 MapView.MapViewEventListener 구현.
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
            addMarkers(0);
        } catch (NumberFormatException ignored) {
        }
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
        // A tap on empty map area slides the store panel out, and it only becomes INVISIBLE when
        // the animation ends.
        if (binding.llBottomStoreInfo.getVisibility() == View.VISIBLE) {
            // The shared animation object gets a new listener each time, so only the latest
            // caller's end action runs.
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.llBottomStoreInfo.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.llBottomStoreInfo.startAnimation(animationOut);
            // The click listener is removed at once, so the panel cannot open a store while it is
            // sliding out.
            binding.llBottomStoreInfo.setOnClickListener(null);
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
    public void onPOIItemSelected(MapView mapView, MapPOIItem mapPOIItem) {
        TalterenLog.e("onPOIItemSelected");
        int selected = mapPOIItem.getTag();
        if (selected > 0) { //마커
            // Tags are one higher than the adapterData index because mapData starts with the
            // user's position.
            Store store = adapterData.get(selected - 1);
            String id = store.getId();
            String image_uri = store.getImage_uri();
            String store_name = store.getStore_name();
            String division_name = store.getDivision_name();
            String address1 = store.getAddress1();
            String distance = store.getDistance();
            // The server can send the literal text "null", which is treated like an empty value; a
            // relative image path is joined to the image host, and otherwise a bundled placeholder
            // image is shown.
            if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
                image_uri = "https://www.menu-service.example" + image_uri;
                GlideManager.load(mContext, image_uri, binding.ivStoreImage);
            } else {
                GlideManager.load(mContext, R.drawable.ic_img_store, binding.ivStoreImage);
            }
            binding.tvStoreName.setText(store_name);
            if (StringUtils.isNotEmpty(division_name)) {
                binding.tvStoreDivisioin.setText(division_name);
                binding.tvStoreDivisioin.setVisibility(View.VISIBLE);
            } else {
                binding.tvStoreDivisioin.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(address1)) {
                binding.tvStoreAddr.setText(address1);
                binding.tvStoreAddr.setVisibility(View.VISIBLE);
            } else {
                binding.tvStoreAddr.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(distance) && !distance.equals("null")) {
                // The distance is rounded to two decimals, e.g. "1.23456" gives round(123.456) =
                // 123, then 1.23, shown as "1.23 Km".
                double doubleDistance = Double.parseDouble(distance);
                binding.tvStoreDistance.setText((Math.round(doubleDistance * 100) / 100.0 + " Km"));
                binding.tvStoreDistance.setVisibility(View.VISIBLE);
            } else {
                binding.tvStoreDistance.setVisibility(View.GONE);
            }

            animationIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.llBottomStoreInfo.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.llBottomStoreInfo.startAnimation(animationIn);
            // The store id is kept as the panel's tag, so the click listener reads the id of the
            // store selected last, not a captured value.
            binding.llBottomStoreInfo.setTag(id);
            binding.llBottomStoreInfo.setOnClickListener(view -> {
                String store_id = (String) view.getTag();
                if (null != store_id) {
                    Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                    intent.putExtra("store_id", store_id);
                    // The current position is passed on along with the store id.
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivity(intent);
                }
            });

        } else { //센터
            // Selecting the user's own marker hides an open panel the same way a tap on empty map
            // does.
            if (binding.llBottomStoreInfo.getVisibility() == View.VISIBLE) {
                animationOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.llBottomStoreInfo.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                binding.llBottomStoreInfo.startAnimation(animationOut);
                binding.llBottomStoreInfo.setOnClickListener(null);
            }
        }
        if (null != mapView) {
            // A new MapPoint is built from the marker's own coordinates before the map is
            // recentred on it.
            MapPoint cMapPoint = MapPoint.mapPointWithGeoCoord(mapPOIItem.getMapPoint().getMapPointGeoCoord().latitude, mapPOIItem.getMapPoint().getMapPointGeoCoord().longitude);
            mapView.setMapCenterPointAndZoomLevel(cMapPoint, 5, true);
        }
    }

    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem) {
        // Touching a store's callout balloon opens its detail screen directly; the user's own
        // marker, tag 0, is ignored.
        int selected = mapPOIItem.getTag();
        if (selected > 0) {
            Store store = adapterData.get(selected - 1);
            if (null != store) {
                Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                intent.putExtra("store_id", store.getId());
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem, MapPOIItem.CalloutBalloonButtonType calloutBalloonButtonType) {
    }

    @Override
    public void onDraggablePOIItemMoved(MapView mapView, MapPOIItem mapPOIItem, MapPoint mapPoint) {
    }

    /**
     * 리스트 데이터 기준 map marker 생성
     */
    private void setMapMarkers() {
        // mapData is emptied and rebuilt from scratch, so every call produces one entry for the
        // user plus one per valid store.
        clearAllMarkers();

        HashMap<String, Double> map = new HashMap<>();
        map.put("lat", latitude);
        map.put("lng", longitude);
        mapData.add(map); //내 위치를 첫번째 data 로....목록에 없는 마커 데이터 시작점

        // A store whose lat or lng does not parse is removed from adapterData and the index steps
        // back, keeping tags aligned. For [A, B with bad lat, C], B is dropped and C is checked
        // next at index 1, giving mapData [me, A, C] with tags 1 for A and 2 for C.
        for (int i = 0; i < adapterData.size(); i++) {
            Store store = adapterData.get(i);
            map = new HashMap<>();
            try {
                map.put("lat", Double.parseDouble(store.getLat()));
                map.put("lng", Double.parseDouble(store.getLng()));
            } catch (NumberFormatException e) {
                adapterData.remove(i--);
                continue;
            }
            mapData.add(map);
        }

        addMarkers(0);
    }

    private void addMarkers(int myIndex) {
        // With no map or no data there is nothing to draw, which happens before the first store
        // response or while the screen is paused.
        if (null == mapView || mapData.size() <= 0) return;

        // Existing markers are cleared first, so repeated calls never stack duplicate markers.
        mapView.removeAllPOIItems();
        // The bounds grow with each added marker, and the camera is then fitted to all of them
        // with 100 padding.
        MapPointBounds mapPointBounds = new MapPointBounds();
        for (int i = 0; i < mapData.size(); i++) {
            MapPOIItem marker = getMarker(i, myIndex, mapData.get(i));

            // 마커 위도 경도 있으면 추가
            if (marker.getMapPoint() != null) {
                mapPointBounds.add(marker.getMapPoint());
                mapView.addPOIItem(marker);
            }
        }

        CameraUpdate cu = CameraUpdateFactory.newMapPointBounds(mapPointBounds, 100);
        mapView.moveCamera(cu);
    }

    private MapPOIItem getMarker(int index, int myIndex, final HashMap<String, Double> map) {
        // The "lat" and "lng" values are unboxed here, which relies on setMapMarkers always
        // storing both keys.
        MapPOIItem marker = new MapPOIItem();
        MapPoint mapPoint = MapPoint.mapPointWithGeoCoord(map.get("lat"), map.get("lng"));
        // The tag equals the mapData index; the selection and balloon handlers use it to find the
        // store.
        marker.setTag(index);
        marker.setMapPoint(mapPoint);
        marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
        marker.setSelectedMarkerType(MapPOIItem.MarkerType.CustomImage);
        marker.setCustomImageAutoscale(false);
        // Anchoring at the horizontal centre and bottom edge puts the tip of the pin image on the
        // coordinate.
        marker.setCustomImageAnchor(0.5f, 1.0f);
        marker.setShowDisclosureButtonOnCalloutBalloon(false);

        // The entry whose index equals myIndex gets the own-position icon and label; every caller
        // here passes 0, the user's entry.
        if (index == myIndex) {
            marker.setCustomImageResourceId(R.drawable.ic_map_spot_my);
            marker.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_my);     // 마커 클릭시
            marker.setItemName(getString(R.string.my_location));
        } else {
            marker.setCustomImageResourceId(R.drawable.ic_map_spot_blk_s);          // 마커
            marker.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_point_m);// 마커 클릭시
            // The bounds check keeps a stale index from reading past the current adapterData list.
            if (index > 0 && (index - 1) < adapterData.size())
                marker.setItemName(adapterData.get(index - 1).getStore_name());
        }
        return marker;
    }

    private void clearAllMarkers() {
        if (null != mapView) mapView.removeAllPOIItems();
        mapData.clear();
    }

    public void initGPS() {
        // Starts the chain of permission check, then location service check, then a one-shot fix.
        initPermission();
    }

    private void initPermission() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Reached only once both fine and coarse location permissions are granted; on
                // denial a toast is shown and no fix is attempted.
                checkGPS();
            }

            @Override  // 권한 거부 callback
            public void onPermissionDenied(List<String> deniedPermissions) {
                ToastUtil.show(mContext, getString(R.string.need_permission));
            }
        };

        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getString(R.string.need_permission_location))
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    private void checkGPS() {
        // With location services on, a fix is requested; otherwise the prompt runs through the
        // main-looper handler below.
        if (Utils.availableLocationService(mContext)) {
            startLocation();
        } else {
            gpsCheckAlert.sendEmptyMessage(0);
        }
    }

    Handler gpsCheckAlert = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // Resetting to -1 marks the position as unknown while the user decides.
            latitude = -1;
            longitude = -1;
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
            builder.setTitle(getString(R.string.ok));
            builder.setMessage(getString(R.string.plz_allow_location));
            builder.setCancelable(true);
            // Cancelling sets fixed fallback coordinates, saves them as the last position and
            // loads stores around them.
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                    dialog.cancel();
                    latitude = 37.5203175;
                    longitude = 126.9107831;
                    PrefUtils.setPreference(mContext, "latitude", latitude);
                    PrefUtils.setPreference(mContext, "longitude", longitude);
                    api_stores(true);
                }
            });
            // The positive button opens the system location-source settings screen.
            builder.setPositiveButton(getString(R.string.label_setting), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                    dialog.cancel();
                    Intent viewIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(viewIntent);
                }
            });
            android.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    };

    private void startLocation() {
        // Arms a five-second countdown next to the one-shot fix request; the countdown falls back
        // to fixed coordinates if no position is set before it ends.
        gpsTime = 5;
        gpsTimer();
        new SmartLocation.Builder(mContext).logging(true).build().location()
                .oneFix()
                .start(MapActivity.this);
    }

    private void stopLocation() {
        SmartLocation.with(mContext).location().stop();
    }

    @Override
    public void onLocationUpdated(Location location) {
        // 현재위치
        stopLocation();
        // A real fix is stored and saved; with a null location the stores are still loaded for
        // whatever position is currently held.
        if (null != location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            TalterenLog.e("latitude : " + latitude);
            TalterenLog.e("longitude : " + longitude);
            PrefUtils.setPreference(mContext, "latitude", latitude);
            PrefUtils.setPreference(mContext, "longitude", longitude);
        }
        api_stores(true);
        if (null != mapView)
            mapView.setMapCenterPoint(MapPoint.mapPointWithGeoCoord(latitude, longitude), true);
    }

    private void gpsTimer() {
        // Pending ticks from an earlier countdown are dropped so only one countdown runs at a
        // time.
        if (gpsHandler != null) {
            gpsHandler.removeMessages(0);
        }
        gpsHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                // Each tick reads gpsTime and then decrements it. Starting from 5, ticks fire at
                // 0, 1, 2, 3, 4 and 5 seconds, and the sixth sees 0 and ends the countdown.
                int min = gpsTime / 60;
                int sec = gpsTime % 60;
                String g = String.format("%02d", min);
                String h = String.format("%02d", sec);
                String time = g + " : " + h;
                // The next tick is scheduled before the zero check, so the removeMessages below is
                // what cancels it on the last tick.
                gpsHandler.sendEmptyMessageDelayed(0, 1000);
                gpsTime--;
                if (min == 0 && sec == 0) {
                    gpsHandler.removeMessages(0);
                    gpsTime = 0;
                    stopLocation();
                    // The fallback applies only while no position is known; if a fix arrived
                    // earlier the countdown just ends.
                    if (latitude == -1 && longitude == -1) {
                        latitude = 37.5203175;
                        longitude = 126.9107831;
                        PrefUtils.setPreference(mContext, "latitude", latitude);
                        PrefUtils.setPreference(mContext, "longitude", longitude);
                        api_stores(true);
                    }
                }
            }
        };
        // The first tick runs at once, so the countdown starts without delay.
        gpsHandler.sendEmptyMessage(0);
    }

    // 매장 목록
    public void api_stores(final boolean isRefresh) {
        TalterenLog.e("매장목록 (api_stores)");

        RequestParams rp = new RequestParams();
        rp.put("lat", latitude);
        rp.put("lng", longitude);
        rp.put("page", page);
        rp.put("food_division_id", food_division_id);
        rp.put("food_parent_division_id", food_parent_division_id);
        // member_id is sent only when it is non-empty and not "-1".
        if (StringUtils.isNotEmpty(member_id)
                && !member_id.equals("-1")
        ) rp.put("member_id", member_id);

        StoreAction.api_stores(rp, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                if (isRefresh) adapterData.clear();
                try {
                    // page and totalPage are taken from the response before the list is read, so a
                    // missing list still updates them.
                    page = response.getInt("page");
                    totalPage = response.getInt("totalPage");
                    JSONArray list = response.getJSONArray("list");
                    TalterenLog.e("list size : " + list.length());
                    JSONObject jsonObject;
                    for (int i = 0; i < list.length(); i++) {
                        // Each entry holds separate "Store", "FoodDivision" and "StoreOperation"
                        // objects, and all three are read into one Store.
                        jsonObject = (JSONObject) list.get(i);
                        Store store = new Store();
                        // getString and getJSONObject throw on a missing key. That ends the loop
                        // early: stores already parsed stay in adapterData, and the markers are
                        // redrawn from them.
                        JSONObject storeObj = jsonObject.getJSONObject("Store");
                        store.setId(storeObj.getString("id"));
                        store.setStore_name(storeObj.getString("store_name"));
                        store.setDistance(storeObj.getString("distance"));
                        store.setImage_uri(storeObj.getString("image_uri"));
                        store.setAddress1(storeObj.getString("address1"));
                        store.setAddress2(storeObj.getString("address2"));
                        store.setLat(storeObj.getString("lat"));
                        store.setLng(storeObj.getString("lng"));
                        store.setAppQrYn(storeObj.getString("app_qr_yn"));
                        store.setFavoriteCnt(storeObj.getString("favoritesCnt"));
                        store.setOrderCnt(storeObj.getString("orderCnt"));
                        store.setIsAd(storeObj.getString("isAd"));
                        store.setAd_memo(storeObj.getString("ad_memo"));
                        store.setDivision_name(jsonObject.getJSONObject("FoodDivision").getString("division_name"));

                        JSONObject storeOperationObj = jsonObject.getJSONObject("StoreOperation");
                        store.setVirtual_store_yn(storeOperationObj.getString("virtual_store_yn"));
                        store.setLive_shopping_yn(storeOperationObj.getString("live_shopping_yn"));

                        adapterData.add(store);
                    }

                    // Markers are rebuilt after every successful response, so the map always
                    // matches the list just parsed.
                    setMapMarkers();

                } catch (JSONException e) {
                    e.printStackTrace();
                    setMapMarkers();
                }
            }

            private void error(int err, String msg) {
                // No alert is shown while the activity is finishing, since its window may already
                // be gone.
                if (!isFinishing()) Utils.alert(mContext, String.valueOf(err), msg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both failure forms report the status code and the throwable's message; the store
                // list and markers stay as they were.
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
