/*
 * Plugs this module's data-binding layouts into the androidx DataBinderMapper lookup: given a
 * layout resource id and an inflated root view, it returns the generated binding for that view. A
 * static SparseIntArray, filled once when the class loads, turns each R.layout id into a small
 * local index. getDataBinder switches on that index and checks the view's tag against the layout's
 * root tag before constructing the binding. getLayoutId works the other way, from a tag back to a
 * layout id, and accepts only layouts registered in the same table. collectDependencies names
 * further mappers for the caller to consult, and a null or 0 return signals that this mapper has
 * no answer.
 */
package app.usercenter;

import app.core.LayoutBinderMapper;
//Wimport app.resources.DataBinderRegistry;
import app.settings.binding.AboutUsBinding;
import app.settings.binding.AccountSecurityBinding;
import app.settings.binding.AddMailboxEmailBinding;
import app.settings.binding.BindAccountBinding;
import app.settings.binding.CancelContinueDialogBinding;
import app.settings.binding.ChangePasswordBinding;
import app.settings.binding.ChatSettingsBinding;
import app.settings.binding.ConfirmDialogBinding;
import app.settings.binding.ContactDetailsBinding;
import app.settings.binding.EditTextBinding;
import app.settings.binding.EmailListBinding;
import app.settings.binding.MsisdnCodeVerifyBindingImpl;
import app.settings.binding.NotificationSettingsBinding;
import app.settings.binding.PhoneContainerBindingImpl;
import app.settings.binding.PhoneInputBindingImpl;
import app.settings.binding.PresenceSelectBinding;
import app.settings.binding.PrivacySettingsBinding;
import app.settings.binding.ProfileInfoBindingImpl;
//Wimport app.settings.binding.ProfileMatrixHeaderBinding;
import app.settings.binding.ReplaceAvatarBinding;
import app.settings.binding.SecurityBinding;
import app.settings.binding.SessionListBindingImpl;
import app.settings.binding.SettingsBinding;
import app.settings.binding.SettingsBindingImpl;
import app.settings.binding.UserProfileBinding;
import app.settings.binding.VerifyCodeBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves this module's layout resource ids to their binding classes. Each layout needs three
 * things: a constant, an entry in layoutIds and a case in the single-view getDataBinder. Without
 * the entry the layout gets null; without the case it falls out of the switch and also gets null.
 */
// Lines marked //W name bindings (and their layouts) that still wait in src/pending; they return as those join the build.
public class SettingsDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * has to mean "not one of ours". getDataBinder and getLayoutId treat any value above 0 as
   * registered, so a layout given index 0 would look unknown.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYNAMESET = 3;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYOUTWARDSETTINGLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYSECURITYPRIVACY = 6;

  private static final int LAYOUT_ACTIVITYSETTINGHOME = 7;

  private static final int LAYOUT_ACTIVITYUPDATEPRESENCE = 8;

  private static final int LAYOUT_ACTIVITYUSERAVATARPREVIEWLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 10;

  private static final int LAYOUT_FRAGMENTACCOUNTSMANAGEMENTHOME = 11;

  private static final int LAYOUT_FRAGMENTACTIVESESSIONS = 12;

  private static final int LAYOUT_FRAGMENTEMAILBINDINGCONFIRM = 13;

  private static final int LAYOUT_FRAGMENTEMAILBINDINGHOME = 14;

  private static final int LAYOUT_FRAGMENTEMAILHOMELAYOUT = 15;

  private static final int LAYOUT_FRAGMENTEMAILSHARINGCONFIRMLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTEXTRAMATRIXID = 17;

  private static final int LAYOUT_FRAGMENTFINDMEHOMELAYOUT = 18;

  private static final int LAYOUT_FRAGMENTHOMEDRAWER = 19;

  private static final int LAYOUT_FRAGMENTMINE = 20;

  private static final int LAYOUT_FRAGMENTMSISDNBINDINGCONFIRM = 21;

  private static final int LAYOUT_FRAGMENTMSISDNBINDINGHOME = 22;

  private static final int LAYOUT_FRAGMENTPHONEHOMELAYOUT = 23;

  private static final int LAYOUT_FRAGMENTPHONESHARINGCOMFIRMLAYOUT = 24;

  private static final int LAYOUT_FRAGMENTSECURITYPRIVACYHOME = 25;

  private static final int LAYOUT_FRAGMENTTHIRDHOMELAYOUT = 26;

  // Maps layout resource ids to the local indices used in getDataBinder
  public static final SparseIntArray layoutIds;

  static {
    // 26 is only the starting capacity. The array grows if more ids are put, so this number need
    // not equal the count of put calls below.
    layoutIds = new SparseIntArray(26);
    // Each put maps a layout id to the index its case in getDataBinder switches on. Putting the
    // same layout id twice keeps only the last index.
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.activity_name_set, LAYOUT_ACTIVITYNAMESET);
    layoutIds.put(R.layout.activity_notification_layout, LAYOUT_ACTIVITYNOTIFICATIONLAYOUT);
    layoutIds.put(R.layout.activity_outward_setting_layout, LAYOUT_ACTIVITYOUTWARDSETTINGLAYOUT);
    layoutIds.put(R.layout.activity_security_privacy, LAYOUT_ACTIVITYSECURITYPRIVACY);
    layoutIds.put(R.layout.activity_setting_home, LAYOUT_ACTIVITYSETTINGHOME);
    layoutIds.put(R.layout.activity_update_presence, LAYOUT_ACTIVITYUPDATEPRESENCE);
    layoutIds.put(R.layout.activity_user_avatar_preview_layout, LAYOUT_ACTIVITYUSERAVATARPREVIEWLAYOUT);
    layoutIds.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    layoutIds.put(R.layout.fragment_accounts_management_home, LAYOUT_FRAGMENTACCOUNTSMANAGEMENTHOME);
    layoutIds.put(R.layout.fragment_active_sessions, LAYOUT_FRAGMENTACTIVESESSIONS);
    layoutIds.put(R.layout.fragment_email_binding_confirm, LAYOUT_FRAGMENTEMAILBINDINGCONFIRM);
    layoutIds.put(R.layout.fragment_email_binding_home, LAYOUT_FRAGMENTEMAILBINDINGHOME);
    layoutIds.put(R.layout.fragment_email_home_layout, LAYOUT_FRAGMENTEMAILHOMELAYOUT);
    layoutIds.put(R.layout.fragment_email_sharing_confirm_layout, LAYOUT_FRAGMENTEMAILSHARINGCONFIRMLAYOUT);
