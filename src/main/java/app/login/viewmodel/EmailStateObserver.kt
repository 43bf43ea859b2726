/*
 * Maps each EmailState update to a Boolean flag stored in a MediatorLiveData: false once an email
 * has been sent, true for Idle.
 */
package app.login.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class EmailStateObserver<T>(private val liveData: MediatorLiveData<T>) : Observer<EmailState> {
    override fun onChanged(it: EmailState) {
        val enableEmailPlaceholder: Boolean
        when (it) {
            is EmailState.EmailSent -> {
                enableEmailPlaceholder = false
            }
            else -> {
                enableEmailPlaceholder = true
            }
        }

        // Assigning value directly means onChanged must run on the main thread.
        liveData.value = enableEmailPlaceholder as T
    }
}
