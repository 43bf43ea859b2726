/*
 * Shows one collected text message in full. onCreate binds the title bar and text views, then
 * loadCollection reads a CollectionBean from the "collection_bean" extra and closes the screen if
 * it is missing or has no content. The sender's display name is looked up on a new thread and
 * given to TextFromObserver on the main thread. The body is shown with tappable web links and
 * phone numbers. A title-bar action and an action sheet offer forward and delete, and delete asks
 * for confirmation before it calls the repository off the main thread.
 */
package ai.ralnerel.eachchat.android.collection.fragment.text;

import ai.ralnerel.eachchat.android.base.BaseConstant;
import app.backup.prefs.AlertDialogBuilder;
import app.backup.prefs.BaseCompatActivity;
import android.text.method.LinkMovementMethod;
import app.ui.widget.ClickableLinkSpan;
import com.alibaba.android.arouter.launcher.ARouter;
import app.collection.CollectionLayouts;
import app.collection.ColorRes;
import app.collection.DrawableRes;
import app.collection.StringRes;
import app.collection.ViewIds;
import app.collection.api2.CollectionRepository;
import app.collection.text.DeleteItemListener;
import app.collection.text.DeleteObserver;
import app.collection.text.ShareItemListener;
import app.collection.text.TextBackClickListener;
import app.collection.text.TextFromObserver;
import app.crypto.keyshare.SessionManager;

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Patterns;
import android.widget.TextView;

import java.util.regex.Matcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import org.matrix.android.sdk.api.session.user.model.User;

public class TextDetailActivity extends BaseCompatActivity {
    public TitleBar        titleBar;
    public TextView        messageSenderTV;
    public TextView        textContentTV;
    public CollectionBean collectionBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CollectionLayouts.activity_text_detail);
        if (getIntent() == null) {
            finish();
            return;
        }
        // initView must run first, because loadCollection writes into textContentTV.
        initView();
        loadCollection();
    }

    @Override
    public void init() {
    }

    public final void initView() {
        messageSenderTV = findViewById(ViewIds.message_sender_tv);
        textContentTV = findViewById(ViewIds.text_content_tv);
        titleBar = findViewById(ViewIds.title_bar);
        titleBar.setCenterTitleRes(StringRes.text_detail);
        titleBar.setLeftClickListener(view -> onBackPressed());
        titleBar.addAction(new TextBackClickListener(this, DrawableRes.ic_more));
    }

    public final void loadCollection() {
        try {
            // An extra of another type, or one that fails to deserialize, is treated as missing.
            collectionBean = (CollectionBean) getIntent().getSerializableExtra("collection_bean");
        } catch (Exception e) {
            collectionBean = null;
        }
        // The content is required because its body is rendered below.
        if (collectionBean == null || collectionBean.getContent() == null) {
            finish();
            return;
        }
        // A missing user is replaced by a placeholder, so the lookup still emits a value instead
        // of null.
        Observable.<String>create(e -> {
            User user = SessionManager.getOrCreate(getBaseContext()).getCurrentSession().getUser(collectionBean.getFromMatrixId());
            if (user == null) {
                user = new User("", null, null);
            }
            e.onNext(user.getDisplayName());
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TextFromObserver(this));

        SpannableStringBuilder builder = new SpannableStringBuilder(collectionBean.getContent().getBody());
        boolean isFind = false;

        // url
        Matcher matcher1 = Patterns.WEB_URL.matcher(builder);
        while (matcher1.find()) {
            String thingToLink = matcher1.group();
            isFind = true;
            if (thingToLink.startsWith("Http://")) {
                thingToLink = thingToLink.replace("Http://", "http://");
            }

            ClickableLinkSpan relationCircleSpan = new ClickableLinkSpan(thingToLink, getResources().getColor(ColorRes.linkedText), true, url -> {
                try {
                    if (url != null && !url.toUpperCase().startsWith("HTTP://") && !url.toUpperCase().startsWith("HTTPS://")) {
                        url = "http://" + url;
                    }
                    ARouter.getInstance().build("/base/web").withString("url", url).navigation(TextDetailActivity.this);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
            builder.setSpan(relationCircleSpan, matcher1.start(), matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 电话号
        Matcher matcher2 = BaseConstant.MOBILE_PHONE.matcher(builder);
        // Each MOBILE_PHONE match opens the dialer with a tel: URI when tapped. ACTION_DIAL only
        // fills in the number and needs no call permission.
        while (matcher2.find()) {
            isFind = true;
            String myPhone = matcher2.group();
            ClickableLinkSpan relationCircleSpan = new ClickableLinkSpan(myPhone, getResources().getColor(ColorRes.linkedText), true, text -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri    data   = Uri.parse("tel:" + myPhone);
                    intent.setData(data);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            builder.setSpan(relationCircleSpan, matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // isFind is true if either a URL or a phone number matched, and only then do the spans
        // need a LinkMovementMethod to take taps.
        if (isFind) {
            textContentTV.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textContentTV.setText(builder);
    }

    /**
     * Adds forward in black and delete from favorites in red. Both listeners receive this
     * activity.
     */
    public final void showActionSheet() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).build();
        actionSheetDialog.addSheetItem(getString(StringRes.forward), ActionSheetDialog.SheetItemColor.Black, new ShareItemListener(this));
        actionSheetDialog.addSheetItem(getString(StringRes.delete_from_favorites), ActionSheetDialog.SheetItemColor.Red, new DeleteItemListener(this));
        actionSheetDialog.show();
    }

    /**
     * Confirming calls show2 and then deletes by the collection id on a new thread. The Boolean
     * result goes to DeleteObserver on the main thread.
     */
    public final void showDeleteDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(this).build()
                .setTitle(StringRes.delete_collection_tip);
        dialog.setPositiveButton(StringRes.sure, v -> {
            show2("");
            Observable.<Boolean>create(e -> {
                e.onNext(CollectionRepository.getInstance().delete(collectionBean.getCollectionId()));
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeleteObserver(this));
        });
        dialog.setNegativeButton(StringRes.cancel, null).show();
    }
}
