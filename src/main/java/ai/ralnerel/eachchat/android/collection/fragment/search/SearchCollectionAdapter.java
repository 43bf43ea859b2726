/*
 * Renders collection search results with one layout per collection type and highlights the current
 * keyword. convert dispatches on each item's type to a bind method. bindText, bindImage, bindFile
 * and bindVoice first call bindSender, which writes the sender name and time, or resolves the name
 * in the background and stores it on the item. Long presses on the main layouts are registered
 * with addOnLongClickListener, so they reach the item-child long-click listener set by the hosting
 * activity; taps open text detail, image detail, file preview or a web page. The activity sets the
 * keyword before each search, and it is read at bind time.
 */
package ai.ralnerel.eachchat.android.collection.fragment.search;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.ui.widget.ClickableLinkSpan;
import app.util.DensityUtils;
import app.player.Duration;
import app.share.FileUtils;
import app.collection.ColorRes;
import app.collection.DrawableRes;
import app.collection.ViewIds;
import app.collection.search.SearchCollectionSenderObserver;
import app.collection.search.VoicePreviewClickListener;
import app.collection.CollectionLayouts;
import app.collection.StringRes;
import app.collection.CollectionNavigator;
import app.base.ChatUtilsKt;
import app.crypto.keyshare.SessionManager;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import org.matrix.android.sdk.api.session.room.model.message.MessageContentKt;
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent;
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent;


public class SearchCollectionAdapter extends BaseMultiItemQuickAdapter<CollectionBean, BaseViewHolder> {
    public Context context;
    public String keyword;
    /**
     * A third of the screen width less 32dp, using integer division: on a 1080px screen at density
     * 3 it is (1080 - 96) / 3 = 328px.
     */
    public int imageSize;
    /**
     * 2dp in pixels, for example 6px at density 3.
     */
    public int spacing;
    public Map<String, User> userCache = new WeakHashMap<>();
    public Map<String, String> nameCache = new WeakHashMap<>();

    public Activity activity;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public SearchCollectionAdapter(Activity activity, Context parent, List<CollectionBean> data) {
        super(data);
        this.activity = activity;

        context = parent;
        imageSize = (DensityUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 32.0F))/3;
        spacing = DensityUtils.dpToPx(activity, 2.0F);

