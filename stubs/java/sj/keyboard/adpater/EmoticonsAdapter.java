// Stand-in for EmoticonsAdapter of the XhsEmoticonsKeyboard library (sj.keyboard), which no registry here
// serves: the cells of one emoticon page (its emoticons, plus the delete cell where the page puts it), each
// bound by the display listener.
package sj.keyboard.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;

public class EmoticonsAdapter<T> extends BaseAdapter {

    private final Context context;
    private final EmoticonPageEntity pageEntity;
    private final EmoticonClickListener clickListener;
    private EmoticonDisplayListener displayListener;

    public EmoticonsAdapter(Context context, EmoticonPageEntity pageEntity, EmoticonClickListener clickListener) {
        this.context = context;
        this.pageEntity = pageEntity;
        this.clickListener = clickListener;
    }

    public void setOnDisPlayListener(EmoticonDisplayListener listener) {
        displayListener = listener;
    }

    private List<?> emoticons() {
        return pageEntity.getEmoticonList();
    }

    private int delPosition() {
        int size = emoticons() == null ? 0 : emoticons().size();
        switch (pageEntity.getDelBtnStatus()) {
            case FOLLOW:
                return size;
            case LAST:
                return pageEntity.getLine() * pageEntity.getRow() - 1;
            default:
                return -1;
        }
    }

    @Override
    public int getCount() {
        int size = emoticons() == null ? 0 : emoticons().size();
        return Math.max(size, delPosition() + 1);
    }

    @Override
    public Object getItem(int position) {
        return emoticons() != null && position < emoticons().size() ? emoticons().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = holder.rootView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        boolean isDelBtn = position == delPosition();
        Object emoticon = getItem(position);
        if (displayListener != null) {
            displayListener.onBindView(position, parent, holder, emoticon, isDelBtn);
        } else if (clickListener != null) {
            holder.rootView.setOnClickListener(v -> clickListener.onEmoticonClick(emoticon, 0, isDelBtn));
        }
        return convertView;
    }

    /** One cell: an image (the delete key, image emoticons) or a text (emoji). */
    public static class ViewHolder {
        public View rootView;
        public LinearLayout ly_root;
        public ImageView iv_emoticon;
        public TextView tv_emoticon;

        /**
         * The cell is built in code as an image and a text centred in a LinearLayout; the
         * library's adapter inflates its cell from a layout resource of its own.
         */
        ViewHolder(Context context) {
            ly_root = new LinearLayout(context);
            ly_root.setGravity(Gravity.CENTER);
            iv_emoticon = new ImageView(context);
            tv_emoticon = new TextView(context);
            tv_emoticon.setGravity(Gravity.CENTER);
            ly_root.addView(iv_emoticon);
            ly_root.addView(tv_emoticon);
            rootView = ly_root;
        }
    }
}
