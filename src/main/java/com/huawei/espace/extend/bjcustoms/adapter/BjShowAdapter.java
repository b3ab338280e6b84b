/*
 * A list adapter that binds BJModuleBean items to rows. Each row shows the module name in
 * textColor, an edit icon chosen by edit type, and either a big or a small image loaded through
 * Glide according to iconSize. setTColorAndISize and refreshShowData change that state and call
 * notifyDataSetChanged so every row rebinds. Taps on the edit icon go to the listener from
 * setOnEditClickListener, which can read the tapped module from the view's tag.
 */
package com.huawei.espace.extend.bjcustoms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.R;
import com.huawei.espace.extend.bjcustoms.bean.BJModuleBean;
import com.huawei.espace.extend.bjcustoms.data.BjTypeData;

import java.util.List;

public class BjShowAdapter extends BaseAdapter {
    private Context context;
    private List<BJModuleBean> beanList;
    /**
     * Starts as the black colour resource and is replaced only through setTColorAndISize.
     */
    private int textColor;
    /**
     * 0 shows the big image from imgUrl and 1 shows the small image from imgUrl2; any other value
     * loads no image and leaves the image views' visibility as it was.
     */
    private int iconSize;
    private OnEditClickListener onEditClickListener;


    /**
     * The list is kept by reference; getCount treats a null list as empty.
     */
    public BjShowAdapter(List<BJModuleBean> beanList, Context context) {
        this.beanList = beanList;
        this.context = context;
        textColor = context.getResources().getColor(R.color.black);
        iconSize = 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShowHolder showHolder;
        if (convertView == null) {
            // A row is inflated once and its holder is kept in the tag, so a recycled row reuses
            // it and every property must be set again on each call.
            convertView = View.inflate(context, com.braralio.dfht.customs.R.layout.extend_item_bjcustoms_module, null);
            showHolder = new ShowHolder(convertView);
            convertView.setTag(showHolder);
        } else {
            showHolder = (ShowHolder) convertView.getTag();
        }
        showHolder.tvName.setText(beanList.get(position).getModuleName());
        showHolder.tvName.setTextColor(textColor);

        // Four edit types hide the icon: 1000, 1003, 1004 and 1005.
        if (beanList.get(position).getEditType() == BjTypeData.TYPE_EDIT_NO ||
                beanList.get(position).getEditType() == BjTypeData.TYPE_EDIT_HIDE ||
                beanList.get(position).getEditType() == BjTypeData.TYPE_EDIT_HIDE_ADD ||
                beanList.get(position).getEditType() == BjTypeData.TYPE_EDIT_HIDE_DELETE) {
            showHolder.ivEdit.setVisibility(View.GONE);
        } else {
            // Tagging the icon with its bean lets the edit listener know which module was tapped.
            showHolder.ivEdit.setTag(beanList.get(position));
            showHolder.ivEdit.setVisibility(View.VISIBLE);
            // Only add (1001) and delete (1002) pick an image here; any other visible type keeps
            // the image the view already shows.
            if (beanList.get(position).getEditType() == BjTypeData.TYPE_EDIT_ADD) {
                showHolder.ivEdit.setImageResource(com.braralio.dfht.customs.R.drawable.extend_ic_add_blue);
            } else if (beanList.get(position).getEditType() == BjTypeData.TYPE_EDIT_DELETE) {
                showHolder.ivEdit.setImageResource(com.braralio.dfht.customs.R.drawable.extend_ic_delete_red);
            }
        }

        //尺寸判断是否显示图片
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(com.braralio.dfht.customs.R.drawable.fab_add_contact_bg)
                .error(com.braralio.dfht.customs.R.drawable.fab_add_contact_bg);
        // The same drawable serves as placeholder and error image, applied as defaults to requests
        // made with this context.
        RequestManager requestManager = Glide.with(context)
                .applyDefaultRequestOptions(requestOptions);
        if (iconSize == 0) {
            showHolder.ivBigImg.setVisibility(View.VISIBLE);
            showHolder.ivSmallImg.setVisibility(View.GONE);
            // For TYPE_JUMP_PAGE_SETTING modules the image field is parsed as an int resource id
            // and loaded as a local drawable; text that is not a number throws
            // NumberFormatException.
            if (beanList.get(position).getJumpType() == BjTypeData.TYPE_JUMP_PAGE_SETTING) {
                requestManager
                        .load(context.getResources().getDrawable(Integer.parseInt(beanList.get(position).getImgUrl())))
                        .into(showHolder.ivBigImg);
            } else {
                // Other modules pass the string straight to Glide as an image source.
                requestManager.load(beanList.get(position).getImgUrl())
                        .into(showHolder.ivBigImg);
            }
        } else if (iconSize == 1) {
            showHolder.ivBigImg.setVisibility(View.GONE);
            showHolder.ivSmallImg.setVisibility(View.VISIBLE);
            // The same choice as above, made for the small image using imgUrl2.
            if (beanList.get(position).getJumpType() == BjTypeData.TYPE_JUMP_PAGE_SETTING) {
                requestManager
                        .load(context.getResources().getDrawable(Integer.parseInt(beanList.get(position).getImgUrl2())))
                        .into(showHolder.ivSmallImg);
            } else {
                requestManager.load(beanList.get(position).getImgUrl2())
                        .into(showHolder.ivSmallImg);
            }
        }
        // The name view is tagged with the bean too, so click handlers on it can read the module.
        showHolder.tvName.setTag(beanList.get(position));
        return convertView;
    }

    /**
     * Sets both values together and rebinds all rows; iSize follows the iconSize codes above.
     */
    public void setTColorAndISize(int tColor, int iSize) {
        this.textColor = tColor;
        this.iconSize = iSize;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place rather than the reference, so the list given to the
     * constructor changes too.
     */
    public void refreshShowData(List<BJModuleBean> showDataList) {
        beanList.clear();
        beanList.addAll(showDataList);
        notifyDataSetChanged();
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public interface OnEditClickListener {
        void onClick(View view);
    }

    /**
     * Caches a row's four child views and adds one click listener to the edit icon; it reads
     * onEditClickListener at click time, so a listener set after rows exist still receives taps.
     */
    class ShowHolder {
        ImageView ivSmallImg;
        ImageView ivBigImg;
        ImageView ivEdit;
        TextView tvName;

        public ShowHolder(View convertView) {
            ivSmallImg = convertView.findViewById(com.braralio.dfht.customs.R.id.iv_img_bjCustomsSmall_item);
            ivBigImg = convertView.findViewById(com.braralio.dfht.customs.R.id.iv_img_bjCustoms_item);
            ivEdit = convertView.findViewById(com.braralio.dfht.customs.R.id.iv_edit_bjCustoms_item);
            tvName = convertView.findViewById(com.braralio.dfht.customs.R.id.tv_name_bgCustoms_item);
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEditClickListener != null) {
                        onEditClickListener.onClick(v);
                    }
                }
            });
        }
    }
}
