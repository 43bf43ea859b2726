/*
 * Matrix callback for one push-rule update. On either outcome it clears the owning view model's
 * loading flag, and on failure it also sets the switch back to the value it had before the user's
 * toggle.
 */
package app.usercenter.notification

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView

import org.matrix.android.sdk.api.MatrixCallback

/**
 * [PushRuleUpdateCallback] 推送规则变更Callback
 */
class PushRuleUpdateCallback(
    private val owner: PushRuleViewModel,
    /**
     * Switch View
     */
    private val switchView: SwitchView,
    /**
     * New Value
     */
    private val newValue: Boolean
) : MatrixCallback<Unit> {

    /**
     * Success
     */
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        owner.loading.postValue(false)
    }

    /**
     * Failure
     */
    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        switchView.setChecked(!newValue)
        owner.loading.postValue(false)
    }
}
