/*
 * Binds the sender avatar and optional name for a chat row. The user is resolved from the item
 * itself, then from the adapter's shared cache, then by a lookup on the io scheduler. The avatar
 * view is tagged with the sender id first, and setUserView refuses to draw when that tag no longer
 * matches, which keeps late async results off recycled rows. The avatar click either adds the item
 * to the adapter's selection or opens the profile.
 */
package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.chat.home.adapter.ChatAdapter;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserHolder {
    public static void bindData(Context context, BaseViewHolder helper, ChatBean item, boolean needGone, ChatAdapter adapter) {
        helper.addOnLongClickListener(R.id.user_avatar);
        // Resets to the default icon so a recycled row does not show the previous sender while the
        // lookup runs.
        helper.setImageResource(R.id.user_avatar, ai.ralnerel.eachchat.android.R.mipmap.default_person_icon);
        helper.getView(R.id.user_avatar).setTag(R.id.user_id, item.getMsg().getFromId());
        if (item.getUser() != null) {
            setUserView(context, helper, item.getUser(), needGone, item, adapter);
        } else {
            User user = ChatAdapter.getUser(item.getMsg().getFromId());
            if (user != null) {
                setUserView(context, helper, user, needGone, item, adapter);
            } else {
                Observable.create((ObservableOnSubscribe<User>) emitter -> {
                    User u = null;
                    // The signed-in user is taken from UserCache instead of the store.
                    if (TextUtils.equals(item.getMsg().getFromId(), UserCache.getUserId())) {
                        u = UserCache.getUser();
                    } else {
                        u = UserStoreHelper.getUserById(item.getMsg().getFromId(), false, false);
                    }
                    // A new empty User is emitted when nothing is found, so onNext still runs. It
                    // has no id, so it is neither cached nor attached to the item, and the next
                    // bind looks the sender up again.
                    if (u == null) {
                        u = new User();
                    }
                    emitter.onNext(u);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<User>() {
                    @Override
                    public void onNext(User u) {
                        try {
                            if (!TextUtils.isEmpty(u.getId())) {
                                ChatAdapter.cacheUser(item.getMsg().getFromId(), u);
                                item.setUser(u);
                            }
                            setUserView(context, helper, u, needGone, item, adapter);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    private static void setUserView(Context context, BaseViewHolder helper, User user, boolean needGone, ChatBean item, ChatAdapter adapter) {
        if (user == null) {
            helper.setImageResource(R.id.user_avatar, ai.ralnerel.eachchat.android.R.mipmap.default_person_icon);
            return;
        }
        // Drops the update when the avatar now belongs to another message's sender. This can only
        // happen on the async path, since the synchronous calls come right after the tag is set.
        if (!TextUtils.equals((String) helper.getView(R.id.user_avatar).getTag(R.id.user_id), item.getMsg().getFromId())) {
            return;
        }
        User.loadAvatar(context, user.getAvatarTUrl(), (ImageView) helper.getView(R.id.user_avatar));
        // In choose mode a tap adds this item to the adapter's selection instead of opening the
        // profile.
        helper.getView(R.id.user_avatar).setOnClickListener(v -> {
            if (adapter.isChooseMode()) {
                adapter.addChooseItem(item);
            } else {
                UserInfoActivity.start(user.getId());
            }
        });
        // The name view may be absent from the layout, so it is touched only when present, and
        // needGone decides its visibility.
        if (helper.getView(R.id.user_name) != null) {
            helper.setGone(R.id.user_name, needGone);
            helper.setText(R.id.user_name, user.getName());
        }
    }
}
