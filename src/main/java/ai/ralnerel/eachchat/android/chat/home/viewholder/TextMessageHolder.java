/*
 * Renders a text chat bubble. It colours and backgrounds the bubble by side and sets the title
 * view's visibility from whether the content is a notice. It then turns web addresses and phone
 * numbers in the displayed text into clickable spans. URLs are matched first, then phone numbers
 * on the same builder, and one flag decides whether the TextView gets a link movement method
 * before the text is set.
 */
package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.android.base.bean.MsgContent;
import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import app.ui.widget.ClickableLinkSpan;
import app.util.AppUtil;
import ai.ralnerel.eachchat.android.chat.R;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextMessageHolder {

    /**
     * Returns without touching any view when the item or its message is null, so a recycled holder
     * keeps whatever it showed before.
     */
    public static void bindData(Context context, final BaseViewHolder helper, ChatBean item) {
        if (item == null || item.getMsg() == null) {
            return;
        }
        boolean isLeft = item.isLeft();
        helper.setTextColor(ai.ralnerel.eachchat.R.id.text_msg,context.getResources().getColor(R.color.black));
        helper.setBackgroundRes(ai.ralnerel.eachchat.R.id.text_layout,
                isLeft ? ai.ralnerel.eachchat.android.R.mipmap.message_receivetxt_bubble
                        : ai.ralnerel.eachchat.android.R.mipmap.message_sendtxt_bubble);
        helper.addOnClickListener(ai.ralnerel.eachchat.R.id.text_layout).addOnLongClickListener(ai.ralnerel.eachchat.R.id.text_layout);
        MsgContent msgContent = item.getMsg().getMsgContent();
        // The title view's visibility follows a single test: the content must be a TextMsgContent
        // whose type is exactly notice, and any other content class gives false.
        helper.setGone(R.id.title_msg,
                msgContent instanceof TextMsgContent && TextUtils.equals(((TextMsgContent) msgContent).getType(), "notice"));
        helper.setTextColor(R.id.title_msg,isLeft ?context.getResources().getColor(R.color.white):context.getResources().getColor(R.color.black));

        SpannableStringBuilder sp = new SpannableStringBuilder(item.getMsg().getDisplayContent());
        Matcher m = Patterns.WEB_URL.matcher(sp);
        boolean link = false;
        while (m.find()) {
            String webUrl = m.group();
            if (webUrl.startsWith("Http://")) {
                webUrl = webUrl.replace("Http://", "http://");
            }
            if (webUrl.toUpperCase().startsWith("HTTP://")
                    || webUrl.toUpperCase().startsWith("HTTPS://")) {
                sp.setSpan(new ClickableLinkSpan(webUrl,
                        context.getResources().getColor(R.color.linkedText), url -> {
                    try {
                        AppUtil.openUrl(context, url, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            link = true;
        }
        // This pass runs on the same builder after the URL pass, so digits inside a URL can also
        // receive a dialer span over the same characters.
        Matcher phoneMatcher = MOBILE_PHONE.matcher(sp);
        while (phoneMatcher.find()) {
            String mobilePhone = phoneMatcher.group();
            sp.setSpan(new ClickableLinkSpan(mobilePhone,
                    context.getResources().getColor(R.color.linkedText), url -> {
                try {
                    // Opens the dialer with the number filled in rather than placing a call; any
                    // failure, such as no activity to handle the intent, is only printed.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL");
                    phoneIntent.setData(Uri.parse("tel:" + url));
                    context.startActivity(phoneIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }), phoneMatcher.start(), phoneMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            link = true;
        }

        TextView textView = helper.getView(ai.ralnerel.eachchat.R.id.text_msg);
        // The movement method is what makes ClickableSpans react to taps; without it the spans
        // only colour the text.
        if (link) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(sp);
    }

    /**
     * The lookbehind and the negative lookahead require a non-digit or a text edge on both sides,
     * so a number inside a longer run of digits is not matched. Alternatives are tried in order:
     * 13812345678 fits the first, 010-12345678 the fourth, 12345678 the fifth and 4001-234-567 the
     * sixth.
     */
    public static final Pattern MOBILE_PHONE = Pattern.compile(
            "(^|(?<=\\D))((1\\d{10})|" +
                    "(0\\d{10,11})|" +
                    "(1\\d{2}-\\d{4}-\\d{4})|" +
                    "(0\\d{2,3}-\\d{7,8})|" +
                    "(\\d{7,8})|" +
                    "((4|8)00\\d{1}-\\d{3}-\\d{3})|" +
                    "((4|8)00\\d{7}))" +
                    "(?!\\d)");
}
