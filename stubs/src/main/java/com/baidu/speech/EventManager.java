// Stand-in for the Baidu Speech SDK (com.baidu.speech): the speech recognizer. Its microphone hears
// the text of the system property baidu.speech.text (read at "asr.start"); the events follow on
// the main thread as the SDK sends them: asr.ready, asr.begin, asr.partial (growing partial
// results, then the final one), asr.end, asr.finish, asr.exit. No text: asr.ready, asr.end and an
// asr.finish with the no-speech error (3/3101).
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventManager
{
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<EventListener> listeners = new ArrayList<>();

    EventManager()
    {
    }

    public void registerListener(EventListener listener)
    {
        listeners.add(listener);
    }

    public void unregisterListener(EventListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * "asr.start" listens; "asr.cancel" drops the events still to come. "asr.stop" ends the
     * recording, whose audio has all been heard at start, so the result still comes.
     */
    public void send(String name, String params, byte[] data, int offset, int length)
    {
        if ("asr.start".equals(name))
        {
            listen(System.getProperty("baidu.speech.text", ""));
        }
        else if ("asr.cancel".equals(name))
        {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void listen(String text)
    {
        try
        {
            emit("asr.ready", null);
            if (text.isEmpty())
            {
                emit("asr.end", null);
                emit("asr.finish", new JSONObject().put("error", 3).put("sub_error", 3101)
                    .put("desc", "No speech detected").toString());
            }
            else
            {
                emit("asr.begin", null);
                // partial results grow in thirds of the text, then the final result
                int last = 0;
                for (int i = 1; i <= 3; i++)
                {
                    int end = (text.length() * i + 2) / 3;
                    if (end > last)
                    {
                        emit("asr.partial", result(text.substring(0, end), "partial_result"));
                        last = end;
                    }
                }
                emit("asr.partial", result(text, "final_result"));
                emit("asr.end", null);
                emit("asr.finish", new JSONObject().put("error", 0).put("sub_error", 0)
                    .put("desc", "Speech Recognize success.").toString());
            }
            emit("asr.exit", null);
        }
        catch (JSONException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static String result(String text, String type) throws JSONException
    {
        return new JSONObject().put("results_recognition", new JSONArray().put(text)).put("result_type", type)
            .put("best_result", text).put("error", 0).toString();
    }

    private void emit(final String name, final String params)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                for (EventListener listener : new ArrayList<>(listeners))
                {
                    listener.onEvent(name, params, null, 0, 0);
                }
            }
        });
    }
}
