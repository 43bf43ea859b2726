/*
 * Shows the contact selection home screen: a user list with an alphabet index, a title bar with
 * back and search actions, and an embedded organization tree fragment. onViewCreated reads the
 * title argument, builds the title bar, then wires up the list and the child fragment. Loaded
 * users arrive through showUsers, which refills the users list and the index view. Tapping a user
 * either confirms at once in single-choice mode or toggles the user in the activity's department
 * tree on an IO thread, with HomeRefreshObserver handling the result on the main thread. The
 * selected ids, selected beans and tree all come from the hosting activity.
 */
package ai.ralnerel.eachchat.android.select.fragment.home;

import app.util.ToastUtils2;
import app.select.department.SelectTreeBuilder;
import app.select.home.HomeIndexListener;
import app.select.home.HomeRefreshObserver;
import app.select.home.HomeSearchClickListener;
import app.select.home.SelectHomePresenter;
import app.select.home.SelectHomePresenterImpl;
import app.select.home.SelectHomeView;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;
import ai.ralnerel.eachchat.android.select.SelectBaseFragment;
import ai.ralnerel.eachchat.android.select.SelectHomeActivity;
import ai.ralnerel.eachchat.android.select.SelectStart;
import ai.ralnerel.eachchat.android.select.fragment.adapter.SelectHomeAdapter;
import ai.ralnerel.eachchat.android.select.fragment.department.SelectDepartmentUserFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import androidx.fragment.app.FragmentTransaction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

public class SelectHomeFragment extends SelectBaseFragment implements SelectHomeView {

  /**
   * Backing list handed to the adapter at construction; showUsers clears and refills this same
   * instance rather than replacing it.
   */
  public List<User> users = new ArrayList<>();
  public SelectHomeAdapter adapter;

  public View titleView;
  public SelectDepartmentUserFragment departmentFragment;
  public String title;
  public SelectHomePresenter presenter;
  public IndexView mIndexView;
  public TextView mIndexTV;
  public RecyclerView mContractList;
  public TitleBar mTitleBar;
  public LinearLayoutManager layoutManager;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.select_contacts_activity, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getActivity() == null) return;
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Stays null when the argument is absent; the value goes to the title bar and to the child
      // organization fragment.
      title = arguments.getString("key_title_name");
    }
    presenter = new SelectHomePresenterImpl(this);
    initTitleBar();
    // Must run before the select-type check below, because titleView is only looked up inside
    // initViews.
    initViews(view);
    // select type 7 hides the hosting activity's title
    if (getSelectParam().getSelectType() == SelectStart.SELECT_ADD_TEAM_MEMBER) {
      titleView.setVisibility(View.GONE);
    }
  }

  /**
   * The back arrow defers to the activity's own back handling unless the activity is gone or
   * finishing; search is handled by a HomeSearchClickListener bound to this fragment.
   */
  public final void initTitleBar() {
    mTitleBar.setCenterTitle(title)
        .setLeftClickListener(view -> {
          if (getActivity() == null || isFinishing()) return;
          getActivity().onBackPressed();
        })
        .addAction(new HomeSearchClickListener(this,R.mipmap.ic_search));
  }

  @Override
  public void showUsers(List<User> contacts) {
    // Updates are dropped once the host is finishing. A null contacts list empties users and
    // leaves the index view unchanged.
    if (isFinishing()) return;
    users.clear();
    if (contacts != null){
      users.addAll(contacts);
      mIndexView.setCHARSAsync(contacts);
    }
    adapter.setData(contacts);
    adapter.notifyDataSetChanged();
  }

  public final void initViews(View view) {
    FragmentActivity activity = getActivity();
    if (activity == null) return;
    layoutManager = new LinearLayoutManager(activity);
    mContractList.setLayoutManager(layoutManager);
    // Without a SelectHomeActivity host, no adapter, click handling or child fragment is set up.
    if (getSelectHomeActivity() == null) return;
    adapter = new SelectHomeAdapter(getSelectHomeActivity(), users, getSelectHomeActivity().getSelectedItems(),
        getSelectParam().isSingleChoose());
    adapter.setOnItemChildClickListener((adapter, view1, position) -> {
      try {
        if (getSelectHomeActivity() == null) return;
        // Each clickable child carries its User as the view tag; taps with no user, an empty id,
        // or an id already in the selected set are ignored.
        User mBean = (User) view1.getTag();
        if (mBean == null || TextUtils.isEmpty(mBean.getId())) return;
        if (getSelectedUserIds() != null && getSelectedUserIds().contains(mBean.getId())) return;
        DepartmentUserBean userBean = new DepartmentUserBean(mBean);
        // Single-choice mode replaces the whole selection with this one user and confirms at once,
        // skipping the tree update.
        if (getSelectParam().isSingleChoose()) {
          SelectHomeActivity homeActivity = getSelectHomeActivity();
          if (getSelectedUserIds().contains(userBean.getId())) {
            ToastUtils2.showToast(homeActivity, R.string.secret_chat_cannot_select);
            return;
          }
          getSelectedBeans().clear();
          getSelectedBeans().add(userBean);
          homeActivity.onConfirm();
          return;
        }
        show2("");
        // The tree toggle runs on an IO thread; the single emitted placeholder object only signals
        // completion to HomeRefreshObserver on the main thread.
        Observable.create(emitter -> {
          SelectTreeBuilder.toggleUser(userBean, getSelectHomeActivity().getDepartmentTree(), getSelectedUserIds());
          emitter.onNext(new Object());
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HomeRefreshObserver(this));
      } catch (Exception e) {
        // Any exception from the click handling is printed and swallowed, not rethrown.
        e.printStackTrace();
      }

    });
    adapter.setSelectedIds(getSelectedUserIds());
    // Looked up in the activity's layout, not this fragment's, so it is the host's title that gets
    // hidden.
    titleView = activity.findViewById(R.id.title);
    // embed the organization tree as a child fragment
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    departmentFragment = new SelectDepartmentUserFragment();
    Bundle arguments = new Bundle();
    arguments.putString("title_param", title);
    arguments.putString("department_name_param", activity.getString(R.string.organization));
    arguments.putBoolean("show_title_param", false);
    arguments.putBoolean("show_choose_all", false);
    departmentFragment.setArguments(arguments);
    transaction.add(R.id.department_layout, departmentFragment, activity.getString(R.string.organization));
    transaction.commit();
    mContractList.setAdapter(adapter);
    mIndexView.setOnCharIndexChangedListener(new HomeIndexListener(this));
  }

  /**
   * On coming back into view, the child tree re-reads the selection, which may have changed while
   * this fragment was hidden.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden && departmentFragment != null) {
      departmentFragment.updateSelectState();
    }
  }

  /**
   * Full redraw of the list; skipped once the host is finishing.
   */
  public void refreshAdapter() {
    if (isFinishing()) return;
    adapter.notifyDataSetChanged();
  }

}
