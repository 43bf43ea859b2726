/*
 * Binds ContactsDisplayBeanV2 rows with an avatar, a name, a title and a divider. getHeaderId
 * returns -1 for every position, and header text is always cleared, so no section grouping
 * happens. The nameShown field is shared between the two name steps in convert, and it makes the
 * first non-blank name source take the row.
 */
package ai.ralnerel.eachchat.android.contact.mycontacts

import app.backup.prefs.RecyclerDataSource
import ai.ralnerel.eachchat.android.base.ui.widget.member.MemberViewHolder
import app.util.ImageLoader
import ai.ralnerel.eachchat.android.contact.R
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.ArrayList

class MyContactsAdapterV2(
    layoutResId: Int = R.layout.item_my_contacts_layout,
    data: MutableList<ContactsDisplayBeanV2> = ArrayList()
) : BaseQuickAdapter<ContactsDisplayBeanV2, BaseViewHolder>(layoutResId, data),
    RecyclerDataSource<MemberViewHolder> {
    var nameShown = false
    override fun convert(helper: BaseViewHolder, item: ContactsDisplayBeanV2?) {
        item ?: return
        // The name is chosen per row
        nameShown = false
        if (item.avatarUrl.isNullOrEmpty()) {
            helper.setImageResource(
                R.id.avatar_iv,
                R.drawable.default_person_icon
            )
        }else{
            val ivAvatar = helper.getView<ImageView>(R.id.avatar_iv)
            // The image is replaced only when a bitmap comes back; on null the view is left
            // untouched.
            ImageLoader.loadBitmap(item.avatarUrl)?.apply{
                ivAvatar.setImageBitmap(this)
            }
        }
        run {
            // The first and last names are joined with no separator and take priority over
            // htmlName.
            val name = "${item.firstName}${item.lastName}"
            if (!name.isNullOrBlank() && !nameShown) {
                helper.setText(R.id.name_tv, Html.fromHtml(name))
                nameShown = true
            }
        }
        // Used only when the joined first and last name was blank.
        if (!item.htmlName.isNullOrBlank() && !nameShown) {
            helper.setText(
                R.id.name_tv,
                Html.fromHtml(item.htmlName)
            )
            nameShown = true
        }

        if (!item.title.isNullOrEmpty()) {
            helper.setText(R.id.title_tv, item.title)
            helper.setVisible(R.id.title_tv, true)
        } else {
            helper.setText(R.id.title_tv, "")
            helper.setVisible(R.id.title_tv, false)
        }
        when {
            helper.adapterPosition == data.size + headerLayoutCount - 1 -> {
                helper.setVisible(R.id.divider_view, false)
            }
            // Because getHeaderId always gives -1, this branch cannot match, so every row except
            // the last shows its divider.
            getHeaderId(helper.adapterPosition + 1) != -1L && getHeaderId(helper.adapterPosition) != getHeaderId(
                helper.adapterPosition + 1
            ) -> {
                helper.setVisible(R.id.divider_view, false)
            }
            else -> {
                helper.setVisible(R.id.divider_view, true)
            }
        }
    }

    override fun getHeaderId(childAdapterPosition: Int): Long {
        if (childAdapterPosition < headerLayoutCount) return -1L
        val i = childAdapterPosition - headerLayoutCount
        if (i < 0 || i > data.size - 1) return -1L
        // Both in-range and out-of-range positions give -1.
        return -1L
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): MemberViewHolder {
        return MemberViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(MemberViewHolder.layoutRes, parent, false)
        )
    }

    override fun onBindHeaderViewHolder(holder: MemberViewHolder, childAdapterPosition: Int) {
        if (childAdapterPosition < headerLayoutCount) return
        // The header text is blanked for every data position.
        holder.mHeaderTV.text = ""
    }
}
