/*
 * Drives one edit screen that either changes the user's display name or edits the status message,
 * depending on type. Setting type makes editTextConfig post a matching field setup and the
 * inherited title. update() then dispatches on the current type. Display names go straight to the
 * Matrix session, and status messages go through the inherited editStatusMessage. The display name
 * request sets loading to true and, when it finishes, clears loading and posts either
 * updateDisplayNameResponse or error.
 */
package ai.ralnerel.eachchat.android.usercenter.name

import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import ai.ralnerel.eachchat.android.usercenter.R
import ai.ralnerel.eachchat.android.usercenter.presence.PresenceSetViewModel
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.MatrixCallback

class NameSetViewModel(resources: Resources,
    private val matrixHolder: MatrixHolder
): PresenceSetViewModel(matrixHolder) {
    val type = MutableLiveData<Int>()
    val editValue = MutableLiveData<String>()
    val updateDisplayNameResponse = MutableLiveData<Boolean>()

    val editTextConfig = MediatorLiveData<EditTextConfig>().apply {
        addSource(type, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                // A null or unknown type posts nothing, so the previous config and title stay in
                // place.
                if (integer == null || integer != TYPE_UPDATE_DISPLAY_NAME) {
                    if (integer != null && integer == TYPE_EDIT_STATUS_MESSAGE) {
                        // Status message edits get four lines of up to 64 characters, and the same
                        // hint string serves as the title.
                        title.postValue(resources.getString(R.string.title_status_message_hint))
                        this@apply.postValue(
                            EditTextConfig(
                                resources.getString(R.string.title_status_message_hint),
                                4,
                                64
                            )
                        )
                    }
                } else {
                    title.postValue(resources.getString(R.string.title_update_display_name))
                    this@apply.postValue(
                        EditTextConfig(
                            resources.getString(R.string.input_display_name_hint),
                            1,
                            32
                        )
                    )
                }
            }
        })
    }

    override fun update() {
        // If type is unset or unknown, update does nothing.
        when(type.value) {
            TYPE_UPDATE_DISPLAY_NAME -> updateDisplayName()
            // Empty or missing input is still sent, as an empty string.
            TYPE_EDIT_STATUS_MESSAGE -> editStatusMessage(editValue.value ?: "")
        }
    }

    private fun updateDisplayName() {
        // With no session, nothing happens and loading is never set.
        matrixHolder.session?.let { session ->
            loading.postValue(true)
            session.setDisplayName(session.myUserId, editValue.value ?: "", object :
                MatrixCallback<Unit> {

                override fun onSuccess(data: Unit) {
                    loading.postValue(false)
                    updateDisplayNameResponse.postValue(true)
                }

                override fun onFailure(failure: Throwable) {
                    loading.postValue(false)
                    error.postValue(failure)
                }

            })
        }
    }
}
