package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserverWrapper(val source: LiveData<Any?>, val observer: Observer<Any?>): Observer<Any?> {
    /**
     * Removes itself after the first delivered value, making observation one-shot.
     */
    override fun onChanged(t: Any?) {
        observer.onChanged(t)
        source.removeObserver(this)
    }
}
