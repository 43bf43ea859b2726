/*
 * Fills the header of a topic detail screen from a TopicData. It picks either a plain text view or
 * a rich HTML editor preview, loads the author's name and avatar off the main thread, lists
 * attached files, and shows like, reply and participant counts. bind is the entry point: it parses
 * the topic's JSON content with Gson, and for rich topics showHTML pulls the editor body out with
 * Jsoup on a new thread, then links bare URLs and hands the markup to RichEditorNew on the main
 * thread. The constructor wires the views, forwards clicks to HeaderCallback and creates the
 * RichPostModel that bind and the editor listener use later.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.detail;

import app.util.AppUtil;
import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.topic.RichTypeTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import app.glide.GlideUtils;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.conversation.post.RichPostModel;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.TopicDetailActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.TopicMoreDialogUtils;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;
import ai.ralnerel.eachchat.android.team.android.richedit.view.RichEditor;
import ai.ralnerel.eachchat.android.team.android.richedit.view.RichEditorNew;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.regex.Matcher;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Holds view references found once in the constructor and rewrites them on every bind call; it
 * extends nothing, so any list or screen can own it.
 */
public class TopicHeaderViewHolder {

    private RichEditorNew richEditorNew;
    private View richLayout;
    private TextView topicTitleTV;
    private LinearLayout fileLayout;
    private ImageView imageView;
    private TextView userNameTV;
    private TextView timeTV;
    private TextView contentTV;
    private TextView commitCountTV;
    private View moreView;
    private TopicData topicData;
    private BaseActivity activity;
    private TopicMoreDialogUtils dialogUtils;
    private ImageView likeIV;
    private TextView likeTV;
    private TextView joinTV;
    private TextView commentTV;
    /**
     * May be null; every use below checks it before calling.
     */
    HeaderCallback callback;
    /**
     * Last rich HTML sent to showHTML; bind compares against it so rebinding with unchanged markup
     * skips the costly parse and render, and a null start means the first rich topic always
     * renders.
     */
    private String html;
    /**
     * Receives the current topic in each bind and opens files and images for the editor listener.
     */
    private RichPostModel model;

    /**
     * The activity is kept as a BaseActivity and is used to start activities and to show the more
     * dialog.
     */
    public TopicHeaderViewHolder(TopicDetailActivity activity, View view, HeaderCallback callback) {
        this.activity = activity;
        richEditorNew = view.findViewById(R.id.rich_edit);
        richLayout = view.findViewById(R.id.rich_layout);
        topicTitleTV = view.findViewById(R.id.topic_title_tv);
        fileLayout = view.findViewById(R.id.file_layout);
        imageView = view.findViewById(R.id.user_iv);
        userNameTV = view.findViewById(R.id.name_tv);
        timeTV = view.findViewById(R.id.time_tv);
        contentTV = view.findViewById(R.id.detail_tv);
        commitCountTV = view.findViewById(R.id.commit_count_tv);
        moreView = view.findViewById(R.id.more_iv);
        likeIV = view.findViewById(R.id.like_iv);
        likeTV = view.findViewById(R.id.like_tv);
        joinTV = view.findViewById(R.id.join_tv);
        commentTV = view.findViewById(R.id.comment_tv);
        this.callback = callback;
        view.findViewById(R.id.like_layout).setOnClickListener(v -> {
            if (callback != null) {
                callback.like();
            }
        });
        view.findViewById(R.id.comment_layout).setOnClickListener(v -> {
            if (callback != null) {
                callback.comment();
            }
        });
        model = new RichPostModel(activity);
    }

