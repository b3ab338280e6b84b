/*
 * Fragment that shows the current user's contact card (name, department and head photo) and
 * today's date with its weekday. onViewLoad binds the four views from mView, and onDataLoad then
 * fills them, so the binding has to happen before the data step.
 */
package com.huawei.espace.extend.sign.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.espace.extend.base.BaseFragment;
import com.huawei.espace.module.headphoto.ContactHeadFetcher;
import com.huawei.utils.DateUtil;

public class NewSignAttendFragment extends BaseFragment {

    private ImageView ivIcon;

    private TextView tvName;

    private TextView tvDepart;

    private TextView tvDate;

    private AttendReceiver attendReceiver;

    @Override
    protected void onViewLoad() {
        // 初始化View
        ivIcon = mView.findViewById(R.id.iv_icon_attend_newSign);
        tvName = mView.findViewById(R.id.tv_name_attend_newSign);
        tvDepart = mView.findViewById(R.id.tv_departName_attend_newSign);
        tvDate = mView.findViewById(R.id.tv_date_attend_newSign);
    }

    @Override
    protected void onDataLoad() {
        // 初始化数据
        showContactView();
        // Uses the device clock at load time, so the date is fixed when the data loads and is not
        // refreshed while the fragment stays open.
        showDateView(System.currentTimeMillis());

        DateUtil.getTimeInMillis("2019-10-10 10:10:10", "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void onViewDestroy() {

    }

    private void showContactView(){
        // The contact from getMyContact supplies the name and department text, and its espace
        // number is the key ContactHeadFetcher uses to load the photo into ivIcon.
        PersonalContact personalContact = ContactLogic.getIns().getMyContact();
        tvName.setText(personalContact.getName());
        tvDepart.setText(personalContact.getDepartmentName());
        ContactHeadFetcher contactHeadFetcher = new ContactHeadFetcher(getActivity());
        contactHeadFetcher.loadHead(personalContact.getEspaceNumber(), ivIcon);
    }

    /**
     * Two different DateUtil classes are used here: the imported one formats the yyyy-MM-dd part,
     * and the extend util one adds the weekday after a single space.
     */
    private void showDateView(long time){
        // 日期 + 星期
        String date = DateUtil.formatMillis(time, "yyyy-MM-dd") + " "
            + com.huawei.espace.extend.util.DateUtil.getWeekDay(time);
        tvDate.setText(date);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.extend_fragment_sign_attend;
    }

    // 签到状态广播
    class AttendReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
