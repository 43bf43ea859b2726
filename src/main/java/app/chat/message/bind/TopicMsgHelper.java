/*
 * Renders a topic message bubble with its title and text, the sender's name, up to three image
 * thumbnails, a file list and clickable mentions. bind calls the four show methods in turn on the
 * same recycled holder. Sender names and mention text are resolved on a new thread and delivered
 * on the main thread. Each job first tags its target view with the expected id, and drops its
 * result if the view has since been rebound. Thumbnail size and gap are computed once and shared
 * through static fields.
 */
package app.chat.message.bind;

import app.backup.prefs.LinkMovementHelper;
import app.chat.group.item.MessageItem;
import app.contacts.store.UserStoreHelper;
import app.glide.GlideUtils;
import app.preview.PreviewLauncher;
import app.ui.widget.ClickableLinkSpan;
import app.util.DensityUtils;
import app.share.FileUtils;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;
import ai.ralnerel.eachchat.android.chat.home.adapter.ChatAdapter;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;
import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TopicMsgHelper {

  /**
   * Side length in pixels of each thumbnail; 0 means not yet computed, and bind fills it on first
   * use.
   */
  public static int imageSize = 0;
  /**
   * Pixel gap on each inner side of a thumbnail, set together with imageSize.
   */
  public static int imageGap = 0;

  /**
   * Finished mention text keyed by message id. It is written from background threads and read on
   * the main thread, hence the synchronized wrapper. Weak keys let entries go once the id string
   * is no longer referenced elsewhere.
   */
  public static Map<String, SpannableStringBuilder> mentionCache = Collections.synchronizedMap(new WeakHashMap<>());

  public static void bind(Activity activity,
      BaseViewHolder helper,
      MessageItem item) {
    Context context = activity;
    if (imageSize == 0) {
      // Three thumbnails share the screen width minus 150dp. For example, a 1080px screen at
      // density 3 gives (1080 - 450) / 3 = 210px each, with a 6px gap.
      imageSize = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 150f)) / 3;
      imageGap = DensityUtils.dpToPx(context, 2f);
    }
    // The content must be a TopicMsgContent, or the cast throws.
    TopicMsgContent content = (TopicMsgContent) item.getMessage().getMsgContent();

    helper.setText(R.id.topic_text_tv, content.getText())
        .setText(R.id.topic_title_tv, content.getTitle())
        .setBackgroundRes(R.id.topic_layout, item.isIncoming() ? R.mipmap.message_receivetxt_bubble : R.mipmap.message_send_file_bubble)
        .addOnClickListener(R.id.topic_layout)
        .addOnLongClickListener(R.id.topic_layout);

    // setGone shows each text view only when its string is non-empty.
    helper.setGone(R.id.topic_text_tv, !TextUtils.isEmpty(content.getText()));
    helper.setGone(R.id.topic_title_tv, !TextUtils.isEmpty(content.getTitle()));

    showFromUser(context, helper, content);
    showImages(activity, helper, content);
    showFiles(activity, helper, content);
    showMentions(activity, helper, content, item.getMessage().getMsgId());

  }

  public static void showMentions(Activity activity, BaseViewHolder helper, TopicMsgContent content, String c_id) {
    // The tag is set before the empty check, so a pending job for a previous message on this
    // recycled view is filtered out even when this message has no mentions.
    helper.getView(R.id.topic_text_tv).setTag(R.id.topic_text_tv, c_id);
    if (content.getMentions() == null || content.getMentions().size() == 0) {
      return;
    }
    TextView textView = helper.getView(R.id.topic_text_tv);
    if (mentionCache.get(c_id) != null) {
      // The movement method lets the cached spans receive taps.
      textView.setMovementMethod(LinkMovementHelper.getInstance());
      textView.setText(mentionCache.get(c_id));
    } else {
      Observable.<SpannableStringBuilder>create(emitter -> {
        String text = content.getText();
        List<User> mentionUsers = new ArrayList<>();

        String maxString = null;
        for (String user_id : content.getMentions()) {
          // Users come from the adapter's shared cache first, then from the user store; store hits
          // are added to the cache.
          User user = ChatAdapter.getUser(user_id);
          if (user == null) {
            user = UserStoreHelper.getSimpleUserById(user_id);
            if (user != null) {
              ChatAdapter.putUser(user_id, user);
            }
          }
          if (user != null && !TextUtils.isEmpty(user.getDisplayName())) {
            String name = user.getDisplayName();
            // A name longer than every earlier one goes to the front and others go to the end, so
            // the longest name is searched first; the names Al, Bob, Jo give the order Bob, Al,
            // Jo.
            if (TextUtils.isEmpty(maxString) || maxString.length() < name.length()) {
              maxString = name;
              mentionUsers.add(0, user);
            } else {
              mentionUsers.add(user);
            }
          }
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (User user : mentionUsers) {
          if (user != null && !TextUtils.isEmpty(user.getDisplayName())) {
            // Every occurrence of @ plus the name gets its own span, and the search resumes just
            // past each match.
            int startIndex = 0;

            String userName = "@" + user.getDisplayName();
            int i = text.indexOf(userName, startIndex);
            while (i != -1) {
              ClickableLinkSpan span = new ClickableLinkSpan(user.getId(),
                  activity.getResources().getColor(R.color.success_text), UserInfoActivity::start);
              builder.setSpan(span, i, i + userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
              startIndex = i + userName.length();
              i = text.indexOf(userName, startIndex);
            }
          }
        }
        // The builder is cached even when no span was added, so later binds of this message skip
        // the lookups.
        mentionCache.put(c_id, builder);
        emitter.onNext(builder);
      }).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .filter(ssb -> TextUtils.equals(c_id, (String) textView.getTag(R.id.topic_text_tv)))
          .subscribe(new TopicTextSubscriber(helper));
    }
  }

  /**
   * Rebuilds the file rows on every bind, because the holder is recycled. Each row shows an icon
   * for the extension, the name and the formatted size, and a tap passes that file's content as
   * JSON to the preview screen. With no files the layout is hidden.
   */
  public static void showFiles(Activity activity, BaseViewHolder helper, TopicMsgContent content) {
    LinearLayout layout = helper.getView(R.id.file_layout);
    layout.removeAllViews();
    if (content.getFiles() == null || content.getFiles().size() == 0) {
      layout.setVisibility(View.GONE);
      return;
    }
    layout.setVisibility(View.VISIBLE);
    for (int i = 0; i < content.getFiles().size(); i++) {
      FileMsgContent fileMsgContent = content.getFiles().get(i);
      View fileView = LayoutInflater.from(activity).inflate(R.layout.message_topic_file_item, null);
      ImageView fileIV = fileView.findViewById(R.id.file_iv);
      TextView fileNameTV = fileView.findViewById(R.id.file_name_tv);
      TextView fileSizeTV = fileView.findViewById(R.id.file_size_tv);
      fileIV.setImageResource(FileUtils.iconFor(content.getFiles().get(i).getExt()));
      fileNameTV.setText(content.getFiles().get(i).getFileName());
      fileSizeTV.setText(FileUtils.formatSize(content.getFiles().get(i).getFileSize()));
      layout.addView(fileView);
      fileView.setOnClickListener(v -> {
        PreviewStartActivity.startWithContent(activity, new Gson().toJson(fileMsgContent));
      });
    }
  }

  /**
   * Rebuilds the thumbnail row on every bind using the shared imageSize and imageGap. Each
   * thumbnail loads its image with rounded corners over a default placeholder, and a tap opens the
   * image preview at that thumbnail's index.
   */
  public static void showImages(Activity activity, BaseViewHolder helper, TopicMsgContent content) {
    Context context = activity;
    LinearLayout layout = helper.getView(R.id.image_layout);
    layout.removeAllViews();
    if (content.getImages() == null || content.getImages().size() == 0) {
      layout.setVisibility(View.GONE);
      return;
    }
    layout.setVisibility(View.VISIBLE);
    // at most three thumbnails; the third one shows the total count when there are more
    for (int i = 0; i < content.getImages().size(); i++) {
      ImageView imageView = new ImageView(context);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      params.height = imageSize;
      params.width = imageSize;
      // The first thumbnail has a gap only on its right, the second on both sides and the third
      // only on its left, which spaces three thumbnails evenly.
      if (i == 0) {
        params.setMargins(0, 0, imageGap, 0);
      } else if (i == 1) {
        params.setMargins(imageGap, 0, imageGap, 0);
      } else {
        params.setMargins(imageGap, 0, 0, 0);
      }
      imageView.setImageResource(R.mipmap.default_image_icon);
      // With four or more images, the third slot becomes a frame that holds the thumbnail under a
      // dark overlay showing the total image count.
      if (i == 2 && content.getImages().size() > 3) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(params);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
        // RelativeLayout.TRUE is -1, so this centers the view in its parent.
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        imageView.setLayoutParams(imageParams);
        relativeLayout.addView(imageView);
        TextView textView = new TextView(context);
        textView.setLayoutParams(imageParams);
        textView.setBackground(context.getResources().getDrawable(R.drawable.black_70_bg));
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        String format = String.format(context.getString(R.string.image_count_tips), content.getImages().size());
        textView.setText(format);
        relativeLayout.addView(textView);
        layout.addView(relativeLayout);
        int finalI = i;
        relativeLayout.setOnClickListener(v -> {
          List<ImageVideoPreviewBean> previews = new ArrayList<>();
          // The list covers all images, not just the three shown, and opens at index 2; every
          // entry gets the bounds of the tapped thumbnail.
          for (String str : content.getImages()) {
            ImageVideoPreviewBean previewBean = new ImageVideoPreviewBean();
            Rect rect = new Rect();
            imageView.getGlobalVisibleRect(rect);
            previewBean.setBounds(rect);
            previewBean.setUrl(str);
            previews.add(previewBean);
          }
          PreviewLauncher.launchPreviewAt(activity, previews, finalI);
        });
      } else {
        imageView.setLayoutParams(params);
        layout.addView(imageView);
        int finalI1 = i;
        imageView.setOnClickListener(v -> {
          List<ImageVideoPreviewBean> previews = new ArrayList<>();
          // As above, the preview list holds every image and opens at the tapped index, with each
          // entry using the tapped thumbnail's bounds.
          for (String str : content.getImages()) {
            ImageVideoPreviewBean previewBean = new ImageVideoPreviewBean();
            Rect rect = new Rect();
            imageView.getGlobalVisibleRect(rect);
            previewBean.setBounds(rect);
            previewBean.setUrl(str);
            previews.add(previewBean);
          }
          PreviewLauncher.launchPreviewAt(activity, previews, finalI1);
        });
      }
      GlideUtils.loadRounded(imageView.getContext(), imageView, content.getImages().get(i), 4, R.mipmap.default_image_icon);
      // The break comes after the Glide call, so the third thumbnail is still loaded before the
      // loop ends.
      if (i == 2) {
        break;
      }
    }
  }

  /**
   * Shows the sender's name and opens their info on tap. A name in the adapter's cache is set at
   * once. Otherwise the store is queried on a new thread: a hit is cached, a miss yields an empty
   * User, and FromUserNameObserver sets the name only if the view's tag still matches this sender.
   */
  public static void showFromUser(Context context, BaseViewHolder helper, TopicMsgContent content) {
    View view = helper.getView(R.id.from_user_tv);
    view.setOnClickListener(v -> UserInfoActivity.start(content.getFromUserId()));
    view.setTag(R.id.from_user_tv, content.getFromUserId());

    User user = ChatAdapter.getUser(content.getFromUserId());
    if (user != null) {
      helper.setText(R.id.from_user_tv, user.getDisplayName());
    } else {
      Observable.<User>create(emitter -> {
        User user1 = UserStoreHelper.getSimpleUserById(content.getFromUserId());
        if (user1 != null) {
          ChatAdapter.putUser(content.getFromUserId(), user1);
        } else {
          user1 = new User();
        }
        emitter.onNext(user1);
      }).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .filter(u -> TextUtils.equals(content.getFromUserId(), (String) view.getTag(R.id.from_user_tv)))
          .subscribe(new FromUserNameObserver(helper));
    }
  }
}
