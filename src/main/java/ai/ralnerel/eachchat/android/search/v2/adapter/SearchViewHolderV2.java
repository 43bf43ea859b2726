/*
 * Fills one search-result row and handles taps on it. bind picks the text by item type: file rows
 * (202) and message rows (204) have their own binders, and other rows show their main and minor
 * content with the keyword highlighted. After that it may set a section title, then loads the
 * avatar and attaches a click listener. When a file or message row has no sender data yet, the
 * sender is looked up from UserStoreHelper on an io thread and the result is passed to an observer
 * on the main thread. Message senders found this way go into the cache shared through the adapter.
 */
package ai.ralnerel.eachchat.android.search.v2.adapter;

import app.util.TimeFormatter;
import app.share.FileUtils;
import app.chat.home.ChatNavigator;
import app.search.adapter.SearchQuery;
import app.search.v2.result.SearchResultClickListener;
import app.search.v2.result.FileNameObserver;
import app.search.v2.result.MessageSenderObserver;

import app.search.v2.model.HasMore;
import app.contacts.search.SearchTarget;
import app.contacts.store.UserStoreHelper;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;
import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceFileBean;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceMessageBean;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SearchViewHolderV2 extends BaseViewHolder {
    public ImageView avatarView;
    public TextView mainTextView;
    public TextView mainExtraTextView;
    public TextView minorTextView;
    public TextView titleView;
    public View moreView;
    public View divBottomLine;
    public View divLine;
    public Activity activity;
    public View rootView;
    public Map<String, User> userCache;
    public SimpleDateFormat dateFormat;
    public SearchViewHolderV2(Activity activity, View itemView, Map<String, User> cache) {
        super(itemView);
        this.activity = activity;
        this.userCache = cache;
        avatarView = itemView.findViewById(R.id.image_view);
        mainTextView = itemView.findViewById(R.id.main_tv);
        mainExtraTextView = itemView.findViewById(R.id.main_extra_tv);
        minorTextView = itemView.findViewById(R.id.minor_tv);
        titleView = itemView.findViewById(R.id.title);
        moreView = itemView.findViewById(R.id.search_more_tv);
        divLine = itemView.findViewById(R.id.div_line);
        divBottomLine = itemView.findViewById(R.id.div_bottom_line);
        // Formats message timestamps as year/month/day hour:minute in the activity's configuration
        // locale.
        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", activity.getResources().getConfiguration().locale);
        rootView = itemView;
    }
    public void bind(Context context, int position, IDisplayBean bean, IDisplayBean preBean, String keyWord, SearchParam searchParam, boolean searchAll) {
        int type = bean.getType();
        // Visibility is reset on every bind because the item view is reused across rows, and
        // bindMessage makes mainExtraTextView visible.
        minorTextView.setVisibility(View.VISIBLE);
        String main = bean.getMainContent();
        String minor = bean.getMinorContent();
        mainExtraTextView.setVisibility(View.GONE);
        // 202 is the type ServiceFileBean reports and 204 the one ServiceMessageBean reports. Each
        // of these branches casts to that class.
        if (type == 202) {
            bindFile(bean, keyWord);
        } else if (type == 204) {
            bindMessage(bean, keyWord);
        } else {
            setHighlightText(mainTextView,main,keyWord);
            // Minor text for type 203 is shown as is, without highlighting.
            if (type == 203) {
                minorTextView.setText(minor);
            } else {
                setHighlightText(minorTextView,minor,keyWord);
            }
        }
        // Section titles are only used when results of all types are listed together.
        if (searchAll) {
            bindTitle(position, searchParam, bean, preBean);
        }
        // For file rows this runs after bindFile has stored the file extension as the avatar, so
        // the icon matches the file type.
        loadAvatar(bean);
        rootView.setOnClickListener(new SearchResultClickListener(this, searchParam, context, bean, keyWord));
    }

    public void onItemClick(SearchParam searchParam, Context context, IDisplayBean bean, String keyWord, View v) {
        // In select mode the tap posts a SearchTarget carrying type, id and main content instead
        // of opening anything.
        if (searchParam.isSelectMode()) {
            EventBus.getDefault().post(new SearchTarget(context, bean.getType(), bean.getId(), bean.getMainContent()));
        } else {
            openItem(v.getContext(), keyWord, bean.getType(), bean, searchParam.isSingleMode());
        }
    }
    /**
     * 搜索结果关键词高亮显示
     */
    public void setHighlightText(TextView tv, String context, String key) {
        // Null or empty text clears the view, so a reused row does not keep the previous row's
        // text.
        if (TextUtils.isEmpty(context)) {
            tv.setText("");
            return;
        }
        //将关键字前后加上<font color='#24B36B'>特定颜色</font>标签，以便让html识别。
        String key_tag = "<font color='#24B36B'>" + TextUtils.htmlEncode(key) + "</font>";
        // Text and key are HTML-escaped before matching, so markup characters show literally.
        // String.replace wraps every exact, case-sensitive match. Example: text "a<b" and key "<b"
        // become "a&lt;b" and "&lt;b", giving "a<font ...>&lt;b</font>", which renders as "a<b"
        // with "<b" colored.
        context = TextUtils.htmlEncode(context).replace(TextUtils.htmlEncode(key), key_tag);
        tv.setText(Html.fromHtml(context));
    }

    public final void loadAvatar(IDisplayBean bean) {
        if (bean == null) return;
        // File rows get a local icon chosen by FileUtils.iconFor from the avatar value. All other
        // rows load the avatar through User.displayAvatar.
        if (bean.getType() == 202) {
            avatarView.setImageResource(FileUtils.iconFor(bean.getAvatar()));
        } else {
            User.displayAvatar(avatarView.getContext(), bean.getAvatar(), avatarView);
        }
    }

    public final void openItem(Context context, String keyWord, int type, IDisplayBean bean, boolean isSingleMode) {
        // Type 201 opens user info, 203 posts a ClickMessageDetailEvent, 202 starts a file preview
        // and 204 opens the chat at the message's sequence id. Any other type does nothing.
        if (type == 201) {
            UserInfoActivity.start(bean.getId());
        } else if (type == 203) {
            EventBus.getDefault().post(new ClickMessageDetailEvent(bean.getId(), bean.getMainContent(), keyWord));
        } else if(type == 202) {
            ServiceFileBean fileBean = (ServiceFileBean) bean;
            PreviewStartActivity.start(context, bean.getId(), fileBean);
        } else if(type == 204){
            ServiceMessageBean messageBean = (ServiceMessageBean)bean;
            ChatNavigator.startChatAtMessage(context,messageBean.getGroupId(),null,messageBean.getSequenceId(),false);
        }
    }

    public final void bindTitle(int position, SearchParam searchParam, IDisplayBean bean, IDisplayBean preBean) {
        boolean showTitle = false;
        // A title appears on the first row and wherever the type differs from the row above. For
        // types 201, 201, 202 the titles land on rows 0 and 2.
        if (position == 0) {
            showTitle = true;
            //如果为0，则直接显示
        } else {
            // A null previous row past position 0 leaves the title hidden.
            if (preBean != null) {
                if (bean.getType() != preBean.getType()) {
                    //当前类型与上一条数据的不是同一种类型时显示
                    showTitle = true;
                }
            }
        }
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // The title text is set even when the title is hidden.
        setTitleByType(bean.getType(), searchParam.getKeyword(), searchParam.getCount(),bean);
    }

    public final void setTitleByType(int type, String keyWord, int count,IDisplayBean bean) {
        if (type == 202) {
            titleView.setText(R.string.file);
        } else if(type == 203) {
            titleView.setText(R.string.message_record);
        } else if(type == 201) {
            titleView.setText(R.string.contacts);
        } else {
            // Any type other than 201, 202 or 203 gets an empty title, and that includes 204.
            titleView.setText("");
        }
    }

    public void bindMore(IDisplayBean item, String keyWord) {
        // The "more" link appears only for HasMore items that report a next page. Tapping it posts
        // a SearchQuery with the item's type, count and the keyword.
        if (item instanceof HasMore) {
            HasMore hasMoreItem = (HasMore) item;
            if(hasMoreItem.isHasNext()) {
                divBottomLine.setVisibility(View.VISIBLE);
                divLine.setVisibility(View.GONE);
                moreView.setVisibility(View.VISIBLE);
                moreView.setOnClickListener(v-> EventBus.getDefault().post(new SearchQuery(item.getType(),
                        item.getCount(), keyWord)));
                // Returning here skips hideMore, which would undo the visibility set above.
                return;
            }
        }
        hideMore();
    }

    /**
     * Restores the default layout: no "more" link and no bottom line, with the normal divider
     * showing.
     */
    public void hideMore() {
        moreView.setVisibility(View.GONE);
        divBottomLine.setVisibility(View.GONE);
        divLine.setVisibility(View.VISIBLE);
    }

    public final void bindFile(IDisplayBean bean, String keyWord) {
        ServiceFileBean fileMessage = (ServiceFileBean) bean;
        FileMsgContent content = (FileMsgContent) fileMessage.getMsgContent();
        // Without file content the method returns before any text is set.
        if (content == null) return;
        // The file extension is stored as the avatar so that loadAvatar can pick a file-type icon.
        fileMessage.setAvatar(content.getExt());
        String name = content.getFileName();
        String minor = "";
        minor += TimeFormatter.INSTANCE.formatTime(fileMessage.getTimestamp());
        setHighlightText(mainTextView,name,keyWord);
        minorTextView.setText(minor);
        // Stored minor content replaces the timestamp. Without it, the sender name is looked up
        // asynchronously and FileNameObserver builds the final text.
        if (fileMessage.getMinorContent() != null) {
            minorTextView.setText(bean.getMinorContent());
            return;
        }

        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // Runs on an io thread. A missing user or a blank display name gives an empty
                // string, so the observer still gets a value.
                User user = UserStoreHelper.getSimpleUserById(fileMessage.getFromId());
                String fromName = "";
                if (user != null && !TextUtils.isEmpty(user.getDisplayName())) {
                    fromName = user.getDisplayName();
                }
                emitter.onNext(fromName);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileNameObserver(this,keyWord,fileMessage));
    }

    public final void bindMessage(IDisplayBean bean, String keyWord) {
        mainExtraTextView.setVisibility(View.VISIBLE);
        ServiceMessageBean messageBean = (ServiceMessageBean) bean;
        // The sender name is cleared until it is known, while the extra view shows the message
        // time.
        mainTextView.setText("");
        mainExtraTextView.setText(dateFormat.format(new java.util.Date(messageBean.getTimestamp())));


        setHighlightText(minorTextView,messageBean.getDisplayContent(),keyWord);
        // On a cache hit, the name and avatar are filled in right away and also written onto the
        // bean.
        User u = userCache.get(messageBean.getFromId());
        if (u != null) {
            messageBean.setMainContent(u.getDisplayName());
            mainTextView.setText(u.getDisplayName());
            messageBean.setAvatar(u.getAvatarUrl());
            loadAvatar(bean);
        } else {
            Observable.create(new ObservableOnSubscribe<User>() {

                @Override
                public void subscribe(ObservableEmitter<User> emitter) {
                    User user = UserStoreHelper.getSimpleUserById(messageBean.getFromId());
                    // An unknown sender is emitted as a blank User so the observer still runs. It
                    // is not cached, so the lookup runs again on the next bind.
                    if (user == null) {
                        user = new User();
                    } else {
                        final User found = user;
                        // The cache write is posted to the main thread, so the HashMap is only
                        // touched on the thread where bindMessage reads it.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> userCache.put(messageBean.getFromId(), found));
                    }
                    emitter.onNext(user);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MessageSenderObserver(this, messageBean, bean));
        }
    }

}
