/*
 * Hosts the member-selection flow. It reads a SelectParam from the launching intent, picks the
 * first fragment by select type, and keeps the shared selection list that fragments read. A
 * SelectPresenter receives confirmed selections and builds the result intent. As the SelectView,
 * this activity finishes with RESULT_OK after opening a chat or returning the chosen items. The
 * bottom bar's count and confirm button are refreshed through updateCount, which also broadcasts
 * the count over EventBus. init must run its steps in order: read the parameters, create the
 * presenter, add the fragment, then set up the view.
 */
package ai.ralnerel.eachchat.android.select;

import app.chat.home.ChatNavigator;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.util.DensityUtils;
import app.select.SelectCallback;
import app.select.SelectCounter;
import app.select.SelectHomeCountObserver;
import app.select.SelectPresenter;
import app.select.SelectView;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.DepartmentBean;
import ai.ralnerel.eachchat.android.select.fragment.group.SelectGroupUserFragment;
import ai.ralnerel.eachchat.android.select.fragment.home.SelectHomeFragment;
import ai.ralnerel.eachchat.android.select.fragment.remove.RemoveUserFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.scalified.tree.TreeNode;
import com.scalified.tree.multinode.ArrayMultiTreeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;

@ContentLayout(R.layout.select_home_activity)
public class SelectHomeActivity extends BaseCompatActivity implements SelectView {

  public LinearLayout            llSelectLayout;
  public View                    selectRoot;
  public View                    mBottomLayout;
  public View                    mSureBtn;
  public TextView                mChooseCountTV;
  /**
   * Root of the department tree exposed by getDepartmentTree; the root itself holds an empty
   * Department placeholder, which is why collectSelection treats a size of 1 as holding nothing.
   */
  public TreeNode<IDisplayBean> departmentTree = new ArrayMultiTreeNode<>(new DepartmentBean(new Department()));
  public Fragment          currentFragment;
  public SelectParam    selectParam;
  public SelectCallback selectHelper;

  /**
   * Live selection shared with fragments through getSelectedItems; null until initView runs, and
   * collectSelection clears and refills this same list instance rather than replacing it.
   */
  public List<IDisplayBean> selectedItems;

  /**
   * Hands the current selection to the presenter.
   */
  public void onConfirm() {
    selectHelper.onUsersChanged(selectedItems);
  }

  /**
   * Overlays the remove-selection fragment on the current one and hides the bottom bar; the back
   * stack entry lets Back pop it and show the hidden fragment again.
   */
  public void gotoRemoveChooseUser() {
    mBottomLayout.setVisibility(View.GONE);
    FragmentManager mgr = getSupportFragmentManager();
    FragmentTransaction ft = mgr.beginTransaction();
    RemoveUserFragment removeUserFragment = new RemoveUserFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("key_param", selectParam);
    // Deletion mode is flagged for the two group-member select types; every other type opens the
    // fragment with it false.
    bundle.putBoolean("key_user_del", selectParam.getSelectType() == SelectStart.SELECT_DEL_MEMBER || selectParam.getSelectType() == SelectStart.SELECT_RETURN_GROUP_PERSON_DATA);
    removeUserFragment.setArguments(bundle);
    ft.add(R.id.contacts_fragment_container, removeUserFragment, null);
    ft.addToBackStack((String) null);
    ft.hide(currentFragment);
    ft.commit();
  }

  /**
   * Finishes early, with no presenter or fragment created, when no parameters arrived, since every
   * later step dereferences selectParam.
   */
  @Override public void init() {
    readSelectParam();
    if (selectParam == null) {
      finish();
      return;
    }
    selectHelper = new SelectPresenter(this,getIntent());
    setupFragment();
    initView();

  }

