/*
 * Search screen inside the picker: text typed into the field goes to a SearchTextWatcher, and
 * results from a GroupSearchPresenter arrive through showResults, which refills the list in place.
 * Argument keys choose the group, department, team or channel the presenter searches, and whether
 * the list runs in remove mode. A row click either toggles the item in the activity's selection or
 * department tree, confirms a single choice, or opens a SelectDepartmentUserFragment for a
 * department. Afterwards the selection is collected and the list redrawn. The keyboard is shown on
 * resume and hidden on pause.
 */
package ai.ralnerel.eachchat.android.select.fragment.group;

import app.util.DensityUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtils2;
import app.contacts.search.SearchResultView;
import app.select.department.SelectTreeBuilder;
import app.select.group.GroupSearchPresenter;
import app.shared.core.module.select.fragment.group.SearchTextWatcher;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.store.helper.bean.DepartmentBean;
import ai.ralnerel.eachchat.android.select.SelectBaseFragment;
import ai.ralnerel.eachchat.android.select.SelectHomeActivity;
import ai.ralnerel.eachchat.android.select.fragment.adapter.GroupContractAdapter;
import ai.ralnerel.eachchat.android.select.fragment.department.SelectDepartmentUserFragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SearchUserFragment extends SelectBaseFragment implements SearchResultView {

    public RecyclerView mContractList;
    public EditText mSearchEdit;
    public View mBackView;
    public View mSearchView;

    public GroupContractAdapter contractAdapter;

    /**
     * Shared with contractAdapter as its backing list, so showResults clears and refills it
     * instead of replacing it.
     */
    public List<IDisplayBean> contactList;

    public String groupId;
    public String departmentId;
    /**
     * In remove mode, clicks edit the activity's selected items directly instead of the department
     * tree.
     */
    public boolean deleteMode;
    public int teamId;
    public String titleName;
    public String channelId;

    public GroupSearchPresenter presenter;

    /**
     * Static accessor for the presenter field; it returns null until onViewCreated has created the
     * presenter.
     */
    public static GroupSearchPresenter getPresenter(SearchUserFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_search_group_user, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        boolean notChatWithSelf = false;
        if (bundle != null) {
            groupId = bundle.getString("key_group_id");
            departmentId = bundle.getString("key_department_id");
            deleteMode = bundle.getBoolean("key_is_del");
            // notChatWithSelf stays local and is only passed on to the presenter.
            notChatWithSelf = bundle.getBoolean("key_not_include_del");
            teamId = bundle.getInt("key_team_id");
            titleName = bundle.getString("key_title_name");
            channelId = bundle.getString("key_channel_id");
        }
        // The list and its adapter must exist before the presenter is created, since results come
        // back through showResults.
        initSearchBar();
        initContactList();
        presenter = new GroupSearchPresenter(this, groupId, departmentId, teamId, channelId, notChatWithSelf);
    }

    public final void initSearchBar() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Top padding is the status bar height plus 10dp and bottom padding is 10dp, so the
            // search bar clears the status bar.
            int padding = DensityUtils.dpToPx(activity, 10.0F);
            mSearchView.setPadding(0, StatusBarUtils.getStatusBarHeight(activity) + padding, 0, padding);
        }
        // The activity is captured when the bar is set up; if it was null then, the back view does
        // nothing.
        mBackView.setOnClickListener(v -> {
            if (isFinishing() || activity == null) {
                return;
            }
            activity.onBackPressed();
        });

        mSearchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    public final void initContactList() {
        contactList = new ArrayList<>();
        contractAdapter = new GroupContractAdapter(getSelectHomeActivity(), contactList, getSelectedBeans(), getSelectParam().isSingleChoose());
        contractAdapter.setRemoveMode(deleteMode);
        contractAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                if (getSelectHomeActivity() == null)
                    return;
                IDisplayBean user = (IDisplayBean) view.getTag();
                if (user == null || TextUtils.isEmpty(user.getId()))
                    return;
                // Preselected ids cannot be toggled, so such clicks are ignored.
                if (getSelectedUserIds() != null && getSelectedUserIds().contains(user.getId()))
                    return;
                if (deleteMode) {
                    // Membership follows the bean's equals: the item is removed when present and
                    // added when absent.
                    if (getSelectHomeActivity().getSelectedItems().contains(user)) {
                        getSelectHomeActivity().getSelectedItems().remove(user);
                    } else {
                        getSelectHomeActivity().getSelectedItems().add(user);
                    }
                } else if (getSelectParam().isSingleChoose()) {
                    SelectHomeActivity activity = getSelectHomeActivity();
                    // In single choice a department leaves the search screen through back, then
                    // replaces the container with that department's fragment without a back stack
                    // entry, and returns before the selection is collected.
                    if (user instanceof DepartmentBean) {
                        activity.onBackPressed();
                        FragmentManager mgr = activity.getSupportFragmentManager();
                        FragmentTransaction ft = mgr.beginTransaction();
                        SelectDepartmentUserFragment departmentFragment = new SelectDepartmentUserFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("department_id_param", user.getId());
                        bundle.putString("department_name_param", user.getMainContent());
                        departmentFragment.setArguments(bundle);
                        ft.replace(R.id.contacts_fragment_container, departmentFragment, user.getMainContent());
                        ft.commit();
                        return;
                    }
                    // A preselected user only gets a toast; any other user becomes the sole
                    // selection and is confirmed.
                    if (getSelectedUserIds().contains(user.getId())) {
                        ToastUtils2.show(activity, R.string.secret_chat_cannot_select);
                    } else {
                        getSelectedBeans().clear();
                        getSelectedBeans().add(user);
                        activity.onConfirm();
                    }
                } else if (user instanceof DepartmentBean) {
                    // In multi-choice the check box toggles the whole department in the tree; any
                    // other part of the row opens the department, passing titleName as its title,
                    // without a back stack entry.
                    if (view.getId() == R.id.check_view) {
                        SelectTreeBuilder.toggleDepartment(user, getSelectHomeActivity().getDepartmentTree(), getSelectedUserIds());
                    } else {
                        DepartmentBean departmentBean = (DepartmentBean) user;
                        FragmentManager mgr = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = mgr.beginTransaction();
                        SelectDepartmentUserFragment departmentFragment = new SelectDepartmentUserFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("department_id_param", departmentBean.getId());
                        bundle.putString("department_name_param", departmentBean.getMainContent());
                        bundle.putString("title_param", titleName);
                        departmentFragment.setArguments(bundle);
                        ft.replace(R.id.contacts_fragment_container, departmentFragment, departmentBean.getMainContent());
                        ft.commit();
                    }
                } else {
                    SelectTreeBuilder.toggleUser(user, getSelectHomeActivity().getDepartmentTree(), getSelectedUserIds());
                }
                // Reached by every path that does not return early, including after a
                // single-choice confirm.
                getSelectHomeActivity().collectSelection();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The adapter receives the preselected ids so it can show those rows as fixed.
        contractAdapter.setSelectedIds(getSelectedUserIds());
        mContractList.setLayoutManager(new LinearLayoutManager(getContext()));
        mContractList.setAdapter(contractAdapter);
    }

    @Override
    public void showResults(List<IDisplayBean> beans) {
        // A null result list simply leaves the list empty.
        contactList.clear();
        if (beans != null) {
            contactList.addAll(beans);
        }
        contractAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and the soft keyboard are requested on each resume, so the user can type
        // immediately.
        mSearchEdit.requestFocus();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mSearchEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            InputMethodManager inputManger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden using the search field's window token, so it does not stay
            // open over the next screen.
            inputManger.hideSoftInputFromWindow(mSearchEdit.getWindowToken(), 0);
        }
    }

}
