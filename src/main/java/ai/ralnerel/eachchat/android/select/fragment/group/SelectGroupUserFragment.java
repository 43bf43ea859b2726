/*
 * Lists the users of a team, a channel, a fixed id list or a group, so the picker can toggle them
 * in and out of the host activity's selection. onViewCreated reads the titles, builds the list,
 * then starts one presenter load chosen from the select parameters; the presenter answers through
 * showUsers. Rows run in remove mode, and each click wraps the user in a DepartmentUserBean and
 * flips its membership in the selected items.
 */
package ai.ralnerel.eachchat.android.select.fragment.group;

import app.select.group.GroupSearchClickListener;
import app.select.home.SelectHomePresenterImpl;
import app.select.home.SelectHomeView;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.select.SelectBaseFragment;
import ai.ralnerel.eachchat.android.select.SelectStart;
import ai.ralnerel.eachchat.android.select.fragment.adapter.SelectHomeAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupUserFragment extends SelectBaseFragment implements SelectHomeView {

    public TitleBar mTitleBar;
    public TextView smallTitleTV;

    public RecyclerView mContractList;

    public SelectHomeAdapter adapter;

    /**
     * Shared with the adapter at construction and refilled in place by showUsers.
     */
    public List<User> userList = new ArrayList<>();

    public String title;

    public SelectHomePresenterImpl presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_group_del_user, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity nothing is built and no presenter is created.
        if (getActivity() == null)
            return;
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("key_title_name");
            String smallTitle = bundle.getString("key_small_title");
            if (!TextUtils.isEmpty(smallTitle)) {
                smallTitleTV.setText(smallTitle);
                smallTitleTV.setVisibility(View.VISIBLE);
            }
        }
        initTitleBar();
        initUserList();

        presenter = new SelectHomePresenterImpl(this);
        // The checks run in order: select type first, then an explicit id list, then the group id;
        // if none applies, the list stays empty.
        if (getSelectParam() == null)
            return;
        if (getSelectParam().getSelectType() == SelectStart.SELECT_ADD_CONVERSATION_MEMBER) {
            presenter.loadTeamUsers(getSelectParam().getTeamId());
            return;
        }
        if (getSelectParam().getSelectType() == SelectStart.SELECT_ADD_CHANNEL_MANAGER) {
            presenter.loadChannelUsers(getSelectParam().getChannelId());
            return;
        }

        String groupId = getSelectParam().getGroupId();
        // A non-empty id list takes priority over the group id.
        if (getSelectParam().getUserIds() != null && getSelectParam().getUserIds().size() > 0) {
            presenter.loadUsersByIds(getSelectParam().getUserIds(), getSelectParam().isCanChooseMe());
            return;
        }
        if (TextUtils.isEmpty(groupId)) return;
        presenter.loadGroupUsers(groupId, getSelectParam().isCanChooseMe());
    }

    public final void initTitleBar() {
        mTitleBar.setCenterTitle(title)
                .setLeftClickListener(v -> {
                    if (getActivity() == null || isFinishing())
                        return;
                    getActivity().onBackPressed();
                })
                .addAction(new GroupSearchClickListener(SelectGroupUserFragment.this, R.mipmap.ic_search));
    }

    public final void initUserList() {
        adapter = new SelectHomeAdapter(getSelectHomeActivity(), userList, getSelectHomeActivity().getSelectedItems(), false);
        adapter.setSelectedIds(getSelectedUserIds());
        adapter.setRemoveMode(true);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                if (getSelectHomeActivity() == null)
                    return;
                User user = (User) view.getTag();
                if (user == null || TextUtils.isEmpty(user.getId()))
                    return;
                // Preselected users are fixed, so clicks on them are ignored.
                if (getSelectedUserIds() != null && getSelectedUserIds().contains(user.getId()))
                    return;
                // contains and remove go by DepartmentUserBean's equals, so this fresh wrapper
                // must equal the stored one for a second click to remove the user.
                DepartmentUserBean bean = new DepartmentUserBean(user);
                if (getSelectHomeActivity().getSelectedItems().contains(bean)) {
                    getSelectHomeActivity().getSelectedItems().remove(bean);
                } else {
                    getSelectHomeActivity().getSelectedItems().add(bean);
                }
                getSelectHomeActivity().collectSelection();
                this.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mContractList.setAdapter(adapter);
        mContractList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The selection is collected once at start, so the activity's state is current before any
        // click.
        getSelectHomeActivity().collectSelection();
    }

    @Override
    public void showUsers(List<User> userList) {
        if (isFinishing()) return;
        // userList is refilled for the adapter's construction-time list, and setData also receives
        // the incoming list.
        this.userList.clear();
        if (userList != null) {
            this.userList.addAll(userList);
        }
        adapter.setData(userList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is redrawn when the fragment is shown again, since the selection may have
        // changed while it was hidden.
        if (!hidden && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
