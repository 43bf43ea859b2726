/*
 * Binds each User in a filter list to a row that shows only the user's avatar, loaded from its
 * avatar URL into the row's image view; the row layout is the same one the group filter adapter
 * uses.
 */
package ai.ralnerel.eachchat.android.search.v2.filter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FilterSenderAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

  public FilterSenderAdapter(List<User> data) {
    super(R.layout.filter_item_layout, data);
  }

  @Override public void convert(BaseViewHolder helper, User item) {
    ImageView avatarIv = helper.getView(R.id.image_iv);
    User.loadAvatar(avatarIv.getContext(), item.getAvatarUrl(), avatarIv);
  }
}
