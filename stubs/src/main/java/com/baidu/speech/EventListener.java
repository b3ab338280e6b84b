// Stand-in for the Baidu Speech SDK (com.baidu.speech): receives the recognizer's events.
package com.baidu.speech;

public interface EventListener
{
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
