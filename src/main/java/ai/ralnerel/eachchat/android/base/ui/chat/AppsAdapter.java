/*
 * Grid adapter that shows each AppBean as an icon with a name under it, using the item_app layout.
 * Rows are recycled through a ViewHolder stored in the view's tag. Every row's click goes to the
 * one listener passed in, so each row also carries its position under the item_pos tag key for
 * that listener to read back.
 */
package ai.ralnerel.eachchat.android.base.ui.chat;

import ai.ralnerel.eachchat.android.base.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

/**
 * 聊天界面底部加号弹出更多app gridView 的适配器
 */
public class AppsAdapter extends BaseAdapter {
    private android.view.LayoutInflater inflater;
    /**
     * Starts as an empty list, so a null data argument gives a grid with zero items instead of
     * failing in getCount.
     */
    private ArrayList<AppBean> mData = new ArrayList<>();
    private View.OnClickListener listener;

    public AppsAdapter(Context context, ArrayList<AppBean> data, View.OnClickListener listener) {
        this.inflater = android.view.LayoutInflater.from(context);
        this.listener = listener;
        if(data != null){
            // The caller's list object itself is kept, not a copy, so later edits to it show up
            // after notifyDataSetChanged.
            mData = data;
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public AppBean getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are stable only while the list order does not
        // change.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_app, null);
            holder.iv_icon = view.findViewById(R.id.iv_icon);
            holder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        AppBean mAppBean = mData.get(position);
        if (mAppBean != null) {
            //功能图标
            holder.iv_icon.setImageResource(mAppBean.getIcon());
            //功能名称
            holder.tv_name.setText(mAppBean.getFuncName());
            // Set on every bind because a recycled view may have shown another position before,
            // e.g. the view for row 0 reused for row 8 must now report 8.
            view.setTag(R.id.item_pos,position);
            view.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
        return view;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }
}
