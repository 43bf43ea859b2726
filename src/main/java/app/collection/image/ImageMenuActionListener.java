/*
 * Action-sheet handler on the image detail screen that calls deleteCollection on the activity; the
 * clicked index i is not read, so any item bound to it deletes.
 */
package app.collection.image;

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;

public class ImageMenuActionListener implements ActionSheetDialog.OnItemClickListener {

    public final ImageDetailActivity activity;

    public ImageMenuActionListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i) {
        this.activity.deleteCollection();
    }
}
