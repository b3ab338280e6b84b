/*
 * Fills one list row per sign address and reuses rows through a holder kept in each row's tag, so
 * a row's two text views are looked up only once. getCount treats a null list as empty. getItem
 * and getView index the list directly, so they are only reached when getCount is above zero.
 */
package com.huawei.espace.extend.newsign.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.sign.bean.SignAddressDataBean;

import java.util.List;

/**
 * Sign addresses in range of the current position: the name (kqwc1901) over its street address
 * (kqwc1903). Keeps the caller's list, as the other sign adapters do.
 */
public class NewSignAddressListRVAdapter extends BaseAdapter {

	private List<SignAddressDataBean.DatasBean> beanList;
	private Context context;

	public NewSignAddressListRVAdapter(List<SignAddressDataBean.DatasBean> data, Context context) {
		this.beanList = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return beanList == null ? 0 : beanList.size();
	}

	@Override
	public Object getItem(int position) {
		return beanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row's position, so a row's id changes when an entry before it is added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressHolder holder;
		// With no row to recycle, a new one is inflated and its holder is stored in the tag. The
		// cast in the else branch relies on every recycled row having come through this branch.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.extend_item_newsign_address, null);
			holder = new AddressHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AddressHolder) convertView.getTag();
		}
		holder.tvName.setText(beanList.get(position).getKqwc1901());
		holder.tvAddress.setText(beanList.get(position).getKqwc1903());
		return convertView;
	}

	class AddressHolder {
		private TextView tvName;
		private TextView tvAddress;

		public AddressHolder(View view) {
			// The name goes into R.id.address and the street text into R.id.address_info.
			tvName = view.findViewById(R.id.address);
			tvAddress = view.findViewById(R.id.address_info);
		}
	}
}
