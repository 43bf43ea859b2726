/*
 * Runnable that dismisses the owner fragment's loading dialog when AppConfig and the fragment both
 * mark it shown, then clears both flags.
 */
package app.chat.home

import app.event.EventHelper
import app.backup.prefs.AppConfig
import com.blankj.utilcode.util.LogUtils
import org.greenrobot.eventbus.EventBus

class DismissLoadingRunnable(val owner: SyncStateObserver): Runnable {

    override fun run() {
        if (AppConfig.isLoadingDialogShowing() && owner.fragment.loadingShown) {
            owner.fragment.dialog?.run { owner.fragment.dialog.dismiss(); LogUtils.i("-->", "loading dismiss") };
            owner.fragment.loadingShown = false;
            AppConfig.setLoadingDialogShowing(false)
        }
        // Posted on every run, even when no dialog was dismissed.
        EventBus.getDefault().post(EventHelper())
    }
}
