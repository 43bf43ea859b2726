/*
 * Returns a new AnyboxFragment on each call, typed as the base fragment, and keeps no instance.
 */
package ai.ralnerel.eachchat.android.servicemanager.anybox;

import ai.ralnerel.eachchat.android.anybox.vp.AnyboxFragment;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

public class AnyboxManager {

    public BaseFragment getAnyboxFragment() {
        return new AnyboxFragment();
    }
}
