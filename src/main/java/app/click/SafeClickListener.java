package app.click;

import android.view.View;

import com.analysys.allgro.plugin.ASMProbeHelp;

public abstract class SafeClickListener implements View.OnClickListener {
    public static final Runnable enableRunnable = () -> enabled = true;
    /**
     * Static, so shared by every SafeClickListener: a click on any view blocks all others until
     * the first posted runnable runs.
     */
    public static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        // only one click is handled until the view's message queue has run again
        if (enabled) {
            enabled = false;
            v.post(enableRunnable);
            onSafeClick(v);
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);
        } catch (Throwable t) {
            // tracking failures must not affect the click
        }

    }

    public abstract void onSafeClick(View v);
}
