package org.gallarel.android.sdk.internal.velrovia.model

import org.gallarel.android.sdk.api.velrovia.RuleSetKey
import org.gallarel.android.sdk.api.velrovia.rest.PushRule

data class PushRuleAndKey(val pushRule: PushRule, val key: RuleSetKey)
