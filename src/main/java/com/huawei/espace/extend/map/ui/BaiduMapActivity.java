/*
 * Lets the user pick a place on a Baidu map and returns it to the caller as a result. The flow is
 * driven by a main-thread Handler. A location request fills the list with the current spot, and a
 * reverse geocode of that point appends nearby places. Load-more runs paged nearby searches around
 * the last geocoded entry. Dragging the map re-geocodes the new centre. Whichever entry is
 * selected becomes locationEntity, which Send converts from BD09 to GCJ coordinates and returns in
 * the result Intent. The search objects, location client and pending messages are torn down in
 * clearData.
 */
package com.huawei.espace.extend.map.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.braralio.dfht.customs.R;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.map.adapter.MapAdapter;
import com.huawei.espace.extend.map.util.BaiduMapIntentUtil;
import com.huawei.espace.extend.map.util.MapShowUtil;
import com.huawei.espace.extend.map.util.MapUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.chat.logic.map.LocationEntity;
import com.huawei.espace.module.chat.logic.map.PoiEntity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;
import com.huawei.utils.permission.NewPermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapActivity extends BaseActivity
{
    /**
     * Message code for a paged nearby POI search; the message's obj must be a PoiEntity whose
     * point is the search centre.
     */
    private static final int TAG_SEARCH = 101;

    /**
     * Message code for a reverse geocode; the message's obj must be the LatLng to look up.
     */
    private static final int TAG_REGEOSEARCH = 102;

    /**
     * Message code that clears the list, resets paging and restarts the location client.
     */
    private static final int TAG_LOCATION = 103;

    /**
     * First page index. It is restored on a new location, a map drag or a new intent, so paging
     * restarts from the new centre.
     */
    private static final int PAGENUM_START = 0;

    private TextView tvSend;

    private Context context;

    private ImageView ivSearch;

    // 地图显示控件
    private MapView mapView;

    private BaiduMap aMap;

    // 定位按钮
    private Button btnLocation;

    private RelativeLayout rlLoad;

    // 上拉加载
    private SmartRefreshLayout smartMap;

    /**
     * The currently selected place, which is what Send returns. It is set only in refreshListData.
     * Any map drag, a relocate request or a new intent nulls it, so Send refuses until a new
     * selection exists.
     */
    private LocationEntity locationEntity;

    // 位置点信息的列表
    private ListView lvShow;

    /**
     * Backing list shared with mapAdapter. Location, geocode and nearby-search results are all
     * appended here, and each new centre clears it first.
     */
    private List<PoiEntity> poiList;

    /**
     * Anchor entry for load-more. It is replaced by each location fix, geocode result or new
     * intent, and its lat/lng become the centre of the next TAG_SEARCH.
     */
    private PoiEntity poiEntity;

    private MapAdapter mapAdapter;

    // 周边检索页码
    private int pageNum = PAGENUM_START;

    // 当前在listView中选择的位置点
    private int selectIndex = 0;

    // 是否是地图拖拽操作
    private boolean isMapTouch = false;

    // 本次触摸是否有移动
    private boolean isMapMoved = false;

    // 地理编码搜索对象
    private GeoCoder geoCoder;

    // 周边检索对象
    private PoiSearch poiSearch;

    // 当前城市
    private String curCity = "";

    // 定位
    private LocationClient aMapLocationClient;

    private LocationClientOption aMapLocationClientOption;

    @Override
    public void initializeData()
    {
        context = this;
    }

    @Override
    public void initializeComposition()
    {
        setContentView(R.layout.extend_aty_map_baidu);
        setTitle("位置选择");
    }

    @Override
    public void clearData()
    {
        // Map overlays are cleared before the MapView is destroyed; the search objects are
        // destroyed last, after the pending handler messages are dropped.
        if (aMap != null)
        {
            // Only the overlays are cleared here; the MapView itself is destroyed on the next
            // lines, after which aMap must not be touched.
            aMap.clear();
        }
        aMap = null;
        mapView.onDestroy();
        mapView = null;
        if (aMapLocationClient != null)
        {
            aMapLocationClient.stop();
        }
        aMapLocationClient = null;
        aMapLocationClientOption = null;

        // 移除周边检索事件
        if (handler.hasMessages(TAG_SEARCH))
        {
            handler.removeMessages(TAG_SEARCH);
        }
        // Also drops any queued TAG_LOCATION and TAG_REGEOSEARCH, so no delayed message runs
        // against the stopped client or the geocoder destroyed just below.
        removeHandlerMsg();

        if (null != geoCoder)
        {
            geoCoder.destroy();
        }
        if (null != poiSearch)
        {
            poiSearch.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mapView = findViewById(R.id.mapView_show_map);
        // The MapView must receive onCreate before getMap is used. The onResume, onPause and
        // onSaveInstanceState overrides below forward to it in the same way.
        mapView.onCreate(context,savedInstanceState);
        if (aMap == null)
        {
            aMap = mapView.getMap();
        }
        initView();
        // Starts in the loading state, with Send, Search and Locate disabled and the list hidden.
        // The first location or geocode callback flips this back.
        updateLocationUI(true);
        NewPermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(new NewPermissionUtils.SimpleCallback()
        {
            @Override
            public void onGranted()
            {
                // Listeners, map settings and the location client are set up only once fine
                // location is granted. When permission is denied, none of the map callbacks are
                // registered.
                initData();
            }

            @Override
            public void onDenied()
            {
                DialogUtil.showToast(context, getResources().getString(com.huawei.R.string.apply_for_location_permission));
            }
        }).request();

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void initView()
    {
        tvSend = findViewById(R.id.tv_btn);
        tvSend.setText("发送");
        tvSend.setOnClickListener(onClickListener);
        ivSearch = findViewById(R.id.iv_search);
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setOnClickListener(onClickListener);
        mapView = findViewById(R.id.mapView_show_map);
        btnLocation = findViewById(R.id.btn_location_map);
        btnLocation.setOnClickListener(onClickListener);
        rlLoad = findViewById(R.id.rl_load_map);
        smartMap = findViewById(R.id.smart_map);
        lvShow = findViewById(R.id.lv_show_map);
        // Created here so that initList, the callbacks and onNewIntent can share one list instance
        // with the adapter.
        poiList = new ArrayList<>();
    }

    private void initData()
    {
        initList();
        initMapTouch();
        initLocation();
    }

    private void initList()
    {
        // Pull-up load-more is the only gesture enabled. Refresh and auto load-more are off, so
        // each extra page needs an explicit pull.
        smartMap.setEnableLoadMore(true);
        smartMap.setEnableRefresh(false);
        smartMap.setEnableAutoLoadMore(false);
        smartMap.setRefreshFooter(new ClassicsFooter(context));
        // 上拉加载更多
        smartMap.setOnLoadMoreListener(new OnLoadMoreListener()
        {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // Waits 300 ms before searching around the current anchor. Without an anchor there
                // is nothing to search around, so the footer is just closed.
                if (poiEntity != null)
                {
                    sendMsg(TAG_SEARCH, poiEntity, 300);
                }
                else
                {
                    updateSearchUI(false);
                }
            }

        });
        mapAdapter = new MapAdapter(poiList, context);
        lvShow.setAdapter(mapAdapter);
        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // A tap selects that entry, which recentres the map and makes it the place Send
                // will return.
                refreshListData(poiList, position);
            }

        });
    }

    private void initUISetting()
    {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        // Turns on the my-location layer that setMyLocationData in the location callback draws
        // into.
        aMap.setMyLocationEnabled(true);
    }

    private void initLocationStyle()
    {
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(0), 0, 0);
        aMap.setMyLocationConfiguration(config);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom level 18 is applied with an animation before the first fix arrives.
        builder.zoom(18.0f);
        aMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void initLocation()
    {
        initLocationStyle();
        initUISetting();
        aMapLocationClient = new LocationClient(context);
        aMapLocationClientOption = new LocationClientOption();
        aMapLocationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Scan span 0 with GPS on and address requested. The client is restarted on each
        // TAG_LOCATION rather than left polling.
        aMapLocationClientOption.setScanSpan(0);
        aMapLocationClientOption.setOpenGps(true);
        aMapLocationClientOption.setIsNeedAddress(true);
        // Coordinates come back in BD09LL to match the map. This is why Send converts them to GCJ
        // before returning.
        aMapLocationClientOption.setCoorType(CoordType.BD09LL.toString());
        aMapLocationClient.setLocOption(aMapLocationClientOption);
        aMapLocationClient.registerLocationListener(bdLocationListener);
        aMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        // The 200 ms delay lets the style and listener setup above take effect before the first
        // request fires through the handler.
        handler.sendEmptyMessageDelayed(TAG_LOCATION, 200);
    }

    /**
     * 设置地图触摸事件监听
     */
    private void initMapTouch()
    {
        aMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener()
        {
            @Override
            public void onTouch(MotionEvent motionEvent)
            {
                switch (motionEvent.getAction())
                {
                case MotionEvent.ACTION_DOWN:
                    // A fresh gesture clears both flags, so a simple tap without movement never
                    // counts as a drag.
                    isMapTouch = false;
                    isMapMoved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Any movement invalidates the current selection, since the map centre no
                    // longer matches it.
                    locationEntity = null;
                    isMapMoved = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // The drag flag is set only when the finger moved. onMapStatusChangeFinish
                    // reads it to decide whether to re-geocode.
                    isMapTouch = isMapMoved;
                    break;
                default:
                    break;
                }
            }
        });
    }

    /**
     * 定位UI做相应展示处理
     * 
     * @param isLoad 是否处于加载中
     */
    private void updateLocationUI(final boolean isLoad)
    {
        // Posted to the UI thread because location and search callbacks may arrive off it.
        runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {
                if (isLoad)
                {
                    ivSearch.setEnabled(false);
                    tvSend.setEnabled(false);
                    btnLocation.setEnabled(false);
                    lvShow.setVisibility(View.GONE);
                    rlLoad.setVisibility(View.VISIBLE);
                }
                else
                {
                    ivSearch.setEnabled(true);
                    tvSend.setEnabled(true);
                    btnLocation.setEnabled(true);
                    lvShow.setVisibility(View.VISIBLE);
                    rlLoad.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 上拉加载的UI
     */
    private void updateSearchUI(final boolean isSearch)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Only the finished state does anything: it closes the load-more footer. Passing
                // true leaves the footer spinning.
                if (!isSearch)
                {
                    smartMap.finishLoadMore();
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Rapid repeated taps are ignored, so one Send or Search is handled per burst.
            if (DeviceManager.isFastClick())
            {
                return;
            }

            switch (v.getId())
            {
            // 定位
            case R.id.btn_location_map:
                // 重置集合和当前界面选择结果
                locationEntity = null;
                // Relocating goes through the same 200 ms delayed TAG_LOCATION path used at
                // start-up.
                handler.sendEmptyMessageDelayed(TAG_LOCATION, 200);
                break;
            // 发送
            case R.id.tv_btn:
                if (locationEntity == null)
                {
                    DialogUtil.showSingleButtonDialog(context, "请选择位置");
                }
                else
                {
                    // The stored point is BD09. It is converted to GCJ and packed together with
                    // the entry's name and address.
                    LatLng gcjLatlng = BaiduMapIntentUtil.BD2GCJ(new LatLng(locationEntity.lat, locationEntity.lng));
                    LocationEntity entity = new LocationEntity(locationEntity.description, locationEntity.address, gcjLatlng.latitude, gcjLatlng.longitude);
                    Intent toFriend = new Intent();
                    toFriend.putExtra("dataMap", MapShowUtil.transMediaResource(entity));
                    setResult(RESULT_OK, toFriend);
                    // Closes this screen after setting RESULT_OK with the place under "dataMap".
                    ActivityStack.getIns().popup(BaiduMapActivity.class);
                }
                break;
            // 搜索
            case R.id.iv_search:
                Intent toSearch = new Intent();
                toSearch.setClass(context, BaiduMapSearchActivity.class);
                // Passes the city from the last successful fix as "name". It stays empty until a
                // fix succeeds.
                toSearch.putExtra("name", curCity);
                startActivity(toSearch);
                break;
            default:
                break;
            }
        }

    };

    /**
     * 定位回调
     */
    private BDAbstractLocationListener bdLocationListener = new BDAbstractLocationListener()
    {
        @Override
        public void onReceiveLocation(BDLocation location)
        {
            // Unlocks the UI before validation, so a failed fix still re-enables Locate, Send and
            // Search.
            updateLocationUI(false);
            // Only location types 61 and 161 are accepted; any other type, or a null location,
            // shows a toast and stops.
            if (null == location || (location.getLocType() != 61 && location.getLocType() != 161))
            {
                DialogUtil.showToast(context, "定位失败，请稍后重试");
                return;
            }
            // A location whose getLocationWhere is 2 is also rejected and not shown.
            if (location.getLocationWhere() == 2)
            {
                DialogUtil.showToast(context, "当前位置处于未知状态，请稍后重试");
                return;
            }

            curCity = location.getCity();
            // 百度获取到的经纬度
            MyLocationData locData =
                new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            // Feeds the raw BD09 fix to the my-location layer, including the accuracy radius and
            // direction.
            aMap.setMyLocationData(locData);

            poiList.clear();
            // This entry is also the base for load-more: its point becomes the search centre.
            poiEntity = new PoiEntity(setTitleNoData(location.getStreet()), setAddressNoData(location.getAddrStr()), location.getLatitude(), location.getLongitude(), location.getCity());
            poiList.add(0, poiEntity);
            // Selects the fix itself first. The reverse geocode then appends a region entry and
            // nearby places after it.
            refreshListData(poiList, 0);
            // 逆地理编码获取周边位置
            sendMsg(TAG_REGEOSEARCH, new LatLng(poiEntity.lat, poiEntity.lng), 0);

        }

    };

    /**
     * 地图状态变化监听
     */
    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener()
    {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason)
        {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus)
        {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus)
        {
            // Programmatic moves, such as the animation in refreshListData, leave isMapTouch false
            // and are ignored, so recentring never triggers another lookup.
            if (!isMapTouch)
            {
                return;
            }
            // 拖动地图时刷新地址信息
            poiList.clear();
            // Consumed here so that the recentre following the new results does not come back
            // through this path.
            isMapTouch = false;
            // 重置
            pageNum = PAGENUM_START;
            updateLocationUI(true);
            // Cancels any queued search, geocode or relocate, so only the lookup for the final
            // drag position runs.
            removeHandlerMsg();
            LatLng latLng = mapStatus.target;
            // The 300 ms delay applies to the new map centre, which is mapStatus.target.
            sendMsg(TAG_REGEOSEARCH, latLng, 300);
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus)
        {
        }
    };

    /**
     * 周边搜索结果
     */
    private OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener()
    {

        @Override
        public void onGetPoiResult(PoiResult poiResult)
        {
            // The footer is closed on every outcome. pageNum changes only when results arrive.
            updateSearchUI(false);
            if (poiResult.error != SearchResult.ERRORNO.NO_ERROR)
            {
                if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)
                {
                    // Not-found is reported as the end of data rather than as an error.
                    DialogUtil.showToast(context, "暂无更多数据");
                }
                else
                {
                    DialogUtil.showToast(context, "查询周边信息失败，请稍后重试");
                }
                return;
            }
            if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0)
            {
                for (int i = 0; i < poiResult.getAllPoi().size(); i++)
                {
                    PoiInfo poiInfo = poiResult.getAllPoi().get(i);
                    poiList.add(new PoiEntity(setTitleNoData(poiInfo.getName()), setAddressNoData(poiInfo.getAddress()), poiInfo.getLocation().latitude, poiInfo.getLocation().longitude,
                        poiInfo.getCity()));
                }
                // Keeps the user's current selection instead of jumping to the top. For example,
                // with entry 3 selected, the appended page leaves entry 3 selected.
                refreshListData(poiList, selectIndex);
                // 下次进来
                pageNum += 1;
            }
            else
            {
                DialogUtil.showToast(context, "暂无更多数据");
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult)
        {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult)
        {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult)
        {
        }

    };

    /**
     * 逆地理编码结果
     */
    private OnGetGeoCoderResultListener onGeocodeSearchListener = new OnGetGeoCoderResultListener()
    {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult)
        {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
        {
            // Unlocks the UI first, so errors also restore the controls.
            updateLocationUI(false);
            if (null == result || result.error != SearchResult.ERRORNO.NO_ERROR)
            {
                if (null != result && result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)
                {
                    DialogUtil.showToast(context, "暂无更多数据");
                }
                else
                {
                    DialogUtil.showToast(context, "查询数据失败，请稍后重试");
                }
                return;
            }
            String regionName = result.getAddress();
            // Builds the address by joining province, city, district, street and street number
            // without separators.
            String address = result.getAddressDetail().province + result.getAddressDetail().city + result.getAddressDetail().district + result.getAddressDetail().street
                + result.getAddressDetail().streetNumber;
            double lat = result.getLocation().latitude;
            double lng = result.getLocation().longitude;
            // The value passed as the entry's city is the street field of the address detail.
            String currentCity = result.getAddressDetail().street;
            // The region name replaces the formatted address only when exactly one POI region is
            // returned.
            if (null != result.getPoiRegionsInfoList() && result.getPoiRegionsInfoList().size() == 1)
            {
                regionName = result.getPoiRegionsInfoList().get(0).getRegionName();
            }
            // This entry becomes the anchor for load-more, so paging searches around the geocoded
            // point rather than the raw fix.
            poiEntity = new PoiEntity(setTitleNoData(regionName), setAddressNoData(address), lat, lng, currentCity);
            poiList.add(poiEntity);
            if (result.getPoiList() != null)
            {
                for (int i = 0; i < result.getPoiList().size(); i++)
                {
                    PoiInfo info = result.getPoiList().get(i);
                    poiList.add(new PoiEntity(setTitleNoData(info.name), setAddressNoData(info.getAddress()), info.getLocation().latitude, info.getLocation().longitude,
                        info.getCity()));
                }
            }
            // Selects index 0 and scrolls to the top. After a location fix, index 0 is the fix
            // entry added before this geocode.
            refreshListData(poiList, 0);
            lvShow.smoothScrollToPosition(0);
        }
    };

    /**
     * Created on the activity's thread, so every message runs on the main thread. That thread also
     * owns the searches, the list and the location client.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message message)
        {
            switch (message.what)
            {
            case TAG_SEARCH:
                PoiEntity poiEntity = (PoiEntity) message.obj;
                // The search keyword is the POI category list and the radius is 500.
                startNearSearch(MapUtil.BAIDUMAP_KEYWORD, poiEntity.lat, poiEntity.lng, 500);
                break;
            case TAG_REGEOSEARCH:
                geocoderSearch((LatLng) message.obj);
                break;
            case TAG_LOCATION:
                poiList.clear();
                mapAdapter.clearData();
                pageNum = PAGENUM_START;
                if (aMapLocationClient != null)
                {
                    aMapLocationClient.stop();
                    // Calling stop before start forces a new request even while the client is
                    // still running from an earlier relocate.
                    aMapLocationClient.start();
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Sizes the list to fit its rows, up to a cap. Each row is inflated and measured with
     * unspecified specs, and the heights are summed.
     */
    private void setListHeight()
    {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        ListAdapter adapter = lvShow.getAdapter();
        if (adapter == null)
        {
            return;
        }
        int allHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++)
        {
            View view = adapter.getView(i, null, lvShow);
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(width, height);
            allHeight = allHeight + view.getMeasuredHeight();
        }

        // 列表高度最多占屏幕高度的2/5
        ViewGroup.LayoutParams p = lvShow.getLayoutParams();
        // Example: on a 2000 px tall screen the cap is 800. Ten rows of 120 px give 1200, so the
        // list is set to 800; three rows give 360, which is used as is.
        if (allHeight > h * 2 / 5)
        {
            p.height = h * 2 / 5;
        }
        else
        {
            p.height = allHeight;
        }
        lvShow.setLayoutParams(p);
    }

    /**
     * listView的点击或先查询后列表刷新逻辑
     * 
     * @param listData 位置点列表
     * @param position 选中的位置
     */
    private void refreshListData(List<PoiEntity> listData, int position)
    {
        // An empty list hides the ListView and leaves the selection, locationEntity and map
        // position unchanged.
        if (listData == null || listData.size() == 0)
        {
            lvShow.setVisibility(View.GONE);
            return;
        }
        mapAdapter.clearData();
        selectIndex = position;
        mapAdapter.setSelect(listData, selectIndex);
        PoiEntity poi = listData.get(selectIndex);
        // The selected entry is the one Send returns, so a valid position must always be passed.
        locationEntity = MapShowUtil.toLocationEntity(poi.lat, poi.lng, poi.address, poi.name);
        LatLng latLng = new LatLng(poi.lat, poi.lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        // Recentres the map on the selection. onMapStatusChangeFinish ignores this because
        // isMapTouch is false.
        aMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        setListHeight();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        locationEntity = null;
        // Expects a PoiEntity under "data". It becomes both the first list entry and the load-more
        // anchor.
        poiEntity = (PoiEntity) intent.getSerializableExtra("data");
        pageNum = PAGENUM_START;
        poiList.clear();
        poiList.add(0, poiEntity);
        refreshListData(poiList, 0);
        // Geocodes the delivered point to append its region entry and nearby places, as after a
        // location fix.
        sendMsg(TAG_REGEOSEARCH, new LatLng(poiEntity.lat, poiEntity.lng), 0);
    }

    /**
     * 发起周边检索
     */
    private void startNearSearch(String searchKey, double latitude, double longitude, int radius)
    {
        // One PoiSearch is made on first use and reused; clearData destroys it.
        if (null == poiSearch)
        {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
        }
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.keyword(searchKey);
        // Uses the shared page counter, which resets on each new centre and advances after each
        // non-empty page.
        option.pageNum(pageNum);
        // 分页大小
        option.pageCapacity(10);
        option.location(new LatLng(latitude, longitude));
        // 半径
        option.radius(radius);
        // 是否严格限定在半径范围内
        option.radiusLimit(false);
        // Uses search scope 2.
        option.scope(2);
        poiSearch.searchNearby(option);
    }

    /**
     * 反地理编码检索地址信息
     */
    private void geocoderSearch(LatLng point)
    {
        // One GeoCoder is made on first use and reused; clearData destroys it.
        if (null == geoCoder)
        {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(onGeocodeSearchListener);
        }
        // Reverse-geocodes the point with a radius of 200. The result arrives in
        // onGeocodeSearchListener.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point).radius(200));
    }

    private void sendMsg(int what, Object obj, long delayMillis)
    {
        // A new Message is built for each call. Its what and obj carry the task type and its
        // argument to handleMessage.
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    private String setTitleNoData(String title)
    {
        // Null and empty names both fall back to the placeholder title.
        return TextUtils.isEmpty(title) ? "[位置]" : title;
    }

    private String setAddressNoData(String address)
    {
        // Null and empty addresses both fall back to the placeholder address text.
        return TextUtils.isEmpty(address) ? "位置信息不详" : address;
    }

    /**
     * Removes all three message types, so no pending lookup or relocate can fire after a newer
     * request or after teardown.
     */
    private void removeHandlerMsg()
    {
        if (handler.hasMessages(TAG_LOCATION))
        {
            handler.removeMessages(TAG_LOCATION);
        }
        if (handler.hasMessages(TAG_REGEOSEARCH))
        {
            handler.removeMessages(TAG_REGEOSEARCH);
        }
        if (handler.hasMessages(TAG_SEARCH))
        {
            handler.removeMessages(TAG_SEARCH);
        }
    }

}
