/*
 * Binds a topic message bubble built from a sender name, title, text, up to three image thumbnails
 * and a list of file rows. bindData fills the simple fields, then calls four helpers that each own
 * one part of the layout. Sender names and mention spans are resolved on new background threads
 * and delivered on the main thread. Because the holder may have been recycled by then, each async
 * path tags its view with the id it expects and drops results whose tag no longer matches. Built
 * mention text is kept in a static cache keyed by message id.
 */
package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.glide.GlideUtils;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;
import ai.ralnerel.eachchat.android.base.preview.PreviewActivityUtils;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;
import app.ui.widget.ClickableLinkSpan;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.chat.home.adapter.ChatAdapter;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;
import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class TopicMessageHolder {

    /**
     * Thumbnail side length in pixels: a third of the screen width minus 150 dp, computed by the
     * first activity that binds. Zero means not yet computed.
     */
    private static int imageWidth;
    /**
     * Space set on the inner side of each thumbnail, 2 dp in pixels, computed together with
     * imageWidth.
     */
    private static int margin;
    /**
     * Synchronized because it is written on a background thread and read on the main thread. As a
     * WeakHashMap it can drop an entry once the message id string is no longer strongly referenced
     * elsewhere, so a lookup may miss and rebuild.
     */
    private static Map<String, SpannableStringBuilder> contentCache = Collections.synchronizedMap(new WeakHashMap<>());

    public static void bindData(Activity activity, BaseViewHolder helper, ChatBean item) {
        // Both sizes are filled on first use only and then kept, so a later change of screen width
        // does not recompute them.
        if (imageWidth == 0) {
            imageWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 150)) / 3;
            margin = ScreenUtils.dip2px(activity, 2);
        }
        // There are no null checks here: the item, its message and its content must be present,
        // and the content must be a TopicMsgContent or the cast fails.
        TopicMsgContent msgContent = (TopicMsgContent) item.getMsg().getMsgContent();
        helper.setText(R.id.topic_text_tv, msgContent.getText())
                .setText(R.id.topic_title_tv, msgContent.getTitle())
                .setBackgroundRes(R.id.topic_layout,
                        item.isLeft() ? ai.ralnerel.eachchat.android.R.mipmap.message_receivetxt_bubble
                                : ai.ralnerel.eachchat.android.R.mipmap.message_send_file_bubble)
                .addOnClickListener(R.id.topic_layout).addOnLongClickListener(R.id.topic_layout);
        // The text and title views each take their visibility from whether their string is
        // non-empty.
        helper.setGone(R.id.topic_text_tv, !TextUtils.isEmpty(msgContent.getText()));
        helper.setGone(R.id.topic_title_tv, !TextUtils.isEmpty(msgContent.getTitle()));
        bindUser(activity, helper, msgContent);
        bindImages(activity, helper, msgContent);
        bindFiles(activity, helper, msgContent);
        bindMentions(activity, helper, msgContent, item.getMsg().getMsgId());
    }

    private static void bindMentions(Activity activity, BaseViewHolder helper, TopicMsgContent msgContent, String msgId) {
        // The tag is set before the early return, so any in-flight build for a message previously
        // bound to this view sees a different id and is dropped.
        helper.getView(R.id.topic_text_tv).setTag(R.id.topic_text_tv, msgId);
        if (msgContent.getMentions() == null || msgContent.getMentions().size() == 0) {
            return;
        }
        TextView contentView = helper.getView(R.id.topic_text_tv);
        // A cached builder is reused directly, skipping the user lookups. Messages without
        // mentions keep the plain text already set in bindData.
        if (contentCache.get(msgId) != null) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(contentCache.get(msgId));
        } else {
            Observable.create((ObservableOnSubscribe<SpannableStringBuilder>) emitter -> {
                String content = msgContent.getText();
                List<User> atUsers = new ArrayList<>();
                //名字比之前都长的At用户放到列表最前面
                String longestUserName = null;
                // Each mentioned id is looked up in the adapter's shared user cache first, then in
                // the store; store hits are added to the cache. Ids that yield no user or an empty
                // name are skipped.
                for (String uid : msgContent.getMentions()) {
                    User user = ChatAdapter.getUser(uid);
                    if (user == null) {
                        user = UserStoreHelper.getSimpleUserById(uid);
                        if (user != null) {
                            ChatAdapter.cacheUser(uid, user);
                        }
                    }
                    if (user != null && !TextUtils.isEmpty(user.getName())) {
                        // Take mentions named Al, Alice and Bo, in that order. Al goes first;
                        // Alice is longer, so it moves to the front; Bo is appended, giving Alice,
                        // Al, Bo. The list is not fully sorted, because a name goes first only
                        // when it is longer than the longest seen so far.
                        if (!TextUtils.isEmpty(longestUserName) && longestUserName.length() >= user.getName().length()) {
                            atUsers.add(user);
                        } else {
                            atUsers.add(0, user);
                            longestUserName = user.getName();
                        }
                    }
                }
                SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
                for (User atUser : atUsers) {
                    if (atUser != null && !TextUtils.isEmpty(atUser.getName())) {
                        String name = "@" + atUser.getName();
                        // Every occurrence of @name is spanned, searching on from the end of the
                        // last match. A shorter name that is a prefix of a longer one, such as @Al
                        // inside @Alice, also gets a span over the same characters.
                        int start = content.indexOf(name, 0);
                        while (start != -1) {
                            // The span carries the user id rather than the name, and its click
                            // handler passes that id on to open the profile.
                            spannableString.setSpan(
                                    new ClickableLinkSpan(atUser.getId(),
                                            activity.getResources().getColor(ai.ralnerel.eachchat.android.chat.R.color.success_text),
                                            url -> {
                                                UserInfoActivity.start(url);
                                            }),
                                    start,
                                    start + name.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            start = content.indexOf(name, start + name.length());
                        }
                    }
                }
                // The builder is cached before it is emitted, so a rebind that arrives while the
                // result is still in transit already finds it.
                contentCache.put(msgId, spannableString);
                emitter.onNext(spannableString);
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<SpannableStringBuilder>() {
                        @Override
                        public void onNext(SpannableStringBuilder content) {
                            try {
                                TextView contentView = helper.getView(R.id.topic_text_tv);
                                // Drops the result when the view has since been rebound to another
                                // message.
                                if (!TextUtils.equals(msgId, (String) contentView.getTag(R.id.topic_text_tv))) {
                                    return;
                                }
                                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                                contentView.setText(content);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    });
        }
    }

    private static void bindFiles(Activity activity, BaseViewHolder helper, TopicMsgContent msgContent) {
        LinearLayout container = helper.getView(R.id.file_layout);
        // Rows from a previous binding are removed first, since the container is reused across
        // messages.
        container.removeAllViews();
        if (msgContent.getFiles() == null || msgContent.getFiles().size() == 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        for (int i = 0; i < msgContent.getFiles().size(); i++) {
            FileMsgContent fileMsgContent =msgContent.getFiles().get(i);
            // One row is inflated per file, in list order, and added to the container below.
            View view = LayoutInflater.from(activity).inflate(R.layout.message_topic_file_item, null);
            ImageView fileIcon = view.findViewById(R.id.file_iv);
            TextView fileNameTv = view.findViewById(R.id.file_name_tv);
            TextView fileSizeTv = view.findViewById(R.id.file_size_tv);

            fileIcon.setImageResource(FileUtils.getIconResId(msgContent.getFiles().get(i).getExt()));
            fileNameTv.setText(msgContent.getFiles().get(i).getFileName());
            fileSizeTv.setText(FileUtils.bytes2Display(msgContent.getFiles().get(i).getFileSize()));
            container.addView(view);
            // Tapping a row serialises that file's content to JSON with Gson and hands the string
            // to the preview screen.
            view.setOnClickListener(v -> {
                Gson gson = new Gson();
                String json = gson.toJson(fileMsgContent);
                PreviewStartActivity.start(activity, json);
            });

        }
    }

    private static void bindImages(Activity activity, BaseViewHolder helper, TopicMsgContent msgContent) {
        LinearLayout container = helper.getView(R.id.image_layout);
        container.removeAllViews();
        if (msgContent.getImages() == null || msgContent.getImages().size() == 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // At most three thumbnails are added, because the loop breaks after index 2 whatever the
        // list size.
        for (int i = 0; i < msgContent.getImages().size(); i++) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Thumbnails are square. The margins put the 2 dp only on inner sides, so neighbours
            // end up 4 dp apart and the outer edges have none.
            params.height= params.width = imageWidth;
            if (i == 0) {
                params.setMargins(0, 0, margin, 0);
            } else if (i == 1) {
                params.setMargins(margin, 0, margin, 0);
            } else {
                params.setMargins(margin, 0, 0, 0);
            }
            image.setImageResource(ai.ralnerel.eachchat.android.R.mipmap.default_image_icon);

            // With more than three images, the third thumbnail is wrapped in a RelativeLayout
            // under a dark overlay showing the total count from image_count_tips. For example,
            // seven images put 7 on the third tile.
            if (i == 2 && msgContent.getImages().size() > 3) {
                RelativeLayout imageLayout = new RelativeLayout(activity);
                imageLayout.setLayoutParams(params);
                RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // -1 is RelativeLayout.TRUE, so this rule centres the child in its parent.
                textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
                image.setLayoutParams(textViewParams);
                imageLayout.addView(image);
                TextView num = new TextView(activity);
                num.setLayoutParams(textViewParams);
                num.setBackground(activity.getResources().getDrawable(ai.ralnerel.eachchat.android.chat.R.drawable.black_70_bg));
                num.setTextColor(activity.getResources().getColor(ai.ralnerel.eachchat.android.chat.R.color.white));
                num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                num.setGravity(Gravity.CENTER);
                num.setText(String.format(activity.getString(ai.ralnerel.eachchat.android.chat.R.string.image_count_tips), msgContent.getImages().size()));
                imageLayout.addView(num);
                container.addView(imageLayout);

                final int position = i;
                // The preview receives every image URL, not only the three shown, and opens at the
                // tapped index; every bean gets the tapped thumbnail's on-screen bounds.
                imageLayout.setOnClickListener(v -> {
                    List<ImageVideoPreviewBean> listBeans = new ArrayList<>();
                    for (String url : msgContent.getImages()) {
                        ImageVideoPreviewBean bean = new ImageVideoPreviewBean();
                        Rect rect = new Rect();
                        image.getGlobalVisibleRect(rect);
                        bean.setBounds(rect);
                        bean.setUrl(url);
                        listBeans.add(bean);
                    }
                    PreviewActivityUtils.startImagePreview(activity, listBeans, position);
                });
            } else {
                image.setLayoutParams(params);
                container.addView(image);
                final int position = i;
                image.setOnClickListener(v -> {
                    List<ImageVideoPreviewBean> listBeans = new ArrayList<>();
                    for (String url : msgContent.getImages()) {
                        ImageVideoPreviewBean bean = new ImageVideoPreviewBean();
                        Rect rect = new Rect();
                        image.getGlobalVisibleRect(rect);
                        bean.setBounds(rect);
                        bean.setUrl(url);
                        listBeans.add(bean);
                    }
                    PreviewActivityUtils.startImagePreview(activity, listBeans, position);
                });
            }
            // The default image set above stays visible until Glide delivers the image for this
            // index.
            GlideUtils.loadRoundImage(image.getContext(),image,msgContent.getImages().get(i),4,ai.ralnerel.eachchat.android.R.mipmap.default_image_icon);
            if (i == 2) {
                break;
            }
        }
    }

    private static void bindUser(Context context, BaseViewHolder helper, TopicMsgContent msgContent) {
        // The click opens the sender's profile by id whether or not the name has loaded.
        helper.getView(R.id.from_user_tv).setOnClickListener(v -> {
            UserInfoActivity.start(msgContent.getFromUserId());
        });
        // The tag records which sender this view now shows, for the stale check in the async
        // callback.
        helper.getView(R.id.from_user_tv).setTag(R.id.from_user_tv, msgContent.getFromUserId());
        User cache = ChatAdapter.getUser(msgContent.getFromUserId());
        if (cache != null) {
            helper.setText(R.id.from_user_tv, cache.getName());
        } else {
            // On a cache miss, the store is read on a new thread. A found user is cached. A miss
            // emits a new empty User so the callback still runs, and because nothing was cached,
            // the next bind queries the store again.
            Observable.create((ObservableOnSubscribe<User>) emitter -> {
                User user = UserStoreHelper.getSimpleUserById(msgContent.getFromUserId());
                if (user != null) {
                    ChatAdapter.cacheUser(msgContent.getFromUserId(), user);
                } else {
                    user = new User();
                }
                emitter.onNext(user);
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<User>() {
                        @Override
                        public void onNext(User user) {
                            try {
                                // Skips the update if the view now shows a different sender; any
                                // exception in this callback is swallowed.
                                if (!TextUtils.equals(msgContent.getFromUserId(), (String) helper.getView(R.id.from_user_tv).getTag(R.id.from_user_tv))) {
                                    return;
                                }
                                helper.setText(R.id.from_user_tv, user.getName());
                            } catch (Throwable t) {
                            }
                        }
                    });
        }
    }
}
