/*
 * One-shot pre-draw listener that starts the image view's frame animation just before the view
 * draws; it expects an AnimationDrawable background.
 */
package app.chat.message.bind;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class VoiceAnimStarter implements ViewTreeObserver.OnPreDrawListener {

  public final ImageView imageView;

  public VoiceAnimStarter(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  public boolean onPreDraw() {
    // Removing itself first limits it to one run; returning false cancels this draw pass.
    imageView.getViewTreeObserver().removeOnPreDrawListener(this);
    AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();
    if (!frameAnimation.isRunning()) {
      ((AnimationDrawable) imageView.getBackground()).start();
    }
    return false;
  }
}
