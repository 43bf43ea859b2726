/*
 * Appends emitted groups to the forward activity's group list and refreshes the adapter; null or
 * empty emissions are ignored, and repeated emissions add to the existing list rather than
 * replacing it.
 */
package app.forward;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;

import java.util.List;

public class ForwardGroupObserver extends SimpleObserver<List<Group>> {

    public final ForwardMessageActivity activity;

    public ForwardGroupObserver(ForwardMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Group> groups) {
        if (groups != null && groups.size() > 0) {
            activity.groups.addAll(groups);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
