/*
 * Appends emitted groups to the forward fragment's group list and refreshes its adapter.
 */
package app.forward;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageFragment;

import java.util.List;

public class ForwardFragmentGroupObserver extends SimpleObserver<List<Group>> {

    public final ForwardMessageFragment fragment;

    public ForwardFragmentGroupObserver(ForwardMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<Group> groups) {
        // A null or empty list changes nothing and skips the refresh; a non-empty list is added to
        // what is already there rather than replacing it.
        if (groups != null && groups.size() > 0) {
            fragment.groups.addAll(groups);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
