/*
 * Connects CheckRoomTopicActivity's titleBar field to the TitleBar found in the given layout, and
 * clears that reference again when unbind is called.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.detail;

import app.attachment.ViewIds;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public final class CheckRoomTopicActivity_ViewBinding implements Unbinder {
    public CheckRoomTopicActivity target;

    public CheckRoomTopicActivity_ViewBinding(CheckRoomTopicActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        CheckRoomTopicActivity target = this.target;
        // Because target is set to null before the view field is cleared, any later unbind call
        // throws here rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
