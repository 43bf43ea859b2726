/*
 * Shows a popup next to an anchor view with two actions for one user: dialing one of the user's
 * phone numbers, or handing the user to the send-message callback. The init block inflates the
 * layout and routes clicks on both rows to this listener. It hides the call row when the user has
 * no numbers, then sets up the window. A call click drops blank numbers, then either dials the
 * single one left or shows an action sheet to choose among several. Both actions dismiss the
 * popup, and dismissing resets the host activity's window alpha to 1.
 */
package ai.ralnerel.eachchat.android.contact.relationship

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils
import ai.ralnerel.eachchat.android.contact.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

class ReportingRelationshipPop(
    private val context: Context,
    private val user: User,
    private val onSendMessageCalled: (User) -> Unit
) : PopupWindow(context), View.OnClickListener {

    private var tvCall: View
    private var tvSendMessages: View
    private var line: View

    init {
        val view = View.inflate(context, R.layout.pop_reporting_relationship, null)

        tvCall = view.findViewById<View>(R.id.tv_call)!!
        tvSendMessages = view.findViewById<View>(R.id.tv_send_messages)!!
        line = view.findViewById<View>(R.id.view_line)!!
        tvCall.setOnClickListener(this)
        tvSendMessages.setOnClickListener(this)
        // The call row and the divider beside it are hidden together when the number list is null
        // or empty, leaving only the send-message row.
        if(user.getPhoneNumbers()==null||user.getPhoneNumbers().size<1){
            tvCall.visibility = View.GONE
            line.visibility = View.GONE
        }
        contentView = view
        initWindow()

    }

    private fun initWindow() {

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        update()

        setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.mipmap.bg_shadow
            )
        )

        // Relies on the context being an Activity; any other Context makes this cast throw at
        // dismissal time.
        setOnDismissListener { backgroundAlpha(context as Activity, 1f) }
    }

    private fun backgroundAlpha(context: Activity, bgAlpha: Float) {
        val lp = context.window.attributes
        lp.alpha = bgAlpha
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.window.attributes = lp
    }

    /**
     * Places the popup 100dp to the right of and 100dp above the anchor's bottom-left corner,
     * converted to pixels for the screen density.
     */
    fun show(view: View?) {
        val fAcross = ScreenUtils.dip2px(context, 100f)
        val fDown = -ScreenUtils.dip2px(context, 100f)

        showAsDropDown(view, fAcross, fDown)

    }

    /**
     * Opens the dialer prefilled with the number rather than placing the call; a null or empty
     * number does nothing.
     */
    private fun dial(phoneNumber: String?) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$phoneNumber")
            intent.data = data
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_call -> {
                var callNumbers = user.getPhoneNumbers();
                // drop entries without a number
                val iterator = callNumbers.iterator()
                while (iterator.hasNext()) {
                    val contactNumber = iterator.next()
                    if (TextUtils.isEmpty(contactNumber.value)) {
                        iterator.remove()
                    }
                }
                // With two numbers, for example, the sheet lists both and each item dials its own
                // value; with none left nothing opens, but the popup still dismisses.
                if(callNumbers.size>0){
                    if (callNumbers.size == 1) {
                        dial(callNumbers.get(0).value)
                    } else {
                        val callDialog = ActionSheetDialog(context)
                            .build()
                            .setTitle(context.getString(R.string.choose_number_to_dial))
                        for (contactNumber in callNumbers) {
                            callDialog.addSheetItem(
                                contactNumber.value,
                                ActionSheetDialog.SheetItemColor.Black,
                                ActionSheetDialog.OnItemClickListener { dial(contactNumber.value) })
                        }

                        callDialog.show()
                    }
                }

                dismiss()

            }
            R.id.tv_send_messages -> {
                onSendMessageCalled.invoke(user)
                dismiss()
            }


        }
    }
}
