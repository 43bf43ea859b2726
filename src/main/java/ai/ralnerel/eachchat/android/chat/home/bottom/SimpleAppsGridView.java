/*
 * Holds the bottom panel's app item list, its adapter and the activity used for strings, and
 * appends the default chat actions to that list.
 */
package ai.ralnerel.eachchat.android.chat.home.bottom;

import app.chat.apps.actions.ChatPanel;
import app.chat.group.input.BottomFuncItem;
import app.chat.group.input.PanelAdapter;

import ai.ralnerel.eachchat.R;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class SimpleAppsGridView extends RelativeLayout {
    public ChatPanel.AppsCallback callback;
    public ArrayList<BottomFuncItem> appItems;
    public PanelAdapter appsAdapter;
    public Activity activity;

    public void setCallback(ChatPanel.AppsCallback callback) {
        this.callback = callback;
    }

    /**
     * Adds secret chat, voice call and video call, in that order and each tagged with chatId, then
     * refreshes the adapter. appItems, appsAdapter and activity must already be set, and calling
     * this twice adds the three items again.
     */
    public void addDefaultApps(String chatId) {
        appItems.add(new BottomFuncItem(chatId, R.mipmap.ic_secret_chat_bottom, activity.getString(R.string.title_secret_chat)));
        appItems.add(new BottomFuncItem(chatId, R.mipmap.ic_voice_call_bottom, activity.getString(R.string.title_voice_call)));
        appItems.add(new BottomFuncItem(chatId, R.mipmap.ic_video_call_bottom, activity.getString(R.string.title_video_call)));
        appsAdapter.notifyDataSetChanged();
    }

    protected SimpleAppsGridView() {
        super(null);
    }
}
