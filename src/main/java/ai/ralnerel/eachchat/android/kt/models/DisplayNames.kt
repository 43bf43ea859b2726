package ai.ralnerel.eachchat.android.kt.models

/** The name shown for a Matrix id when the user has none: its local part ("@alice:localhost" gives "alice"). */
fun String?.toDisplayName(): String {
    if (this.isNullOrEmpty()) return ""
    return removePrefix("@").substringBefore(':')
}
