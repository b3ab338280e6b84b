/*
 * Shows one place on an embedded map and offers route planning in an external map app. The place's
 * name, address, GCJ-02 latitude and longitude, and zoom come from the launching intent. onCreate
 * binds the MapView. showInfo(1) then fills the text views, converts the point to BD-09 and adds a
 * scaled marker, and initUISetting turns off the compass, scale, zoom buttons, tilt, rotation and
 * my-location layer. Tapping the nav icon opens a bottom menu of three map apps, and its callback
 * maps each label to showInfo tag 2, 3 or 4. The MapView lifecycle is forwarded from onResume,
 * onPause, onSaveInstanceState and clearData.
 */
package com.huawei.espace.extend.map.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.map.util.BaiduMapIntentUtil;
import com.huawei.espace.extend.map.util.BitmapUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.qrcode.ui.qrgroup.IosPopMenuManager;
import com.huawei.espace.util.AndroidSystemUtil;

/**
 * 百度地图信息页-展示地图导航选项
 */

public class BaiduMapInfoActivity extends BaseActivity{
    /**
     * Both are set in initializeData. intent holds the extras that every showInfo call reads, so
     * the marker and the route launches use the same place.
     */
    private Context context;
    private Intent intent;

    private TextView tvName;
    private TextView tvAddress;
    private ImageView ivNav;

    private MapView mapView;
    /**
     * Fetched once from mapView in onCreate. The marker overlay and all camera changes go through
     * it.
     */
    private BaiduMap aMap;

    /**
     * Only the nav icon is registered with this listener. It opens the map-app menu.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.iv_icon_map_item: // 底部弹出地图选择栏
                    showBottomDialog();
                    break;
            }
        }
    };

    /**
     * Reads the tag stored under uidKey on the pressed button and compares it with the three
     * labels inserted in showBottomDialog. A label that does not match exactly leads to no action.
     */
    private IosPopMenuManager.ICallBack iCallBack = new IosPopMenuManager.ICallBack() {
        @Override
        public void menuBtnClick(View view) {
            Object object = view.getTag(com.huawei.R.id.uidKey);
            if (object.equals("高德地图")){
                showInfo(2);
            } else if (object.equals("百度地图")){
                showInfo(3);
            } else if (object.equals("腾讯地图")){
                showInfo(4);
            }
        }
    };

