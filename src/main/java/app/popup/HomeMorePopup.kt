/*
 * Shows the home drop-down menu with start-chat and add-contact rows under an anchor view, dimming
 * the activity while it is open. The PopupWindow is built at construction, and the add-contact row
 * is hidden when AppConfig.isAddContactEnabled() is false. show measures, positions and dims the
 * menu, and HomePopupDismissListener undoes the dimming on close. StartChatClickListener reaches
 * selectService, which is looked up on first use, and both row listeners close the menu through
 * dismiss.
 */
package app.popup

import ai.ralnerel.eachchat.android.service.SelectMemberService
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.FragmentActivity
import app.backup.prefs.AppConfig
import app.resources.LayoutIds
import app.resources.ViewIds
import com.alibaba.android.arouter.launcher.ARouter

class HomeMorePopup(
        val activity: FragmentActivity,
        private val context: Context,
        private val anchorView: View) {
    /**
     * Built once per instance. The content is measured here and measured again in show(), so the
     * width used for the offset matches the rows that are visible.
     */
    private val popupWindow: PopupWindow = run {

        val contentView = View.inflate(context, LayoutIds.m_base_home_more_function_popup_layout, null)

        PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            isFocusable = true

            contentView.measure(toMeasureSpec(width), (toMeasureSpec(height)))

            contentView.findViewById<LinearLayout>(ViewIds.m_base_home_more_start_chat_ll)!!.setOnClickListener(StartChatClickListener(this@HomeMorePopup))
            contentView.findViewById<LinearLayout>(ViewIds.m_base_home_more_add_contact_ll)!!.setOnClickListener(HomeAddContactClickListener(this@HomeMorePopup))

            setOnDismissListener(HomePopupDismissListener(this@HomeMorePopup))

            if(!AppConfig.isAddContactEnabled())
            {
                 val add_contact_ll = contentView.findViewById<LinearLayout>(ViewIds.m_base_home_more_add_contact_ll);
                 add_contact_ll!!.visibility = View.GONE;
            }
        }
    }

    /**
     * Resolved once through ARouter on first access and then cached, null included; the as? cast
     * yields null for any other result, and callers use ?. so nothing starts then.
     */
    val selectService: SelectMemberService? by lazy {
        val fd = ARouter.getInstance().build("/contact/select/service").navigation() as? SelectMemberService;
        fd
    }

    fun toMeasureSpec(measureSpec: Int): Int {
        val mode = when (measureSpec) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.UNSPECIFIED
            else -> View.MeasureSpec.EXACTLY
        }
        // WRAP_CONTENT becomes UNSPECIFIED so the content picks its own size; any other value is
        // taken as an exact size.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
    }

    fun setWindowAlpha(activity: Activity, bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    fun show() {
        val contentView = popupWindow.contentView
        contentView.measure(toMeasureSpec(popupWindow.width), toMeasureSpec(popupWindow.height))
        // Right-aligns the menu with the anchor: a 300 px menu under a 48 px anchor gives xoff
        // -252, and with Gravity.START its right edge meets the anchor's right edge.
        val xoff = -contentView.measuredWidth + anchorView.width
        PopupWindowCompat.showAsDropDown(popupWindow, anchorView, xoff, 0, Gravity.START)
        setWindowAlpha(activity, 0.5f)
    }

    fun dismiss() {
        // The isShowing guard makes a call on a closed menu do nothing.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }
}
