/*
 * Connects CommonSelectActivity's titleBar field to the TitleBar found in the given layout, and
 * clears that reference again when unbind is called.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.feature;

import app.attachment.ViewIds;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public final class CommonSelectActivity_ViewBinding implements Unbinder {
    public CommonSelectActivity target;

    public CommonSelectActivity_ViewBinding(CommonSelectActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view stops construction with an exception naming the field,
        // so titleBar is never left null here.
        target.titleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        CommonSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
