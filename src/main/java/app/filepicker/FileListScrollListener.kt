/*
 * Stores the file list's first and last visible row positions on the activity each time the scroll
 * state changes.
 */
package app.filepicker

import ai.ralnerel.eachchat.android.filepicker.FilePickerActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 文件列表滑动事件
 */
class FileListScrollListener(private val activity:FilePickerActivity):RecyclerView.OnScrollListener(){

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val lm = recyclerView.layoutManager
        // With no layout manager or a non-linear one, the positions stored earlier stay unchanged.
        if (recyclerView.layoutManager == null || lm !is LinearLayoutManager) {
            return
        }
        // Either value can be RecyclerView.NO_POSITION (-1), for example when the list is empty.
        activity.firstItemPosition = lm.findFirstVisibleItemPosition()
        activity.lastItemPosition = lm.findLastVisibleItemPosition()
    }
}
