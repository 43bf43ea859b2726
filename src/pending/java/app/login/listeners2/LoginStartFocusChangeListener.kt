package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment
import android.view.View

class LoginStartFocusChangeListener(@JvmField val fragment: LoginStartFragment) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View, hasFocus: Boolean) {
    // 自动清除按钮
    val clearButtonVisibility = fragment.controller.clearButtonVisibility
    // Shown only when focused with a non-empty org name, the q.g.a.a.a.d.a_2.a check false, and
    // search results present.
    clearButtonVisibility.set(if (hasFocus && !fragment.viewModel.orgName.value.isNullOrEmpty()
        && !q.g.a.a.a.d.a_2.a(fragment.controller.passwordLoginFlow.value)
        && fragment.controller.orgSearchResults.isNotEmpty()
      ) View.VISIBLE else View.GONE
    )

    // 搜索列表
    val listVisibility = fragment.controller.listVisibility
    // This is the exact complement of the clear-button test, so with focus and a name exactly one
    // of the two shows.
    listVisibility.set(if (hasFocus && !fragment.viewModel.orgName.value.isNullOrEmpty() &&
        (q.g.a.a.a.d.a_2.a(fragment.controller.passwordLoginFlow.value)
            || fragment.controller.orgSearchResults.isEmpty())
      ) View.VISIBLE else View.GONE
    )
  }
}
