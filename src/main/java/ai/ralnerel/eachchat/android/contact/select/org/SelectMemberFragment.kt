/*
 * Builds one organisation level of the member picker from the activity-shared SelectViewModel.
 * initView adds a header view to the adapter, starts observing departments, members and the map of
 * picked ids, and then asks for the departments and members of the given department. The
 * departments observer fills the header with one row per department through initDepartment. Each
 * row's check icon is drawn from the picked map against the department's member count, and
 * updateCheckAllStatus sets the header's own check from counts its caller supplies.
 */
package ai.ralnerel.eachchat.android.contact.select.org

import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.contact.databinding.FragmentSelectContactBinding
import ai.ralnerel.eachchat.android.contact.select.home.AbstractSelectFragment
import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.binding.ContactLayoutRes
import app.binding.DrawableIds
import app.binding.ResourceIds
import app.binding.StringIds
import select.member.org.BackClickListener
import select.member.org.CheckedIdsObserver
import select.member.org.DepartmentsObserver
import select.member.org.MembersObserver

/**
 * The organisation page of the member picker (its callbacks are in select/member/org): the departments
 * under key_department_id (the first level when absent) as header rows that open or check a department, then the
 * department's members.
 */
class SelectMemberFragment : AbstractSelectFragment<FragmentSelectContactBinding>() {
    enum class CheckStatus { CHECKALL, PARTCHECK, NOCHECK }

    override fun getLayoutId(): Int = ContactLayoutRes.fragment_select_contact
    /**
     * Scoped to the activity, so picks survive moving between department pages.
     */
    override val viewModel: SelectViewModel by activityViewModels()
    var header: View? = null

    override fun initView() {
        val departmentId = arguments?.getString("key_department_id")
        // The department id names this page's back-stack entry, null for the first level.
        backStackName = departmentId
        viewBinding.titleBar.setCenterTitleRes(StringIds.select_contacts).setLeftClickListener(BackClickListener(this))
        initFragment(viewBinding.recyclerView)
        bindIndexView(viewBinding.recyclerView, viewBinding.indexView, viewBinding.indexTV)
        // Inflated without attaching and then added as the adapter's header; initDepartment later
        // looks up its org layout, so it must run only after this.
        header = layoutInflater.inflate(ContactLayoutRes.item_select_header, viewBinding.recyclerView, false)
        adapter.addHeaderView(header)
        viewModel.departmentData.observe(this, DepartmentsObserver(this))
        viewModel.userData.observe(this, MembersObserver(this))
        viewModel.selectDataMap.observe(this, CheckedIdsObserver(this))
        // Loading starts after the observers are attached, so the results reach them.
        viewModel.loadDepartments(departmentId)
        viewModel.loadDepartmentMembers(departmentId)
    }

    fun initDepartment(departments: List<Department>) {
        val layout = header!!.findViewById<LinearLayout>(ResourceIds.orgLayout)!!
        // Cleared first so each new department list replaces the rows rather than adding to them.
        layout.removeAllViews()
        departments.forEach { department ->
            val row = layoutInflater.inflate(ContactLayoutRes.item_select_member, layout, false)
            row.tag = department.id
            row.findViewById<TextView>(ResourceIds.nameTV)!!.text = department.name
            // Tapping the row opens the department, while tapping only its check view toggles it,
            // so the two actions stay apart.
            row.setOnClickListener { openDepartment(department.id) }
            row.findViewById<View>(ResourceIds.check_view)!!.setOnClickListener { viewModel.toggleDepartment(department.id) }
            layout.addView(row)
            refreshDepartmentCheckStatus(department.id, row)
        }
    }

    /** All of the department's members picked, some, or none; the row's check shows which. */
    fun refreshDepartmentCheckStatus(departmentId: String, row: View): CheckStatus {
        val picked = viewModel.selectDataMap.value?.get(departmentId)
        val status = when {
            picked == null -> CheckStatus.NOCHECK
            // A department without an entry in the count map counts as zero members. With a count
            // of 5, 3 picked gives PARTCHECK and 5 picked gives CHECKALL.
            picked.isEmpty() || picked.size >= (viewModel.departmentCountMap[departmentId] ?: 0) -> CheckStatus.CHECKALL
            else -> CheckStatus.PARTCHECK
        }
        row.findViewById<ImageView>(ResourceIds.check_view)!!.setImageResource(
            if (status == CheckStatus.NOCHECK) DrawableIds.single_unchecked_icon else DrawableIds.single_checked_icon)
        return status
    }

    /** The header's own check is on when every department row is. */
    fun updateCheckAllStatus(checkAllCount: Int, noCheckCount: Int, total: Int) {
        header?.findViewById<ImageView>(ResourceIds.check_view)?.setImageResource(
            if (total > 0 && checkAllCount == total) DrawableIds.single_checked_icon else DrawableIds.single_unchecked_icon)
    }
}
