/*
 * Lists the users currently selected so they can be taken off the selection one at a time.
 * onViewCreated reads its arguments, sets up the title bar, list and index, then loads users: the
 * selected beans are filtered to DepartmentUserBean and sorted on an IO thread, and
 * RemoveUsersObserver receives the sorted list on the main thread. Each removal edits the
 * activity's selection, drops the row, decrements count and posts a TopBean event. When the
 * fragment stops, the activity is asked to collect the selection.
 */
package ai.ralnerel.eachchat.android.select.fragment.remove;

import app.event.TopBean;
import app.select.department.SelectTreeBuilder;
import app.select.remove.RemoveIndexListener;
import app.select.remove.RemoveUsersObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;
import ai.ralnerel.eachchat.android.select.SelectBaseFragment;
import ai.ralnerel.eachchat.android.select.SelectParam;
import ai.ralnerel.eachchat.android.select.fragment.adapter.RemoveUserAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class RemoveUserFragment extends SelectBaseFragment {
  public RecyclerView recyclerView;
  public TitleBar mTitleBar;
  public IndexView mIndexView;
  public TextView mIndexTV;
  public List<IDisplayBean> displayList;
  public RemoveUserAdapter adapter;
  public SelectParam selectParam;
  public boolean userDelete;
  public int count;
  public LinearLayoutManager layoutManager;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.remove_contacts_fragment, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getActivity() == null) return;
    Bundle arguments = getArguments();
    if (arguments != null) {
      selectParam = arguments.getParcelable("key_param");
      // Bundle.getBoolean gives false when the key is missing, so removals then go through the
      // department tree toggle.
      userDelete = arguments.getBoolean("key_user_del");
    }
    initViews();
    loadUsers();
  }

  public final void initViews() {
    // Starts at the size of the whole selected bean list, which may include beans other than
    // users, and falls by one per removal.
    count = getSelectedBeans().size();
    mTitleBar.setCenterTitleRes(R.string.has_choose_person);
    mTitleBar.setLeftClickListener(view -> {
      if (isFinishing()) return;
      if (getActivity() == null) return;
      getActivity().onBackPressed();
    });

    layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    displayList = new ArrayList<>();
    adapter = new RemoveUserAdapter(getSelectHomeActivity(), displayList);
    recyclerView.setAdapter(adapter);

    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      // Rows without a tag are ignored, and only taps on the remove icon change anything.
      if (view.getTag() == null) return;

      if (view.getId() == R.id.remove_icon) {
        IDisplayBean target = (IDisplayBean) view.getTag();
        // With userDelete set, the bean is taken straight out of the activity's selected items;
        // otherwise it is toggled in the activity's department tree against the selected ids.
        if (userDelete) {
          getSelectHomeActivity().getSelectedItems().remove(target);
        } else {
          SelectTreeBuilder.toggleUser(target, getSelectHomeActivity().getDepartmentTree(), getSelectedUserIds());
        }
        // The displayed row is removed using the same bean taken from the tag, then the whole list
        // is redrawn.
        displayList.remove(target);
        adapter.notifyDataSetChanged();
        count--;
        // Posted on the default bus after every removal, for whatever subscribers are registered
        // there.
        EventBus.getDefault().post(new TopBean());
      }
    });
    mIndexView.setOnCharIndexChangedListener(new RemoveIndexListener(this));
  }

  public final void loadUsers() {
    // Iterates the selected beans on an IO thread and emits one list; beans that are not
    // DepartmentUserBean are left out of the display.
    Observable.<List<DepartmentUserBean>>create(emitter -> {
      List<DepartmentUserBean> data = new ArrayList<>();
      for (IDisplayBean item : getSelectedBeans()) {
        if (item instanceof DepartmentUserBean) {
          data.add((DepartmentUserBean) item);
        }
      }
      // Order comes from DepartmentUserBean's own natural ordering.
      Collections.sort(data);
      emitter.onNext(data);
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RemoveUsersObserver(this));
  }

  @Override public void onStop() {
    super.onStop();
    // Runs on every stop, after whatever removals were made on this screen.
    getSelectHomeActivity().collectSelection();
  }
}
