/*
 * Turns a notification switch toggle into a push-rule update. The on/off value picks a
 * notification index, a standard action set is looked up for the rule ID, and a copy of the rule
 * with those actions and an enabled flag is sent through the session. The callback then clears
 * loading and reverts the switch if the update fails.
 */
package app.usercenter.notification

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.base.BaseViewModel

import unnamed.NotificationIndex
import unnamed.PushRuleActions
import org.matrix.android.sdk.api.pushrules.toJson

/**
 * [PushRuleViewModel] 推送规则开关变更
 * view model
 */
class PushRuleViewModel(private val session: org.matrix.android.sdk.api.session.Session?) : BaseViewModel() {

    class PushRuleViewModelFactory(private val session: org.matrix.android.sdk.api.session.Session?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PushRuleViewModel(session) as T
        }
    }

    fun applyRuleChange(pushRule: org.matrix.android.sdk.api.pushrules.rest.PushRuleAndKind?, newValue: Boolean, switchView: SwitchView) {
        // Without a rule or its kind there is nothing to update, and the loading flag is never
        // turned on.
        if (pushRule == null || pushRule.kind == null) {
            return
        }

        loading.postValue(true)

        val rule = pushRule.pushRule
        val newIndex = if (newValue) {
            NotificationIndex.NOISY
        } else {
            NotificationIndex.OFF
        }
        val newActionList = PushRuleActions.standardAction(rule.ruleId, newIndex)
        if (newActionList != null) {
            // Only the silent set disables the rule; every other set keeps it enabled.
            val newRuleEnabled = newActionList != PushRuleAction.SilentAction
            val actions = if (newActionList.actions == null) {
                emptyList()
            } else {
                newActionList.actions!!
            }

            val pushRuleCopy = rule.copy(
                actions = actions.toJson(),
                enabled = newRuleEnabled
            )
            session?.updatePushRuleActions(
                pushRule.kind,
                rule,
                pushRuleCopy,
                PushRuleUpdateCallback(this, switchView, newValue)
            )
        }
    }
}
