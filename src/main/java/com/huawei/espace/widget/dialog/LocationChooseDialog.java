/*
 * A dialog that lists locations under a header taken from a string resource and positions the list
 * at the current choice. setDataSource builds an adapter from the given locations and scrolls to
 * the entry whose id equals curKey. setItemListener passes taps to the caller, who handles
 * selection and dismissal.
 */
package com.huawei.espace.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.ecs.mip.msg.GetLocationAck;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.widget.dialog.adapter.LbsSettingDialogAdapter;

import java.util.List;

public class LocationChooseDialog extends Dialog
{
    ListView listView;

    public LocationChooseDialog(Context context, int headerId)
    {
        super(context, R.style.Theme_dialog);
        setContentView(com.braralio.dfht.customs.R.layout.dialog_lbs_setting);
        setCanceledOnTouchOutside(true);
        TextView tv = findViewById(com.braralio.dfht.customs.R.id.dialog_header);
        tv.setText(context.getString(headerId));
        listView = findViewById(com.braralio.dfht.customs.R.id.dialog_listview);
    }

    public void setDataSource(List<GetLocationAck.Location> locations, String curKey)
    {
        // A null list is logged and the list view is left as it was.
        if(locations == null)
        {
            Logger.error("eSpaceApp", "data source error!");
            return;
        }
        // A null key becomes empty, so the equals call below cannot throw; the adapter also gets
        // the empty key.
        if(curKey == null)
        {
            curKey = "";
        }
        LbsSettingDialogAdapter adapter = new LbsSettingDialogAdapter(getContext(),
                (List) locations, curKey);
        listView.setAdapter(adapter);
        // Stops at the first matching id. If none matches, the list stays at its default position.
        for(int i=0; i<locations.size(); i++)
        {
            if(curKey.equals(locations.get(i).getId()))
            {
                listView.setSelection(i);
                break;
            }
        }
    }

    public void setItemListener(AdapterView.OnItemClickListener listener)
    {
        listView.setOnItemClickListener(listener);
    }
}
