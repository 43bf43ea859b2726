package app.base

// The one member of app/base/ChatUtilsKt.kt (still in src/pending: it needs the contacts store) that
// the favourites list uses. When ChatUtilsKt.kt comes into the build, this file goes.

fun highlightKeyword(oldStr: String?, keyword: String?): String {
    if (oldStr.isNullOrEmpty()) return ""
    if (keyword.isNullOrEmpty()) return oldStr
    val startIndex = oldStr.indexOf(keyword, 0, true)
    if (startIndex < 0) return oldStr
    val str = oldStr.substring(startIndex, startIndex + keyword.length)
    return oldStr.replace(str, "<font color='#00B368'>$str</font>")
}
