/*
 * Lets the user pick one document or audio file from external storage and returns its Uri to the
 * caller as the activity result. initializeComposition inflates the layout, binds views, builds
 * the title bar, file list and tab strip, then starts the first load with the tab visibility and
 * file type taken from the launching intent. Each load shows a progress state, waits 2000 ms on a
 * Handler, queries MediaStore into the shared fileDataBeans list and switches the screen to either
 * the list or a no-file message. The submit button or a result from the search screen ends the
 * activity with RESULT_OK and the chosen Uri.
 */
package com.huawei.espace.extend.file.file.ui;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.device.DeviceManager;
import com.huawei.espace.extend.file.file.adapter.FileShowLVAdapter;
import com.huawei.espace.extend.file.file.adapter.HorTabLVAdapter;
import com.huawei.espace.extend.file.file.bean.FileDataBean;
import com.huawei.espace.extend.file.view.HorizontalListView;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.os.ActivityStack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExFileChooseActivity extends BaseActivity{
	private Context context;
	
	private ImageView ivSearch;
	
	private HorizontalListView horLv;//TAB栏
	
	private HorTabLVAdapter tabLVAdapter;//TAB适配器
	
	private ListView lvShow;//显示列表
	
	private FileShowLVAdapter showLVAdapter;//显示列表适配器
	/**
	 * This one list object is handed to the adapter in initList and is only cleared and refilled
	 * by showData, never reassigned, so the adapter and the click listener index the same data.
	 */
	private List<FileDataBean> fileDataBeans=new ArrayList<FileDataBean>();
	
	private LinearLayout llLoading;
	
	private ProgressBar proLoading;
	
	private TextView tvMsg;
	
	/**
	 * Null means nothing is chosen; it is reset on every new load so a path from a previous tab
	 * cannot be submitted.
	 */
	private String selectFilePath=null;//当前选择的文件
	
	private Intent intent;
	
	/**
	 * Intent extra keys read in initData; missing extras default to showing the tabs and to
	 * TYPE_ALLOFFICE.
	 */
	public static final String FILE_TABSHOW="file_tabShow";//是否显示TAB(true/false)
	
	public static final String FILE_TYPE="file_type";//显示哪些文件
	
	/**
	 * Values 0 to 5 double as tab positions, since a tab click passes its position straight to
	 * showListData.
	 */
	public static final int TYPE_WORD=0;//WORD
	public static final int TYPE_EXCEL=1;//EXCEL
	public static final int TYPE_PPT=2;//PPT
	public static final int TYPE_PDF=3;//PDF
	public static final int TYPE_TXT=4;//TXT
	public static final int TYPE_OTHER=5;//其他
	public static final int TYPE_ALLOFFICE=6;//全部Office
	
	/**
	 * Lies outside the tab range, so showListData highlights no tab for it and showData uses the
	 * audio query instead.
	 */
	public static final int TYPE_AUDIO=100;//AUDIO
	
	private AlertDialog audioDialog=null;
	
	/**
	 * Matched in onActivityResult to forward the search screen's result.
	 */
	private static final int CODE_REQUEST_FILESEARCH = 1001;
	private static final int OPENFAIL = -101;
	
	@Override
	public void initializeData() {
		context = this;
		intent = getIntent();
	}

	@Override
	public void initializeComposition() {
		// The layout must be set before initView, because findViewById only finds views in the
		// inflated layout.
		setContentView(com.braralio.dfht.customs.R.layout.extend_aty_file_choose);
		initView();
		initData();
	}

	@Override
	public void clearData() {
		if(audioDialog != null && audioDialog.isShowing()){
			audioDialog.dismiss();
		}
	}
	
	//初始化控件
	private void initView(){
		horLv= findViewById(com.braralio.dfht.customs.R.id.horLv_tab_exFileChoose);
		lvShow= findViewById(com.braralio.dfht.customs.R.id.lv_show_exFileChoose);
		
		llLoading= findViewById(com.braralio.dfht.customs.R.id.ll_loading_exFileChoose);
		proLoading= findViewById(com.braralio.dfht.customs.R.id.pro_loading_exFileChoose);
		tvMsg= findViewById(com.braralio.dfht.customs.R.id.tv_msg_exFileChoose);
	}
	
	//初始化数据
	private void initData(){
		// Order matters: initTitle binds ivSearch, which updateUI touches, and initList and
		// initTab create the adapters that showListData and showData use, so all three must run
		// before the first load.
		initTitle();
		initList();
		initTab();
		
		//初始化显示
		showOrHiddenTab(intent.getBooleanExtra(FILE_TABSHOW, true));
		showListData(intent.getIntExtra(FILE_TYPE, TYPE_ALLOFFICE));
	}
	
	//初始化TITLE
	private void initTitle(){
		setTitle("\u9009\u62e9\u6587\u4ef6");
		TextView tvSubmit= findViewById(R.id.right_btn);
		tvSubmit.setText("\u63d0\u4ea4");
		tvSubmit.setVisibility(View.VISIBLE);
		tvSubmit.setOnClickListener(onClickListener);
		
		//搜索
		ivSearch= findViewById(com.braralio.dfht.customs.R.id.share_view);
		ivSearch.setImageResource(com.braralio.dfht.customs.R.drawable.extend_ic_search_white);
		// Hidden, yet it keeps a click listener, and updateUI toggles its enabled state on every
		// load.
		ivSearch.setVisibility(View.GONE);
		ivSearch.setOnClickListener(onClickListener);
	}
	
	//初始化TAB部分
	private void initTab(){
		// Six labels; tab position i is passed to showListData as file type i.
		List<String> tabData=new ArrayList<String>();
		
		tabData.add("Word\u6587\u4ef6");
		tabData.add("Excel\u6587\u4ef6");
		tabData.add("PPT\u6587\u4ef6");
		tabData.add("PDF\u6587\u4ef6");
		tabData.add("\u6587\u672c\u6587\u4ef6");
		tabData.add("\u5176\u4ed6\u6587\u4ef6");
		
		tabLVAdapter=new HorTabLVAdapter(tabData, context);
		horLv.setAdapter(tabLVAdapter);
		
		horLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//防止快速点击
				if(DeviceManager.isFastClick()){
					return;
				}
				
				//设置当前选中项
				if(tabLVAdapter.getSelectIndex() != position){
					showLVAdapter.setSelectFilePreviewIndex(-1);
					showListData(position);
					
				}
			}
		});
	}
	
	//初始化显示列表
	private void initList(){		
		showLVAdapter=new FileShowLVAdapter(fileDataBeans, context);
		lvShow.setAdapter(showLVAdapter);
		
		//监听点击选择
		showLVAdapter.setOnFileSelectListener(new FileShowLVAdapter.OnFileSelectListener() {
			
			@Override
			public void onSelectClick(View view, int position, boolean isSelected) {
				//防止快速点击
				if(DeviceManager.isFastClick()){
					return;
				}
				
				//设置当前选中项
				showLVAdapter.setSelectIndex(position);
				
				//选中变成未选中
				if(isSelected){
					selectFilePath=null;
				}else{//未选中变成选中
					selectFilePath=fileDataBeans.get(position).getPath();
				}
			}
		});
	}
	
	//通过媒体库查询外部存储中的文档文件，跳过空文件和隐藏文件
	private List<FileDataBean> getFileList(String[]args){
		List<FileDataBean> list =new ArrayList<FileDataBean>();
		Cursor cursor=null;
		
		try{
			ContentResolver resolver=   context.getContentResolver();
			
			String selString= ExFileUtil.getFileNameSearchStr(args);
			cursor =resolver.query(MediaStore.Files.getContentUri("external"), null,selString, null, null, null);
			
			while (cursor.moveToNext()){
				String data=cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Files.FileColumns.DATA));
				
				String name=data.substring(data.lastIndexOf("/")+1);
				String type=cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Files.FileColumns.MIME_TYPE));
				long size=cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Files.FileColumns.SIZE));
				// Rows with zero or negative size and files the platform reports as hidden are
				// skipped.
				if(size <= 0 || new File(data).isHidden()){
					continue;
				}
				list.add(new FileDataBean(name, type, data, size));
			}
		}catch (Exception e){
            e.printStackTrace();
        }finally{
			if(cursor != null){
				cursor.close();
			}
		}
		
		return list;
	}
	
	/**
	 * Same reading loop as getFileList but over the audio table, filtering only on size, with no
	 * hidden-file check.
	 */
	private List<FileDataBean> getAudioList(String[]args){
		List<FileDataBean> list =new ArrayList<FileDataBean>();
		Cursor cursor=null;
		
		try{
			ContentResolver resolver=   context.getContentResolver();
			
			String selString= ExFileUtil.getFileNameSearchStr(args);
            //通过ContentResolver拿到多媒体数据库中音频文件的游标
            cursor =resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,selString, null, null);
            while (cursor.moveToNext()) {
            	String data=cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Files.FileColumns.DATA));
            	
            	String name=data.substring(data.lastIndexOf("/")+1);
            	String type=cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Files.FileColumns.MIME_TYPE));
            	long size=cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.MediaStore.Files.FileColumns.SIZE));
            	if(size <= 0){
					continue;
				}
            	list.add(new FileDataBean(name, type, data, size));
            }
		}catch (Exception e){
            e.printStackTrace();
        }finally{
			if(cursor != null){
				cursor.close();
			}
		}
		
		return list;
	}
	
	//显示数据
	private void showData(int fileType){
		// Cleared first, so a failed query or an unmatched type ends with an empty list and the
		// no-file message.
		fileDataBeans.clear();
		
		switch (fileType) {
			case TYPE_WORD:{
				// Each case passes a numeric code to ExFileUtil.getFileTypeArray and queries with
				// the array it returns.
				fileDataBeans.addAll(getFileList(ExFileUtil.getFileTypeArray(1001)));
				break;
			}
			case TYPE_EXCEL:{
				fileDataBeans.addAll(getFileList(ExFileUtil.getFileTypeArray(1003)));
				break;
			}
			case TYPE_PPT:{
				fileDataBeans.addAll(getFileList(ExFileUtil.getFileTypeArray(1002)));
				break;
			}
			case TYPE_PDF:{
				fileDataBeans.addAll(getFileList(ExFileUtil.getFileTypeArray(1005)));
				break;
			}
			case TYPE_TXT:{
				fileDataBeans.addAll(getFileList(ExFileUtil.getFileTypeArray(1004)));
				break;
			}
			case TYPE_OTHER:{
				fileDataBeans.addAll(getFileList(ExFileUtil.getFileTypeArray(1010)));
				break;
			}
			case TYPE_ALLOFFICE:{
				fileDataBeans.addAll(getFileList(ExFileUtil.getFileTypeArray(1011)));
				break;
			}
			case TYPE_AUDIO:{
				fileDataBeans.addAll(getAudioList(null));
				break;
			}
		}
		
		//发到UI主线程更新页面
		runOnUiThread(new Runnable( ) {
			
			@Override
			public void run() {
				//画面更新
				if(fileDataBeans != null && fileDataBeans.size()>0){
					updateUI(false, null);
					updateData();
				}else{
					updateUI(false, getResources().getString(com.braralio.dfht.customs.R.string.tips_noSearchTypeFile));
				}
			}
		});
	}
	
	/**
	 * 显示加载提示，延迟后加载对应类型的数据
	 * */
	private void showListData(final int fileType){
		//画面更新
		updateUI(true, getResources().getString(com.braralio.dfht.customs.R.string.tips_loadingData));
		
		//清空文件路径
		selectFilePath=null;
		//设置TAB选中项
		if(fileType < TYPE_AUDIO){
			tabLVAdapter.setSelectIndex(fileType);
		}
		
		//延迟2s加载数据
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				//显示数据
				showData(fileType);
			}
		}, 2000);
		
	}
	
	//按钮点击
	private View.OnClickListener onClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			//防止快速点击
			if(DeviceManager.isFastClick()) {
				return;
			}
			
			int id = v.getId();
			// Submit with no file shows a toast and keeps the activity open.
			if (id == R.id.right_btn) {
				//正常提交
				if(selectFilePath == null){//提醒选择数据
					DialogUtil.showToast(context, "\u8bf7\u9009\u62e9\u6587\u4ef6\u540e\u63d0\u4ea4");
				}else{
					Intent fileIntent = new Intent();
					// The check looks for a dot anywhere in the path: /sdcard/docs/a.pdf goes
					// through AndroidSystemUtil.getFileUri, while a path with no dot is parsed as
					// a Uri string as is.
					if(selectFilePath.lastIndexOf(".") == -1){//没有文件后缀，直接解析为Uri
						fileIntent.setData(Uri.parse(selectFilePath));
					}else{
						fileIntent.setData(AndroidSystemUtil.getFileUri(new File(selectFilePath)));
					}
					// The result is set before the activity is removed from ActivityStack, so the
					// caller receives it.
					setResult(RESULT_OK, fileIntent);
					ActivityStack.getIns().popup(ExFileChooseActivity.class);
				}
			} else if (id == com.braralio.dfht.customs.R.id.share_view) {
				// Opens the search screen; its result is handled in onActivityResult.
				Intent intent = new Intent();
				intent.setClass(context, ExFileSearchActivity.class);
				startActivityForResult(intent, CODE_REQUEST_FILESEARCH);
			}
		}
	};
	
	private void showOrHiddenTab(boolean isShow){
		if(isShow){
			horLv.setVisibility(View.VISIBLE);
		}else{
			horLv.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 更新UI
	 * @param showList ：是显示加载进度，还是显示列表
	 * @param msg ：加载进度文本
	 * */
	private void updateUI(final boolean showList,final String msg){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(showList){
					// Search is disabled while a load is pending.
					ivSearch.setEnabled(false);
					lvShow.setVisibility(View.GONE);
					llLoading.setVisibility(View.VISIBLE);
					
					proLoading.setVisibility(View.VISIBLE);
					tvMsg.setText(msg);
				}else{
					ivSearch.setEnabled(true);
					if(msg == null){
						lvShow.setVisibility(View.VISIBLE);
						llLoading.setVisibility(View.GONE);
					}else{
						lvShow.setVisibility(View.GONE);
						llLoading.setVisibility(View.VISIBLE);
						
						proLoading.setVisibility(View.GONE);
						tvMsg.setText(msg);
					}
				}
			}
		});
	}
	
	/**
	 * 更新list数据
	 * */
	private void updateData(){
		//清除预览项
		showLVAdapter.setSelectFilePreviewIndex(-1);
		//清除原始选择
		showLVAdapter.setSelectIndex(-1);
		showLVAdapter.notifyDataSetChanged();		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Results other than RESULT_OK return early and skip the super call.
	    if (resultCode != RESULT_OK){
             return; }
	    // The search screen's Uri is forwarded unchanged as this activity's result.
	    if (requestCode == CODE_REQUEST_FILESEARCH) {
		Intent fileIntent = new Intent();
		fileIntent.setData(data.getData());
		setResult(RESULT_OK,fileIntent);
		ActivityStack.getIns().popup(ExFileChooseActivity.class);
        }
		super.onActivityResult(requestCode, resultCode, data);
	}
}
