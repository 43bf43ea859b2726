/*
 * Declares an abstract data-binding holder for a contact detail screen. A concrete subclass passes
 * the inflated views of that screen to the constructor. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view in a final public
 * field. The view fields are set once and never reassigned, so code may keep references to them.
 * The click listener and view model fields stay mutable and are not set by the constructor, so
 * they read null until something assigns them.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import app.base.ViewClickListener;
import app.contact.info.ContactInfoViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so it is only created through a subclass, and that subclass decides which inflated
 * view goes into each constructor slot.
 */
public abstract class ContactDetailBaseBinding extends ViewDataBinding {

    /**
     * The view references below are final and filled only by the constructor, which takes them in
     * the order they are declared here. Adding a view therefore means adding a field, a parameter
     * and an assignment together.
     */
    public final LinearLayout btnSendMessage;
    public final LinearLayout btnVoiceVideoCall;
    public final ImageView dividerBtnVoip;
    public final ImageView dividerEmail;
    public final ImageView dividerRegion;
    public final ImageView dividerTitle;
    public final ImageView ivUserAvatar;
    public final LinearLayout layoutCompany;
    public final LinearLayout layoutDepartment;
    public final LinearLayout layoutEmail;
    public final LinearLayout layoutMobile;
    public final LinearLayout layoutMobileEmail;
    public final RelativeLayout layoutMoreInfo;
    public final LinearLayout layoutRegion;
    public final LinearLayout layoutTelephone;
    public final RelativeLayout layoutUserName;
    public final LinearLayout layoutUserTitle;
    public final NestedScrollView scrollView;
    public final TitleBar titleBar;
    public final TextView tvCompany;
    public final TextView tvCompanyTitle;
    public final TextView tvEmail;
    public final TextView tvEmailTitle;
    public final TextView tvErrorHint;
    public final TextView tvMobile;
    public final TextView tvMobileTitle;
    public final TextView tvMoreInfo;
    public final TextView tvOccupation;
    public final TextView tvRegion;
    public final TextView tvRegionTitle;
    public final TextView tvSignatureInfo;
    public final TextView tvSignatureTitle;
    public final TextView tvTelephone;
    public final TextView tvTelephoneTitle;
    public final TextView tvUserName;
    public final TextView tvUserTitle;
    public final TextView tvUserTitleTitle;
    public final View viewBottomBtnDivider;
    /**
     * Mutable and not touched by the constructor, so it is null after construction until assigned,
     * and a reader must handle that null.
     */
    public ViewClickListener clickListener;
    /**
     * Like clickListener, this is public, mutable and null until assigned, since nothing in this
     * class sets it.
     */
    public ContactInfoViewModel vm;

    /**
     * Takes 38 view arguments by position after the three base arguments. Many share a type
     * (LinearLayout, ImageView, TextView), so swapping two arguments of the same type still
     * compiles but stores the wrong view in each field.
     */
    public ContactDetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout btnSendMessage,
            LinearLayout btnVoiceVideoCall,
            ImageView dividerBtnVoip,
            ImageView dividerEmail,
            ImageView dividerRegion,
            ImageView dividerTitle,
            ImageView ivUserAvatar,
            LinearLayout layoutCompany,
            LinearLayout layoutDepartment,
            LinearLayout layoutEmail,
            LinearLayout layoutMobile,
            LinearLayout layoutMobileEmail,
            RelativeLayout layoutMoreInfo,
            LinearLayout layoutRegion,
            LinearLayout layoutTelephone,
            RelativeLayout layoutUserName,
            LinearLayout layoutUserTitle,
            NestedScrollView scrollView,
            TitleBar titleBar,
            TextView tvCompany,
            TextView tvCompanyTitle,
            TextView tvEmail,
            TextView tvEmailTitle,
            TextView tvErrorHint,
            TextView tvMobile,
            TextView tvMobileTitle,
            TextView tvMoreInfo,
            TextView tvOccupation,
            TextView tvRegion,
            TextView tvRegionTitle,
            TextView tvSignatureInfo,
            TextView tvSignatureTitle,
            TextView tvTelephone,
            TextView tvTelephoneTitle,
            TextView tvUserName,
            TextView tvUserTitle,
            TextView tvUserTitleTitle,
            View viewBottomBtnDivider
    ) {
        // Java requires the base ViewDataBinding constructor to run first. The assignments that
        // follow copy each argument reference as given, with no null checks, so a null argument
        // leaves its field null.
        super(bindingComponent, root, localFieldCount);
        this.btnSendMessage = btnSendMessage;
        this.btnVoiceVideoCall = btnVoiceVideoCall;
        this.dividerBtnVoip = dividerBtnVoip;
        this.dividerEmail = dividerEmail;
        this.dividerRegion = dividerRegion;
        this.dividerTitle = dividerTitle;
        this.ivUserAvatar = ivUserAvatar;
        this.layoutCompany = layoutCompany;
        this.layoutDepartment = layoutDepartment;
        this.layoutEmail = layoutEmail;
        this.layoutMobile = layoutMobile;
        this.layoutMobileEmail = layoutMobileEmail;
        this.layoutMoreInfo = layoutMoreInfo;
        this.layoutRegion = layoutRegion;
        this.layoutTelephone = layoutTelephone;
        this.layoutUserName = layoutUserName;
        this.layoutUserTitle = layoutUserTitle;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvCompany = tvCompany;
        this.tvCompanyTitle = tvCompanyTitle;
        this.tvEmail = tvEmail;
        this.tvEmailTitle = tvEmailTitle;
        this.tvErrorHint = tvErrorHint;
        this.tvMobile = tvMobile;
        this.tvMobileTitle = tvMobileTitle;
        this.tvMoreInfo = tvMoreInfo;
        this.tvOccupation = tvOccupation;
        this.tvRegion = tvRegion;
        this.tvRegionTitle = tvRegionTitle;
        this.tvSignatureInfo = tvSignatureInfo;
        this.tvSignatureTitle = tvSignatureTitle;
        this.tvTelephone = tvTelephone;
        this.tvTelephoneTitle = tvTelephoneTitle;
        this.tvUserName = tvUserName;
        this.tvUserTitle = tvUserTitle;
        this.tvUserTitleTitle = tvUserTitleTitle;
        this.viewBottomBtnDivider = viewBottomBtnDivider;
    }

}
