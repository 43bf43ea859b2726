/*
 * Binds each ReportBean to a row with a checked or unchecked icon and its type text, and routes
 * clicks on the row root to the adapter's item-child click listener.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.complain

import app.attachment.MipmapIds
import app.attachment.LayoutRes
import app.attachment.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReportAdapter(
    layoutResId: Int = LayoutRes.item_complain,
    data: MutableList<ReportBean> = mutableListOf()
) : BaseQuickAdapter<ReportBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ReportBean) {
        item.apply {
            helper.setImageResource(
                    ViewIds.check_iv,
                    if (isChecked) {
                        MipmapIds.select_normal_selected
                    } else {
                        MipmapIds.select_normal
                    }
            ).setText(ViewIds.complain_text, this.type)
             .setVisible(ViewIds.div_line,helper.getAdapterPosition() !=data.size-1)
             .addOnClickListener(ViewIds.root)
        }
    }
}
