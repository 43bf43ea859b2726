/*
 * Shows a bottom dialog that offers a list of contact type names and a free-text field for a
 * custom type. onCreateDialog builds and styles the window, then calls initViews. initViews
 * connects the text field, the confirm and cancel buttons and the list rows to listener objects,
 * and each of those listeners receives this dialog. contentView and selectedPosition are public,
 * so those listeners can read or set them. onResume clears any visible selection marks on the list
 * rows.
 */
package ai.ralnerel.eachchat.android.contact.edit.typeInput

import ai.ralnerel.eachchat.android.base.ui.BaseDialogFragment
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import app.resources.DrawableIds
import app.binding.ContactLayoutRes
import app.binding.ResourceIds
import app.binding.StringIds
import app.resources.StyleIds
import app.contact.typeinput.ConfirmEnableWatcher
import app.contact.typeinput.CustomTypeFocusListener
import app.contact.typeinput.CustomTypeWatcher
import app.contact.typeinput.DismissClickListener
import app.contact.typeinput.TypeConfirmClickListener
import app.contact.typeinput.TypeItemClickListener
import java.util.regex.Matcher
import java.util.regex.Pattern

class TypeInputDialog(
    private val types: List<String>?,
    val defaultType: String?,
    val typeInputListener: ((String) -> Unit)?
) : BaseDialogFragment() {
    /**
     * The framework recreates fragments through a no-argument constructor; this one leaves types,
     * defaultType and typeInputListener null, so the list comes up empty and no callback is set.
     */
    constructor() : this(null, null, null)

    var contentView: View? = null

    var selectedPosition: Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), StyleIds.BottomDialog).apply {
            setContentView(ContactLayoutRes.dialog_input_type)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setBackgroundDrawableResource(DrawableIds.bg_round)
            }
            // The window attributes object is changed in place so the dialog sits at the bottom,
            // spans the full width and is as tall as its content.
            window!!.attributes.apply {
                gravity = Gravity.BOTTOM
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            initViews(this)
        }
    }

    @SuppressLint("ResourceAsColor")
    fun initViews(dialog: Dialog) {
        dialog.apply {
            val tvConfirm = dialog.findViewById<TextView>(ResourceIds.tv_confirm)!!
            val tvCancel = dialog.findViewById<TextView>(ResourceIds.tv_cancel)!!
            val etCustomType = dialog.findViewById<EditText>(ResourceIds.et_custom_type)!!
            val typeList = dialog.findViewById<ListView>(ResourceIds.type_list)!!
            // CustomTypeWatcher is attached only when defaultType equals the communication_tool
            // string; in every other case only ConfirmEnableWatcher watches the field.
            if (defaultType == getString(StringIds.communication_tool)) {
                etCustomType.addTextChangedListener(CustomTypeWatcher(this@TypeInputDialog, etCustomType))
            }

            tvConfirm.setOnClickListener(TypeConfirmClickListener(this@TypeInputDialog, etCustomType))

            etCustomType.setHint(StringIds.custom)

            etCustomType.addTextChangedListener(ConfirmEnableWatcher(etCustomType, tvConfirm))
            etCustomType.onFocusChangeListener =
                CustomTypeFocusListener(this@TypeInputDialog, etCustomType)

            tvCancel.setOnClickListener(DismissClickListener(this@TypeInputDialog))
            // Each row is inflated from type_item, and its string is written into the tv_type
            // view; when types is null, the adapter stays empty.
            ArrayAdapter<String>(
                requireContext(),
                ContactLayoutRes.type_item,
                ResourceIds.tv_type,
            ).apply {
                types?.let { addAll(it) }
            }.also {
                typeList.adapter = it
            }
            typeList.onItemClickListener =
                TypeItemClickListener(this@TypeInputDialog)
        }
    }

    override fun onResume() {
        dialog?.apply {
            // Only the list's currently attached child views are visited; on each one that holds
            // an iv_type_selected image, that image is made invisible before super.onResume runs.
            findViewById<ListView>(ResourceIds.type_list)?.children?.forEach {
                if (it.findViewById<ImageView>(ResourceIds.iv_type_selected)!=null){
                    it.findViewById<ImageView>(ResourceIds.iv_type_selected)!!.visibility = View.INVISIBLE
                }
            }
        }
        super.onResume()
    }

    /**
     * 过滤自定义type中的非法字符
     */
    fun filterType(str: String): String {
        // Anything outside ASCII letters, digits and space is removed, including non-Latin
        // letters, and the edges are then trimmed; for example "Work-Phone #2 " becomes "WorkPhone
        // 2 " and then "WorkPhone 2".
        val regEx = "[^a-zA-Z0-9 ]"
        val p: Pattern = Pattern.compile(regEx)
        val m: Matcher = p.matcher(str)
        return m.replaceAll("").toString().trim()
    }
}
