/*
 * Shows one email passed in through the Intent, with sender, send time, To/Cc/Bcc rows and an HTML
 * body in a WebView. start() stores the message as an extra, and init() reads it back, fills the
 * header and calls initWebView(). The body is prefixed with the script from
 * EmailService.getLocalJS() and loaded as a data string. When the page first finishes,
 * dealInlineImage() asks the page for its image URLs, reads each cid: image from the mail's cache
 * folder and injects it as a base64 data URI. If any file is not cached, loadInlineRes() fetches
 * them on a new thread and runs dealInlineImage() again on the main thread.
 */
package ai.ralnerel.eachchat.android.email.detail;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.email.EmailAddress;
import ai.ralnerel.eachchat.android.base.bean.email.EmailMessage;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.Layout;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.email.EmailService;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.safety.Safelist;

@Layout(R.layout.activity_email_detail)
public class EmailDetailActivity extends BaseActivity {
    /**
     * start() writes the message under this key and init() reads it back with it, so the two must
     * use the same key.
     */
    private static final String KEY_MAIL_MSG = "key_mail_msg";
    @BindView(ai.ralnerel.eachchat.android.R.id.title_bar)
    TitleBar titleBar;
    @BindView(ai.ralnerel.eachchat.android.R.id.web_view)
    WebView webView;
    @BindView(R.id.sender_tv)
    TextView senderTV;
    @BindView(R.id.sender_time_tv)
    TextView senderTimeTV;
    @BindView(R.id.recipients_tv)
    TextView recipientsTV;
    @BindView(R.id.cc_tv)
    TextView ccTV;
    @BindView(R.id.cc_layout)
    View ccLayout;
    @BindView(R.id.bcc_tv)
    TextView bccTV;
    @BindView(R.id.bcc_layout)
    View bccLayout;

    /**
     * Set once in init(); the later methods take content, folder name, index and uid from it.
     */
    private EmailMessage email;

    /**
     * Puts the message into the Intent under KEY_MAIL_MSG, and init() casts it back from
     * getSerializableExtra.
     */
    public static void start(Context context, EmailMessage email) {
        Intent starter = new Intent(context, EmailDetailActivity.class);
        starter.putExtra(KEY_MAIL_MSG, email);
        context.startActivity(starter);
    }

    /**
     * If the Intent or its extra is missing, the screen closes before any field is filled, so
     * every later step can rely on email being non-null.
     */
    @Override
    protected void init() {
        titleBar.setCenterTitleRes(R.string.footer_menu_mail);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if(getIntent() == null){
            finish();
            return;
        }
        email = (EmailMessage) getIntent().getSerializableExtra(KEY_MAIL_MSG);
        if(email == null){
            finish();
            return;
        }
        titleBar.setCenterTitle(email.getSubject());
        if(email.getSender() != null){
            // Shows the sender's name, or the address when the name is null or empty; a message
            // with no sender leaves the view as laid out.
            senderTV.setText(TextUtils.isEmpty(email.getSender().getName()) ? email.getSender().getAddress() : email.getSender().getName());
        }
        senderTimeTV.setText(DateUtils.getTime(email.getSentDate()));
        List<EmailAddress> recipients = email.getRecipients();
        // Type 0 fills the recipients row, 1 the cc row and 2 the bcc row; the recipients row gets
        // no layout, so only the cc and bcc rows are switched visible, and only when they have
        // entries.
        setRecipients(recipients, 0, recipientsTV, null);
        setRecipients(recipients, 1, ccTV, ccLayout);
        setRecipients(recipients, 2, bccTV, bccLayout);
        initWebView();
    }

