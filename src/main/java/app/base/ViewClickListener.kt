package app.base

import android.view.View

interface ViewClickListener {
    /**
     * Click callback
     * @param view View
     */
    fun onClick(view: View) {
    }
}
