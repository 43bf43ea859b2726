/*
 * Action-sheet handler on the image detail screen that forwards the displayed collection through
 * CollectionNavigator.forwardCollection; the clicked index is not read, so every item bound to it
 * forwards.
 */
package app.collection.image;

import app.collection.CollectionNavigator;

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;

public class ImageShareActionListener implements ActionSheetDialog.OnItemClickListener {

    public final ImageDetailActivity activity;

    public ImageShareActionListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i) {
        CollectionNavigator.forwardCollection(this.activity, this.activity.collectionBean);
    }
}
