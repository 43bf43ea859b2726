package ai.ralnerel.eachchat.android.base.ui;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen of the modules built with ButterKnife: onCreate sets the layout of getLayoutId(),
 * binds the annotated views, then calls the subclass's onCreate().
 */
public abstract class ModuleActivity extends BaseActivity {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    /** Runs once the layout is set and the views are bound. */
    public abstract void onCreate();

    /** BaseActivity calls it before this class sets the layout; the screens start in onCreate(). */
    @Override
    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
