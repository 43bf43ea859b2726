/*
 * Shows the change-password screen in one of two modes: a read-only notice taken from AppConfig,
 * with each URL in it made tappable, or the three-field form with the keyboard raised on the
 * current-password field. The form's text watchers, IME listener and observers are all handed this
 * activity. The submit button is enabled only while no field is empty. A click runs validation in
 * the view model and, if no message comes back, the change request; its outcome arrives through
 * the view model's changing and error LiveData.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.password

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.core.content.ContextCompat
import ai.ralnerel.eachchat.android.base.utils.ToastUtil
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import app.base.BaseVmActivity
import app.resources.AppGlobals
import app.backup.prefs.AppConfig
import android.text.method.LinkMovementMethod
import app.ui.widget.ClickableLinkSpan
import app.util.AppUtil
import app.usercenter.R.layout as AppLayout
import app.usercenter.ColorRes
import app.usercenter.ResourceIds
import app.settings.binding.ChangePasswordBindingBase
import app.usercenter.password.ChangePasswordViewModel
import app.usercenter.password.FinishClickListener
import app.usercenter.password.ImeSubmitListener
import app.usercenter.password.NewPasswordWatcher
import app.usercenter.password.OpenUrlCallback
import app.usercenter.password.OriginPasswordWatcher
import app.usercenter.password.PasswordChangedObserver
import app.usercenter.password.PasswordConfirmWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp
import java.util.regex.Matcher

@Route(path = "/user_center/password/change")
class ChangePasswordActivity : BaseVmActivity<ChangePasswordViewModel, ChangePasswordBindingBase>() {

    override fun getLayoutId(): Int {
        return AppLayout.activity_change_password
    }

    /**
     * The view model is built directly from AppGlobals.config rather than through a provider.
     */
    override fun createViewModel(): ChangePasswordViewModel {
        return ChangePasswordViewModel(AppGlobals.config)
    }

    override fun initView() {
        binding.titleBar.setImmersive(false).setLeftClickListener(FinishClickListener(this))

        viewModel.changing.observe(this, PasswordChangedObserver(this))
        // A refused change (a wrong current password, ...) is told as the tree's MVVMBaseActivity tells a view model's error.
        viewModel.error.observe(this) { it?.let { e -> ToastUtil.showError(this, DefaultErrorFormatter(resources).toHumanReadable(e)) } }


        binding.etNewPasswordConfirm.setOnEditorActionListener(ImeSubmitListener(this))

        // Sets the button state once before the watchers attach, so a fresh screen with three
        // empty fields starts with the button unclickable.
        updateSubmitButton()

        binding.etNewPassword.addTextChangedListener(NewPasswordWatcher(this))

        binding.etNewPasswordConfirm.addTextChangedListener(PasswordConfirmWatcher(this))

        binding.etOriginPassword.addTextChangedListener(OriginPasswordWatcher(this))

        // When change info is configured, the input scroll view is hidden, so no password can be
        // entered from this screen in that mode.
        if (AppConfig.hasPasswordChangeInfo()) {
            binding.changePasswordTipsLl.visibility = View.VISIBLE
            binding.changePasswordInputSv.visibility = View.GONE
            val passwordChangeInfo = AppConfig.getPasswordChangeInfo()
            // A null or empty notice returns early, leaving the tip layout visible but its text
            // view untouched.
            if (passwordChangeInfo.isNullOrEmpty()) {
                return
            }
            val spannableString = SpannableStringBuilder(passwordChangeInfo)
            // Each URL_PATTERN match gets its own span over the original match range, so the
            // visible text is never altered; only the URL given to the span may be rewritten.
            val m: Matcher = AppUtil.URL_PATTERN.matcher(spannableString)
            var isFind = false
            val heightLightColor =
                ContextCompat.getColor(this, ColorRes.ff4e6eed)
            while (m.find()) {
                var matcherStr = m.group()
                isFind = true
                // Normalize a capitalized scheme to lower case
                if (matcherStr.startsWith("Http://")) {
                    matcherStr =
                        matcherStr.replace("Http://", "http://")
                }
                try {
                    spannableString.setSpan(
                        ClickableLinkSpan(
                            matcherStr, heightLightColor,
                            true, OpenUrlCallback(this)
                        ),
                        m.start(),
                        m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                    // A failed setSpan is only logged and the loop goes on to the next match, so
                    // one bad range does not drop the other links.
                    e.printStackTrace()
                }
            }
            // The movement method is set only when at least one link was found; without it the
            // spans would show colored but not react to taps.
            if (isFind) {
                binding.changePasswordTipsTv.setMovementMethod(
                    LinkMovementMethod.getInstance()
                )
            }
            binding.changePasswordTipsTv.setText(spannableString)
        } else {
            binding.changePasswordTipsLl.visibility = View.GONE
            binding.changePasswordInputSv.visibility = View.VISIBLE
            // Focus plus the visible soft-input state opens the keyboard on the current-password
            // field as the screen appears.
            binding.etOriginPassword.requestFocus()
            binding.etOriginPassword.requestFocusFromTouch()
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    /**
     * Disabling is done by both the clickable flag and a paler background; the button is looked up
     * by id each call, and !! throws if the layout lacks it.
     */
    fun updateSubmitButton() {
        if (hasEmptyField()) {
            findViewById<Button>(ResourceIds.btn_ok)!!.setClickable(false)
            findViewById<Button>(ResourceIds.btn_ok)!!.setBackgroundResource(ColorRes.ffa6e9c9)
        } else {
            findViewById<Button>(ResourceIds.btn_ok)!!.setClickable(true)
            findViewById<Button>(ResourceIds.btn_ok)!!.setBackgroundResource(ColorRes.green)
        }
    }

    /**
     * Whitespace counts as filled: a field holding only " " does not block the button.
     */
    fun hasEmptyField(): Boolean {
        return binding.etOriginPassword.text.isNullOrEmpty()
                || binding.etNewPasswordConfirm.text.isNullOrEmpty()
                || binding.etNewPassword.text.isNullOrEmpty()
    }

    override fun onClick(view: View) {
        if (view.id == ResourceIds.btn_ok) {
            submitPasswordChange()
        }

       // The tracking call runs after the click is handled, and any error it throws is swallowed
       // so it cannot break the click.
       try { ASMProbeHelp.getInstance().trackViewOnClick(view,false) } catch ( e : Throwable) {}
    }

    fun submitPasswordChange() {
        val originPassword = binding.etOriginPassword.text.toString()
        val newPassword = binding.etNewPassword.text.toString()
        val newPasswordConfirm = binding.etNewPasswordConfirm.text.toString()

        // A non-null result is a ready-to-show message and stops the request; null means all three
        // values passed.
        val error = viewModel.validatePasswords(
            resources,
            originPassword,
            newPassword,
            newPasswordConfirm
        )

        if (error != null) {
            showToast(error)
        } else {
            viewModel.changePassword(originPassword, newPassword)
        }
    }
}
