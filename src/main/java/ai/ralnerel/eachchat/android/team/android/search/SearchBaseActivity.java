/*
 * Toggles the search screens' empty text and a searching hint whose icon spins while it is shown.
 * The three view fields are null until SearchBaseActivity_ViewBinding fills them, so both methods
 * must run after binding and before unbind.
 */
package ai.ralnerel.eachchat.android.team.android.search;

import ai.ralnerel.eachchat.android.base.ui.BaseActivity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Base of the team search screens: their empty text and the spinning "searching" hint, which
 * SearchBaseActivity_ViewBinding binds from the layout.
 */
public abstract class SearchBaseActivity extends BaseActivity {
    View emptyView;
    View searchHintView;
    View searchingIV;

    public void showEmptyView(boolean visible) {
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showSearingView(boolean visible) {
        if (visible) {
            // The pivot is at half the view's own width and height, so the icon turns about its
            // centre. One full turn takes 3000 ms and repeats at constant speed until it is
            // cleared.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            searchingIV.setAnimation(rotateAnimation);
            rotateAnimation.startNow();
            searchHintView.setVisibility(View.VISIBLE);
        } else {
            // The infinite rotation is cancelled here; hiding the hint alone would not stop it.
            searchingIV.clearAnimation();
            searchHintView.setVisibility(View.GONE);
        }
    }
}
