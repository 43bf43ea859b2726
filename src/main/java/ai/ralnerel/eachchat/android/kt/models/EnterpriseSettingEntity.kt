package ai.ralnerel.eachchat.android.kt.models

/**
 * The answer of GET /api/apps/org/v1/setting/enterprise (the organisation's settings); no caller reads a field yet.
 */
class EnterpriseSettingEntity
