package org.matrix.android.sdk.api.pushrules.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.api.pushrules.RuleSetKey
import org.matrix.android.sdk.internal.pushrules.model.PushRuleAndKey

/**
 * Ruleset definitions.
 */
@JsonClass(generateAdapter = true)
data class RuleSet(
        @Json(name = "content") val content: List<PushRule>? = null,
        @Json(name = "override") val override: List<PushRule>? = null,
        @Json(name = "room") val room: List<PushRule>? = null,
        @Json(name = "sender") val sender: List<PushRule>? = null,
        @Json(name = "underride") val underride: List<PushRule>? = null
) {
    /**
     * Return all push rules
     * @return the push rules list, or empty if none.
     */
    val allRules: List<PushRule>
        get() {
            // The kinds are joined in the order Matrix evaluates them: override, content, room,
            // sender, underride. A new list is built on each read.
            return (override ?: emptyList()) +
                    (content ?: emptyList()) +
                    (room ?: emptyList()) +
                    (sender ?: emptyList()) +
                    (underride ?: emptyList())
        }

    /**
     * Find a rule corresponding to a ruleId in the content, override or underride rules.
     *
     * @return the rule and its kind, or null if the rule is not found.
     */
    fun findRuleWithKey(ruleId: String?): PushRuleAndKey? {
        return ruleId?.let {
            // This id is searched only among content rules. All other ids are searched in
            // override, then in underride. Room and sender rules are never searched, and a null id
            // yields null.
            if (".m.rule.contains_user_name" == it) {
                content?.findRuleById(it)?.let {
                    PushRuleAndKey(it, RuleSetKey.CONTENT)
                }
            } else {
                override?.findRuleById(it)?.let {
                    PushRuleAndKey(it, RuleSetKey.OVERRIDE)
                } ?: underride?.findRuleById(it)?.let {
                    PushRuleAndKey(it, RuleSetKey.UNDERRIDE)
                }
            }
        }
    }

    /** The rule of this id with its kind, searched as [findRuleWithKey] searches. */
    fun findDefaultRule(ruleId: String?): PushRuleAndKind? = findRuleWithKey(ruleId)?.let { PushRuleAndKind(it.pushRule, it.key) }

    /**
     * When ids are duplicated, the first match wins. A null list yields null.
     */
    fun List<PushRule>?.findRuleById(ruleId: String) = this?.firstOrNull { it.ruleId == ruleId }
}
