/*
 * Shows one attendance shift per row: its start and end times, the clock-in and clock-out records
 * with their exception text, and, when the bean asks for it, a sign button whose label switches
 * between clock-in and clock-out. Row content depends on the bean list plus two pieces of adapter
 * state, showTime and isSignBtnEnable, which the refresh methods replace before calling
 * notifyDataSetChanged. getView stores the shift id, sign type and check date as tags on the
 * button. The holder's click listener reads them back and passes them to OnSignBtnClickListener,
 * and the relocate link forwards to OnReLocationClickListener.
 */
package com.huawei.espace.extend.sign.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.extend.sign.bean.SignRecordBean;
import com.huawei.utils.DateUtil;

import java.util.List;

public class SignRecordAdapter extends BaseAdapter {
    /**
     * Reassigned on every getView call to the holder of the row being bound; the helper methods
     * take the holder as a parameter instead of reading this field.
     */
    private SignViewHolder holder;
    private List<SignRecordBean> beanList;
    private Context mContext;
    public OnSignBtnClickListener onSignBtnClickListener;
    public OnReLocationClickListener onReLocationClickListener;

    /**
     * Exception text that counts as a normal record; it is also written into the address field
     * when a record has a time but no exception.
     */
    private static final String tag_normal = "正常"; // 正常打卡
    /**
     * Current time pushed in by refreshTime and the combined refresh methods; 0 means no time yet,
     * and the clock label then keeps whatever text it already had.
     */
    private long showTime = 0; // 手机显示的时间
    /**
     * Set by refreshLocation or refreshTimeAndAdress; decides whether the sign button is enabled
     * and which location hint is shown.
     */
    private boolean isSignBtnEnable = false; // 签到按钮是否可点击

