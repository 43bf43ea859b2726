/*
 * Adds the team chat's title bar binding on top of the bindings that ChatActivity_ViewBinding
 * makes.
 */
package ai.ralnerel.eachchat.android.chat.home.team;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.home.ChatActivity_ViewBinding;

import android.view.View;

import butterknife.internal.Utils;

public class TeamChatActivity_ViewBinding extends ChatActivity_ViewBinding {
  private TeamChatActivity target;

  public TeamChatActivity_ViewBinding(TeamChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamChatActivity_ViewBinding(TeamChatActivity target, View source) {
    // The parent binds its own fields first; this class only adds titleBar.
    super(target, source);

    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    // Clears titleBar before handing off to the parent's unbind, and throws if called a second
    // time.
    TeamChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    super.unbind();
  }
}
