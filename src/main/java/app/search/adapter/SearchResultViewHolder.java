/*
 * Binds one search result row and handles taps on it. bind fills in the highlighted texts,
 * updateDecorations sets the section title and divider from the neighbouring items, and
 * loadIconByType picks the icon. Taps then either post an EventBus event or go through
 * openSearchResult. For the mixed search type 100, the title, icon and tap target follow each
 * item's own type instead of the search type. v2Mode, fixed at construction, changes how grouped
 * message hits with more than one match are titled and opened.
 */
package app.search.adapter;

import app.contacts.labels.ContactLabels;
import app.contacts.search.SearchLauncher;
import app.contacts.search.SearchTarget;
import app.chat.home.ChatNavigator;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.feature.FeatureConfig;
import app.glide.GlideUtils;
import app.router.ContactNavigator;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;
import ai.ralnerel.eachchat.android.contacts.department.DepartmentActivity;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.bean.SearchGroupMessageBean;
import ai.ralnerel.eachchat.android.search.bean.SearchMessageBean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarView;
    public final TextView mainTextView;
    public final TextView minorTextView;
    public final TextView titleTextView;
    public final View moreTextView;
    public final View divLine;
    public final View divBottomLine;
    public final View deleteIcon;
    public final View itemView;
    /**
     * This activity receives setResult and finish when a tap returns a picked user.
     */
    public final Activity activity;
    /**
     * When true, grouped message hits with a count above 1 post a GroupKeywordHolder on tap and
     * get a title built from the group name.
     */
    public final boolean v2Mode;

    /**
     * Looks up every view once; bind and the helpers use these fields without null checks, so each
     * id must be present in the row layout.
     */
    public SearchResultViewHolder(Activity activity, View itemView, boolean v2) {
        super(itemView);
        v2Mode = v2;
        this.activity = activity;
        this.avatarView = itemView.findViewById(R.id.image_view);
        this.mainTextView = itemView.findViewById(R.id.main_tv);
        this.minorTextView = itemView.findViewById(R.id.minor_tv);
        this.titleTextView = itemView.findViewById(R.id.title);
        this.moreTextView = itemView.findViewById(R.id.search_more_tv);
        this.divLine = itemView.findViewById(R.id.div_line);
        this.divBottomLine = itemView.findViewById(R.id.div_bottom_line);
        this.deleteIcon = itemView.findViewById(R.id.del_iv);
        this.itemView = itemView;
    }

    public void bind(Context context, int position, IDisplayBean data, IDisplayBean preData, IDisplayBean nextData, String keyword, SearchParam searchParam) {
        int searchType = searchParam.getSearchType();
        // The delete icon shows only when the parameters allow deletion and the row is not the
        // signed-in user from UserCache.
        deleteIcon.setVisibility(searchParam.isShowDelete() && !TextUtils.equals(data.getId(), UserCache.getUserId()) ? View.VISIBLE : View.GONE);
        String mainContent = TextUtils.isEmpty(data.getMainContent()) ? "" : data.getMainContent();
        // INVISIBLE keeps the empty view's layout space instead of collapsing it.
        if (TextUtils.isEmpty(mainContent)) {
            mainTextView.setVisibility(View.INVISIBLE);
        } else {
            mainTextView.setVisibility(View.VISIBLE);
            // Content and keyword are both HTML-escaped before the replace, so the match is found
            // in escaped text and the inserted font tag is the only live markup. For example,
            // content "a<b" with keyword "<b" becomes "a&lt;b", and "&lt;b" is wrapped. Every
            // occurrence is highlighted, matching case exactly.
            mainContent = TextUtils.htmlEncode(mainContent).replace(TextUtils.htmlEncode(keyword), "<font color='#24B36B'>" + TextUtils.htmlEncode(keyword) + "</font>");
            mainTextView.setText(Html.fromHtml(mainContent));
        }

        String minorContent = data.getMinorContent();
        if (TextUtils.isEmpty(minorContent)) {
            // For types 4, 1 and 12, and for User beans, an empty second line stays INVISIBLE and
            // keeps its space; other types use GONE, which collapses it.
            if (data.getType() == 4 || data instanceof User || data.getType() == 1 || data.getType() == 12) {
                minorTextView.setVisibility(View.INVISIBLE);
            } else {
                minorTextView.setVisibility(View.GONE);
            }
        } else {
            minorTextView.setVisibility(View.VISIBLE);
            minorContent = TextUtils.htmlEncode(minorContent).replace(TextUtils.htmlEncode(keyword), "<font color='#24B36B'>" + TextUtils.htmlEncode(keyword) + "</font>");
            // Grouped message hits with more than one match show a count instead of text, for item
            // type 2 in a mixed search or for any item in a type 0 search; for example, a count of
            // 3 shows "3" followed by the search_message_count string.
            if (searchType == 100 && data.getType() == 2 && data.getCount() > 1) {
                minorTextView.setText(String.format(Locale.getDefault(), "%d%s", data.getCount(), itemView.getContext().getString(R.string.search_message_count)));
            } else if (searchType == 0 && data.getCount() > 1) {
                minorTextView.setText(String.format(Locale.getDefault(), "%d%s", data.getCount(), itemView.getContext().getString(R.string.search_message_count)));
            } else {
                minorTextView.setText(Html.fromHtml(minorContent));
            }
        }

        // The title and divider depend on preData and nextData, the neighbouring items passed in
        // by the caller.
        updateDecorations(position, searchParam, data, preData, nextData);
        loadIconByType(searchParam.getSearchType(), data);

        itemView.setOnClickListener(v -> {
            // In select mode a tap only posts a SearchTarget with the item's type, id and main
            // text; nothing opens here.
            if (searchParam.isSelectMode()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SearchTarget(context, data.getType(), data.getId(), data.getMainContent()));
            } else {
                // Mixed searches route by the item's own type and other searches by the search
                // type, and that type picks the branch in openSearchResult.
                if (searchType == 100) {
                    openSearchResult(v.getContext(), keyword, data.getType(), data, searchParam.isSingleMode());
                }else {
                    openSearchResult(v.getContext(), keyword, searchParam.getSearchType(), data, searchParam.isSingleMode());
                }
            }
        });
        // Posts the row's id in an ItemIdHolder; the row does not remove anything itself.
        deleteIcon.setOnClickListener(v -> {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ItemIdHolder(data.getId()));
        });
    }

    /**
     * At 100 the method recurses with the item's own type, so each mixed result gets the icon of
     * its own kind. Type 5 gets a department icon and 13 a room avatar. Unlisted types, such as 6,
     * 11 and 200 to 204, get the default person image.
     */
    private void loadIconByType(int type, IDisplayBean data) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                loadAvatar(data);
                break;
            case 5:
                avatarView.setImageResource(ContactLabels.departmentIcon(data));
                break;
            case 7:
            case 205:
                loadAvatar(data);
                break;
            case 100:
                loadIconByType(data.getType(), data);
                break;
            case 9:
            case 10:
            case 12:
                loadAvatar(data);
                break;
            case 13:
                GlideUtils.loadRoomAvatar(avatarView, data == null ? null : data.getAvatar());
                break;
            default:
                avatarView.setImageResource(R.mipmap.default_person_icon);
        }
    }

    private void loadAvatar(IDisplayBean bean) {
        // A null bean still calls GlideUtils, with a null avatar.
        String avatar = null;
        if (bean != null) {
            avatar = bean.getAvatar();
        }
        GlideUtils.loadPersonAvatar(avatarView, avatar);
    }

    /**
     * type is the search type, or the item type in a mixed search; each case expects the matching
     * bean class.
     */
    private void openSearchResult(Context context, String keyword, int type, IDisplayBean data, boolean singleMode) {
        switch (type) {
            case 0:
                // Type 0 items must be SearchGroupMessageBean, or the cast throws; context is cast
                // to Activity below, so it must be one.
                SearchGroupMessageBean searchGroupBean = (SearchGroupMessageBean) data;
                // An empty group id shows a toast instead of navigating.
                if (TextUtils.isEmpty(searchGroupBean.getGroupId())) {
                    ToastUtils2.show(context, R.string.group_may_not_exist);
                } else {
                    // More than one hit opens a listing with the count and keyword; a single hit
                    // jumps straight to that message by its sequence id.
                    if (data.getCount() > 1) {
                        SearchLauncher.launchWithCount((Activity) context, searchGroupBean.getGroupId(), searchGroupBean.getGroupName(), searchGroupBean.getCount(), keyword);
                    } else {
                        ChatNavigator.startChatAtMessage(context, searchGroupBean.getGroupId(), searchGroupBean.getGroupName(), searchGroupBean.getSeqId(), false);
                    }
                }
                break;
            case 1:
            case 3:
                // Single mode hands the user's id and name back to the calling activity as an OK
                // result and closes it; otherwise the user profile opens.
                if (singleMode) {
                    Intent intent = new Intent();
                    intent.putExtra("KEY_USER_ID", data.getId());
                    intent.putExtra("KEY_USER_NAME", data.getMainContent());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    UserInfoActivity.start(data.getId());
                }
                break;
            case 5:
                DepartmentActivity.start(context, data.getMainContent(), data.getId());
                break;
            case 12:
                // Returns the same result as types 1 and 3, but outside single mode the contact
                // page opens through ContactNavigator.
                if (singleMode) {
                    Intent intent = new Intent();
                    intent.putExtra("KEY_USER_ID", data.getId());
                    intent.putExtra("KEY_USER_NAME", data.getMainContent());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    ContactNavigator.INSTANCE.openContactInfo(data.getId(), true, false);
                }
                break;
            case 2:
                // Both message bean classes are handled alike, though they read the sequence
                // through different getters. In v2Mode a group with several hits posts a
                // GroupKeywordHolder, and otherwise the chat opens at the hit. Any other bean
                // class does nothing.
                if (data instanceof SearchGroupMessageBean) {
                    SearchGroupMessageBean groupMessageBean = (SearchGroupMessageBean) data;
                    if (v2Mode && data.getCount() > 1) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new GroupKeywordHolder(groupMessageBean.getGroupId(), keyword));
                    } else {
                        ChatNavigator.startChatAtMessage(context, groupMessageBean.getGroupId(), null, groupMessageBean.getSeqId(), false);
                    }
                } else if (data instanceof SearchMessageBean) {
                    SearchMessageBean searchMessageBean = (SearchMessageBean) data;
                    if (v2Mode && data.getCount() > 1) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new GroupKeywordHolder(searchMessageBean.getGroupId(), keyword));
                    } else {
                        ChatNavigator.startChatAtMessage(context, searchMessageBean.getGroupId(), null, searchMessageBean.getSequenceId(), false);
                    }
                }
                break;
            case 13:
                // Opens the room chat route with the item id as key_room_id, with both the
                // CLEAR_TOP and NEW_TASK flags.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/chat").withString("key_room_id", data.getId()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                break;
            case 10:
                // Types 10 and 11 always return the picked user as an OK result and finish, with
                // no single-mode check.
                Intent intent = new Intent();
                intent.putExtra("KEY_USER_ID", data.getId());
                intent.putExtra("KEY_USER_NAME", data.getMainContent());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case 11:
                Intent intent1 = new Intent();
                intent1.putExtra("KEY_USER_ID", data.getId());
                intent1.putExtra("KEY_USER_NAME", data.getMainContent());
                activity.setResult(Activity.RESULT_OK, intent1);
                activity.finish();
                break;
            // Type 205 and any unlisted type do nothing on tap.
            case 205:
                break;
        }
    }

    /**
     * A title shows on the first row, or where the type differs from the previous row; types [1,
     * 1, 12] get titles on rows 0 and 2. The divider shows only when the next row has the same
     * type. A row past 0 with null preData gets no title.
     */
    private void updateDecorations(int position, SearchParam searchParam, IDisplayBean data, IDisplayBean preData, IDisplayBean nextData) {
        boolean hasTitle = false;
        boolean hasBottomLine = false;
        if (position == 0) {
            hasTitle = true;
        } else {
            if (preData != null) {
                if (data.getType() != preData.getType()) {
                    hasTitle = true;
                }
            }
        }
        if (nextData != null) {
            if (data.getType() == nextData.getType()) {
                hasBottomLine = true;
            }
        }
        // Visibility is set before updateTitle, so type 3 hiding the title there takes priority
        // over hasTitle.
        titleTextView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        updateTitle(searchParam.getSearchType(), searchParam.getKeyword(), searchParam.getCount(), data);
        // In a mixed search the item-type call overwrites the search-type title; types that
        // updateTitle does not list leave the earlier text in place.
        if (searchParam.getSearchType() == 100) {
            updateTitle(data.getType(), searchParam.getKeyword(), searchParam.getCount(), data);
        }
        divLine.setVisibility(hasBottomLine ? View.VISIBLE : View.GONE);
    }

    /**
     * size is used only in the type 2 all-records text. Unlisted types leave the text unchanged,
     * so a recycled row can keep an older label.
     */
    private void updateTitle(int type, String key, int size, IDisplayBean bean) {
        switch (type) {
            case 12:
                titleTextView.setText(R.string.contacts);
                break;
            case 1:
                titleTextView.setText(R.string.organization_framework);
                break;
            case 13:
                titleTextView.setText(R.string.title_group_chat);
                break;
            case 2:
                if (TextUtils.isEmpty(key)) {
                    titleTextView.setText(R.string.message_record);
                } else {
                    if (v2Mode && bean instanceof SearchGroupMessageBean) {
                        SearchGroupMessageBean searchGroupBean = (SearchGroupMessageBean) bean;
                        // The colour span covers characters 0 up to the group name's length; a
                        // 5-character name colours the first 5 characters of the formatted title.
                        SpannableStringBuilder builder = new SpannableStringBuilder(String.format(activity.getString(R.string.group_message_record), searchGroupBean.getGroupName()));
                        ForegroundColorSpan span = new ForegroundColorSpan(activity.getResources().getColor(R.color.success_text));
                        builder.setSpan(span, 0, searchGroupBean.getGroupName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        titleTextView.setText(builder);
                    } else {
                        // The search parameter's count is formatted into the all-records title.
                        titleTextView.setText(String.format(YQLApplication.getApplication().getString(R.string.all_message_record), size));
                    }
                }
                break;
            case 5:
                titleTextView.setText(R.string.department);
                break;
            case 0:
                titleTextView.setText(R.string.message_record);
                break;
            case 205:
                titleTextView.setText(R.string.message_record);
                break;
            case 7:
                titleTextView.setText(R.string.groups);
                break;
            case 3:
                // Hides the title even when updateDecorations made it visible.
                titleTextView.setVisibility(View.GONE);
                break;
        }
    }

    public void updateMoreView(int maxLimitCount, List<IDisplayBean> allData, int position, String keyword) {
        // Only FeatureConfig.enabled affects the outcome: both branches hide the more link, and
        // the enabled branch also hides the bottom divider.
        if (FeatureConfig.enabled) {
            hideExtras();
        } else {
            moreTextView.setVisibility(View.GONE);
        }
    }

    public void hideExtras() {
        moreTextView.setVisibility(View.GONE);
        divBottomLine.setVisibility(View.GONE);
    }
}
