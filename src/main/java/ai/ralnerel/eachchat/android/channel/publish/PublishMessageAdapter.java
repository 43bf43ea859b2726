/*
 * Renders a channel's published messages as list rows, and also offers a helper that measures how
 * many lines a TextView's text occupies. Rows of type 101 show the time, the sender name and the
 * text, with http and https links made clickable; any other type shows a placeholder. Sender names
 * are looked up off the main thread and cached. A tag on the sender view holds the row's sender
 * id, so a late lookup cannot overwrite a recycled row. Before opening a link, the adapter calls
 * the activity's reset.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import app.util.AppUtil;
import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;
import app.ui.widget.ClickableLinkSpan;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;

import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.channel.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;

public class PublishMessageAdapter extends BaseMultiItemQuickAdapter<PublishMessage, BaseViewHolder> {
    private PublishMessageActivity publishMessageActivity;

    /**
     * Weakly keyed by sender id and synchronized, because background lookups write to it while the
     * main thread reads it. Entries can disappear once their key string is no longer referenced
     * elsewhere.
     */
    private Map<String,User> caches = Collections.synchronizedMap(new WeakHashMap<>());

    public PublishMessageAdapter(PublishMessageActivity publishMessageActivity) {
        super(new ArrayList<>());
        this.publishMessageActivity = publishMessageActivity;
        // Both types share one layout; convert tells them apart by item type.
        addItemType(101, R.layout.item_publish_text_msg);
        addItemType(-1, R.layout.item_publish_text_msg);
    }


    @Override
    protected void convert(BaseViewHolder helper, PublishMessage item) {
        if (item.getItemType() == 101) {
            TextMsgContent content = (TextMsgContent) item.getMsgContent();
            helper.setText(R.id.publish_message_time_tv, DateUtils.getTimeV7(item.getTimestamp()));
            // The sender id is tagged on the view before any lookup, so the async result can check
            // that this view still belongs to the same sender.
            helper.getView(R.id.publish_message_send_tv).setTag(R.id.publish_message_send_tv, item.getFromId());
            if (caches.containsKey(item.getFromId())) {
                User user = caches.get(item.getFromId());
                // A weak entry can vanish between containsKey and get, so a null here simply
                // leaves the previous name.
                if (user != null) {
                    helper.setText(R.id.publish_message_send_tv, user.getName());
                }
            } else {
                Observable<User> observable = Observable.create(emitter -> {
                    User user = UserStoreHelper.getSimpleUserById(item.getFromId());
                    // An unknown user gets an empty User, which is shown but not cached, so the
                    // lookup repeats on the next bind.
                    if (user == null) {
                        user = new User();
                    } else {
                        caches.put(item.getFromId(),user);
                    }
                    emitter.onNext(user);
                });
                observable.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<User>() {
                            @Override
                            public void onNext(User user) {
                                try {
                                    // Writes the name only if the view's tag still holds this
                                    // sender id; a recycled row carries another id, or null for
                                    // unknown rows. Any exception is swallowed.
                                    if (item.getFromId().equals(helper.getView(R.id.publish_message_send_tv).getTag(R.id.publish_message_send_tv))) {
                                        helper.setText(R.id.publish_message_send_tv, user.getName());
                                    }
                                } catch (Throwable e) {

                                }
                            }
                        });
            }
            TextView textView = helper.getView(R.id.publish_message_text_tv);
            String text = content.getText();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            // Every WEB_URL match marks the text as linked, but only matches whose scheme reads
            // http or https, in any case, receive a clickable span. A match without a scheme gets
            // no span yet still enables the movement method.
            final Matcher matcher = Patterns.WEB_URL.matcher(spannableStringBuilder);
            boolean isLinked = false;
            while (matcher.find()) {
                String url = matcher.group();
                if (url.startsWith("Http://")) {
                    url = url.replace("Http://", "http://");
                }
                if (url.toUpperCase().startsWith("HTTP://")
                        || url.toUpperCase().startsWith("HTTPS://")) {
                    ClickableLinkSpan span = new ClickableLinkSpan(url, mContext.getResources().getColor(R.color.linkedText),
                            url1 -> {
                                try {
                                    publishMessageActivity.reset();
                                    AppUtil.openUrl(mContext, url1, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                    spannableStringBuilder.setSpan(span, matcher.start(), matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                isLinked = true;
            }
            if (isLinked) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(spannableStringBuilder);
            // The root view is registered for child clicks, which the activity's item-child
            // listener turns into opening the detail screen.
            helper.addOnClickListener(R.id.root);
        } else {
            helper.setText(R.id.publish_message_text_tv, R.string.unknown_message);
            helper.setText(R.id.publish_message_time_tv, "");
            // Clearing the tag makes any pending name lookup for a previous sender skip this view.
            helper.getView(R.id.publish_message_send_tv).setTag(R.id.publish_message_send_tv, null);
            helper.itemView.setOnClickListener(null);
        }
    }

    /**
     * Subtracts the compound paddings from the width, lays the text out, and returns the smaller
     * of the line count and maxLines. For example, width 500 with 20 and 20 padding leaves 460;
     * text that needs 5 lines with maxLines 3 returns 3.
     */
    public int getTextViewLines(TextView textView, int width) {
        int textWidth = width - textView.getCompoundPaddingLeft()
                - textView.getCompoundPaddingRight();
        StaticLayout staticLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = getStaticLayout23(textView, textWidth);
        } else {
            staticLayout = getStaticLayout(textView, textWidth);
        }
        int lineCount = staticLayout.getLineCount();
        int maxLines = textView.getMaxLines();
        if (maxLines > lineCount) {
            return lineCount;
        }
        return maxLines;
    }

    /**
     * Copies the TextView's spacing, padding, break and hyphenation settings into the layout so it
     * wraps like the view. A maxLines of -1 becomes Integer.MAX_VALUE, justification is set only
     * on Android O and later, and ellipsizing is applied only when the view has no key listener.
     */
    private StaticLayout getStaticLayout23(TextView textView, int textWidth) {
        final android.text.StaticLayout.Builder builder = StaticLayout.Builder
                .obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(),
                        textWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setTextDirection(
                        TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(),
                        textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding()).setBreakStrategy(
                        textView.getBreakStrategy())
                .setHyphenationFrequency(
                        textView.getHyphenationFrequency()).setMaxLines(
                        textView.getMaxLines() == -1
                                ? Integer.MAX_VALUE
                                : textView.getMaxLines());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }
        if (textView.getEllipsize() != null
                && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize()).setEllipsizedWidth(textWidth);
        }
        return builder.build();
    }

    /**
     * Uses the older constructor before Android M; note it takes the spacing multiplier before the
     * extra spacing.
     */
    private StaticLayout getStaticLayout(TextView textView, int textWidth) {
        return new StaticLayout(textView.getText(), 0,
                textView.getText().length(), textView.getPaint(),
                textWidth, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(),
                textView.getIncludeFontPadding(),
                textView.getEllipsize(), textWidth
        );
    }
}
