/*
 * Runs a keyword store search, lists the results in a paged RecyclerView, and shows the user's
 * position and one chosen store as markers on a map. The keyword comes from the launching Intent
 * and the last saved coordinates from preferences; both are sent with each page request, and
 * reaching the list's bottom fetches the next page. Result clicks either select a store and move
 * the map, or ask the server for 360 content and open one of two detail screens. The GPS button
 * requests permission, takes one location fix with a five-second fallback to a default position,
 * saves it and redraws the markers.
 */
package kr.co.talteren.android.activity.tab4;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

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
import kr.co.talteren.android.adapter.StoreSearchAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityStoreSearchBinding;
import kr.co.talteren.android.model.Store;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPointBounds;
import net.daum.mf.map.api.MapView;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreSearchActivity extends RootActivity implements
        MapView.MapViewEventListener,
        MapView.POIItemEventListener,
        OnLocationUpdatedListener {
    /**
     * Activity context kept for the dialogs, preferences, toasts and intents created inside
     * anonymous listeners and handlers.
     */
    private Context mContext;

    private MapView mapView;

    /**
     * User coordinates, where -1 marks an unknown position and every check below tests > -1. They
     * are loaded from preferences in onCreate and overwritten by a GPS fix, by the default
     * position, or by the location dialog.
     */
    private double latitude = -1, longitude = -1;

    /**
     * Coordinates of the store last chosen through the go-store click. They are reset to -1 before
     * each parse, so a store without a usable lat/lng leaves only the user marker.
     */
    private double store_latitude = -1, store_longitude = -1;

    /**
     * Id and name of the last store picked through the go-store click; the name labels the store
     * marker.
     */
    private String store_id, store_name;

    /**
     * Paging state: page is the page last requested, which the server's reply then replaces, and
     * totalPage is the server's page count. More pages are fetched only while totalPage > page.
     */
    private int page = 1;
    private int totalPage = 0;
    private boolean lastItemVisibleFlag = false;
    /**
     * Set before each search request and cleared in onFinish, so the scroll listener never starts
     * a second page request while one is running.
     */
    private boolean isPageLoading = false;

    /**
     * Batch of stores parsed from the latest response. It is replaced with a fresh list on every
     * search, so appending a page never re-adds earlier rows.
     */
    private ArrayList<Store> storeList = new ArrayList<>();
    private StoreSearchAdapter storeSearchAdapter = new StoreSearchAdapter();
    /**
     * Points to draw, each a map with the keys lat and lng. setMapMarkers rebuilds it with the
     * user entry first when known, then the store entry.
     */
    private final List<HashMap<String, Double>> mapData = new ArrayList<HashMap<String, Double>>();

    /**
     * Id of the store highlighted by the first go-store tap; a second tap on the same id opens its
     * details.
     */
    private String selectStoreId = null;

    private String searchKeyword;

    /**
     * True from a GPS fix until the next addMarkers pass, which then centers the map on the user
     * instead of the store.
     */
    private boolean onLocationUpdated = false;

    /**
     * Main-looper handler that shows the location dialog when location services are off. Any
     * message first clears the coordinates to -1, so no position counts as known until the user
     * picks an option.
     */
    Handler gpsCheckAlert = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            latitude = -1;
            longitude = -1;

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(getString(R.string.ok));
            builder.setMessage(getString(R.string.plz_allow_location));
            builder.setCancelable(true);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Cancel falls back to the built-in default position and saves it to
                    // preferences without redrawing the markers.
                    dialog.cancel();

                    // 기본 위치
                    latitude = 37.5203175;
                    longitude = 126.9107831;

                    PrefUtils.setPreference(mContext, "latitude", latitude);
                    PrefUtils.setPreference(mContext, "longitude", longitude);
                }
            });
            // Settings opens the system location settings; the coordinates stay at -1 until the
            // GPS button is pressed again.
            builder.setPositiveButton(R.string.label_setting, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();

                    Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(gpsOptionsIntent);
                }
            });
            builder.create().show();
        }
    };

    private ActivityStoreSearchBinding binding;
    private ImageView ivSearch, ivDelete;
    private EditText etKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // The binding must be inflated and set as content before any binding field is read below.
        binding = ActivityStoreSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keyword from the launching screen; it is sent with every page request and shown,
        // read-only, in the title bar.
        searchKeyword = getIntent().getStringExtra("searchKeyword");

        // Last saved position, or -1 when none was stored; the adapter and the first search both
        // use these values.
        latitude = PrefUtils.getDoublePreference(mContext, "latitude", -1);
        longitude = PrefUtils.getDoublePreference(mContext, "longitude", -1);

        binding.myTopTitle.setSearchMode(getString(R.string.label_hint_search_spot));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.myTopTitle.setRightSideBtn(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The search controls live inside the title bar view, so they are looked up there rather
        // than through the binding.
        ivSearch = binding.myTopTitle.findViewById(R.id.ivSearchTopTitle);
        etKeyword = binding.myTopTitle.findViewById(R.id.etKeywordTopTitle);
        ivDelete = binding.myTopTitle.findViewById(R.id.ivDeleteTopTitle);

        // The keyword field cannot take focus here; tapping it, the clear icon or the search icon
        // each close this screen.
        etKeyword.setFocusable(false);
        etKeyword.setFocusableInTouchMode(false);
        etKeyword.setText(searchKeyword);

        etKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivDelete.setVisibility(View.VISIBLE);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManagerWrapper);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
            }
        });
        // The adapter receives the position once, at creation.
        storeSearchAdapter.setLocation(latitude, longitude);
        storeSearchAdapter.setGoStoreClickListener(goStoreClicklistener);
        binding.recyclerView.setAdapter(storeSearchAdapter);
        binding.recyclerView.scrollToPosition(0);
        // Load-more trigger: when the list can no longer scroll down, it requests the next page as
        // long as pages remain and no request is running. Example: on page 1 of totalPage 3,
        // reaching the bottom requests page 2.
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!v.canScrollVertically(1)) {
                    // 페이징
                    if(totalPage > page && !isPageLoading){
                        // The page is advanced before the request; the error path in store_search
                        // steps it back on failure.
                        page += 1;
                        store_search(false);
                    }
                }
            }
        });
        // A plain item click skips selection and goes straight to the 360-content lookup for that
        // store.
        storeSearchAdapter.setOnItemClickListener(new StoreSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Store storeItem) {
                if (storeItem == null) return;
                String store_id = storeItem.getId();
                String store_name = storeItem.getStore_name();

                api_biz_store_list2(store_id, store_name);
            }
        });

        binding.ivGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initGPS();
            }
        });

        // Map creation can fail with native-link or class errors; then the map layout is not made
        // visible and the list still works.
        boolean initMap = initMapView();
        TalterenLog.e("initMap : " + initMap);
        if (initMap) {
            binding.layoutMap.setVisibility(View.VISIBLE);
        }

        // The first search starts at page 1 with whatever coordinates were loaded from
        // preferences.
        store_search(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recreates the map view torn down in onPause. On first start onCreate has already built
        // it, so this call finds mapView set and does nothing.
        initMapView();
    }

    @Override
    public void onPause() {
        // The map view is dropped and removed from its container on every pause, so onResume
        // builds a fresh one and onMapViewInitialized redraws its markers.
        if (mapView != null) {
            mapView.destroyDrawingCache();
            mapView = null;
        }
        binding.layoutMapView.removeAllViews();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops any pending location request and the countdown handler so that neither calls back
        // into a finished activity.
        stopLocation();
        if (gpsHandler != null) {
            gpsHandler.removeMessages(0);
        }
        super.onDestroy();
    }

    /**
     * Builds the map view only when none exists, clearing the container first so at most one map
     * is attached. Returns false when creation throws, including native-library and missing-class
     * errors, and true otherwise, also when a map already existed.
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
        } catch (Exception | UnsatisfiedLinkError | NoClassDefFoundError e) {
            e.printStackTrace();
            TalterenLog.e(e.getMessage());

            return false;
        }
        return true;
    }

    /**
     * Called once the map is ready; markers can only be placed after this, so the first drawing
     * happens here.
     */
    @Override
    public void onMapViewInitialized(MapView mapView) {
        TalterenLog.e("## onMapViewInitialized ##");
        try {
            setMapMarkers();
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Rebuilds the point list from the current user and store coordinates and redraws it. Index 0
     * is passed as the user's index, and a known user position is added first, so it gets the
     * my-location marker. Example: with the user known and no store, one entry is drawn as my
     * location; with both known, the user is at 0 and the store at 1.
     */
    private void setMapMarkers() {
        clearAllMarkers();
        int myIndex = 0;
        if (latitude > -1 && longitude > -1) {
            HashMap<String, Double> item = new HashMap<String, Double>();
            item.put("lat", latitude);
            item.put("lng", longitude);
            mapData.add(item);
        }

        if (store_latitude > -1 && store_longitude > -1) {
            HashMap<String, Double> item = new HashMap<String, Double>();
            item.put("lat", store_latitude);
            item.put("lng", store_longitude);
            mapData.add(item);
        }

        addMarkers(myIndex);
    }

    /**
     * Replaces every marker on the map with one per mapData entry, tagged with its index, then
     * centers at zoom level 5 with animation. Does nothing when the map is gone after a pause or
     * when there are no points.
     */
    private void addMarkers(final int myIndex) {
        if (mapView != null && mapData.size() > 0) {
            mapView.removeAllPOIItems();

            MapPointBounds mapPointBounds = new MapPointBounds();
            for (int i = 0; i < mapData.size(); i++) {

                final HashMap<String, Double> item = mapData.get(i);

                MapPOIItem marker = getMarker(i, myIndex, item);

                if (marker.getMapPoint() != null) {
                    mapPointBounds.add(marker.getMapPoint());

                    mapView.addPOIItem(marker);
                }
            }

            // Right after a GPS fix the user position wins. The flag is consumed here, so later
            // redraws center on the chosen store again when one is set.
            if (onLocationUpdated) {
                onLocationUpdated = false;

                if (latitude > -1 && longitude > -1) {
                    mapView.setMapCenterPointAndZoomLevel(MapPoint.mapPointWithGeoCoord(latitude, longitude), 5, true);
                }
            } else {
                if (store_latitude > -1 && store_longitude > -1) {
                    mapView.setMapCenterPointAndZoomLevel(MapPoint.mapPointWithGeoCoord(store_latitude, store_longitude), 5, true);
                } else if (latitude > -1 && longitude > -1) {
                    mapView.setMapCenterPointAndZoomLevel(MapPoint.mapPointWithGeoCoord(latitude, longitude), 5, true);
                }
            }
        }
    }

    /**
     * Builds one custom-image marker anchored at its bottom center (0.5, 1.0), so the pin tip sits
     * on the coordinate. The entry at myIndex gets the my-location icon and label only when the
     * user position is known; otherwise every entry, index 0 included, is drawn as a store marker
     * labeled with store_name.
     */
    private MapPOIItem getMarker(int i, int myIndex, HashMap<String, Double> item) {
        MapPOIItem marker = new MapPOIItem();
        MapPoint mapPoint = MapPoint.mapPointWithGeoCoord(item.get("lat"), item.get("lng"));

        marker.setTag(i);
        marker.setMapPoint(mapPoint);

        marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
        marker.setSelectedMarkerType(MapPOIItem.MarkerType.CustomImage);
        marker.setCustomImageAutoscale(false);
        marker.setCustomImageAnchor(0.5f, 1.0f);
        marker.setShowDisclosureButtonOnCalloutBalloon(false);

        if (latitude > -1 && longitude > -1) {
            if (i == myIndex) {
                // 내 위치 마커
                marker.setCustomImageResourceId(R.drawable.ic_map_spot_my);
                marker.setCustomSelectedImageResourceId(R.drawable.ic_map_spot_my);
                marker.setItemName(getString(R.string.my_location));
            } else {
                // 업체 마커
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

    /**
     * Removes the drawn markers and empties mapData. mapData is emptied even when the map is gone,
     * so stale points are never redrawn later.
     */
    private void clearAllMarkers() {
        if (mapView != null) {
            // clear markers
            mapView.removeAllPOIItems();
        }
        mapData.clear();
    }

    /**
     * Entry point for the GPS button: permission first, then the location-services check, then a
     * one-shot fix.
     */
    public void initGPS() {
        initPermission();
    }

    /**
     * Asks for fine and coarse location. A grant runs checkGPS; a denial only shows a toast, and
     * the coordinates stay as they were.
     */
    private void initPermission() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                checkGPS();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                ToastUtil.show(mContext, getString(R.string.need_permission));
            }
        };
        TedPermission.create()
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.need_permission_location))
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    private void checkGPS() {
        // When location services are off, the dialog handler is messaged instead of starting a
        // fix, and that handler also resets the coordinates to -1.
        if (Utils.availableLocationService(mContext)) {
            startLocation();
        } else {
            gpsCheckAlert.sendEmptyMessage(0);
        }
    }

    private void startLocation() {
        // Starts the five-second fallback countdown, then requests a single location fix with this
        // activity as the listener. The countdown applies the default only if no fix has set the
        // coordinates by the time it ends.
        gpsTime = 5;
        gpsTimer();

        // create an instance of smart location
        SmartLocation smartLocation = new SmartLocation.Builder(mContext).logging(true).build();
        smartLocation.location().oneFix().start(this);
    }

    private void stopLocation() {
        // 위치 요청을 종료
        SmartLocation.with(mContext).location().stop();
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Receives the one-shot fix and stops updates. For a non-null location it stores the
        // coordinates, saves them to preferences and flags the next redraw to center on the user.
        // Markers are redrawn even when the location is null.
        stopLocation();

        if (location != null) {
            onLocationUpdated = true;

            latitude = location.getLatitude();
            longitude = location.getLongitude();

            TalterenLog.e("onLocationUpdated latitude : " + latitude);
            TalterenLog.e("onLocationUpdated longitude : " + longitude);

            PrefUtils.setPreference(mContext, "latitude", latitude);
            PrefUtils.setPreference(mContext, "longitude", longitude);
        }

        setMapMarkers();
    }

    /**
     * Countdown handler, recreated by each gpsTimer call; onDestroy removes its pending messages.
     */
    Handler gpsHandler;
    /**
     * Seconds left before the default position is applied.
     */
    private int gpsTime;

    /**
     * Ticks once per second on the main looper. Each tick re-queues itself and then decrements,
     * and the tick that sees zero removes the queued message and ends. Example with gpsTime 5:
     * ticks see 5, 4, 3, 2, 1, then 0 about five seconds after start. At that point updates stop
     * and, if both coordinates are still -1, the default position is saved and drawn.
     */
    private void gpsTimer() {
        // Stops a countdown left by an earlier GPS press so that two never run at once.
        if (gpsHandler != null) {
            gpsHandler.removeMessages(0);
        }
        gpsHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                int mins = gpsTime / 60;
                int secs = gpsTime % 60;
                String.format("%02d : %02d", mins, secs);

                // Queued before the zero check so the countdown keeps going; the zero branch then
                // removes this same message.
                gpsHandler.sendEmptyMessageDelayed(0, 1000);
                gpsTime--;

                if (mins == 0 && secs == 0) {
                    gpsHandler.removeMessages(0);
                    gpsTime = 0;

                    stopLocation();

                    if (latitude == -1 && longitude == -1) {
                        // 기본 위치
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

    /**
     * Requests one page of results for the keyword and the current coordinates. With isRefreshed
     * true, paging restarts at page 1 and the adapter's data is replaced; otherwise the current
     * page is requested and its rows are appended. An empty list in any response shows a notice
     * and closes the screen.
     */
    private void store_search(boolean isRefreshed) {
        TalterenLog.e("매장 검색(store_search)");
        storeList = new ArrayList<>();

        if(isRefreshed) {
            page = 1;
            totalPage = 0;
        }

        RequestParams rp = new RequestParams();
        rp.put("searchKeyword", searchKeyword);
        rp.put("page", page);

        rp.put("lat", latitude);
        rp.put("lng", longitude);

        TalterenLog.e(rp.toString());

        isPageLoading = true;

        StoreAction.store_search(rp, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    // The server's page and total replace the local values, keeping the scroll
                    // check in step with what was actually returned.
                    page = response.getInt("page");
                    totalPage = response.getInt("totalPage");

                    JSONArray list = response.getJSONArray("list");

                    TalterenLog.e("list size : " + list.length());

                    if (list.length() > 0) {
                        JSONObject item = null;

                        for (int i = 0; i < list.length(); i++) {
                            item = (JSONObject) list.get(i);

                            // Each list element holds a Store object and a FoodDivision object.
                            // getString turns a JSON null into the text "null", which is why the
                            // go-store click tests for it. A missing key throws JSONException,
                            // which the catch below handles, so no rows from this response reach
                            // the adapter.
                            Store Store = new Store();

                            JSONObject storeJson = item.getJSONObject("Store");

                            Store.setId(storeJson.getString("id"));
                            Store.setFood_division_id(storeJson.getString("food_division_id"));
                            Store.setStore_name(storeJson.getString("store_name"));
                            Store.setJibun(storeJson.getString("jibun"));
                            Store.setDong(storeJson.getString("dong"));
                            Store.setAddress1(storeJson.getString("address1"));
                            Store.setAddress2(storeJson.getString("address2"));
                            Store.setImage_uri(storeJson.getString("image_uri"));
                            Store.setLat(storeJson.getString("lat"));
                            Store.setLng(storeJson.getString("lng"));
                            Store.setDistance(storeJson.getString("distance"));

                            JSONObject fooddivisionJson = item.getJSONObject("FoodDivision");
                            Store.setDivision_name(fooddivisionJson.getString("division_name"));

                            storeList.add(Store);
                        }

                        if(isRefreshed) {
                            storeSearchAdapter.setArrayData(storeList);
                        } else {
                            storeSearchAdapter.addArrayData(storeList);
                        }
                    } else {
                        ToastUtil.show(mContext, getString(R.string.label_empty_data));
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or failure and reopens the scroll trigger.
                isPageLoading = false;
            }

            private void error(int statusCode, String msg) {
                // After a failed load-more, page is stepped back so the next scroll retries the
                // same page; a refresh keeps page 1. The alert is skipped once the activity is
                // finishing.
                if (!isRefreshed && page > 1) page--;
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                arg3.printStackTrace();
                error(arg0, arg3.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
        });
    }

    /**
     * Go-store click, with the Store taken from the clicked view's tag. With a known user
     * position, the first tap highlights the store and a repeat tap on the same store also opens
     * its details. Either way the store's coordinates are taken when present and the map is
     * redrawn. Without a user position, details open at once.
     */
    View.OnClickListener goStoreClicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Store storeItem = (Store) v.getTag();

            if (storeItem == null) return;

            store_id = storeItem.getId();
            store_name = storeItem.getStore_name();

            if (latitude > -1 && longitude > -1) {
                if (selectStoreId != null && selectStoreId.equals(storeItem.getId())) {
                    api_biz_store_list2(store_id, store_name);
                } else {
                    selectStoreId = storeItem.getId();
                    storeSearchAdapter.setSelectStoreId(selectStoreId);
                }

                store_latitude = -1;
                store_longitude = -1;

                // Only non-empty values that are not the text "null" are parsed; otherwise the
                // store stays at -1 and only the user marker is drawn.
                if (StringUtils.isNotEmpty(storeItem.getLat()) && !storeItem.getLat().equals("null")
                        && StringUtils.isNotEmpty(storeItem.getLng()) && !storeItem.getLng().equals("null")) {
                    store_latitude = Double.parseDouble(storeItem.getLat());
                    store_longitude = Double.parseDouble(storeItem.getLng());
                }

                setMapMarkers();
            } else {
                api_biz_store_list2(store_id, store_name);
            }
        }
    };

    /**
     * Asks the server for a store's 360 content and picks the detail screen. A resultCode of "0"
     * with at least one data entry opens RealStoreDetail2Activity with the first entry's
     * space_url, short_url and post_seq. Any other code, an empty array or a request failure shows
     * a preparing-content toast and opens SpotStoreDetailActivity. Both screens get the store id
     * and the current coordinates.
     */
    private void api_biz_store_list2(final String req_store_id, String store_name) {
        TalterenLog.e("# api_biz_store_list2 #");

        StoreAction.api_biz_store_list(req_store_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    String resultCode = response.getString("resultCode");
                    response.getString("resultString");

                    if (resultCode.equals("0")) {
                        JSONArray data = response.getJSONArray("data");

                        TalterenLog.e("list size : " + data.length());

                        if (data.length() > 0) {
                            if (data.length() > 0) {
                                JSONObject item = (JSONObject) data.get(0);

                                item.getString("store_name");
                                item.getString("store_id");
                                item.getString("space_panoimage");
                                item.getString("space_thum");
                                String space_url = item.getString("space_url");

                                String post_seq = item.getString("post_seq");
                                item.getString("spacegroup_seq");
                                item.getString("space_seq");

                                String short_url = item.getString("short_url");

                                TalterenLog.e("space_url : " + space_url);

                                Intent intent = new Intent(mContext, RealStoreDetail2Activity.class);
                                intent.putExtra("store_id", req_store_id);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);

                                intent.putExtra("space_url", space_url);
                                intent.putExtra("short_url", short_url);

                                intent.putExtra("post_seq", post_seq);

                                startActivity(intent);
                            }

                        } else {
                            ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));

                            Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                            intent.putExtra("store_id", req_store_id);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);

                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));

                        Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                        intent.putExtra("store_id", req_store_id);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);

                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    // A missing field throws JSONException, which is only logged, so no screen
                    // opens in that case.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            private void error(int statusCode, String msg) {
                // The failure path falls back to the plain detail screen unless the activity is
                // finishing.
                if (!isFinishing()) {
                    ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));

                    Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                    intent.putExtra("store_id", req_store_id);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);

                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                arg3.printStackTrace();
                error(arg0, arg3.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
        });
    }

    /**
     * The remaining map and marker callbacks are required by the listener interfaces and take no
     * action.
     */
    @Override
    public void onMapViewCenterPointMoved(MapView mapView, MapPoint mapPoint) {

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
    public void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewDragEnded(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewZoomLevelChanged(MapView mapView, int i) {

    }

    @Override
    public void onPOIItemSelected(MapView mapView, MapPOIItem mapPOIItem) {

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
}
