package unnamed

import app.usercenter.notification.PushRuleAction
import org.matrix.android.sdk.api.pushrules.rest.PushRule

/** How a push rule notifies, as the notification switches show it (written from its callers). */
enum class NotificationIndex { OFF, SILENT, NOISY }

/** The index a push rule reads as: off when disabled or "dont_notify", noisy with a sound, else silent. */
object RuleIndexMapper {
    @JvmStatic
    fun toIndex(rule: PushRule): NotificationIndex {
        val sound = rule.actions.any { it is Map<*, *> && it["set_tweak"] == "sound" }
        return when {
            !rule.enabled || "dont_notify" in rule.actions -> NotificationIndex.OFF
            sound -> NotificationIndex.NOISY
            else -> NotificationIndex.SILENT
        }
    }
}

/** The actions a default rule takes at each index (the Matrix clients' standard actions); null for other rules. */
object PushRuleActions {
    @JvmStatic
    fun standardAction(ruleId: String, index: NotificationIndex): PushRuleAction? = when (ruleId) {
        ".m.rule.contains_display_name", ".m.rule.contains_user_name", ".m.rule.roomnotif" -> when (index) {
            NotificationIndex.OFF -> PushRuleAction.SilentAction
            NotificationIndex.SILENT -> PushRuleAction.NoNotifyAction
            NotificationIndex.NOISY -> PushRuleAction.NotifyHighlightRingtoneAction
        }
        ".m.rule.room_one_to_one", ".m.rule.message", ".m.rule.encrypted_room_one_to_one", ".m.rule.encrypted" -> when (index) {
            NotificationIndex.OFF -> PushRuleAction.NotifyOnlyAction
            NotificationIndex.SILENT -> PushRuleAction.NoNotifyAction
            NotificationIndex.NOISY -> PushRuleAction.NotifyDefaultSoundAction
        }
        ".m.rule.invite_for_me" -> when (index) {
            NotificationIndex.OFF -> PushRuleAction.SilentAction
            NotificationIndex.SILENT -> PushRuleAction.NoNotifyAction
            NotificationIndex.NOISY -> PushRuleAction.NotifyDefaultSoundAction
        }
        ".m.rule.call" -> when (index) {
            NotificationIndex.OFF -> PushRuleAction.SilentAction
            NotificationIndex.SILENT -> PushRuleAction.NoNotifyAction
            NotificationIndex.NOISY -> PushRuleAction.NotifyRingtoneAction
        }
        else -> null
    }
}