//W    layoutIds.put(R.layout.fragment_extra_matrix_id, LAYOUT_FRAGMENTEXTRAMATRIXID);
    layoutIds.put(R.layout.fragment_find_me_home_layout, LAYOUT_FRAGMENTFINDMEHOMELAYOUT);
    layoutIds.put(R.layout.fragment_home_drawer, LAYOUT_FRAGMENTHOMEDRAWER);
    layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIds.put(R.layout.fragment_msisdn_binding_confirm, LAYOUT_FRAGMENTMSISDNBINDINGCONFIRM);
    layoutIds.put(R.layout.fragment_msisdn_binding_home, LAYOUT_FRAGMENTMSISDNBINDINGHOME);
    layoutIds.put(R.layout.fragment_phone_home_layout, LAYOUT_FRAGMENTPHONEHOMELAYOUT);
    layoutIds.put(R.layout.fragment_phone_sharing_comfirm_layout, LAYOUT_FRAGMENTPHONESHARINGCOMFIRMLAYOUT);
    layoutIds.put(R.layout.fragment_security_privacy_home, LAYOUT_FRAGMENTSECURITYPRIVACYHOME);
    layoutIds.put(R.layout.fragment_third_home_layout, LAYOUT_FRAGMENTTHIRDHOMELAYOUT);
  }

  /**
   * Called with the root view inflated from layoutId. Nothing is cached here, so each call that
   * reaches a case constructs a new binding object, even for the same view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: for R.layout.fragment_mine the table holds 20, so control reaches the
    // LAYOUT_FRAGMENTMINE case. For a layout id the table does not hold, get returns 0 and the
    // method goes straight to returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. A view from a layout this
      // mapper does not handle is therefore not rejected for lacking a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact match on the root tag builds the binding, and
      // anything else throws. A registered layout therefore reaches the final null only if its
      // index has no case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The tag must equal "layout/activity_about_0" exactly. A tag such as
          // "layout/activity_about_1", or one from another layout, throws below instead of
          // producing a binding.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutUsBinding(component, view);
          }
          // The message names the expected layout and the tag actually received, so a mismatch can
          // be traced from the exception alone.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // Binding class names do not follow layout names: activity_name_set is bound by
        // EditTextBinding. The switch is the only place that ties each layout to its class, so
        // renaming either side means editing the matching case.
        case  LAYOUT_ACTIVITYNAMESET: {
          if ("layout/activity_name_set_0".equals(tag)) {
            return new EditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_name_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLAYOUT: {
          if ("layout/activity_notification_layout_0".equals(tag)) {
            return new NotificationSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTWARDSETTINGLAYOUT: {
          if ("layout/activity_outward_setting_layout_0".equals(tag)) {
            return new ChatSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outward_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYPRIVACY: {
          if ("layout/activity_security_privacy_0".equals(tag)) {
            return new SecurityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_privacy is invalid. Received: " + tag);
        }
        // SettingsBindingImpl here and SettingsBinding under fragment_mine are different classes
        // for different layouts, and must not be swapped.
        case  LAYOUT_ACTIVITYSETTINGHOME: {
          if ("layout/activity_setting_home_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPRESENCE: {
          if ("layout/activity_update_presence_0".equals(tag)) {
            return new PresenceSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_presence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAVATARPREVIEWLAYOUT: {
          if ("layout/activity_user_avatar_preview_layout_0".equals(tag)) {
            return new ReplaceAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_avatar_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new ProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSMANAGEMENTHOME: {
          if ("layout/fragment_accounts_management_home_0".equals(tag)) {
            return new AccountSecurityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accounts_management_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVESESSIONS: {
          if ("layout/fragment_active_sessions_0".equals(tag)) {
            return new SessionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_sessions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILBINDINGCONFIRM: {
          if ("layout/fragment_email_binding_confirm_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_binding_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILBINDINGHOME: {
          if ("layout/fragment_email_binding_home_0".equals(tag)) {
            return new AddMailboxEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_binding_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILHOMELAYOUT: {
          if ("layout/fragment_email_home_layout_0".equals(tag)) {
            return new EmailListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILSHARINGCONFIRMLAYOUT: {
          if ("layout/fragment_email_sharing_confirm_layout_0".equals(tag)) {
            return new CancelContinueDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_sharing_confirm_layout is invalid. Received: " + tag);
        }
//W        case  LAYOUT_FRAGMENTEXTRAMATRIXID: {
//W          if ("layout/fragment_extra_matrix_id_0".equals(tag)) {
//W            return new ProfileMatrixHeaderBinding(component, view);
//W          }
//W          throw new IllegalArgumentException("The tag for fragment_extra_matrix_id is invalid. Received: " + tag);
//W        }
        case  LAYOUT_FRAGMENTFINDMEHOMELAYOUT: {
          if ("layout/fragment_find_me_home_layout_0".equals(tag)) {
            return new ContactDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_me_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDRAWER: {
          if ("layout/fragment_home_drawer_0".equals(tag)) {
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSISDNBINDINGCONFIRM: {
          if ("layout/fragment_msisdn_binding_confirm_0".equals(tag)) {
            return new MsisdnCodeVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msisdn_binding_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSISDNBINDINGHOME: {
          if ("layout/fragment_msisdn_binding_home_0".equals(tag)) {
            return new PhoneInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msisdn_binding_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEHOMELAYOUT: {
          if ("layout/fragment_phone_home_layout_0".equals(tag)) {
            return new PhoneContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONESHARINGCOMFIRMLAYOUT: {
          if ("layout/fragment_phone_sharing_comfirm_layout_0".equals(tag)) {
            return new VerifyCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_sharing_comfirm_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITYPRIVACYHOME: {
          if ("layout/fragment_security_privacy_home_0".equals(tag)) {
            return new PrivacySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security_privacy_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDHOMELAYOUT: {
          if ("layout/fragment_third_home_layout_0".equals(tag)) {
            return new BindAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_home_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id the table does not hold. A null result tells the caller that this
    // mapper has no binding for the layout.
    return null;
  }

  /**
   * Array form of the lookup, for layouts that inflate into several root views. Null or empty
   * input returns null at once, before the table is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered layout, only views[0] is checked, and a null tag throws. No binding is
      // built for any layout, so every call that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** BR ids are not turned back into names here (the merged mapper asks each of its mappers). */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /** The layout of a root tag ("layout/<name>_0") when it is one of this mapper's; else 0. */
  @Override
  public int getLayoutId(String tag) {
    // Root tags have the form "layout/<name>_0". Anything else, including null, is answered with 0
    // before any reflection runs.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) strips the 7-character "layout/" prefix and the 2-character "_0"
      // suffix, so "layout/fragment_mine_0" becomes "fragment_mine". The static field of that name
      // in R.layout is then read with getInt(null) to get the id.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // R.layout can hold a field for a layout that is not registered here, so the id is returned
      // only when the table maps it above 0. Otherwise the result is 0, the same answer as for an
      // unknown tag.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no matching R.layout field raises NoSuchFieldException, and a field that
      // cannot be read raises IllegalAccessException. Both are ReflectiveOperationException
      // subtypes, so either case ends as 0 rather than an error.
      return 0;
    }
  }

  /**
   * Lists other mappers for the caller to consult along with this one. The list and its mappers
   * are created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Two mappers are added, LayoutBinderMapper and the androidx base-adapters
    // DataBinderMapperImpl, and each is a new instance.
    result.add(new LayoutBinderMapper());
//W    result.add(new DataBinderRegistry());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
