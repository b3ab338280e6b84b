/*
 * Runs the forgot-password check: the user enters an account or job number, asks for a
 * verification code, types it in, then goes on to the password-reset screen. Every request goes
 * out through LoginInterManager tagged with this instance's typeClass. Results come back as
 * broadcasts, which ForgetReceiver filters by that tag and then handles by action. curBtnType
 * records which button started a request, so the shared user-info handler knows whether to restore
 * the send-code UI or go on to check the code. Helper methods lock and unlock inputs and show
 * spinners around each request, and a 60-second countdown blocks resending.
 */
package com.huawei.espace.extend.login.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.common.send.InterDataSendBean;
import com.huawei.espace.extend.login.bean.SendMsgBean;
import com.huawei.espace.extend.login.bean.UInfoBean;
import com.huawei.espace.extend.login.module.LoginInterManager;
import com.huawei.espace.extend.util.CountDownTimer;
import com.huawei.espace.extend.util.EmptyUtil;
import com.huawei.espace.extend.util.ReceiverUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;

import java.util.HashMap;
import java.util.Map;

public class ForgetPsdActivity extends BaseActivity{
	private Context context;
	private Button btnNext;
	private EditText etAccount;
	private EditText etVerCode;
	private ImageView ivClearAccount;
	private ProgressBar progressCheckVerCode;
	private TextView tvSendVerCode;
	private ProgressBar progressLoadUInfo;
	private Intent intent;
	private ForgetReceiver forgetReceiver;
	private CountDownTimer downTimer;
	/**
	 * Set to 1002 by a send-code click and 1003 by a next click; the user-info broadcast handler
	 * branches on it to decide which UI to restore and which step follows.
	 */
	private int curBtnType;
	private String userId = "";//进入下个页面的userId
	/**
	 * Per-instance tag sent with every request; the receiver drops any broadcast whose "class"
	 * extra differs, so replies meant for another screen instance are ignored.
	 */
	private String typeClass = String.valueOf(System.currentTimeMillis());
	

	@Override
	public void initializeData() {
		context=this;
		intent=getIntent();
		forgetReceiver=new ForgetReceiver();
		ReceiverUtil.registerReceiver(context, new String[]{"com.dfht.getVerCode",
		"com.dfht.getUInfoByJobNum","com.dfht.checkForgetCode","com.dfht.getuInfoByJobNumSendInfo"}, forgetReceiver);
	}

	@Override
	public void initializeComposition() {
		setContentView(R.layout.extend_aty_forgetpsd);
		setTitle("安全验证");
		initView();
		initData();
	}

	@Override
	public void clearData() {
		ReceiverUtil.unregisterReceiver(context, forgetReceiver);
		if(downTimer!=null){
			downTimer.cancel();
		}
	}
	
	private void initView(){
		etAccount= this.findViewById(R.id.et_account_forgetPsd);
		etAccount.setOnFocusChangeListener(onFocusChangeListener);
		ivClearAccount= this.findViewById(R.id.iv_clearAccount_forgetPsd);
		ivClearAccount.setOnClickListener(onClickListener);
		etVerCode= this.findViewById(R.id.et_verCode_forgetPsd);
		etVerCode.setOnFocusChangeListener(onFocusChangeListener);
		tvSendVerCode= this.findViewById(R.id.tv_sendVerCode_forgetPsd);
		tvSendVerCode.setOnClickListener(onClickListener);
		progressLoadUInfo= this.findViewById(R.id.progress_loadUInfo_forgetPsd);
		btnNext= this.findViewById(R.id.btn_next_forgetPsd);
		btnNext.setOnClickListener(onClickListener);
		progressCheckVerCode= this.findViewById(R.id.progress_checkVerCode_forgetPsd);
	}
	
