/*
 * Request body naming the tenant, sent by both gms(body) and orgNames.
 */
package ai.ralnerel.eachchat.android.user.api.login

data class OrgSearchInput (val tenantName: String)
