package ai.ralnerel.eachchat.android.chat.api

/**
 * Holds a home server's name and server name, both nullable.
 */
data class HomServerBean(
        var name: String? = null,
        var serverName: String? = null
)
