/*
 * Holds direct references to the views of a layout with a title bar, four numbered rows and one
 * further "other" row. Each numbered row has a container, an icon, a text view and a divider. The
 * constructor only stores the views it is handed and passes the binding component, root and local
 * field count on to ViewDataBinding. The two model fields start null and are plain public fields.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.room.setting.encryption.EncryptionControlViewModel;

public abstract class FourPanelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View fourDivider;
    @NonNull
    public final ImageView fourIcon;
    @NonNull
    public final RelativeLayout fourContainer;
    @NonNull
    public final TextView fourText;
    @NonNull
    public final View oneDivider;
    @NonNull
    public final ImageView oneIcon;
    @NonNull
    public final RelativeLayout oneContainer;
    @NonNull
    public final TextView oneText;
    /**
     * The "other" row has only an icon and a container, with no text view or divider field.
     */
    @NonNull
    public final ImageView otherIcon;
    @NonNull
    public final RelativeLayout otherContainer;
    @NonNull
    public final View threeDivider;
    @NonNull
    public final ImageView threeIcon;
    @NonNull
    public final RelativeLayout threeContainer;
    @NonNull
    public final TextView threeText;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final View twoDivider;
    @NonNull
    public final ImageView twoIcon;
    @NonNull
    public final RelativeLayout twoContainer;
    @NonNull
    public final TextView twoText;
    /**
     * Null until assigned. This field holds an EncryptionControlViewModel, while mViewModel below
     * holds a ViewClickListener.
     */
    public EncryptionControlViewModel mDataModel;
    public ViewClickListener mViewModel;

    /**
     * Arguments are grouped by row but do not always follow field order. For row three the text
     * view comes before the container, so callers must pass threeTV ahead of threelayout; swapping
     * them would fail to compile only because the types differ.
     */
    public FourPanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View fourDiv, ImageView fourIV, RelativeLayout fourLayout, TextView fourTV
            , View oneDiv, ImageView oneIV, RelativeLayout oneLayout, TextView oneTV
            , ImageView otherIV, RelativeLayout otherLayout, View threeDiv
            , ImageView threeIV, TextView threeTV, RelativeLayout threelayout
            , TitleBar titleBar, View twoDiv, ImageView twoIV, RelativeLayout twoLayout
            , TextView twoTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fourDivider = fourDiv;
        this.fourIcon = fourIV;
        this.fourContainer = fourLayout;
        this.fourText = fourTV;
        this.oneDivider = oneDiv;
        this.oneIcon = oneIV;
        this.oneContainer = oneLayout;
        this.oneText = oneTV;
        this.otherIcon = otherIV;
        this.otherContainer = otherLayout;
        this.threeDivider = threeDiv;
        this.threeIcon = threeIV;
        this.threeContainer = threelayout;
        this.threeText = threeTV;
        this.titleBar = titleBar;
        this.twoDivider = twoDiv;
        this.twoIcon = twoIV;
        this.twoContainer = twoLayout;
        this.twoText = twoTV;
    }
}
