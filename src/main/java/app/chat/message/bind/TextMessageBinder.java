/*
 * Binds a text message: bubble background by direction, a title only for notice texts, and
 * clickable spans over web links and phone numbers found in the display content. Link taps open
 * the URL through AppUtil, and phone taps open the dialler with a tel: URI. The link movement
 * method is attached only when some match was found.
 */
package app.chat.message.bind;

import app.backup.prefs.LinkMovementHelper;
import app.ui.widget.ClickableLinkSpan;
import app.util.AppUtil;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.MsgContent;
import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextMessageBinder {
    /**
     * Matches numbers with no digit directly before or after them. These are 11 digits starting
     * with 1, 11 or 12 digits starting with 0, dashed 3-4-4 and area-code forms, bare 7 or 8 digit
     * numbers, and 400/800 service numbers with or without dashes.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("(^|(?<=\\D))((1\\d{10})|(0\\d{10,11})|(1\\d{2}-\\d{4}-\\d{4})|(0\\d{2,3}-\\d{7,8})|(\\d{7,8})|((4|8)00\\d{1}-\\d{3}-\\d{3})|((4|8)00\\d{7}))(?!\\d)");

    public static void bindTextMessage(final Context context, BaseViewHolder helper, final MessageItem item) {
        if (item == null || item.getMessage() == null) {
            return;
        }
        boolean isLeft = item.isIncoming();

        helper.setTextColor(R.id.text_msg, context.getResources().getColor(R.color.black));
        helper.setBackgroundRes(R.id.text_layout, isLeft ? R.mipmap.message_receivetxt_bubble : R.mipmap.message_sendtxt_bubble);
        helper.addOnClickListener(R.id.text_layout).addOnLongClickListener(R.id.text_layout);
        boolean showTitle=false;
        MsgContent msgContent = item.getMessage().getMsgContent();
        if(msgContent instanceof TextMsgContent) {
            TextMsgContent textMsgContent=(TextMsgContent)msgContent;
            // The title is shown only for TextMsgContent whose type is "notice". Its colour is
            // white on incoming bubbles and black on outgoing ones.
            showTitle= TextUtils.equals(textMsgContent.getType(), "notice");
        }
        helper.setGone(R.id.title_msg,showTitle);
        helper.setTextColor(R.id.title_msg,isLeft ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));

        SpannableStringBuilder stylable=new SpannableStringBuilder(item.getMessage().getDisplayContent());
        Matcher matcherAtURL = Patterns.WEB_URL.matcher(stylable);
        boolean isFind=false;
        while(matcherAtURL.find())
        {
            String matcherStr=matcherAtURL.group();
            isFind=true;
            if(matcherStr.startsWith("Http://"))
                matcherStr = matcherStr.replace("Http://","http://");

            if(matcherStr.toUpperCase().startsWith("HTTP://") || matcherStr.toUpperCase().startsWith("HTTPS://")) {
                stylable.setSpan(new ClickableLinkSpan(matcherStr,
                        context.getResources().getColor(R.color.linkedText), url -> {
                    try {
                        AppUtil.openUrl(context,url,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }), matcherAtURL.start(), matcherAtURL.end(), 33);
            }
        }

        Matcher matcherAtPhone = PHONE_PATTERN.matcher(stylable);
        while(matcherAtPhone.find())
        {
            String myPhone=matcherAtPhone.group();
            isFind=true;
            // The span passes the matched digits to the click callback, which dials "tel:"
            // followed by them. Any failure to start the dialler is printed and ignored.
            stylable.setSpan(new ClickableLinkSpan(myPhone, context.getResources().getColor(R.color.linkedText), url -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + url);
                    intent.setData(data);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }), matcherAtPhone.start(), matcherAtPhone.end(), 33);
        }
        TextView textView= helper.getView(R.id.text_msg);
        if(isFind)
            textView.setMovementMethod(LinkMovementHelper.getInstance());

        textView.setText(stylable);
    }
}
