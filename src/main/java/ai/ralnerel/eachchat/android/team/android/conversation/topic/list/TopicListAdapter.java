/*
 * Binds a team conversation's topic list rows to their views. Text (type 1) and rich (type 3)
 * topics share one layout and get linkified text; rich topics also get mention links, a
 * keyword-highlighted title, up to three image thumbnails and one row per file. Notification
 * topics (type 2) are built as sentences of clickable user names; type 0 and any other type show
 * an "unsupported" text. Sender names and mention-decorated text are resolved on background
 * threads into two weak, synchronized caches. View tags written during binding let the main-thread
 * callbacks drop results meant for a row that has since been recycled, and updateTopic reloads one
 * topic from the store and clears its cached text before re-binding.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.list;

import app.util.AppUtil;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.NotifyTypeTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.RichTypeTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import app.glide.GlideUtils;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;
import ai.ralnerel.eachchat.android.base.preview.PreviewActivityUtils;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicStoreHelper;
import app.contacts.store.UserStoreHelper;
import app.ui.widget.ClickableLinkSpan;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

/**
 * Multi-type adapter over TopicData. The item type picks both the layout registered in the
 * constructor and the bind method chosen in convert, so a new type needs an entry in both places.
 */
public class TopicListAdapter extends BaseMultiItemQuickAdapter<TopicData, BaseViewHolder> {

    private Context context;
    /**
     * Sender and mentioned users by user id, filled from background threads and read on the main
     * thread, hence the synchronized wrapper. Keys are weak, so an entry can disappear once its id
     * string is no longer referenced elsewhere, and the user is then looked up again. Only users
     * the store actually found are put here.
     */
    private Map<String, User> caches = Collections.synchronizedMap(new WeakHashMap<>());
    private Activity activity;
    private String keyword;
    /**
     * Side length in pixels of each square image thumbnail, fixed once from the screen width in
     * the constructor.
     */
    private int imageWidth;
    /**
     * Two dp in pixels, used as the gap on each side between neighbouring thumbnails.
     */
    private int margin;
    /**
     * Fully decorated mention-and-link text by topic id, built in setMention and reused on later
     * binds of the same topic. updateTopic removes a topic's entry so that its changed content is
     * rebuilt.
     */
    private Map<String, SpannableStringBuilder> contentCache = Collections.synchronizedMap(new WeakHashMap<>());

    private boolean isChooseMode;
    /**
     * Items toggled while choosing. Membership relies on TopicData's equals.
     */
    private List<TopicData> chooseItems;

