/*
 * Sealed set of outcomes for loading a room's file list: first page, appended page, or failure.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.file

import org.matrix.android.sdk.api.session.room.uploads.UploadEvent

sealed class RoomFileAction {
    data class RefreshFileList(val files: List<UploadEvent>) : RoomFileAction()

    data class LoadMoreFileList(val files: List<UploadEvent>) : RoomFileAction()

    /**
     * isRefresh repeats the failed request's flag, so observers can tell first-page failures from
     * paging ones.
     */
    data class LoadFileListFail(val isRefresh: Boolean) : RoomFileAction()
}
