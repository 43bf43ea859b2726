/*
 * Shows one user's profile. loadUserData reads the user from the store on an RxJava IO thread and
 * hands it to the view on the main thread, or hands null for an empty id, a user with an empty id,
 * or an error. setUserDepartment walks a department's parent chain on a new plain thread and
 * reports a " / "-joined path plus the departments it visited. dial and sendEmail build tel: and
 * mailto: intents and route them through one helper that shows an error toast when starting them
 * throws. The view passed to the constructor is the only state.
 */
package ai.ralnerel.eachchat.android.user.presenter;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.DepartmentStoreHelper;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.user.UserInfoContract;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPresenter implements UserInfoContract.Presenter {

    private UserInfoContract.View mView;

    public UserInfoPresenter(UserInfoContract.View view) {
        mView = view;
    }

    @Override
    public void dial(BaseActivity baseActivity, CharSequence mobile) {
        // Empty or null input starts nothing.
        if (!TextUtils.isEmpty(mobile)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobile));
            startActivity(baseActivity, intent);
        }
    }

    @Override
    public void sendEmail(BaseActivity baseActivity, CharSequence email) {
        if (!TextUtils.isEmpty(email)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + email));
            startActivity(baseActivity, intent);
        }
    }

    @Override
    public void setUserDepartment(String departmentId) {
        new Thread(() -> {
            String nextDepartmentId = departmentId;
            List<Department> departmentList = new ArrayList<>();
            StringBuilder departmentPath = new StringBuilder();
            // The walk stops on an empty id, a department missing from the store, or a department
            // with no parent id; that top department goes into neither the path nor the list.
            // Example: D3 under D2 under root D1 gives the path "D2 / D3" and the list [D3, D2],
            // child first.
            while (!TextUtils.isEmpty(nextDepartmentId)) {
                Department department = DepartmentStoreHelper.getDepartmentById(nextDepartmentId);
                if (department == null) {
                    break;
                }
                if (TextUtils.isEmpty(department.getParentId())) {
                    // top parent not display
                    break;
                }
                // Each name is prepended, so the path reads from the highest shown ancestor down;
                // " / " is added after a name only when text already follows it.
                departmentPath.insert(0, departmentPath.length() > 0 ? department.getDisplayName() + " / " : department.getDisplayName());
                departmentList.add(department);
                nextDepartmentId = department.getParentId();
            }
            mView.setUserDepartment(departmentPath.toString(), departmentList);
        }).start();
    }

    /**
     * Does one step of the same walk: prepends the department's name to the path and returns its
     * parent id, or returns null without touching the path when the department is not found.
     */
    private String getParentAndInsertDepartmentName(String nextDepartmentId, StringBuilder departmentPath) {
        Department department = DepartmentStoreHelper.getDepartmentById(nextDepartmentId);
        if (department != null) {
            departmentPath.insert(0, departmentPath.length() > 0 ? department.getDisplayName() + " / " : department.getDisplayName());
            return department.getParentId();
        }
        return null;
    }

    /**
     * Any exception from starting the intent, such as ActivityNotFoundException when no app
     * handles it, is logged and shown as an error toast instead of crashing.
     */
    private void startActivity(BaseActivity baseActivity, Intent intent) {
        try {
            baseActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showError(baseActivity, R.string.no_support_apps);
        }
    }

    @Override
    public void loadUserData(String userId) {
        // Reports null at once without touching the store.
        if (TextUtils.isEmpty(userId)) {
            mView.refreshUserInfo(null);
            return;
        }
        Observable.create((ObservableEmitter<User> subscriber) -> {
            try {
                // Store failures are passed on as onError so the view still gets a null result.
                subscriber.onNext(UserStoreHelper.getUserById(userId, true, true));
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<User>() {
            @Override
            public void onNext(User user) {
                // A user object with an empty id counts as not found.
                if (TextUtils.isEmpty(user.getId())) {
                    mView.refreshUserInfo(null);
                } else {
                    mView.refreshUserInfo(user);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base handling and the log, the view always gets a null result.
                super.onError(e);
                LogUtil.e(UserInfoPresenter.class.getSimpleName(), e.getMessage());
                mView.refreshUserInfo(null);
            }
        });
    }
}