  /**
   * Chooses the first fragment by select type. The group-member fragment serves deleting members,
   * returning group person data, adding conversation members, and adding a channel manager when
   * the parameters are enabled; the home fragment serves all other cases. The title argument is
   * the presenter's group id in most branches and the parameter title for the two return-data
   * types.
   */
  public final void setupFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    Bundle bundle = new Bundle();
    if (selectParam.getSelectType() == SelectStart.SELECT_DEL_MEMBER) {
      currentFragment = new SelectGroupUserFragment();
      bundle.putString("key_title_name", selectHelper.getGroupId());
      ft.add(R.id.contacts_fragment_container, currentFragment);
    } else if (selectParam.getSelectType() == SelectStart.SELECT_RETURN_DATA) {
      currentFragment = new SelectHomeFragment();
      bundle.putString("key_title_name", selectParam.getTitle());
      ft.add(R.id.contacts_fragment_container, currentFragment);
    } else if (selectParam.getSelectType() == SelectStart.SELECT_RETURN_GROUP_PERSON_DATA) {
      currentFragment = new SelectGroupUserFragment();
      bundle.putString("key_title_name", selectParam.getTitle());
      ft.add(R.id.contacts_fragment_container, currentFragment);
    } else if (selectParam.getSelectType() == SelectStart.SELECT_ADD_CONVERSATION_MEMBER) {
      currentFragment = new SelectGroupUserFragment();
      bundle.putString("key_title_name", selectHelper.getGroupId());
      // Only this type also passes a small title.
      bundle.putString("key_small_title", getString(R.string.member));
      ft.add(R.id.contacts_fragment_container, currentFragment);
    } else if (selectParam.getSelectType() == SelectStart.SELECT_ADD_CHANNEL_MANAGER && selectParam.isEnabled()) {
      currentFragment = new SelectGroupUserFragment();
      bundle.putString("key_title_name", selectHelper.getGroupId());
      ft.add(R.id.contacts_fragment_container, currentFragment);
    } else {
      currentFragment = new SelectHomeFragment();
      bundle.putString("key_title_name", selectHelper.getGroupId());
      ft.add(R.id.contacts_fragment_container, currentFragment);
    }
    // Setting arguments after add is still in time, because the transaction only runs once
    // committed.
    currentFragment.setArguments(bundle);
    // Allows committing after state has been saved, at the cost of losing this transaction if the
    // activity is later restored.
    ft.commitAllowingStateLoss();
  }

  public final void initView() {
    // Each preselected User is wrapped as a DepartmentUserBean, the same bean type the tree walk
    // in collectSelection collects.
    selectedItems = new ArrayList<>();
    if (selectParam.getChosenUsers() != null) {
      for (User user : selectParam.getChosenUsers()) {
        selectedItems.add(new DepartmentUserBean(user));
      }
    }
    mChooseCountTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.choose_person_arrow, 0);
    mChooseCountTV.setCompoundDrawablePadding(DensityUtils.dpToPx(this, 4.0F));
    // Encrypted-chat selection keeps the bottom bar hidden, here and in updateCount.
    if (selectParam.getSelectType() == SelectStart.SELECT_ENCRYPTED_CHAT) {
      mBottomLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Each failure path calls finish and leaves selectParam null, which init checks; finish does not
   * stop init from continuing.
   */
  public final void readSelectParam() {
    if (getIntent() == null) {
      finish();
      return;
    }
    Bundle bundle = getIntent().getExtras();
    if (bundle == null) {
      finish();
      return;
    }
    selectParam = bundle.getParcelable("key_select_param");
  }

  /**
   * Never returns null: if no parameter was read, a type 0 parameter is created and kept in the
   * field, so later direct reads of selectParam see it too.
   */
  public SelectParam getSelectParam() {
    if (selectParam == null) {
      selectParam = new SelectParam(0);
    }
    return selectParam;
  }

  /**
   * Recounts the selection. For the four group-member types, the existing list is counted as it
   * stands. For any other type, the list is rebuilt from the user nodes in the department tree.
   */
  public void collectSelection() {
    if (isFinishing()) return;
    if (selectParam.getSelectType() == SelectStart.SELECT_DEL_MEMBER) {
      SelectHomeActivity.this.updateCount(selectedItems.size(), selectedItems);
    } else if (selectParam.getSelectType() == SelectStart.SELECT_RETURN_GROUP_PERSON_DATA) {
      SelectHomeActivity.this.updateCount(selectedItems.size(), selectedItems);
    } else if (selectParam.getSelectType() == SelectStart.SELECT_ADD_CONVERSATION_MEMBER) {
      SelectHomeActivity.this.updateCount(selectedItems.size(), selectedItems);
    } else if (selectParam.getSelectType() == SelectStart.SELECT_ADD_CHANNEL_MANAGER) {
      SelectHomeActivity.this.updateCount(selectedItems.size(), selectedItems);
    } else {
      // Size counts the placeholder root, so 1 means no nodes were added and the selection is
      // simply emptied.
      if (departmentTree.size() > 1) {
        final List<IDisplayBean> collected = new ArrayList<>();
        // The tree walk runs on an io thread into a separate list, and only the main-thread step
        // copies it into selectedItems, so the shared list is not modified off the main thread.
        Observable.create(e -> {
          Iterator<TreeNode<IDisplayBean>> iterator = departmentTree.iterator();
          while (iterator.hasNext()) {
            IDisplayBean iDisplayBean = iterator.next().data();
            if (iDisplayBean instanceof DepartmentUserBean) {
              // The current user is skipped unless allowed: with canChooseMe false and nodes for
              // users A, the current user and B, collected holds only A and B.
              if (selectParam.isCanChooseMe() || !TextUtils.equals(iDisplayBean.getId(), UserCache.getUserId())) {
                collected.add(iDisplayBean);
              }
            }
          }
          // The emitted object is only a signal; the data travels in collected.
          e.onNext(new Object());
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .doOnNext(o -> {
            selectedItems.clear();
            selectedItems.addAll(collected);
          })
          .subscribe(new SelectHomeCountObserver(this));
      } else {
        selectedItems.clear();
        SelectHomeActivity.this.updateCount(selectedItems.size(), selectedItems);
      }
    }
  }

  public List<IDisplayBean> getSelectedItems() {
    return selectedItems;
  }

  public TreeNode<IDisplayBean> getDepartmentTree() {
    return departmentTree;
  }

  /**
   * The bottom bar's visibility is reapplied on each call because gotoRemoveChooseUser hides it.
   */
  public final void updateCount(final int count, List<IDisplayBean> selectedItems) {
    if (selectParam.getSelectType() == SelectStart.SELECT_ENCRYPTED_CHAT) {
      mBottomLayout.setVisibility(View.GONE);
    } else {
      mBottomLayout.setVisibility(View.VISIBLE);
    }
    // With nothing selected, the confirm button is disabled and drawn at 30% opacity; a count of 3
    // enables it at full opacity and shows 3.
    if (count == 0) {
      mSureBtn.setEnabled(false);
      mSureBtn.setAlpha(0.3f);
      mChooseCountTV.setText(String.valueOf(0));
      // Each call posts a SelectCounter with the same count to the default EventBus, so
      // subscribers stay in step with the label.
      org.greenrobot.eventbus.EventBus.getDefault().post(new SelectCounter(0));
    } else {
      mSureBtn.setEnabled(true);
      mSureBtn.setAlpha(1.0f);
      mChooseCountTV.setText(String.valueOf(count));
      org.greenrobot.eventbus.EventBus.getDefault().post(new SelectCounter(count));
    }
  }

  /**
   * Outside forward mode, the group chat is opened before finishing; in both modes the group id is
   * returned with RESULT_OK.
   */
  @Override public void navigateToGroup(String groupId) {
    if (!getSelectParam().isForward()) {
      ChatNavigator.startGroupChat(this, groupId, YQLApplication.getApplication().getString(R.string.title_group_chat), false);
    }
    Intent intent = new Intent();
    intent.putExtra("key_group_id", groupId);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Same pattern as navigateToGroup, for a single user: opens the chat unless forwarding, then
   * returns the user id and name.
   */
  @Override public void showHint(String userId,String userName) {
    if (!getSelectParam().isForward()) {
      ChatNavigator.startUserChat(this, userId, userName, false);
    }
    Intent intent = new Intent();
    intent.putExtra("key_user_name", userName);
    intent.putExtra("key_user_id", userId);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Returns the presenter-built result for the current selection and finishes.
   */
  @Override public void close() {
    setResult(RESULT_OK, selectHelper.buildResultIntent(selectedItems,getIntent()));
    finish();
  }


  /**
   * The default back handling runs last. For types 5 and 6 with an empty selection, the empty
   * result is still delivered with RESULT_OK. Exceptions here, such as from a null selectParam or
   * selectedItems, are only logged.
   */
  @Override public void onBackPressed() {
    try {
      if (selectParam.getSelectType() == SelectStart.SELECT_RETURN_DATA || selectParam.getSelectType() == SelectStart.SELECT_RETURN_GROUP_PERSON_DATA) {
        // A non-empty selection sets no result here.
        if (selectedItems.size() == 0) {
          setResult(RESULT_OK, selectHelper.buildResultIntent(selectedItems,getIntent()));
          finish();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onBackPressed();
  }
}
