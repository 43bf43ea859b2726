package ai.ralnerel.eachchat.android.kt.models

/** The title to show: the contact's own when it has one, else the organisation's. */
fun pickTitle(contactTitle: String?, userTitle: String?): String? =
    contactTitle?.takeIf { it.isNotEmpty() } ?: userTitle

/** The homeserver's system account (server notices), which belongs to no company. */
fun isSpecialAccount(matrixId: String?): Boolean =
    matrixId?.substringBefore(':')?.removePrefix("@") == "notices"