    public TopicListAdapter(Activity context) {
        super(new ArrayList<>());
        this.context = context;
        this.activity = context;
        // Types 1 and 3 share the topic layout, so a recycled row of one type can carry the
        // other's visible sections. Types 2 and 0 share the notify layout, whose single text view
        // also holds the "unsupported" message.
        addItemType(1, R.layout.item_topic_layout);
        addItemType(3, R.layout.item_topic_layout);
        addItemType(2, R.layout.item_notify_topic);
        addItemType(0, R.layout.item_notify_topic);

        chooseItems = new ArrayList<>();

        // Screen width minus 32 dp, split into three equal cells. On a 1080 px wide screen at
        // density 3: (1080 − 96) / 3 = 328 px per thumbnail, with a margin of 6 px.
        imageWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 32)) / 3;
        margin = ScreenUtils.dip2px(this.context, 2);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setChooseMode(boolean chooseMode) {
        isChooseMode = chooseMode;
    }

    public boolean isChooseMode() {
        return isChooseMode;
    }

    /**
     * Adds the item if absent and removes it if present. Nothing is redrawn here, so the caller
     * must refresh the row.
     */
    public void toggleItem(TopicData item) {
        if (chooseItems.contains(item)) {
            chooseItems.remove(item);
        } else {
            chooseItems.add(item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicData item) {
        // Any exception thrown while binding is printed and swallowed, which leaves the row
        // showing whatever the recycled views held before.
        try {
            // Types 1 and 3 use the full topic binder, type 2 the notification binder, and every
            // other type, 0 included, the unsupported text.
            if (item.getItemType() == 1 || item.getItemType() == 3) {
                bindTopic(helper, item);
            } else if (item.getItemType() == 2) {
                bindNotifyTopic(helper,item);
            }else {
                bindUnSupportTopic(helper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTopic(BaseViewHolder helper, TopicData item) {
        // Both text and rich topics are read as TextTypeTopic first, so the plain text path runs
        // for every topic row.
        TextTypeTopic textTypeTopic = new Gson().fromJson(item.getContent(), TextTypeTopic.class);
        TextView textView = helper.getView(R.id.topic_text_tv);
        // The topic id is stored under the view's own id as a key. setMention's async callback
        // compares against it, so it must be set before setMention runs further down.
        textView.setTag(R.id.topic_text_tv, item.getTopicId());
        if (TextUtils.isEmpty(textTypeTopic.getText())) {
            textView.setVisibility(View.GONE);
        } else {
            String text = textTypeTopic.getText();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            Pattern pattern = Patterns.WEB_URL;
            Matcher matcher = pattern.matcher(builder);
            while (matcher.find()) {
                String url = matcher.group();
                // Only this exact capitalisation is lowered, and only in the url handed to the
                // span. Other mixed-case schemes pass the check below and reach openUrl unchanged.
                if (url.startsWith("Http://")) {
                    url = url.replace("Http://", "http://");
                }
                if (!url.toUpperCase().startsWith("HTTP://") && !url.toUpperCase().startsWith("HTTPS://")){
                    continue;
                }
                builder.setSpan(
                        new ClickableLinkSpan(
                                url,
                                context.getResources().getColor(R.color.linkedText),
                                (type) -> {
                                    try {
                                        AppUtil.openUrl(context, type, null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                        ),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Without LinkMovementMethod the TextView does not forward taps to the
            // ClickableLinkSpans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(builder);
            textView.setVisibility(View.VISIBLE);
        }
        // In this adapter library setGone(id, true) shows a view and false hides it. So the like
        // and comment counters are shown only when greater than zero.
        helper.setText(R.id.topic_time_tv, DateUtils.getTimeV7(item.getTime()))
        .setText(R.id.like_tv, item.getUpCount() + "")
        .setGone(R.id.like_tv, item.getUpCount() > 0)
        .setText(R.id.comment_tv, item.getReplyCount() + "")
        .setGone(R.id.comment_tv, item.getReplyCount() > 0)
        .addOnClickListener(R.id.topic_text_tv)
        .addOnClickListener(R.id.like_layout)
        .addOnClickListener(R.id.comment_layout)
        .addOnClickListener(R.id.topic_time_tv)
        .addOnClickListener(R.id.topic_ll)
        .addOnClickListener(R.id.user_name_tv);

        if (item.isUpFlag()) {
            helper.setImageResource(R.id.like_iv,R.mipmap.liked_icon);
        } else {
            helper.setImageResource(R.id.like_iv, R.mipmap.like_icon);
        }

        // Rich topics parse the same JSON again as RichTypeTopic. setMention may then replace the
        // text set above with a version that also carries mention spans.
        if(item.getItemType() == 3){
            RichTypeTopic richTypeTopic = new Gson().fromJson(item.getContent(), RichTypeTopic.class);
            setMention(helper, item, richTypeTopic);
            setTitle(helper, richTypeTopic);
            setImage(helper, richTypeTopic);
            setFile(helper,richTypeTopic);
        }else {
            // Resets the sections a recycled type 3 row may have shown: title, files and images
            // hidden, spacer shown.
            helper.setGone(R.id.title_tv,false)
                    .setGone(R.id.div_height, true)
                    .setGone(R.id.file_layout, false)
                    .setGone(R.id.image_layout, false);
        }

        // Tags the name view with the sender id. The async lookup below writes the name only if
        // the view still carries this id when the result arrives.
        helper.getView(R.id.user_name_tv).setTag(R.id.user_name_tv, item.getFromId());
        // containsKey and get are separate calls, so a weak entry cleared in between yields null,
        // which is shown as an empty name.
        if(caches.containsKey(item.getFromId())){
            User fromUser = caches.get(item.getFromId());
            if(fromUser == null){
                helper.setText(R.id.user_name_tv, "");
            }else {
                helper.setText(R.id.user_name_tv, fromUser.getName());
            }
        }else {
            // Cache miss: the store is queried on a new thread and the result is delivered on the
            // main thread.
            Observable
                    .create((ObservableEmitter<User> emitter) -> {
                        User fromUser = UserStoreHelper.getSimpleUserById(item.getFromId());
                        // An unknown sender gets a blank User that is not cached, so every bind of
                        // that sender queries the store again.
                        if(fromUser == null){
                            fromUser = new User();
                        }else {
                            caches.put(item.getFromId(),fromUser);
                        }
                        emitter.onNext(fromUser);
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<User>(){
                        @Override
                        public void onNext(User fromUser) {
                            // A row recycled for another sender before the lookup finished carries
                            // a different tag, and the stale name is dropped.
                            if (TextUtils.equals(item.getFromId(), (String) helper.getView(R.id.user_name_tv).getTag(R.id.user_name_tv))) {
                                helper.setText(R.id.user_name_tv, fromUser.getName());
                            }
                        }
                    });
        }
    }

    private void setImage(BaseViewHolder helper, RichTypeTopic richTypeTopic) {
        LinearLayout imageLay = helper.getView(R.id.image_layout);
        // Clears thumbnails left from the previous topic bound to this recycled row before adding
        // new ones.
        imageLay.removeAllViews();
        if (richTypeTopic.getImages() != null && richTypeTopic.getImages().size() > 0) {
            for (int i = 0;i < richTypeTopic.getImages().size();i++){
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = layoutParams.height = imageWidth;
                // The first cell gets only a right margin, the second both, the third only a left
                // margin, so the gaps between cells come out as double margins and the outer edges
                // have none.
                if(i == 0){
                    layoutParams.setMargins(0, 0, margin, 0);
                }else if(i == 1){
                    layoutParams.setMargins(margin, 0, margin, 0);
                }else {
                    layoutParams.setMargins(margin, 0, 0, 0);
                }
                int finalI = i;
                // Placeholder shown until Glide finishes loading, and also kept if the load fails.
                imageView.setImageResource(R.mipmap.default_image_icon);
                //显示剩余图片数量
                if (i == 2 && richTypeTopic.getImages().size() > 3) {
                    // With more than three images, the third cell is wrapped so that a dimmed text
                    // overlay, formatted with the total image count, can cover the thumbnail. For
                    // five images, cells 0 and 1 are plain and cell 2 shows the overlay with 5.
                    RelativeLayout lay = new RelativeLayout(context);
                    lay.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                    imageView.setLayoutParams(imageLayoutParams);
                    lay.addView(imageView);

                    TextView tipView = new TextView(context);
                    tipView.setLayoutParams(imageLayoutParams);
                    tipView.setBackground(context.getResources().getDrawable(R.drawable.black_70_bg));
                    tipView.setTextColor(context.getResources().getColor(R.color.white));
                    tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP,  16);
                    tipView.setGravity(Gravity.CENTER);
                    tipView.setText(String.format(context.getString(R.string.image_count_tips), richTypeTopic.getImages().size()));
                    lay.addView(tipView);
                    imageLay.addView(lay);
                    // Tapping the overlay cell opens the preview of all images, starting at index
                    // 2 rather than at a hidden image.
                    lay.setOnClickListener(v -> {
                        List<ImageVideoPreviewBean> previewFiles = new ArrayList<>();
                        for (String url : richTypeTopic.getImages()) {
                            ImageVideoPreviewBean imageVideoPreviewBean = new ImageVideoPreviewBean();
                            Rect bounds = new Rect();
                            // Every preview entry gets the screen bounds of the tapped thumbnail,
                            // since only that view exists on screen at tap time.
                            imageView.getGlobalVisibleRect(bounds);
                            imageVideoPreviewBean.setBounds(bounds);
                            imageVideoPreviewBean.setUrl(url);
                            previewFiles.add(imageVideoPreviewBean);
                        }
                        PreviewActivityUtils.startImagePreview(activity, previewFiles, finalI);
                    });
                }else {
                    imageView.setLayoutParams(layoutParams);
                    imageLay.addView(imageView);
                    imageView.setOnClickListener(v -> {
                        List<ImageVideoPreviewBean> previewFiles = new ArrayList<>();
                        for (String url : richTypeTopic.getImages()) {
                            ImageVideoPreviewBean imageVideoPreviewBean = new ImageVideoPreviewBean();
                            Rect bounds = new Rect();
                            imageView.getGlobalVisibleRect(bounds);
                            imageVideoPreviewBean.setBounds(bounds);
                            imageVideoPreviewBean.setUrl(url);
                            previewFiles.add(imageVideoPreviewBean);
                        }
                        PreviewActivityUtils.startImagePreview(activity, previewFiles, finalI);
                    });
                }
                // Loads the image into the thumbnail with a rounding argument of 4, falling back
                // to the default icon.
                GlideUtils.loadRounded(imageView.getContext(), imageView, richTypeTopic.getImages().get(i), 4, R.mipmap.default_image_icon);
                // Stops after the third cell, so at most three thumbnails are ever added, whatever
                // the image count.
                if (i == 2){
                    break;
                }
            }
            helper.setGone(R.id.image_layout, true);
        }else {
            helper.setGone(R.id.image_layout, false);
        }
    }

    private void setFile(BaseViewHolder helper, RichTypeTopic richTypeTopic) {
        LinearLayout fileLay = helper.getView(R.id.file_layout);
        // Removes file rows left from the previously bound topic.
        fileLay.removeAllViews();
        if (richTypeTopic.getFiles() != null && richTypeTopic.getFiles().size() > 0) {
            for (int i = 0;i < richTypeTopic.getFiles().size();i++){
                FileMsgContent fileMsgContent = richTypeTopic.getFiles().get(i);
                // Inflated without a parent, so the item layout root's layout_* attributes are
                // ignored and the LinearLayout applies its default params.
                View view = LayoutInflater.from(context).inflate(R.layout.topic_list_file_item, null);
                ImageView fileImage = view.findViewById(R.id.file_iv);
                TextView fileName = view.findViewById(R.id.file_name_tv);
                TextView fileSize = view.findViewById(R.id.file_size_tv);
                fileImage.setImageResource(FileUtils.iconFor(richTypeTopic.getFiles().get(i).getExt()));
                fileName.setText(richTypeTopic.getFiles().get(i).getFileName());
                fileSize.setText(FileUtils.formatSize(richTypeTopic.getFiles().get(i).getFileSize()));
                fileLay.addView(view);
                // Each row captures its own FileMsgContent and opens a preview activity in this
                // application's package by explicit component name, passing the file as JSON.
                view.setOnClickListener(view12 -> {
                    ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.preview.start.PreviewStartActivity");
                    Intent intent1 = new Intent();
                    intent1.setComponent(componentName);
                    intent1.putExtra("file_msg_content", new Gson().toJson(fileMsgContent));
                    activity.startActivity(intent1);
                });
            }
            helper.setGone(R.id.file_layout, true);
        }else {
            helper.setGone(R.id.file_layout, false);
        }
    }

    private void setTitle(BaseViewHolder helper, RichTypeTopic richTypeTopic) {
        // With no title the spacer view is shown instead, keeping the gap above the text.
        if(TextUtils.isEmpty(richTypeTopic.getTitle())){
            helper.setGone(R.id.title_tv, false)
                    .setGone(R.id.div_height, true);
        }else {
            String title = richTypeTopic.getTitle();
            SpannableStringBuilder shown = new SpannableStringBuilder(title);
            // Every case-sensitive occurrence of the keyword is coloured #24B36B.
            if(!TextUtils.isEmpty(keyword) && title.contains(keyword)){
                // Each search resumes after the previous match, so overlaps are not counted twice.
                // For title "aaa" and keyword "aa" only 0–2 is coloured.
                for (int index = title.indexOf(keyword); index != -1; index = title.indexOf(keyword, index + keyword.length())) {
                    shown.setSpan(new ForegroundColorSpan(Color.parseColor("#24B36B")), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The keyword applies only when a row is bound, so after setKeyword the list must be
            // redrawn to see the highlight.
            helper.setGone(R.id.title_tv, true)
                    .setGone(R.id.div_height, false)
                    .setText(R.id.title_tv, shown);
        }
    }

    private void setMention(BaseViewHolder helper, TopicData item, RichTypeTopic richTypeTopic) {
        // Without mentions the plain linkified text from bindTopic stays as it is.
        if(richTypeTopic.getMentions() == null || richTypeTopic.getMentions().size() == 0){
            return;
        }
        TextView textView = helper.getView(R.id.topic_text_tv);
        // Cache hit: the stored builder is shown at once, with no background work.
        if(null != contentCache.get(item.getTopicId())){
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(contentCache.get(item.getTopicId()));
        }else {
            Observable
                    .create((ObservableEmitter<SpannableStringBuilder> emitter) -> {
                        String text = richTypeTopic.getText();
                        List<User> fromUser = new ArrayList<>();
                        String BaseName = null;
                        // Resolves each mentioned id from the shared cache first, falling back to
                        // the store. Users without a name are left out.
                        for (String userId : richTypeTopic.getMentions()) {
                            User user = caches.get(userId);
                            if(null == user){
                                user = UserStoreHelper.getSimpleUserById(userId);
                                if(user != null){
                                    caches.put(userId,user);
                                }
                            }
                            if (user == null || TextUtils.isEmpty(user.getName())) {
                                continue;
                            } else {
                                String userName = user.getName();
                                // a name longer than the longest so far goes to the front
                                if (!TextUtils.isEmpty(BaseName) && BaseName.length() >= userName.length()) {
                                    // Trace for the names Al, Alexander, Alex: Al goes first;
                                    // Alexander is longer and moves to the front; Alex is not
                                    // longer than Alexander and is appended. The result is
                                    // Alexander, Al, Alex.
                                    fromUser.add(user);
                                } else {
                                    fromUser.add(0, user);
                                    BaseName = userName;
                                }
                            }
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                        //匹配@
                        for (User user : fromUser) {
                            if (null == user || TextUtils.isEmpty(user.getName())) {
                                continue;
                            }
                            // Spans the literal "@" + name at every occurrence in the raw text. A
                            // short name can also match inside a longer one, giving overlapping
                            // spans.
                            String mentionName = "@" + user.getName();
                            int index = text.indexOf(mentionName, 0);
                            while (index != -1) {
                                // A mention span carries the user id, and clickListener opens that
                                // user's profile.
                                builder.setSpan(
                                        new ClickableLinkSpan(user.getId(),
                                                mContext.getResources().getColor(R.color.send_btn_color), clickListener),
                                        index,
                                        index + mentionName.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );
                                // Continues after the current match so the same occurrence is not
                                // spanned twice.
                                index = text.indexOf(mentionName, index + mentionName.length());
                            }
                        }
                        //匹配URL
                        Pattern pattern = Patterns.WEB_URL;
                        // Matching runs on the builder, whose characters equal the raw text, so
                        // URL offsets line up with the mention offsets.
                        Matcher matcher = pattern.matcher(builder);
                        while (matcher.find()) {
                            String url = matcher.group();
                            if (url.startsWith("Http://")) {
                                url = url.replace("Http://", "http://");
                            }
                            if (!url.toUpperCase().startsWith("HTTP://") && !url.toUpperCase().startsWith("HTTPS://")){
                                continue;
                            }
                            builder.setSpan(
                                    new ClickableLinkSpan(
                                            url,
                                            context.getResources().getColor(R.color.linkedText),
                                            (type) -> {
                                                try {
                                                    AppUtil.openUrl(context, type, null);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                    ),
                                    matcher.start(),
                                    matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Cached before emitting, so a rebind of this topic reuses the result even
                        // if this row was recycled meanwhile.
                        contentCache.put(item.getTopicId(),builder);
                        emitter.onNext(builder);
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<SpannableStringBuilder>() {
                        @Override
                        public void onNext(SpannableStringBuilder builder) {
                            try {
                                TextView itemTextView = helper.getView(R.id.topic_text_tv);
                                // The tag was set in bindTopic. A mismatch means the row now shows
                                // another topic, and the result is not applied.
                                if (!TextUtils.equals(item.getTopicId(), (String) itemTextView.getTag(R.id.topic_text_tv))) {
                                    return;
                                }
                                itemTextView.setMovementMethod(LinkMovementMethod.getInstance());
                                itemTextView.setText(builder);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Click handler for mention spans: starts this application's user-profile activity by explicit
     * component, passing the user id that the span carries.
     */
    private ClickableLinkSpan.TextClickListener clickListener = userId -> {
        ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.user.UserInfoActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("key_user_id", userId);
        mContext.startActivity(intent);
    };

    private Html.TagHandler tagHandler = new Html.TagHandler() {

        private int startIndex = 0;
        private int stopIndex = 0;
        final HashMap<String, String> attributes = new HashMap<>();

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag.equalsIgnoreCase("mention")) {
                if(opening){
                    processAttributes(xmlReader);
                    startIndex = output.length();
                }else {
                    stopIndex = output.length();
                    String mention = output.toString().substring(startIndex,stopIndex);
                    output.setSpan(
                            new ClickableLinkSpan(
                                    mention,
                                    context.getResources().getColor(R.color.send_btn_color),
                                    new ClickableLinkSpan.TextClickListener() {
                                        @Override
                                        public void onTextClick(String userId) {
                                        }
                                    }
                            ),
                            startIndex,
                            stopIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private void processAttributes(final XMLReader xmlReader) {
            try {
                Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
                elementField.setAccessible(true);
                Object element = elementField.get(xmlReader);
                Field attsField = element.getClass().getDeclaredField("theAtts");
                attsField.setAccessible(true);
                Object atts = attsField.get(element);
                Field dataField = atts.getClass().getDeclaredField("data");
                dataField.setAccessible(true);
                String[] data = (String[])dataField.get(atts);
                Field lengthField = atts.getClass().getDeclaredField("length");
                lengthField.setAccessible(true);
                int len = (Integer)lengthField.get(atts);

                for(int i = 0; i < len; i++) {
                    // each attribute takes five slots: name at +1, value at +4
                    attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the notification sentence from parallel lists of user names and ids. Index 0 is the
     * actor, and for types 3 and 4 the remaining entries are the affected users.
     */
    private void bindNotifyTopic(BaseViewHolder helper, TopicData item) {
        try {
            NotifyTypeTopic notifyTopic = new Gson().fromJson(item.getContent(),NotifyTypeTopic.class);
            TextView tv = helper.getView(R.id.tv);
            // Of the two arguments the span supplies, the second is passed to the profile screen
            // as the user id.
            ClickableLinkSpan.UserClickListener listener = (typeId,type) -> {
                ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.user.UserInfoActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("key_user_id", type);
                context.startActivity(intent);
            };
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Types 1 and 2 read index 0 without checking size. An empty list throws, and the
            // catch at the end shows the unsupported text instead.
            if(notifyTopic.getNotifyType() == 1){
                builder.append(notifyTopic.getUserName().get(0));
                builder.setSpan(
                        new ClickableLinkSpan(
                                1,
                                notifyTopic.getUserId().get(0),
                                context.getResources().getColor(R.color.linkedText),listener,false),
                        0,
                        builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
                builder.append(mContext.getString(R.string.created_the_discussion));
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(builder);
            }else if(notifyTopic.getNotifyType() == 2){
                builder.append(notifyTopic.getUserName().get(0));
                builder.setSpan(
                        new ClickableLinkSpan(
                                1,
                                notifyTopic.getUserId().get(0),
                                context.getResources().getColor(R.color.linkedText),listener,false),
                        0,
                        builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
                builder.append(mContext.getString(R.string.edited_the_discussion));
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(builder);
            }else if(notifyTopic.getNotifyType() == 3){
                // Invitations need an actor and at least one invitee in both lists, otherwise the
                // row falls back to unsupported.
                if(notifyTopic.getUserName().size() >= 2 && notifyTopic.getUserId().size() >= 2){
                    builder.append(notifyTopic.getUserName().get(0));
                    builder.setSpan(
                            new ClickableLinkSpan(
                                    1,
                                    notifyTopic.getUserId().get(0),
                                    context.getResources().getColor(R.color.linkedText),listener,false),
                            0,
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(" ");
                    builder.append(mContext.getString(R.string.invite));
                    // For names [A, B, C] the text becomes "A", a space, the invite word, " B ",
                    // "、", " C " and then the join phrase. Each name is its own clickable span
                    // using the id at the same index.
                    for(int i = 1;i < notifyTopic.getUserName().size();i ++){
                        if(i > 1){
                            builder.append("、");
                        }
                        builder.append(" ");
                        int start = builder.length();
                        builder.append(notifyTopic.getUserName().get(i));
                        builder.setSpan(
                                new ClickableLinkSpan(
                                        1,
                                        notifyTopic.getUserId().get(i),
                                        context.getResources().getColor(R.color.linkedText),listener,false),
                                start,
                                builder.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(" ");
                    }
                    // Appended after the listed names when the topic says more users were affected
                    // than listed.
                    if(notifyTopic.isHasMore()){
                        builder.append(mContext.getString(R.string.et_al));
                    }
                    builder.append(mContext.getString(R.string.join_to_discussion));
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(builder);
                }else {
                    bindUnSupportTopic(helper);
                }
            }else if(notifyTopic.getNotifyType() == 4){
                // Removals follow the same shape as invitations, with the removal phrase after the
                // actor and no closing phrase.
                if(notifyTopic.getUserName().size() >= 2 && notifyTopic.getUserId().size() >= 2){
                    builder.append(notifyTopic.getUserName().get(0));
                    builder.setSpan(
                            new ClickableLinkSpan(
                                    1,
                                    notifyTopic.getUserId().get(0),
                                    context.getResources().getColor(R.color.linkedText),listener,false),
                            0,
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(" ");
                    builder.append(mContext.getString(R.string.removed_from_the_discussion));
                    for(int i = 1;i < notifyTopic.getUserName().size();i ++){
                        if(i > 1){
                            builder.append("、");
                        }
                        builder.append(" ");
                        int start = builder.length();
                        builder.append(notifyTopic.getUserName().get(i));
                        builder.setSpan(
                                new ClickableLinkSpan(
                                        1,
                                        notifyTopic.getUserId().get(i),
                                        context.getResources().getColor(R.color.linkedText),listener,false),
                                start,
                                builder.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(" ");
                    }
                    if(notifyTopic.isHasMore()){
                        builder.append(mContext.getString(R.string.et_al));
                    }
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(builder);
                }else {
                    bindUnSupportTopic(helper);
                }
            }else if(notifyTopic.getNotifyType() == -99){
                tv.setText(context.getString(R.string.topic_read_tips));
            } else {
                bindUnSupportTopic(helper);
            }
        }catch (Exception e){
            e.printStackTrace();
            bindUnSupportTopic(helper);
        }
    }

    /**
     * Writes into the notify layout's text view, the layout used by types 0 and 2.
     */
    private void bindUnSupportTopic(BaseViewHolder helper) {
        helper.setText(R.id.tv,
                mContext.getString(R.string.un_support_topic)
        );
    }

    /**
     * Refreshes every loaded row with this topic id from the local store: it looks the rows up
     * now, loads them off the main thread, then copies the fields back and redraws. Blank ids are
     * ignored.
     */
    public void updateTopic(String topicId) {
        if(TextUtils.isEmpty(topicId)){
            return;
        }
        // Matches are collected on the calling thread as object references, so the updates below
        // reach those objects even if the list changes before the callback runs.
        List<TopicData> matches = new ArrayList<>();
        for (TopicData data : getData()) {
            if (TextUtils.equals(topicId, data.getTopicId())) {
                matches.add(data);
            }
        }
        Observable
                .create((ObservableEmitter<List<TopicBean>> emitter) -> {
                    List<TopicBean> beans = new ArrayList<>();
                    for (TopicData data : matches) {
                        // Expects the store to return a row for every topic shown in the list;
                        // a null result throws when it is applied.
                        beans.add(TopicStoreHelper.getTopic(data.getTeamId(), data.getConversationId(), topicId));
                    }
                    emitter.onNext(beans);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<TopicBean>>() {
                    @Override
                    public void onNext(List<TopicBean> beans) {
                        try {
                            // Copies the like flag, counts and content JSON into each matched
                            // item, so the next bind parses the new content.
                            for (int i = 0; i < matches.size(); i++) {
                                TopicBean topicBean = beans.get(i);
                                matches.get(i).setUpFlag(topicBean.isUpFlag());
                                matches.get(i).setUpCount(topicBean.getUpCount());
                                matches.get(i).setReplyCount(topicBean.getReplyCount());
                                matches.get(i).setContent(topicBean.getContent());
                                // Drops the cached mention text, otherwise setMention would keep
                                // showing the old content.
                                contentCache.remove(matches.get(i).getTopicId());
                            }
                            int position = -1;
                            // The loop does not stop at the first hit, so position ends as the
                            // last index whose topic id matches.
                            for (int i = 0; i < getData().size(); i++) {
                                if (TextUtils.equals(topicId, getData().get(i).getTopicId())) {
                                    position = i;
                                }
                            }
                            if(position >= 0){
                                // Only that single position is rebound, which runs convert again
                                // with the updated fields.
                                notifyItemChanged(position);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