        // The adapter picks the layout registered for each item's type value.
        addItemType(Constant.COLLECTION_TEXT, CollectionLayouts.collection_text_item);
        addItemType(Constant.COLLECTION_IMAGE, CollectionLayouts.collection_image_item);
        addItemType(Constant.COLLECTION_FILE, CollectionLayouts.collection_file_item);
        addItemType(Constant.COLLECTION_GROUP, CollectionLayouts.collection_group_item);
        addItemType(Constant.COLLECTION_VOICE, CollectionLayouts.collection_voice_item);
        addItemType(Constant.COLLECTION_TOPIC, CollectionLayouts.collection_topic_simple_item);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionBean item) {
        if (item.getCollectionType() == Constant.COLLECTION_IMAGE) {
            bindImage(helper, item);
        } else if (item.getCollectionType() == Constant.COLLECTION_TEXT) {
            bindText(helper, item);
        } else if (item.getCollectionType() == Constant.COLLECTION_FILE) {
            bindFile(helper, item);
        } else if (item.getCollectionType() == Constant.COLLECTION_GROUP) {
            bindGroup(helper, item);
        } else if (item.getCollectionType() == Constant.COLLECTION_VOICE) {
            bindVoice(helper, item);
        } else if (item.getCollectionType() == Constant.COLLECTION_TOPIC) {
            bindTopic(helper, item);
        }
    }

    public final void bindSender(BaseViewHolder helper, CollectionBean item) {
        if (item.getDisplayName() != null) {
            // The highlightKeyword output is parsed by Html.fromHtml, so it is treated as HTML;
            // three spaces separate the name from the formatted timestamp.
            String string = ChatUtilsKt.highlightKeyword(item.getDisplayName(), keyword) +
                    "   " + Duration.formatTimestamp(item.getTimestamp());
            helper.setText(ViewIds.collection_sender_tv, Html.fromHtml(string));

        } else {
            // Resolve the sender's name off the main thread and cache it on the item
            Observable.<org.matrix.android.sdk.api.session.user.model.User>create(e -> {
                org.matrix.android.sdk.api.session.user.model.User user = SessionManager.getOrCreate(mContext).getCurrentSession().getUser(item.getFromMatrixId());
                if( user == null ){
                    // A placeholder user with an empty id keeps onNext non-null, since RxJava 2
                    // rejects null values.
                    user = new org.matrix.android.sdk.api.session.user.model.User("",null, null);
                }
                // Stored on the item so that a later bind of the same item takes the first branch,
                // as long as the name is non-null.
                item.setDisplayName(user.getDisplayName());
                e.onNext(user);
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchCollectionSenderObserver(this, item, helper));
        }
    }

    public final void bindVoice(BaseViewHolder helper, CollectionBean item) {
        bindSender(helper, item);
        helper.setText(ViewIds.voice_length_tv, StringRes.voice_msg);
        helper.addOnLongClickListener(ViewIds.voice_layout);

        helper.getView(ViewIds.voice_layout).setOnClickListener(new VoicePreviewClickListener(this, item));
    }

    public final void bindTopic(BaseViewHolder helper, CollectionBean item) {
    }

    public final void bindText(BaseViewHolder helper, CollectionBean item) {
        bindSender(helper, item);
        helper.getView(ViewIds.collection_text_layout).setOnClickListener(v -> CollectionNavigator.openTextDetail(mContext, item));
        helper.addOnLongClickListener(ViewIds.collection_text_layout);
        // The body is wrapped in a builder so that link and keyword spans can be attached to the
        // text that is shown.
        SpannableStringBuilder s = new SpannableStringBuilder(item.getContent().getBody());
        Matcher matcherAtURL = Patterns.WEB_URL.matcher(s);
        boolean found = false;
        while (matcherAtURL.find()) {
            found = true;
            String matchAtString = matcherAtURL.group();
            if (matchAtString.startsWith("Http://")){
                matchAtString = matchAtString.replace("Http://", "http://");
            }
            ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(matchAtString,
                    mContext.getResources().getColor(ColorRes.linkedText), url -> {
                try {
                    if (url != null && !url.toUpperCase().startsWith("HTTP://") && !url.toUpperCase().startsWith("HTTPS://")) {
                        url = "http://" + url;
                    }
                    // Opens the "/base/web" route with the url; any failure is printed rather than
                    // thrown.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/base/web").withString("url", url).navigation(mContext);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            });
            s.setSpan(clickableLinkSpan, matcherAtURL.start(), matcherAtURL.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(keyword)) {
            // Pattern.quote makes the keyword literal, so "a.b" matches only "a.b" and not "axb";
            // matching is case-sensitive.
            Matcher matchKey = Pattern.compile(Pattern.quote(keyword)).matcher(s);
            while (matchKey.find()) {
                found = true;
                String matchAtString = matchKey.group();
                ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(matchAtString,
                        mContext.getResources().getColor(ColorRes.send_btn_color), false, null);
                s.setSpan(clickableLinkSpan, matchKey.start(), matchKey.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        TextView tv = helper.getView(ViewIds.collection_tv);

        // Taps and long presses on the text are forwarded to the layout, so they reach its click
        // listener and its registered long-click.
        tv.setOnClickListener(v-> {
            helper.getView(ViewIds.collection_text_layout).performClick();
        });
        tv.setOnLongClickListener(v-> {
            return helper.getView(ViewIds.collection_text_layout).performLongClick();
        });
        // LinkMovementMethod is what lets the clickable spans receive taps; it is set only when a
        // span was added.
        if (found) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tv.setText(s);
    }

    public final void bindImage(BaseViewHolder helper, CollectionBean item) {
        bindSender(helper, item);
        ImageView imageView = helper.getView(ViewIds.collection_iv);
        // The cast expects image content. If the content is null, the method returns after the
        // sender is bound, without loading an image or setting listeners.
        MessageImageContent imageContent = (MessageImageContent)item.getContent();
        if (imageContent == null) { return; }
        String thumbnailUrl = SessionManager.getThumbnailUrl(imageContent.getUrl());
        // Loads the thumbnail URL; the default image icon shows while loading and on failure.
        Glide.with(imageView.getContext()).load(thumbnailUrl).placeholder(DrawableRes.default_image_icon).error(DrawableRes.default_image_icon).into(imageView);
        helper.getView(ViewIds.image_layout).setOnClickListener(v-> CollectionNavigator.openImageDetail(context, item));
        helper.getView(ViewIds.collection_iv).setOnClickListener(v-> {
            helper.getView(ViewIds.image_layout).performClick();
        });

        // The image and its layout are both registered, so a long press on either reaches the
        // item-child long-click listener.
        helper.addOnLongClickListener(ViewIds.collection_iv).addOnLongClickListener(ViewIds.image_layout);
    }

    public final void bindFile(BaseViewHolder helper, CollectionBean item) {
        bindSender(helper, item);
        MessageFileContent messageFileContent = (MessageFileContent) item.getContent();
        // A null or empty file name becomes "", so highlighting and the extension lookup always
        // get a string.
        String fileName = TextUtils.isEmpty(MessageContentKt.getFileName(messageFileContent)) ? "" : MessageContentKt.getFileName(messageFileContent);
        helper.setText(ViewIds.file_name, Html.fromHtml(ChatUtilsKt.highlightKeyword(fileName, keyword)))
                .setText(ViewIds.file_info_tv, FileUtils.formatSize(item.getSize()));
        // The mime type decides the icon when present; otherwise the file name's extension does.
        String extension = item.getMimeType() != null ? FileUtils.extensionFromMime(item.getMimeType()) : FileUtils.extensionFromName(fileName);
        helper.setImageResource(ViewIds.file_icon, FileUtils.iconFor(extension));
        helper.getView(ViewIds.file_layout).setOnClickListener(v -> {
            MessageFileContent fileContent = (MessageFileContent) item.getContent();
            // The preview route receives the file's url, name, size, mime type and collection id.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/preview")
                    .withString("key_url", fileContent.getUrl())
                    .withString("key_file_name", MessageContentKt.getFileName(fileContent))
                    .withLong("key_file_size", item.getSize())
                    .withString("key_mime_type", item.getMimeType())
                    .withString("key_collection_id", item.getCollectionId())
                    .navigation();
        });
        helper.addOnLongClickListener(ViewIds.file_layout);
    }

    public final void bindGroup(BaseViewHolder helper, CollectionBean item) {

    }
}
