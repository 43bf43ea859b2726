/*
 * Builds a contact-detail row that shows a title and a tappable value, inflating its child views
 * as soon as it is constructed. The same click listener is attached to both the value text and the
 * whole row, and the setters update views created during that inflation.
 */
package ai.ralnerel.eachchat.android.contact.user;

import app.binding.ContactLayoutRes;
import app.binding.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MobileEmailLayout extends LinearLayout {

    public View rootView;
    public TextView titleView;
    public TextView clickableView;

    public MobileEmailLayout(Context context, String title, String clickable, OnClickListener clickableListener) {
        super(context);
        initView(context, title, clickable, clickableListener);
    }

    public final void initView(Context context, String title, String clickable, OnClickListener clickableListener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When no inflater is available, all three view fields stay null, so later setter calls
        // would throw.
        if (inflater == null) {
            return;
        }

        // Because attachToRoot is true, inflate returns this layout itself, so rootView refers to
        // this row.
        rootView = inflater.inflate(ContactLayoutRes.layout_mobile_email, this, true);
        titleView = rootView.findViewById(ResourceIds.tv_title);
        clickableView = rootView.findViewById(ResourceIds.tv_clickable);
        titleView.setText(title);
        clickableView.setText(clickable);
        clickableView.setOnClickListener(clickableListener);
        rootView.setOnClickListener(clickableListener);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setClickableText(String clickable) {
        clickableView.setText(clickable);
    }

    /**
     * Only the row's listener is replaced; the value text keeps the listener set in initView.
     */
    public void setClickableListener(OnClickListener clickableListener) {
        rootView.setOnClickListener(clickableListener);
    }
}
