/*
 * Lists the account's sessions in a RecyclerView backed by SecurityPrivacyViewModel, which is
 * shared with the host activity. The adapter is given the current session's device id, and the
 * list is decorated with sticky headers and section dividers. Data arrives through the
 * combinedDevices, deviceEvents and devicesState observers, and a refresh is requested on every
 * resume. A long press goes through DeviceLongClickListener; showMoreMenu builds the rename and
 * remove popup for one device. showEditDialog and findDeviceIndex are helpers for the rename and
 * remove flows.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.security

import ai.ralnerel.eachchat.android.kt.MVVMBaseFragment
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.prefs.AlertDialogBuilder
import ai.ralnerel.eachchat.android.chat.room.member.StickyHeaderDecoration
import app.backup.prefs.EditDialog
import app.backup.prefs.SectionDividerDecoration
import app.ui.widget.MorePopupWindow
import app.popup2.FloatMenuItem
import app.util.DensityUtils
import app.usercenter.R.layout as AppLayout
import app.usercenter.ColorRes
import app.usercenter.DimenRes
import app.usercenter.StringResources
import app.settings.binding.SessionListBinding
import app.security.privacy.DeviceActionClickListener
import app.security.privacy.DeviceListObserver
import app.security.privacy.DeviceLongClickListener
import app.security.privacy.NoOpSecurityObserver
import app.security.privacy.SecurityPrivacyViewModel
import app.security.privacy.SessionEventObserver
import app.security.privacy.model.DeviceInfoItem

class ActiveSessionsFragment : MVVMBaseFragment<SessionListBinding>() {
    /**
     * Assigned in initView; reading it earlier, e.g. from findDeviceIndex, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SessionAdapter
    var sessionCallback : AlertDialogBuilder ?= null
    /**
     * Scoped to the activity, so the title set below and the device lists are seen by the host and
     * any sibling fragment.
     */
    val viewModel: SecurityPrivacyViewModel by activityViewModels()


    /**
     * Returns null without showing anything when the fragment is detached. checkText must be
     * non-null because the !! below throws on null. The listener and required flag go to the
     * confirm button, while cancel gets no listener.
     */
    fun showEditDialog(
        title: Int, message: String?, hint: String?,
        textInputType: Int?, required: Boolean?, checkText: Boolean?,
        listener: (EditTextWithDel) -> String?
    ): EditDialog? {
        val activity = activity ?: return null
        val editDialog: EditDialog = EditDialog(activity)
        editDialog.needsStateUpdate = checkText!!
        editDialog.inflate()
        editDialog.setTitleRes(title)
        editDialog.setPositiveButton(getString(StringResources.confirm), listener, required)
        editDialog.setPositiveButton2(StringResources.cancel, null)
        editDialog.initMainEditText { editText: EditTextWithDel ->
            if (hint != null) {
                editText.setHint(hint)
            }
            if (textInputType != null) {
                val tempInputType = textInputType.toInt()
                editText.setInputType(tempInputType)
            }
        }
        if (message != null) {
            editDialog.setMessage(message)
        }
        editDialog.show()
        return editDialog
    }

    override fun getLayoutId(): Int = AppLayout.fragment_active_sessions

    override fun initView() {
        viewBinding.setVm(viewModel)
        // The title is written into the shared view model instead of a toolbar here, so whatever
        // binds title displays it.
        viewModel.title.value = getString(StringResources.title_all_sessions)

        val rv = viewBinding.sessionList

        rv.setLayoutManager(LinearLayoutManager(getActivity()))
        rv.setItemAnimator(null)
        adapter =
            SessionAdapter(viewModel.session.sessionParams.deviceId ?: "")
        // createEmptyView returns null when the fragment is detached, so the adapter would then
        // get no empty view.
        adapter.setEmptyView(createEmptyView())
        rv.setAdapter(adapter)
        val decoration =
            StickyHeaderDecoration(adapter)
        rv.addItemDecoration(decoration)
        rv.addItemDecoration(
            SectionDividerDecoration(
                null,
                rv.getContext().getResources()
                    .getDimensionPixelSize(DimenRes.common_padding)
            )
        )

        viewModel.combinedDevices.observe(this,
            DeviceListObserver(this ))
        adapter.setOnItemLongClickListener(DeviceLongClickListener(this))

        viewModel.deviceEvents.observe(this, SessionEventObserver(this))
        viewModel.devicesState.observe(this, NoOpSecurityObserver)
    }


    // Returns the last adapter position holding the given device, or -1
    fun findDeviceIndex(deviceId: String): Int {
        var index = -1
        // The loop never breaks early, so with duplicate ids the later position wins, e.g. ids [a,
        // b, a] searched for "a" give 2.
        adapter.getData().forEachIndexed({ i, o ->
            if (o.deviceInfo.deviceId == deviceId) {
                index = i
            }
        })
        return index
    }


    /**
     * The label is sized to the full screen with centered gravity, so it sits in the middle of the
     * list area.
     */
    fun createEmptyView(): View? {
        val activity = activity ?: return null

        val emptyView = TextView(activity)
        emptyView.setText(StringResources.no_active_session)
        emptyView.setTextSize(17f)
        emptyView.setWidth(DensityUtils.getScreenWidth(activity))
        emptyView.setHeight(DensityUtils.getScreenHeight(activity))
        emptyView.setTextColor(ContextCompat.getColor(activity, ColorRes.disabledText))
        emptyView.setGravity(Gravity.CENTER)
        return emptyView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from another screen re-fetches
        // the sessions.
        viewModel.refreshDevices()
    }

    fun showMoreMenu(view: View, device: DeviceInfoItem) {


        val popWindow =
            MorePopupWindow(requireActivity(), DeviceActionClickListener(this,device))

        val menuItems: MutableList<FloatMenuItem> = ArrayList()
        // Rename is offered only for a device with a non-empty id.
        val oid = device.deviceInfo.deviceId
        if (!oid.isNullOrEmpty()) {
            menuItems.add(
                FloatMenuItem(
                    getString(StringResources.btn_rename), false
                )
            )
        }
        // The current device cannot remove itself
        if(!TextUtils.equals(device.deviceInfo.deviceId,viewModel.session.sessionParams.deviceId)){
            menuItems.add(
                FloatMenuItem(
                    getString(StringResources.btn_remove), true
                )
            )
        }
        popWindow.setMenuItems(menuItems)
        popWindow.showOrDismiss(view)
    }

}
