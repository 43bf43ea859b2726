/*
 * Recomputes two controller visibility flags whenever the org-name field gains or loses focus,
 * based on the typed org name, the loading state and the current results.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment
import android.view.View
import org.matrix.android.sdk.api.extensions.orFalse

class LoginStartFocusChangeListener(@JvmField val fragment: LoginStartFragment) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View, hasFocus: Boolean) {
    // 自动清除按钮
    val loadingVisibility = fragment.controller.loadingVisibility
    // VISIBLE only with focus, a non-empty org name, loading not active (null counts as false) and
    // at least one result; otherwise GONE.
    loadingVisibility.set(if (hasFocus && !fragment.viewModel.orgNameLiveData.value.isNullOrEmpty()
        && !fragment.controller.loading9.value.orFalse()
        && fragment.controller.orgResults.isNotEmpty()
      ) View.VISIBLE else View.GONE
    )

    // 搜索列表
    val listVisibility = fragment.controller.emptyVisibility
    // VISIBLE with focus and a non-empty org name while loading or with no results, so at most one
    // of the two flags is VISIBLE at once.
    listVisibility.set(if (hasFocus && !fragment.viewModel.orgNameLiveData.value.isNullOrEmpty() &&
        (fragment.controller.loading9.value.orFalse()
            || fragment.controller.orgResults.isEmpty())
      ) View.VISIBLE else View.GONE
    )
  }
}
