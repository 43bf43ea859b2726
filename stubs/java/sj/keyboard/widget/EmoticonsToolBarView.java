// Stand-in for EmoticonsToolBarView of the XhsEmoticonsKeyboard library (sj.keyboard), which no registry here
// serves: a scrolling row with one icon button per emoticon set; the shown set's button is highlighted and
// a tap on a button asks the listener to show that set.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.imageloader.ImageBase;

public class EmoticonsToolBarView extends HorizontalScrollView {

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }

    private static final int SELECTED_BACKGROUND = 0xFFE0E0E0;

    private final LinearLayout items;
    private OnToolBarItemClickListener listener;

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.HORIZONTAL);
        addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addToolItemView(PageSetEntity pageSetEntity) {
        ImageView item = new ImageView(getContext());
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        int padding = size / 6;
        item.setPadding(padding, padding, padding, padding);
        int icon = ImageBase.Scheme.resourceId(getContext(), pageSetEntity.getIconUri());
        if (icon != 0) {
            item.setImageResource(icon);
        }
        item.setTag(pageSetEntity);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onToolBarItemClick((PageSetEntity) v.getTag());
            }
        });
        items.addView(item, new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            boolean selected = item.getTag() instanceof PageSetEntity
                    && ((PageSetEntity) item.getTag()).getUuid().equals(uuid);
            item.setBackgroundColor(selected ? SELECTED_BACKGROUND : 0);
            if (selected) {
                smoothScrollTo(item.getLeft(), 0);
            }
        }
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        this.listener = listener;
    }
}
