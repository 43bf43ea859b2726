/*
 * Wires VoiceCallActivity's view fields to the views found under a given root view, and clears
 * them again on unbind. The constructor looks up each required id under source, casts it to the
 * field's type and stores it in the activity. The close-button view also gets a click listener
 * that calls startFloatDialog. That view is kept so unbind can detach the listener. unbind may run
 * only once; a second call throws.
 */
package ai.ralnerel.eachchat.android.voicevideocall;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VoiceCallActivity_ViewBinding implements Unbinder {
  public VoiceCallActivity target;

  public View fullScreenCancelView;

  public VoiceCallActivity_ViewBinding(final VoiceCallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_full_screen_cancel, "field 'ivFullScreenCancel' and method 'startFloatDialog'");
    target.ivFullScreenCancel = Utils.castView(view, R.id.iv_full_screen_cancel, "field 'ivFullScreenCancel'", ImageView.class);
    // Kept so unbind can remove the click listener after target is cleared.
    fullScreenCancelView = view;
    // DebouncingOnClickListener filters out repeated taps in quick succession, so one burst of
    // taps opens the float dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startFloatDialog();
      }
    });
    target.ivToUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_to_user_avatar, "field 'ivToUserAvatar'", ImageView.class);
    target.tvToUserName = Utils.findRequiredViewAsType(source, R.id.tv_to_user_name, "field 'tvToUserName'", TextView.class);
    target.tvInviteInfo = Utils.findRequiredViewAsType(source, R.id.tv_invite_info, "field 'tvInviteInfo'", TextView.class);
    target.tvHangUpInfo = Utils.findRequiredViewAsType(source, R.id.tv_hang_up_info, "field 'tvHangUpInfo'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoiceCallActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFullScreenCancel = null;
    target.ivToUserAvatar = null;
    target.tvToUserName = null;
    target.tvInviteInfo = null;
    target.tvHangUpInfo = null;
    target.tvDuration = null;
    target.layoutBottom = null;

    fullScreenCancelView.setOnClickListener(null);
    fullScreenCancelView = null;
  }
}
