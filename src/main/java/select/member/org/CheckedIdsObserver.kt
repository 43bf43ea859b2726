/*
 * Keeps the picked ids and the department checkboxes in step with the checked map. Each change
 * flattens the map into one id list for the view model, then recounts the department rows in the
 * header and passes the totals to updateCheckAllStatus.
 */
package select.member.org

import ai.ralnerel.eachchat.android.contact.select.org.SelectMemberFragment
import ai.ralnerel.eachchat.android.contact.select.org.SelectMemberFragment.CheckStatus
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.Observer
import app.binding.ResourceIds

/**
 * 更新选中human id和check UI状态联动
 */
class CheckedIdsObserver(private val fragment: SelectMemberFragment) :
    Observer<HashMap<String, MutableList<String>>> {

    override fun onChanged(checked: HashMap<String, MutableList<String>>) {
        if (checked == null)
            return
        // A hidden fragment skips the whole update, including the post to selectedIds.
        if (!fragment.isVisible) {
            return
        }
        val selectIds: MutableList<String> = ArrayList()
        //去除重复的id
        for ((_, matrixIds) in checked) {
            for (matrixId in matrixIds) {
                if (!selectIds.contains(matrixId)) {
                    selectIds.add(matrixId)
                }
            }
        }
        fragment.viewModel.selectedIds.postValue(selectIds)
        val view = fragment.header ?: return
        var checkAllCount = 0
        var noCheck = 0
        val v = view.findViewById<LinearLayout>(ResourceIds.orgLayout)!!
        for (i in v.children) {
            // Each row's tag must be its department id as a String, or the cast throws.
            val depId = i.tag as String
            val status: CheckStatus = fragment.refreshDepartmentCheckStatus(depId, i)
            if (status == CheckStatus.CHECKALL) {
                checkAllCount++
            } else if (status == CheckStatus.NOCHECK) {
                noCheck++
            }
        }
        val layout = fragment.header!!
            .findViewById<LinearLayout>(ResourceIds.orgLayout)!!
        // For example, three rows with two fully checked and one unchecked pass (2, 1, 3).
        fragment.updateCheckAllStatus(
            checkAllCount, noCheck, layout
                .childCount
        )
    }
}
