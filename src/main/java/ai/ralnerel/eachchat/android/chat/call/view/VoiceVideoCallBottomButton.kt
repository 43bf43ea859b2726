/*
 * Builds the call control buttons: a vertical, centred LinearLayout holding a CheckBox whose
 * background is the icon, with a white label beneath it. The constructor is private, so a button
 * is made through Builder, which forwards to a ButtonBuilder that turns a ButtonRes, a click
 * listener and an initial checked flag into a finished view. After building, setChecked and
 * setButtonTag reach the CheckBox as child 0. ButtonRes pairs each icon drawable with a label
 * string for voice and video variants.
 */
package ai.ralnerel.eachchat.android.chat.call.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.util.DensityUtils
import ai.ralnerel.eachchat.android.chat.R
import androidx.core.content.ContextCompat

/**
 * Made only by ButtonBuilder.createButton, which adds the CheckBox as child 0 and the label
 * TextView as child 1.
 */
class VoiceVideoCallBottomButton private constructor(context: Context) : LinearLayout(context) {
    /**
     * Cached lazily from child 0 by the setters below. It stays null, and both setters do nothing,
     * if there is no child or child 0 is not a CheckBox.
     */
    private var checkBox: CheckBox? = null

    fun setChecked(checked: Boolean) {
        if (null == checkBox && getChildAt(0) is CheckBox) {
            checkBox = getChildAt(0) as CheckBox
        }
        // Setting isChecked in code does not run the click listener; only the CheckBox state
        // changes.
        checkBox?.isChecked = checked
    }

    fun setButtonTag(tag: Int) {
        if (null == checkBox && getChildAt(0) is CheckBox) {
            checkBox = getChildAt(0) as CheckBox
        }
        // The tag goes on the CheckBox, not this layout, and that CheckBox is the view passed to
        // its click listener.
        checkBox?.tag = tag
    }

    /**
     * btnDrawable becomes the CheckBox background and info becomes the label text;
     * CallButtomControlsView also uses info as a CheckBox tag. Matching voice and video entries
     * share a label string and differ only in drawable.
     */
    enum class ButtonRes(val btnDrawable: Int, val info: Int) {
        // voice
        VOICE_MUTE(R.drawable.btn_voice_call_mute, R.string.voice_video_mute),
        VOICE_HANG_UP(R.drawable.bg_voice_hang_up_default, R.string.voice_video_hang_up),
        VOICE_DECLINE(R.drawable.bg_voice_hang_up_default, R.string.voice_video_declined),
        VOICE_SPEAKER(R.drawable.btn_voice_call_speaker, R.string.voice_video_speaker),
        VOICE_ACCEPT(R.drawable.bg_voice_accept_default, R.string.voice_video_accept),

        // video
        VIDEO_MUTE(R.drawable.btn_video_call_mute, R.string.voice_video_mute),
        VIDEO_HANG_UP(R.drawable.bg_video_hang_up_default, R.string.voice_video_hang_up),
        VIDEO_DECLINE(R.drawable.bg_video_hang_up_default, R.string.voice_video_declined),
        VIDEO_SPEAKER(R.drawable.btn_video_call_speaker, R.string.voice_video_speaker),
        VIDEO_ACCEPT(R.drawable.bg_video_accept_default, R.string.voice_video_accept),
        VIDEO_SWITCH_CAMERA(R.drawable.btn_video_switch_camera, R.string.video_call_switch_camera),
        VIDEO_CLOSE_CAMERA(R.drawable.btn_video_close_camera, R.string.video_call_close_camera)
    }

    class ButtonBuilder(private val context: Context) {
        private var clickListener: View.OnClickListener? = null
        private var buttonRes: ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton.ButtonRes? = null
        /**
         * Zero fallbacks passed to createButton when no ButtonRes has been set.
         */
        private var defaultDrawable: Int = 0
        private var defaultInfo: Int = 0
        /**
         * Read only inside createButton, so it must be set before build to take effect.
         */
        var selected: Boolean = false
        /**
         * One params object per builder, reused by every button that builder creates.
         */
        private val iconParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        private val textParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        init {
            // Puts a 12dp gap between the icon and its label.
            iconParams.bottomMargin = DensityUtils.dpToPx(context, 12f)
        }

        fun setClickListener(clickListener: View.OnClickListener?) {
            this.clickListener = clickListener
        }

        fun setButtonRes(buttonRes: ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton.ButtonRes?) {
            this.buttonRes = buttonRes
        }

        fun build(): ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton {
            // The non-null branch reads the property twice with !!, since a mutable var cannot be
            // smart-cast.
            return if (buttonRes == null) {
                createButton(defaultDrawable, defaultInfo, clickListener)
            } else {
                createButton(buttonRes!!.btnDrawable, buttonRes!!.info, clickListener)
            }
        }

        /**
         * 创建checkBox + textView
         */
        fun createButton(btnDrawable: Int, info: Int, clickListener: View.OnClickListener?): ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton {
            val button = VoiceVideoCallBottomButton(context)
            button.orientation = LinearLayout.VERTICAL
            button.gravity = Gravity.CENTER
            val radioButton = createCheckBox(btnDrawable)
            button.addView(radioButton, iconParams)
            // The listener sits on the CheckBox, so only the icon responds to taps, and onClick
            // receives the CheckBox.
            radioButton.setOnClickListener(clickListener)
            radioButton.isChecked = selected
            // Setting isChecked does not fire the click listener, so for a preselected button the
            // listener is called once by hand with the CheckBox. This lets it act on the initial
            // checked state.
            if (clickListener != null && selected) {
                clickListener.onClick(radioButton)
            }
            val textView = createTextView(info)
            textView.gravity = Gravity.CENTER
            button.addView(textView, textParams)
            return button
        }

        fun createCheckBox(btnDrawable: Int): CheckBox {
            val checkBox = CheckBox(context)
            // Removing the standard check mark leaves the background drawable as the only visual,
            // so any checked or unchecked look must come from that drawable.
            checkBox.setButtonDrawable(null)
            checkBox.setBackgroundResource(btnDrawable)
            return checkBox
        }

        fun createTextView(info: Int): TextView {
            val textView = TextView(context)
            // info is a string resource id, resolved by setText(Int), not literal text.
            textView.setText(info)
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            return textView
        }
    }

    /**
     * Fluent wrapper: each with-call stores into config and returns this, and build delegates to
     * config.build.
     */
    class Builder(context: Context) {
        /**
         * A fresh ButtonBuilder for each Builder, so layout params are shared only among buttons
         * built from the same Builder.
         */
        var config: ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton.ButtonBuilder = ButtonBuilder(context)

        fun withButtonRes(buttonRes: ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton.ButtonRes?): ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton.Builder {
            config.setButtonRes(buttonRes)
            return this
        }

        fun withClickListener(clickListener: View.OnClickListener?): ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton.Builder {
            config.setClickListener(clickListener)
            return this
        }

        fun build(): ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton {
            return config.build()
        }

        /** A checkable button starts checked, its listener run once for that state. */
        fun setCheckable(checked: Boolean): ai.ralnerel.eachchat.android.chat.call.view.VoiceVideoCallBottomButton.Builder {
            config.selected = checked
            return this
        }


    }
}
