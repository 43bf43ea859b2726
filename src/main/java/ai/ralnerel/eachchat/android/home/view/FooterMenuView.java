package ai.ralnerel.eachchat.android.home.view;

import ai.ralnerel.eachchat.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.footer.setting.FooterMenus;
import app.home.footer.FooterItem2;
import app.ui.widget.EmoticonActionListener;

import java.util.List;

/**
 * The home footer: one tab a FooterItem2, in the order FooterMenus keeps (the user's saved order, else the
 * default). The selected tab shows its pressed icon.
 */
public class FooterMenuView extends LinearLayout {

    private FooterItem2[] items = new FooterItem2[0];
    private int currentPos;
    private boolean onlyShowGrey;
    private EmoticonActionListener listener;

    public FooterMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setFootItems(FooterMenus.getFooterItems());
    }

    public void setMenuItemListener(EmoticonActionListener listener) {
        this.listener = listener;
    }

    /** Shows these tabs; the selection stays on its position where that still exists. */
    public void setFootItems(List<FooterItem2> footerItems) {
        items = footerItems.toArray(new FooterItem2[0]);
        if (currentPos >= items.length) {
            currentPos = 0;
        }
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            addView(createTab(i));
        }
        refresh();
    }

    private View createTab(final int pos) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setId(R.id.footer_menu_item);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView icon = new ImageView(getContext());
        icon.setId(R.id.footer_menu_item_icon);
        TextView title = new TextView(getContext());
        title.setId(R.id.footer_menu_item_text);
        title.setText(items[pos].getTitleRes());
        TextView unread = new TextView(getContext());
        unread.setId(R.id.footer_menu_item_ll_details);
        unread.setVisibility(GONE);
        tab.addView(icon);
        tab.addView(title);
        tab.addView(unread);
        // A tap on another tab moves to it (onItemDeleted); a tap on the selected one tells onItemSelected.
        tab.setOnClickListener(v -> {
            boolean again = pos == currentPos;
            setCurrentItem(pos);
            if (listener != null) {
                if (again) {
                    listener.onItemSelected(pos);
                } else {
                    listener.onItemDeleted(pos);
                }
            }
        });
        return tab;
    }

    private void refresh() {
        for (int i = 0; i < items.length; i++) {
            boolean focused = !onlyShowGrey && i == currentPos;
            ImageView icon = getChildAt(i).findViewById(R.id.footer_menu_item_icon);
            icon.setImageResource(focused ? items[i].getIconPressedRes() : items[i].getIconRes());
            getChildAt(i).setSelected(focused);
        }
    }

    /** Draws every tab unselected (the tab-order settings show the footer as a preview). */
    public void setOnlyShowGrey(boolean onlyShowGrey) {
        this.onlyShowGrey = onlyShowGrey;
        refresh();
    }

    public void setCurrentItem(int pos) {
        currentPos = pos;
        refresh();
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public FooterItem2[] getFooterItems() {
        return items;
    }

    public FooterItem2 getFooterItem(int pos) {
        return items[pos];
    }

    public FooterItem2 getCurrentItems() {
        return items[currentPos];
    }

    /** Shows the unread count on the tab with this id; 0 hides it. */
    public void updateUnread(int id, int count) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].getId() == id) {
                TextView unread = getChildAt(i).findViewById(R.id.footer_menu_item_ll_details);
                unread.setText(count > 99 ? "99+" : String.valueOf(count));
                unread.setVisibility(count > 0 ? VISIBLE : GONE);
            }
        }
    }
}
