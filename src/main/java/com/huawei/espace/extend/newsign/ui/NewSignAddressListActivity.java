/*
 * Shows sign-in addresses near a location passed in the launching intent, lets the user pick one,
 * and returns it to the caller. A delayed handler message reads the intent bean and requests
 * addresses through SignInterManager, tagged with typeClass. ListReceiver waits for a broadcast
 * with that tag, then fills the list or shows an error with a retry button. Tapping an entry
 * writes its coordinates and name into the same bean, sets RESULTCODE_SIGNADDRESS and closes the
 * screen. Once a list is shown, a one-second timer closes the screen after about 30 seconds.
 */
package com.huawei.espace.extend.newsign.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.newsign.adapter.NewSignAddressListRVAdapter;
import com.huawei.espace.extend.newsign.bean.NewSignAddressIntentBean;
import com.huawei.espace.extend.newsign.data.NewSignData;
import com.huawei.espace.extend.sign.bean.SignAddressDataBean;
import com.huawei.espace.extend.sign.module.SignInterManager;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class NewSignAddressListActivity extends BaseActivity {

    /**
     * Handler message code for the address request; clearSignAddressRequest also uses it to drop
     * duplicate queued requests.
     */
    private final static int TAG_GETSIGNADDRESS = 102;
    /**
     * Delay in milliseconds before a queued address request runs, both on first load and on retry.
     */
    private final static long DELY_NETREQUEST = 200;

    private Context context;
    private ListView lvShow;
    private List<SignAddressDataBean.DatasBean> beanList;
    /**
     * Per-instance tag (creation time in milliseconds) sent with the request; broadcasts whose
     * class extra differs are ignored by ListReceiver.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());
    private RelativeLayout rlStatus;
    private NewSignAddressListRVAdapter rvAdapter;
    private ListReceiver listReceiver;
    private Intent intent;

    private int curTime = 0;
    /**
     * Tick limit for the timer: curTime rises by one each second, so the screen closes on the tick
     * where curTime has reached 30, about 30 seconds after the list first appears.
     */
    private int exitTime = 30;
    private Timer timer;

    /**
     * activity数据初始化
     */
    @Override
    public void initializeData() {
        context = this;
        intent = getIntent();
        // Without the bean the receiver is not registered, so no result broadcast can be handled;
        // the handler later shows the load-failure view.
        if (intent.getSerializableExtra("data") == null) {
            DialogUtil.showToast(context, "数据异常，请重试");
            return;
        }

        listReceiver = new ListReceiver();
        ReceiverUtil.registerReceiver(context, new String[]{"com.dfht.getAllvalidateAddress"}, listReceiver);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_newsign_addresslist);

        initView();

        initList();

        initData();
    }


    @Override
    public void clearData() {

        // Unregistering and cancelling the timer here keeps a late broadcast or timer tick from
        // acting on a screen that is being torn down.
        ReceiverUtil.unregisterReceiver(context, listReceiver);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    protected void initView() {
        lvShow = findViewById(R.id.lv_show_address_newSign);
        rlStatus = findViewById(R.id.rl_status_address_newSign);

        beanList = new ArrayList<>();
    }

    protected void initData() {
        setTitle(getResources().getString(R.string.title_signStatistic));

        // When the user is away, only the offline view with its retry button is shown and no
        // request is queued.
        if (!isDo()) {

            updateUI(showStatusView(false, getResources().getString(com.huawei.R.string.offlinetip)));

            return;
        }

        updateUI(showStatusView(true, getResources().getString(R.string.tips_loadingData)));

        sendMsg(TAG_GETSIGNADDRESS, null, DELY_NETREQUEST);
    }

    private void initList() {
        rvAdapter = new NewSignAddressListRVAdapter(beanList, context);

        lvShow.setAdapter(rvAdapter);
        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Reuses the launch bean, so userId, signType, classId and checkDate go back
                // unchanged and only the location fields are replaced.
                NewSignAddressIntentBean newSignAddressIntentBean = (NewSignAddressIntentBean) NewSignAddressListActivity.this.intent.getSerializableExtra("data");
                SignAddressDataBean.DatasBean bean = beanList.get(position);
                // The field is split at commas, first part longitude and second latitude:
                // "116.3,39.9" gives longitude "116.3" and latitude "39.9".
                String[] lalo = bean.getKqwc1902().split(",");


                newSignAddressIntentBean.setLongitude(lalo[0]);
                newSignAddressIntentBean.setLatitude(lalo[1]);
                newSignAddressIntentBean.setAdName(beanList.get(position).getKqwc1901());
                intent.putExtra("data", newSignAddressIntentBean);
                // The result is set before the activity is popped so the caller receives the
                // updated bean with RESULTCODE_SIGNADDRESS.
                setResult(NewSignData.RESULTCODE_SIGNADDRESS, intent);
                ActivityStack.getIns().popup(NewSignAddressListActivity.class);
            }
        });
    }

    class ListReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String calss = intent.getStringExtra("class");
            InterDataSendBean interDataSendBean = (InterDataSendBean) intent.getSerializableExtra("data");

            // Both the tag and the action must match; the tag filters out replies meant for other
            // instances using the same action.
            if (calss.equals(typeClass) && action.equals("com.dfht.getAllvalidateAddress")) {
                // Type 1001 marks a failure whose obj becomes the error text; any other type is
                // expected to carry a SignAddressDataBean.
                if (interDataSendBean.getType() == 1001) {
                    updateUI(showStatusView(false, String.valueOf(interDataSendBean.getObj())));
                } else {
                    updateUI(null);
                    showView((SignAddressDataBean) interDataSendBean.getObj());
                }
            }
        }


    }

    private void loadSignAddressData(String userId, double xLat, double yLon) {
        Map<String, String> parameter = new HashMap<String, String>();
        parameter.put("userId", userId);
        parameter.put("xLat", String.valueOf(yLon));
        parameter.put("yLon", String.valueOf(xLat));
        // typeClass travels with the request so the reply broadcast can be matched by
        // ListReceiver.
        SignInterManager.getSignAddressData(context, typeClass, parameter);

    }


    /**
     * 发送延时消息
     */
    private void sendMsg(int what, Object object, long delayTime) {
        Message message = new Message();
        message.what = what;
        message.obj = object;
        handler.sendMessageDelayed(message, delayTime);
    }

    /**
     * 根据离开状态判断
     */
    private boolean isDo() {
        if (PersonStatusUtil.isUserAway()) {
            DialogUtil.showToast(context, getResources().getString(com.huawei.R.string.offlinetip));
            return false;
        }
        return true;
    }

    /**
     * 清除接口请求消息
     */
    private void clearSignAddressRequest() {
        // Removes queued copies of the request so only one network call runs.
        if (handler.hasMessages(NewSignAddressListActivity.TAG_GETSIGNADDRESS)) {
            handler.removeMessages(NewSignAddressListActivity.TAG_GETSIGNADDRESS);
        }
    }

    /**
     * 动态更新界面
     */
    private void updateUI(final View view) {

        // Posts to the UI thread so the receiver and handler can swap the status view safely;
        // passing null clears and hides the container.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlStatus.removeAllViews();
                if (view == null) {
                    rlStatus.setVisibility(View.GONE);
                } else {
                    rlStatus.setVisibility(View.VISIBLE);
                    rlStatus.addView(view);
                }
            }
        });
    }

    /**
     * 显示状态
     */
    private View showStatusView(boolean statusType, String errorText) {
        View view = View.inflate(context, R.layout.extend_view_user_newsign, null);
        // -1 is MATCH_PARENT in both directions, so the status view fills the container.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        ProgressBar progressBar = view.findViewById(R.id.pro_userLoading_newSign);
        TextView errorView = view.findViewById(R.id.tv_userError_newSign);
        errorView.setText(errorText);
        TextView reUser = view.findViewById(R.id.tv_reUser_newSign);
        reUser.setOnClickListener(onClickListener);

        // True means loading (spinner shown, retry hidden); false means an error or empty state
        // with the retry text shown.
        if (statusType) {
            progressBar.setVisibility(View.VISIBLE);
            reUser.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            reUser.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * 点击事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Ignores rapid repeated taps before the away check and reload.
            if (DeviceManager.isFastClick()) {
                return;
            }

            if (!isDo()) {
                return;
            }

            if (v.getId() == R.id.tv_reUser_newSign) {

                updateUI(showStatusView(true, getResources().getString(R.string.tips_loadingData)));

                sendMsg(TAG_GETSIGNADDRESS, null, DELY_NETREQUEST);
            }

        }
    };

    /**
     * 接口操作
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case NewSignAddressListActivity.TAG_GETSIGNADDRESS:

                    // Drops any other queued request so repeated retry taps collapse into one
                    // call.
                    clearSignAddressRequest();
                    NewSignAddressIntentBean newSignAddressIntentBean = (NewSignAddressIntentBean) NewSignAddressListActivity.this.intent.getSerializableExtra("data");
                    if (newSignAddressIntentBean == null) {
                        updateUI(showStatusView(false, getResources().getString(R.string.tips_loadDataFail)));
                        break;
                    }

                    String uid = newSignAddressIntentBean.getUserId();
                    // Double.parseDouble throws on a null or non-numeric string, so the bean must
                    // carry numeric coordinates.
                    double xLat = Double.parseDouble(newSignAddressIntentBean.getLatitude());
                    double yLon = Double.parseDouble(newSignAddressIntentBean.getLongitude());
                    // A 0,0 pair counts as no location and shows the failure view instead of
                    // sending a request.
                    if (xLat == 0 && yLon == 0) {
                        updateUI(showStatusView(false, getResources().getString(R.string.tips_loadDataFail)));
                        break;
                    }

                    loadSignAddressData(uid, xLat, yLon);

                    break;
            }

            super.handleMessage(msg);
        }
    };

    private void showView(SignAddressDataBean signAddressDataBean) {

        // A null or empty list shows the no-address message; otherwise the list contents are
        // replaced and the adapter is refreshed.
        if (signAddressDataBean.getDatas() != null && signAddressDataBean.getDatas().size() > 0) {

            beanList.clear();
            beanList.addAll(signAddressDataBean.getDatas());
            rvAdapter.notifyDataSetChanged();

            // The auto-close countdown starts only once entries are visible.
            startTimer();

        } else {

            updateUI(showStatusView(false, getResources().getString(R.string.noSignAddress)));

        }
    }

    /**
     * Schedules a task every 1000 ms starting at once; it runs on the timer thread, and clearData
     * cancels it if the screen closes first.
     */
    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (curTime >= exitTime) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // Closes the screen without setting a result, so the caller gets no picked
                    // address.
                    ActivityStack.getIns().popup(NewSignAddressListActivity.class);
                }
                // Increments after the check, so the first tick sees 0 and the close happens on
                // the 31st tick.
                curTime += 1;
            }
        }, 0, 1000);
    }
}
