/*
 * Extends SelectMemberAdapter so that search results of several kinds share one list under sticky
 * section headers. Each User's searchType gives both its sticky header id and its header label. A
 * searchType of 5 also switches the row to a department layout, which hides the name and id views
 * and shows a department label and icon. The selection view model supplies company department ids
 * and per-department selection maps, and in multi-choice mode these drive a full, partial or empty
 * check icon.
 */
package ai.ralnerel.eachchat.android.contact.select.search

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.adapter.SelectMemberAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.chat.client.android.base.common.widget.sticky.MemberLayoutHelper
import app.chat.client.android.base.common.widget.sticky.MemberViewHolder
import app.binding.ColorResources
import app.binding.DrawableIds
import app.binding.ResourceIds
import app.binding.StringIds
import app.contact.select.callbacks.SelectViewModel
import com.chad.library.adapter.base.BaseViewHolder

class SearchSelectMemberAdapter : SelectMemberAdapter() {
    override fun convert(helper: BaseViewHolder, item: User) {
        super.convert(helper, item)
        helper.setGone(ResourceIds.idTV, item.searchType != 5)
        // A searchType 5 row shows item.name in departmentTV. nameTV is made invisible rather than
        // gone, so it still takes up space in the layout.
        if (item.searchType == 5) {
            helper.setGone(ResourceIds.departmentTV, true)
                .setVisible(ResourceIds.nameTV, false)
                .setGone(ResourceIds.idTV, false)
                .setText(ResourceIds.departmentTV, item.name)
            // Without a view model, every department row gets the plain department icon.
            var selectViewModel: SelectViewModel? = viewModel
            if (selectViewModel != null) {
                if (selectViewModel.getCompanyDepartmentIds().contains(item.departmentId)) {
                    helper.setImageResource(
                        ResourceIds.memberAvatarIV,
                        DrawableIds.company_icon
                    )
                } else {
                    helper.setImageResource(
                        ResourceIds.memberAvatarIV,
                        DrawableIds.department_image_icon
                    )
                }
            } else {
                helper.setImageResource(
                    ResourceIds.memberAvatarIV,
                    DrawableIds.department_image_icon
                )
            }
            //多选
            if (!singleChoice) {
                // In multi-choice mode the check icon reflects how much of the department is
                // selected, while in single choice it is hidden.
                val departId: String = item.departmentId
                val imageView: ImageView =
                    helper.getView<View>(ResourceIds.check_view) as ImageView
                updateDepartmentIcon(departId, imageView)
            } else {
                helper.setGone(ResourceIds.check_view, false)
            }
        } else {
            helper.setGone(ResourceIds.departmentTV, false)
                .setVisible(ResourceIds.nameTV, true)
                .setGone(ResourceIds.idTV, true)
        }
    }

    /**
     * Rows with equal searchType share one sticky header. For example, with 1 adapter header,
     * position 3 reads mData[2] and returns its searchType.
     */
    override fun getHeaderId(childAdapterPosition: Int): Long {
        if (childAdapterPosition < headerLayoutCount) {
            return -1 //Adapter添加header的item，让他没有sticky
        }
        val pos: Int = childAdapterPosition - headerLayoutCount
        if (mData.get(pos) is User) {
            val user: User = mData.get(pos) as User
            return user.searchType.toLong()
        }
        return -1
    }

    override fun onBindHeaderViewHolder(holder: MemberViewHolder, childAdapterPosition: Int) {
        if (childAdapterPosition < headerLayoutCount) {
            return
        }
        // Subtracting headerLayoutCount aligns the adapter position with mData, as in getHeaderId.
        val pos: Int = childAdapterPosition - headerLayoutCount
        val itemView: View = holder.itemView
        itemView.setBackgroundColor(mContext.getResources().getColor(ColorResources.fff7f8fa));
        if (mData.get(pos) is User) {
            val user: User = mData.get(pos) as User
            // The labels follow the same searchType values that getHeaderId returns, and unknown
            // values get an empty label.
            when (user.searchType) {
                10 -> {
                    holder.mHeaderTV.setText(mContext.getString(StringIds.contacts))
                }

                11 -> {
                    holder.mHeaderTV.setText(mContext.getString(StringIds.organization_framework))
                }

                12 -> {
                    holder.mHeaderTV.setText(mContext.getString(StringIds.other_contacts))
                }

                5 -> {
                    holder.mHeaderTV.setText(mContext.getString(StringIds.department))
                }

                else -> {
                    holder.mHeaderTV.setText("")
                }
            }
        } else {
            holder.mHeaderTV.setText("")
        }
    }

    public override fun onCreateHeaderViewHolder(parent: ViewGroup): MemberViewHolder {
        return MemberViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(MemberLayoutHelper.layoutRes(), parent, false)
        )
    }

    /**
     * Leaves the icon unchanged when there is no view model. selectedMap maps a department id to
     * its selected user ids, and departmentCountMap maps it to its member count. For example, if D
     * has a count of 3 with 3 selected, and child C has a count of 2 with 1 selected, then C is
     * neither empty nor full and D shows as partly checked.
     */
    private fun updateDepartmentIcon(departmentId: String?, imageView: ImageView) {
        val viewModel: SelectViewModel = viewModel ?: return
        val map = viewModel.selectedMap.value as HashMap<String, List<String>>?
        if (map == null) {
            imageView.setImageResource(DrawableIds.select_contacts_nocheck)
            return
        }
        val users = map.get(departmentId)
        if (users != null) { // fully checked only when the child departments are fully chosen too
            if (viewModel.departmentCountMap.get(departmentId) != null && users.size == viewModel.departmentCountMap.get(
                    departmentId
                )
            ) {
                var allChoose = true
                if (viewModel.childDepartmentMap.get(departmentId) != null) {
                    // A child with an empty list is skipped, but a child with no entry in the map
                    // counts as not fully chosen.
                    for (childDeptId in viewModel.childDepartmentMap.get(departmentId)!!) {
                        val subUsers = map.get(childDeptId)
                        if (subUsers != null && subUsers.isEmpty()) {
                            continue
                        }
                        if (subUsers != null &&
                            viewModel.departmentCountMap.get(childDeptId) != null &&
                            subUsers.size == viewModel.departmentCountMap.get(childDeptId)
                        ) {
                            continue
                        }
                        allChoose = false
                        break
                    }
                }
                if (allChoose) {
                    imageView.setImageResource(DrawableIds.select_contacts_checked)
                } else {
                    imageView.setImageResource(DrawableIds.select_part_checked)
                }
            } else {
                imageView.setImageResource(DrawableIds.select_part_checked)
            }
        } else {
            imageView.setImageResource(DrawableIds.select_contacts_nocheck)
        }
    }

}
