/*
 * Connects PublicRoomActivity's titleBar field to the TitleBar found in the given layout, and
 * clears that reference again when unbind is called.
 */
package ai.ralnerel.eachchat.android.chat.room.publicroom;

import app.attachment.ViewIds;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public final class PublicRoomActivity_ViewBinding implements Unbinder {
    public PublicRoomActivity target;

    public PublicRoomActivity_ViewBinding(PublicRoomActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws with the field name in its message if the id is
        // absent or the view is not a TitleBar.
        target.titleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        PublicRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
