/*
 * Binds each Group to a filter list row by showing its avatar in the row's image view. When the
 * group has no avatar yet, the avatar is looked up on a new background thread and stored back on
 * the group. The group is then passed on the main thread to a GroupAvatarObserver, which gets this
 * adapter and the view; a group that already has an avatar is loaded at once.
 */
package ai.ralnerel.eachchat.android.search.v2.filter;

import app.chat.store.GroupStore;
import app.search.v2.filter.GroupAvatarObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class FilterGroupAdapter extends BaseQuickAdapter<Group,BaseViewHolder> {

  public FilterGroupAdapter(List<Group> data) {
    super(R.layout.filter_item_layout, data);
  }

  @Override public void convert(BaseViewHolder helper, Group item) {

    ImageView iv = helper.getView(R.id.image_iv);
    // The group id is set as a tag on the view before any lookup starts, so the id the row was
    // bound to can be read back from the view later.
    iv.setTag(R.id.group_id, item.getGroupId());
    if (TextUtils.isEmpty(item.getGroupAvatar())) {
      // No avatar cached on the group yet: look it up in the background, then load it
      Observable.<Group>create(emitter -> {
        String groupAvatar = GroupStore.findGroupAvatar(item.getGroupId());
        // Storing the result on the group means the next bind of this same item takes the
        // direct-load branch instead of querying again.
        item.setGroupAvatar(groupAvatar);
        emitter.onNext(item);
      })
          .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new GroupAvatarObserver(this, iv));
    } else {
      User.loadAvatar(iv.getContext(), item.getGroupAvatar(), iv);
    }
  }
}
