/*
 * Hosts the team tab: a title bar with a slide-menu button, search and a "more" popup, over a
 * container whose child fragment is swapped between a team list and a notification list. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy; while registered, a
 * SwitchEvent picks which child to show. changeFragment tracks the visible child in
 * currentFragment, which the popup and the create button use as the launch context. The team child
 * is shown first, from onViewCreated.
 */
package ai.ralnerel.eachchat.android.team.android.team.home;

import ai.ralnerel.eachchat.android.base.event.SlideMenuEvent;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import app.ui.widget.MorePopupWindow;
import app.popup2.FloatMenuItem;
import ai.ralnerel.eachchat.android.team.android.event.SwitchEvent;
import ai.ralnerel.eachchat.android.search.v2.GeneralSearchActivity;
import ai.ralnerel.eachchat.android.team.android.team.CreateTeamActivity;
import ai.ralnerel.eachchat.android.team.android.team.home.notification.NotifyFragment;
import ai.ralnerel.eachchat.android.team.android.team.list.TeamListActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamAppHomeFragment extends BaseFragment {

  @BindView(R2.id.title_bar) TitleBar titleBar;

  private Fragment currentFragment;
  private TeamHomeFragment teamHomeFragment;
  private NotifyFragment notifyFragment;
  private TeamPopupWindow popupWindow;
  private MorePopupWindow morePopWindow;

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_app_home_conversation, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initTitleBar();
    switchToTeam();
  }

  /**
   * The left button opens the side menu by posting SlideMenuEvent, not by navigating.
   */
  private void initTitleBar() {
    titleBar.setLeftTitle(null)
        .setLeftVisible(true)
        .setLeftIcon(R.mipmap.ic_home_top_me)
        .setLeftClickListener(v -> EventBus.getDefault().post(new SlideMenuEvent()));


    titleBar.setCenterTitleRes(R.string.team);
    titleBar.addAction(new TitleBar.IconAction(R.mipmap.ic_search) {
      @Override
      public void onAction(View view) {
        if (isFinishing() || getActivity() == null) return;
        GeneralSearchActivity.start(getContext());
      }
    });
    titleBar.addAction(new TitleBar.IconAction(R.mipmap.ic_more) {
      @Override
      public void onAction(View view) {
        moreBtnClick(view);
      }
    });
  }

  /**
   * Does nothing while finishing or when detached from an activity. The popup is built only on the
   * first click, with one menu item, and then reused.
   */
  private void moreBtnClick(View v) {
    if (!isFinishing()) {
      if (getActivity() == null) return;
    } else return;
    if (morePopWindow == null) {
      morePopWindow = new MorePopupWindow(getActivity(), view -> {
        if (isFinishing()) return;
        if (getActivity() == null) return;
        // Uses currentFragment for context, so it relies on a child having been shown by
        // switchToTeam in onViewCreated.
        startActivityForResult(new Intent(currentFragment.getContext(), TeamListActivity.class), 1);
        morePopWindow.dismiss();
      });
      List<FloatMenuItem> menuItemList = new ArrayList<>();
      menuItemList.add(new FloatMenuItem(getString(R.string.manager_team)));
      morePopWindow.setMenuItems(menuItemList);
    }

    morePopWindow.showOrDismiss(v);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    teamHomeFragment = null;
    notifyFragment = null;
    currentFragment = null;
  }

  /**
   * Creates the team child on first use; when it is already current, changeFragment does nothing
   * and only the title is reset.
   */
  public void switchToTeam() {
    if (teamHomeFragment == null) {
      teamHomeFragment = new TeamHomeFragment();
    }
    changeFragment(R.id.frame_layout, currentFragment, teamHomeFragment);
    titleBar.setCenterTitleRes(R.string.team);
  }

  /**
   * Hides the old child and shows the new one instead of replacing it, so each child keeps its own
   * state. A child is added only the first time it is shown. commitAllowingStateLoss lets the
   * switch go ahead even after state is saved, at the risk of losing it on restore.
   */
  private void changeFragment(int layoutId, Fragment from, Fragment to) {
    if (from == to) return;
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    if (from != null && from.isAdded()) {
      transaction.hide(from);
    }
    if (to != null) {
      if (to.isAdded()) {
        transaction.show(to);
      } else {
        transaction.add(layoutId, to);
      }
    }
    currentFragment = to;
    transaction.commitAllowingStateLoss();
  }

  /**
   * Delivered on the main thread, as the title bar and fragment transaction require. Type 1
   * selects the team list; any other value selects notifications.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSwitchFragmentEvent(SwitchEvent event) {
    if (isFinishing()) return;
    BaseFragment to;
    if (event.getType() == 1) {
      if (teamHomeFragment == null) {
        teamHomeFragment = new TeamHomeFragment();
      }
      to = teamHomeFragment;

      titleBar.setCenterTitleRes(R.string.team).setCenterRightIcon(R.drawable.ic_array_down_black);
    } else {
      if (notifyFragment == null) {
        notifyFragment = new NotifyFragment();
      }
      to = notifyFragment;
      titleBar.setCenterTitleRes(R.string.notify).setCenterRightIcon(R.drawable.ic_array_down_black);
      // Runs on every switch to notifications, even when that child is already showing.
      notifyFragment.refresh();
    }
    changeFragment(R.id.frame_layout, currentFragment, to);
  }

  /**
   * Like the popup item, this opens with request code 1 and the current child's context.
   */
  @OnClick(R2.id.create_team_fb)
  public void createTeam(View v) {
    startActivityForResult(new Intent(currentFragment.getContext(), CreateTeamActivity.class), 1);
  }
}
