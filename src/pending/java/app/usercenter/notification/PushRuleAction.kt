package app.usercenter.notification

import q.g.a.a.a.i.a_2

/**
 * [PushRuleAction] 推送规则Action
 */

sealed class PushRuleAction(val actions: List<a_2>?) {
    // 关闭规则
    object SilentAction : PushRuleAction(null)

    /**
     * Only SilentAction has null actions; PushRuleViewModel checks for it to set the rule's
     * enabled flag to false.
     */
    object NotifyOnlyAction : PushRuleAction(listOf(a_2.b_2))

    // 通知 && 加强提示
    object NotifyHighlightAction : PushRuleAction(listOf(a_2.d_2, a_2.c_2(true)))

    // 通知 && 加强提示 && 默认铃声
    object NotifyHighlightRingtoneAction : PushRuleAction(
        listOf(
            a_2.d_2,
            a_2.c_2(true),
            a_2.e_2()
        )
    )

    // 调用 Notify Action
    object NoNotifyAction : PushRuleAction(listOf(a_2.d_2))

    // 通知 && 默认铃声
    object NotifyDefaultSoundAction : PushRuleAction(listOf(a_2.d_2, a_2.e_2()))

    // 通知 && 铃声
    object NotifyRingtoneAction : PushRuleAction(listOf(a_2.d_2, a_2.e_2("ring")))
}
