/*
 * Holds the selection rules shared by the choosers: subclasses override the limits, and
 * toggleSelect applies them when a user is tapped. A tap copies the view model's selected ids and
 * adds or removes the user. Before any add it checks the total and outside limits, then hands the
 * new list to updateAdapter, which writes it back to the view model and the adapter.
 * postSelectEvent ends the flow by posting the view model's current ids on the EventBus.
 */
package select.member.handler

import android.app.Activity
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.adapter.SelectMemberAdapter
import ai.ralnerel.eachchat.android.kt.models.isInternalUser
import app.resources.AppGlobals
import app.backup.prefs.BaseCompatActivity
import ai.ralnerel.eachchat.android.base.store.SPUtils
import app.binding.StringIds
import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel
import app.selection.SelectionState
import com.blankj.utilcode.util.LogUtils
import org.greenrobot.eventbus.EventBus

/**
 * 选择处理
 */
abstract class SelectHandler(val viewModel: SelectViewModel) {

    /**
     * 是否允许多选
     */
    open fun allowsMultiSelect(): Boolean = true

    /**
     * 总数上限
     */
    open fun getTotalLimit(): Int {
        // The stored value must be an Int or the cast throws; 200 is passed as the default.
        return SPUtils.get("sp_create_select_total_count", 200) as Int
    }

    /**
     * 外部数上限
     */
    open fun getOutsideLimit(): Int {
        return SPUtils.get("sp_create_select_outside_count", 50) as Int
    }

    /**
     * 选择完成
     */
    fun postSelectEvent(
        activity: BaseCompatActivity,
        isDirect: Boolean,
        isE2E: Boolean,
        fromSetting: Boolean
    ) {
        val selectionState = SelectionState()
        selectionState.selectedIds = viewModel.selectedIds.value
        selectionState.activity = activity
        selectionState.isDirect = isDirect
        selectionState.isEndToEnd = isE2E
        selectionState.isFromSettings = fromSetting
        // When a single chat turns into a group, ids that could not be picked are still sent;
        // addAll writes into the list taken from the view model.
        if (viewModel.singleChatCreateGroup && viewModel.cannotSelectIds.value != null) {
            selectionState.selectedIds.addAll(viewModel.cannotSelectIds.value!!)
        }
        EventBus.getDefault().post(selectionState)
    }

    /**
     * 选中
     */
    open fun toggleSelect(activity: Activity?, user: User, adapter: SelectMemberAdapter) {
        // Works on a fresh copy, so the change is only published through updateAdapter; null
        // selected ids start an empty list.
        val selectIds = ArrayList<String>()
        if (viewModel.selectedIds.value != null) {
            selectIds.addAll(viewModel.selectedIds.value!!)
        }
        if (viewModel.isSingleChoose) {
            if (selectIds.contains(user.matrixId)) {//取消选择
                selectIds.remove(user.matrixId)
                viewModel.toggleUser(user.matrixId)
            } else {//选择
                // In single choice, picking someone new drops the earlier pick and clears
                // selectDataMap before the toggle.
                selectIds.clear()
                selectIds.add(user.matrixId)
                viewModel.selectDataMap.value = null
                viewModel.toggleUser(user.matrixId)
            }
        } else {//群聊
            if (selectIds.contains(user.matrixId)) {//取消
                selectIds.remove(user.matrixId)
            } else {//选择

                //判断总数限制
                if (selectIds.size + 1 > viewModel.maxSelectCount) {
                    if (viewModel.selectType == "create_group") {
                        if (viewModel.limitInfo != null) {
                            viewModel.error.postValue(
                                Throwable(
                                    AppGlobals.getAppContext().getString(StringIds.create_group_limit_tip)
                                        .format(
                                            viewModel.limitInfo!!.getTotalLimit()
                                        )
                                )
                            )
                        }
                    } else if (viewModel.selectType == "add_member_to_group") {
                        if (viewModel.limitInfo != null) {
                            viewModel.error.postValue(
                                Throwable(
                                    AppGlobals.getAppContext().getString(StringIds.group_add_limit_tip)
                                        .format(
                                            viewModel.limitInfo!!.getTotalLimit()
                                        )
                                )
                            )
                        }
                    }
                    return
                }

                //判断外部限制
                if (!isInternalUser(user.matrixId)
                    && viewModel.limitInfo != null
                    && (viewModel.outsideMemberCount + 1) > viewModel.limitInfo!!.getOutsideLimit()
                ) {
                    if (viewModel.limitInfo != null) {
                        viewModel.error.postValue(
                            Throwable(
                                AppGlobals.getAppContext().getString(StringIds.create_group_outside_limit_tip)
                                    .format(
                                        viewModel.limitInfo!!.getOutsideLimit()
                                    )
                            )
                        )
                    }
                    return
                }

                selectIds.add(user.matrixId)
            }
            // Reached only once the pick is removed or added, so a refused add leaves the view
            // model's map as it was.
            viewModel.toggleUser(user.matrixId)

            LogUtils.dTag("contact", user.matrixId)
        }
        // Refused adds return above, so only an actual change reaches the adapter.
        updateAdapter(adapter, selectIds)
    }


    /**
     * 更新UI
     */
    fun updateAdapter(adapter: SelectMemberAdapter, selectIds: List<String>) {
        // postValue delivers to the view model later on the main thread, while the adapter's own
        // list is replaced at once and redrawn in full.
        viewModel.selectedIds.postValue(selectIds)
        adapter.selectedIds.clear()
        adapter.selectedIds.addAll(selectIds)
        adapter.notifyDataSetChanged()
    }
}
