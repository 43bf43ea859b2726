/*
 * Builds the list of entries shown for one department level and delivers it to the presenter.
 * initData picks sub-departments by which id it gets (empty, the root sentinel, or a real id),
 * appends member users after them, and works out two display hints. The work runs on a new thread,
 * and the result reaches mPresenter.loadData on the Android main thread. Department entries always
 * come before members in the emitted list, which is what the members tag position relies on.
 */
package ai.ralnerel.eachchat.android.contacts.department;

import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.bean.DepartmentBean;
import app.contacts.store.DepartmentStore;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean;
import app.contacts.dao.ContactsRepository;
import app.backup.prefs.AppConfig;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DepartmentModel {

    private DepartmentContract.Presenter mPresenter;

    public DepartmentModel(DepartmentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    public void initData(String departmentId) {
        long time = System.currentTimeMillis();
        // Atomic holders let the background lambda set these values and the main-thread observer
        // read them; isAllUser stays true unless sub-departments are found.
        AtomicBoolean isAllUser = new AtomicBoolean(true);
        // -1 means no members tag; the rules for setting it follow the member lookup below.
        AtomicInteger showMembersTagPos = new AtomicInteger(-1);
        Observable.create((ObservableOnSubscribe<List<IDisplayBean>>) emitter -> {
            List<IDisplayBean> data = new ArrayList<>();
            List<IDisplayBean> deps = null;
            // An empty or null id merges the children of every root department, while the roots
            // themselves are left out.
            if (TextUtils.isEmpty(departmentId)) {
                List<IDisplayBean> rootDeps = DepartmentStore.listRootDepartments();
                deps = new ArrayList<>();
                List<IDisplayBean> t;
                for (IDisplayBean rootDep : rootDeps) {
                    t = DepartmentStore.listChildren(rootDep.getId());
                    if (t != null) {
                        deps.addAll(t);
                    }
                }
            } else if ("each_chat_android_contacts_root".equals(departmentId)) {
                // For the sentinel id, one placeholder department with a null id is listed only
                // when AppConfig.isOpenOrg() is true; otherwise deps stays null.
                if (AppConfig.isOpenOrg()) {
                    Department department = new Department();
                    department.setId(null);
                    department.setDisplayName("each_chat_android_contacts_root");
                    DepartmentBean departmentBean = new DepartmentBean(department);
                    deps = new ArrayList<>();
                    deps.add(departmentBean);
                }
            } else {
                deps = DepartmentStore.listChildren(departmentId);
            }
            if (deps != null && deps.size() > 0) {
                isAllUser.set(false);
                data.addAll(deps);
            }
            List<IDisplayBean> members;
            if ("each_chat_android_contacts_root".equals(departmentId)) {
                // For the sentinel, members come from the contacts repository, each converted to a
                // User and wrapped as a department user.
                List<ContactsDisplayBean> contacts = ContactsRepository.getInstance().getContacts();
                members = new ArrayList<>();
                for (ContactsDisplayBean contact : contacts) {
                    User member = contact.toUser();
                    members.add(new DepartmentUserBean(member));
                }
            } else {
                members = UserStoreHelper.getDepartmentUsers(departmentId);
            }
            if (members != null) {
                data.addAll(members);
            }
            // Example: 3 sub-departments and 5 members give position 2, the index of the last
            // department; with no departments, only the sentinel id sets members.size() - 1, e.g.
            // 4 for 5 contacts; any other case keeps -1.
            if (members != null && members.size() > 0) {
                if (deps != null && deps.size() > 0) {
                    showMembersTagPos.set(deps.size() - 1);
                } else if ("each_chat_android_contacts_root".equals(departmentId)) {
                    showMembersTagPos.set(members.size() - 1);
                }
            }
            // Logs the elapsed milliseconds since initData was called.
            LogUtil.e("时长", (System.currentTimeMillis() - time) +"");
            emitter.onNext(data);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<IDisplayBean>>() {
                    @Override
                    public void onNext(List<IDisplayBean> data) {
                        mPresenter.loadData(data, isAllUser.get(), showMembersTagPos.get());
                    }
                });
    }

}
