/*
 * On each refresh signal, calls the fragment's dismiss, has the host activity collect the
 * selection, and then redraws the list. It does nothing once the fragment is finishing.
 */
package app.select.home;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.select.fragment.home.SelectHomeFragment;

public class HomeRefreshObserver extends SimpleObserver<Object> {

    public final SelectHomeFragment fragment;

    public HomeRefreshObserver(SelectHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        if (fragment.isFinishing()) {
            return;
        }

        fragment.dismiss();
        fragment.getSelectHomeActivity().collectSelection();
        fragment.adapter.notifyDataSetChanged();
    }
}
