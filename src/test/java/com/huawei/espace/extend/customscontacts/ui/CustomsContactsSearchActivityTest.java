package com.huawei.espace.extend.customscontacts.ui;

import static com.huawei.espace.SignedInSession.lastToast;
import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.SignedInSession;
import com.huawei.espace.extend.customscontacts.bean.CustomsPersonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * People search against the customs stand-in: a name gives the API's first page of ten, load-more
 * the rest, then "no more"; an empty search sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomsContactsSearchActivityTest {

    private final SignedInSession session = new SignedInSession();

    @Before
    public void setUp() throws Exception {
        session.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void nameSearchPagesThroughTheResults() throws Exception {
        final CustomsContactsSearchActivity activity =
                Robolectric.buildActivity(CustomsContactsSearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_input_search);
        final ListView list = activity.findViewById(R.id.lv_show_customsSearch);
        SmartRefreshLayout smart = activity.findViewById(R.id.smart_layout_customsSearch);

        // empty: a hint, no request
        activity.findViewById(R.id.tv_search_search).performClick();
        assertEquals(activity.getString(R.string.tips_inputSearchContent), lastToast());
        assertTrue(input.isEnabled());
        assertEquals(0, list.getAdapter().getCount());

        // twelve people named 王: ten on the first page, in the directory's order
        input.setText("王");
        activity.findViewById(R.id.tv_search_search).performClick();
        waitFor(() -> list.getAdapter().getCount() == 10);
        CustomsPersonBean first = (CustomsPersonBean) list.getAdapter().getItem(0);
        assertEquals("王海涛", first.getDISPLAY_NAME());
        assertEquals("北京海关\\王海涛", first.getALL_PATH_NAME());
        assertTrue(input.isEnabled());

        // the next page has the other two; the one after it is empty
        smart.autoLoadMore();
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("王刚", ((CustomsPersonBean) list.getAdapter().getItem(11)).getDISPLAY_NAME());
        smart.autoLoadMore();
        waitFor(() -> activity.getString(R.string.tips_noMoreData).equals(lastToast()));
        assertEquals(12, list.getAdapter().getCount());
        assertFalse(smart.isLoading());

        // clearing the box clears the list
        input.setText("");
        assertEquals(0, list.getAdapter().getCount());
    }
}
