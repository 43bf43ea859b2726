package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment
import android.view.View
import androidx.lifecycle.Observer
import q.g.a.a.a.d.a_2

class OrgNameObserver(private val fragment: LoginStartFragment) : Observer<String?> {

    override fun onChanged(t: String?) {
        if (t.isNullOrEmpty()) return

        val inputText = t.trim()
        if (inputText.isEmpty()
            || inputText == "\n" || inputText == "\\n"
            || inputText == "\r" || inputText == "\\r"
            || inputText == "\r\n" || inputText == "\\r\\n"
        ) return

        val clearEditVisible =
            fragment.binding.etOrgName.isFocused
                    && fragment.controller.orgNameList.isNotEmpty()
                    && t.isNotEmpty()
                    && !a_2.a(fragment.controller.orgCheckResult.value)

        val hintTextVisible =
            fragment.binding.etOrgName.isFocused && t.isNotEmpty()
                    && (a_2.a(fragment.controller.orgCheckResult.value)
                    || fragment.controller.orgNameList.isEmpty())

        fragment.controller.orgClearVisibility.set(if (clearEditVisible) View.VISIBLE else View.GONE)
        fragment.controller.orgHintVisibility.set(if (hintTextVisible) View.VISIBLE else View.GONE)

        fragment.controller.checkOrgName(t)
    }
}
