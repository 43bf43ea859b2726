/*
 * Holds the twelve view references of a room settings screen: the room name editor, the
 * advanced-settings row with its arrow and extended menus, and the public and private rows with
 * their icons and a divider. It also keeps the square layout and two SwitchView toggles for public
 * and e2e. A subclass fills these once through the constructor, whose parameter order is the
 * positional contract. Swapping two parameters of the same type, such as the two SwitchViews,
 * would compile but bind the wrong view.
 */
package app.ui.binding;

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;
import ai.ralnerel.eachchat.android.kt.ui.EditTextWithDel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RoomSettingsBase extends ViewDataBinding {

    @NonNull
    public final ImageView advancedArrow;
    @NonNull
    public final RelativeLayout advancedSettingsLayout;
    @NonNull
    public final SwitchView e2eSwitch;
    @NonNull
    public final LinearLayout extendedMenusLayout;
    @NonNull
    public final View privateDivView;
    @NonNull
    public final ImageView privateIcon;
    @NonNull
    public final LinearLayout privateLayout;
    @NonNull
    public final ImageView publicIcon;
    @NonNull
    public final LinearLayout publicLayout;
    @NonNull
    public final SwitchView publicSwitch;
    /**
     * An EditTextWithDel; RoomSettingsBinding fills it from slot 1.
     */
    @NonNull
    public final EditTextWithDel roomNameText;
    @NonNull
    public final RelativeLayout squareLayout;

    public RoomSettingsBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView advancedArrow
        , RelativeLayout advancedSettingsLayout
        , SwitchView e2eSwitch
        , LinearLayout extendedMenusLayout
        , View privateDivView
        , ImageView privateIcon
        , LinearLayout privateLayout
        , ImageView publicIcon
        , LinearLayout publicLayout
        , SwitchView publicSwitch
        , EditTextWithDel roomNameText
        , RelativeLayout squareLayout
    ) {
        // Runs before any field is assigned; each view is then stored once into its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedArrow = advancedArrow;
        this.advancedSettingsLayout = advancedSettingsLayout;
        this.e2eSwitch = e2eSwitch;
        this.extendedMenusLayout = extendedMenusLayout;
        this.privateDivView = privateDivView;
        this.privateIcon = privateIcon;
        this.privateLayout = privateLayout;
        this.publicIcon = publicIcon;
        this.publicLayout = publicLayout;
        this.publicSwitch = publicSwitch;
        this.roomNameText = roomNameText;
        this.squareLayout = squareLayout;
    }

}
