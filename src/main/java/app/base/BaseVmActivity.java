package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import app.common.permission.PermissionRequest;
import com.alibaba.android.arouter.launcher.ARouter;
import app.filepicker.BR;

/**
 * A screen made of a data-binding layout and a view model: onCreate binds the layout of
 * getLayoutId(), makes the view model with createViewModel(), then calls initView().
 */
public abstract class BaseVmActivity<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity implements ViewClickListener {

    public VM viewModel;
    public B binding;
    /** The permission request whose answer onRequestPermissionsResult hands on. */
    public PermissionRequest.RequestObject permissionHelper;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's @Autowired fields take the extras it was started with.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        // A layout binds the view model as vm or viewModel, and the screen as its click listener.
        binding.setVariable(BR.vm, viewModel);
        binding.setVariable(BR.viewModel, viewModel);
        binding.setVariable(BR.listener, this);
        initView();
    }

    @Override
    public void onClick(View view) {
    }

    public void showToast(String message) {
        app.util.ToastUtils2.showToast(this, message);
    }

    public void showMessage(String message, boolean error) {
        if (error) {
            app.util.ToastUtils2.showError(this, message);
        } else {
            app.util.ToastUtils2.showToast(this, message);
        }
    }

    /** Adds the fragment to the container view, on the back stack when asked. */
    public void addFragmentInContainer(int containerId, Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(containerId, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }

    /** The raw screen point where the last touch began. */
    public static class TouchPosition {
        public static int x, y;
    }
}
