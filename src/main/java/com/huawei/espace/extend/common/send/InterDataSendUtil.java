/*
 * Builds an intent that carries a class name and a data bean, and broadcasts it under the given
 * action to any receiver registered for that action.
 */
package com.huawei.espace.extend.common.send;

import android.content.Context;
import android.content.Intent;

import com.huawei.espace.extend.common.base.IntentKeyData;

/**
 * Class that send the message
 *
 */
public class InterDataSendUtil {

    public static void sendReceiverMsg(Context context,
                                       String className,
                                       String sendAction,
                                       InterDataSendBean sendBean){
        Intent intent = new Intent();
        // No component or package is set, so delivery is decided by the action alone.
        intent.setAction(sendAction);
        intent.putExtra(IntentKeyData.CLASS, className);
        // This compiles only if sendBean matches one of Intent's putExtra overloads, such as
        // Serializable or Parcelable.
        intent.putExtra(IntentKeyData.DATA, sendBean);
        context.sendBroadcast(intent);
    }

}
