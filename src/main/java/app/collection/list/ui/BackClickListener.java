/*
 * Title-bar icon action: a tap calls the fragment's toggleSearch, so the same icon switches search
 * on and off. The icon resource passes straight to the superclass.
 */
package app.collection.list.ui;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.collection.fragment.home.CollectionFragment;

import android.view.View;

public class BackClickListener extends TitleBar.IconAction {

    private final CollectionFragment fragment;

    public BackClickListener(CollectionFragment fragment, int iconRes) {
        super(iconRes);
        this.fragment = fragment;
    }

    @Override
    public void onAction(View view) {
        fragment.toggleSearch();
    }
}
