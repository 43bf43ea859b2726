package app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.backup.prefs.BaseCompatActivity;

/**
 * A screen that shows one fragment at a time, with a view model the fragments share: onCreate
 * makes the view model with createViewModel(), then calls initView(), which puts the first
 * fragment in place (only on the first launch: a recreated screen gets its fragments back).
 */
public abstract class FragmentHostActivity<VM extends ViewModel> extends BaseCompatActivity {

    public VM viewModel;
    private boolean firstLaunch;

    public abstract VM createViewModel();

    public abstract void initView();

    /** The screen is set up in onCreate, after BaseCompatActivity's. */
    @Override
    public void init() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstLaunch = savedInstanceState == null;
        viewModel = createViewModel();
        initView();
    }

    /** Whether the screen was started anew rather than recreated. */
    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void showToast(String message) {
        ai.ralnerel.eachchat.android.base.utils.ToastUtil.showSuccess(this, message);
    }

    /** Shows the fragment in place of the current one; back does not return to that one. */
    public void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, tag)
                .commit();
    }

    /** Shows the fragment over the current one; back returns to it. */
    public void addFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
