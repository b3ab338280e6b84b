/*
 * Shows the file named by the intent's "data" extra inside a TbsReaderView, with a status panel
 * and a share menu. If the X5 core can already load, it asks for storage permissions and opens the
 * file. Otherwise it asks the user to confirm, initialises the core, then takes the same path.
 * updateLoading and showErrorView both drive one status panel from the UI thread, so SDK callbacks
 * can call them.
 */
package com.huawei.espace.extend.tbs.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.control.ControlUtil;
import com.huawei.espace.extend.tbs.data.TbsData;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.espace.extend.util.FilePrewiewUtil;
import com.huawei.espace.extend.util.LogUtil;
import com.huawei.espace.framework.ui.base.BaseActivity;
import com.huawei.espace.util.AndroidSystemUtil;
import com.huawei.espace.util.UIUtil;
import com.huawei.espace.util.WaterMarkUtil;
import com.huawei.espace.widget.dialog.DialogUtil;
import com.huawei.espace.widget.dialog.NoticeBox;
import com.huawei.espace.widget.dialog.NoticeParams;
import com.huawei.espace.widget.dialog.adapter.PopupWindowItemData;
import com.huawei.os.ActivityStack;
import com.huawei.utils.FileUtil;
import com.huawei.utils.permission.NewPermissionUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TBSFilePreviewActivity extends BaseActivity {

	/**
	 * Item position of the single share entry, which showMenuView compares each clicked item's
	 * position against.
	 */
	private static final int MORE_SHARE_OTHERAPP = 0;
	private FrameLayout frameLayout;
	/**
	 * Created only in openFile after permissions are granted and stays null otherwise, hence the
	 * null checks in clearData and the back listener.
	 */
	private TbsReaderView tbsReaderView;

	/**
	 * Intent that started the activity; initTitle reads FILENAME from it, and openFile and
	 * shareFile read the "data" path.
	 */
	private Intent intent;

	private Context context;

	private ImageView ivMore;
	private PopupWindow popupWindow;

	private Button btnReLoad;

	private ProgressBar proLoading;
	private TextView tvMsg;


	@Override
	public void initializeData() {
		// initTitle and initData read these fields, so they must be set before those methods run.
		context = this;
		intent = getIntent();
	}

	@Override
	public void initializeComposition() {
		// initView has to run first, because initTitle hooks ivMore and initData shows the status
		// panel, and both use views found there.
		setContentView(R.layout.extend_aty_tbs_filepreview);
		initView();
		initTitle();
		initData();
	}

	@Override
	public void clearData() {
		if(tbsReaderView != null) {
			tbsReaderView.onStop();
		}
	}

	private void initView() {
		frameLayout = findViewById(R.id.framelayout_tbsFilePreview);
		ivMore = findViewById(R.id.more_iv);

		// rlLoading, proLoading, tvMsg and btnReLoad make up the status panel shared by
		// updateLoading and showErrorView.
		rlLoading = findViewById(R.id.rl_loading_tbsFilePreview);
		proLoading = findViewById(R.id.proLoading_tbsFilePreview);
		tvMsg = findViewById(R.id.tv_msg_tbsFilePreview);
		btnReLoad = findViewById(R.id.btn_reLoading_tbsFilePreview);
		btnReLoad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The reload button does not call initData again; it passes this activity's class
				// to ActivityStack popup.
				ActivityStack.getIns().popup(TBSFilePreviewActivity.class);
			}
		});

	}
	private void initData(){
		// The panel shows first; on the fast path it is hidden right away, while on the confirm
		// path it stays until loadX5TBSFile's callback hides it.
		updateLoading(true);
		if (QbSdk.canLoadX5FirstTimeThirdApp(context)) {
			updateLoading(false);
			requestReadFilePermission();
		} else {
			DialogUtil.showConfirmDialog(context, "取消", "确定", "需要加载文件预览服务，是否继续？", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					updateLoading(true);
					loadX5TBSFile();
				}
			});
		}

	}
	private void initTitle() {
		((TextView) findViewById(R.id.title_text)).setText(intent.getStringExtra(TbsData.FILENAME));
		((LinearLayout) findViewById(R.id.left_layout))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tbsReaderView != null) {
							tbsReaderView.onStop();
						}
						ActivityStack.getIns().popup();
					}
				});
		ivMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenuView(v,getMenuData());
			}
		});
	}
	private void openFile() {

		String filePath = intent.getStringExtra("data");
		LogUtil.showDebugLog("文件路径--"+filePath);

		Bundle localBundle = new Bundle();
		localBundle.putString(TbsData.TBS_FILEPATH, filePath);
		// Example: if the external Documents directory is
		// /sdcard/Android/data/pkg/files/Documents, the plugin path becomes that directory plus
		// "/tbsPlugin".
		String PluginPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath()+ "/tbsPlugin";
		localBundle.putString(TbsData.TBS_PLUGINPATH,PluginPath);

		tbsReaderView = new TbsReaderView(this,new TbsReaderView.ReaderCallback(){
			@Override
			public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

			}
		});
		frameLayout.addView(tbsReaderView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		// The reader view is already attached to frameLayout at full size. preOpen gets the
		// extension that FilePrewiewUtil.fileSuffix takes from the path. On false, the bundle is
		// never opened and the error panel shows with the reload button.
		boolean flag = tbsReaderView.preOpen(FilePrewiewUtil.fileSuffix(filePath),false);
		if(flag){
			tbsReaderView.openFile(localBundle);
		}else {
			showErrorView("文件预览失败，请检查文件是否存在");
		}

		// 水印
		if (ControlUtil.openFileWaterMark() && ControlUtil.isBjCustoms()) {
			RelativeLayout rlWater = findViewById(R.id.rl_waterMark_tbsFilePreview);
			// The listener fires on each layout pass and rebuilds the drawable from frameLayout's
			// current size, so the watermark follows size changes. A null drawable leaves
			// rlWater's background as it was.
			tbsReaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					Drawable drawable = WaterMarkUtil.getWaterMarkBackgroundEx(
							null,
							frameLayout.getWidth(),
							frameLayout.getHeight(),
							"");
					if (drawable != null) {
						UIUtil.setBackground(rlWater, drawable);
					}
				}
			});
		}

	}


	private void showMenuView(View anchor, List<Object> menus) {
		NoticeParams params = new NoticeParams(this, 11);
		params.setAnchor(anchor);
		params.setData(menus);
		params.setListViewItemListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked item is read back from the adapter. Any non-null item closes the
				// menu, and only position MORE_SHARE_OTHERAPP also starts the share flow.
				PopupWindowItemData itemData = (PopupWindowItemData) parent.getAdapter().getItem(position);
				if (itemData != null) {
					if (itemData.getItemPos() == MORE_SHARE_OTHERAPP) {
						requestFilePermission();
					}
					closeMenuView();
				}
			}
		});
		popupWindow = NoticeBox.showPopupWindow(params);
	}

	private List<Object> getMenuData() {
		List<Object> menus = new ArrayList<>();
		// The list holds one entry, so 0 is the only position a click can report.
		addMoreItemEntity(R.string.share_to_otherapp, R.drawable.browser_share_message, MORE_SHARE_OTHERAPP, menus);
		return menus;
	}

	private void addMoreItemEntity(int titleId, int leftId, int pos, List<Object> menuLst) {
		PopupWindowItemData itemData = new PopupWindowItemData();
		itemData.setTextId(titleId);
		itemData.setItemPos(pos);
		itemData.setLeftResId(leftId);
		menuLst.add(itemData);
	}

	private void closeMenuView() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// The field is cleared even when the window was already hidden, so a later call has
		// nothing to dismiss.
		popupWindow = null;
	}

	private void shareFile() {
		String filePath = intent.getStringExtra("data");
		shareFileToApp(filePath);
	}

	private void shareFileToApp(String filePath) {
		try {
			// A missing file only shows a toast. An exception from the MIME lookup, URI building
			// or the chooser is caught and shows a different toast.
			if(FileUtil.isFileExist(filePath)) {
				String mimeType = ExFileUtil.getFileMimeTypeNew(filePath);
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// This flag lets the chosen app read the stream URI built by
				// AndroidSystemUtil.getFileUri.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setType(mimeType);
				intent.putExtra(Intent.EXTRA_STREAM, AndroidSystemUtil.getFileUri(new File(filePath)));
				startActivity(Intent.createChooser(intent, "分享文件"));
			}else {
				DialogUtil.showToast(TBSFilePreviewActivity.this, "分享文件失败，请重试");
			}
		} catch (Exception e) {
			DialogUtil.showToast(TBSFilePreviewActivity.this, "分享文件出现异常，请重试");
		}
	}

	private void requestFilePermission() {
		// Below API 23 there are no runtime permission requests, so the file is shared directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			NewPermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").
					callback(new NewPermissionUtils.FullCallback() {
						@Override
						public void onGranted(List<String> permissionsGranted) {
							shareFile();
						}

						@Override
						public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
							if (permissionsDeniedForever.size() > 0 || permissionsDenied.size() > 0) {
								DialogUtil.showToast(context, "分享文件失败，请开启文件读写权限后重试");
							}
						}
					}).request();
		} else {
			shareFile();
		}
	}

	private void requestReadFilePermission() {
		// Unlike requestFilePermission, this asks on every API level, and openFile is called only
		// from onGranted.
		NewPermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").
				callback(new NewPermissionUtils.SimpleCallback() {
					@Override
					public void onGranted() {
						openFile();
					}

					@Override
					public void onDenied() {
						DialogUtil.showToast(context, "读取文件失败，请开启文件读写权限后重试");
					}
				}).request();
	}


	private RelativeLayout rlLoading;

	private void updateLoading(final boolean isLoad) {

		// Posted to the UI thread. true shows the spinner and first-load tip and hides the reload
		// button; false hides the whole panel.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isLoad) {
					rlLoading.setVisibility(View.VISIBLE);

					proLoading.setVisibility(View.VISIBLE);
					tvMsg.setText(getResources().getString(R.string.tips_firstLoadX5Data));
					btnReLoad.setVisibility(View.GONE);

				} else {
					rlLoading.setVisibility(View.GONE);
				}
			}
		});
	}
	private void showErrorView(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Reuses the status panel with the spinner hidden, msg as its text and the reload
				// button visible.
				rlLoading.setVisibility(View.VISIBLE);
				proLoading.setVisibility(View.GONE);
				tvMsg.setText(msg);
				btnReLoad.setVisibility(View.VISIBLE);
			}
		});
	}
	private void loadX5TBSFile() {
		// Runs the same reset, download and init sequence as TbsService, but inside the activity
		// while the panel is shown.
		QbSdk.reset(context);
		// 在调用TBS初始化、创建WebView之前进行如下配置
		QbSdk.setDownloadWithoutWifi(true);
		QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {

			@Override
			public void onCoreInitFinished() {

			}

			@Override
			public void onViewInitFinished(boolean arg0) {
				// Whatever flag the SDK reports, the panel is hidden and the permission request
				// follows, which leads to openFile.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						updateLoading(false);
						requestReadFilePermission();
					}
				});

			}
		});

	}
}
