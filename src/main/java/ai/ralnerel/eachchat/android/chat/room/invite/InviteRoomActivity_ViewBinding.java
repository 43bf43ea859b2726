/*
 * Connects InviteRoomActivity's titleBar field to the TitleBar found in the given layout, and
 * clears that reference again when unbind is called.
 */
package ai.ralnerel.eachchat.android.chat.room.invite;

import app.attachment.ViewIds;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public final class InviteRoomActivity_ViewBinding implements Unbinder {
    public InviteRoomActivity target;

    public InviteRoomActivity_ViewBinding(InviteRoomActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, ViewIds.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        InviteRoomActivity target = this.target;
        // Clearing target before the field means a second unbind sees null and throws, so each
        // binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
