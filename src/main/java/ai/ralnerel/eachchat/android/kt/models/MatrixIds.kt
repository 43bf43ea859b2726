package ai.ralnerel.eachchat.android.kt.models

/** The name a Matrix id gives when nothing better is known: "@bob:example.org" gives "bob"; none gives "". */
fun String?.toDisplayName(): String = orEmpty().removePrefix("@").substringBefore(':')

fun String.nameFromMatrixId(): String? = toDisplayName().takeIf { it.isNotEmpty() }
