/*
 * Hosts the contacts tab by swapping RealContactsFragment into its container and reacting to
 * events. On view creation it gets an activity-scoped InviteViewModel, commits the child list,
 * registers for EventBus events and republishes the invite count as an UnreadCounter. EventBus
 * registration there is paired with unregistering in onDestroyView. Back presses and UiEvent
 * handling both depend on the activity's back stack depth, while becoming visible or an
 * AppIdHolder event with id 1 refreshes the real contacts list.
 */
package ai.ralnerel.eachchat.android.contacts.fragment;

import app.event.UiEvent;
import app.event.DismissEvent;
import app.event.AppIdHolder;
import app.model.unread.UnreadCounter;
import app.resources.AppGlobals;
import a.a.a.a.d.roominvite.InviteViewModel;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.contacts.department.DepartmentFragment;
import ai.ralnerel.eachchat.android.kt.room.AppDatabase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsFragment extends BaseFragment {
  public RealContactsFragment realContactsFragment;
  public DepartmentFragment departmentFragment;

  public FragmentManager mFragmentManager;

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.contact_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final FragmentActivity activity = getActivity();
    if (activity == null) return;
    // Scoping the provider to the activity means this model is shared with the activity's other
    // fragments and outlives this fragment's view.
    InviteViewModel model = new ViewModelProvider(getActivity(), new InviteViewModel
        .InviteViewModelFactory(AppGlobals.getConfig().getCurrentSession(), AppDatabase.getDatabase(activity).getUpdateTimeDao())).get(InviteViewModel.class);
    mFragmentManager = activity.getSupportFragmentManager();
    FragmentTransaction transaction = mFragmentManager.beginTransaction();
    String tag = getString(R.string.footer_menu_contact);
    realContactsFragment = new RealContactsFragment();
    // The activity's fragment manager is used, so this replace and the back stack checks below act
    // on the activity-level stack.
    transaction.replace(R.id.contacts_fragment_container, realContactsFragment, tag);
    transaction.commit();
    EventBus.getDefault().register(this);
    // Publish the pending invite count as an unread badge
    model.getInviteCount().observe(getViewLifecycleOwner(), (count) -> {
      UnreadCounter counter = new UnreadCounter();
      counter.setUnreadId(1);
      // A null count is published as 0, so subscribers always receive a number.
      if (count == null) {
        counter.setUnreadCount(0);
      } else {
        counter.setUnreadCount(count);
      }
      EventBus.getDefault().post(counter);
      // Runs after every observed count, including the first value delivered when observation
      // starts.
      model.autoAcceptInvites();
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateContactHome(UiEvent uiEvent) {
    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
    // DismissEvent refreshes only when the stack is empty; any other UiEvent refreshes only when
    // it has entries. For example, a DismissEvent with 2 entries is ignored, and a plain UiEvent
    // with 0 entries is ignored.
    if(uiEvent instanceof DismissEvent){
      if(fragmentManager.getBackStackEntryCount() >0){
        return;
      }
    }else{
      if(fragmentManager.getBackStackEntryCount()<1){
        return;
      }
    }
    if(departmentFragment != null){
      departmentFragment.refresh();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public boolean isBackIntercepted() {
    final FragmentManager frm = requireActivity().getSupportFragmentManager();
    int count = frm.getBackStackEntryCount();
    if (count > 0) {
      // With a null name and flags 0, only the top entry is popped; returning true marks the back
      // press as consumed.
      frm.popBackStack((String)null, 0);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Exceptions from refresh are caught so the super call still runs.
    try {
      // The field stays null until onViewCreated, and this hint can arrive earlier.
      if (isVisibleToUser && realContactsFragment != null) {
        realContactsFragment.refresh();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCollectionSelect(AppIdHolder appIdHolder) {
    if (isFinishing() || !isAdded()) return;
    int activeAppId = appIdHolder.getAppId();
    // Only app id 1 triggers a refresh; every other id is ignored.
    if (activeAppId != 1) return;
    if (realContactsFragment != null) realContactsFragment.refresh();
  }

}
