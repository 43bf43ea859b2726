/*
 * Per-message-type strategy: getMenus builds the popup labels, and onClick acts on whichever label
 * the user picked.
 */
package ai.ralnerel.eachchat.android.chat.home.menu;

import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;

import java.util.List;

public interface MenuOperation {
    void onClick(Context context, ChatBean bean, String operation);

    List<String> getMenus(Message message);
}
