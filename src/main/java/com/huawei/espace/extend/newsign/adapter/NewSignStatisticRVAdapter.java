/*
 * Backs a list of per-shift attendance results: each row shows the class type and, for the up and
 * down checks, the actual time and a status. Rows are recycled through a StatisticHolder kept in
 * the view tag. Times are shown exactly as received, with no trimming at a space.
 */
package com.huawei.espace.extend.newsign.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.sign.bean.SignDetailWorkDataBean;

import java.util.List;

public class NewSignStatisticRVAdapter extends BaseAdapter {

	private List<SignDetailWorkDataBean.DatasBean> beanList;
	private Context context;
	
	public NewSignStatisticRVAdapter(List<SignDetailWorkDataBean.DatasBean> data, Context context) {
		this.beanList = data;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// A null list shows zero rows.
		return beanList == null ? 0 : beanList.size();
	}

	@Override
	public Object getItem(int position) {
		return beanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StatisticHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context,  R.layout.extend_item_newsign_statistic, null);
			holder = new StatisticHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (StatisticHolder) convertView.getTag();
		}
		
		String classType = beanList.get(position).getClazz();
		String upTime = beanList.get(position).getOnDutyTime();
		String downTime = beanList.get(position).getOffDutyTime();
		String upStatus = beanList.get(position).getUpException();
		String downStatus = beanList.get(position).getDownException();
		
		holder.tvClassType.setText(classType);
		
		// With no time and no status, the row shows a blank time and the not-clocked-in text.
		// Otherwise the time is shown, and an empty status falls back to the normal text. For
		// example, time "09:00" with an empty status shows "09:00" and "正常", while an empty time
		// with status "Late" shows a blank time and "Late".
		if (TextUtils.isEmpty(upTime) && TextUtils.isEmpty(upStatus)) {
			holder.tvUpTime.setText("");
			holder.tvUpStatus.setText("未打卡");
		} else {
			holder.tvUpTime.setText(upTime);
			holder.tvUpStatus.setText(TextUtils.isEmpty(upStatus) ? "正常" : upStatus);
		}
		
		// Applies the same rule to the down check.
		if (TextUtils.isEmpty(downTime) && TextUtils.isEmpty(downStatus)) {
			holder.tvDownTime.setText("");
			holder.tvDownStatus.setText("未打卡");
		} else {
			holder.tvDownTime.setText(downTime);
			holder.tvDownStatus.setText(TextUtils.isEmpty(downStatus) ? "正常" : downStatus);
		}
		
		return convertView;
	}
	
	/**
	 * Caches the five row TextViews, so findViewById runs once per inflated row rather than on
	 * every bind.
	 */
	class StatisticHolder {
		private TextView tvClassType;
		private TextView tvUpTime;
		private TextView tvUpStatus;
		private TextView tvDownTime;
		private TextView tvDownStatus;
		public StatisticHolder(View view) {
			tvClassType = view.findViewById(R.id.tv_classType_statistic_newSign_item);
			tvUpTime = view.findViewById(R.id.tv_upRealTime_statistic_newSign_item);
			tvUpStatus = view.findViewById(R.id.tv_upStatus_statistic_newSign_item);
			tvDownTime = view.findViewById(R.id.tv_downRealTime_statistic_newSign_item);
			tvDownStatus = view.findViewById(R.id.tv_downStatus_statistic_newSign_item);
		}
	}

}
