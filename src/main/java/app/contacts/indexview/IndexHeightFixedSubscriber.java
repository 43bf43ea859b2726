/*
 * Sizes an IndexView to fit a list of index letters: each onNext sets the height to one item
 * height per letter plus one extra item, with no special case for an empty list, then schedules a
 * redraw through postInvalidate.
 */
package app.contacts.indexview;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.ViewGroup;

import java.util.List;

/**
 * quickIndex Height Subscriber
 */
public class IndexHeightFixedSubscriber extends SimpleObserver<List<Character>> {

    public final IndexView indexView;

    public IndexHeightFixedSubscriber(IndexView indexView) {
        this.indexView = indexView;
    }

    @Override
    public void onNext(List<Character> characters) {
        ViewGroup.LayoutParams Params = indexView.getLayoutParams();
        // Example: 26 letters at an item height of 40 give 40 × 27 = 1080 pixels; an empty list
        // still leaves one item height, 40.
        Params.height = (int) (indexView.getItemHeight() * (characters.size() + 1));
        indexView.setLayoutParams(Params);
        indexView.postInvalidate();
    }
}
