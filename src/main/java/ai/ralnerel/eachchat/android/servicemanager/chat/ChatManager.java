/*
 * Contract for the chat feature: a no-argument init and a home fragment.
 */
package ai.ralnerel.eachchat.android.servicemanager.chat;

import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

public interface ChatManager {

    void init();
    BaseFragment getFragment();
}
