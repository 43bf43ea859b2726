/*
 * Defines the two sides of the Anybox screen: the presenter adds a login call, and the view
 * receives the logging, success and failure callbacks plus the file-chooser hooks that take a
 * WebView's pending upload callback before a chooser opens.
 */
package ai.ralnerel.eachchat.android.anybox.vp;

import ai.ralnerel.eachchat.android.anybox.network.AnyboxLoginOutput;
import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;

public interface AnyboxContract {

    interface Presenter extends BasePresenter {

        void login();
    }


    interface View extends BaseView<Presenter> {

        void onAnyboxLogging();

        void onAnyboxLogSuccess(AnyboxLoginOutput loginOutput);

        void onAnyboxLogFailed(String error);

        void setUploadMessage(ValueCallback<Uri> uploadMessage);

        void setUploadMessageAboveL(ValueCallback<Uri[]> uploadMessageAboveL);

        void openChooserActivity();

        Context getContext();
    }

}
