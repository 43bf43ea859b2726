/*
 * Base activity whose onCreate inflates the layout given by getLayoutId(), binds ButterKnife views
 * and then calls initViews(); onDestroy releases the binding.
 */
package app.backup.prefs;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

@Deprecated
public abstract class ButterKnifeActivity extends BaseCompatActivity {

    public Unbinder unbinder2;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder2 = ButterKnife.bind(this);
        initViews();
    }

    public abstract void initViews();

    @Override
    public void init(){}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is null if onCreate never reached ButterKnife.bind.
        if (unbinder2 != null)
            unbinder2.unbind();
    }

}
