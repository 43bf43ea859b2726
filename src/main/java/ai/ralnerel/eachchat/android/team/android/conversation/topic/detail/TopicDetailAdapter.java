/*
 * Binds topic reply beans into list rows. Each row's content is turned back into JSON with Gson
 * and parsed as a typed topic; author, text, files, images and title are then filled in turn.
 * Author details and mention-highlighted text are looked up on a background thread and cached in
 * shared weak maps. The results are applied on the main thread only if the row's view is still
 * tagged with the same bean, because rows are recycled. Long text is cut to three lines with
 * expand and collapse links, and the addData overrides drop beans already in the list.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.detail;

import app.util.AppUtil;
import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.BaseTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.RichTypeTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import app.glide.GlideUtils;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;
import ai.ralnerel.eachchat.android.base.preview.PreviewActivityUtils;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;
import app.ui.widget.ClickableLinkSpan;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.team.android.api.Service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicDetailAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    /**
     * Caches users by id for both author rows and mention spans. It is synchronized because
     * background threads write to it while the main thread reads it; weak keys let entries go once
     * the id strings are no longer referenced.
     */
    private Map<String, User> map = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Holds the mention-spanned text for each topic id, so a rebind shows clickable mentions at
     * once instead of rebuilding them on a new thread.
     */
    private Map<String, SpannableStringBuilder> contentCache = Collections.synchronizedMap(new WeakHashMap<>());
    private Gson gson = new Gson();
    private Activity activity;
    private int imageWidth;
    private int margin;
    private int maxTextWidth;
    /**
     * Topic ids whose long text is currently shown in full; bindReply reads it so the expanded
     * state survives view recycling.
     */
    private List<String> expandIds = new ArrayList<>();

    public TopicDetailAdapter(Activity activity) {
        super(R.layout.item_topic_reply, new ArrayList<>());
        this.activity = activity;
        // Three thumbnails share a row after 72dp of side space. For example, a 1080px screen at
        // density 3 gives (1080 - 216) / 3 = 288px per image.
        imageWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 72))/3;
        margin = ScreenUtils.dip2px(activity, 2);
        // Width used to measure how many lines the reply text takes; it must match the space the
        // text view really gets, or the three-line cut lands in the wrong place.
        maxTextWidth = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 72);
    }

    /**
     * Shared click handler for every mention and reply-name span: it opens the user info screen by
     * explicit component, passing the span's id as "key_user_id".
     */
    private ClickableLinkSpan.TextClickListener clickListener = (id) -> {
        ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.user.UserInfoActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("key_user_id", id);
        mContext.startActivity(intent);
    };

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        // The content object is serialized and parsed again so it can be read as BaseTopic,
        // TextTypeTopic or RichTypeTopic; each bind helper repeats this on its own.
        BaseTopic baseTopic = gson.fromJson(gson.toJson(item.getContent()), BaseTopic.class);
        // The tag records which bean this view currently shows; the async callbacks compare
        // against it by identity to drop results meant for an earlier bean.
        helper.itemView.setTag(R.id.detail_tv, item);
        // Type 1 is read as a plain text topic and every other supported type as a rich topic; any
        // other type gets the unsupported-topic text instead.
        if (baseTopic.getType() == 3 || baseTopic.getType() == 1) {
            // The more button shows only on the current user's own replies; setGone with true
            // makes the reply button visible.
            helper.setText(R.id.time_tv, DateUtils.getTimeV7(item.getTimestamp()))
                    .setVisible(R.id.more_iv, TextUtils.equals(item.getFromId(), AppGlobals.getUserId()))
                    .addOnClickListener(R.id.more_iv)
                    .addOnClickListener(R.id.user_iv)
                    .addOnClickListener(R.id.reply_tv)
                    .setGone(R.id.reply_tv, true);
            bindUser(helper, item);
            bindText(helper, item);
            setFile(helper, item);
            setImage(helper, item);
            setTitle(helper, item);
        } else {
            // For unsupported types the file, image and reply views are hidden; author, time and
            // title views are left as the recycled view had them.
            helper.setText(R.id.detail_tv, R.string.un_support_topic)
                    .setGone(R.id.file_layout, false)
                    .setGone(R.id.image_layout, false)
                    .setGone(R.id.reply_tv, false);
        }

    }

    private void setTitle(BaseViewHolder helper, TopicBean item) {
        BaseTopic baseTopic = gson.fromJson(gson.toJson(item.getContent()), BaseTopic.class);
        // Plain text topics have no title, so the title view is hidden.
        if (baseTopic.getType() == 1) {
            helper.setGone(R.id.title_tv, false);
            return;
        }
        RichTypeTopic topic = gson.fromJson(gson.toJson(item.getContent()), RichTypeTopic.class);
        if (TextUtils.isEmpty(topic.getTitle())) {
            helper.setGone(R.id.title_tv, false);
            return;
        }
        String title = topic.getTitle();
        helper.setGone(R.id.title_tv, true)
                .setText(R.id.title_tv, title);
    }


    private void bindUser(BaseViewHolder helper, TopicBean item){
        // Cache hit: the author is shown straight away with no thread hop.
        if (map.get(item.getFromId()) != null){
            setUser(helper, map.get(item.getFromId()));
        }else {
            // The name and avatar are reset first so a recycled row does not show the previous
            // bean's author while the lookup runs.
            helper.setText(R.id.name_tv, "")
                    .setImageResource(R.id.user_iv, R.mipmap.default_person_icon);
            Observable.create((ObservableOnSubscribe<User>) emitter -> {
                User user = UserStoreHelper.getSimpleUserById(item.getFromId());
                // A missing user is replaced by an empty User so the stream still emits; only real
                // users go into the cache, so a later bind tries the lookup again.
                if (user == null) {
                    user = new User();
                } else {
                    map.put(item.getFromId(), user);
                }
                emitter.onNext(user);
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<User>() {
                        @Override
                        public void onNext(User user) {
                            // A user with no id means the lookup found nothing, and the
                            // placeholder stays.
                            if (TextUtils.isEmpty(user.getId())) {
                                return;
                            }
                            // The view has been rebound to another bean since this lookup started,
                            // so applying this user would show the wrong author.
                            if (helper.itemView.getTag(R.id.detail_tv) != item) {
                                return;
                            }
                            try{
                                setUser(helper, user);
                            }catch (Throwable e1){
                                e1.printStackTrace();
                            }

                        }
                    });
        }
    }
    private void setUser(BaseViewHolder helper, User user){
        helper.setText(R.id.name_tv, user.getName());
        ImageView imageView = helper.getView(R.id.user_iv);
        // Avatar is loaded with corner radius 8 and falls back to the default person icon.
        GlideUtils.loadRounded(imageView.getContext(), imageView, user.getAvatarTUrl(), 8, R.mipmap.default_person_icon);
    }

    private void bindText(BaseViewHolder helper, TopicBean item) {
        BaseTopic baseTopic = gson.fromJson(gson.toJson(item.getContent()), BaseTopic.class);
        if (baseTopic.getType() == 1) {
            TextTypeTopic topic = gson.fromJson(gson.toJson(item.getContent()), TextTypeTopic.class);
            bindReply(item.getTopicId(), helper, baseTopic, new SpannableStringBuilder(topic.getText()));
        } else {
            RichTypeTopic topic = gson.fromJson(gson.toJson(item.getContent()), RichTypeTopic.class);
            // Without mentions the text needs no spans and is bound synchronously; URL spans are
            // still added inside bindReply.
            if (topic.getMentions() == null || topic.getMentions().size() == 0) {
                bindReply(item.getTopicId(), helper, baseTopic, new SpannableStringBuilder(topic.getText()));
            } else {
                if (contentCache.get(item.getTopicId()) != null) {
                    bindReply(item.getTopicId(), helper, baseTopic, contentCache.get(item.getTopicId()));
                } else {
                    // Plain text is shown first so the row is not empty while mention spans are
                    // built in the background.
                    bindReply(item.getTopicId(), helper, baseTopic, new SpannableStringBuilder(topic.getText()));
                    Observable.create((ObservableOnSubscribe<SpannableStringBuilder>) emitter -> {
                        String text = topic.getText();
                        // users with the longest name go first so their spans are set before shorter names
                        List<User> list = new ArrayList<>();
                        String maxUserName = null;
                        for (String id : topic.getMentions()) {
                            // Mention users come from the shared cache first, then from the store;
                            // store hits are cached for later rows.
                            User user = map.get(id);
                            if (user == null){
                                user = UserStoreHelper.getSimpleUserById(id);
                                if (user != null){
                                    map.put(id, user);
                                }
                            }
                            if (user != null && !TextUtils.isEmpty(user.getName())){
                                String name = user.getName();
                                // Each name longer than the longest seen so far goes to the front,
                                // and the rest are appended. For example, mentions named Al, Bob
                                // and Ann are ordered Bob, Al, Ann.
                                if (!TextUtils.isEmpty(maxUserName) && maxUserName.length() >= name.length()){
                                    list.add(user);
                                }else {
                                    list.add(0, user);
                                    maxUserName = name;
                                }
                            }
                        }

                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                        for (User user : list){
                            if (user == null || TextUtils.isEmpty(user.getName())){
                                continue;
                            }
                            String name = "@" + user.getName();
                            // Every occurrence of "@name" gets its own span; searching the plain
                            // string gives the same offsets as the builder because the builder was
                            // made from it.
                            int index = text.indexOf(name, 0);
                            while (index != -1){
                                builder.setSpan(new ClickableLinkSpan(user.getId(), mContext.getResources().getColor(R.color.send_btn_color),
                                        clickListener), index, index + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                index = text.indexOf(name, index + name.length());
                            }
                        }

                        // Cached before emitting, so a rebind that happens before delivery already
                        // finds the finished text.
                        contentCache.put(item.getTopicId(), builder);
                        emitter.onNext(builder);
                    }).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleObserver<SpannableStringBuilder>() {
                                @Override
                                public void onNext(SpannableStringBuilder spannableString) {
                                    // Dropped if the view now shows another bean; the result is
                                    // still cached for when this topic is bound again.
                                    if (helper.itemView.getTag(R.id.detail_tv) != item) {
                                        return;
                                    }
                                    try{
                                        bindReply(item.getTopicId(), helper, baseTopic, spannableString);
                                    }catch (Throwable e1){
                                        e1.printStackTrace();
                                    }
                                }
                            });
                }
            }

        }

    }


    /**
     * Builds the shown text from an optional reply prefix and the body. If it measures more than
     * three lines, it shows either a truncated form with an expand link or the full form with a
     * collapse link, depending on expandIds.
     */
    private void bindReply(String refKey, BaseViewHolder holder, BaseTopic baseTopic, SpannableStringBuilder sb) {
        TextView detailTextView = holder.getView(R.id.detail_tv);

        SpannableStringBuilder sb1 = new SpannableStringBuilder();
        // With reply name "Li" and body "ok", the result is "@Li :ok", and the clickable span
        // covers "@Li " at offsets 0 to 4.
        if (!TextUtils.isEmpty(baseTopic.getReplyUserName())) {
            int start = sb1.length();
            sb1.append("@");
            sb1.append(baseTopic.getReplyUserName());
            sb1.append(" ");
            int end = sb1.length();
            sb1.setSpan(new ClickableLinkSpan(baseTopic.getReplyUserId(), mContext.getResources().getColor(R.color.send_btn_color),
                    clickListener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb1.append(":");
            sb1.append(sb);
        } else {
            sb1.append(sb);
        }
        // ClickableSpans only receive taps when the TextView has a link movement method.
        detailTextView.setMovementMethod(LinkMovementMethod.getInstance());

        TextPaint paint = detailTextView.getPaint();
        // Three lines at maxTextWidth, with the view's own paint and spacing, is the collapse
        // threshold. The layout is built from sb1, including any reply prefix.
        StaticLayout staticLayout = new StaticLayout(sb1, paint, maxTextWidth, Layout.Alignment.ALIGN_NORMAL,
                detailTextView.getLineSpacingMultiplier(),
                detailTextView.getLineSpacingExtra(), false);
        int lineCount = staticLayout.getLineCount();
        if (lineCount > 3) {
            try {
                // Full text plus a new line and the collapse label, shown when the topic is
                // expanded.
                SpannableStringBuilder collapseText = new SpannableStringBuilder(sb1);
                collapseText.append("\n");
                int collapseTextStart = collapseText.length();
                collapseText.append(mContext.getString(R.string.collapse));
                // Offset where the fourth measured line starts, which is the end of the first
                // three lines.
                int index = staticLayout.getLineStart(3);
                String expandText = mContext.getString(R.string.expand);
                // Keeps enough of the first three lines to leave room for the expand label, " ...
                // " and margin. For example, with the fourth line starting at 90 and a 2-character
                // label, 90 - 1 - 2 - 3 - 2 = 82 characters are kept; Math.max stops the length
                // going negative.
                SpannableStringBuilder expandText1 = new SpannableStringBuilder(sb1, 0, Math.max(0, index - 1 - expandText.length() - 3 - 2));
                expandText1.append(" ... ");
                int expandTextStart = expandText1.length();
                expandText1.append(expandText);


                expandText1.setSpan(new ClickableLinkSpan(null, mContext.getResources().getColor(R.color.send_btn_color),
                                        view -> {
                    // Expanding swaps in the full text and records the id so later binds of this
                    // topic start expanded.
                    detailTextView.setText(collapseText);
                    expandIds.add(refKey);
                }), expandTextStart, expandText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                collapseText.setSpan(new ClickableLinkSpan(null, mContext.getResources().getColor(R.color.send_btn_color),
                                        view -> {
                    // Lifts any line limit before showing the truncated text, then forgets the id
                    // so later binds start collapsed.
                    detailTextView.setMaxLines(Integer.MAX_VALUE);
                    detailTextView.setText(expandText1);
                    expandIds.remove(refKey);
                }), collapseTextStart, collapseText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // URL spans are added to both forms, since either one can be shown or swapped in
                // by a click.
                setURLLight(collapseText);
                setURLLight(expandText1);

                // The starting form follows the stored state, not the default, so a recycled row
                // keeps what the user chose.
                if (expandIds.contains(refKey)){
                    detailTextView.setText(collapseText);
                }else {
                    detailTextView.setText(expandText1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Text of three lines or fewer is shown whole, with URL spans but no expand or
            // collapse link.
            setURLLight(sb1);
            detailTextView.setText(sb1);
        }
    }


    /**
     * Marks web URLs in the builder as clickable links opened through AppUtil.openUrl.
     */
    private void setURLLight(SpannableStringBuilder sb1) {
        Pattern URL = Patterns.WEB_URL;
        Matcher matcher = URL.matcher(sb1);
        while (matcher.find()) {
            String url = matcher.group();
            if (url.startsWith("Http://")) {
                url = url.replace("Http://", "http://");
            }
            if (!url.toUpperCase().startsWith("HTTP://") && !url.toUpperCase().startsWith("HTTPS://")) {
                continue;
            }
            sb1.setSpan(new ClickableLinkSpan(url, mContext.getResources().getColor(R.color.linkedText),
                    url1 -> {
                        try {
                            AppUtil.openUrl(mContext, url1, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Each addData override skips beans already present, using the list's contains and so
     * TopicBean equality; duplicates inside newData itself are not checked against each other and
     * are all added.
     */
    @Override
    public void addData(Collection<? extends TopicBean> newData) {
        List<TopicBean> topicBeans = new ArrayList<>();
        for (TopicBean topic : newData){
            if (!getData().contains(topic)){
                topicBeans.add(topic);
            }
        }
        super.addData(topicBeans);
    }

    @Override
    public void addData(int position, Collection<? extends TopicBean> newData) {
        List<TopicBean> topicBeans = new ArrayList<>();
        for (TopicBean topic : newData){
            if (!getData().contains(topic)){
                topicBeans.add(topic);
            }
        }
        super.addData(position, topicBeans);
    }

    @Override
    public void addData(TopicBean data) {
        if (!getData().contains(data)){
            super.addData(data);
        }

    }

    @Override
    public void addData(int position, TopicBean data) {
        if (!getData().contains(data)){
            super.addData(position, data);
        }
    }

    private void setImage(BaseViewHolder helper, TopicBean bean) {

        LinearLayout linearLayout = helper.getView(R.id.image_layout);
        // Thumbnails are rebuilt on every bind because the row may hold views left from another
        // bean.
        linearLayout.removeAllViews();
        BaseTopic baseTopic = gson.fromJson(gson.toJson(bean.getContent()), BaseTopic.class);
        if (baseTopic.getType() == 1) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        RichTypeTopic topic = gson.fromJson(gson.toJson(bean.getContent()), RichTypeTopic.class);
        if (topic.getImages() == null || topic.getImages().size() <= 0){
            helper.setGone(R.id.image_layout, false);
            return;
        }
        // At most three thumbnails are added; the loop stops after index 2.
        for (int i = 0; i < topic.getImages().size(); i++){
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.width = params.height = (int) imageWidth;
            // Margins keep a 2dp gap on the inner sides only: the first image has a right margin,
            // the second both sides, the third a left margin.
            if (i == 0) {
                params.setMargins(0, 0, margin, 0);
            } else if (i == 1) {
                params.setMargins(margin, 0, margin, 0);
            } else {
                params.setMargins(margin, 0, 0, 0);
            }
            imageView.setImageResource(R.mipmap.default_image_icon);
            // Copied into an effectively final local so the click lambdas can open the preview at
            // this image.
            int position = i;
            // With more than three images, the third slot stacks the thumbnail under a dark
            // overlay showing the total image count.
            if (i == 2 && topic.getImages().size() > 3) {
                RelativeLayout rl = new RelativeLayout(mContext);
                rl.setLayoutParams(params);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // -1 equals RelativeLayout.TRUE, which turns the centering rule on.
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                imageView.setLayoutParams(lp);
                rl.addView(imageView);

                TextView textView = new TextView(mContext);
                textView.setLayoutParams(lp);
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.black_70_bg));
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setGravity(Gravity.CENTER);
                textView.setText(String.format(mContext.getString(R.string.image_count_tips), topic.getImages().size()));
                rl.addView(textView);
                linearLayout.addView(rl);
                rl.setOnClickListener(v -> {
                    List<ImageVideoPreviewBean> imageVideoPreviewBeanList = new ArrayList<>();
                    // The preview receives every image URL, not just the three shown, and each
                    // entry takes its bounds from the tapped view.
                    for (String s : topic.getImages()) {
                        ImageVideoPreviewBean videoPreviewBean = new ImageVideoPreviewBean();
                        Rect bounds = new Rect();//使用 rect 获取 view 在屏幕中的位置
                        imageView.getGlobalVisibleRect(bounds);
                        videoPreviewBean.setBounds(bounds);
                        videoPreviewBean.setUrl(s);
                        imageVideoPreviewBeanList.add(videoPreviewBean);
                    }
                    PreviewActivityUtils.startImagePreview(activity, imageVideoPreviewBeanList, position);
                });
            } else {
                imageView.setLayoutParams(params);
                linearLayout.addView(imageView);
                imageView.setOnClickListener(v -> {
                    List<ImageVideoPreviewBean> imageVideoPreviewBeanList = new ArrayList<>();
                    for (String s : topic.getImages()) {
                        ImageVideoPreviewBean videoPreviewBean = new ImageVideoPreviewBean();
                        Rect bounds = new Rect();//使用 rect 获取 view 在屏幕中的位置
                        imageView.getGlobalVisibleRect(bounds);
                        videoPreviewBean.setBounds(bounds);
                        videoPreviewBean.setUrl(s);
                        imageVideoPreviewBeanList.add(videoPreviewBean);
                    }
                    PreviewActivityUtils.startImagePreview(activity, imageVideoPreviewBeanList, position);
                });
            }
            // Called for both slot kinds; in the overlay slot the image view sits inside the
            // RelativeLayout.
            GlideUtils.loadRounded(imageView.getContext(), imageView, topic.getImages().get(i), 4, R.mipmap.default_image_icon);

            if (i == 2){
                break;
            }
        }
            // Reached only when at least one image exists, because the empty case returned
            // earlier.
            helper.setGone(R.id.image_layout, true);
    }

    private void setFile(BaseViewHolder holder, TopicBean bean) {
        LinearLayout fileLayout = holder.getView(R.id.file_layout);
        // Old file rows are cleared first for the same recycling reason as the thumbnails.
        fileLayout.removeAllViews();
        BaseTopic baseTopic = gson.fromJson(gson.toJson(bean.getContent()), BaseTopic.class);
        if (baseTopic.getType() == 1) {
            fileLayout.setVisibility(View.GONE);
            return;
        }
        RichTypeTopic topic = gson.fromJson(gson.toJson(bean.getContent()), RichTypeTopic.class);
        if (topic.getFiles() != null && topic.getFiles().size() > 0) {
            for (int i = 0; i < topic.getFiles().size(); i++) {
                FileMsgContent fileMsgContent = topic.getFiles().get(i);
                // Inflated with no parent, so the row is sized by the file layout's defaults
                // rather than by its own root layout parameters.
                View view = LayoutInflater.from(mContext).inflate(R.layout.topic_list_file_item, null);
                ImageView fileImageView = view.findViewById(R.id.file_iv);
                TextView fileNameTextView = view.findViewById(R.id.file_name_tv);
                TextView fileSizeTextView = view.findViewById(R.id.file_size_tv);
                fileImageView.setImageResource(FileUtils.iconFor(topic.getFiles().get(i).getExt()));
                fileNameTextView.setText(topic.getFiles().get(i).getFileName());
                fileSizeTextView.setText(FileUtils.formatSize(topic.getFiles().get(i).getFileSize()));
                fileLayout.addView(view);
                // Tapping a file opens the preview screen by explicit component, passing the
                // file's content as JSON under "file_msg_content".
                view.setOnClickListener(v -> {
                    ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.preview.start.PreviewStartActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    intent.putExtra("file_msg_content", new Gson().toJson(fileMsgContent));
                    mContext.startActivity(intent);
                });
            }
            holder.setGone(R.id.file_layout, true);

        } else {
            holder.setGone(R.id.file_layout, false);
        }

    }
}