    public SignRecordAdapter(List<SignRecordBean> beanList, Context context) {
        this.beanList = beanList;
        mContext = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retView;
        if (convertView == null) {
            retView = LayoutInflater.from(mContext).inflate(R.layout.extend_item_sign, null);
            holder = new SignViewHolder(retView);
            retView.setTag(holder);
        } else {
            holder = (SignViewHolder) convertView.getTag();
            retView = convertView;
        }

        // Every later step reads from this bean; a sign time of 0 is treated as no record for that
        // side of the shift.
        SignRecordBean bean = beanList.get(position);
        String classId = bean.getClassId(); // 班次ID
        String checkDate = bean.getCheckDate();
        long upTime = bean.getUpWorkTime();
        long downTime = bean.getDownWorkTime();
        long upSignTime = bean.getUpSignTime();
        long downSignTime = bean.getDownSignTime();
        String upException = bean.getUpException();
        String downException = bean.getDownException();
        boolean showSignBtn = bean.isShowSignBtn();

        // 上下班时间
        holder.tvUpTime.setText("上班时间" + "\t" + DateUtil.formatMillis(upTime, "HH:mm"));
        holder.tvDownTime.setText("下班时间" + "\t" + DateUtil.formatMillis(downTime, "HH:mm"));

        // 上下班打卡记录
        if (TextUtils.isEmpty(upException) || upException.equals(tag_normal)) {
            if (upSignTime == 0) {
                updateUpWorkUI(holder, false, false);
                holder.ivUpTag.setImageResource(R.drawable.extend_ic_circle_gray);
                // Cleared explicitly so a recycled row does not keep another shift's record text.
                holder.tvUpSignTime.setText(""); // 上班打卡时间
                holder.tvUpSignAddress.setText(""); // 上班打卡地址
            } else {
                holder.ivUpTag.setImageResource(R.drawable.extend_ic_circle_blue);
                updateUpWorkUI(holder, true, false);
                holder.tvUpSignTime.setText("上班打卡" + "\t" + DateUtil.formatMillis(upSignTime, "HH:mm")); // 上班打卡时间
                holder.tvUpSignAddress.setText(tag_normal); // 上班打卡地址
            }
        } else {
            if (upSignTime == 0) {
                // 有异常但没有打卡时间，显示为时间未知
                holder.ivUpTag.setImageResource(R.drawable.extend_ic_circle_blue);
                updateUpWorkUI(holder, true, false);
                holder.tvUpSignTime.setText("时间未知"); // 上班打卡时间
                holder.tvUpSignAddress.setText(upException); // 上班打卡地址
            } else {
                holder.ivUpTag.setImageResource(R.drawable.extend_ic_circle_blue);
                updateUpWorkUI(holder, true, false);
                holder.tvUpSignTime.setText("上班打卡" + "\t" + DateUtil.formatMillis(upSignTime, "HH:mm")); // 上班打卡时间
                holder.tvUpSignAddress.setText(upException); // 上班打卡地址
            }
        }

        // Same four cases for the clock-out record, using the down views.
        if (TextUtils.isEmpty(downException) || downException.equals(tag_normal)) {
            if (downSignTime == 0) {
                holder.ivDownTag.setImageResource(R.drawable.extend_ic_circle_gray);
                updateDownWorkUI(holder, false, false);
                holder.tvDownSignTime.setText(""); // 下班打卡时间
                holder.tvDownSignAddress.setText(""); // 下班打卡地址
            } else {
                holder.ivDownTag.setImageResource(R.drawable.extend_ic_circle_blue);
                updateDownWorkUI(holder, true, false);
                holder.tvDownSignTime.setText("下班打卡" + "\t" + DateUtil.formatMillis(downSignTime, "HH:mm")); // 下班打卡时间
                holder.tvDownSignAddress.setText(tag_normal); // 下班打卡地址
            }
        } else {
            if (downSignTime == 0) {
                // 有异常但没有打卡时间，显示为时间未知
                holder.ivDownTag.setImageResource(R.drawable.extend_ic_circle_blue);
                updateDownWorkUI(holder, true, false);
                holder.tvDownSignTime.setText("时间未知"); // 下班打卡时间
                holder.tvDownSignAddress.setText(downException); // 下班打卡地址
            } else {
                holder.ivDownTag.setImageResource(R.drawable.extend_ic_circle_blue);
                updateDownWorkUI(holder, true, false);
                holder.tvDownSignTime.setText("下班打卡" + "\t" + DateUtil.formatMillis(downSignTime, "HH:mm")); // 下班打卡时间
                holder.tvDownSignAddress.setText(downException); // 下班打卡地址
            }
        }

        // 按钮操作
        if (showSignBtn) {
            holder.llSignDo.setVisibility(View.VISIBLE);
            if (showTime <= upTime) {
                if (upSignTime == 0) {
                    updateSignBtnUI(holder, true);
                } else {
                    updateSignBtnUI(holder, false);
                }
            } else if (showTime > upTime && showTime < downTime) {
                if (upSignTime == 0) {
                    updateSignBtnUI(holder, true);
                } else {
                    updateSignBtnUI(holder, false);
                }
            } else if (showTime >= downTime) {
                updateSignBtnUI(holder, false);
            }
        } else {
            // Hidden rows skip the enable and clock updates below, because both check this
            // visibility first.
            holder.llSignDo.setVisibility(View.GONE);
        }

        // The button, its label and its clock are switched together so all three show the same
        // enabled state; the location hint text follows the same flag.
        if (holder.llSignDo.getVisibility() == View.VISIBLE) {
            if (isSignBtnEnable) {
                holder.llSignBtn.setEnabled(true);
                holder.tvSignText.setEnabled(true);
                holder.tvSignTime.setEnabled(true);
                holder.tvLocationAtt.setText(mContext.getResources().getString(R.string.enterSignAddress));
            } else {
                holder.llSignBtn.setEnabled(false);
                holder.tvSignText.setEnabled(false);
                holder.tvSignTime.setEnabled(false);
                holder.tvLocationAtt.setText(mContext.getResources().getString(R.string.noEnterSignAddress));
            }
        }

        // The clock shows seconds and is only rewritten once a nonzero time has been supplied.
        if (showTime != 0 && holder.llSignDo.getVisibility() == View.VISIBLE) {
            holder.tvSignTime.setText(DateUtil.formatMillis(showTime, "HH:mm:ss"));
        }
        // The plain tag carries the shift id. The keyed tags use the two text views' ids as keys
        // to carry the sign type set by updateSignBtnUI and the check date. The click listener
        // reads them back with the same keys.
        holder.llSignBtn.setTag(classId);
        holder.llSignBtn.setTag(holder.tvSignText.getId(), holder.tvSignText.getTag());
        holder.llSignBtn.setTag(holder.tvSignTime.getId(), checkDate);
        return retView;
    }

    /**
     * Caches the row's child views and installs both click listeners once per inflated row; the
     * listeners read the adapter's listener fields at click time, so listeners set later still
     * receive clicks.
     */
    class SignViewHolder {
        private TextView tvUpTime, tvDownTime; // 上下班时间
        private LinearLayout llUpSign, llDownSign; // 打卡结果信息区域，包含上下班时间和地址
        private TextView tvUpSignTime, tvDownSignTime, tvUpSignAddress, tvDownSignAddress,
                tvUpSignException, tvDownSignException; // 打卡时间，打卡位置，有异常信息时显示
        private LinearLayout llSignDo; // 签到操作区域
        private LinearLayout llSignBtn; // 签到按钮
        private ImageView ivUpTag, ivDownTag;
        // 签到按钮文字和当前时间，打卡类型通过setTag()记录
        private TextView tvSignText, tvSignTime;
        private TextView tvLocationAtt, tvReLocation; // 位置和重新定位

