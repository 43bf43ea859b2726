/*
 * Binds contact search results into list rows. For each item, the row's name is highlighted with
 * the current keyword, the subtitle is shown or hidden, and the divider is hidden on the last data
 * row. The avatar is resolved separately: a session user lookup runs on an IO coroutine, then a
 * main-thread coroutine applies the image. That coroutine first checks that the view's tag still
 * holds the same bean. The keyword is read only at bind time, so rows already on screen keep their
 * old highlight until they are rebound.
 */
package ai.ralnerel.eachchat.android.contact.mycontacts

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import ai.ralnerel.eachchat.android.base.bean.contacts.SearchContactsBean
import android.widget.ImageView
import app.base.highlightKeywordWithColor
import app.resources.AppGlobals
import app.glide.GlideUtils
import app.glide.MxcUrlResolver
import app.util.HtmlUtils
import app.binding.ContactLayoutRes
import app.binding.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class MyContactSearchAdapter(
    layoutResId: Int = ContactLayoutRes.item_my_contacts_layout,
    data: MutableList<IDisplayBean>? = ArrayList<IDisplayBean>()
) :
    BaseQuickAdapter<IDisplayBean, BaseViewHolder>(
        layoutResId,
        data
    ) {

    /**
     * Empty until setKeyword is called; each convert call reads the value current at that moment.
     */
    private var searchKeyword: String = ""

    fun setKeyword(keyword: String) {
        searchKeyword = keyword
    }

    public override fun convert(helper: BaseViewHolder, item: IDisplayBean?) {
        if (item == null) {
            return
        }
        val imageView = helper.getView<ImageView>(ResourceIds.avatar_iv)
        // Every item must be a SearchContactsBean; any other IDisplayBean makes this cast throw.
        val searchContactBean = item as SearchContactsBean
        // Records which bean this ImageView was last bound to, so the delayed avatar coroutine can
        // tell if the row was recycled.
        imageView.setTag(ResourceIds.avatar_iv, searchContactBean)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val userOnlineEntity =
                    AppGlobals.config.getCurrentSession()?.getUser(searchContactBean.contact.matrixId)
                // The avatar is applied in a second coroutine
                GlobalScope.launch(Dispatchers.Main) {
                    // The row may have been rebound to another item while the lookup ran.
                    if (imageView.getTag(ResourceIds.avatar_iv) !== searchContactBean) {
                        return@launch
                    }
                    // Avatar priority: the session user's avatarUrl after mxc resolution, then the
                    // contact's imageUrl loaded as base64, then the bean's avatar, then the
                    // default icon. A blank avatarUrl counts as missing here.
                    if (!userOnlineEntity?.avatarUrl.isNullOrBlank()) {
                        val avatarUrl =
                            MxcUrlResolver.resolveMxc(userOnlineEntity?.avatarUrl)
                        GlideUtils.loadPersonAvatar(imageView, avatarUrl)
                    } else {
                        if (!searchContactBean.contact.imageUrl.isNullOrEmpty()
                        ) {
                            GlideUtils.loadBase64Avatar(
                                mContext,
                                imageView,
                                searchContactBean.contact.imageUrl
                            )
                        } else if (!searchContactBean.avatar.isNullOrEmpty()) {
                            GlideUtils.loadPersonAvatar(
                                imageView,
                                searchContactBean.avatar
                            )
                        } else {
                            GlideUtils.loadDefaultPersonIcon(imageView)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }


        // The highlighted string goes through HtmlUtils.fromHtml before display.
        helper.setText(
            ResourceIds.name_tv, HtmlUtils.fromHtml(
                highlightKeywordWithColor(
                    searchContactBean.mainContent,
                    searchKeyword,
                    "#00B368"
                )
            )
        )
        if (!searchContactBean.minorContent.isNullOrEmpty()) {
            helper.setText(ResourceIds.title_tv, searchContactBean.minorContent)
            helper.setVisible(ResourceIds.title_tv, true)
        } else {
            // The text is cleared as well as hidden, so a recycled row cannot reappear with
            // another contact's subtitle.
            helper.setText(ResourceIds.title_tv, "")
            helper.setVisible(ResourceIds.title_tv, false)
        }

        // adapterPosition counts header rows. With 1 header and 5 items, the last item sits at 5 +
        // 1 - 1 = 5, and only that row loses its divider.
        if (helper.adapterPosition == data.size + headerLayoutCount - 1) {
            helper.setVisible(ResourceIds.divider_view, false)
        } else {
            helper.setVisible(ResourceIds.divider_view, true)
        }
    }
}
