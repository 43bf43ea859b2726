/*
 * Renders the messages held inside a combined forward as list rows, picking a layout per item type
 * code. Each bind fills in the first-row header divider, a date separator, the sender's avatar and
 * name, and the send time. It then fills a body that depends on the message content type. Taps on
 * combine, file and image bodies are registered as child clicks, so whoever listens to the
 * adapter's child clicks handles them, while avatar taps open the sender's profile directly.
 */
package ai.ralnerel.eachchat.android.chat.forward.combine;

import app.glide.GlideUtils;
import app.share.FileUtils;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.CombineMsgContent;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.ImageMsgContent;
import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CombineAdapter extends BaseMultiItemQuickAdapter<CombineMessageBean, BaseViewHolder> {

    /**
     * The "a h:mm" pattern puts the AM/PM marker before the hour, for example "PM 3:05" in an
     * English locale.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("a h:mm", Locale.getDefault());
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public Context context;

    public CombineAdapter(Context context,
                          List<CombineMessageBean> data) {
        super(data);
        this.context = context;
        // These codes match the switch in convert. Type -1 reuses the text layout, which has the
        // msg_tv view that the default branch writes into.
        addItemType(101, R.layout.combine_text_msg_item);
        addItemType(102, R.layout.combine_image_msg_item);
        addItemType(103, R.layout.combine_file_msg_item);
        addItemType(106, R.layout.combine_msg_item);
        addItemType(-1, R.layout.combine_text_msg_item);
    }

    @Override
    public void convert(BaseViewHolder helper, CombineMessageBean item) {
        if (item == null || item.getMessage() == null) return;
        // The first row gets -1 here, so preBean stays null and that row always shows a date.
        int prePos = helper.getAdapterPosition() - 1;
        CombineMessageBean preBean = null;
        // In this BaseViewHolder the second argument of setGone is visibility, so header_div shows
        // only on row 0.
        helper.setGone(R.id.header_div, helper.getAdapterPosition() == 0);
        if (prePos >= 0) {
            preBean = mData.get(prePos);
        }

        Message message = item.getMessage();
        // The gap is measured in milliseconds, not calendar days. For example, a previous message
        // at 10:00 and this one at 09:00 the next day are 23 hours apart, so no date is shown even
        // though the date changed. A negative gap, from out-of-order timestamps, also hides the
        // date.
        if (preBean != null && (message.getTimestamp() - preBean.getMessage().getTimestamp() <=
                TimeUnit.DAYS.toMillis(1))) {
            helper.setGone(R.id.time_layout, false)
                    .setGone(R.id.div_layout, true);
        } else {
            helper.setGone(R.id.time_layout, true)
                    .setGone(R.id.div_layout, false)
                    .setText(R.id.time_tv, dateFormat.format(message.getTimestamp()));
        }

        User user = item.getUser();
        if (user != null) {
            User.loadAvatar(context, user.getAvatarUrl(), helper.getView(R.id.avatar_iv));
            helper.setText(R.id.user_name_tv, user.getDisplayName());
        } else {
            // Blank values are set explicitly so a recycled row does not keep the previous
            // sender's avatar or name.
            User.loadAvatar(context, "", helper.getView(R.id.avatar_iv));
            helper.setText(R.id.user_name_tv, "");
        }
        // The listener is replaced on every bind and captures this row's user, so a tap on a row
        // with no user does nothing.
        helper.getView(R.id.avatar_iv).setOnClickListener(v -> {
            if (user != null) {
                UserInfoActivity.start(user.getId());
            }
        });

        helper.setText(R.id.send_time_tv, timeFormat.format(message.getTimestamp()));

        // Each case casts the content to the class that matches its code. A content object of
        // another class would throw ClassCastException.
        switch (message.getMsgContentType()) {
            case 106:
                CombineMsgContent combineMsgContent = (CombineMsgContent) message.getMsgContent();
                helper.setText(R.id.title_tv, combineMsgContent.getTitle())
                        .setText(R.id.content_tv, combineMsgContent.getText())
                        .addOnClickListener(R.id.combine_layout);
                break;
            case 101:
                TextMsgContent textMsgContent = (TextMsgContent) message.getMsgContent();
                helper.setText(R.id.msg_tv, textMsgContent.getText());
                break;
            case 102:
                ImageView imageView = helper.getView(R.id.image_iv);
                ImageMsgContent imageMsgContent = (ImageMsgContent) message.getMsgContent();
                // The thumbnail URL is built from the timeline id and the image url, with "/" and
                // the sender id appended.
                String url = NetConstant.getImageUrl(message.getTimelineId(), NetConstant.ImageType.THUMBNAIL, imageMsgContent.getUrl()) + "/" + message.getFromId();
                // Loads with corner radius 4 and shows default_image_icon as the placeholder.
                GlideUtils.loadRounded(imageView.getContext(), imageView, url, 4, R.mipmap.default_image_icon);
                helper.addOnClickListener(R.id.image_iv);
                break;
            case 103:
                FileMsgContent fileMsgContent = (FileMsgContent) message.getMsgContent();
                helper.setImageResource(R.id.file_iv, FileUtils.iconFor(fileMsgContent.getExt()))
                        .setText(R.id.file_name_tv, fileMsgContent.getFileName())
                        .setText(R.id.file_size_tv, FileUtils.formatSize(fileMsgContent.getFileSize()))
                        .addOnClickListener(R.id.file_layout);
                break;

            default:
                // Any code not handled above shows the unknown-message text in msg_tv.
                helper.setText(R.id.msg_tv, context.getString(R.string.unknown_message));
                break;
        }
    }
}
