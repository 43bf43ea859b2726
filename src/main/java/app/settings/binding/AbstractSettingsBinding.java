/*
 * Declares the shared shape of a data-binding class for a settings view. It holds final references
 * to nine row, text and image views, plus two mutable variables that a subclass reads when it
 * rebinds. A subclass constructor takes each view out of its mapped view array and passes it to
 * this constructor, which stores it once. Nothing here reads or binds the views.
 */
package app.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import usercenter.home.drawer.HomeDrawerViewModel;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

    public final LinearLayout aboutLl;
    public final ImageView avatarIv;
    public final LinearLayout collectionLl;
    public final LinearLayout commonProblemLl;
    public final TextView matrixIdTv;
    public final LinearLayout myProfileLl;
    public final TextView nameTv;
    public final LinearLayout notifyLl;
    public final LinearLayout outwardLl;
    public final LinearLayout privacyAndSecurityLl;
    public final ImageView updateTipsIv;
    /**
     * Both start null and are assigned through the subclass setters. A null listener leaves the
     * rows with no click handler once bindings run.
     */
    public ViewClickListener mListener;
    public HomeDrawerViewModel mVm;

    public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout aboutLl
        , ImageView avatarIv
        , LinearLayout collectionLl
        , LinearLayout commonProblemLl
        , TextView matrixIdTv
        , LinearLayout myProfileLl
        , TextView nameTv
        , LinearLayout notifyLl
        , LinearLayout outwardLl
        , LinearLayout privacyAndSecurityLl
        , ImageView updateTipsIv
    ) {
        // The base class must be built first. The layout root and the count of observed fields go
        // to it, and the view fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLl = aboutLl;
        this.avatarIv = avatarIv;
        this.collectionLl = collectionLl;
        this.commonProblemLl = commonProblemLl;
        this.matrixIdTv = matrixIdTv;
        this.myProfileLl = myProfileLl;
        this.nameTv = nameTv;
        this.notifyLl = notifyLl;
        this.outwardLl = outwardLl;
        this.privacyAndSecurityLl = privacyAndSecurityLl;
        this.updateTipsIv = updateTipsIv;
    }
}
