/*
 * Runs the upgrade download in three steps. onPreExecute marks UpgradeEntity as downloading on the
 * UI thread. doInBackground streams the URL into a file on a worker thread and returns that file,
 * or null on failure. onPostExecute clears the flag, then shows a failure toast or opens the file
 * by its MIME type.
 */
package com.huawei.espace.widget.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.huawei.common.CommonVariables;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.extend.util.ExFileUtil;
import com.huawei.espace.extend.util.FilePrewiewUtil;
import com.huawei.espace.module.setting.entity.UpgradeEntity;
import com.huawei.utils.io.Closeables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the new version's package from the upgrade address the server gave
 * (CommonVariables.getUpgradeUrl) into the app's download folder and opens it for installing.
 */
public class UpgradeAsyncTask extends AsyncTask<Void, Void, File> {
    private final Context context;

    public UpgradeAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        UpgradeEntity.setDownloading(true);
    }

    @Override
    protected File doInBackground(Void... params) {
        String url = CommonVariables.getIns().getUpgradeUrl();
        // The file name is the URL text after its last slash, for example a/b/client.apk gives
        // client.apk; with no slash, lastIndexOf returns -1 and the whole URL becomes the name.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                url.substring(url.lastIndexOf('/') + 1));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new URL(url).openStream();
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream; a read may
            // return fewer bytes, so only the first n are written.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            Logger.error("eSpaceApp", "upgrade download failed: " + e.getMessage());
            // Null is what tells onPostExecute that the download failed.
            return null;
        } finally {
            // Both streams are closed whether the copy finished or threw.
            Closeables.closeCloseable(in);
            Closeables.closeCloseable(out);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // The flag is cleared on both outcomes, before either the toast or the opening.
        UpgradeEntity.setDownloading(false);
        if (file == null) {
            DialogUtil.showToast(context, com.huawei.R.string.file_download_failed);
            return;
        }
        FilePrewiewUtil.openFileByTiredApp(context, ExFileUtil.getFileMimeTypeNew(file.getPath()), file.getPath());
    }
}
