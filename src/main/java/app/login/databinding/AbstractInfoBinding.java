/*
 * Declares the data-binding base for an info dialog layout. It holds the five views a concrete
 * binding passes in and the DialogInfo being shown. setInfo is left to subclasses, which copy the
 * info's title, content, button text and status image into those views.
 */
package app.login.databinding;

import login.dialog.DialogInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractInfoBinding extends ViewDataBinding {

    // TODO 改变status间隙

    public DialogInfo info;

    // views
    public final TextView okButton;
    public final View gapView;
    public final ImageView statusView;
    public final TextView contentView;
    public final TextView titleView;

    public AbstractInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnOk, View gapV, ImageView ivStatus, TextView tvContent, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = btnOk;
        this.gapView = gapV;
        this.statusView = ivStatus;
        this.contentView = tvContent;
        this.titleView = tvTitle;
    }

    /**
     * Implementations store the info and schedule a rebind, so the views update on the next
     * binding pass.
     */
    public abstract void setInfo(DialogInfo info);
}
