/*
 * Shows a department's sub-departments and members in one list and routes taps by row type.
 * onCreateView finds the views, sets up the adapter and creates a DepartmentPresenter with this
 * view and the department id. The presenter answers through showData, dismissLoading and
 * showToast, and refresh asks the same presenter again for the same department.
 */
package ai.ralnerel.eachchat.android.contacts.department;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.store.helper.bean.DepartmentBean;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.router.ContactNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * The rows of one department (DepartmentPresenter loads them): its departments, which open the next
 * level, then its members, which open their card.
 */
public class DepartmentFragment extends BaseFragment implements DepartmentContract.View {
    public RecyclerView mRecyclerView;
    public View mNoMemberView;
    public View divLine;
    public TextView mIndexTV;
    public FloatingActionButton btnAddContacts;

    private DepartmentContract.Presenter mPresenter;
    private String departmentId;

    /**
     * Every row, department or member, uses the same layout, showing the main content as its name
     * and the minor content as its title.
     */
    private final BaseQuickAdapter<IDisplayBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<IDisplayBean, BaseViewHolder>(R.layout.item_real_contacts_layout) {
                @Override
                protected void convert(BaseViewHolder helper, IDisplayBean item) {
                    helper.setText(R.id.name_tv, item.getMainContent());
                    // A null minor content is shown as empty text so a reused row does not keep
                    // the previous row's title.
                    helper.setText(R.id.title_tv, item.getMinorContent() == null ? "" : item.getMinorContent());
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_department, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mNoMemberView = view.findViewById(R.id.department_no_member_layout);
        divLine = view.findViewById(R.id.div_line);
        mIndexTV = view.findViewById(R.id.index_tv);
        btnAddContacts = view.findViewById(R.id.btn_add_contacts);
        btnAddContacts.setOnClickListener(v -> addContacts());
        Bundle arguments = getArguments();
        // With no arguments the id is null, and the presenter is given it as is.
        departmentId = arguments == null ? null : arguments.getString("department_id_param");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // The row's item is looked up by position in the adapter's current data.
        adapter.setOnItemClickListener((a, v, position) -> open(adapter.getItem(position)));
        mPresenter = new DepartmentPresenter(this, departmentId);
        return view;
    }

    private void open(IDisplayBean item) {
        if (item instanceof DepartmentBean) {
            // A department opens a new DepartmentActivity one level deeper, titled with the
            // department's name.
            DepartmentActivity.start(requireContext(), item.getMainContent(), item.getId());
        } else if (item instanceof DepartmentUserBean) {
            // A member opens their user card by id; any other row type does nothing.
            ContactNavigator.INSTANCE.openUserInfo(item.getId(), false);
        }
    }

    @Override
    public void showData(List<IDisplayBean> data, boolean isAllUser, int showMembersTagPos) {
        // Data that arrives before the view is created is dropped.
        if (mRecyclerView == null) return;
        adapter.setNewData(data);
        // The empty view shows only when the list has no rows at all, departments included.
        mNoMemberView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void refresh() {
        // Does nothing before onCreateView has created the presenter.
        if (mPresenter != null) mPresenter.initData(departmentId);
    }

    public void addContacts() {
        ContactNavigator.INSTANCE.openAddContactHome();
    }

    @Override
    public void dismissLoading() {
        dismiss();
    }

    @Override
    public void showToast(String message, boolean isError) {
        showMessage(message, isError);
    }

}
