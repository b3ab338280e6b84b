/*
 * Shows one person's attendance statistics: a month calendar with a mark on each day and, below
 * it, the sign records of the selected day. The user id comes from the "id" extra of the launching
 * intent. Clicks and calendar callbacks never send requests directly; they post delayed
 * TAG_MONTHSIGN or TAG_DAYSIGN messages to the handler, which sends them through SignInterManager
 * using the shared selectYear, selectMonth and selectDay fields. Answers arrive as broadcasts
 * caught by StatisticReceiver, matched to this instance by typeClass, and they update the progress
 * dialog, the calendar marks, the list and the status area. The receiver registered in
 * initializeData has to be in place before the requests posted from initializeComposition are
 * answered.
 */
package com.huawei.espace.extend.newsign.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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

import com.braralio.dfht.customs.R;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.calendar.CalendarView;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.newsign.adapter.NewSignStatisticRVAdapter;
import com.huawei.espace.extend.newsign.bean.SignMonth201208Bean;
import com.huawei.espace.extend.newsign.view.NewSignMonthView;
import com.huawei.espace.extend.newsign.view.NewSignWeekBar;
import com.huawei.espace.extend.sign.bean.SignDetailRestDataBean;
import com.huawei.espace.extend.sign.bean.SignDetailWorkDataBean;
import com.huawei.espace.extend.sign.bean.SignMonthDataBean;
import com.huawei.espace.extend.sign.module.SignInterManager;
import com.huawei.espace.extend.sign.view.SingleProgressDialog;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.extend.work.util.PersonStatusUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 新的签到统计界面
 *
 */
public class NewSignStatisticActivity extends BaseActivity {
    private ImageView ivPre;

    private TextView tvCalenderDate;

    private ImageView ivNext;

    private CalendarView calendarView;

    private TextView tvShowDate;

    private ListView lvShow;

    private NewSignStatisticRVAdapter rvAdapter;

    /**
     * Holds the day's sign rows; the same list object is passed to rvAdapter, so it is changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<SignDetailWorkDataBean.DatasBean> beanList;

    private SingleProgressDialog progressDialog;

    private RelativeLayout rlStatus;

    /**
     * Container for the day area's overlay: the loading or failure view, or the no-data or
     * rest-day tip. It is hidden when there is nothing to show.
     */
    private RelativeLayout rlShowStatus;

    private Intent intent;

    private Context context;

    /**
     * Tag sent with each request and compared with the "class" extra of every broadcast, so this
     * screen only reacts to answers for its own requests. It is the creation time in milliseconds.
     */
    private String typeClass = String.valueOf(System.currentTimeMillis());

    /**
     * Shared selection read by the handler when a request actually fires. The month is 1-based, as
     * in initCalenderView, which adds 1 to Calendar.MONTH.
     */
    private int selectYear;

    private int selectMonth;

    private int selectDay;

    private StatisticReceiver statisticReceiver;