    /**
     * Safe to call repeatedly: each call starts a fresh user lookup and replaces the more button's
     * listener with one that captures this topicData.
     */
    public void bind(TopicData topicData) {
        this.topicData = topicData;
        model.setTopicData(topicData);
        Gson gson = new Gson();
        // item type 1 is a plain text topic, anything else is rich content
        if (topicData.getItemType() == 1) {
            TextTypeTopic textTypeTopic = gson.fromJson(topicData.getContent(), TextTypeTopic.class);
            contentTV.setVisibility(View.VISIBLE);
            richLayout.setVisibility(View.GONE);
            contentTV.setText(textTypeTopic.getText());
        } else {
            RichTypeTopic richTypeTopic = gson.fromJson(topicData.getContent(), RichTypeTopic.class);
            // When there is neither text nor images, the plain view is shown and the rich layout
            // hidden, but contentTV's text is not set, so it keeps whatever it held before; files
            // and html are not considered in this test.
            if (TextUtils.isEmpty(richTypeTopic.getText()) && (richTypeTopic.getImages() == null || richTypeTopic.getImages().size() == 0)) {
                contentTV.setVisibility(View.VISIBLE);
                richLayout.setVisibility(View.GONE);
            } else {
                // Text or images exist but no markup, so the plain text is shown instead of the
                // editor.
                if (TextUtils.isEmpty(richTypeTopic.getHtml())) {
                    contentTV.setVisibility(View.VISIBLE);
                    richLayout.setVisibility(View.GONE);
                    contentTV.setText(richTypeTopic.getText());
                } else if (!TextUtils.equals(html, richTypeTopic.getHtml())) {
                    html = richTypeTopic.getHtml();
                    showHTML(richTypeTopic);
                }
            }
        }
        timeTV.setText(DateUtils.getTimeV7(topicData.getTime()));
        // The store lookup runs on a new thread; a missing user becomes a new User so onNext still
        // fires, and onNext skips any user with an empty id, leaving the previous name and avatar
        // in place.
        Observable.create((ObservableOnSubscribe<User>) e -> {
            User user = UserStoreHelper.getSimpleUserById(topicData.getFromId());
            if (user == null) {
                user = new User();
            }
            e.onNext(user);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<User>() {
            @Override
            public void onNext(User user) {
                if (TextUtils.isEmpty(user.getId())) {
                    return;
                }
                userNameTV.setText(user.getName());
                GlideUtils.loadRounded(imageView.getContext(), imageView, user.getAvatarTUrl(), 8, R.mipmap.default_person_icon);
            }
        });
        // The dialog helper is built on first tap and reused; only delete is forwarded to the
        // callback, the other choices do nothing here.
        moreView.setOnClickListener(v -> {
            if (dialogUtils == null) {
                dialogUtils = new TopicMoreDialogUtils();
                dialogUtils.setCallback(new TopicMoreDialogUtils.Callback() {
                    @Override
                    public void comment(TopicData topicData) {

                    }

                    @Override
                    public void setTop(TopicData topicData, boolean isSetTop) {

                    }

                    @Override
                    public void multi(TopicData topicData) {

                    }

                    @Override
                    public void delete(TopicData topicData) {
                        if (callback != null) {
                            callback.deleteTopic(topicData);
                        }
                    }
                });
            }
            dialogUtils.showMore(activity, null, topicData);
        });

        setLikeImage(topicData.isUpFlag(), topicData.getUpCount());
        setReplyCount(topicData.getReplyCount());
        // getTopicBean() must not be null or bind fails here.
        setJoinTV(topicData.getTopicBean().getConversationUserCount());
    }

    /**
     * Runs the Jsoup parse off the main thread, preferring the inner HTML of the element with id
     * "editor" and falling back to the whole body.
     */
    private void showHTML(RichTypeTopic richTypeTopic) {
        Observable.create((ObservableOnSubscribe<String>) e -> {
            Document document = Jsoup.parse(richTypeTopic.getHtml());
            Element content = document.getElementById("editor");

            String realHTML;
            if (content == null) {
                realHTML = document.body().html();
            } else {
                realHTML = content.html();
            }
            // Keeps the later substring and append calls from failing on null.
            if (realHTML == null) {
                realHTML = "";
            }
            e.onNext(realHTML);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<String>() {
            @Override
            public void onNext(String html) {
                // wrap plain http(s) links in anchors, skipping attachment urls
                SpannableStringBuilder spannableString = new SpannableStringBuilder(html);
                // The matcher scans a copy with identical characters, so its offsets index html
                // directly.
                Matcher matcher = Patterns.WEB_URL.matcher(spannableString);
                StringBuilder builder = new StringBuilder();
                int last = 0;
                while (matcher.find()) {
                    String url = matcher.group();
                    // Attachment links are skipped without moving last, so their text is copied
                    // unchanged with the next segment.
                    if (url.contains("/api/services/file/v1/conversation/")) {
                        continue;
                    }
                    String before = html.substring(0, matcher.start()).toLowerCase();
                    if (before.lastIndexOf("<a ") > before.lastIndexOf("</a>")) {
                        continue;
                    }
                    // Only this exact capitalization is rewritten; the test below ignores case, so
                    // other forms are still linked with their original spelling.
                    if (url.startsWith("Http://")) {
                        url = url.replace("Http://", "http://");
                    }
                    if (url.toUpperCase().startsWith("HTTP://") || url.toUpperCase().startsWith("HTTPS://")) {
                        builder.append(html, last, matcher.start()).append(String.format("<a href='%s'>%s</a>", url, url));
                        last = matcher.end();
                    }
                }
                builder.append(html, last, html.length());
                html = builder.toString();
                richEditorNew.setRealHTML(html);
                richEditorNew.setPreview();

                // After 300 ms the editor is asked for its HTML; the answer comes back through
                // getHTML, which only logs it.
                richEditorNew.postDelayed(()-> {
                    richEditorNew.getRealHTML();
                }, 300);
                richEditorNew.setOnRichEditorListener(new RichEditor.RichEditorListener() {
                    @Override
                    public void getHTML(String html) {
                        LogUtil.e("getHTML", "" + html);
                    }

                    @Override
                    public void mention(String userId) {
                        String uri = "eachchat://user?userId=" + userId;
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                    }

                    @Override
                    public void openFile(String url) {
                        // Non-http URLs go straight to the model. For http(s) URLs the topic JSON
                        // is parsed again at click time and the first attached file with that
                        // exact URL is opened; if none matches, nothing happens.
                        if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
                            model.openFile(url, activity);
                        } else {
                            RichTypeTopic richTypeTopic = new Gson().fromJson(topicData.getContent(), RichTypeTopic.class);
                            if (richTypeTopic.getFiles() == null) {
                                return;
                            }
                            for (FileMsgContent fileMsgContent : richTypeTopic.getFiles()) {
                                if (TextUtils.equals(fileMsgContent.getUrl(), url)) {
                                    model.openFile(fileMsgContent, activity);
                                    break;
                                }
                            }
                        }

                    }

                    @Override
                    public void openUrl(String url) {
                        try {
                            // Any failure to open the link is printed and dropped, so the tap has
                            // no effect.
                            AppUtil.openUrl(activity, url, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void openImage(String url) {
                        model.openImage(url, activity);

                    }

                    @Override
                    public void replaceUrl2FilePath(String url, String filePath) {
                    }
                });
                // Files and title are refreshed only on this rich path, so plain text binds leave
                // them as they were.
                contentTV.setVisibility(View.GONE);
                richLayout.setVisibility(View.VISIBLE);
                setFile(activity, richTypeTopic.getFiles());
                setTitle(richTypeTopic.getTitle());
            }
        });
    }

    /**
     * An empty or null title hides the view; the text is set either way.
     */
    private void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            topicTitleTV.setVisibility(View.GONE);
        } else {
            topicTitleTV.setVisibility(View.VISIBLE);
        }
        topicTitleTV.setText(title);
    }

    private void setFile(Context context, List<FileMsgContent> files) {
        // Old rows are removed first so rebinding does not stack duplicate file entries.
        fileLayout.removeAllViews();
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                // An effectively final copy of i, needed so the click lambda can capture it.
                int index = i;
                View view = LayoutInflater.from(context).inflate(R.layout.topic_list_file_item, null);
                ImageView imageView = view.findViewById(R.id.file_iv);
                TextView nameTV = view.findViewById(R.id.file_name_tv);
                TextView sizeTV = view.findViewById(R.id.file_size_tv);
                imageView.setImageResource(FileUtils.iconFor(files.get(i).getExt()));
                nameTV.setText(files.get(i).getFileName());
                sizeTV.setText(FileUtils.formatSize(files.get(i).getFileSize()));
                fileLayout.addView(view);
                view.setOnClickListener(arg0 -> {
                    // Starts a fixed activity class inside the application id package and passes
                    // the file as JSON under "file_msg_content".
                    ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.preview.start.PreviewStartActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    intent.putExtra("file_msg_content", new Gson().toJson(files.get(index)));
                    activity.startActivity(intent);
                });
            }
            fileLayout.setVisibility(View.VISIBLE);
        } else {
            fileLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For 0 this shows "(0)" and the discuss label; for 5 it shows "(5)" and "5".
     */
    public void setReplyCount(int count) {
        commitCountTV.setText("(" + count + ")");
        commentTV.setText(count == 0 ? AppGlobals.getAppContext().getString(R.string.discuss) : count + "");
    }

    /**
     * A count of 0 clears and hides the number, so only the icon is left.
     */
    public void setLikeImage(boolean isLike, int likeCount) {
        likeIV.setImageResource(isLike ? R.mipmap.liked_icon_v2 : R.mipmap.like_icon_v2);
        likeTV.setText(likeCount == 0 ? "" : likeCount + "");
        if (likeCount == 0) {
            likeTV.setVisibility(View.GONE);
        } else {
            likeTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the participant string with the count; zero or a negative count clears the text.
     */
    public void setJoinTV(int count) {
        if (count > 0) {
            joinTV.setText(String.format(AppGlobals.getAppContext().getString(R.string.people_join_the_conversation), count));
        } else {
            joinTV.setText("");
        }
    }

    /**
     * Only the editor is cleared; the cached html field is kept, so a later bind with the same
     * markup will not render it again.
     */
    public void clear() {
        richEditorNew.clear();
    }

    public RichEditorNew getRichEditor() {
        return richEditorNew;
    }
}
