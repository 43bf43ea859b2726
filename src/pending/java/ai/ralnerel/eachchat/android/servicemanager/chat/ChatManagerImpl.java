/*
 * Chat feature adapter: init calls the chat Service's companion init, and each getFragment call
 * creates a new RoomHomeFragment rather than reusing one.
 */
package ai.ralnerel.eachchat.android.servicemanager.chat;

import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.chat.Service;
import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment;

public class ChatManagerImpl implements ChatManager {

    @Override
    public void init() {
        Service.Companion.init();
    }

    @Override
    public BaseFragment getFragment() {
        return new RoomHomeFragment();
    }
}
