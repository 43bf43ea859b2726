/*
 * Pairs a push rule with the kind of rule set it belongs to.
 */
package org.matrix.android.sdk.api.pushrules.rest

import org.matrix.android.sdk.api.pushrules.RuleSetKey

data class PushRuleAndKind(val pushRule: PushRule, val kind: RuleSetKey)
