/*
 * Reaches the provider only through the application's ContentResolver, so the tests pass only if
 * the authority resolves to EspaceContentProvider; each value is read as a string from the first
 * row of a query cursor.
 */
package com.huawei.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The unread-count provider, through the authority the manifest declares.
 */
@RunWith(RobolectricTestRunner.class)
public class EspaceContentProviderTest {

    /**
     * Query and update both go to this one path, so the count written by update is what the next
     * query must return.
     */
    private static final Uri UNREAD = Uri.parse("content://" + EspaceContentProvider.AUTHORITY + "/msgunread");

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void updateIsAnsweredByTheUnreadQuery() {
        // A fresh application starts at "0"; the count is read as a string although it is written
        // as the integer 7.
        assertEquals("0", unread());

        ContentValues values = new ContentValues();
        values.put(EspaceContentProvider.MSGUNREAD, 7);
        // Null selection and arguments: the whole new count travels in the values under the
        // MSGUNREAD key.
        resolver.update(UNREAD, values, null, null);

        assertEquals("7", unread());
    }

    @Test
    public void supportsEmuiBadge() {
        try (Cursor c = resolver.query(Uri.parse("content://" + EspaceContentProvider.AUTHORITY + "/supportEMUI"),
                null, null, null, null)) {
            assertTrue(c.moveToFirst());
            // getColumnIndex gives -1 when the column is missing, and getString then throws, so a
            // wrong column name fails the test rather than reading null.
            assertEquals("1", c.getString(c.getColumnIndex("support_emui")));
        }
    }

    private String unread() {
        // try-with-resources closes the cursor after the value is read, even when an assertion
        // fails.
        try (Cursor c = resolver.query(UNREAD, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getString(c.getColumnIndex("count_unread"));
        }
    }
}
