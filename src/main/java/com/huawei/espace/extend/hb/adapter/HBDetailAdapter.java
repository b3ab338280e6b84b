/*
 * Supplies an AdapterView with detail rows of three kinds, key/value, divider and file, chosen by
 * each bean's item type. getView inflates a fresh layout on every call and binds the bean's data
 * through a small holder for that kind. A file row stores its position as a keyed tag, so the
 * holder's click handler can report it to the listener given to setFileClickListener.
 */
package com.huawei.espace.extend.hb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralio.dfht.customs.R;
import com.huawei.espace.common.FileTypeLogic;
import com.huawei.espace.extend.hb.bean.HBDetailShowBean;

import java.util.List;

public class HBDetailAdapter extends BaseAdapter {
    /**
     * getCount, getItem and getView read this list directly with no null check, so it must be set
     * to a list.
     */
    private List<HBDetailShowBean> showBeans;
    private Context context;
    /**
     * Stays null until setFileClickListener is called, and file-row clicks are dropped while it is
     * null. It is read at click time, so setting it after rows are drawn still takes effect.
     */
    private HBDetailFileClickListener fileClickListener;

    public HBDetailAdapter(List<HBDetailShowBean> showBeans, Context context) {
        this.showBeans = showBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return showBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return showBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class KVHolder {
        private TextView tvKey;
        private TextView tvValue;

        public KVHolder(View view) {
            tvKey = view.findViewById(R.id.tv_key_hbDetail_kvData_item);
            tvValue = view.findViewById(R.id.tv_value_hbDetail_kvData_item);
        }
    }

    class DivHolder {
        public DivHolder(View view) {
        }
    }

    class FileHolder {
        private TextView tvTitle ;
        private ImageView ivFileType ;
        private TextView tvFileName ;

        public FileHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title_hbDetail_fileData_item) ;
            ivFileType = view.findViewById(R.id.iv_officeIcon_hbDetail_fileData_item) ;
            tvFileName = view.findViewById(R.id.tv_fileName_hbDetail_fileData_item) ;
            // The handler reports the holder's inflated view with the position that getView stored
            // under the view's own id as tag key. The cast unboxes that Integer tag.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(fileClickListener != null){
                        fileClickListener.onClick(view,(int)v.getTag(v.getId()));
                    }
                }
            });
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView ;
        // Type 1 is a key/value row, 2 a divider and 3 a file row. convertView is never reused for
        // these, so each call inflates a new layout. The item data must be KVData for type 1 and
        // FileData for type 3, or the casts throw ClassCastException.
        if(showBeans.get(position).getItemType()==1){
            view = LayoutInflater.from(context).inflate(R.layout.extend_item_hbdetail_kv, null);
            KVHolder holder = new KVHolder(view);
            HBDetailShowBean.KVData kvData = (HBDetailShowBean.KVData) showBeans.get(position).getItemData();
            holder.tvKey.setText(kvData.getKey());
            holder.tvValue.setText(kvData.getValue());
        }else if(showBeans.get(position).getItemType()==2){
            view = LayoutInflater.from(context).inflate(R.layout.extend_item_hbdetail_div, null);
            new DivHolder(view);
        }else if(showBeans.get(position).getItemType()==3){
            view = LayoutInflater.from(context).inflate(R.layout.extend_item_hbdetail_file, null);
            FileHolder holder = new FileHolder(view) ;
            HBDetailShowBean.FileData fileData = (HBDetailShowBean.FileData) showBeans.get(position).getItemData();
            holder.tvTitle.setText(fileData.getTitle());
            holder.tvFileName.setText(fileData.getFileName());
            // The icon resource is looked up from the file name, not from a separate type field.
            holder.ivFileType.setImageResource(FileTypeLogic.getLogoIdByType(fileData.getFileName()));
            // The bean itself goes in the plain tag, separate from the keyed position tag set
            // next.
            view.setTag(fileData);
            // the position is read back by the click listener
            view.setTag(view.getId(),position);
        }
        return view;
    }

    public void setFileClickListener(HBDetailFileClickListener fileClickListener){
        this.fileClickListener = fileClickListener ;
    }

    /**
     * Gets the clicked row view and its adapter position. Callers can pass the position to getItem
     * to reach that row's bean.
     */
    public interface HBDetailFileClickListener{
        public void onClick(View view,int position) ;
    }
}
