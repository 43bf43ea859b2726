/*
 * Delivers a history page from loadHistoryPage to a HistoryCallback, reporting unsuccessful
 * responses and stream errors alike as error code -1.
 */
package app.chat.message;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.model.Message;

import app.rx.SimpleObserver;

import java.util.List;

public class SequenceSubscriber extends SimpleObserver<Response<Object, List<Message>>> {
    public final MessageServiceImpl service;

    public final HistoryCallback callback;


    public SequenceSubscriber(MessageServiceImpl mss, HistoryCallback callback) {
        this.service = mss;
        this.callback = callback;
    }



    @Override
    public void onNext(Response<Object, List<Message>> response) {
        // With a null callback the response is dropped and nothing else happens.
        if (callback == null) return;
        if (response.isSuccess()) {
            callback.onResponse(response);
        } else {
            callback.onError(-1);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The superclass handling runs first, then the callback is told; with a null callback only
        // the superclass sees the error.
        super.onError(throwable);
        if (callback != null) {
            callback.onError(-1);
        }
    }
}
