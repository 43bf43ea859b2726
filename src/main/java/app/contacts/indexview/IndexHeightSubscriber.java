/*
 * Uses the same sizing as the posting variant, zero for no letters and otherwise item height times
 * letter count plus one, but redraws through invalidate rather than postInvalidate.
 */
package app.contacts.indexview;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.ViewGroup;

import java.util.List;

/**
 * quickIndex Height Subscriber
 */
public class IndexHeightSubscriber extends SimpleObserver<List<Character>> {

    public final IndexView indexView;

    public IndexHeightSubscriber(IndexView indexView) {
        this.indexView = indexView;
    }

    @Override
    public void onNext(List<Character> characters) {
        ViewGroup.LayoutParams Params = indexView.getLayoutParams();
        Params.height = 0;
        if(characters.size() > 0) {
            Params.height = (int) (indexView.getItemHeight() * (characters.size() + 1));
        }
        indexView.setLayoutParams(Params);
        // Plain invalidate is meant for the UI thread, so onNext is expected to arrive on the main
        // thread.
        indexView.invalidate();
    }
}
