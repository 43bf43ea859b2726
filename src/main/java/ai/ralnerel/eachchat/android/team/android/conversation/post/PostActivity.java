/*
 * Creates or edits a plain-text topic in a team conversation. Launch helpers pick this activity
 * for topics of item type 1 and RichPostActivity for anything else, passing team and conversation
 * ids or a serialized TopicData. On send, the text becomes a PostBeanInput and goes to the team
 * service as either a new post or an edit. A successful response with a topic is saved to the
 * topic store, announced with an UpdateTopicEvent and used to bump the conversation's recent time,
 * all off the main thread; the activity then finishes with RESULT_OK, returning the edited topic
 * for edits.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.post;

import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.EditTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.PostInput;
import ai.ralnerel.eachchat.android.team.android.api.post.PostBeanInput;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;
import ai.ralnerel.eachchat.android.team.android.event.UpdateTopicEvent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostActivity extends BaseActivity {

  /**
   * Put into the Intent by the four-argument start; nothing in this class reads it.
   */
  private static final String KEY_EDIT_REPLY = "key_edit_reply";
  @BindView(R.id.post_et)
  EditText editText;
  @BindView(R.id.title_bar)
  TitleBar titleBar;
  private Unbinder unbinder;
  private int teamId;
  private int conversationId;
  /**
   * Null means a new topic; non-null switches the title, the action label and post() into edit
   * mode.
   */
  private TopicData topicData;

  /**
   * New posts from a fragment always open RichPostActivity, not this class; the ids travel under
   * "key_team_id" and "key_conversation_id".
   */
  public static void start(Fragment fragment, int teamId, int conversationId, int requestCode) {
    Intent intent = new Intent(fragment.getContext(), RichPostActivity.class);
    intent.putExtra("key_team_id", teamId);
    intent.putExtra("key_conversation_id", conversationId);
    fragment.startActivityForResult(intent, requestCode);
  }

  /**
   * Item type 1 is the plain-text topic this screen can edit; every other type is routed to
   * RichPostActivity.
   */
  public static void start(Fragment fragment, TopicData topic, int requestCode) {
    Intent intent;
    if (topic.getItemType() == 1) {
      intent = new Intent(fragment.getContext(), PostActivity.class);
    } else {
      intent = new Intent(fragment.getContext(), RichPostActivity.class);
    }
    intent.putExtra("key_topic", topic);
    fragment.startActivityForResult(intent, requestCode);
  }

  /**
   * Same as the four-argument version with isEditReply false.
   */
  public static void start(Activity activity, TopicData topic, int requestCode) {
    start(activity, topic, false, requestCode);
  }

  public static void start(Activity activity, TopicData topic, boolean isEditReply, int requestCode) {
    Intent intent;
    if (topic.getItemType() == 1) {
      intent = new Intent(activity, PostActivity.class);
    } else {
      intent = new Intent(activity, RichPostActivity.class);
    }
    intent.putExtra("key_topic", topic);
    intent.putExtra(KEY_EDIT_REPLY, isEditReply);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void init() {

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_post);
    unbinder = ButterKnife.bind(this);
    initView();
    // initData must run before initTitleBar, because the title and action text depend on whether
    // topicData was set.
    initData();
    initTitleBar();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  private void initView() {
    // Posted to run after the view is attached, so focus and the always-visible keyboard take
    // effect once the window exists.
    editText.post(() -> {
      editText.requestFocus();
      this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    });
  }

  private void initData() {
    conversationId = getIntent().getIntExtra("key_conversation_id", 0);
    teamId = getIntent().getIntExtra("key_team_id", 0);
    topicData = (TopicData) getIntent().getSerializableExtra("key_topic");
    // A topic in the Intent overrides any ids passed separately.
    if (topicData != null) {
      conversationId = topicData.getConversationId();
      teamId = topicData.getTeamId();
      if (topicData.getItemType() == 1) {
        Gson gson = new Gson();
        // Type-1 content is JSON for a TextTypeTopic; the caret is placed after the last character
        // of the loaded text.
        TextTypeTopic content = gson.fromJson(topicData.getContent(), TextTypeTopic.class);
        editText.setText(content.getText());
        editText.setSelection(content.getText().length());
      } else {
        // Other item types only show a toast; the field stays empty and a later send still goes
        // through as an edit.
        ToastUtil.showError(this, R.string.not_support_topic);
      }
    }
  }

  private void initTitleBar() {
    titleBar.setLeftIcon(R.mipmap.title_bar_close)
            .setCenterTitleRes(topicData == null ? R.string.create_topic : R.string.edit_topic);
    titleBar.setLeftClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      onBackPressed();
    });
    titleBar.addAction(new TitleBar.TextAction(getString(topicData == null ? R.string.send : R.string.save)) {
      @Override
      public void onAction(View view) {
        post(topicData != null);
      }
    });
  }

  private void post(boolean isEdit) {
    // Only zero-length text is rejected; whitespace alone still gets sent.
    if (editText.getText().toString().length() == 0) {
      ToastUtil.showError(this, R.string.can_not_post_empty_message);
      return;
    }
    showLoading("");
    PostBeanInput postBeanInput = new PostBeanInput(editText.getText().toString(), 1);
    Gson gson = new Gson();
    Observable<Response<TopicBean, Object>> observable;
    if (isEdit) {
      EditTopicInput editTopicInput = new EditTopicInput();
      editTopicInput.setTeamId(teamId);
      editTopicInput.setConversationId(conversationId);
      editTopicInput.setTopicId(topicData.getTopicId());
      // The JSON round trip through Gson gives each request its own PostBeanInput copy rather than
      // the shared instance.
      editTopicInput.setContent(gson.fromJson(gson.toJson(postBeanInput), PostBeanInput.class));
      observable = Service.getTeamService().editTopic(editTopicInput);
    } else {
      PostInput postInput = new PostInput();
      postInput.setConversationId(conversationId);
      postInput.setTeamId(teamId);
      postInput.setContent(gson.fromJson(gson.toJson(postBeanInput), PostBeanInput.class));
      observable = Service.getTeamService().post(postInput);
    }
    // The request runs on a new thread, and the map step runs there too, so the store writes and
    // the event post happen off the main thread.
    observable.subscribeOn(Schedulers.newThread())
            .map((Function<Response<TopicBean, Object>, Response<TopicBean, Object>>) topicBeanObjectResponse -> {
              // Local side effects need both success and a non-null topic; onNext still finishes
              // the screen on success even when the topic is null.
              if (topicBeanObjectResponse.isSuccess() && topicBeanObjectResponse.getObj() != null) {
                List<TopicBean> topicBeans = new ArrayList<>();
                topicBeans.add(topicBeanObjectResponse.getObj());
                TopicStoreHelper.bulkInsert(topicBeans, "TopicStore");
                // Edits carry the topic id in the event; new posts send an event without one.
                if (isEdit) {
                  EventBus.getDefault().post(new UpdateTopicEvent(topicBeanObjectResponse.getObj().getTopicId()));
                } else {
                  EventBus.getDefault().post(new UpdateTopicEvent());
                }

                ConversationStoreHelper.updateRecentTimeAsync(teamId, conversationId, System.currentTimeMillis());
              }
              return topicBeanObjectResponse;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<Response<TopicBean, Object>>() {
              @Override
              public void onNext(Response<TopicBean, Object> topicBeanObjectResponse) {
                // If the activity is already finishing, the result and loading state are left
                // untouched.
                if (isFinishing()) {
                  return;
                }
                dismissLoading();
                if (topicBeanObjectResponse.isSuccess()) {
                  if (isEdit) {
                    Intent intent = new Intent();
                    // The returned topic gets a fresh copy of the new content, so the caller can
                    // update its row without reloading.
                    topicData.setContent(gson.fromJson(gson.toJson(postBeanInput), PostBeanInput.class));
                    intent.putExtra("key_topic", topicData);
                    setResult(RESULT_OK, intent);
                  } else {
                    setResult(RESULT_OK);
                  }
                  finish();
                } else {
                  // Server-side failures show the server's message; transport errors fall to
                  // onError with a fixed string.
                  ToastUtil.showError(PostActivity.this, topicBeanObjectResponse.getMessage());
                }
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                if (isFinishing()) {
                  return;
                }
                dismissLoading();
                ToastUtil.showError(PostActivity.this, isEdit ? R.string.save_fail : R.string.post_fail);
              }
            });
  }
}
