/*
 * Contract for per-content-type message menus: buildMenus lists the labels to show, and execute
 * runs the tapped label.
 */
package app.chat.menu;

import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;

import java.util.List;

public interface MessageOperation {

    void execute(Context context, MessageItem bean, String operation);

    List<String> buildMenus(Message message);
}
