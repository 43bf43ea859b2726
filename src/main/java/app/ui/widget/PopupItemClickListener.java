/*
 * Row click handler that dismisses the popup, then forwards the clicked view to the popup's
 * listener, then reports the click to the tracking helper and ignores any failure there.
 */
package app.ui.widget;

import android.view.View;

import com.analysys.allgro.plugin.ASMProbeHelp;

public class PopupItemClickListener implements View.OnClickListener {
    public final MorePopupWindow popup;

    public PopupItemClickListener(MorePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        MorePopupWindow.getItemClickListener(popup).onClick(v);
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);
        } catch (Throwable ignored) {
        }
    }
}
