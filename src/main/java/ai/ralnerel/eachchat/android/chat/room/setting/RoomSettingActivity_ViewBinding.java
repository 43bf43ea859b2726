/*
 * Connects RoomSettingActivity's titleBar field to the TitleBar found in the given layout, and
 * clears that reference again when unbind is called.
 */
package ai.ralnerel.eachchat.android.chat.room.setting;

import app.attachment.ViewIds;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public final class RoomSettingActivity_ViewBinding implements Unbinder {
    public RoomSettingActivity target;

    public RoomSettingActivity_ViewBinding(RoomSettingActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        RoomSettingActivity target = this.target;
        // The null check makes unbind usable only once; calling it again throws instead of
        // silently nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
