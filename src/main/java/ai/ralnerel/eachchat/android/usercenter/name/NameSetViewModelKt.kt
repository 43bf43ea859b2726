/*
 * Mode codes that NameSetViewModel reads from its type field to choose the edit screen.
 */
package ai.ralnerel.eachchat.android.usercenter.name

const val TYPE_UPDATE_DISPLAY_NAME = 0
const val TYPE_EDIT_STATUS_MESSAGE = 1
