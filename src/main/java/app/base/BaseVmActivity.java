package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import ai.ralnerel.eachchat.android.base.BR;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;

/**
 * A screen made of a data-binding layout and a view model: onCreate binds the layout of
 * getLayoutId(), makes the view model with createViewModel(), binds it (vm) and the screen as the
 * click listener (listener), then calls initView().
 */
public abstract class BaseVmActivity<VM extends ViewModel, B extends ViewDataBinding> extends app.backup.prefs.BaseCompatActivity implements ViewClickListener {

    /** The screen is built in onCreate below (binding, view model, initView). */
    @Override
    public void init() {
    }

    public VM viewModel;
    public B binding;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        binding.setVariable(BR.vm, viewModel);
        binding.setVariable(BR.viewModel, viewModel);
        binding.setVariable(BR.listener, this);
        initView();
    }

    /** The layout's clicks; a screen overrides it for its own views. */
    @Override
    public void onClick(View view) {
    }

    public void showToast(String message) {
        ToastUtil.showSuccess(this, message);
    }

    /** Adds the fragment to the container view, on the back stack when asked. */
    public void addFragmentInContainer(int containerId, androidx.fragment.app.Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(containerId, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }

    /** The raw screen point where the last touch began. */
    public static class TouchPosition {
        public static int x, y;
    }
}
