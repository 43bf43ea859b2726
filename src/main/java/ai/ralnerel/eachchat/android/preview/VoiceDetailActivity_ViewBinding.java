/*
 * Connects VoiceDetailActivity to its layout. The constructor fills the activity's four view
 * fields from the root view and sends clicks on the voice info layout to a
 * VoiceDetailClickListener. unbind clears those fields and the listener; it must be called once,
 * after construction.
 */
package ai.ralnerel.eachchat.android.preview;

import app.preview2.VoiceDetailClickListener;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoiceDetailActivity_ViewBinding implements Unbinder {
  public VoiceDetailActivity target;

  public View view;

  public VoiceDetailActivity_ViewBinding(final VoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, and the description string names the field in the error raised when
    // the id is missing or has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.senderTV = Utils.findRequiredViewAsType(source, R.id.message_sender_tv, "field 'senderTV'", TextView.class);
    target.voiceLengthTV = Utils.findRequiredViewAsType(source, R.id.voice_length_tv, "field 'voiceLengthTV'", TextView.class);
    target.voiceImageView = Utils.findRequiredViewAsType(source, R.id.voice_image, "field 'voiceImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.voice_info_layout, "method 'onClick'");
    // The clickable view is kept in a field so that unbind can detach its listener later.
    this.view = view;
    view.setOnClickListener(new VoiceDetailClickListener(this, target));
  }

  @Override
  public void unbind() {
    VoiceDetailActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.senderTV = null;
    target.voiceLengthTV = null;
    target.voiceImageView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
