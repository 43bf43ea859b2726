/*
 * Abstract data-binding base for the group chat list screen. It exposes the recycler view and the
 * title bar as final fields, set once from the constructor for subclasses and callers.
 */
package app.contact.binding;

import androidx.databinding.ViewDataBinding;

public abstract class GroupChatListBaseBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView listGroupChat;
    public final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar;

    public GroupChatListBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listGroupChat
        , ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listGroupChat = listGroupChat;
        this.titleBar = titleBar;
    }

}
