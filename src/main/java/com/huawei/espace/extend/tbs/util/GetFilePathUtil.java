/*
 * Turns a content Uri into a readable file path. On Android N and later, the Uri's bytes are
 * copied through the ContentResolver into a file under external storage, and that file's path is
 * returned. Older releases get the Uri path directly. Each copy failure deletes the target file,
 * so a path is returned only if the file still exists afterwards; otherwise callers get null.
 */
package com.huawei.espace.extend.tbs.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GetFilePathUtil {
    public static String getRealParth(Context mContext, Uri uri) {
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N) {
            return getRealPathAboveN(mContext,uri);
        }else {
            return getRealPathBelowN(uri);
        }
    }
    private static String getRealPathBelowN(Uri uri){
        return uri.getPath();
    }

    private static String getRealPathAboveN(Context mContext,Uri uri){
        // The cache name is the last segment of the Uri path, so Uris ending in the same name
        // share one cache file. For example, ".../files/report.pdf" becomes
        // ".../eSpace/TBS/recFile/report.pdf".
        String folderPath = Environment.getExternalStorageDirectory().getPath()+"/eSpace/TBS/recFile";
        String fileName = getFileName(uri);
        if(!TextUtils.isEmpty(fileName)){
            File cacheFile = new File(folderPath + "/" + fileName);
            if (!cacheFile.exists()) {
                if(!cacheFile.getParentFile().exists()){
                    cacheFile.getParentFile().mkdirs();
                }
                try {
                    cacheFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else{
                // An existing file is deleted rather than kept; the FileOutputStream opened in
                // copyFile creates it again with the new content.
                cacheFile.delete();
            }
            copyFile(mContext, uri, cacheFile);
            // Every failure path in copyFile deletes the file, so its absence here means the copy
            // did not succeed.
            if (!cacheFile.exists()) {
                return null;
            }
            return cacheFile.getAbsolutePath();
        }
        return null;
    }
    private static String getFileName(Uri uri){
        if(uri==null) return null;
        String path = uri.getPath();
        // A path with no slash gives null, and a path ending in a slash gives an empty name; both
        // make getRealPathAboveN return null.
        int cut = path.lastIndexOf("/");
        if(cut != -1){
            return path.substring(cut+1);
        }
        return null;
    }

    private static void copyFile(Context mContext,Uri srcUri,File dstFile){
        try {
            InputStream inputStream = mContext.getContentResolver().openInputStream(srcUri);
            if(inputStream==null){
                dstFile.delete();
                return;
            }
            OutputStream outputStream;
            try {
                outputStream = new FileOutputStream(dstFile);
            } catch (Exception e) {
                inputStream.close();
                throw e;
            }
            // A negative count from copySteam means the copy stopped on an error; an empty source
            // copies 0 bytes and keeps an empty file.
            if (copySteam(inputStream,outputStream) < 0) {
                dstFile.delete();
            }
            inputStream.close();
            outputStream.close();
        }catch (Exception e){
            e.printStackTrace();
            dstFile.delete();
        }
    }

    /**
     * Returns the number of bytes copied, or -1 on a read or write error. Closing the buffered
     * wrappers also closes the streams passed in.
     */
    private static long copySteam(InputStream is, OutputStream os){
        final int Buffer_Length = 2048;
        byte[] buffer = new byte[Buffer_Length];
        long total = 0;
        BufferedInputStream bis = new BufferedInputStream(is,Buffer_Length);
        BufferedOutputStream bos = new BufferedOutputStream(os,Buffer_Length);
        int bytes = 0;
        try{
            while((bytes=bis.read(buffer,0,Buffer_Length))!=-1){
                bos.write(buffer,0,bytes);
                total+=bytes;
            }
            bos.flush();
        }catch (Exception e){
            // a read or write error ends the copy and is reported as -1
            total = -1;
        }finally {
            try {
                bis.close();
                bos.close();
            }catch (Exception e){
                // closing errors are ignored
            }
        }

        return total;
    }
}
