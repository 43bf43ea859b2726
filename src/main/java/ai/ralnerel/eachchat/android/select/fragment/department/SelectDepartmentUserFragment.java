/*
 * Shows one department's sub-departments and users in a single- or multi-choice picker, and keeps
 * the selection in the host activity's department tree. onViewCreated reads the arguments, builds
 * the title bar and the list, then creates a DepartmentPresenter that calls back into showData. A
 * department click either toggles it in the tree or pushes a new instance of this fragment for
 * that department. A user click confirms at once in single choice or toggles it in the tree. Tree
 * edits run on an io thread and report back through observers that get this fragment, and
 * updateSelectState recounts checked rows to drive the select-all header.
 */
package ai.ralnerel.eachchat.android.select.fragment.department;

import app.event.TopBean;
import app.contacts.store.DepartmentStore;
import app.util.ToastUtils2;
import ai.ralnerel.eachchat.android.chat.room.member.StickyHeaderDecoration;
import app.select.SelectCounter;
import app.select.department.DepartmentIndexListener;
import app.select.department.DepartmentUserCountObserver;
import app.select.department.DepartmentUserListObserver;
import app.select.department.DepartmentUserRefreshObserver;
import app.select.department.DepartmentUserReloadObserver;
import app.select.department.SearchClickListener;
import app.select.department.SelectAllCheckObserver;
import app.select.department.SelectTreeBuilder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.store.helper.bean.DepartmentBean;
import ai.ralnerel.eachchat.android.contacts.department.DepartmentContract;
import ai.ralnerel.eachchat.android.contacts.department.DepartmentPresenter;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.select.SelectBaseFragment;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;
import ai.ralnerel.eachchat.android.select.SelectHomeActivity;
import ai.ralnerel.eachchat.android.select.fragment.adapter.SelectDepartmentUserAdapter;
import ai.ralnerel.eachchat.android.select.fragment.home.SelectHomeFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scalified.tree.TreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDepartmentUserFragment extends SelectBaseFragment implements DepartmentContract.View {

    public RecyclerView recyclerView;

    public TitleBar titleBar;

    public String title;

    public String departmentId;

    public String departmentName;

    /**
     * False when the fragment sits inside SelectHomeFragment ("show_title_param" false): it then
     * has no title bar of its own and asks its parent to refresh.
     */
    public boolean isTopLevel;

    /**
     * From "show_choose_all", default true; together with multi-choice it decides whether the
     * select-all header is inflated.
     */
    public boolean showAllChoose;

    /**
     * Filled by the ButterKnife binding, not by findViewById, so it is only usable after
     * ButterKnife.bind in onViewCreated.
     */
    public TextView mIndexTV;

    public IndexView mIndexView;

    public SelectDepartmentUserAdapter adapter;

    /**
     * Null unless the select-all header was inflated; the count event handler checks for this
     * before writing to it.
     */
    public TextView chooseInfoText;

    public ImageView checkImage;

    /**
     * Receives this fragment's Department as its tag once the background lookup finds it; a null
     * tag makes a header click toggle every root department.
     */
    public View headerView;

    /**
     * Shared with the adapter as its backing list, so it is cleared and refilled in place rather
     * than replaced.
     */
    public List<IDisplayBean> displayList = new ArrayList<>();

    public LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.select_department_user_fragment, container, false);
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers only run
        // while the view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title_param");
            departmentId = arguments.getString("department_id_param");
            departmentName = arguments.getString("department_name_param");
            isTopLevel = arguments.getBoolean("show_title_param", true);
            showAllChoose = arguments.getBoolean("show_choose_all", true);
        }
        // Binds mIndexView and mIndexTV; it must run before initViews, which sets the index
        // listener on mIndexView.
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.recycler_view);
        titleBar = view.findViewById(R.id.title_bar);
        initTitleBar(view);
        initViews(view);
        // The presenter is not stored here; it receives this view and delivers rows through
        // showData.
        new DepartmentPresenter(this, departmentId);
    }

    @Override
    public void showData(List<IDisplayBean> data, boolean isAllUser, int showMembersTagPos) {
        showDepartmentData(data, isAllUser, showMembersTagPos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void initViews(View rootView) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SelectDepartmentUserAdapter(getSelectHomeActivity(), displayList, getSelectParam().isSingleChoose());
        adapter.setCurrentStaff(getSelectedBeans());
        adapter.setSelectedIds(getSelectedUserIds());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isFinishing())
                return;
            if (getActivity() == null)
                return;
            // position counts data rows only, so the header count is added back to query the real
            // adapter position; with the select-all header present, data row 0 is adapter position
            // 1.
            int type = adapter.getItemViewType(position + adapter.getHeaderLayoutCount());
            // The clicked child view carries its row's bean as its tag.
            IDisplayBean staff = (IDisplayBean) view.getTag();
            Log.e("user", getSelectHomeActivity().getDepartmentTree().size() + " ");
            // Department: check it or click to enter the department
            if (type == 0) {
                if (view.getId() == R.id.check_view) {

                    showLoading("");
                    // Toggling a department walks the department tree, so it runs on an io thread
                    // behind a loading indicator; DepartmentUserRefreshObserver receives the
                    // fragment back on the main thread.
                    Observable.create(emitter -> {
                        SelectTreeBuilder.toggleDepartment(staff, getSelectHomeActivity().getDepartmentTree(), getSelectedUserIds());
                        emitter.onNext(new Object());
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DepartmentUserRefreshObserver(SelectDepartmentUserFragment.this));
                } else {
                    FragmentManager mgr = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = mgr.beginTransaction();
                    // The child gets no "show_title_param" or "show_choose_all", so both default
                    // to true: it shows its own title bar and, in multi-choice, its own select-all
                    // header.
                    SelectDepartmentUserFragment departmentFragment = new SelectDepartmentUserFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title_param", title);
                    bundle.putString("department_id_param", staff.getId());
                    bundle.putString("department_name_param", staff.getMainContent());
                    departmentFragment.setArguments(bundle);
                    ft.replace(R.id.contacts_fragment_container, departmentFragment, staff.getMainContent());
                    // Added to the back stack under the department name, so back returns to this
                    // level.
                    ft.addToBackStack(staff.getMainContent());
                    ft.commit();
                }
            }
            // User: select the user
            else if (type == 1) {
                if (getSelectParam().isSingleChoose()) {
                    SelectHomeActivity activity = getSelectHomeActivity();
                    // A user whose id is already in the preselected id list cannot be chosen again
                    // and only gets a toast.
                    if (getSelectedUserIds().contains(staff.getId())) {
                        ToastUtils2.show(activity, R.string.secret_chat_cannot_select);
                    } else {
                        // Single choice replaces the whole selection with this one bean before
                        // confirming.
                        getSelectedBeans().clear();
                        getSelectedBeans().add(staff);
                        activity.onConfirm();
                    }
                } else {
                    showLoading("");
                    // In multi-choice the user is toggled in the tree off the main thread, and
                    // DepartmentUserReloadObserver takes over once that finishes.
                    Observable.create(emitter -> {
                        SelectTreeBuilder.toggleUser(staff, getSelectHomeActivity().getDepartmentTree(), getSelectedUserIds());
                        emitter.onNext(new Object());
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DepartmentUserReloadObserver(SelectDepartmentUserFragment.this));
                }
            }
        });

        recyclerView.setAdapter(adapter);
        // The select-all header only exists in multi-choice and when the arguments allow it.
        if (showAllChoose && !getSelectParam().isSingleChoose()) {
            headerView = getLayoutInflater().inflate(R.layout.select_home_allchoose_header, (ViewGroup) rootView, false);
            chooseInfoText = headerView.findViewById(R.id.choose_info_tv);
            // The initial count comes from the activity's selected items, or 0 when that list is
            // null.
            if (getSelectHomeActivity().getSelectedItems() != null)
                chooseInfoText.setText(String.format(getString(R.string.has_choose_tips), getSelectHomeActivity().getSelectedItems().size()));
            else
                chooseInfoText.setText(String.format(getString(R.string.has_choose_tips), 0));

            checkImage = headerView.findViewById(R.id.check_view);
            adapter.addHeaderView(headerView);
            headerView.setOnClickListener(clickedView -> {
                try {
                    Observable.create(emitter -> {
                        Department department = (Department) headerView.getTag();
                        // With no tag, because the department was not found or the lookup has not
                        // finished, the header toggles each root department in turn.
                        if (department == null) {
                            List<IDisplayBean> displayBeans = DepartmentStore.listRootDepartments();
                            for (IDisplayBean bean : displayBeans) {
                                SelectTreeBuilder.toggleDepartment(bean, getSelectHomeActivity().getDepartmentTree(), getSelectedUserIds());
                            }
                        } else {
                            SelectTreeBuilder.toggleDepartment(new DepartmentBean(department),
                                    getSelectHomeActivity().getDepartmentTree(), getSelectedUserIds());
                        }
                        emitter.onNext(new Object());
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DepartmentUserCountObserver(SelectDepartmentUserFragment.this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        // Looks this department up off the main thread and stores it as the header's tag; when
        // headerView is null only the lookup runs, and an unknown id leaves the tag unset.
        Observable.create(emitter -> {
            Department department = DepartmentStore.findById(departmentId);
            if (department == null) {
                emitter.onNext(new Object());
                return;
            }
            if (headerView != null) {
                headerView.setTag(department);
            }
            emitter.onNext(new Object());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        // The index view's letter changes are handled by DepartmentIndexListener, which gets this
        // fragment.
        mIndexView.setOnCharIndexChangedListener(new DepartmentIndexListener(this));
    }

    public void showDepartmentData(List<IDisplayBean> departmentBeans, boolean isAllUser, int showMembersTagPos) {
        // Cleared first so both branches start from an empty list; in the all-user branch the rows
        // are filled later by DepartmentUserListObserver.
        displayList.clear();
        if (isAllUser) {// All employees
            // Only users are kept and sorted by their own compareTo; this branch returns before
            // updateSelectState, leaving the follow-up to the observer.
            Observable.create((ObservableOnSubscribe<List<DepartmentUserBean>>) emitter -> {
                List<DepartmentUserBean> users = new ArrayList<DepartmentUserBean>();
                // Keep only the users
                for (IDisplayBean bean : departmentBeans) {
                    if (!(bean instanceof DepartmentUserBean)) continue;
                    users.add((DepartmentUserBean) bean);
                }
                Collections.sort(users);
                emitter.onNext(users);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DepartmentUserListObserver(SelectDepartmentUserFragment.this));
            return;

        } else if (departmentBeans != null) {
            // Pairs of users are compared. Departments keep their order and come before users.
            Collections.sort(departmentBeans, (o1, o2) -> {
                if (o1 instanceof DepartmentUserBean && o2 instanceof DepartmentUserBean) {
                    DepartmentUserBean d1 = (DepartmentUserBean) o1;
                    DepartmentUserBean d2 = (DepartmentUserBean) o2;
                    return d1.compareTo(d2);
                }
                if (o1 instanceof DepartmentUserBean) return 1;
                if (o2 instanceof DepartmentUserBean) return -1;
                return 0;
            });

            try {
                displayList.addAll(departmentBeans);
                // The index view is built from the already sorted list, so its letters follow the
                // row order.
                mIndexView.setCHARSAsyncEx(departmentBeans);
                mIndexView.setVisibility(View.VISIBLE);
                recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
                adapter.setLastPosition(showMembersTagPos);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Runs even when departmentBeans is null, which leaves the list empty and only redraws.
        updateSelectState();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(TopBean event) {
        if (isFinishing()) return;
        updateSelectState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSelectCount(SelectCounter event) {
        if (isFinishing()) return;
        // chooseInfoText exists only when the select-all header was inflated.
        if (chooseInfoText == null) return;
        chooseInfoText.setText(String.format(getString(R.string.has_choose_tips), event.getCount()));
    }

    /**
     * Redraws the rows, asks an embedding SelectHomeFragment to refresh, then recounts checked
     * rows in the background and hands the count to SelectAllCheckObserver.
     */
    public void updateSelectState() {
        adapter.notifyDataSetChanged();
        if (!isTopLevel) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof SelectHomeFragment) {
                ((SelectHomeFragment) parentFragment).refreshAdapter();
            }
        }

        List<IDisplayBean> displays = displayList;
        // With no rows there is nothing to count, so the header's check state is left as it was.
        if (displays == null || displays.size() == 0) return;
        // Counts the checked items; -1 when a department is only partly checked
        Observable.<Integer>create(emitter -> {
            int chooseCount = 0;
            for (IDisplayBean bean : displayList) {

                if (bean instanceof DepartmentUserBean) {
                    // A user counts as checked when its id is preselected or when the department
                    // tree holds a node for it.
                    if (getSelectedUserIds() != null && getSelectedUserIds().contains(bean.getId())) {
                        chooseCount++;
                        continue;
                    }
                    TreeNode<IDisplayBean> node = getSelectHomeActivity().getDepartmentTree().find(bean);
                    if (node != null) {
                        chooseCount++;
                    }
                } else {
                    TreeNode<IDisplayBean> node = getSelectHomeActivity().getDepartmentTree().find(bean);
                    if (node == null) continue;
                    // A department counts as fully checked when its node's size minus one equals
                    // its count: for count 3, size 4 counts, while size 2 sets the result to -1
                    // and stops the loop. A department with no node is skipped.
                    if (node.size() - 1 == bean.getCount()) {
                        chooseCount++;
                    } else if (node.size() > 0) {
                        chooseCount = -1;
                        break;
                    }
                }
            }
            emitter.onNext(chooseCount);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelectAllCheckObserver(SelectDepartmentUserFragment.this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // adapter is null until initViews has run, so a visibility change before then does
        // nothing.
        if (!hidden && adapter != null) {
            updateSelectState();
        }

    }

    public void initTitleBar(View view) {
        // Nested fragments hide the title bar, since the parent SelectHomeFragment supplies its
        // own.
        titleBar.setVisibility(isTopLevel ? View.VISIBLE : View.GONE);
        // Falls back to the title argument when no department name was passed.
        titleBar.setCenterTitle(departmentName == null ? title : departmentName)
                .setLeftClickListener(v -> {
                    if (getActivity() == null || isFinishing()) return;
                    getActivity().onBackPressed();
                });
        // Actions are cleared before adding search, so the icon appears only once even if this
        // runs again.
        titleBar.clearActions();
        titleBar.addAction(new SearchClickListener(this, R.mipmap.ic_search));

    }
}
