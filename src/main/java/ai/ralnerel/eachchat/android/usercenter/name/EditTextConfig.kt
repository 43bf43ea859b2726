/*
 * Edit field setup of hint, line count and maximum length, defaulting to one line of 32
 * characters.
 */
package ai.ralnerel.eachchat.android.usercenter.name

data class EditTextConfig(
    var hint:String? = null,
    var lines:Int = 1,
    var maxLength:Int = 32,
) {

}
