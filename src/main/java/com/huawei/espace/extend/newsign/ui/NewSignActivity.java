/*
 * Drives an attendance check-in screen that shows the user's position on a Baidu map and lists
 * today's work classes with sign-up and sign-down actions. Every network step is queued as a
 * delayed message on one Handler, and results come back as broadcasts to an inner receiver that
 * schedules the next step. The chain runs from the permission prompt to a user-info lookup, then
 * to location and class loading. A sign action opens an address-picker screen for result, and its
 * returned bean triggers the sign request. The shared state is the user id, the last fix
 * coordinates and the class list the adapter renders.
 */
package com.huawei.espace.extend.newsign.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.control.ControlUtil;
import com.huawei.espace.extend.login.bean.UInfoBean;
import com.huawei.espace.extend.login.module.LoginInterManager;
import com.huawei.espace.extend.newsign.adapter.NewSignAttendRVAdapter;
import com.huawei.espace.extend.newsign.bean.NewSignAddressIntentBean;
import com.huawei.espace.extend.sign.bean.SignClassCommonDataBean;
import com.huawei.espace.extend.sign.bean.SignClassWorkDataBean;
import com.huawei.espace.extend.sign.module.SignInterManager;
import com.huawei.espace.extend.sign.view.SingleProgressDialog;
import com.huawei.espace.extend.util.LogUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.utils.DateUtil;
import com.huawei.utils.permission.NewPermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSignActivity extends BaseActivity {

    private Context context;

    private String userId;
    /**
     * Tag sent with every request; the receiver drops broadcasts whose "class" extra differs, so
     * each activity instance reacts only to replies for its own requests.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());

    /**
     * Message codes for the handler; each clear*Request method removes pending messages of one
     * code.
     */
    private static final int TAG_GETUSERID = 101;
    private static final int TAG_GETSIGNADDRESS = 102;
    private static final int TAG_GETSIGNCLASS = 103;
    private static final int TAG_LOCATION = 104;
    private static final int TAG_SIGNATTEND = 105;

    /**
     * Delay in milliseconds applied to every queued request; the second value is the location scan
     * span in milliseconds.
     */
    private static final long DELY_NETREQUEST = 200;
    private static final int TIME_LOCATIONSCALE = 5000;

    private RelativeLayout rlMap;
    private MapView mapView;
    private ImageView ivReLocation;
    private TextView tvLocation;
    private TextView tvPersonMsg;
    private TextView tvDate;
    private ListView lvClassShow;
    private RelativeLayout rlClass;
    private NewSignAttendRVAdapter attendRVAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<SignClassWorkDataBean.DatasBean> beanList;
    private RelativeLayout rlUser;

    private SingleProgressDialog processDialog;

    private LocationClient locationClient;
    private LocationClientOption locationClientOption;
    private BaiduMap baiduMap;
    private SignReceiver signReceiver;
    /**
     * Last accepted fix in BD09LL; stays 0.0 until the listener receives a usable location, and is
     * what the sign-up/down intents carry.
     */
    private double curLatitude;
    private double curLongitude;


    @Override
    public void initializeData() {
        context = this;
        signReceiver = new SignReceiver();
        ReceiverUtil.registerReceiver(context, new String[]{
                        "com.dfht.getUInfoByJobNum",
                        "com.dfht.getAllvalidateAddress",
                        "com.dfht.getTodayAttend",
                        "com.dfht.userAttend"},
                signReceiver);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_newsign);
        initView();
    }

    @Override
    public void clearData() {
        clearAllRequest();
        if (locationClient != null) {
            locationClient.stop();
        }
        mapView.onDestroy();
        if (baiduMap != null) {
            baiduMap.clear();
            baiduMap = null;
        }
        ReceiverUtil.unregisterReceiver(context, signReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mapView.onCreate(context, savedInstanceState);
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
        }

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Map lifecycle calls are forwarded so the MapView pauses and resumes rendering with the
        // activity.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result 0 is Activity.RESULT_CANCELED; returning early also skips the super call.
        if (resultCode == 0) {
            return;
        }

        // Result 1002 carries the chosen sign bean under "data"; it is queued as a sign request
        // rather than sent directly.
        if (requestCode == 1001 &&
                resultCode == 1002) {
            sendMsg(TAG_SIGNATTEND,
                    data.getSerializableExtra("data"),
                    DELY_NETREQUEST);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        rlMap = findViewById(R.id.rl_mapData_newSign);
        mapView = findViewById(R.id.mapView_show_newSign);
        ivReLocation = findViewById(R.id.iv_reLocation_newSign);
        ivReLocation.setOnClickListener(onClickListener);
        tvLocation = findViewById(R.id.tv_location_newSign);
        tvPersonMsg = findViewById(R.id.tv_personMsg_newSign);
        tvDate = findViewById(R.id.tv_date_newSign);
        lvClassShow = findViewById(R.id.lv_class_newSign);

        rlClass = findViewById(R.id.rl_class_newSign);
        rlClass.setOnClickListener(onClickListener);
        rlUser = findViewById(R.id.rl_user_newSign);
        rlUser.setOnClickListener(onClickListener);
        beanList = new ArrayList<>();
    }

    private void initData() {
        showTitleView();
        showPersonMsgView();
        showDateView(System.currentTimeMillis());
        initList();
        initDialog();
        // Shows the class area's loading spinner until the class reply arrives.
        updateClassUI(showClassStatusView(true,
                getResources().getString(R.string.tips_loadingData)));
        setMapLocation();
        // Both permission outcomes queue the user-info lookup, so the flow continues without
        // location; denial only adds a toast and leaves coordinates at 0.0.
        NewPermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
                .callback(new NewPermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        clearAllRequest();
                        sendMsg(TAG_GETUSERID, null, DELY_NETREQUEST);
                    }

                    @Override
                    public void onDenied() {

                        DialogUtil.showToast(context, getResources().getString(
                                com.huawei.R.string.apply_for_location_permission));
                        clearAllRequest();
                        sendMsg(TAG_GETUSERID, null, DELY_NETREQUEST);
                    }
                })
                .request();
    }

    private void initList() {
        // The adapter renders beanList; its two callbacks receive the row position used to index
        // the same list.
        attendRVAdapter = new NewSignAttendRVAdapter(beanList, context);
        lvClassShow.setAdapter(attendRVAdapter);
        attendRVAdapter.setOnSignUpAttendListener(new NewSignAttendRVAdapter.OnSignUpAttendListener() {
            @Override
            public void onClick(View v, int position) {

                // Builds the request for the address picker with sign type "up", the row's class
                // id and check date, an empty address name and the current fix as strings.
                Intent intent = new Intent();
                NewSignAddressIntentBean intentBean = new NewSignAddressIntentBean();
                intentBean.setUserId(userId);
                intentBean.setSignType("up");
                intentBean.setClassId(beanList.get(position).getClassId());
                intentBean.setCheckDate(beanList.get(position).getCheckDate());
                intentBean.setAdName("");
                intentBean.setLatitude(String.valueOf(curLatitude));
                intentBean.setLongitude(String.valueOf(curLongitude));
                intent.setClass(context, NewSignAddressListActivity.class);
                intent.putExtra("data", intentBean);
                startActivityForResult(intent, 1001);
            }
        });

        attendRVAdapter.setOnSignDownAttendListener(new NewSignAttendRVAdapter.OnSignDownAttendListener() {
            @Override
            public void onClick(View v, int position) {

                // Same as the sign-up callback except the sign type is "down".
                Intent intent = new Intent();
                NewSignAddressIntentBean intentBean = new NewSignAddressIntentBean();
                intentBean.setUserId(userId);
                intentBean.setSignType("down");
                intentBean.setClassId(beanList.get(position).getClassId());
                intentBean.setCheckDate(beanList.get(position).getCheckDate());
                intentBean.setAdName("");
                intentBean.setLatitude(String.valueOf(curLatitude));
                intentBean.setLongitude(String.valueOf(curLongitude));
                intent.setClass(context, NewSignAddressListActivity.class);
                intent.putExtra("data", intentBean);
                startActivityForResult(intent, 1001);
            }
        });
    }

    private void initDialog() {
        // Modal progress dialog shown during a sign request; touching outside does not dismiss it.
        processDialog = new SingleProgressDialog(context);
        processDialog.setCanceledOnTouchOutside(false);
        processDialog.addToCache(true);
    }

    private void showTitleView() {
        setTitle(getResources().getString(R.string.title_signAttend));
        // The title bar's right button becomes the entry to the statistics screen and shares the
        // common click listener.
        TextView tvTitle = findViewById(com.huawei.R.id.right_btn);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.title_signStatistic));
        tvTitle.setOnClickListener(onClickListener);
    }

    private void showLocationView(String address) {
        // An empty or null address shows the location-failure text instead.
        if (TextUtils.isEmpty(address)){
            tvLocation.setText(getResources().getString(R.string.tips_locationFail));
        }else {
            tvLocation.setText(address);
        }

    }

    private void showPersonMsgView() {
        PersonalContact personalContact = ContactLogic.getIns().getMyContact();
        // Keeps only the last underscore-separated segment of the department; "A_B_C" gives "C",
        // shown as "C,<name>", and a name without underscores is kept whole.
        String[] departmentInfo = personalContact.getDepartmentName().split("_");
        String lastDepartment = departmentInfo[departmentInfo.length - 1];
        String personMsg = lastDepartment + "," + personalContact.getName();
        tvPersonMsg.setText(personMsg);
    }

    private void showDateView(long time) {
        // The displayed date starts from the device clock and is replaced by the server's "now"
        // once class data arrives.
        String textDate = DateUtil.formatMillis(time, "yyyy年MM月dd日");
        tvDate.setText(textDate);
    }

    private void setMapLocation() {
        // Order matters only in that all three need baiduMap; the location client is configured
        // here but not started.
        initMapSetting();
        initLocationStyle();
        initLocation();
    }

    private void initMapSetting() {
        UiSettings settings = baiduMap.getUiSettings();
        settings.setCompassEnabled(false);
        settings.setOverlookingGesturesEnabled(false);
        settings.setRotateGesturesEnabled(false);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
    }

    private void initLocationStyle() {
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                false, BitmapDescriptorFactory.fromResource(0), 0, 0);
        baiduMap.setMyLocationConfiguration(config);
    }

    private void initLocation() {
        locationClient = new LocationClient(context);
        locationClientOption = new LocationClientOption();
        // High-accuracy mode with GPS, address lookup and BD09LL coordinates, reporting every 5000
        // ms once started.
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClientOption.setScanSpan(TIME_LOCATIONSCALE);
        locationClientOption.setOpenGps(true);
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setCoorType(CoordType.BD09LL.toString());
        locationClient.setLocOption(locationClientOption);
        // Fixes are delivered to bdLocationListener; the client starts only when a TAG_LOCATION
        // message is handled.
        locationClient.registerLocationListener(bdLocationListener);
    }

    private void sendMsg(int tag, Object data, long delyTime) {
        // Every request goes through this delay; a message handler clears its own code on entry,
        // so duplicates queued before it ran are dropped. For example, two location taps 100 ms
        // apart yield one restart.
        Message message = new Message();
        message.what = tag;
        message.obj = data;
        handler.sendMessageDelayed(message, delyTime);
    }

    private void loadUserIdData() {
        // Looks up the user's info by the contact's number as "jobNum"; the reply arrives as the
        // getUInfoByJobNum broadcast.
        Map<String, String> paramMap = new HashMap<>();
        PersonalContact personalContact = ContactLogic.getIns().getMyContact();
        paramMap.put("jobNum",
                personalContact.getEspaceNumber());
        LoginInterManager.getUInfoByJobNum(context, typeClass, paramMap);
    }

    /**
     * Requests today's classes for the user; the reply arrives as getTodayAttend.
     */
    private void loadSignClassData(String sessionID) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", sessionID);
        paramMap.put("date", "");
        SignInterManager.getCurClassData(context, typeClass, paramMap);
    }

    private void loadSignAddressData(String sessionID, double latitude, double longitude) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", sessionID);
        // the service takes the longitude as "xLat" and the latitude as "yLon"
        paramMap.put("xLat", String.valueOf(longitude));
        paramMap.put("yLon", String.valueOf(latitude));
        SignInterManager.getSignAddressData(context, typeClass, paramMap);
    }

    /**
     * Sends the sign request with the picker's values; the reply arrives as the userAttend
     * broadcast.
     */
    private void loadSignData(String sessionID, String classID, String signType,
                              String longitude, String latitude, String checkDate,
                              String adName) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", sessionID);
        paramMap.put("classId", classID);
        paramMap.put("type", signType);
        paramMap.put("longitude", longitude);
        paramMap.put("latitude", latitude);
        paramMap.put("checkDate", checkDate);
        paramMap.put("address", adName);

        SignInterManager.getSignData(context, typeClass, paramMap);

    }

    private void showClassView(Object data) {

        // The reply is one of two bean types: a common bean shows its flag text in place of the
        // list, a work bean fills the list.
        if (data instanceof SignClassCommonDataBean) {
            SignClassCommonDataBean signClassCommonDataBean = (SignClassCommonDataBean) data;
            updateClassUI(showFreeView(signClassCommonDataBean.getFlag()));
            // The server time string, parsed with the "yyyy-MM-dd HH:mm:ss" pattern, replaces the
            // date shown on the device.
            showDateView(DateUtil.getTimeInMillis(signClassCommonDataBean.getNow(), "yyyy-MM-dd HH:mm:ss"));
        } else if (data instanceof SignClassWorkDataBean) {

            SignClassWorkDataBean signClassWorkDataBean = (SignClassWorkDataBean) data;
            // A non-empty list replaces the rows; an empty or null list shows the no-class text
            // instead and leaves the previous rows in place.
            if (signClassWorkDataBean.getDatas() != null && signClassWorkDataBean.getDatas().size() > 0) {
                beanList.clear();
                beanList.addAll(signClassWorkDataBean.getDatas());
                attendRVAdapter.notifyDataSetChanged();

            } else {
                updateClassUI(showFreeView(getResources().getString(R.string.noSignClass)));
            }
            showDateView(DateUtil.getTimeInMillis(signClassWorkDataBean.getNow(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Blocks click actions while the user's status is away, with an offline toast.
     */
    private boolean isDo() {
        if (PersonStatusUtil.isUserAway()) {
            DialogUtil.showToast(context, getResources().getString(
                    com.huawei.R.string.offlinetip));
            return false;
        }

        return true;
    }


    private void setMapZoom(double latitude, double longitude) {
        try {
            // Centers the map on the fix at zoom 18 with an animation; any exception is only
            // logged.
            LatLng latLng = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(18.0F);
            builder.target(latLng);
            MapStatusUpdate update = MapStatusUpdateFactory
                    .newMapStatus(builder.build());

            if (update != null) {
                baiduMap.animateMapStatus(update);
            }
        } catch (Exception e) {
            LogUtil.showDebugLog(
                    getClassName() + "--setMapZoom--" + e.getMessage());
        }
    }

    private void setLocationData(double latitude, double longitude) {
        // Moves the my-location marker; needs setMyLocationEnabled(true) from initMapSetting.
        MyLocationData data = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build();
        baiduMap.setMyLocationData(data);
    }

    private void updateUserUI(final View view) {
        // Posted to the UI thread; each call replaces the single child, and null hides the user
        // area.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlUser.removeAllViews();
                if (view == null) {
                    rlUser.setVisibility(View.GONE);
                }else {
                    rlUser.setVisibility(View.VISIBLE);
                    rlUser.addView(view);
                }
            }
        });
    }

    private void updateClassUI(final View view) {
        // Same replace-or-hide logic as updateUserUI, for the class area.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlClass.removeAllViews();
                if (view == null) {
                    rlClass.setVisibility(View.GONE);
                }else {
                    rlClass.setVisibility(View.VISIBLE);
                    rlClass.addView(view);
                }
            }
        });
    }

    private void updateAttendUI(final boolean isShow) {
        // Shows or dismisses the sign progress dialog on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    processDialog.show();
                } else {
                    if (processDialog != null) {
                        processDialog.dismiss();
                    }
                }
            }
        });
    }

    private View showUserStatusView(boolean isShow, String errorInfo) {
        // isShow true shows the spinner and hides the retry text; false shows the retry text with
        // the error message. The -1 layout sizes are MATCH_PARENT.
        View userView = View.inflate(context, R.layout.extend_view_user_newsign, null);
        userView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        ProgressBar proUser = userView.findViewById(R.id.pro_userLoading_newSign);
        TextView tvError = userView.findViewById(R.id.tv_userError_newSign);
        tvError.setText(errorInfo);
        TextView tvReUser = userView.findViewById(R.id.tv_reUser_newSign);
        tvReUser.setOnClickListener(onClickListener);
        if (isShow) {
            proUser.setVisibility(View.VISIBLE);
            tvReUser.setVisibility(View.GONE);
        } else {
            proUser.setVisibility(View.GONE);
            tvReUser.setVisibility(View.VISIBLE);
        }
        return userView;
    }

    private View showClassStatusView(boolean isShow, String errorInfo) {
        View classView = View.inflate(context, R.layout.extend_view_class_newsign, null);
        classView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        ProgressBar proClass = classView.findViewById(R.id.pro_classLoading_newSign);
        TextView tvError = classView.findViewById(R.id.tv_classError_newSign);
        tvError.setText(errorInfo);
        TextView tvReClass = classView.findViewById(R.id.tv_reClass_newSign);
        tvReClass.setOnClickListener(onClickListener);
        if (isShow) {
            proClass.setVisibility(View.VISIBLE);
            tvReClass.setVisibility(View.GONE);
        } else {
            proClass.setVisibility(View.GONE);
            tvReClass.setVisibility(View.VISIBLE);
        }
        return classView;
    }

    /**
     * Plain text panel used for flag text or the no-class message.
     */
    private View showFreeView(String text) {
        View freView = View.inflate(context, R.layout.extend_view_dayshow_newsign, null);
        freView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        TextView tvFree = freView.findViewById(R.id.tv_dayShow_newSign);
        tvFree.setText(text);
        return freView;
    }

    private void clearLocationRequest() {
        // Each clear method removes pending messages of one code so a later trigger does not
        // duplicate an earlier one.
        if (handler.hasMessages(TAG_LOCATION)) {
            handler.removeMessages(TAG_LOCATION);
        }
    }

    private void clearUserIdRequest() {
        if (handler.hasMessages(TAG_GETUSERID)) {
            handler.removeMessages(TAG_GETUSERID);
        }
    }

    private void clearSignAddressRequest() {
        if (handler.hasMessages(TAG_GETSIGNADDRESS)) {
            handler.removeMessages(TAG_GETSIGNADDRESS);
        }
    }

    private void clearClassRequest() {
        if (handler.hasMessages(TAG_GETSIGNCLASS)) {
            handler.removeMessages(TAG_GETSIGNCLASS);
        }
    }

    private void clearAttendRequest() {
        if (handler.hasMessages(TAG_SIGNATTEND)) {
            handler.removeMessages(TAG_SIGNATTEND);
        }
    }

    private void clearAllRequest() {
        clearUserIdRequest();
        clearLocationRequest();
        clearSignAddressRequest();
        clearClassRequest();
        clearAttendRequest();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Fast repeated taps and away status are rejected before any action.
            if (DeviceManager.isFastClick()) {
                return;
            }

            if (!isDo()) {
                return;
            }

            int id = v.getId();
            if (id == R.id.tv_reUser_newSign) {
                sendMsg(TAG_GETUSERID, null, DELY_NETREQUEST);
            } else if (id == R.id.tv_reClass_newSign) {
                sendMsg(TAG_GETSIGNCLASS, null, DELY_NETREQUEST);
            } else if (id == R.id.iv_reLocation_newSign) {
                sendMsg(TAG_LOCATION, null, DELY_NETREQUEST);
            } else if (id == com.huawei.R.id.right_btn) {
                // Statistics need the user id, which is set only after the user-info reply
                // succeeds; until then a loading toast is shown.
                if (TextUtils.isEmpty(userId)) {
                    DialogUtil.showToast(context, getResources().getString(R.string.tips_loadingData));
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, NewSignStatisticActivity.class);
                intent.putExtra("id", userId);
                startActivity(intent);
            }
        }
    };

    private BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // Only GPS or network fixes are accepted; any other type, or a null location, shows
            // the failure text and keeps the previous coordinates.
            if (bdLocation == null ||
                    !(bdLocation.getLocType() == BDLocation.TypeGpsLocation
                            || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation)) {

                showLocationView(null);
                return;
            }

            // Fixes outside China are ignored with a toast, leaving the coordinates and map
            // unchanged.
            if (bdLocation.getLocationWhere() != BDLocation.LOCATION_WHERE_IN_CN) {
                DialogUtil.showToast(context, getResources().getString(R.string.tips_locationFail));
                return;
            }

            // Address parts are joined with no separators, province through street number.
            String currentLocation = bdLocation.getAddress().province + bdLocation.getAddress().city +
                    bdLocation.getAddress().district + bdLocation.getAddress().street +
                    bdLocation.getAddress().streetNumber;
            showLocationView(currentLocation);
            // Stored coordinates feed later sign intents.
            curLatitude = bdLocation.getLatitude();
            curLongitude = bdLocation.getLongitude();
            setMapZoom(curLatitude, curLongitude);
            setLocationData(curLatitude, curLongitude);
        }
    };

    /**
     * Runs every queued request; each case clears its own pending code first.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAG_GETUSERID:
                    // Shows the user-area spinner while the lookup runs.
                    updateUserUI(showUserStatusView(true,
                            getResources().getString(R.string.tips_loadingData)));
                    clearUserIdRequest();
                    loadUserIdData();
                    break;

                // Uses the stored user id and fix; no code in this class queues this message.
                case TAG_GETSIGNADDRESS:
                    clearSignAddressRequest();
                    loadSignAddressData(userId, curLatitude, curLongitude);
                    break;

                case TAG_GETSIGNCLASS:
                    updateClassUI(showClassStatusView(true,
                            getResources().getString(R.string.tips_loadingData)));
                    clearClassRequest();
                    loadSignClassData(userId);
                    break;

                // Stops a running client before starting it, forcing a fresh round of fixes every
                // 5000 ms.
                case TAG_LOCATION:
                    clearLocationRequest();
                    if (locationClient != null) {
                        if (locationClient.isStarted()) {
                            locationClient.stop();
                        }
                        locationClient.start();
                    }
                    break;

                // A null bean shows a fixed error toast and returns before the dialog opens.
                case TAG_SIGNATTEND:
                    NewSignAddressIntentBean data = (NewSignAddressIntentBean) msg.obj;
                    if (data == null) {
                        DialogUtil.showToast(context, "打卡数据错误，请重试");
                        return;
                    }
                    updateAttendUI(true);
                    clearLocationRequest();
                    loadSignData(data.getUserId(), data.getClassId(), data.getSignType(),
                            data.getLongitude(), data.getLatitude(), data.getCheckDate(), data.getAdName());
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Routes service replies by action; a type of 1001 is treated as the error case and its
     * payload is shown as text.
     */
    class SignReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            String className = intent.getStringExtra("class");
            InterDataSendBean sendBean = (InterDataSendBean) intent.getSerializableExtra("data");
            // Replies tagged for another instance are ignored.
            if (!className.equals(typeClass)) {
                return;
            }

            if (action.equals("com.dfht.getUInfoByJobNum")) {
                // On failure the user area shows the retry view; the class area also shows it when
                // the app-store verify check is on.
                if (sendBean.getType() == 1001) {

                    updateUserUI(showUserStatusView(false,
                            String.valueOf(sendBean.getObj())));

                    if (ControlUtil.isAppStoreVerify()) {
                        updateClassUI(showClassStatusView(false,
                                String.valueOf(sendBean.getObj())));
                    }
                } else {
                    // On success the user area is hidden, the id is stored and location and class
                    // loading are both queued.
                    updateUserUI(null);
                    UInfoBean uInfoBean = (UInfoBean) sendBean.getObj();
                    userId = uInfoBean.getUserGuid();
                    sendMsg(TAG_LOCATION, null, DELY_NETREQUEST);
                    sendMsg(TAG_GETSIGNCLASS, null, DELY_NETREQUEST);
                }
            } else if (action.equals("com.dfht.getTodayAttend")) {
                // On success the status view is removed before showClassView fills the list or
                // shows a text panel.
                if (sendBean.getType() == 1001) {
                    updateClassUI(showClassStatusView(false,
                            String.valueOf(sendBean.getObj())));
                } else {
                    updateClassUI(null);
                    showClassView(sendBean.getObj());
                }
            } else if (action.equals("com.dfht.userAttend")) {
                // The dialog is dismissed for both outcomes; success reloads today's classes so
                // the rows reflect the new sign state.
                updateAttendUI(false);

                if (sendBean.getType() == 1001) {
                    DialogUtil.showToast(context,
                            String.valueOf(sendBean.getObj()));
                } else {
                    DialogUtil.showToast(context,
                            getResources().getString(R.string.tips_getSignDataSuccess));
                    sendMsg(TAG_GETSIGNCLASS, null, DELY_NETREQUEST);
                }
            }
        }
    }
}
