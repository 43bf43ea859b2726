/*
 * Handles the result of deleting the selected images from the grid fragment. The progress dialog
 * is dismissed first in both cases. True clears both selection collections, redraws the whole
 * adapter and shows the success text. False shows the failure text with the error flag set.
 */
package app.collection.image;

import app.rx.SimpleObserver;
import app.collection.StringRes;

import ai.ralnerel.eachchat.android.collection.fragment.image.CollectionImageFragment;

public class ImageDeleteObserver extends SimpleObserver<Boolean> {

    public final CollectionImageFragment fragment;

    public ImageDeleteObserver(CollectionImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        this.fragment.dismiss();
        // The Boolean is unboxed here, so the stream must emit a non-null result.
        if (aBoolean) {
            // selectedBeans and selectedIds are cleared together so the two selection records stay
            // in step.
            this.fragment.selectedBeans.clear();
            this.fragment.selectedIds.clear();
            this.fragment.adapter.notifyDataSetChanged();
            CollectionImageFragment collectionImageFragment = this.fragment;
            collectionImageFragment.showMessage(collectionImageFragment.getString(StringRes.delete_success), false);
            return;
        }
        CollectionImageFragment collectionImageFragment2 = this.fragment;
        collectionImageFragment2.showMessage(collectionImageFragment2.getString(StringRes.delete_fail), true);
    }
}
