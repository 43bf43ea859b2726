/*
 * Named, fixed sets of Matrix push-rule actions that a rule can be switched to. Each object is a
 * singleton holding its action list, and the silent case holds null instead of a list, which the
 * view model turns into an empty list and also uses to disable the rule.
 */
package app.usercenter.notification

import org.matrix.android.sdk.api.pushrules.Action

/**
 * [PushRuleAction] 推送规则Action
 */

sealed class PushRuleAction(val actions: List<Action>?) {
    // 关闭规则
    object SilentAction : PushRuleAction(null)

    object NotifyOnlyAction : PushRuleAction(listOf(Action.DoNotNotify))

    // 通知 && 加强提示
    object NotifyHighlightAction : PushRuleAction(listOf(Action.Notify, Action.Highlight(true)))

    // 通知 && 加强提示 && 默认铃声
    object NotifyHighlightRingtoneAction : PushRuleAction(
        listOf(
            Action.Notify,
            Action.Highlight(true),
            Action.Sound()
        )
    )

    // 调用 Notify Action
    object NoNotifyAction : PushRuleAction(listOf(Action.Notify))

    // 通知 && 默认铃声
    object NotifyDefaultSoundAction : PushRuleAction(listOf(Action.Notify, Action.Sound()))

    // 通知 && 铃声
    object NotifyRingtoneAction : PushRuleAction(listOf(Action.Notify, Action.Sound("ring")))
}
