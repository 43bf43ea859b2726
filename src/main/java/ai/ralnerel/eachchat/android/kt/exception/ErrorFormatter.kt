package ai.ralnerel.eachchat.android.kt.exception

/**
 * Implementations must also accept a null throwable and still return displayable text.
 */
interface ErrorFormatter {
    /**
     * Provide a String for which you can show to the user
     */
    fun toHumanReadable(throwable: Throwable?): String
}
