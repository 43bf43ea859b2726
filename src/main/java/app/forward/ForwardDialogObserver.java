/*
 * Opens the combined-forward dialog when the observed source emits.
 */
package app.forward;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;

import android.content.Context;
import android.view.View;

public class ForwardDialogObserver extends SimpleObserver<Object> {

    public final ForwardMessageActivity activity;
    public final Context context;
    public final String[] names;
    public final String[] ids;
    public final View.OnClickListener listener;

    public ForwardDialogObserver(ForwardMessageActivity activity, Context context, String[] names, String[] ids, View.OnClickListener listener) {
        this.activity = activity;
        this.context = context;
        this.names = names;
        this.ids = ids;
        this.listener = listener;
    }

    /**
     * Only the first name and the first id are passed, so both arrays must hold at least one
     * element; the emitted value is ignored, and every emission opens the dialog again.
     */
    @Override
    public void onNext(Object o) {
        //展开对话框
        activity.showCombineDialog(context, names[0], ids[0], listener);
    }
}