	/**
	 * 初始化数据，默认按钮的状态，所有edittext监听事件
	 */
	private void initData(){
		// Pre-fills the account from the launching intent's "data" extra, if it is non-empty.
		if(!TextUtils.isEmpty(intent.getStringExtra("data"))){
			etAccount.setText(intent.getStringExtra("data"));	
		}
		etAccount.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon shows only while the trimmed account text is non-empty, so an
				// account of only spaces keeps it hidden.
				if(TextUtils.isEmpty(etAccount.getText().toString().trim())){
					ivClearAccount.setVisibility(View.INVISIBLE);
				}else{
					ivClearAccount.setVisibility(View.VISIBLE);
				}
				setNextDisable();
			}
		});
		etVerCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				setNextDisable();
			}
		});
	}
	
	/**
	 * 控制确定按钮状态
	 */
	private void setNextDisable(){
		// Next is enabled only when both trimmed fields are non-empty. For example, account "1001"
		// with code " " leaves it disabled.
		if(etAccount.getText()!=null&&!TextUtils.isEmpty(etAccount.getText().toString().trim())
				&&etVerCode.getText()!=null&&!TextUtils.isEmpty(etVerCode.getText().toString().trim())){
			btnNext.setEnabled(true);
		}else{
			btnNext.setEnabled(false);
		}
	}
	
	/**
	 * 倒计时
	 * @param time
	 * @param unit
	 */
	private void startDownTime(long time,long unit){
		updateSendVerCodeUI(true);
		downTimer=new CountDownTimer(time, unit) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division shows whole seconds remaining, e.g. 59500 ms remaining displays
				// "59".
				int i=(int) (millisUntilFinished/1000);
				tvSendVerCode.setText(String.valueOf(i));
			}
			@Override
			public void onFinish() {
				updateSendVerCodeUI(false);
			}
		};
		downTimer.start();
	}
	
	/**
	 * 停止倒计时
	 */
	private void stopDownTime(){
		// Restores the send UI even when no timer was ever started, so failure handlers can call
		// it unconditionally.
		updateSendVerCodeUI(false);
		if(downTimer!=null){
			downTimer.cancel();
		}
	}
	
	
	
	/*************************网络获取数据方法***********************************************************************/
	/**
	 * 根据工号获取用户信息（userId、手机号）
	 * @param arg
	 */
	private void loadUserInfo(String arg){
		Map<String,String> map=new HashMap<String, String>();
		map.put("jobNum", arg);
		LoginInterManager.getUInfoByJobNum(context,typeClass, map);
	}
	/**
	 * 根据手机号获取对应验证码
	 * @param phone
	 */
	private void loadPhoneVerCode(String phone){
		Map<String,String> params=new HashMap<String, String>();
		params.put("phone", phone);
		LoginInterManager.getVerCode(context,typeClass, params);
		// The 60-second countdown, ticking each second, starts as soon as the request is sent,
		// without waiting for the reply; the getVerCode failure handler stops it.
		startDownTime(1000*60, 1000);
	}
	
	/**
	 * 校验验证码是否正确
	 * @param phone
	 */
	private void loadCheckVerCode(String phone){
		String code=etVerCode.getText().toString().trim();
		Map<String,String> params=new HashMap<String, String>();
		params.put("phone", phone);
		params.put("code", code);
		LoginInterManager.checkForgetCode(context,typeClass, params);
	}
	
	/**
	 * 向注册邮箱和手机号码发送验证码
	 * @param arg
	 */
	private void sendSmsAndEmailVercode(String arg){
		Map<String,String> params=new HashMap<String, String>();
		params.put("LoginName", arg);
		LoginInterManager.getuInfoByJobNumSendInfo(context,typeClass, params);
		// The click handler already showed the loading spinner; it is hidden here right after the
		// request is sent. The countdown that follows locks the account field and send button
		// again, so this order matters: reversed, the unlock would undo the countdown's lock.
		updateUInfoUI(false);
		startDownTime(1000*60, 1000);
	}
	/*********************************更新页面UI**********************************************************/
	/**
	 * 更新UI用于加载用户信息和验证手机验证码
	 * @param isStart true 开始转圈，并且禁用edittext和下一步的点击事件，false相反
	 */
	private void updateCheckVerCodeUI(final boolean isStart){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Starting a check also stops the countdown, which resets the send button.
				// Restoring re-enables next without rechecking whether the fields are filled.
				if(isStart){
					stopDownTime();
					etAccount.setEnabled(false);
					etVerCode.setEnabled(false);
					btnNext.setEnabled(false);
					tvSendVerCode.setEnabled(false);
					btnNext.setVisibility(View.GONE);
					progressCheckVerCode.setVisibility(View.VISIBLE);
				}else{
					etAccount.setEnabled(true);
					etVerCode.setEnabled(true);
					btnNext.setEnabled(true);
					tvSendVerCode.setEnabled(true);
					btnNext.setVisibility(View.VISIBLE);
					progressCheckVerCode.setVisibility(View.GONE);
				}
			}
		});
	}	
	
	/**
	 * 更新UI用于发送验证码
	 * @param isStart true 禁用账号输入框和发送按钮，false 恢复并还原按钮文字
	 */
	private void updateSendVerCodeUI(final boolean isStart){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(isStart){
					etAccount.setEnabled(false);
					tvSendVerCode.setEnabled(false);
					ivClearAccount.setVisibility(View.INVISIBLE);
				}else{
					etAccount.setEnabled(true);
					tvSendVerCode.setEnabled(true);
					tvSendVerCode.setText("获取验证码");
				}
			}
		});
	}
	
	/**
	 * 获取用户信息UI
	 * @param isStart true 开始转圈，并且禁用edittext和下一步的点击事件，false相反
	 */
	private void updateUInfoUI(final boolean isStart){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(isStart){
					etAccount.setEnabled(false);
					ivClearAccount.setVisibility(View.INVISIBLE);
					tvSendVerCode.setEnabled(false);
					tvSendVerCode.setVisibility(View.GONE);
					progressLoadUInfo.setVisibility(View.VISIBLE);
					etVerCode.setEnabled(false);
					btnNext.setEnabled(false);
				}else{
					etAccount.setEnabled(true);
					tvSendVerCode.setEnabled(true);
					tvSendVerCode.setVisibility(View.VISIBLE);
					progressLoadUInfo.setVisibility(View.GONE);
					etVerCode.setEnabled(true);
					// On restore, next is re-enabled only if both fields are filled, matching
					// setNextDisable; it is never disabled here.
					if(etAccount.getText()!=null&&!TextUtils.isEmpty(etAccount.getText().toString().trim())
							&&etVerCode.getText()!=null&&!TextUtils.isEmpty(etVerCode.getText().toString().trim())){
						btnNext.setEnabled(true);
					}
				}
			}
		});
	}
	
	/*****************************其他事件****************************************************************/
	/**
	 * 控件焦点
	 */
	private View.OnFocusChangeListener onFocusChangeListener=new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			//光标移动到最后面
			if(v instanceof EditText){
				EditText et=(EditText) v;
				// Moves the cursor to the end of whichever edit text gains or loses focus.
				et.setSelection(et.getText().toString().length());
			}
			if(R.id.et_account_forgetPsd==v.getId()){
				String str=etAccount.getText().toString().trim();
				if(hasFocus){
					if(!TextUtils.isEmpty(str)){
						ivClearAccount.setVisibility(View.VISIBLE);
					}else{
						ivClearAccount.setVisibility(View.INVISIBLE);
					}
				}else{
					ivClearAccount.setVisibility(View.INVISIBLE);
				}
			}else if(R.id.et_verCode_forgetPsd==v.getId()){	
				ivClearAccount.setVisibility(View.INVISIBLE);
			}
		}
	};
	/**
	 * 控件的点击事件
	 */
	private View.OnClickListener onClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Drops the click entirely when DeviceManager.isFastClick reports true.
			if(DeviceManager.isFastClick()){
				return;
			}
			int id=v.getId();
			// Clearing the account also clears the code, and the text watchers then disable next.
			if(id==R.id.iv_clearAccount_forgetPsd){			//清除输入框内容
				etAccount.setText("");
				etVerCode.setText("");
			}else if(id==R.id.tv_sendVerCode_forgetPsd){		//发送验证码
				curBtnType=1002;
				String arg=etAccount.getText().toString().trim();
				if(TextUtils.isEmpty(arg)){
					DialogUtil.showSingleButtonDialog(context,"请输入账号/工号");
					return;
				}
				updateUInfoUI(true);
				// This path uses the LoginName send-info request, not the job-number lookup that
				// next uses.
				sendSmsAndEmailVercode(arg);
			}else if(id==R.id.btn_next_forgetPsd){
				curBtnType=1003;
				String account=etAccount.getText().toString().trim();
				String verCode=etVerCode.getText().toString().trim();
				if(TextUtils.isEmpty(account)){
					DialogUtil.showSingleButtonDialog(context,"请输入账号/工号");
					return;
				}
				if(TextUtils.isEmpty(verCode)){
					DialogUtil.showSingleButtonDialog(context,"请输入验证码");
					return;
				}
				updateCheckVerCodeUI(true);
				// Next first looks the account up to get its phone number. The check request
				// itself is sent from the getUInfoByJobNum handler.
				loadUserInfo(account);
			}
		}
	};

	class ForgetReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			String action=intent.getAction();
			String typeClassNew=intent.getStringExtra("class"); //回调类型
			InterDataSendBean data=(InterDataSendBean) intent.getSerializableExtra("data"); //回调数据
			// Compares against this instance's tag before reading the action.
			if(!typeClassNew.equals(typeClass)){//判断是不是自己发送的广播
				return;
			}
			//--------------------------获取验证码---------------------------------------------
			if(action.equals("com.dfht.getVerCode")){
				//获取验证码
				if(data.getType()==1001){
					DialogUtil.showSingleButtonDialog(context, context.getResources().getString(R.string.tips_sendVerCodeException));
					stopDownTime();
					return;
				}
				DialogUtil.showToast(context, "验证码已发送");
			}
			//--------------------------根据工号获取用户信息---------------------------------------------
			if(action.equals("com.dfht.getUInfoByJobNum")){
				// On failure, obj carries the message text, and the UI that curBtnType says was
				// locked is unlocked.
				if(data.getType()==1001){
					DialogUtil.showSingleButtonDialog(context, (String) data.getObj());
					if(curBtnType==1003){
						updateCheckVerCodeUI(false);
					}else if(curBtnType==1002){
						updateUInfoUI(false);
					}
					return;
				}
				UInfoBean bean=(UInfoBean) data.getObj();
				// userId is kept from this lookup and later passed to the reset screen.
				userId=bean.getUserGuid();
				final String phoneNum=bean.getCellPhone();
				if(EmptyUtil.isEmpty(phoneNum)){
					DialogUtil.showSingleButtonDialog(context, "当前账户暂未绑定手机号");
					if(curBtnType==1003){
						updateCheckVerCodeUI(false);
					}else if(curBtnType==1002){
						updateUInfoUI(false);
					}
					return;
				}
				// Rejecting numbers shorter than 11 characters also keeps the masking substrings
				// below in range.
				if(phoneNum.length()<11){
					DialogUtil.showSingleButtonDialog(context, "当前账户的手机号码格式不正确");
					if(curBtnType==1003){
						updateCheckVerCodeUI(false);
					}else if(curBtnType==1002){
						updateUInfoUI(false);
					}
					return;
				}
				if(curBtnType==1002){
					updateUInfoUI(false);
					// Keeps everything but the last eight characters, then four stars, then the
					// last four. For example, 13812345678 becomes 138****5678.
					final String newPhoneNum=phoneNum.substring(0, phoneNum.length()-8)+"****"+phoneNum.substring(phoneNum.length()-4, phoneNum.length());
					// The code is requested only after the user confirms the masked number in the
					// dialog.
					DialogUtil.showConfirmCloseDialog(context, "确认向您"+newPhoneNum+"手机号发送验证码", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(TextUtils.isEmpty(phoneNum)){		//手机号为空
								DialogUtil.showToast(context,"手机号为空，无法发送验证码");
								return;
							}
							loadPhoneVerCode(phoneNum);
						}
					});
				}else if(curBtnType==1003){
					// For the next button, the check uses the phone number from the lookup, not
					// anything the user typed, together with the entered code.
					loadCheckVerCode(phoneNum);
				}
			}
			//--------------------------校验验证码---------------------------------------------
			if(action.equals("com.dfht.checkForgetCode")){
				if(data.getType()==1001){
					DialogUtil.showSingleButtonDialog(context, (String) data.getObj());
					updateCheckVerCodeUI(false);
					return;
				}
				// After 200 ms it opens UpdatePsdActivity with the saved userId under "id",
				// unlocks the UI, and pops this activity off the stack.
				new Handler().postDelayed(new Runnable() {					
					@Override
					public void run() {
						Intent nextIntent=new Intent();
						nextIntent.setClass(context, UpdatePsdActivity.class);
						nextIntent.putExtra("id", userId);
						startActivity(nextIntent);
						updateCheckVerCodeUI(false);
						//从栈中弹出忘记密码界面
						ActivityStack.getIns().popup(ForgetPsdActivity.class);
					}
				}, 200);
			}
			//--------------------------向注册邮箱和手机号码发送验证码---------------------------------------------
			if(action.equals("com.dfht.getuInfoByJobNumSendInfo")){
				// After a failure dialog, execution continues. A String obj then returns here, so
				// a failure with a text message ends at this point, and so would any reply whose
				// obj is a String.
				if(data.getType()==1001){
					DialogUtil.showSingleButtonDialog(context, String.valueOf(data.getObj()));
					stopDownTime();
				}
				if(data.getObj() instanceof String){
					return;
				}
				SendMsgBean bean=(SendMsgBean) data.getObj();
				String phoneString=bean.getCellPhone();
				// Same masking as above, but for numbers of at least eight characters. For
				// example, 12345678 becomes ****5678.
				if(!TextUtils.isEmpty(phoneString)&&phoneString.length()>=8){
					phoneString=phoneString.substring(0, phoneString.length()-8)+"****"+phoneString.substring(phoneString.length()-4, phoneString.length());
				}
				String emailString=bean.getEmail();
				if(!TextUtils.isEmpty(emailString)){
					int end=emailString.lastIndexOf("@");
					String temp=emailString.substring(0, end);
					if(temp.length()>3){
						emailString=emailString.substring(3, emailString.length());
					}
				}
				//0-未知错误 1-只关联了手机 2-只关联了邮箱 3-同时关联了手机和邮箱 4-未关联
				String tips="未知错误";
				// An unlisted value falls to default and keeps the initial unknown-error tip.
				switch (bean.getStandby2()) {
				case "0":
					tips="未知错误";
					break;
				case "1":
					tips="已经向您"+phoneString+"手机号发送验证码，请注意查收";
					break;

				case "2":
					tips="已经向您"+emailString+"邮箱发送验证码，请注意查收";
					break;
					
				case "3":
					tips="已经向您"+phoneString+"手机号和"+emailString+"邮箱发送验证码，请注意查收";
					break;
				case "4":
					tips="您的账号未绑定手机号和邮箱，无法发送验证码";
					break;
				default:
					break;
				}
				DialogUtil.showToast(context, tips);
			}
		}
	}
}
