/*
 * Receives the boolean result of loading a combined message's contents. On true it closes the
 * activity's progress display and redraws the list. On false it closes the display and shows a
 * dialog whose retry button reloads through refreshMessages.
 */
package app.chat.combine;

import app.backup.prefs.AlertDialogBuilder;
import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.chat.forward.combine.CombineMessageActivity;

public class CombineLoadObserver extends SimpleObserver<Boolean> {
    public final CombineMessageActivity activity;

    public CombineLoadObserver(CombineMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        if (aBoolean) {
            // The activity is dismissed on both branches, so the progress display never stays up
            // after a result arrives.
            activity.dismiss();
            CombineMessageActivity.getAdapter(activity).notifyDataSetChanged();
        } else {
            activity.dismiss();
            AlertDialogBuilder dialog = new AlertDialogBuilder(activity)
                    .build()
                    .setTitle(R.string.get_combine_message_fail)
                    .setNegativeButton(R.string.cancel, null);
            // Retry calls refreshMessages on the same activity, so a new load reports back through
            // an observer again.
            dialog.setPositiveButton(R.string.retry, v -> CombineMessageActivity.refreshMessages(activity));
            dialog.show();
        }
    }
}
