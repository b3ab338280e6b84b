/*
 * Runs speech recognition through the Baidu "asr" event manager inside a dialog that cannot be
 * dismissed by back or outside touches, shows the recognised text, and broadcasts it through
 * InterDataSendUtil. Construction inflates the view, creates the event manager and posts message
 * 102, and the handler turns that into startRecord. Recognition events come back to eventListener.
 * Partial results are posted as message 101 and replace the message text. On finish, an empty
 * ErrorCode message counts as success: the text is broadcast with code 1000 and the dialog closes.
 * Any other finish broadcasts code 1001.
 */
package com.huawei.espace.extend.bjcustoms.speech;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.braralio.dfht.customs.R;
import com.google.gson.Gson;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.common.send.InterDataSendUtil;
import com.huawei.espace.widget.dialog.BaseDialog;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.utils.permission.NewPermissionUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

// 录音识别弹窗
public class SpeechRecognitionDialog extends BaseDialog {
  private Context mContext;
  private EventManager eventManager;
  private TextView tvTitle;
  private TextView tvMsg;
  private TextView tvCancel;
  /**
   * Every view update and the recording start pass through this Handler's queue. It is bound to
   * the looper of the thread that builds the dialog, so listener callbacks never touch the views
   * directly. what 101 carries replacement text in obj, and 102 starts recording.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 101) {
        // 语音识别结果数据填充
        String result = (String) msg.obj;
        tvMsg.setText(result);
      } else if (msg.what == 102) {
        startRecord();
      }
    }
  };

  private View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Rapid repeat taps are dropped, so cancel is only sent once per quick burst.
      if (DeviceManager.isFastClick()) {
        return;
      }
      if (v.getId() == R.id.dialog_single_button) {
        // 录音取消
        cancelRecord();
      }
    }
  };

  public SpeechRecognitionDialog(@NonNull Context context) {
    super(context);
    mContext = context;
    init();
  }

  /**
   * Recording starts through message 102 rather than a direct call, so startRecord runs only after
   * the constructor and setContentView have finished.
   */
  private void init() {
    View view = View.inflate(mContext, R.layout.dialog_speech, null);
    tvTitle = view.findViewById(R.id.dialog_title);
    tvTitle.setText("正在识别");
    tvMsg = view.findViewById(com.huawei.media.R.id.dialog_message);

    tvCancel = view.findViewById(R.id.dialog_single_button);
    tvCancel.setText("取消");
    tvCancel.setOnClickListener(onClickListener);

    setContentView(view);
    // 不可取消dialog
    setCancelable(false);

    // 创建事件管理器
    eventManager = EventManagerFactory.create(mContext, "asr");
    // 发送开始录音消息
    sendMsg(102, null);
  }

  /**
   * 开始录音
   */
  private void startRecord() {
    tvTitle.setText("正在解析");
    tvMsg.setHint("当前正在倾听您的讲话");
    // The listener is registered before asr.start so that no early event is missed. stopRecord and
    // cancelRecord are what unregister it.
    eventManager.registerListener(eventListener);
    // 参数
    Map<String, Object> params = new LinkedHashMap<String, Object>();
    params.put("accept-audio-volume", false);
    params.put("vad.endpoint-timeout", 1500);

    // 检查参数
    new AutoCheck(mContext.getApplicationContext(), new Handler() {
      @Override
      public void handleMessage(Message msg) {
        // The check result is received but ignored, so recognition starts with the same parameters
        // whatever the check reports.
        synchronized ((AutoCheck) msg.obj) {
          // 检测结果不做处理
        }
      }
    }, true).checkAsr(params);

    // LinkedHashMap keeps the keys in the order they were put, so the JSON lists them in that
    // order.
    String json = new JSONObject(params).toString();

    eventManager.send("asr.start", json, null, 0, 0);
  }

  /**
   * 停止录音
   */
  private void stopRecord() {
    // Dismisses first, then asks the engine to stop, then unregisters so that later events cannot
    // update the closed dialog.
    dismiss();
    eventManager.send("asr.stop", null, null, 0, 0);
    eventManager.unregisterListener(eventListener);
  }

