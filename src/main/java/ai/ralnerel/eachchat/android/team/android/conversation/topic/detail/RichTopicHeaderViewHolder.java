/*
 * Fills a topic detail header view with one topic's text, timestamp, author, like state and reply
 * count. The constructor looks up the child views once and routes like and comment taps to the
 * HeaderCallback it receives. bind then fills those views from a TopicData. The author's name and
 * avatar are fetched from the user store on a new background thread and applied on the main
 * thread, so they appear after bind returns. setLikeImage and setReplyCount are public, so counts
 * can be refreshed without rebinding.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.detail;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.TopicMoreDialogUtils;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RichTopicHeaderViewHolder {
  private ImageView imageView;
  private TextView userNameTV;
  private TextView timeTV;
  private TextView contentTV;
  private TextView commitCountTV;
  private View moreView;
  private TopicData topicData;
  private HeaderCallback callback;
  private ImageView likeIV;
  private TextView likeTV;
  private TextView commentTV;
  private TopicMoreDialogUtils dialogUtils;
  private BaseActivity activity;

  /**
   * The callback argument may be null, because each listener checks it on every tap; with null,
   * taps do nothing.
   */
  public RichTopicHeaderViewHolder(BaseActivity activity, View holder, HeaderCallback callback) {
    this.activity = activity;
    imageView = holder.findViewById(R.id.user_iv);
    userNameTV = holder.findViewById(R.id.name_tv);
    timeTV = holder.findViewById(R.id.time_tv);
    contentTV = holder.findViewById(R.id.detail_tv);
    commitCountTV = holder.findViewById(R.id.commit_count_tv);
    moreView = holder.findViewById(R.id.more_iv);
    likeIV = holder.findViewById(R.id.like_iv);
    likeTV = holder.findViewById(R.id.like_tv);
    commentTV = holder.findViewById(R.id.comment_tv);
    holder.findViewById(R.id.like_iv).setOnClickListener(view -> {
      VdsAgent.lambdaOnClick(view);
      if (callback != null) {
        callback.like();
      }
    });
    holder.findViewById(R.id.comment_layout).setOnClickListener(view -> {
      VdsAgent.lambdaOnClick(view);
      if (callback != null) {
        callback.comment();
      }
    });
  }

  /**
   * Writes views directly, so it must run on the main thread. getContent is parsed as JSON into
   * TextTypeTopic, and only its text is shown.
   */
  public void bind(TopicData data) {
    topicData = data;

    Gson gson = new Gson();
    TextTypeTopic type = gson.fromJson(data.getContent(), TextTypeTopic.class);

    contentTV.setText(type.getText());
    timeTV.setText(DateUtils.getTimeV7(data.getTime()));

    // A missing user is emitted as an empty User rather than nothing. onNext below treats an empty
    // id as not found and leaves the name and avatar views untouched.
    Observable.create((ObservableOnSubscribe<User>) e -> {
      User user = UserStoreHelper.getSimpleUserById(data.getFromId());
      if (null == user) {
        e.onNext(new User());
      } else {
        e.onNext(user);
      }
    }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<User>() {
              @Override
              public void onNext(User user) {
                if (TextUtils.isEmpty(user.getId())) {
                  return;
                }
                userNameTV.setText(user.getName());
                User.loadAvatar(imageView.getContext(), user.getAvatarTUrl(), imageView);
              }
            });

    // The dialog helper is created on the first tap and reused afterwards, while the listener
    // captures this bind's data.
    moreView.setOnClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      if (null == dialogUtils) {
        dialogUtils = new TopicMoreDialogUtils();
      }
      dialogUtils.showMore(activity, null, data);
    });

    setLikeImage(data.isUpFlag(), data.getUpCount());
    setReplyCount(data.getReplyCount());
  }

  /**
   * A count of 3 shows "(3)" in the count view and "3" in the comment label. A count of 0 shows
   * "(0)" and the discuss string.
   */
  public void setReplyCount(int count) {
    commitCountTV.setText("(" + count + ")");
    commentTV.setText(count == 0 ? AppGlobals.getAppContext().getString(R.string.discuss) : (count + ""));
  }

  /**
   * flag picks the liked or unliked icon. A count of 0 hides the label, so the like string set for
   * that case is not seen.
   */
  public void setLikeImage(boolean flag, int count) {
    likeIV.setImageResource(flag ? R.mipmap.liked_icon : R.mipmap.like_icon);
    likeTV.setText(count == 0 ? AppGlobals.getAppContext().getString(R.string.like) : (count + ""));
    if (count == 0) {
      likeTV.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility((View) likeTV, View.GONE);
    } else {
      likeTV.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility((View) likeTV, View.VISIBLE);
    }
  }
}