        public SignViewHolder(View view) {
            ivUpTag = view.findViewById(R.id.iv_upWorkCircle_signItem);
            tvUpTime = view.findViewById(R.id.tv_upWorkTime_signItem);
            llUpSign = view.findViewById(R.id.ll_upSignData_signItem);
            tvUpSignTime = view.findViewById(R.id.tv_upSignTime_signItem);
            tvUpSignAddress = view.findViewById(R.id.tv_upSignAddress_signItem);
            tvUpSignException = view.findViewById(R.id.tv_upSignException_signItem);

            ivDownTag = view.findViewById(R.id.iv_downWorkCircle_signItem);
            tvDownTime = view.findViewById(R.id.tv_downWorkTime_signItem);
            llDownSign = view.findViewById(R.id.ll_downSignData_signItem);
            tvDownSignTime = view.findViewById(R.id.tv_downSignTime_signItem);
            tvDownSignAddress = view.findViewById(R.id.tv_downSignAddress_signItem);
            tvDownSignException = view.findViewById(R.id.tv_downSignException_signItem);

            llSignDo = view.findViewById(R.id.ll_signDo_signItem);
            llSignBtn = view.findViewById(R.id.ll_signBtn_signItem);
            tvSignText = view.findViewById(R.id.tv_signText_signItem);
            tvSignTime = view.findViewById(R.id.tv_curTime_signItem);
            tvLocationAtt = view.findViewById(R.id.tv_locationAtt_signItem);
            tvReLocation = view.findViewById(R.id.tv_reLocation_signItem);

            // 签到功能
            llSignBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // String.valueOf turns a missing keyed tag into the text "null" rather than a
                    // null reference, while the shift id is only cast and can arrive as null.
                    if (onSignBtnClickListener != null) {
                        onSignBtnClickListener.onClick(v, (String) v.getTag(),
                                String.valueOf(v.getTag(tvSignText.getId())),
                                String.valueOf(v.getTag(tvSignTime.getId())));
                    }
                }
            });

            // 重新定位
            tvReLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReLocationClickListener != null) {
                        onReLocationClickListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Controls the clock-in record area and the separate exception view. showItem false hides
     * both, and needDot true shows only the exception view. Every call in getView passes needDot
     * false, so the exception view ends up hidden.
     */
    private void updateUpWorkUI(SignViewHolder holder, boolean showItem, boolean needDot) {
        if (showItem) {
            if (needDot) {
                holder.llUpSign.setVisibility(View.GONE);
                holder.tvUpSignException.setVisibility(View.VISIBLE);
            } else {
                holder.llUpSign.setVisibility(View.VISIBLE);
                holder.tvUpSignException.setVisibility(View.GONE);
            }
        } else {
            holder.llUpSign.setVisibility(View.GONE);
            holder.tvUpSignException.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rules as updateUpWorkUI, applied to the clock-out views.
     */
    private void updateDownWorkUI(SignViewHolder holder, boolean showItem, boolean needDot) {
        if (showItem) {
            if (needDot) {
                holder.llDownSign.setVisibility(View.GONE);
                holder.tvDownSignException.setVisibility(View.VISIBLE);
            } else {
                holder.llDownSign.setVisibility(View.VISIBLE);
                holder.tvDownSignException.setVisibility(View.GONE);
            }
        } else {
            holder.llDownSign.setVisibility(View.GONE);
            holder.tvDownSignException.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the label and the up or down type tag that getView then copies onto the button; it also
     * makes the action area visible and writes the clock when showTime is nonzero.
     */
    private void updateSignBtnUI(SignViewHolder holder, boolean showJudge) {
        holder.llSignDo.setVisibility(View.VISIBLE);
        if (showJudge) {
            holder.tvSignText.setText("上班打卡");
            holder.tvSignText.setTag("up");
        } else {
            holder.tvSignText.setText("下班打卡");
            holder.tvSignText.setTag("down");
        }
        if (showTime != 0) {
            holder.tvSignTime.setText(DateUtil.formatMillis(showTime, "HH:mm:ss"));
        }
    }

    /**
     * classId is the shift id tag, signType is up or down taken from the label's tag, and
     * checkDate is the bean's check date as text.
     */
    public interface OnSignBtnClickListener {
        void onClick(View v, String classId, String signType, String checkDate);
    }

    public interface OnReLocationClickListener {
        void onClick(View v);
    }

    public void setOnSignBtnClickListener(OnSignBtnClickListener l) {
        onSignBtnClickListener = l;
    }

    public void setOnReLocationClickListener(OnReLocationClickListener l) {
        onReLocationClickListener = l;
    }

    /**
     * Keeps the given list reference rather than a copy, then rebinds the visible rows.
     */
    public void refreshData(List<SignRecordBean> list) {
        beanList = list;
        notifyDataSetChanged();
    }

    /**
     * Each call rebinds every visible row, which also re-evaluates the up or down label against
     * the new time.
     */
    public void refreshTime(long time) {
        showTime = time;
        notifyDataSetChanged();
    }

    public void refreshLocation(boolean isSignBtnEnable) {
        this.isSignBtnEnable = isSignBtnEnable;
        notifyDataSetChanged();
    }

    /**
     * Both fields are set before the single notifyDataSetChanged, so rows are bound once with
     * matching data and time.
     */
    public void refreshDataAndTime(List<SignRecordBean> list, long time) {
        beanList = list;
        showTime = time;
        notifyDataSetChanged();
    }

    /**
     * Updates the clock and the button's enabled state in one rebind instead of two.
     */
    public void refreshTimeAndAdress(long time, boolean isSignBtnEnable) {
        showTime = time;
        this.isSignBtnEnable = isSignBtnEnable;
        notifyDataSetChanged();
    }
}
