/*
 * Connects the avatar layout in EditChannelActivity to onChooseTeamAvatar, on top of the bindings
 * the parent class sets up, and removes that listener again on unbind.
 */
package ai.ralnerel.eachchat.android.channel.edit;

import ai.ralnerel.eachchat.android.channel.ChanelDetailActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.channel.R;

/**
 * {@link EditChannelActivity}
 */
public class EditChannelActivity_ViewBinding extends ChanelDetailActivity_ViewBinding {
    private EditChannelActivity target;

    private View channelAvatarLayout;

    public EditChannelActivity_ViewBinding(EditChannelActivity target) {
        // The window's decor view serves as the root for finding the bound views.
        this(target, target.getWindow().getDecorView());
    }

    public EditChannelActivity_ViewBinding(EditChannelActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.channel_avatar_layout, "method 'onChooseTeamAvatar'");
        channelAvatarLayout = view;
        // Butter Knife's debouncing listener ignores rapid repeat taps, so a double tap does not
        // open two sheets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseTeamAvatar(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target has already been cleared.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This class drops its own listener and view reference first, then lets the parent clear
        // its bindings.
        this.channelAvatarLayout.setOnClickListener(null);
        this.channelAvatarLayout = null;

        super.unbind();
    }
}
