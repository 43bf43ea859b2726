package ai.ralnerel.eachchat.android.contact.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a contact card: a title, its value, an arrow (for rows that open another screen) and a divider
 * above it. Its callers are the card bindings and MoreUserInfoActivity.
 */
public class ContactInfoLayout extends LinearLayout {
    private final ImageView ivDivider;
    private final TextView title;
    private final TextView tvValue;
    private final ImageView ivArrow;

    public ContactInfoLayout(Context context) {
        this(context, null);
    }

    public ContactInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ivDivider = new ImageView(context);
        ivDivider.setVisibility(View.GONE);
        addView(ivDivider);
        LinearLayout row = new LinearLayout(context);
        title = new TextView(context);
        title.setMinWidth((int) (96 * context.getResources().getDisplayMetrics().density));
        tvValue = new TextView(context);
        ivArrow = new ImageView(context);
        ivArrow.setVisibility(View.GONE);
        row.addView(title);
        row.addView(tvValue);
        row.addView(ivArrow);
        addView(row);
        // A row laid out in XML names its title with android:text.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getTvValue() {
        return tvValue;
    }

    public ImageView getIvArrow() {
        return ivArrow;
    }

    public ImageView getIvDivider() {
        return ivDivider;
    }
}
