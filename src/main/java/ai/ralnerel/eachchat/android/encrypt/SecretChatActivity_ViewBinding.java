/*
 * Extends the base chat binding with four views that the encrypted chat screen declares itself.
 * The parent constructor runs first, then these fields are filled. unbind clears them before
 * calling the parent's unbind, and a second call throws because holder is already null.
 */
package ai.ralnerel.eachchat.android.encrypt;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.home.ChatActivity_ViewBinding;
import ai.ralnerel.eachchat.android.chat.home.bottom.YQLKeyBoard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

public class SecretChatActivity_ViewBinding extends ChatActivity_ViewBinding {
  /**
   * Its own holder, separate from the parent's, used to clear this class's fields.
   */
  public SecretChatActivity holder;

  public SecretChatActivity_ViewBinding(SecretChatActivity target, View source) {
    super(target, source);

    this.holder = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", YQLKeyBoard.class);
  }

  @Override
  public void unbind() {
    SecretChatActivity target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.titleBar = null;
    target.messageList = null;
    target.swipeLayout = null;
    target.keyboardLayout = null;

    // The parent then clears what it bound for the same target.
    super.unbind();
  }
}
