// Stand-in for the Baidu Speech SDK (com.baidu.speech): makes the speech recognizer ("asr").
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory
{
    public static EventManager create(Context context, String name)
    {
        return new EventManager();
    }
}
