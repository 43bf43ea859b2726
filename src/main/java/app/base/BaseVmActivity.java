package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * A screen made of a data-binding layout and a view model: onCreate binds the layout of
 * getLayoutId(), makes the view model with createViewModel(), then calls initView(); the router's extras are
 * injected first (@Autowired fields).
 */
public abstract class BaseVmActivity<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity {

    public VM viewModel;
    public B binding;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        initView();
    }
}
