/*
 * Shows a user's attendance as a month calendar with day marks plus the record list for one chosen
 * day, requesting data through SignInterManager and getting replies back as broadcasts. Calendar
 * taps, month swipes and the today button update selectYear, selectMonth and selectDay, then post
 * TAG_MONTHSIGN or TAG_DAYSIGN to a Handler. The handler checks network and presence, shows the
 * progress dialog and sends the request using those fields. SignDetailReceiver handles only
 * replies whose class extra equals typeClass; it hides the dialog and then shows a failure toast,
 * marks the calendar, or fills the day list. A separate check compares showTime with the device
 * clock and swaps the content for a time-error panel.
 */
package com.huawei.espace.extend.sign.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.calendar.CalendarView;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.sign.adapter.SignRecordAdapter;
import com.huawei.espace.extend.sign.bean.SignDetailRestDataBean;
import com.huawei.espace.extend.sign.bean.SignDetailWorkDataBean;
import com.huawei.espace.extend.newsign.bean.SignMonth201208Bean;
import com.huawei.espace.extend.sign.bean.SignRecordBean;
import com.huawei.espace.extend.sign.module.SignInterManager;
import com.huawei.espace.extend.sign.view.CustomWeekBar;
import com.huawei.espace.extend.sign.view.NewCusMonthView;
import com.huawei.espace.extend.sign.view.SingleProgressDialog;
import com.huawei.espace.extend.util.EmptyUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.module.qrcode.utils.NetworkUtils;
import com.huawei.espace.widget.NoScrollListView;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignDetailActivity extends BaseActivity {

    /**
     * Handler message codes: TAG_MONTHSIGN asks for the shown month's day marks and TAG_DAYSIGN
     * for the selected day's records.
     */
    private static final int TAG_MONTHSIGN = 1001;            // 获取月签到数据

    private static final int TAG_DAYSIGN = 1002;             // 获取日签到数据

    private Context mContext;

    private LinearLayout llAddView;

    private CalendarView cvCalendar;

    private TextView tvCurMonth;

    private TextView tvCurDate;

    private TextView tvToCurDay;

    private TextView tvOtherShow;

    private NoScrollListView lvShow;

    private SignRecordAdapter recordAdapter;

    private List<SignRecordBean> beanList;

    private LinearLayout llTimeError;

    private TextView tvPhoneTime;

    private TextView tvSystemTime;

    /**
     * One hour in millis: 1*60*60*1000 = 3,600,000. dealTimeError shows the error panel when
     * showTime and the device clock differ by at least this much.
     */
    private long timeDistance = 1*60*60*1000;     // 标准时间与本地时间的误差

    private SignDetailReceiver detailReceiver;

    private SingleProgressDialog progressDialog;

    /**
     * Sent with every request and compared with the class extra of each reply broadcast, so the
     * receiver handles only replies carrying this value.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());

    /**
     * Together these hold the date that the next queued request will use; selectMonth is 1-based,
     * since it is filled from Calendar.MONTH + 1.
     */
    private int selectYear;

    private int selectMonth;

    private int selectDay;

    private Intent intent;

    /**
     * Reference time taken from the time_millis extra, or else from the device clock; it sets the
     * first date shown, the today button's target, and the time-error comparison.
     */
    private long showTime;

    @Override
    public void initializeData() {
        mContext = this;
        intent = getIntent();
        // A missing extra and an explicit 0 both read as 0, so either case falls back to the
        // current time.
        if (intent.getLongExtra("time_millis",0) != 0){
            showTime = intent.getLongExtra("time_millis",0);
        } else {
            showTime = System.currentTimeMillis();
        }

        detailReceiver = new SignDetailReceiver();
        // 注册广播
        String[] actions = {"com.dfht.getMonthAttend", "com.dfht.getTodayAttendNew",
            Intent.ACTION_TIME_CHANGED};
        // Listens for both reply actions and for device clock changes; clearData unregisters the
        // same receiver.
        ReceiverUtil.registerReceiver(mContext,actions,detailReceiver);
    }

    @Override
    public void initializeComposition() {
        // The layout must be set before initView finds views. initDialog and initList run before
        // initDate because initDate posts a request, and the handler then calls updateUI, which
        // uses both progressDialog and recordAdapter.
        setContentView(R.layout.extend_aty_signdetail);
        initView();
        initDialog();
        initList();
        initData();
        initDate();
    }

    @Override
    public void clearData() {
        ReceiverUtil.unregisterReceiver(mContext,detailReceiver);
    }

    private void initView() {
        // 样式内容
        llAddView = findViewById(R.id.ll_addView_signDetail);
        cvCalendar = findViewById(R.id.cv_calendar_signDetail);
        cvCalendar.setOnCalendarSelectListener(onCalendarSelectListener);
        cvCalendar.setOnMonthChangeListener(onMonthChangeListener);
        tvToCurDay = findViewById(R.id.tv_btn);
        tvToCurDay.setOnClickListener(onClickListener);
        tvCurMonth = findViewById(R.id.tv_curMonth_signDetail);
        tvCurDate = findViewById(R.id.tv_curDate_signDetail);
        tvOtherShow = findViewById(R.id.tv_showOther_signDetail);
        lvShow = findViewById(R.id.lv_show_signDetail);
        // 时间异常提示
        llTimeError = findViewById(R.id.ll_timeError_error);
        tvPhoneTime = findViewById(R.id.tv_phoneTime_error);
        tvSystemTime = findViewById(R.id.tv_systemTime_error);
    }

    private void initData() {
        setTitle("考勤统计");

        cvCalendar.setMonthView(NewCusMonthView.class);
        cvCalendar.setWeekBar(CustomWeekBar.class);
        tvToCurDay.setEnabled(true);
        tvToCurDay.setText("今日");
    }

    private void initList() {
        beanList = new ArrayList<>();
        // The adapter is built on beanList, which showMonthDaySignData clears and refills in
        // place.
        recordAdapter = new SignRecordAdapter(beanList,mContext);
        lvShow.setAdapter(recordAdapter);
    }

    private void initDate() {
        // 获取页面显示的时间检测时间戳
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(showTime));
        // Calendar.MONTH is 0-based, so a MONTH of 9 gives selectMonth 10, and the header then
        // reads year年10月.
        selectYear = calendar.get(Calendar.YEAR);
        selectMonth = calendar.get(Calendar.MONTH)+1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
        String curDate = selectYear + "年" + selectMonth + "月";
        tvCurMonth.setText(curDate);
        String date = selectYear + "年" + selectMonth + "月" + selectDay + "日";
        tvCurDate.setText(date);

        // 处理时间异常
        dealTimeError();
        // The month request reads the select fields when the handler runs it, not when it is
        // posted, so a later tap or swipe before then changes what gets loaded.
        cvCalendar.scrollToCalendar(selectYear, selectMonth, selectDay);
        // 获取月份考勤数据
        sendMsg(TAG_MONTHSIGN,null,0);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns to showTime's date, which is the current time only when no time_millis extra
            // was given, and reloads that month's marks.
            if (v.getId() == R.id.tv_btn){
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(new Date(showTime));
                selectYear = calendar.get(Calendar.YEAR);
                selectMonth = calendar.get(Calendar.MONTH)+1;
                selectDay = calendar.get(Calendar.DAY_OF_MONTH);

                if(cvCalendar != null){
                    cvCalendar.scrollToCalendar(selectYear,selectMonth,selectDay);
                }
                sendMsg(TAG_MONTHSIGN,null,0);
            }
        }
    };

    private com.huawei.espace.extend.calendar.Calendar getSchemeCalendar(int year , int month, int day, int color,String text){
        // Builds one marker for the calendar view: a date with a colour and scheme text, which is
        // empty in every call here.
        com.huawei.espace.extend.calendar.Calendar calendar = new com.huawei.espace.extend.calendar.Calendar();
        calendar.setYear(year);                 //设置标记的年份
        calendar.setMonth(month);               //设置标记的月份
        calendar.setDay(day);                   // 设置标记的号数
        calendar.setSchemeColor(color);         //设置标记的颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Requests go through the handler rather than being loaded directly, so each one passes
     * isFunctionUse first and can still be withdrawn by clearMonthHandler or clearDayHandler while
     * it waits in the queue.
     */
    private void sendMsg(int type,Object obj,long delayTime){
        Message message = new Message();
        message.what = type;
        message.obj = obj;
        handler.sendMessageDelayed(message,delayTime);
    }

    private void clearMonthHandler(){
        // Only month requests still in the queue are removed; a request already sent is
        // unaffected, and its late reply is dropped by the month check in showMonthSignData.
        if (handler.hasMessages(TAG_MONTHSIGN)){
            handler.removeMessages(TAG_MONTHSIGN);
        }

        // 清除所有标记
        cvCalendar.clearSchemeDate();
    }

    private void clearDayHandler(){
        if (handler.hasMessages(TAG_DAYSIGN)){
            handler.removeMessages(TAG_DAYSIGN);
        }
    }

    /**
     * Marks each shown work day: blue without an exception, red with one; rest days and days not
     * shown yet get no mark. Entries are keyed by the marker Calendar's toString. If the list is
     * null or empty, the marks are only cleared.
     */
    private void showMonthSignData(SignMonth201208Bean bean){
        // Ignore a reply whose month is not the one currently shown
        if (bean.getDatas() != null && bean.getDatas().size() > 0){
            // kqDay is year-month-day separated by dashes, and only the first entry is checked; a
            // month part of 09 parses to 9, so zero padding does not break the comparison.
            String[] firstDay = bean.getDatas().get(0).getKqDay().split("-");
            if (Integer.parseInt(firstDay[0]) != selectYear || Integer.parseInt(firstDay[1]) != selectMonth){
                return;
            }
        }
        // 清楚以前的样式
        cvCalendar.clearSchemeDate();
        int blueColor = mContext.getResources().getColor(com.huawei.R.color.common_blue);
        int redColor = mContext.getResources().getColor(com.huawei.R.color.red);
        int showColor = 0;      // 0 则不用显示
        if (bean.getDatas() != null && bean.getDatas().size() > 0){
            Map<String, com.huawei.espace.extend.calendar.Calendar> map = new HashMap<>();
            for (int i=0;i<bean.getDatas().size();i++){
                SignMonth201208Bean.DatasBean itemBean = bean.getDatas().get(i);// 每天的数据
                if (itemBean.isShow() && itemBean.isWorkDay() && !itemBean.isException()){            // 正常数据
                    showColor = blueColor;
                } else if (itemBean.isShow() && itemBean.isWorkDay()){        // 异常数据
                    showColor = redColor;
                } else {                    // 其他情况
                    showColor = 0;
                }
                // The third part of kqDay is the day number; a part of 05 parses to 5.
                int day = Integer.parseInt(itemBean.getKqDay().split("-")[2]);

                if (showColor != 0){    // 不需要显示则直接不处理
                    // Year and month come from the select fields, not from kqDay; this is sound
                    // only because the check above already matched the reply's month to them.
                    map.put(getSchemeCalendar(selectYear,selectMonth,day,showColor,"").toString(),
                        getSchemeCalendar(selectYear,selectMonth,day,showColor,""));
                }
            }
            cvCalendar.setSchemeDate(map);
        }
    }

    /**
     * A work-day reply rebuilds the record list, and a rest-day reply shows its flag text in place
     * of the list; a reply of any other type leaves both views as they were.
     */
    private void showMonthDaySignData(Object obj){
            // 请求成功
            if (obj instanceof SignDetailWorkDataBean){                         // 工作日，有数据
                tvOtherShow.setVisibility(View.GONE);
                lvShow.setVisibility(View.VISIBLE);
                // Old records are cleared even when the new reply holds no segments, so an empty
                // work day shows an empty list.
                beanList.clear();
                SignDetailWorkDataBean dataBean = (SignDetailWorkDataBean) obj;
                if (dataBean.getDatas() != null && dataBean.getDatas().size() > 0){
                    for (int i =0;i< dataBean.getDatas().size();i++){
                        SignDetailWorkDataBean.DatasBean subBean = dataBean.getDatas().get(i);
                        // Each time stays 0 unless its string passes the check before it; a string
                        // that passes is parsed with the pattern yyyy-MM-dd HH:mm:ss into epoch
                        // millis.
                        long startTime = 0;
                        long endTime = 0;
                        long onDutyTime = 0;
                        long offDutyTime = 0;
                        if(!EmptyUtil.isEmpty(subBean.getStartTime())){
                            startTime =  DateUtil.getTimeInMillis(subBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                        } // 段开始时间
                        if(!EmptyUtil.isEmpty(subBean.getEndTime())){
                            endTime =  DateUtil.getTimeInMillis(subBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                        }   // 段结束时间
                        if(!EmptyUtil.isEmpty(subBean.getOnDutyTime())&&
                        !TextUtils.isEmpty(subBean.getOnDutyTime())){
                            onDutyTime =  DateUtil.getTimeInMillis(subBean.getOnDutyTime(), "yyyy-MM-dd HH:mm:ss");
                        } // 标准上班时间时间
                        if(!EmptyUtil.isEmpty(subBean.getOffDutyTime())&&
                        !TextUtils.isDigitsOnly(subBean.getOffDutyTime())){
                            offDutyTime =  DateUtil.getTimeInMillis(subBean.getOffDutyTime(), "yyyy-MM-dd HH:mm:ss");
                        }// 标准下班时间时间
                        SignRecordBean bean = new SignRecordBean(subBean.getClassId(),subBean.getCheckDate(),
                            startTime,endTime,onDutyTime,offDutyTime,
                            subBean.getUpException(),subBean.getDownException(),false);
                        beanList.add(bean);
                    }
                }
                // beanList is handed back to the adapter here because updateUI(true) gave the
                // adapter a fresh empty list while loading.
                recordAdapter.refreshData(beanList);
            } else if (obj instanceof SignDetailRestDataBean){                 // 非工作日，显示提示文字
                tvOtherShow.setVisibility(View.VISIBLE);
                lvShow.setVisibility(View.GONE);
                SignDetailRestDataBean dataBean = (SignDetailRestDataBean)obj;
                tvOtherShow.setText(dataBean.getFlag());
            }
    }

    private CalendarView.OnCalendarSelectListener onCalendarSelectListener = new CalendarView.OnCalendarSelectListener() {
        @Override
        public void onCalendarOutOfRange(com.huawei.espace.extend.calendar.Calendar calendar) {

        }

        @Override
        public void onCalendarSelect(com.huawei.espace.extend.calendar.Calendar calendar, boolean isClick) {
            // Dropping a queued day request first means fast taps load only the last selected day.
            // Selecting a day also updates selectMonth, which the month-reply check then compares
            // against.
            clearDayHandler();          // 移除尚未处理的日数据请求
            selectYear = calendar.getYear();
            selectMonth = calendar.getMonth();
            selectDay = calendar.getDay();

            // 显示上方日期
            String date = selectYear + "年" + selectMonth + "月" + selectDay + "日";
            tvCurDate.setText(date);
            // 获取点击日期的签到数据
            sendMsg(TAG_DAYSIGN,null,0);
        }
    };

    private CalendarView.OnMonthChangeListener onMonthChangeListener = new CalendarView.OnMonthChangeListener() {
        @Override
        public void onMonthChange(int year, int month) {
            // Pending month requests and all current marks are cleared before the new month is
            // requested, so marks from the old month do not stay on screen.
            clearMonthHandler();
            selectYear = year;
            selectMonth = month;
            String date = selectYear + "年" + selectMonth + "月";
            tvCurMonth.setText(date);
            // 获取月考勤数据
            sendMsg(TAG_MONTHSIGN,null,0);
        }
    };

    private void updateUI(boolean isLoad){
        // Posted with runOnUiThread so it also works when called off the main thread; on the main
        // thread it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While loading, the list is hidden and emptied, so records from the previous day
                // do not show under the dialog.
                if (isLoad){        // 正在加载
                    lvShow.setVisibility(View.GONE);
                    recordAdapter.refreshData(new ArrayList<SignRecordBean>());
                    progressDialog.show();
                } else {
                    lvShow.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                }
            }
        });
    }

    private Handler handler = new Handler(){
         @Override
         public void handleMessage(Message msg) {
             // When the check fails, the message is dropped before updateUI(true), so no dialog
             // appears and the request is not retried.
             if (!isFunctionUse()){         // 网络不通或者离线直接返回，不执行后续
                 return;
             }
             updateUI(true);
             switch (msg.what){
                 case TAG_MONTHSIGN:
                     loadSignMonthData(selectYear,selectMonth);
                     break;
                 case TAG_DAYSIGN:
                     loadSignDayData(selectYear,selectMonth,selectDay);
                     break;
             }
             super.handleMessage(msg);
         }
    };

    private void loadSignMonthData(int year, int month){
        // An absent or empty id extra is sent as an empty userId.
        String id = (TextUtils.isEmpty(intent.getStringExtra("id")))?"":intent.getStringExtra("id");
        Map<String,String> params = new HashMap<>();
        params.put("userId",id);
        params.put("year",String.valueOf(year));
        params.put("month",String.valueOf(month));
        // Year and month are sent as plain decimal strings, for example 10 for October.
        SignInterManager.getMonthAttend(mContext,typeClass,params);
    }

    private void loadSignDayData(int year,int month,int day){
        String id = (TextUtils.isEmpty(intent.getStringExtra("id")))?"":intent.getStringExtra("id");
        // The parts are not zero-padded, so year 3 5 is sent as year-3-5.
        String date = year + "-" + month + "-" + day;
        Map<String,String> params = new HashMap<>();
        params.put("userId",id);
        params.put("date",date);
        SignInterManager.getMonthAttendDayData(mContext,typeClass,params);
    }

    private void initDialog(){
        progressDialog = new SingleProgressDialog(mContext);
        // Touching outside the dialog does not close it; it goes away only through
        // updateUI(false).
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.addToCache(true);
    }

    /**
     * Each failure shows its own toast: no network connection, or the user's presence is away.
     */
    private boolean isFunctionUse(){
        // 判断网络
        if (!NetworkUtils.isConnectivityAvailable()){
            DialogUtil.showToast(mContext, com.huawei.R.string.network_error);
            return false;
        }
        if (PersonStatusUtil.isUserAway()) {
            DialogUtil.showToast(mContext, com.huawei.R.string.offlinetip);
            return false;
        }
        return true;
    }

    private void dealTimeError(){
        // 系统时间
        long systemMillis = System.currentTimeMillis();
        // 获取标准时间
        long timeMillis = showTime;
        // For example, if showTime is 90 minutes ahead of the device clock, the gap is 5,400,000,
        // which is at least 3,600,000, so the error panel replaces the content.
        if (Math.abs(timeMillis-systemMillis)>=timeDistance){       // 存在误差，说明时间异常
            // The progress dialog is dismissed here so it does not cover the error panel.
            updateUI(false);
            llTimeError.setVisibility(View.VISIBLE);
            llAddView.setVisibility(View.GONE);
            // INVISIBLE hides the today button but keeps its space in the layout.
            tvToCurDay.setVisibility(View.INVISIBLE);
            tvPhoneTime.setText("本机时间：" + DateUtil.formatMillis(systemMillis, "yyyy-MM-dd HH:mm"));
            tvSystemTime.setText("系统标准时间：" + DateUtil.formatMillis(timeMillis, "yyyy-MM-dd HH:mm"));
        } else {        // 无时间误差
            llTimeError.setVisibility(View.GONE);
            llAddView.setVisibility(View.VISIBLE);
            tvToCurDay.setVisibility(View.VISIBLE);
        }
    }

    class SignDetailReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String type = intent.getStringExtra("class");
            InterDataSendBean bean = (InterDataSendBean) intent.getSerializableExtra("data");

            // Clock changes are handled first and then return, so the class and data checks below
            // run only for the two reply actions.
            if (action.equals(Intent.ACTION_TIME_CHANGED)){
                dealTimeError();
                // 系统时间有修改，则判断时间误差问题
                return;
            }

            // Replies with another class value are ignored entirely, and the dialog stays up for
            // them.
            if (type.equals(typeClass)){
                updateUI(false);
                // A type of 1001 marks a failed request; its obj is turned into toast text with
                // String.valueOf.
                if (bean.getType() == 1001){          // 请求失败
                    DialogUtil.showToast(context,String.valueOf(bean.getObj()));
                } else if (action.equals("com.dfht.getMonthAttend")){        // 获取月考勤数据
                    showMonthSignData((SignMonth201208Bean) bean.getObj());
                } else if (action.equals("com.dfht.getTodayAttendNew")) {                   // 获取日考勤数据
                    showMonthDaySignData(bean.getObj());
                }
            }
        }
    }
}
