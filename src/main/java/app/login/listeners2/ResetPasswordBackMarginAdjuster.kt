/*
 * Places ResetPasswordFragment's back button below the status bar when run.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.ResetPasswordFragment
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.StatusBarUtils
import com.blankj.utilcode.util.SizeUtils

class ResetPasswordBackMarginAdjuster(@JvmField val fragment: ResetPasswordFragment) : Runnable {
  override fun run() {
    fragment.viewBinding.run {
      ivBack.run {
        (layoutParams as ConstraintLayout.LayoutParams).also {
          val statusBarHeight = StatusBarUtils.getStatusBarHeight(fragment.requireContext())
          // The back button sits below the status bar, at its height plus SizeUtils.dp2px(10.0f).
          it.topMargin = statusBarHeight + SizeUtils.dp2px(10.0f)
          // Writing the params back applies the changed margin; changing the object alone would
          // not trigger a new layout.
          layoutParams = it
        }
      }
    }
  }
}
