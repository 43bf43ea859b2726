/*
 * Starts an ImageView's background animation just before it is drawn. It removes itself first, so
 * it runs only once.
 */
package app.chat.render

import android.graphics.drawable.AnimationDrawable
import android.view.ViewTreeObserver
import android.widget.ImageView

class AnimationStartOnPreDraw(private val imageView: ImageView) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        imageView.viewTreeObserver.removeOnPreDrawListener(this)
        val drawable = imageView.background as AnimationDrawable
        if (!drawable.isRunning) {
            (imageView.background as AnimationDrawable).start()
        }
        // Returning false cancels this draw pass.
        return false
    }
}
