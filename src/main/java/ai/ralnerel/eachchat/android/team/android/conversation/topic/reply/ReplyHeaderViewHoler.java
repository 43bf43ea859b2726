/*
 * Fills the header above the reply list with the parent comment's text, time, author name and
 * avatar, and its reply count. bind parses the content as JSON to get the text and formats the
 * time. It looks up the author on a new thread and applies the result on the main thread. The
 * activity also calls setReplyCount whenever a reply is added or deleted.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.reply;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReplyHeaderViewHoler {
    private BaseActivity activity;
    private ImageView imageView;
    private TextView userNameTV;
    private TextView timeTV;
    private TextView contentTV;
    private TextView commitCountTV;

    private TopicData topicData;

    public ReplyHeaderViewHoler(BaseActivity activity, View view) {
        this.activity = activity;
        imageView = view.findViewById(R.id.user_iv);
        userNameTV = view.findViewById(R.id.name_tv);
        timeTV = view.findViewById(R.id.time_tv);
        contentTV = view.findViewById(R.id.detail_tv);
        commitCountTV = view.findViewById(R.id.commit_count_tv);
    }

    public void bind(TopicData topicData) {
        this.topicData = topicData;
        // The content string must be JSON for a TextTypeTopic; only its text is shown.
        TextTypeTopic textTypeTopic = new Gson().fromJson(topicData.getContent(), TextTypeTopic.class);
        contentTV.setText(textTypeTopic.getText());
        timeTV.setText(DateUtils.getTimeV7(topicData.getTime()));
        Observable.create((ObservableEmitter<User> e) -> {
            User user = UserStoreHelper.getSimpleUserById(topicData.getFromId());
            // An unknown author is emitted as an empty User so the stream still delivers a value.
            // onNext then skips it by its empty id, leaving the name and avatar as the layout has
            // them.
            e.onNext(user != null ? user : new User());
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        if (TextUtils.isEmpty(user.getId())) return;
                        userNameTV.setText(user.getName());
                        User.loadAvatar(imageView.getContext(), user.getAvatarTUrl(),
                                imageView);
                    }
                });
        setReplyCount(topicData.getTopicBean().getCommentCount());
    }

    public void setReplyCount(int count) {
        // The count is shown in parentheses, so 3 becomes (3).
        commitCountTV.setText("(" + count + ")");
    }
}