    private void initWebView(){
        // JavaScript must be on, because the page helpers findCIDImageURL and replaceImageSrc are
        // called through evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            // Per-client flag, so the inline-image pass starts only on the first onPageFinished
            // callback.
            boolean isInjectJs = false;
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(isInjectJs) return;
                isInjectJs = true;
                dealInlineImage();
            }
        });
        // The local script is joined in front of the mail content in one document, so its
        // functions are defined in the same page.
        String localJS = EmailService.getInstance().getLocalJS();
        // The mail's own HTML comes from its sender: its scripts are removed, its cid: images kept for the page's helpers
        String content = Jsoup.clean(email.getContent(), Safelist.relaxed().addProtocols("img", "src", "cid").addAttributes(":all", "style"));
        webView.loadDataWithBaseURL(null, localJS + content, "text/html", "utf-8", null);
    }

    /**
     * Calls EmailService.loadInlineRes with the mail's folder name and index on a new thread and
     * handles the result on the main thread. True runs dealInlineImage() again to inject the
     * now-cached files, and false shows the network error toast.
     */
    private void loadInlineRes(){
        Observable.<Boolean>create(emitter -> {
            emitter.onNext(EmailService.getInstance().loadInlineRes(email.getFolderName(), email.getIndex()));
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            dealInlineImage();
                        } else {
                            ToastUtil.showError(EmailDetailActivity.this, ai.ralnerel.eachchat.android.R.string.network_error);
                        }
                    }
                });
    }

    private void setRecipients(List<EmailAddress> recipients, int type, TextView recipientsTV, View layout){
        StringBuilder sb = new StringBuilder();
        for (EmailAddress ea :
                recipients) {
            if(ea.getType() == type){
                // The first entry gets a leading space and later ones a ";" separator.
                if(sb.length() != 0) sb.append(";");
                else sb.append(" ");
                if(TextUtils.isEmpty(ea.getName())){
                    sb.append(ea.getAddress());
                } else {
                    sb.append(ea.getName());
                }
            }
        }
        if(sb.length() > 0){
            if(layout != null) layout.setVisibility(View.VISIBLE);
            recipientsTV.setText(sb.toString());
        }
    }

    /**
     * Runs findCIDImageURL in the page and, for each cid: URL whose file is cached, calls
     * replaceImageSrc with the matching data URI. It ends by triggering loadInlineRes() if any
     * file was missing.
     */
    private void dealInlineImage(){
        webView.evaluateJavascript("javascript:findCIDImageURL()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.i("onReceiveValue", value);
                if (value == null){
                    return;
                }
                String base64Prx = "javascript:replaceImageSrc('%s')";
                try {
                    // The callback value is the JSON encoding of the script's result and is parsed
                    // as an array of URL strings; any other shape throws JSONException and is
                    // logged below.
                    JSONArray cidImgUrlArray = new JSONArray(value);
                    boolean allEmail = true;
                    for (int i = 0; i < cidImgUrlArray.length(); i++) {
                        String urlKey = cidImgUrlArray.getString(i);
                        // Only cid: references are handled, and any other image URL stays as the
                        // page has it.
                        if (!urlKey.startsWith("cid:")) {
                            continue;
                        }
                        // Drops the four-character "cid:" prefix, so "cid:logo1" becomes the file
                        // name "logo1" inside <cache>/<uid>/.
                        urlKey = urlKey.substring(4);
                        try {
                            String savePath = EmailService.getInstance().getCachePath() + File.separator + email.getUid() + File.separator + urlKey;
                            File saveFile = new File(savePath);
                            // Canonical paths resolve ".." and links, so a key such as "../x" that
                            // lands outside this mail's cache folder is skipped and no file is
                            // read for it.
                            String cacheDirPath = new File(EmailService.getInstance().getCachePath() + File.separator + email.getUid()).getCanonicalPath();
                            if (!saveFile.getCanonicalPath().startsWith(cacheDirPath + File.separator)) {
                                continue;
                            }
                            // A missing file marks the pass incomplete, but the remaining images
                            // are still injected.
                            if (!saveFile.exists()) {
                                allEmail = false;
                                continue;
                            }
                            // The file bytes are base64-encoded on a single line (NO_WRAP) and
                            // wrapped in a data URI with the image/jpg type.
                            String inlineImgRes = String.format("data:image/jpg;base64,%s", Base64.encodeToString(FileUtils.readData2Byte(savePath), Base64.NO_WRAP));
                            JSONObject inlineObject = new JSONObject();
                            // URLKey keeps the full "cid:..." string so the page can match the
                            // original src, and InlineDataKey carries the data URI.
                            inlineObject.put("URLKey", cidImgUrlArray.getString(i));
                            inlineObject.put("InlineDataKey", inlineImgRes);
                            // The JSON text is placed inside the single-quoted argument of
                            // replaceImageSrc.
                            String jsLine = String.format(base64Prx, inlineObject.toString());
                            webView.evaluateJavascript(jsLine, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Some inline images are not cached yet, fetch them and retry
                    if(!allEmail){
                        loadInlineRes();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
