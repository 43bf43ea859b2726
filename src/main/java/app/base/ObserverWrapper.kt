/*
 * Forwards one change to the wrapped observer, then detaches from source, making the observation
 * one-shot.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserverWrapper<T>(val source: LiveData<T>, val observer: Observer<T>): Observer<T> {
    override fun onChanged(t: T) {
        observer.onChanged(t)
        source.removeObserver(this)
    }
}
