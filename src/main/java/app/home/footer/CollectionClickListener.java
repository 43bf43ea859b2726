/*
 * Turns taps on the collection bar's icons into EventBus actions. The tapped view is matched by
 * reference against the bar's delete and forward icons, and any other view posts nothing. Every
 * click is then handed to click tracking.
 */
package app.home.footer;

import android.view.View;

import com.analysys.allgro.plugin.ASMProbeHelp;

import app.event.ActionBean;

import org.greenrobot.eventbus.EventBus;

public class CollectionClickListener implements View.OnClickListener {

    private final CollectionBar bar;

    public CollectionClickListener(CollectionBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (v == bar.getDeleteIv()) {
            // delete
            EventBus.getDefault().post(new ActionBean("collection_image_delete"));
        } else if (v == bar.getForwardIv()) {
            // forward
            EventBus.getDefault().post(new ActionBean("collection_image_forward"));
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);
        } catch (Throwable e) {
            // click tracking must not break the click
        }
    }
}
