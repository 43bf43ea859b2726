/*
 * Adjusts the BindThreePidFragment layout when run. It pushes the back button below the status
 * bar, hides the bottom area and the forgot-password link, and relabels the login button with the
 * confirm string.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.BindThreePidFragment
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.util.StatusBarUtils
import com.blankj.utilcode.util.SizeUtils

class BindThreePidLayoutRunner(@JvmField val fragment: BindThreePidFragment) : Runnable {
  override fun run() {
    fragment.viewBinding.run {
      backView.run {
        (layoutParams as ConstraintLayout.LayoutParams).also {
          val statusBarHeight = StatusBarUtils.getStatusBarHeight(fragment.requireContext())
          // The back button sits below the status bar, at its height plus SizeUtils.dp2px(10.0f).
          it.topMargin = statusBarHeight + SizeUtils.dp2px(10.0f)
          // Assigning the params back makes the view request a new layout with the changed margin.
          layoutParams = it
        }
      }
      centerLayout.apply {
        bottomLayout.visibility = View.GONE
        tvForgetPassword.visibility = View.GONE
        btnLogin.text = fragment.getString(R.string.confirm)
      }
    }
  }
}
