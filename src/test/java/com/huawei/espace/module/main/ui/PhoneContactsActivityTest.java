/*
 * Tests drive the phone contacts activity over an in-memory contacts provider that setUp registers
 * under the contacts authority, with the IM service bound before each test and the session ended
 * after. Every test seeds the same three phone rows for two contacts, opens the screen through
 * open(), then checks dialogs and the list. Which path they take depends on whether READ_CONTACTS
 * is granted and whether the show-all-local-contacts flag is already 1. The helpers layout() and
 * text() let the tests read list rows and dialog fields.
 */
package com.huawei.espace.module.main.ui;

import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.SelfDataHandler;
import com.huawei.espace.module.login.ui.LoginActivityTest;
import com.huawei.espace.widget.dialog.CallDialog;
import com.huawei.espace.widget.dialog.ConfirmTitleDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The phone contacts screen, opened as the contacts tab opens it (by class name), over an address
 * book served by a contacts provider of the test, with the app's IM service bound as the host binds
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        LoginActivityTest.hostBindsTheImService();
        // Registering AddressBook under ContactsContract.AUTHORITY sends every resolver call on
        // contacts URIs, including the inserts below, to a fresh in-memory database for this test.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        // Contact 7 gets two rows and contact 3 one, so the test expects two list entries from
        // three rows, and the call dialog for contact 7 lists both of its numbers.
        addPhone(7, "王芳", "wang fang", "13900000007");
        addPhone(3, "李雷", "li lei", "13800000003");
        addPhone(7, "王芳", "wang fang", "010-66660007");
    }

    @After
    public void tearDown() {
        LoginActivityTest.endSession();
    }

    @Test
    public void asksToLoadThenListsTheAddressBookAndATapOffersItsNumbersToCall() throws Exception {
        // Granting READ_CONTACTS before open() lets the screen query the provider; the second test
        // leaves it out to reach the denied path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        PhoneContactsActivity screen = open();

        // not asked before: the user is asked whether to load the address book
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.local_load_tip), text(ask, com.huawei.media.R.id.dialog_message));
        // Accepting must set the show-all flag to 1; the third test presets that same value to
        // skip the question.
        ask.findViewById(R.id.dialog_rightbutton).performClick();
        assertEquals(1, SelfDataHandler.getIns().getSelfData().getShowAllLocalContact().intValue());

        ListView list = screen.findViewById(R.id.phone_list);
        // Loading finishes asynchronously, so waitFor polls until the adapter holds one entry per
        // contact: 2 here, from three phone rows.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The latest dialog is now the loading progress rather than the question, and it must have
        // been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading progress is gone
        // A ListView that was never measured and laid out has no children, so getChildAt would
        // return null without this.
        layout(list);
        // The provider applies whatever order the screen asks; with sort keys "li lei" and "wang
        // fang" contact 3 comes first although one of contact 7's rows was inserted before it.
        assertEquals("李雷", text(list.getChildAt(0), R.id.contact_name));
        assertEquals("王芳", text(list.getChildAt(1), R.id.contact_name));

        // a tap on 王芳 offers both of her numbers; the second one goes to the dialler
        list.getChildAt(1).findViewById(R.id.phone_item_id).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals(CallDialog.class, call.getClass());
        ListView numbers = call.findViewById(R.id.dialog_listview);
        // Position 0 is the number inserted first for contact 7, so position 1 is 010-66660007.
        assertEquals("13900000007", numbers.getAdapter().getItem(0));
        // Only position 1 and id 1 are given; the row view passed is null.
        numbers.performItemClick(null, 1, 1);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number goes into the tel: URI unchanged, dash included.
        assertEquals("tel:010-66660007", dial.getDataString());
    }

    @Test
    public void withoutThePermissionNothingIsReadAndTheSettingsAreOffered() throws Exception {
        // With the flag already 1 the load question is skipped, so the first dialog shown is the
        // one for the missing permission.
        SelfDataHandler.getIns().getSelfData().setShowAllLocalContact(1);
        PhoneContactsActivity screen = open();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(ConfirmTitleDialog.class, dialog.getClass());
        ListView list = screen.findViewById(R.id.phone_list);
        // No permission means no query: the adapter stays empty and the empty-state view is shown
        // instead.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void loadedOnceTheListComesWithoutAskingAndTheSearchIconOpensSearch() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        SelfDataHandler.getIns().getSelfData().setShowAllLocalContact(1);
        PhoneContactsActivity screen = open();

        ListView list = screen.findViewById(R.id.phone_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        screen.findViewById(R.id.right_img).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.huawei.espace.module.search.ui.SearchActivity", search.getComponent().getClassName());
        // The search screen is named by class string, and search_type must arrive as 5.
        assertEquals(5, search.getIntExtra("search_type", 0));
    }

    /** Opened as ContactControl opens it. */
    private PhoneContactsActivity open() {
        // The intent names the class by string, not by class literal, as the contacts tab builds
        // it.
        Intent intent = new Intent().setClassName(app, "com.huawei.espace.module.main.ui.PhoneContactsActivity");
        PhoneContactsActivity screen = Robolectric.buildActivity(PhoneContactsActivity.class, intent).setup().get();
        // Idling the main looper runs the work posted while the screen opened, so the first dialog
        // exists when open() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Each call inserts one row through the resolver; insert returns null for any path but phones,
     * so assertNotNull fails setUp on a wrong URI.
     */
    private void addPhone(int contactId, String name, String sortKey, String number) {
        ContentValues row = new ContentValues();
        row.put(Phone.CONTACT_ID, contactId);
        row.put(Phone.DISPLAY_NAME, name);
        row.put(Phone.SORT_KEY_PRIMARY, sortKey);
        row.put(Phone.NUMBER, number);
        assertNotNull(app.getContentResolver().insert(Phone.CONTENT_URI, row));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static String text(Object parent, int id) {
        // Dialog and View share no type that declares findViewById, hence the branch; any other
        // parent throws ClassCastException.
        View v = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /**
     * The phone's address book: phone rows (data/phones) kept in SQLite, queried with the
     * projection, selection and order asked; other URIs (photos) have nothing.
     */
    public static class AddressBook extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database, so each provider instance starts empty and
            // nothing is left after the test.
            db = SQLiteDatabase.create(null);
            // Column names equal the ContactsContract constants used by addPhone and by the
            // screen's queries (data1 is Phone.NUMBER), so ContentValues and projections map
            // straight onto them.
            db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT,"
                    + " sort_key TEXT, data1 TEXT)");
            return true;
        }

        private static boolean isPhones(Uri uri) {
            // Only paths are compared, so any query parameters on the URI are ignored.
            return Phone.CONTENT_URI.getPath().equals(uri.getPath());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection, arguments and order go to SQLite as given; other URIs, such
            // as photo lookups, get a null cursor.
            return isPhones(uri) ? db.query("phones", projection, selection, args, null, null, sortOrder) : null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new row id, or -1 when the insert fails, and that id is
            // appended to the URI.
            return isPhones(uri) ? ContentUris.withAppendedId(uri, db.insert("phones", null, values)) : null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
