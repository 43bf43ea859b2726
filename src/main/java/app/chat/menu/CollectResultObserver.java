/*
 * Receives on the main thread the integer that MessageMenus.collect produces and turns it into a
 * toast. Before that it posts LoadingBean(false), which pairs with the LoadingBean(true) posted
 * when the work began.
 */
package app.chat.menu;

import app.rx.SimpleObserver;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;

import android.content.Context;

import app.event.LoadingBean;

import org.greenrobot.eventbus.EventBus;

public final class CollectResultObserver extends SimpleObserver<Integer> {

    public final Context context;

    public CollectResultObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(Integer result) {
        EventBus.getDefault().post(new LoadingBean(false));
        // 200 shows the success string and 513 shows the string about messages that failed to
        // send. Any other value, including the -1 that collect returns when no branch ran, shows
        // the generic failure string.
        if (result == 200) {
            ToastUtils2.showSuccess(context, R.string.collection_success);
        } else if (result == 513) {
            ToastUtils2.showError(context, R.string.cannot_collection_send_fail_message);
        } else {
            ToastUtils2.showError(context, R.string.collection_fail);
        }
    }
}
