/*
 * Grid adapter for one emoticon page. It copies the page's emoticons into items, may append null
 * slots for a delete button, and inflates or reuses cells through ViewHolder before sizing them.
 * It binds no content itself: getView hands each position, its item and whether it is the delete
 * slot to the ItemDisplayListener, so cells stay empty until setOnDisplayListener is called. Sizes
 * come from itemSize, heightRatio and the optional min and max heights, which are resolved on
 * every getView.
 */
package app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageEntity.DelBtnStatus;

import sj.keyboard.interfaces.EmoticonClickListener;

public class EmoticonGridAdapter<T> extends BaseAdapter {
    /**
     * 一行多少个
     */
    public final int columnCount = 2;

    /**
     * item最大高度: 0表示按默认高度比例 2:1 显示
     */
    public int maxItemHeight;
    /**
     * item最小高度: 0表示取item尺寸
     */
    public int minItemHeight;

    /**
     * Holds the emoticons followed by any null placeholders. A null entry is either padding or the
     * delete slot, so display listeners must handle null.
     */
    public ArrayList<T> items = new ArrayList<>();
    public EmoticonClickListener clickListener;
    public EmoticonPageEntity pageEntity;
    public Context context;
    public LayoutInflater inflater;
    public ItemDisplayListener displayListener;
    public int itemSize;
    public final int defaultItemSize;
    /**
     * 高度比例
     */
    public double heightRatio;

    /**
     * -1 means there is no delete slot; otherwise this is the index in items for which isDelBtn is
     * reported true.
     */
    public int deleteButtonPosition;

    public EmoticonGridAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.pageEntity = emoticonPageEntity;
        this.clickListener = onEmoticonClickListener;
        this.heightRatio = 2f;
        this.deleteButtonPosition = -1;
        this.itemSize = (int) context.getResources().getDimension(DimenIds.item_emoticon_size_default);
        this.defaultItemSize = itemSize;
        // Items must be filled before applyDelButton runs, because the delete position is derived
        // from getCount().
        items.addAll(emoticonPageEntity.getEmoticonList());
        applyDelButton(emoticonPageEntity);
    }

    /**
     * 添加删除按钮位置
     */
    public final void applyDelButton(EmoticonPageEntity emoticonPageEntity) {
        EmoticonPageEntity.DelBtnStatus delBtnStatus = emoticonPageEntity.getDelBtnStatus();
        if (!DelBtnStatus.GONE.equals(delBtnStatus)) {
            // FOLLOW adds a single null right after the emoticons. For example, 15 emoticons give
            // delete position 15 and a count of 16.
            if (DelBtnStatus.FOLLOW.equals(delBtnStatus)) {
                deleteButtonPosition = getCount();
                items.add(null);
            } else if (DelBtnStatus.LAST.equals(delBtnStatus)) {
                // LAST pads with nulls up to getLine() * getRow() slots and puts the delete button on the
                // final slot. For example, 3 * 7 = 21 slots with 15 emoticons adds 6 nulls and
                // gives position 20. If the page is already full, no padding is added and the last
                // emoticon's index is used. GONE leaves the position at -1.
                int totalEventCount = emoticonPageEntity.getLine() * emoticonPageEntity.getRow();
                while (getCount() < totalEventCount) {
                    items.add(null);
                }
                deleteButtonPosition = getCount() - 1;
            }
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A view is inflated only when no recycled view is offered, and the holder is stored as its
     * tag so reuse skips the findViewById lookups. Binding and sizing run on every call, whether
     * the view is fresh or recycled.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmoticonGridAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new EmoticonGridAdapter.ViewHolder();
            // With a null parent, the layout root's XML size is not applied, which is why
            // layoutItem sets the root's layout params itself.
            convertView = inflater.inflate(LayoutIds.item_emoticon, null);
            holder.rootView = convertView;
            holder.rootLayout = convertView.findViewById(ViewIds.ly_root);
            holder.imageView = convertView.findViewById(ViewIds.iv_emoticon);
            holder.textView = convertView.findViewById(ViewIds.tv_emoticon);

            convertView.setTag(holder);
        } else {
            holder = (EmoticonGridAdapter.ViewHolder) convertView.getTag();
        }
        notifyItemDisplay(position, parent, holder);
        layoutItem(holder, parent);
        return convertView;
    }

    /**
     * Called for every position, including padding slots where items holds null. isDelBtn is true
     * only at deleteButtonPosition.
     */
    public void notifyItemDisplay(int position, ViewGroup parent, EmoticonGridAdapter.ViewHolder holder) {
        if (displayListener != null) {
            displayListener.onDisplay(position, parent, holder, items.get(position), position == deleteButtonPosition);
        }
    }

    public void layoutItem(EmoticonGridAdapter.ViewHolder holder, ViewGroup parent) {
        // The image height is overridden only once itemSize differs from the dimension read in the
        // constructor; otherwise the layout's own size stays.
        if (defaultItemSize != itemSize) {
            holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize));
        }
        // Zero values are replaced on the first pass and the results are kept in the fields. For
        // example, itemSize 100 with heightRatio 2 makes maxItemHeight 200 and minItemHeight 100.
        this.maxItemHeight = maxItemHeight == 0 ? (int) (itemSize * heightRatio) : maxItemHeight;
        this.minItemHeight = minItemHeight == 0 ? itemSize : minItemHeight;

        // The parent's parent must be a View that has already been measured. This is integer
        // division by getLine(), which throws if it is zero.
        int rowHeight = (((View) parent.getParent()).getMeasuredHeight()) / pageEntity.getLine();
        // For example, a 600 px grandparent over 3 lines gives a rowHeight of 200, which is then
        // capped at maxItemHeight.
        rowHeight = Math.min(rowHeight, maxItemHeight);
        Math.max(rowHeight, minItemHeight);

        // The root always gets defaultItemSize as its height, with a top margin from SizeUtils.dp2px(6f).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultItemSize);
        layoutParams.topMargin = SizeUtils.dp2px(6f);
        holder.rootLayout.setLayoutParams(layoutParams);
    }

    public void setOnDisplayListener(ItemDisplayListener onDisPlayListener) {
        this.displayListener = onDisPlayListener;
    }

    public static class ViewHolder {
        public View rootView;
        public LinearLayout rootLayout;
        public ImageView imageView;
        public TextView textView;
    }
}
