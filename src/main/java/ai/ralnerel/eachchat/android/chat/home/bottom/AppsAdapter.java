/*
 * Supplies AppBean entries to a grid or list, inflating the item_app layout for each cell and
 * reusing recycled cells through a ViewHolder kept in the view's tag. Every cell click goes to one
 * shared OnClickListener. The cell's position is stored under the item_pos tag key, so the
 * listener can tell which entry was tapped.
 */
package ai.ralnerel.eachchat.android.chat.home.bottom;

import ai.ralnerel.eachchat.android.chat.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public class AppsAdapter extends BaseAdapter {

    private ArrayList<AppBean> mData;
    private LayoutInflater inflater;
    private View.OnClickListener listener;

    /**
     * A null list falls back to an empty one. A non-null list is kept by reference, not copied, so
     * later changes to it show up once the adapter is refreshed.
     */
    public AppsAdapter(Context context, ArrayList<AppBean> data, View.OnClickListener listener) {
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        if (data != null) {
            mData = data;
        }
    }

    public int getCount() {
        return mData.size();
    }

    public AppBean getItem(int position) {
        return mData.get(position);
    }

    /**
     * The item id is simply the position.
     */
    public long getItemId(int id) {
        return id;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View theView = convertView;
        ViewHolder holder = null;
        // The holder sits in the plain tag and the position in the keyed item_pos tag, so the two
        // values don't overwrite each other.
        if (theView == null) {
            holder = new ViewHolder();
            theView = inflater.inflate(R.layout.item_app, null);
            holder.iv_icon = theView.findViewById(R.id.iv_icon);
            holder.tv_name = theView.findViewById(R.id.tv_name);
            theView.setTag(holder);
        } else {
            holder = (ViewHolder) theView.getTag();
        }
        AppBean data = mData.get(position);
        // For a null entry the view is returned unchanged, so a recycled cell keeps its previous
        // icon, name, position tag and click listener.
        if (data != null) {
            holder.iv_icon.setImageResource(data.getIcon());
            holder.tv_name.setText(data.getFuncName());
            theView.setTag(R.id.item_pos, position);
            // The GrowingIO SDK sees the click first. The shared listener is then called only if
            // one was supplied.
            theView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
        return theView;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }
}
