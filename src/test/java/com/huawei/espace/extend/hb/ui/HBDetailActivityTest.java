/*
 * Starts a local customs HTTP server on a free port and points ExOkHttpUtil at it through a system
 * property, then opens the task detail screen for resource res-0003. The test collects the
 * "com.dfht.hb.resourceDetail" broadcast and waits for the title to fill. It checks that the reply
 * intent can be written to a Parcel and reads rows of the 14-row detail list. A click on the body
 * row is then followed through to the preview screen's intent and the saved file. Teardown stops
 * the server and clears the property.
 */
package com.huawei.espace.extend.hb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.hb.bean.HBDetailShowBean;
import com.huawei.espace.extend.util.ExOkHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.customs.CustomsServer;

/**
 * The task detail against the customs stand-in: the resource detail, then a material document
 * saved and opened in the file-reader preview.
 */
@RunWith(RobolectricTestRunner.class)
public class HBDetailActivityTest {

    private CustomsServer server;

    @Before
    public void setUp() throws Exception {
        server = CustomsServer.start(0);
        // Set before the activity is built so its first request goes to this server's base URL.
        System.setProperty(ExOkHttpUtil.BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ExOkHttpUtil.BASE_PROPERTY);
    }

    @Test
    public void showsTheResourceDetailAndOpensItsMaterial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<Intent> replies = new ArrayList<>();
        // Registered before the activity starts loading so a broadcast sent during loading is not
        // missed; replies are kept in arrival order.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                replies.add(intent);
            }
        }, new IntentFilter("com.dfht.hb.resourceDetail"));

        Intent intent = new Intent(app, HBDetailActivity.class)
                .putExtra("id", "res-0003").putExtra("name", "GWGL");
        final HBDetailActivity activity = Robolectric.buildActivity(HBDetailActivity.class, intent).setup().get();
        final TextView title = activity.findViewById(R.id.tv_title_hbDetail);
        // waitFor polls until the title is non-empty, which marks the response as applied to the
        // views.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("关于开展进口冷链食品检验检疫专项检查的通知", title.getText().toString());

        // the reply crosses processes on a device: the bean must survive parceling
        Parcel parcel = Parcel.obtain();
        // get(0) throws if no broadcast arrived, so this also asserts one was sent; writeToParcel
        // throws if any extra cannot be parceled.
        replies.get(0).writeToParcel(parcel, 0);
        parcel.recycle();

        ListView rows = activity.findViewById(R.id.lv_show_hbDetail);
        ListAdapter adapter = rows.getAdapter();
        // Rows 0 and 6 hold key/value data read through value(), while row 11 holds file data with
        // the document's name.
        assertEquals(14, adapter.getCount());
        assertEquals("监管函[2019]45", value(adapter, 0));
        assertEquals("是", value(adapter, 6));
        HBDetailShowBean.FileData body = (HBDetailShowBean.FileData) ((HBDetailShowBean) adapter.getItem(11)).getItemData();
        assertEquals("监管函2019-45.txt", body.getFileName());

        // tapping the body fetches the material, saves it and opens it in the preview
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // getChildAt indexes laid-out children, not adapter positions, so this needs row 11 to be
        // on screen as the twelfth child.
        rows.getChildAt(11).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.huawei.espace.extend.tbs.ui.TBSFilePreviewNewActivity", preview.getComponent().getClassName());
        // The preview's "data" extra is the saved file's path; its bytes are read as UTF-8 and
        // must begin with the notice title.
        File saved = new File(preview.getStringExtra("data"));
        assertEquals("监管函2019-45.txt", saved.getName());
        String text = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.startsWith("关于开展进口冷链食品检验检疫专项检查的通知"));
    }

    private static String value(ListAdapter adapter, int row) {
        // The casts throw ClassCastException for a row whose data is not KVData, such as row 11.
        return ((HBDetailShowBean.KVData) ((HBDetailShowBean) adapter.getItem(row)).getItemData()).getValue();
    }
}
