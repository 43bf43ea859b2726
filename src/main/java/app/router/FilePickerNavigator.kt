/*
 * Opens the shared file picker route: the pickFile variants pass mode 0 and the pickFolder
 * variants pass mode 1. Each kind either starts for an activity result with the caller's request
 * code or hands its callback through the shared ListenerHolder. The same object also opens two
 * chat search routes.
 */
package app.router

import android.app.Activity
import app.filepicker.ListenerHolder
import app.filepicker.OnPathSelectedListener

object FilePickerNavigator {

    fun pickFile(activity: Activity, title: String?, requestCode: Int) {
        Router.buildPostcard("/base/filepicker")
            .withInt("mode", 0)
            .withString("title", title)
            .navigation(activity, requestCode)

        // The request-code variants clear the shared listener, so one left by an earlier
        // WithListener call does not stay set.
        ListenerHolder.listener = null
    }

    fun pickFolder(activity: Activity, title: String?, requestCode: Int) {
        Router.buildPostcard("/base/filepicker")
            .withInt("mode", 1)
            .withString("title", title)
            .navigation(activity, requestCode)

        ListenerHolder.listener = null
    }


    fun pickFileWithListener(title: String?, listener: OnPathSelectedListener?) {
        Router.buildPostcard("/base/filepicker")
            .withInt("mode", 0)
            .withString("title", title)
            .navigation()

        // ListenerHolder keeps one listener at a time and is written after navigation() returns;
        // each call replaces the previous listener, and passing null clears it.
        ListenerHolder.listener = listener
    }


    fun pickFolderWithListener(title: String?, listener: OnPathSelectedListener?) {
        Router.buildPostcard("/base/filepicker")
            .withInt("mode", 1)
            .withString("title", title)
            .withBoolean("withNewFolderIcon", true)
            .navigation()

        ListenerHolder.listener = listener
    }

    fun openChatGroupSearch(keyword: String?, needShowBack: Boolean) {
        Router.buildPostcard("/base/chat/search/group")
            .withString("keyword", keyword)
            .withBoolean("needShowBack", needShowBack)
            .navigation()
    }

    fun openChatRecordSearch(keyword: String?, needShowBack: Boolean) {
        Router.buildPostcard("/base/chat/search/record")
            .withString("keyword", keyword)
            .withBoolean("needShowBack", needShowBack)
            .navigation()
    }

}
