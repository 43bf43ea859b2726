/*
 * Holds the editing state for a display name or status message: typeState picks the mode,
 * nameState holds the text, and dispatchTypeAction routes the save.
 */
package app.usercenter.name.edit

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.crypto.keyshare.SessionManager
import app.usercenter.presence.PresenceSetViewModel

/**
 * 设置 displayName or statusMessage
 */
class NameSetViewModel(resources: Resources, private val matrixHolder: SessionManager) :
    PresenceSetViewModel(matrixHolder) {

    val typeState = MutableLiveData<Int>()

    val nameState = MutableLiveData<String>()

    val savingState = MutableLiveData<Boolean>()

    /**
     * TypeObserver fills this from typeState, which is only tracked while editConfig has active
     * observers.
     */
    val editConfig = MediatorLiveData<EditTextConfig>()

    init {
        editConfig.addSource(
            typeState, TypeObserver(
                lifecycleOwner = editConfig, viewModel = this,
                resources = resources
            )
        )
    }

    fun dispatchTypeAction() {
        // 1 sends a status message and 0 a display name; null or any other type does nothing.
        when (typeState.value) {
            1 -> {
                setStatusMessage(nameState.value ?: "")
            }
            0 -> {
                submitName()
            }
        }
    }

    /** 更新 displayName */
    fun submitName() {
        // Without a current session nothing is sent and loading stays unchanged.
        matrixHolder.getCurrentSession()?.apply {
            loading.value = true
            setDisplayName(myUserId, nameState.value ?: "", NameSessionCallback(this@NameSetViewModel, this))
        }
    }

}
