/*
 * Request codes and cache file name shared by the avatar photo flows.
 */
package ai.ralnerel.eachchat.android.kt.avatar

const val REQUEST_CODE_TAKE_PHOTO = 10000
const val REQUEST_CODE_PICK_PHOTO = 10001
const val REQUEST_CODE_CROP_PHOTO = 10002
const val AVATAR_CUT_NAME = "avatar_cut_camera_yql_android.png"
