/*
 * Abstract data-binding holder for a contact detail screen. It keeps final references to the views
 * of one inflated layout so subclasses and callers reach them without view lookups. The
 * constructor passes the binding component, the root view and the number of observed local fields
 * to ViewDataBinding, then stores each given view in its matching field. The mutable vm and
 * listener fields hold the bound view model and click handler, and nothing in this class reads
 * them.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.contact.info.ContactInfoLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.contact.info.ContactInfoViewModel;

public abstract class ContactInfoBaseBinding extends ViewDataBinding {

    public final ImageView addContactIv;
    public final LinearLayout addContactLl;
    public final TextView addContactTv;
    public final LinearLayout btnSendMessage;
    public final LinearLayout btnVoiceVideoCall;
    public final ImageView dividerReportingRelationship;
    public final ImageView dividerVoip;
    public final ImageView ivUserAvatar;
    public final ContactInfoLayout layoutDepartment;
    public final RelativeLayout layoutMoreInfo;
    public final ContactInfoLayout layoutReportingRelationship;
    public final RelativeLayout layoutStatus;
    public final ContactInfoLayout layoutUserTitle;
    public final NestedScrollView scrollView;
    public final TitleBar titleBar;
    public final TextView tvErrorHint;
    public final TextView tvMoreInfo;
    public final TextView tvStatusInfo;
    public final TextView tvTitle;
    public final TextView tvUserAvatar;
    public final TextView tvUserName;
    public final TextView tvUserTitle;
    public final ImageView viewBottomBtnDivider;
    public final View viewBottomLineStatus;

    /**
     * Views are taken by position, so a subclass that casts them out of a mapped array must keep
     * this exact order. Many parameters share a type (eight TextViews, five ImageViews, three
     * LinearLayouts, three ContactInfoLayouts), so two swapped arguments still compile but bind
     * the wrong view. localFieldCount sets how many observable fields the base class can track for
     * this layout.
     */
    public ContactInfoBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView addContactIv, LinearLayout addContactLl, TextView addContactTv, LinearLayout btnSendMessage, LinearLayout btnVoiceVideoCall, ImageView dividerReportingRelationship, ImageView dividerVoip, ImageView ivUserAvatar, ContactInfoLayout layoutDepartment, RelativeLayout layoutMoreInfo, ContactInfoLayout layoutReportingRelationship, RelativeLayout layoutStatus, ContactInfoLayout layoutUserTitle, NestedScrollView scrollView, TitleBar titleBar, TextView tvErrorHint, TextView tvMoreInfo, TextView tvStatusInfo, TextView tvTitle, TextView tvUserAvatar, TextView tvUserName, TextView tvUserTitle, ImageView viewBottomBtnDivider, View viewBottomLineStatus) {
        super(bindingComponent, root, localFieldCount);
        this.addContactIv = addContactIv;
        this.addContactLl = addContactLl;
        this.addContactTv = addContactTv;
        this.btnSendMessage = btnSendMessage;
        this.btnVoiceVideoCall = btnVoiceVideoCall;
        this.dividerReportingRelationship = dividerReportingRelationship;
        this.dividerVoip = dividerVoip;
        this.ivUserAvatar = ivUserAvatar;
        this.layoutDepartment = layoutDepartment;
        this.layoutMoreInfo = layoutMoreInfo;
        this.layoutReportingRelationship = layoutReportingRelationship;
        this.layoutStatus = layoutStatus;
        this.layoutUserTitle = layoutUserTitle;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvErrorHint = tvErrorHint;
        this.tvMoreInfo = tvMoreInfo;
        this.tvStatusInfo = tvStatusInfo;
        this.tvTitle = tvTitle;
        this.tvUserAvatar = tvUserAvatar;
        this.tvUserName = tvUserName;
        this.tvUserTitle = tvUserTitle;
        this.viewBottomBtnDivider = viewBottomBtnDivider;
        this.viewBottomLineStatus = viewBottomLineStatus;
    }
        /**
         * These are plain public fields with no setter here, so assigning them does not set a
         * dirty flag or request a rebind.
         */
        public ContactInfoViewModel vm;
        public ViewClickListener listener;

}
