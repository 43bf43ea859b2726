/*
 * Title-bar icon action for the image detail screen: the icon id goes to the IconAction base, and
 * a tap opens the activity's more-options menu.
 */
package app.collection.image;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;

import android.view.View;

public class ImageDetailBackClickListener extends TitleBar.IconAction {

    public final ImageDetailActivity activity;

    public ImageDetailBackClickListener(ImageDetailActivity activity, int i) {
        super(i);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        this.activity.showMoreMenu();
    }
}
