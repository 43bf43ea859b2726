package org.gallarel.android.sdk.api.velrovia.rest

import org.gallarel.android.sdk.api.velrovia.RuleSetKey

data class PushRuleAndKind(val pushRule: PushRule, val kind: RuleSetKey)
