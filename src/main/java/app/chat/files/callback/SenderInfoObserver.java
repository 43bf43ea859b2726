/*
 * Finishes binding one file row once the sender's user record arrives: the user is cached in the
 * adapter by id, and the row content is bound with it.
 */
package app.chat.files.callback;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.files.GroupFileListAdapter;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

public class SenderInfoObserver extends SimpleObserver<User> {

    public final BaseViewHolder holder;
    public final Message message;
    public final String sessionId;
    public final GroupFileListAdapter adapter;

    public SenderInfoObserver(GroupFileListAdapter adapter, BaseViewHolder holder, Message message, String sessionId) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.sessionId = sessionId;
    }

    @Override
    public void onNext(User response) {
        try {
            // Only a non-null user with a non-empty id is cached, but bindContent runs regardless,
            // even with a null user.
            if (response != null && !TextUtils.isEmpty(response.getId())) {
                adapter.userCache.put(response.getId(), response);
            }
            adapter.bindContent(holder, message, response, sessionId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
