/*
 * Holds one organization search result, pairing a tenant name with a display name.
 */
package app.login.listeners.orgsearch

data class LoginOrgSearchItem(

    val tenantName: String,

    val displayName: String
)
