/*
 * Backs a list of shifts, one row each, showing the scheduled up and down times, the actual times
 * joined with any exception text, and the class. Rows are recycled through an AttendHolder kept in
 * the view tag, and getView sets every held view so a reused row keeps no stale text. The two
 * attend views carry their row position in their tag. The holder's click handlers read the
 * adapter's listener fields at click time, so listeners set later still apply to rows already
 * shown.
 */
package com.huawei.espace.extend.newsign.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.sign.bean.SignClassWorkDataBean;

import java.util.List;

public class NewSignAttendRVAdapter extends BaseAdapter {

	/**
	 * Kept by reference, so the rows read the caller's list directly.
	 */
	private List<SignClassWorkDataBean.DatasBean> workBeans;
	private Context context;
	
	private OnSignUpAttendListener onSignUpAttendListener;
	private OnSignDownAttendListener onSignDownAttendListener;
	
	public NewSignAttendRVAdapter(List<SignClassWorkDataBean.DatasBean> data, Context context) {
		this.workBeans = data;
		this.context = context;
	}

	
	@Override
	public int getCount() {
		// A null list shows zero rows instead of failing.
		return workBeans == null ? 0 : workBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return workBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AttendHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.extend_item_newsign_attend, null);
			holder = new AttendHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AttendHolder) convertView.getTag();
		}
		
		// splitTime drops everything up to the first space, so "X 09:00" becomes "09:00". Null or
		// empty values skip splitTime and stay as they are.
		String startTime = workBeans.get(position).getStartTime();
		if (!TextUtils.isEmpty(startTime)) {
			startTime = splitTime(startTime);
		}
		
		String endTime = workBeans.get(position).getEndTime();
		if (!TextUtils.isEmpty(endTime)) {
			endTime = splitTime(endTime);
		}
		
		String upRealTime = workBeans.get(position).getOnDutyTime();
		if (!TextUtils.isEmpty(upRealTime)) {
			upRealTime = splitTime(upRealTime);
		}
		
		String downRealTime = workBeans.get(position).getOffDutyTime();
		if (!TextUtils.isEmpty(downRealTime)) {
			downRealTime = splitTime(downRealTime);
		}
		
		String upAttendRealTime;
		// The actual up text shows when there is a clock-in time or the exception differs from the
		// calender_normal string; getUpException must not be null here. With time "09:02" and
		// exception "Late" the row shows "09:02|Late". An empty time with "Late" shows "|Late",
		// and an empty time with the normal text shows "".
		if (!TextUtils.isEmpty(upRealTime) || !workBeans.get(position).getUpException().equals(context.getResources().getString(R.string.calender_normal))) {
			
			upAttendRealTime = upRealTime + (TextUtils.isEmpty(workBeans.get(position).getUpException()) ? "" : "|" + workBeans.get(position).getUpException());
			
		} else {
			upAttendRealTime = "";
		}
		
		String downAttendRealTime;
		// Applies the same rule to the down side, using the off-duty time and getDownException.
		if (!TextUtils.isEmpty(downRealTime) || !workBeans.get(position).getDownException().equals(context.getResources().getString(R.string.calender_normal))) {
			
			downAttendRealTime = downRealTime + (TextUtils.isEmpty(workBeans.get(position).getDownException()) ? "" : "|" + workBeans.get(position).getDownException());
			
		} else {
			downAttendRealTime = "";
		}
		
		holder.tvUpSignTime.setText(String.format(context.getResources().getString(R.string.format_bracket), startTime));
		holder.tvDownSignTime.setText(String.format(context.getResources().getString(R.string.format_bracket), endTime));
		holder.tvUpAttendTime.setText(upAttendRealTime);
		holder.tvDownAttendTime.setText(downAttendRealTime);
		holder.tvClassStatus.setText(workBeans.get(position).getClazz());
		
		// The position is re-tagged on every bind, so a recycled row's buttons report the row it
		// now shows.
		holder.tvUpAttend.setTag(position);
		holder.tvDownAttend.setTag(position);
		
		return convertView;
	}
	
	/**
	 * An inner, non-static class, so its click handlers can read the adapter's listener fields.
	 */
	class AttendHolder {
		
		private TextView tvUpSignTime;
		private TextView tvUpAttendTime;
		private TextView tvUpAttend;
		
		private TextView tvDownSignTime;
		private TextView tvDownAttendTime;
		private TextView tvDownAttend;
		
		private TextView tvClassStatus;
		
		public AttendHolder(View inflate) {
			
			tvUpSignTime = inflate.findViewById(R.id.tv_upSignTime_attend_newSign_item);
			tvUpAttendTime = inflate.findViewById(R.id.tv_upRealTime_attend_newSign_item);
			tvUpAttend = inflate.findViewById(R.id.tv_upAttend_attend_newSign_item);
			
			
			tvClassStatus = inflate.findViewById(R.id.tv_signStatus_attend_newSign_item);
			
			tvDownSignTime = inflate.findViewById(R.id.tv_downSignTime_attend_newSign_item);
			tvDownAttendTime = inflate.findViewById(R.id.tv_downRealTime_attend_newSign_item);
			tvDownAttend = inflate.findViewById(R.id.tv_downAttend_attend_newSign_item);
			
			// The null check runs at click time, so a click before any listener is set does
			// nothing.
			tvUpAttend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onSignUpAttendListener != null) {
						onSignUpAttendListener.onClick(v, (Integer) v.getTag());
					}
				}
			});
			tvDownAttend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onSignDownAttendListener !=null) {
						onSignDownAttendListener.onClick(v, (Integer) v.getTag());
					}
				}
			});
			
		}
		
	}
	
	public void setOnSignUpAttendListener(OnSignUpAttendListener onSignUpAttendListener) {
		this.onSignUpAttendListener = onSignUpAttendListener;
	}
	
	public void setOnSignDownAttendListener(OnSignDownAttendListener onSignDownAttendListener) {
		this.onSignDownAttendListener = onSignDownAttendListener;
	}
	
	public interface OnSignUpAttendListener {
		void onClick(View view, int pos);
	}
	
	public interface OnSignDownAttendListener {
		void onClick(View view, int pos);
	}
	
	/**
	 * Returns the text after the first space; with no space it returns a fixed error message,
	 * which the row then displays. A null time would throw, which is why getView calls it only on
	 * non-empty values.
	 */
	public String splitTime(String time) {
		int index = time.indexOf(" ");
		if (index == -1) {
			return "时间格式错误";
		}else {
			return time.substring(index + 1);
		}
	}
	
}
