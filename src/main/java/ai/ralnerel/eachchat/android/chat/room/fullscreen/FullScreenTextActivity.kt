/*
 * Shows a piece of text full screen in a scrolling view and turns the URLs, phone numbers and
 * email addresses in it into clickable spans, each with its own listener. start() opens the
 * activity through the router path and puts the text under "key_text_content". The generated
 * injector copies that extra into textContent, and initView then builds one spannable from it. The
 * pattern passes run in order: URL, then phone, then mail. The view also gets a custom selection
 * callback and a scroll listener, and tapping the text goes to FullScreenFinishClickListener.
 */
package ai.ralnerel.eachchat.android.chat.room.fullscreen

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import app.backup.prefs.LinkMovementHelper
import app.ui.widget.ClickableLinkSpan
import app.util.AppUtil
import app.client.android.module.chat.R
import app.ui.binding.EditScrollBinding
import fullscreen.text.listeners.FullScreenDialListener
import fullscreen.text.listeners.FullScreenEmailListener
import fullscreen.text.listeners.FullScreenFinishClickListener
import fullscreen.text.listeners.FullScreenLinkListener
import fullscreen.text.listeners.FullScreenScrollListener
import fullscreen.text.listeners.FullScreenTextViewModel
import fullscreen.text.listeners.TextSelectionActionCallback
import app.base.BaseVmActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.util.regex.Matcher

@Route(path = "/chat/fullscreen/text")
class FullScreenTextActivity : BaseVmActivity<FullScreenTextViewModel, EditScrollBinding>() {

    /**
     * The name must match the key used by start() and by the injector, or the field keeps its
     * empty default.
     */
    @Autowired(name = "key_text_content")
    @JvmField
    var textContent = ""

    var startTime = 0L

    override fun getLayoutId() = R.layout.activity_full_srceen_text

    override fun createViewModel() = FullScreenTextViewModel()

    override fun initView() {
        binding.editView.setOnClickListener(FullScreenFinishClickListener(this))

        // All three passes add spans to this one builder. They never check for earlier spans, so a
        // range that two patterns match gets two ClickableLinkSpans.
        val spannableString = SpannableStringBuilder(textContent)
        val matcher: Matcher = AppUtil.URL_PATTERN.matcher(spannableString)
        val color = resources.getColor(R.color.linkedText)
        while (matcher.find()) {
            var matcherStr = matcher.group()
            if (matcherStr.startsWith("Http://")) {
                matcherStr = matcherStr.replace("Http://", "http://")
            }
            // If a span can't be built or attached, the error is printed and that match stays
            // plain text. The loop goes on to the next match.
            try {
                val listen = FullScreenLinkListener(this)
                spannableString.setSpan(
                    ClickableLinkSpan(matcherStr, color, true,listen),
                    matcher.start(), matcher.end(),
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        val matMobile: Matcher = AppUtil.PHONE_PATTERN.matcher(spannableString)
        while (matMobile.find()) {
            val myPhone = matMobile.group()
                val dialListener = FullScreenDialListener(this)

                spannableString.setSpan(
                    ClickableLinkSpan(myPhone, color, true,dialListener),
                    matMobile.start(), matMobile.end(),
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
        }

        val matEmail: Matcher = AppUtil.MAIL_PATTERN.matcher(spannableString)
        while (matEmail.find()) {
            val email = matEmail.group()
            val emailListener = FullScreenEmailListener(this)

            spannableString.setSpan(
                ClickableLinkSpan(email, color, true,emailListener),
                matEmail.start(), matEmail.end(), SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.editView.movementMethod = LinkMovementHelper.getInstance()
        binding.editView.text = spannableString

        // This replaces the default text-selection action menu with TextSelectionActionCallback,
        // bound to the same view.
        binding.editView.customSelectionActionModeCallback = TextSelectionActionCallback(binding.editView)

        binding.scrollView.setOnScrollChangeListener(FullScreenScrollListener(this))

    }

    companion object {
        fun start(textContent: String) {
            ARouter.getInstance()
                .build("/chat/fullscreen/text")
                .withString("key_text_content", textContent)
                .navigation()

        }
    }

}