  /**
   * 取消录音
   */
  private void cancelRecord() {
    dismiss();
    // asr.cancel, unlike asr.stop, is sent with an empty JSON object. The listener is removed
    // right after, so no finish result is handled or broadcast.
    eventManager.send("asr.cancel", "{}", null, 0, 0);
    eventManager.unregisterListener(eventListener);
  }

  /**
   * 检查“录音”、“文件存储”权限
   */
  private void checkPermission() {
    // Both audio recording and external storage write permissions must be granted before
    // recording. If they are not, the dialog shows an explanation and requests them. On grant
    // recording starts; on denial only a toast is shown and the dialog stays open.
    if (NewPermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      startRecord();
    } else {
      tvTitle.setText("申请权限");
      tvMsg.setText("当前需要申请“录音”和“读取存储”权限，如果您未授权，请前往设置界面手动开启此权限");
      NewPermissionUtils.permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .callback(new NewPermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
              startRecord();
            }

            @Override
            public void onDenied() {
              DialogUtil.showToast(mContext,
                  "请前往设置界面，对" + mContext.getResources().getString(R.string.espace) + "进行录音和读写存储授权");
            }
          }).request();
    }
  }

  /**
   * 百度语音识别回调结果
   */
  private EventListener eventListener = new EventListener() {
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
      // Event names are compared one by one. asr.begin needs no action here.
      if (name.equals("asr.begin")) {
        // 识别开始
      }
      if (name.equals("asr.partial")) {
        // 临时识别结果
        if (params == null || params.isEmpty()) {
          return;
        }
        Gson gson = new Gson();
        SpeechCheckBean bean = gson.fromJson(params, SpeechCheckBean.class);
        sendMsg(101, bean.getBest_result());
      }
      if (name.equals("asr.finish")) {
        // 识别结束： 成功或失败的相关错误信息会在params返回
        if (params == null || params.isEmpty()) {
          return;
        }
        try {
          JSONObject jsonObject = new JSONObject(params);
          // getInt throws if "error" is missing or not a number, which sends control to the catch
          // block.
          int error = jsonObject.getInt("error");
          String resultError = ErrorCode.showErrorMsg(error);
          // An empty message from ErrorCode means success. The 500 ms delay lets any queued 101
          // messages update tvMsg before its text is read, broadcast with code 1000, and the
          // dialog closed.
          if (TextUtils.isEmpty(resultError)) {
            // 延迟关闭Dialog，并发送识别结果
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                InterDataSendUtil.sendReceiverMsg(mContext, mContext.getClass().getName(),
                    "com.dfht.voiceToString",
                    new InterDataSendBean(1000, tvMsg.getText().toString()));
                stopRecord();
              }
            }, 500);
          } else {
            // The shown text becomes, for example, "message(3101)" when sub_error is 3101. The 101
            // message is only queued, so the broadcast below reads whatever tvMsg held before. The
            // dialog stays open and is left for the cancel button to close.
            int sub_error = jsonObject.getInt("sub_error");
            sendMsg(101, resultError + "(" + sub_error + ")");
            InterDataSendUtil.sendReceiverMsg(mContext, mContext.getClass().getName(),
                "com.dfht.voiceToString",
                new InterDataSendBean(1001, tvMsg.getText().toString()));
            eventManager.send("asr.stop", null, null, 0, 0);
            eventManager.unregisterListener(eventListener);
          }
        } catch (Exception e) {
          // A parse failure closes the dialog, queues an error text and broadcasts code 1001 with
          // the text that was shown at that moment.
          stopRecord();
          sendMsg(101, "数据解析异常");
          InterDataSendUtil.sendReceiverMsg(mContext, mContext.getClass().getName(),
              "com.dfht.voiceToString",
              new InterDataSendBean(1001, tvMsg.getText().toString()));
          eventManager.send("asr.stop", null, null, 0, 0);
          eventManager.unregisterListener(eventListener);
        }
      }
    }
  };

  /**
   * Wraps an id and optional text in a Message for the handler, so this can be called from the
   * recognition callback thread.
   */
  private void sendMsg(int msgId, String msg) {
    Message message = new Message();
    message.what = msgId;
    message.obj = msg;
    handler.sendMessage(message);
  }
}
