/*
 * Long-click listener that returns true, marking every long click handled without acting.
 */
package app.contact.group

import android.view.View

object LongClickConsumer : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        return true
    }

}
