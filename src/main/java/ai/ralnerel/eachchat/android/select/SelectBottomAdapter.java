/*
 * Binds selected display beans to bottom-strip rows, each showing that bean's avatar.
 */
package ai.ralnerel.eachchat.android.select;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectBottomAdapter extends BaseQuickAdapter<IDisplayBean, BaseViewHolder> {
  @Override public void convert(BaseViewHolder helper, IDisplayBean iDisplayBean) {
    // Tags the row with its bean, so the bean can be read back from the row view.
    helper.itemView.setTag(iDisplayBean);
    String name = iDisplayBean.getMainContent();
    if (TextUtils.isEmpty(name)) {
    }
    User.loadAvatar(helper.itemView.getContext(), iDisplayBean.getAvatar(), helper.getView(R.id.user_avatar));
  }

  /**
   * Protected, so only subclasses or classes in this package can create it.
   */
  protected SelectBottomAdapter() {
    super(0);
  }
}
