/*
 * Forwards each loading flag from the view model to the loading overlay.
 */
package app.chat.search

import androidx.lifecycle.Observer

class LoadingObserver(private val activity: SearchAllActivity) : Observer<Boolean?> {
    override fun onChanged(isLoading: Boolean?) {
        activity.showLoading(isLoading!!)
    }
}
