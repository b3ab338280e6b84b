/*
 * One test opens the tone list for each of four settings, picks a different row in each and saves,
 * then opens each again to check that every choice was kept for its own setting. open() passes the
 * setting's layout id as "layoutId" and waits for all 14 rows. row() builds a fresh row view from
 * the adapter, so checkbox state reflects the adapter without any layout. ticked() scans every row
 * and fails when more than one is checked.
 */
package com.huawei.espace.module.setting.ui;

import static com.huawei.espace.SignedInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tone list of each setting: a tone picked and saved is kept and shown ticked the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class ToneSelectActivityTest {

    /**
     * Each layout id selects a setting, and the screen also finishes with it as the result code.
     */
    private static final int[] KINDS = {R.id.toneSetLayout, R.id.toneSetLayout1, R.id.toneSetLayout2,
        R.id.toneSetLayout3};

    @Test
    public void eachKindKeepsItsToneAndShowsItTicked() throws Exception {
        for (int i = 0; i < KINDS.length; i++) {
            ToneSelectActivity screen = open(KINDS[i]);
            // before any choice the default tone is ticked
            assertEquals(1, ticked(screen));
            // Setting i picks row 2+i, so rows 2 to 5 are used: each differs from the default row
            // 1 and from the others, and the second loop fails if a choice leaks into another
            // setting.
            int position = 2 + i;
            row(screen, position).performClick();
            assertEquals(position, ticked(screen));
            screen.findViewById(com.huawei.R.id.right_btn).performClick();
            assertEquals(KINDS[i], shadowOf(screen).getResultCode());
            // toneId is the list position of the chosen row.
            assertEquals(position, shadowOf(screen).getResultIntent().getIntExtra("toneId", -1));
            assertTrue(screen.isFinishing());
        }
        for (int i = 0; i < KINDS.length; i++) {
            ToneSelectActivity screen = open(KINDS[i]);
            assertEquals(2 + i, ticked(screen));
            TextView name = (TextView) row(screen, 2 + i).findViewById(R.id.tv_name);
            // Rows 2 to 5 must be named charm_bell, dingdong, dudu and echo, matching the
            // positions chosen above.
            assertEquals(new String[] {"charm_bell", "dingdong", "dudu", "echo"}[i], name.getText().toString());
        }
    }

    private static ToneSelectActivity open(int kind) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToneSelectActivity.class)
                .putExtra("layoutId", kind);
        final ToneSelectActivity screen = Robolectric.buildActivity(ToneSelectActivity.class, intent).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.tone_listview);
        // none, default and the twelve tone files
        waitFor(() -> list.getAdapter().getCount() == 14);
        return screen;
    }

    /** The row the list shows at that position. */
    private static View row(ToneSelectActivity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.tone_listview);
        // A null convertView makes the adapter inflate a new row on every call, so reading it
        // needs no attached or laid-out list.
        return list.getAdapter().getView(position, null, list);
    }

    /** The position of the ticked row; -1 when none is. */
    private static int ticked(ToneSelectActivity screen) {
        int found = -1;
        // The bound of 14 must match the row count that open() waits for.
        for (int i = 0; i < 14; i++) {
            if (((CheckBox) row(screen, i).findViewById(R.id.checkbox)).isChecked()) {
                // found must still be -1 when a ticked row appears, so a second ticked row fails
                // the test.
                assertEquals(-1, found);
                found = i;
            }
        }
        return found;
    }
}