    @Override
    public void initializeData() {
        // Without an "id" extra the screen only shows a toast and registers no receiver, so no
        // broadcast answer is handled.
        context = this;
        intent = getIntent();
        if (intent.getStringExtra("id") == null) {
            DialogUtil.showToast(context, "数据异常，请重试");
            return;
        }
        statisticReceiver = new StatisticReceiver();
        ReceiverUtil.registerReceiver(context, new String[]{"com.dfht.getMonthAttend",
                        "com.dfht.getTodayAttendNew"}
                , statisticReceiver);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.extend_aty_newsign_statistic);
        initView();
        initData();
    }

    @Override
    public void clearData() {
        // Unregistering the receiver and removing every pending handler message keeps queued
        // requests and late answers from touching views after the screen is cleared.
        ReceiverUtil.unregisterReceiver(context, statisticReceiver);
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void initView() {
        ivPre = findViewById(R.id.iv_preDate_statistic_newSign);
        ivPre.setOnClickListener(onClickListener);
        tvCalenderDate = findViewById(R.id.tv_calenderDate_statistic_newSign);
        ivNext = findViewById(R.id.iv_nextDate_statistic_newSign);
        ivNext.setOnClickListener(onClickListener);
        calendarView = findViewById(R.id.calender_date_statistic_newSign);
        tvShowDate = findViewById(R.id.tv_showDate_statistic_newSign);
        lvShow = findViewById(R.id.lv_show_statistic_newSign);
        rlStatus = findViewById(R.id.rl_status_statistic_newSign);
        rlShowStatus = findViewById(R.id.rl_data_statistic_newSign);
        beanList = new ArrayList<>();
    }

    private void initData() {
        setTitle(getResources().getString(R.string.title_signStatistic));
        initList();
        initDialog();
        initCalenderView();
    }

    private void initCalenderView() {
        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date(System.currentTimeMillis()));
        selectYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to keep selectMonth in the same 1-based range
        // that the calendar callbacks deliver.
        selectMonth = ca.get(Calendar.MONTH) + 1;
        selectDay = ca.get(Calendar.DAY_OF_MONTH);
        //设置日历表头的年月
        tvCalenderDate.setText(selectYear + "年" + selectMonth + "月");
        tvShowDate.setText(selectYear + "年" + selectMonth + "月" + selectDay + "日");
        calendarView.setMonthView(NewSignMonthView.class);
        calendarView.setWeekBar(NewSignWeekBar.class);
        //设置日历表头星期从周日开始
        calendarView.setWeekStarWithSun();
        //设置为连续选择模式
        calendarView.setSelectRangeMode();

        calendarView.setOnMonthChangeListener(onMonthChangeListener);

        calendarView.setOnCalendarSelectListener(onCalendarSelectListener);

        // The first load shows the dialog for the month request and the loading view for the day
        // request, then posts both requests for today's date.
        updateMonthUI(true);
        sendMsg(TAG_MONTHSIGN, null, DELY_NETREQUEST);
        updateDayUI(showStatusView(true, getResources().getString(R.string.tips_loadingData)));
        sendMsg(TAG_DAYSIGN, null, DELY_NETREQUEST);
    }

    private void initList() {
        rvAdapter = new NewSignStatisticRVAdapter(beanList, context);
        lvShow.setAdapter(rvAdapter);
    }

    private void initDialog() {
        progressDialog = new SingleProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.addToCache(true);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both the repeated-click check and the away-status check must pass before any button
            // works, including reload.
            if (DeviceManager.isFastClick())
                return;
            if (!isDo())
                return;
            switch (v.getId()) {
                case R.id.iv_preDate_statistic_newSign:
                    calendarView.scrollToPre(true);
                    break;

                case R.id.iv_nextDate_statistic_newSign:
                    calendarView.scrollToNext(true);
                    break;
                //重新加载数据
                case R.id.tv_reUser_newSign:
                    updateDayUI(showStatusView(true, getResources().getString(R.string.tips_loadingData)));
                    sendMsg(TAG_DAYSIGN, null, DELY_NETREQUEST);
                    break;
                default:
                    break;
            }
        }
    };

    private void loadSignMonthData(int year, int month) {
        // A missing or empty id is sent as an empty string.
        String userId = TextUtils.isEmpty(intent.getStringExtra("id")) ? "" : intent.getStringExtra("id");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("year", String.valueOf(year));
        params.put("month", String.valueOf(month));
        SignInterManager.getMonthAttend(context, typeClass, params);
    }

    private void loadSignDayData(int year, int month, int day) {
        String userId = TextUtils.isEmpty(intent.getStringExtra("id")) ? "" : intent.getStringExtra("id");
        // Parts are not zero-padded: month 3 and day 7 give "<year>-3-7".
        String date = year + "-" + month + "-" + day;
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("date", date);
        SignInterManager.getMonthAttendDayData(context, typeClass, params);
    }

    /**
     * Every request passes through here with a delay, so the handler can collapse a burst of
     * callbacks into one request.
     */
    private void sendMsg(int requestType, Object param, long delayMillis) {
        Message msg = new Message();
        msg.what = requestType;
        msg.obj = param;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Delay in milliseconds before a queued month or day request fires.
     */
    private static final long DELY_NETREQUEST = 200;

    private static final int TAG_MONTHSIGN = 110;

    private static final int TAG_DAYSIGN = 111;

    private void clearMonthRequest() {
        // Any other request of the same kind still waiting in the queue is dropped. With two day
        // selections 100 ms apart, the first message fires at 200 ms, removes the second, and
        // sends the request with the newest selection, because it reads the fields when it runs.
        if (handler.hasMessages(TAG_MONTHSIGN)) {
            handler.removeMessages(TAG_MONTHSIGN);
        }
    }

    private void clearDayRequest() {
        if (handler.hasMessages(TAG_DAYSIGN)) {
            handler.removeMessages(TAG_DAYSIGN);
        }
    }

    /**
     * Only the main looper reaches this handler; the two message kinds are the month and day
     * requests.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAG_MONTHSIGN:
                    clearMonthRequest();
                    updateMonthUI(true);
                    loadSignMonthData(selectYear, selectMonth);
                    break;

                case TAG_DAYSIGN:
                    clearDayRequest();
                    // The old rows are cleared before the request so that a day with no rows shows
                    // an empty list and not the previous day's records.
                    beanList.clear();
                    rvAdapter.notifyDataSetChanged();
                    updateDayUI(showStatusView(true, getResources().getString(R.string.tips_loadingData)));
                    loadSignDayData(selectYear, selectMonth, selectDay);
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Shows the progress dialog while a month request is running and hides it when the answer
     * arrives; it is posted to the UI thread so any thread may call it.
     */
    private void updateMonthUI(final boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (isShow) {
                    progressDialog.show();
                } else if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * At most one child is kept: existing views are removed first, then a null argument hides the
     * container and any other view replaces its contents.
     */
    private void updateDayUI(final View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlShowStatus.removeAllViews();
                if (view == null) {
                    rlShowStatus.setVisibility(View.GONE);
                } else {
                    rlShowStatus.setVisibility(View.VISIBLE);
                    rlShowStatus.addView(view);
                }

            }
        });
    }

    /**
     * 状态视图
     * @param isLoading true 数据加载中 false 数据不存在或者加载失败
     */
    private View showStatusView(boolean isLoading, String message) {

        View view = View.inflate(context, R.layout.extend_view_user_newsign, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        ProgressBar proLoading = view.findViewById(R.id.pro_userLoading_newSign);
        TextView tvError = view.findViewById(R.id.tv_userError_newSign);
        tvError.setText(message);
        TextView tvReload = view.findViewById(R.id.tv_reUser_newSign);
        tvReload.setOnClickListener(onClickListener);
        if (isLoading) {
            proLoading.setVisibility(View.VISIBLE);
            tvReload.setVisibility(View.GONE);
        } else {
            proLoading.setVisibility(View.GONE);
            tvReload.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Builds a full-size tip view for days without rows or rest days; unlike the status view it
     * has no reload action.
     */
    private View showFreeView(String tips) {
        View view = View.inflate(context, R.layout.extend_view_dayshow_newsign, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        TextView tvTips = view.findViewById(R.id.tv_dayShow_newSign);
        tvTips.setText(tips);
        return view;
    }

    private CalendarView.OnMonthChangeListener onMonthChangeListener = new CalendarView.OnMonthChangeListener() {
        @Override
        public void onMonthChange(int year, int month) {
            // The selection and header follow the visible month even when no request is sent, so
            // selectDay may still belong to the previous month.
            selectYear = year;
            selectMonth = month;
            String calenderDate = selectYear + "年" + selectMonth + "月";
            tvCalenderDate.setText(calenderDate);
            //选择了未来的日期
            Calendar ca = Calendar.getInstance();
            ca.setTime(new Date(System.currentTimeMillis()));
            // Months after the current one have no attendance yet, so no request is posted. In the
            // current year, with current month 3, month 4 returns here while month 2 is requested.
            if (selectYear > ca.get(Calendar.YEAR)) {
                return;
            } else if (selectYear == ca.get(Calendar.YEAR) && selectMonth > ca.get(Calendar.MONTH) + 1) {
                return;
            }
            sendMsg(TAG_MONTHSIGN, null, DELY_NETREQUEST);
        }
    };

    private CalendarView.OnCalendarSelectListener onCalendarSelectListener = new CalendarView.OnCalendarSelectListener() {
        @Override
        public void onCalendarOutOfRange(com.huawei.espace.extend.calendar.Calendar calendar) {

        }

        @Override
        public void onCalendarSelect(com.huawei.espace.extend.calendar.Calendar calendar, boolean isClick) {
            //选中日期改变
            selectYear = calendar.getYear();
            selectMonth = calendar.getMonth();
            selectDay = calendar.getDay();
            tvShowDate.setText(selectYear + "年" + selectMonth + "月" + selectDay + "日");
            sendMsg(TAG_DAYSIGN, null, DELY_NETREQUEST);
        }
    };

    private boolean isDo() {
        if (PersonStatusUtil.isUserAway()) {
            DialogUtil.showToast(context, getResources().getString(com.huawei.R.string.offlinetip));
            return false;
        }
        return true;
    }

    /**
     * Builds the mark the calendar shows on one day: the date, a color and the text from scheme.
     */
    private com.huawei.espace.extend.calendar.Calendar getSchemeCalendar(int year, int month, int day, int color, String scheme) {
        com.huawei.espace.extend.calendar.Calendar calendar = new com.huawei.espace.extend.calendar.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }

    /**
     * Maps each returned day to a mark keyed by the mark's toString. Days after today are skipped,
     * but only when selectMonth equals the current month number. A day is red only when its text
     * equals the calender_exception string; the calender_normal text or any other text gives blue.
     */
    private Map<String, com.huawei.espace.extend.calendar.Calendar> showMonthView(SignMonthDataBean signMonthDataBean) {
        calendarView.clearSchemeDate();
        int blueColor = context.getResources().getColor(com.huawei.R.color.common_blue);
        int redColor = context.getResources().getColor(com.huawei.R.color.red);
        Map<String, com.huawei.espace.extend.calendar.Calendar> positiveMap = new HashMap<>();
        java.util.Calendar ca = java.util.Calendar.getInstance();
        ca.setTime(new Date(System.currentTimeMillis()));
        if (signMonthDataBean.getDatas().getItem() != null
                && signMonthDataBean.getDatas().getItem().size() > 0) {
            for (int i = 0; i < signMonthDataBean.getDatas().getItem().size(); i++) {
                int selectDay = signMonthDataBean.getDatas().getItem().get(i).getDay();
                if (selectMonth == ca.get(java.util.Calendar.MONTH) + 1) {
                    if (selectDay > ca.get(java.util.Calendar.DAY_OF_MONTH)) {
                        continue;
                    }
                }
                String dayText = signMonthDataBean.getDatas().getItem().get(i).getException();
                int dayColor = dayText.equals(getResources().getString(R.string.calender_normal))
                        || !dayText.equals(getResources().getString(R.string.calender_exception)) ? blueColor : redColor;
                com.huawei.espace.extend.calendar.Calendar dayCalender = getSchemeCalendar(selectYear, selectMonth,
                        signMonthDataBean.getDatas().getItem().get(i).getDay(),
                        dayColor, dayText);
                positiveMap.put(dayCalender.toString(), dayCalender);
            }
        }
        return positiveMap;
    }

    /**
     * This is the overload the receiver uses. Only entries with isShow() get a mark. Marks are red
     * by default. Exception days show "异常" in red, and non-exception work days show "正常" in blue.
     * Any other day keeps its kqbcName in red.
     */
    private Map<String, com.huawei.espace.extend.calendar.Calendar> showMonthView(SignMonth201208Bean signMonthDataBean) {
        calendarView.clearSchemeDate();
        int redColor = getResources().getColor(com.huawei.R.color.red);
        int blueColor = getResources().getColor(com.huawei.R.color.common_blue);
        Map<String, com.huawei.espace.extend.calendar.Calendar> positiveMap = new HashMap<>();
        if (signMonthDataBean.getDatas() != null
                && signMonthDataBean.getDatas().size() > 0) {
            for (int i = 0; i < signMonthDataBean.getDatas().size(); i++) {
                SignMonth201208Bean.DatasBean bean = signMonthDataBean.getDatas().get(i);
                if (bean.isShow()) {
                    String dayText = bean.getKqbcName();
                    int dayColor = redColor;
                    if (bean.isException()){
                        dayText = "异常";
                    }else {
                        if (bean.isWorkDay()){
                            dayText = "正常";
                            dayColor = blueColor;
                        }
                    }
                    // kqDay is split on "-" into year, month and day parts, read at indexes 0, 1
                    // and 2; a value with fewer parts or non-numeric parts throws.
                    String[] dayText2 = bean.getKqDay().split("-");
                    com.huawei.espace.extend.calendar.Calendar dayCalender = getSchemeCalendar(Integer.parseInt(dayText2[0]), Integer.parseInt(dayText2[1]),
                            Integer.parseInt(dayText2[2]),
                            dayColor, dayText);
                    // Marks are keyed by the mark's toString, so two entries that produce the same
                    // key leave only the later one.
                    positiveMap.put(dayCalender.toString(), dayCalender);
                }
            }
        }
        return positiveMap;
    }

    private void showSignDayView(Object object) {
        if (object instanceof SignDetailWorkDataBean) {
            SignDetailWorkDataBean signDetailBean = (SignDetailWorkDataBean) object;
            // The list is replaced only when there are rows. With no rows the list stays empty,
            // as it was cleared when the day request was sent, and the no-data view is shown.
            if (signDetailBean.getDatas() != null
                    && signDetailBean.getDatas().size() > 0) {
                beanList.clear();
                beanList.addAll(signDetailBean.getDatas());
                rvAdapter.notifyDataSetChanged();
            } else {
                updateDayUI(showFreeView(getResources().getString(com.huawei.R.string.no_more_data)));
            }
        } else if (object instanceof SignDetailRestDataBean) {
            SignDetailRestDataBean signDetailNoWorkDataBean = (SignDetailRestDataBean) object;
            updateDayUI(showFreeView(signDetailNoWorkDataBean.getFlag()));
        }
    }

    class StatisticReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The "class" extra is compared with typeClass before the action, so broadcasts
            // started by another instance are ignored.
            String classs = intent.getStringExtra("class");
            InterDataSendBean bean = (InterDataSendBean) intent.getSerializableExtra("data");
            if (classs.equals(typeClass)) {
                if (action.equals("com.dfht.getMonthAttend")) {
                    updateMonthUI(false);
                    calendarView.clearSchemeDate();
                    // Type 1001 marks a failed request; its obj is then shown as a message rather
                    // than read as data.
                    if (bean.getType() == 1001) {
                        DialogUtil.showToast(context, String.valueOf(bean.getObj()));
                    } else {
                        // Any other month answer is cast to SignMonth201208Bean, so the overload
                        // with kqDay parsing builds the marks.
                        calendarView.setSchemeDate(showMonthView((SignMonth201208Bean) bean.getObj()));
                    }

                } else if (action.equals("com.dfht.getTodayAttendNew")) {
                    if (bean.getType() == 1001) {
                        // On failure the status view switches from loading to the message with a
                        // reload option.
                        updateDayUI(showStatusView(false, String.valueOf(bean.getObj())));
                    } else {
                        // The status overlay is hidden first; showSignDayView may then add the
                        // no-data or rest-day tip again.
                        updateDayUI(null);
                        showSignDayView(bean.getObj());
                    }
                }
            }
        }
    }

}
