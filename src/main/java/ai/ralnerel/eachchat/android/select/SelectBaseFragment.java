/*
 * Base class for the selection screens' fragments, giving them read access to the parameters and
 * current selection of the hosting SelectHomeActivity. Each getter returns null while the fragment
 * is detached from an activity.
 */
package ai.ralnerel.eachchat.android.select;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

import java.util.List;

public abstract class SelectBaseFragment extends BaseFragment {
  public SelectHomeActivity getSelectHomeActivity() {
    if (getActivity() == null) {
      return null;
    }
    // Throws ClassCastException if the fragment is hosted by any other activity type.
    return (SelectHomeActivity) getActivity();
  }

  public List<String> getSelectedUserIds() {
    if (getSelectHomeActivity() == null) {
      return null;
    }
    // Returns the ids from the launch parameters, not from the live selection; the activity's
    // getSelectParam never returns null.
    return getSelectHomeActivity().getSelectParam().getUserIds();
  }

  public List<IDisplayBean> getSelectedBeans() {
    if (getSelectHomeActivity() == null) {
      return null;
    }
    return getSelectHomeActivity().getSelectedItems();
  }

  public SelectParam getSelectParam() {
    if (getSelectHomeActivity() == null) {
      return null;
    }
    return getSelectHomeActivity().getSelectParam();
  }

  /** The loading dialog of MessageView, which the select fragments' views extend. */
  public void show2(String msg) {
    showLoading(msg);
  }
}
