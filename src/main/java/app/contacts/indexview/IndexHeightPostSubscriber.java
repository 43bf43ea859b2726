/*
 * Resizes an IndexView whenever a new list of index letters arrives. An empty list collapses it to
 * zero height; otherwise it gets one item height per letter plus one. The redraw is then scheduled
 * with postInvalidate.
 */
package app.contacts.indexview;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.ViewGroup;

import java.util.List;

/**
 * quickIndex Height Subscriber
 */
public class IndexHeightPostSubscriber extends SimpleObserver<List<Character>> {

    public final IndexView indexView;

    public IndexHeightPostSubscriber(IndexView indexView) {
        this.indexView = indexView;
    }

    @Override
    public void onNext(List<Character> characters) {
        ViewGroup.LayoutParams Params = indexView.getLayoutParams();
        // Zero is the starting value, so an empty list hides the index; 3 letters at an item
        // height of 40 give 40 × 4 = 160.
        Params.height = 0;
        if(characters.size() > 0) {
            Params.height = (int) (indexView.getItemHeight() * (characters.size() + 1));
        }
        indexView.setLayoutParams(Params);
        indexView.postInvalidate();
    }
}
