package com.huawei.push;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.huawei.ecs.mtk.log.Logger;

public class EspaceContentProvider extends ContentProvider
{
    public static final String AUTHORITY = "com.braralio.dfht.customs.provider";
    
    public static final String NAME = "UnReadData";
    
    public static final String SUPPORTEMUI = "supportEMUI";
    
    public static final String MSGUNREAD = "msgunread";
    
    private static final String[] COLUMN_NAMES = new String[] { BaseColumns._ID, "count_unread" };
    
    private static final String[] EMUI_NAMES = new String[] { BaseColumns._ID, "support_emui" };
    
    private SharedPreferences sharPrefr;
    
    @Override
    public boolean onCreate()
    {
        sharPrefr = getContext().getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS);
        return false;
    }
    
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        if (uri == null)
        {
            return null;
        }
        MatrixCursor cursor = null;
        Logger.debug("eSpaceService" + "query" + uri.toString());
        String lastPath = uri.getLastPathSegment();
        if (TextUtils.isEmpty(lastPath))
        {
            return null;
        }
        if (lastPath.equalsIgnoreCase(SUPPORTEMUI))
        {
            cursor = new MatrixCursor(EMUI_NAMES);
            cursor.addRow(new String[] { "1", "1" });
        }
        else if (lastPath.equalsIgnoreCase(MSGUNREAD))
        {
            if (sharPrefr != null)
            {
                int count = sharPrefr.getInt(MSGUNREAD, 0);
                cursor = new MatrixCursor(COLUMN_NAMES);
                cursor.addRow(new String[] { "1", count + "" });
                Logger.debug("eSpaceService" + "query " + " , count = " + count);
            }
        }
        return cursor;
    }
    
    @Override
    public String getType(Uri uri)
    {
        return null;
    }
    
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        if (sharPrefr == null)
        {
            return null;
        }
        Integer count = values.getAsInteger(MSGUNREAD);
        if (count != null)
        {
            sharPrefr.edit().putInt(MSGUNREAD, count).commit();
        }
        Logger.debug("eSpaceService",
                "eSpaceServiceInsert " + " , count = " + values.getAsInteger(MSGUNREAD));
        getContext().getContentResolver().notifyChange(uri, null);
        return null;
    }
    
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        insert(uri, values);
        return 0;
    }
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        
        return 0;
    }
    
}
