/*
 * Binds PhoneContact rows into local contact view holders. Each bind hands the holder the shared
 * LocalImageFetcher, the contact and a fresh click listener. The holder fills its own views and,
 * when clicked, shows that contact.
 */
package com.huawei.espace.module.main.adapter;

import android.content.Context;
import android.view.View;

import com.braralio.dfht.customs.R;
import com.huawei.contacts.PhoneContact;
import com.huawei.espace.framework.ui.base.ILocalContactVH;
import com.huawei.espace.framework.ui.base.LocalContactViewHolder;
import com.huawei.espace.framework.ui.base.MultipleGroupAdapter;
import com.huawei.espace.framework.ui.base.ViewHolder;
import com.huawei.espace.module.headphoto.LocalImageFetcher;

import java.util.List;

public class PhoneAdapter extends MultipleGroupAdapter {
    private final LocalImageFetcher fetcher;

    public PhoneAdapter(Context context) {
        // Starts with a null item list.
        this(context, null);
    }

    public PhoneAdapter(Context context, List<Object> objList) {
        super(context, R.layout.phone_item, PhoneContact.class, objList);
        fetcher = new LocalImageFetcher(context);
    }

    @Override
    public void loadItemData(Object o, final ViewHolder vh, int pos, int viewType) {
        if (!(o instanceof PhoneContact)) {
            return;
        }
        if (!(vh instanceof ILocalContactVH)) {
            return;
        }

        PhoneContact c = (PhoneContact) o;
        ILocalContactVH c_vh = (ILocalContactVH)vh;
        // A new listener on each bind keeps the click tied to the contact that a recycled holder
        // now shows.
        c_vh.loadData(fetcher, c, new OnClickListener(c, c_vh));
    }

    @Override
    public ViewHolder getItemHolder(View v, int viewType) {
        return new LocalContactViewHolder(v);
    }

    /**
     * Captures one contact and its holder; onClick asks the holder to show that contact.
     */
    private static class OnClickListener implements View.OnClickListener {
        private PhoneContact tmpObj;
        private ILocalContactVH holder;

        OnClickListener(PhoneContact obj, ILocalContactVH h) {
            this.tmpObj = obj;
            this.holder = h;
        }

        @Override
        public void onClick(View v) {
            holder.showLocalContact(tmpObj);
        }
    }
}
