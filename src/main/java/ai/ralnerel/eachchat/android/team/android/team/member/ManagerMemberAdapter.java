/*
 * Renders each MemberBean as a row with a name, an avatar, an owner or member label and an
 * optional more icon, filling in user details lazily. Users are read from the store on a new
 * thread, cached by id in one synchronized map shared by all rows, and attached to the bean so the
 * activity can act on taps. Two flags set by the activity hide the more icon. setMemberType
 * rewrites member types off the main thread and then redraws.
 */
package ai.ralnerel.eachchat.android.team.android.team.member;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.team.android.Constant;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerMemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    /**
     * Written from the lookup threads and read on the main thread, hence synchronized. Entries are
     * only added, never removed.
     */
    private Map<String, User> map = Collections.synchronizedMap(new HashMap<>());

    private boolean isOnlyView;
    private boolean isPublicConversation;

    public ManagerMemberAdapter(List<MemberBean> list) {
        super(R.layout.item_manager_member, list);
    }

    public void setOnlyView(boolean only) {
        isOnlyView = only;
    }

    public void setPublicConversation(boolean publicConversation) {
        isPublicConversation = publicConversation;
    }

    @Override protected void convert(BaseViewHolder helper, MemberBean item) {
        // Records which member this possibly recycled row now shows, so a late lookup for an
        // earlier member can be dropped.
        helper.itemView.setTag(R.id.member_name_tv, item.getMemberId());
        // Cache miss: the user is looked up in the background and the row is filled when the
        // lookup returns.
        if(map.get(item.getMemberId()) == null){
            Observable
                    .create((ObservableEmitter<User> emitter) -> {
                        User user = UserStoreHelper.getSimpleUserById(item.getMemberId());
                        // A missing user emits an empty User that is neither cached nor attached.
                        // The next bind queries again, and the activity ignores taps on that row.
                        if(user == null){
                            user = new User();
                        }else{
                            map.put(user.getId(), user);
                            item.setUser(user);
                        }
                        emitter.onNext(user);
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<User>() {
                        @Override
                        public void onNext(User user) {
                            // Applies only if the loaded user is this bean's member and the row's
                            // tag still holds that id. Example: a row rebound from A to B before
                            // A's lookup returns has tag B, so A's name is not written.
                            if(TextUtils.equals(user.getId(), item.getMemberId())
                                    && TextUtils.equals(item.getMemberId(), (String) helper.itemView.getTag(R.id.member_name_tv))){
                                helper.setText(R.id.member_name_tv, user.getName());
                                ImageView imageView = helper.getView(R.id.user_iv);
                                User.loadAvatar(imageView.getContext(), user.getAvatarTUrl(), imageView);
                            }
                        }
                    });
        }else{
            // On a cache hit the name and avatar are set from the cached user.
            helper.setText(R.id.member_name_tv, map.get(item.getMemberId()).getName());
            ImageView imageView = helper.getView(R.id.user_iv);
            User.loadAvatar(imageView.getContext(), map.get(item.getMemberId()).getAvatarTUrl(), imageView);
        }
        // Only TEAM_OWNER is labelled owner. Every other type shows as member.
        helper.setText(R.id.type_tv, item.getMemberType() == Constant.TEAM_OWNER ? R.string.owner : R.string.member);
        // The more icon is hidden in view-only mode, in public conversations and on the signed-in
        // user's own row.
        if(isOnlyView || isPublicConversation || TextUtils.equals(AppGlobals.getUserId(), item.getMemberId())){
            helper.setVisible(R.id.more_iv, false);
        }else{
            helper.setVisible(R.id.more_iv, true);
        }
        // These child clicks are what the activity's OnItemChildClickListener receives.
        helper.addOnClickListener(R.id.more_iv).addOnClickListener(R.id.user_iv).addOnClickListener(R.id.user_layout);
    }

    /**
     * Example with members A, B and C, memberId B and TEAM_OWNER: B becomes owner and A and C
     * become members. The beans are changed on a new thread, then the list is redrawn on the main
     * thread, and a redraw error is only printed.
     */
    public void setMemberType(String memberId, int memberType) {
        Observable
                .create(emitter -> {
                    for(int i=0; i<getData().size(); i++){
                        if(memberType == Constant.TEAM_OWNER){
                            if(TextUtils.equals(getData().get(i).getMemberId(), memberId)){
                                getData().get(i).setMemberType(Constant.TEAM_OWNER);
                            }else{
                                getData().get(i).setMemberType(Constant.TEAM_MEMBER);
                            }
                        }else{
                            if(TextUtils.equals(getData().get(i).getMemberId(), memberId)){
                                getData().get(i).setMemberType(Constant.TEAM_MEMBER);
                            }else{
                                getData().get(i).setMemberType(Constant.TEAM_OWNER);
                            }
                        }
                    }
                    emitter.onNext(new Object());
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override public void onNext(Object o) {
                        try{
                            ManagerMemberAdapter.this.notifyDataSetChanged();
                        }catch (Throwable e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}
