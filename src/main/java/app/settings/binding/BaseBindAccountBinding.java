/*
 * Holds the view references and two bindable variables for the account-binding screen. The
 * constructor stores each inflated view in a final field after the superclass registers the root
 * and the observed-field count. The view model and listener stay unset until a subclass's setters
 * fill them.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import third.bind.ThirdBindViewModel;

public abstract class BaseBindAccountBinding extends ViewDataBinding {




    /**
     * Read once per binding pass in BindAccountBinding; null there makes both rows show the
     * unbound hint.
     */
    public ThirdBindViewModel vmBindAccount;
    /**
     * Null clears the click handlers of both binding rows on the next pass.
     */
    public ViewClickListener listener;


    public final ImageView ivAlipay;
    public final ImageView ivWechat;
    public final ConstraintLayout layoutBindAlipay;
    public final ConstraintLayout layoutBindWechat;
    public final View lineBindWechat;
    public final TitleBar titleBar;
    public final TextView tvBindAlipay;
    public final TextView tvBindWechat;
    public final TextView tvLeftTitleAlipay;
    public final TextView tvLeftTitleWechat;

    public BaseBindAccountBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivAlipay
            , ImageView ivWechat
            , ConstraintLayout layoutBindAlipay
            , ConstraintLayout layoutBindWechat
            , View lineBindWechat
            , TitleBar titleBar
            , TextView tvBindAlipay
            , TextView tvBindWechat
            , TextView tvLeftTitleAlipay
            , TextView tvLeftTitleWechat) {
        super(bindingComponent, root, localFieldCount);


        this.ivAlipay = ivAlipay;
        this.ivWechat = ivWechat;
        this.layoutBindAlipay = layoutBindAlipay;
        this.layoutBindWechat = layoutBindWechat;
        this.lineBindWechat = lineBindWechat;
        this.titleBar = titleBar;
        this.tvBindAlipay = tvBindAlipay;
        this.tvBindWechat = tvBindWechat;
        this.tvLeftTitleAlipay = tvLeftTitleAlipay;
        this.tvLeftTitleWechat = tvLeftTitleWechat;
    }

    /**
     * An implementation must mark the model dirty and request a rebind, or the new values never
     * reach the views.
     */
    public abstract void setVm(@Nullable ThirdBindViewModel vm);



}
