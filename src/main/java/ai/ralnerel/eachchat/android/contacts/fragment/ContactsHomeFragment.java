/*
 * Shows the contacts home screen: a department list that does not scroll by itself, a "no
 * department" tip, and a title bar with search. onViewCreated builds the views and adapters,
 * onActivityCreated creates the presenter, and each onResume asks it to load data. The presenter
 * answers through showDepartments and updateRecentContacts, and both return early once the
 * fragment is finishing. Tapping a department row replaces the contacts container with a
 * DepartmentFragment for that department and puts it on the back stack.
 */
package ai.ralnerel.eachchat.android.contacts.fragment;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contacts.department.DepartmentFragment;
import ai.ralnerel.eachchat.android.contacts.fragment.presenter.ContactsPresenter;
import ai.ralnerel.eachchat.android.contacts.fragment.view.ForbidScrollManager;
import ai.ralnerel.eachchat.android.contacts.fragment.view.adapter.OrgAdapter;
import ai.ralnerel.eachchat.android.contacts.fragment.view.adapter.RecentContactsAdapter;
import ai.ralnerel.eachchat.android.home.HomeActivity;
import app.router.Router;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class ContactsHomeFragment extends BaseFragment implements ContactsContract.View {

    private TextView mNoDepartmentTV;
    private RecyclerView mOrgList;
    private TitleBar mTitleBar;
    private OrgAdapter mOrgAdapter;
    private RecentContactsAdapter mRecentContactsAdapter;
    private ContactsContract.Presenter mPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_contact_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOrgList = view.findViewById(R.id.org_list);
        mNoDepartmentTV = view.findViewById(R.id.no_department_tip);
        // ForbidScrollManager reports that it cannot scroll either way, so the list lays out its
        // rows in order and ignores scroll gestures.
        RecyclerView.LayoutManager layoutManager = new ForbidScrollManager(getContext());
        mOrgList.setLayoutManager(layoutManager);
        mOrgAdapter = new OrgAdapter(getContext());
        // The clicked view's tag must hold that row's IDisplayBean for the cast below to work.
        // Clicks are ignored once the fragment is finishing or detached from its activity.
        mOrgAdapter.setListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (isFinishing()) return;
            if (getActivity() == null) return;
            IDisplayBean item = (IDisplayBean) v.getTag();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            DepartmentFragment departmentFragment = new DepartmentFragment();
            Bundle arguments = new Bundle();
            // The department id and display name are handed to the new fragment under these two
            // argument keys.
            arguments.putString("department_id_param", item.getId());
            arguments.putString("department_name_param", item.getMainContent());
            departmentFragment.setArguments(arguments);

            // The display name is both the fragment tag and the back-stack entry name, so the same
            // name can find or pop this entry later.
            FragmentTransaction transaction = fragmentTransaction.replace(R.id.contacts_fragment_container, departmentFragment, item.getMainContent());
            // Reports the replace to the analytics agent with the same arguments and the
            // transaction it returned.
            VdsAgent.onFragmentTransactionReplace(fragmentTransaction, R.id.contacts_fragment_container, departmentFragment, item.getMainContent(), transaction);
            transaction.addToBackStack(item.getMainContent());
            transaction.commit();
        });
        mOrgList.setAdapter(mOrgAdapter);

        // updateRecentContacts writes into this adapter, so it must exist before the presenter's
        // first callback, which can only come after onActivityCreated.
        mRecentContactsAdapter = new RecentContactsAdapter(getContext());
        initTitleBar(view);
    }

    private void initTitleBar(View view) {
        mTitleBar = view.findViewById(ai.ralnerel.eachchat.android.R.id.title_bar);
        // Centre title plus a search icon that opens the "/app/search" route, unless the fragment
        // is already finishing.
        mTitleBar.setCenterTitleRes(R.string.footer_menu_contact)
                .addAction(new TitleBar.IconAction(ai.ralnerel.eachchat.android.R.mipmap.ic_search) {
                    @Override
                    public void onAction(View view) {
                        if (ContactsHomeFragment.this.isFinishing()) return;
                        Router.INSTANCE.navigateTo("/app/search");
                    }
                });

        // The activity is captured in a final local so the click lambda below can cast it and open
        // its slide menu.
        final FragmentActivity activity = getActivity();
        // The left icon opens the slide menu only inside HomeActivity. In any other host the left
        // slot is hidden.
        if (activity instanceof HomeActivity) {
            mTitleBar.setLeftTitle(null)
                    .setLeftVisible(true)
                    .setLeftIcon(ai.ralnerel.eachchat.android.R.mipmap.ic_home_top_me);
            mTitleBar.setLeftClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                ((HomeActivity)activity).showSlideMenu();
            });
        } else {
            mTitleBar.setLeftTitle(null)
                    .setLeftVisible(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created after the views exist, so its callbacks find the adapters and
        // views already set up.
        mPresenter = new ContactsPresenter(this);
    }

    @Override
    public void updateRecentContacts(List<IDisplayBean> list) {
        if (isFinishing()) return;
        mRecentContactsAdapter.setData(list);
    }

    @Override
    public void showDepartments(List<IDisplayBean> list) {
        if (isFinishing()) return;
        // The list must not be null. An empty list shows the tip, and any entries hide it, before
        // the adapter gets the list.
        if (list.size() == 0) {
            mNoDepartmentTV.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mNoDepartmentTV, View.VISIBLE);
        } else {
            mNoDepartmentTV.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mNoDepartmentTV, View.GONE);
        }
        mOrgAdapter.setDepartments(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data reloads every time the fragment resumes, for example after returning from a
        // DepartmentFragment. The null check covers a resume before onActivityCreated has created
        // the presenter.
        if (mPresenter != null) {
            mPresenter.initData();
        }
    }
}
