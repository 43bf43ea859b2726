/*
 * Holds references to twenty-seven views of a settings page, all final and assigned once in the
 * constructor, together with a view model and a click listener. setViewModel is left abstract, so
 * each concrete binding decides how a new view model is stored and how its views are marked for
 * rebinding. Callers can hand over the view model through this base type without knowing which
 * subclass they hold.
 */
package app.settings.binding;

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.ViewClickListener;
import app.security.privacy.SecurityPrivacyViewModel;

/**
 * Settings page databinding base class.
 */
public abstract class PrivacySettingsBindingBase extends ViewDataBinding {
    /**
     * The view fields are set only by the constructor, in parameter order. A subclass must pass
     * them in exactly this order: many share the type TextView or View, so a swapped pair would
     * compile and bind the wrong view.
     */
    public final TextView contactManagement;
    public final TextView layoutAccountManagement;
    public final ConstraintLayout layoutActiveSessions;
    public final LinearLayout layoutAutoAccept;
    public final LinearLayout layoutCacheClear;
    public final TextView layoutChangePassword;
    public final ConstraintLayout layoutExportE2eKeys;
    public final ConstraintLayout layoutImportE2eKeys;
    public final View lineAccountManagement;
    public final View lineChangePassword;
    public final View lineExportKeys;
    public final View lineImportContact;
    public final SwitchView svAutoAccept;
    public final TextView tvAutoAccept;
    public final TextView tvCacheSize;
    public final TextView tvDataTopBar;
    public final TextView tvExportKeysHint;
    public final TextView tvExportKeysTitle;
    public final TextView tvFindMyWay;
    public final TextView tvImportContact;
    public final TextView tvImportKeysHint;
    public final TextView tvImportKeysTitle;
    public final TextView tvOutputContact;
    public final TextView tvPrivacyTopBar;
    public final TextView tvSecurityTopBar;
    public final TextView tvShowAllSessionsTitle;
    public final View vAutoAccept;
    /**
     * Not final, unlike the views: the view model and listener are meant to be replaced after
     * construction, the view model through setViewModel.
     */
    public SecurityPrivacyViewModel mVm;
    public ViewClickListener mListener;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observed field slots the
     * binding has.
     */
    public PrivacySettingsBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView contactManagement
        , TextView layoutAccountManagement
        , ConstraintLayout layoutActiveSessions
        , LinearLayout layoutAutoAccept
        , LinearLayout layoutCacheClear
        , TextView layoutChangePassword
        , ConstraintLayout layoutExportE2eKeys
        , ConstraintLayout layoutImportE2eKeys
        , View lineAccountManagement
        , View lineChangePassword
        , View lineExportKeys
        , View lineImportContact
        , SwitchView svAutoAccept
        , TextView tvAutoAccept
        , TextView tvCacheSize
        , TextView tvDataTopBar
        , TextView tvExportKeysHint
        , TextView tvExportKeysTitle
        , TextView tvFindMyWay
        , TextView tvImportContact
        , TextView tvImportKeysHint
        , TextView tvImportKeysTitle
        , TextView tvOutputContact
        , TextView tvPrivacyTopBar
        , TextView tvSecurityTopBar
        , TextView tvShowAllSessionsTitle
        , View vAutoAccept
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contactManagement = contactManagement;
        this.layoutAccountManagement = layoutAccountManagement;
        this.layoutActiveSessions = layoutActiveSessions;
        this.layoutAutoAccept = layoutAutoAccept;
        this.layoutCacheClear = layoutCacheClear;
        this.layoutChangePassword = layoutChangePassword;
        this.layoutExportE2eKeys = layoutExportE2eKeys;
        this.layoutImportE2eKeys = layoutImportE2eKeys;
        this.lineAccountManagement = lineAccountManagement;
        this.lineChangePassword = lineChangePassword;
        this.lineExportKeys = lineExportKeys;
        this.lineImportContact = lineImportContact;
        this.svAutoAccept = svAutoAccept;
        this.tvAutoAccept = tvAutoAccept;
        this.tvCacheSize = tvCacheSize;
        this.tvDataTopBar = tvDataTopBar;
        this.tvExportKeysHint = tvExportKeysHint;
        this.tvExportKeysTitle = tvExportKeysTitle;
        this.tvFindMyWay = tvFindMyWay;
        this.tvImportContact = tvImportContact;
        this.tvImportKeysHint = tvImportKeysHint;
        this.tvImportKeysTitle = tvImportKeysTitle;
        this.tvOutputContact = tvOutputContact;
        this.tvPrivacyTopBar = tvPrivacyTopBar;
        this.tvSecurityTopBar = tvSecurityTopBar;
        this.tvShowAllSessionsTitle = tvShowAllSessionsTitle;
        this.vAutoAccept = vAutoAccept;
    }

    /**
     * Abstract so that each concrete binding stores the view model and marks its own dirty state
     * when it changes.
     */
    public abstract void setViewModel(SecurityPrivacyViewModel vm);

}
