/*
 * Holds typed references to the settings home screen's views plus two bindable variables, a
 * SettingsViewModel and a ViewClickListener. A concrete subclass looks the views up, hands them to
 * the constructor, and from then on drives them from the two variables. The view fields are final,
 * so the set of views is fixed for the life of the binding, while the two variables are plain
 * public fields that can be replaced at any time. Several entries are bare Views (the line fields)
 * or layout containers rather than widgets, so only their visibility or click handling can be
 * bound.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.usercenter.settings.SettingsViewModel;

/**
 * Base type for the settings home binding; code that inflates the screen can use this type and
 * reach any view by field without knowing the concrete subclass.
 */
public abstract class AbstractSettingsHomeBinding extends ViewDataBinding {
    public final ImageView aboutTipsIv;
    public final LinearLayout autoAcceptInviteLl;
    public final SwitchView autoAcceptInviteSv;
    public final TextView btnSignOut;
    public final LinearLayout layoutAbout;
    public final TextView layoutAccountManagement;
    public final LinearLayout layoutCacheClear;
    public final LinearLayout layoutLanguages;
    public final LinearLayout layoutNewMessageNotify;
    public final TextView layoutProfile;
    public final TextView layoutSecurityPrivacy;
    public final LinearLayout layoutSendLayout;
    public final LinearLayout layoutTextSize;
    public final View lineLanguages;
    public final View lineProfile;
    public final View lineSecurityPrivacy;
    public final SwitchView svEnterSendMessage;
    public final SwitchView svNewMessageNotification;
    public final TitleBar titleBar;
    public final TextView tvCacheSize;
    public final TextView tvChatTopBar;
    public final TextView tvGeneral;
    public final TextView tvLanguages;
    public final TextView tvNotificationTopBar;
    public final TextView tvSecurityPrivacyTopBar;
    public final TextView tvSystemSettingsTopBar;
    public final TextView tvTextSize;

    /**
     * Each argument is stored under the field of the same name. The argument order must match what
     * the subclass passes, because many parameters share a type (TextView, LinearLayout,
     * SwitchView) and a swapped pair would compile yet wire the wrong view.
     */
    public AbstractSettingsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView aboutTipsIv, LinearLayout autoAcceptInviteLl, SwitchView autoAcceptInviteSv, TextView btnSignOut, LinearLayout layoutAbout, TextView layoutAccountManagement, LinearLayout layoutCacheClear, LinearLayout layoutLanguages, LinearLayout layoutNewMessageNotify, TextView layoutProfile, TextView layoutSecurityPrivacy, LinearLayout layoutSendLayout, LinearLayout layoutTextSize, View lineLanguages, View lineProfile, View lineSecurityPrivacy, SwitchView svEnterSendMessage, SwitchView svNewMessageNotification, TitleBar titleBar, TextView tvCacheSize, TextView tvChatTopBar, TextView tvGeneral, TextView tvLanguages, TextView tvNotificationTopBar, TextView tvSecurityPrivacyTopBar, TextView tvSystemSettingsTopBar, TextView tvTextSize) {
        // The base class receives the binding component, the root view and the number of
        // observable fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutTipsIv = aboutTipsIv;
        this.autoAcceptInviteLl = autoAcceptInviteLl;
        this.autoAcceptInviteSv = autoAcceptInviteSv;
        this.btnSignOut = btnSignOut;
        this.layoutAbout = layoutAbout;
        this.layoutAccountManagement = layoutAccountManagement;
        this.layoutCacheClear = layoutCacheClear;
        this.layoutLanguages = layoutLanguages;
        this.layoutNewMessageNotify = layoutNewMessageNotify;
        this.layoutProfile = layoutProfile;
        this.layoutSecurityPrivacy = layoutSecurityPrivacy;
        this.layoutSendLayout = layoutSendLayout;
        this.layoutTextSize = layoutTextSize;
        this.lineLanguages = lineLanguages;
        this.lineProfile = lineProfile;
        this.lineSecurityPrivacy = lineSecurityPrivacy;
        this.svEnterSendMessage = svEnterSendMessage;
        this.svNewMessageNotification = svNewMessageNotification;
        this.titleBar = titleBar;
        this.tvCacheSize = tvCacheSize;
        this.tvChatTopBar = tvChatTopBar;
        this.tvGeneral = tvGeneral;
        this.tvLanguages = tvLanguages;
        this.tvNotificationTopBar = tvNotificationTopBar;
        this.tvSecurityPrivacyTopBar = tvSecurityPrivacyTopBar;
        this.tvSystemSettingsTopBar = tvSystemSettingsTopBar;
        this.tvTextSize = tvTextSize;
    }

    /**
     * Not final, so a subclass setter can replace it; it is null until set, and the subclass must
     * then treat every view-model read as possibly absent.
     */
    public SettingsViewModel viewModel;
    /**
     * Also null until set; a null value means the clickable views get no click handler.
     */
    public ViewClickListener listener;
}
