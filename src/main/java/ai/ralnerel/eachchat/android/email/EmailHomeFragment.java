/*
 * Hosts the email tab: once the view exists it checks off the main thread whether an email account
 * is stored, then shows either the email list or the bind-account screen in the child container.
 * While the view is alive it listens on the default EventBus. Any EmailSwitchEvent posted
 * elsewhere then swaps the child fragment between bind and list, through the same handler the
 * startup check uses. Registration in onViewCreated must stay paired with unregistration in
 * onDestroyView.
 */
package ai.ralnerel.eachchat.android.email;

import ai.ralnerel.eachchat.R;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.email.list.EmailListFragment;
import ai.ralnerel.eachchat.android.email.list.EmailSwitchEvent;
import ai.ralnerel.eachchat.android.email.login.BindEmailFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmailHomeFragment extends BaseFragment {
    /**
     * Child fragment manager, fetched again before each transaction.
     */
    private FragmentManager mFragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_email_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before init runs, so a switch event posted while the account check is pending
        // is already handled.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the default bus would keep delivering events to a fragment whose view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {
        // checkAccount queries the database, so it runs on a new thread. The result is delivered
        // on the main thread, where the fragment transactions below must happen.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(EmailService.getInstance().checkAccount());
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean isLocal) {
                // True when the account table has at least one row.
                if (isLocal) {
                    EmailSwitchEvent emailSwitchEvent = new EmailSwitchEvent();
                    emailSwitchEvent.setJumpToList(true);
                    // Calls the event handler directly instead of posting, so only this fragment
                    // reacts.
                    onJumpToEmailList(emailSwitchEvent);
                } else {
                    mFragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    BindEmailFragment bindEmailFragment = new BindEmailFragment();
                    // The add call is evaluated as an argument before VdsAgent runs, so the
                    // fragment is added to the transaction whatever VdsAgent does.
                    VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.email_fragment_container, bindEmailFragment, null,
                            fragmentTransaction.add(R.id.email_fragment_container, bindEmailFragment, null));
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpToEmailList(EmailSwitchEvent emailSwitchEvent) {
        mFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        BaseFragment showFragment = null;
        // Bind is checked first, so an event with both flags set shows the bind screen; with
        // neither flag nothing changes.
        if (emailSwitchEvent.isJumpToBind()) {
            showFragment = new BindEmailFragment();
        } else if (emailSwitchEvent.isJumpToList()) {
            showFragment = new EmailListFragment();
        }
        if (showFragment == null) {
            return;
        }
        // Replaces rather than adds, so each event swaps out any fragment already in the
        // container.
        VdsAgent.onFragmentTransactionReplace(fragmentTransaction, R.id.email_fragment_container, showFragment, null,
                fragmentTransaction.replace(R.id.email_fragment_container, showFragment, null));
        fragmentTransaction.commitAllowingStateLoss();
    }
}
