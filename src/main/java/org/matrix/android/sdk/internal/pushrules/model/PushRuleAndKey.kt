/*
 * Pairs a push rule with the rule-set kind it belongs to.
 */
package org.matrix.android.sdk.internal.pushrules.model

import org.matrix.android.sdk.api.pushrules.RuleSetKey
import org.matrix.android.sdk.api.pushrules.rest.PushRule

data class PushRuleAndKey(val pushRule: PushRule, val key: RuleSetKey)
