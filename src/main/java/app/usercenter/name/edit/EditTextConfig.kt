package app.usercenter.name.edit

/**
 * Input field config
 * @param lines text line count
 * @param maxLength max input length
 */
data class EditTextConfig(
    val hint: String? = null,
    val lines: Int = 1,
    val maxLength: Int = 32
)
