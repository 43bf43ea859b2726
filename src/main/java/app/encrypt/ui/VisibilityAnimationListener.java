/*
 * Animation listener that sets a view's final visibility when its animation ends: GONE if
 * hideOnEnd is true, otherwise VISIBLE. The start and repeat callbacks do nothing.
 */
package app.encrypt.ui;

import ai.ralnerel.eachchat.android.encrypt.EncryptionChatListActivity;

import android.view.View;
import android.view.animation.Animation;

public class VisibilityAnimationListener implements Animation.AnimationListener {
    public final EncryptionChatListActivity activity;
    public final View view;
    public final boolean hideOnEnd;

    public VisibilityAnimationListener(EncryptionChatListActivity activity, View view, boolean hideOnEnd) {
        this.activity = activity;
        this.view = view;
        this.hideOnEnd = hideOnEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing first detaches the finished animation from the view before its visibility is
        // set.
        view.clearAnimation();
        if (hideOnEnd) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
