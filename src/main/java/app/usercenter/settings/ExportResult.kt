package app.usercenter.settings

sealed class ExportResult {

    /**
     * exportPath is nullable regardless of success; neither value is forced to match the other.
     */
    data class ExportKeys(
        /**
         * True if the keys are successfully exported
         */
        val success: Boolean,
        /**
         * Path of exported file
         */
        val exportPath: String?
    ) : ExportResult()
}
