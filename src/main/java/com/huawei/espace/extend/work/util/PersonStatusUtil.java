/*
 * Decides whether the signed-in user counts as present, from the status of the contact returned by
 * ContactLogic, and gates actions on that with a toast.
 */
package com.huawei.espace.extend.work.util;

import android.content.Context;

import com.huawei.R;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.espace.widget.dialog.DialogUtil;

/**
 * 个人状态判断工具类
 */
public class PersonStatusUtil {


    /**
     * 判断自己是否不在线
     *
     * @return true  说明自己 不在线
     */
    public static boolean isUserAway() {


        PersonalContact contact = ContactLogic.getIns().getMyContact();

        int status = contact.getStatus(true);

        // Status codes 0 to 3 count as present; any other value, negatives included, counts as
        // away.
        switch (status) {
            case 0:
            case 1:
            case 2:
            case 3:
                return false;
            default:
                return true;

        }


    }

    /**
     *
     * 是否可以做别的事情 有不在线的话，进行提示
     *
     * @return
     */
    public static boolean isDo(Context context) {
        // When the user is away, shows the relogin tip as a toast and returns false instead of
        // true.
        if (isUserAway()) {
            String msg = context.getResources().getString(R.string.offlinetip_click2relogin);
            DialogUtil.showToast(context,msg);

            return false;
        }

        return true;
    }



}