    @Override
    public void initializeData() {
        context = this;
        intent = getIntent();
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_mapinfo_baidu);
        setTitle("位置信息");
    }

    @Override
    public void clearData() {
        // Ends the MapView lifecycle started in onCreate.
        mapView.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById can find the MapView only if the layout from initializeComposition is
        // already set when super.onCreate returns.
        mapView = findViewById(R.id.mapView_show_mapInfo);
        mapView.onCreate(context, savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // initView must run first, because showInfo(1) in initData writes to tvName, tvAddress and
        // ivNav.
        initView();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    private void initView(){
        tvName = findViewById(R.id.tv_name_map_item);
        tvAddress = findViewById(R.id.tv_address_map_item);
        ivNav = findViewById(R.id.iv_icon_map_item);
        ivNav.setOnClickListener(onClickListener);
    }

    private void initData(){

        // 中间 地图展示 定位标识
        showInfo(1);

        // 地图控件及缩放设置
        initUISetting();
    }


    /**
     * 根据Tag展示不同的信息内容
     * @param tag 展示标签
     */
    private void showInfo(int tag){
        // Missing LAT and LNG extras fall back to 0.0, and a missing ZOOM falls back to 18.
        String name = intent.getStringExtra("MAP_TITLE");
        String address = intent.getStringExtra("ADDRESS");

        // 国测局经纬度坐标系(GCJ-02) 坐标表示：纬度,经度
        double lat = intent.getDoubleExtra("LAT", 0.0);
        double lng = intent.getDoubleExtra("LNG", 0.0);

        int zoom = intent.getIntExtra("ZOOM", 18);

        switch (tag){

            case 1: // 展示位置信息及标记
                tvName.setText(name);
                tvAddress.setText(address);
                ivNav.setImageResource(R.drawable.extend_ic_map_nav);

                // 转换为百度地图坐标系(BD-09)
                final LatLng cenpt = BaiduMapIntentUtil.GCJ2BD(new LatLng(lat, lng));

                //定义Maker坐标点
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.extend_ic_marker2);
                // The marker drawable is halved in each dimension before use, so a 96×96 image
                // becomes 48×48.
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapUtil.zoomImg(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2));

                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions().icon(bitmapDescriptor).position(cenpt);

                //在地图上添加Marker，并显示
                aMap.addOverlay(option);

                //确定地图显示范围
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(cenpt, zoom);
                // Centres on the marker at the requested zoom, 18 by default.
                aMap.setMapStatus(mMapStatusUpdate);
                break;
            // If the app is absent, a browser page opens and the method returns without planning a
            // route. Otherwise the raw GCJ-02 coordinates are passed unchanged.
            case 2: // 高德地图
                // 未安装高德地图，跳转浏览器打开高德官网
                if (!BaiduMapIntentUtil.isInstallGaodeMap(context)){
                    AndroidSystemUtil.startSystemBrowser(context, "https://mobile.amap.com/#/");
                    return;
                }

                // 路线规划
                BaiduMapIntentUtil.toGaodeMapRouteLine(context, lat, lng,0, 0);
                break;
            // This is the only route launch that converts to BD-09, and it passes "bd09ll" so the
            // coordinates match that system.
            case 3: // 百度地图
                // 未安装百度地图，跳转浏览器打开百度官网
                if (!BaiduMapIntentUtil.isInstallBaiduMap(context)){
                    AndroidSystemUtil.startSystemBrowser(context, "http://map.baidu.com/zt/client/index/");
                    return;
                }

                // 导航使用百度坐标系(BD-09)
                final LatLng cenpt2 = BaiduMapIntentUtil.GCJ2BD(new LatLng(lat, lng));
                BaiduMapIntentUtil.toBaiduMapRouteLine(context, cenpt2.latitude, cenpt2.longitude,
                        name, "driving", "bd09ll", "");

                break;
            // Like Gaode, this passes the unconverted GCJ-02 coordinates, with "drive" as the
            // route mode.
            case 4: // 腾讯地图
                // 未安装腾讯地图，跳转浏览器打开腾讯官网
                if (!BaiduMapIntentUtil.isInstallTencentMap(context)){
                    AndroidSystemUtil.startSystemBrowser(context, "http://map.qq.com/mobile/");
                    return;
                }

                // 路线规划 驾车
                BaiduMapIntentUtil.toTencentMapRoteLine(context, "drive", "CurrentLocation",
                        lat, lng, "YOUR_TENCENT_MAP_KEY");
                break;
            default:
                break;
        }
    }

    /**
     * 地图缩放设置
     */
    private void initUISetting(){
        // Called after showInfo(1) has already placed the camera.
        UiSettings uiSettings = aMap.getUiSettings();
        // 隐藏指南针
        uiSettings.setCompassEnabled(false);
        // 隐藏比例尺控件
        mapView.showScaleControl(false);
        // 隐藏放大缩小控件
        mapView.showZoomControls(false);
        // 限制地图俯视手势
        uiSettings.setOverlookingGesturesEnabled(false);
        // 限制地图旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        // 不可定位-不显示原来地图自带蓝点
        aMap.setMyLocationEnabled(false);

        // 设置位置 zoom 默认18
        MapStatus.Builder builder = new MapStatus.Builder();
        // Only zoom is set on the builder, using the same ZOOM extra and default of 18 as
        // showInfo(1).
        builder.zoom(intent.getIntExtra("ZOOM", 18));
        // 根据地图参数状态设置地图
        aMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


    }

    /**
     * 底部弹出内部地图选项栏
     */
    private void showBottomDialog(){
        // Each tap of the nav icon calls init and then inserts the three buttons in a fixed order
        // on the shared instance. All three share iCallBack, which tells them apart by label.
        IosPopMenuManager.getIns().init();

        IosPopMenuManager.BtnStyleEnum style = IosPopMenuManager.BtnStyleEnum.Style_GRAY;
        IosPopMenuManager.getIns().insertOneBtn("高德地图", style, iCallBack);
        IosPopMenuManager.getIns().insertOneBtn("百度地图", style, iCallBack);
        IosPopMenuManager.getIns().insertOneBtn("腾讯地图", style, iCallBack);

        IosPopMenuManager.getIns().show(context);
    }



}
