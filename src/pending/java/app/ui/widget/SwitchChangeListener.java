/*
 * Listener that applies each reported change to the SwitchView given at construction by calling
 * setOn, rather than to the view passed to the callback.
 */
package app.ui.widget;

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

/**
 * 开关变化 监听
 */
public class SwitchChangeListener implements SwitchView.OnStateChangeListener {
    public final SwitchView switchView;

    public SwitchChangeListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onSwitchOn(SwitchView view) {
        this.switchView.setOn(true);
    }

    @Override
    public void onSwitchOff(SwitchView view) {
        this.switchView.setOn(false);
    }
}
