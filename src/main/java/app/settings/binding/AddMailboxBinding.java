/*
 * Declares the abstract binding for the add-mailbox screen. It holds the six views found in the
 * inflated layout, plus a bindable email view model and click listener. The concrete subclass
 * AddMailboxEmailBinding resolves the views, tracks changes and pushes values into them.
 */
package app.settings.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.usercenter.accounts.threepid.email.EmailSettingViewModel;

public abstract class AddMailboxBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.Button btnAdd;
    @NonNull
    public final ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel etMailbox;
    @NonNull
    public final android.view.View lineContainer;
    @NonNull
    public final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    public EmailSettingViewModel viewModel;
    @Bindable
    public app.base.ViewClickListener listener;

    /**
     * Only stores views the subclass has already cast from its bindings array; localFieldCount
     * tells the base class how many observable fields the subclass will register.
     */
    public AddMailboxBinding(final Object bindingComponent, final android.view.View root, final int localFieldCount
        , final android.widget.Button btnAdd
        , final ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel etMailbox
        , final android.view.View lineContainer
        , final ai.ralnerel.eachchat.android.base.ui.TitleBar titleBar
        , final android.widget.TextView tvSubtitle
        , final android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAdd = btnAdd;
        this.etMailbox = etMailbox;
        this.lineContainer = lineContainer;
        this.titleBar = titleBar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * AddMailboxEmailBinding implements this by storing the model, setting dirty bit 0x2 and
     * requesting a rebind.
     */
    public abstract void setViewModel(@Nullable final EmailSettingViewModel ViewModel);

}
