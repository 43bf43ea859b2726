/*
 * Loads a channel's published messages in pages of PAGE_COUNT, reading the local store first and
 * asking the server when the store returns fewer than a full page. initMessage fills the first
 * screen and getMessage adds a page in either direction. Both run the store and network reads on a
 * new background thread and pass the merged list to PublishMessageActivity on the main thread.
 * Stored rows come first and server rows are appended after them as returned.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import ai.ralnerel.eachchat.android.base.bean.UpdateTimeBean;
import ai.ralnerel.eachchat.android.base.bean.channel.PublishMessage;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelMessageStoreHelper;
import ai.ralnerel.eachchat.android.channel.service.Service;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PublishMessageModel {
    /**
     * Page size for the store query; a store result shorter than this triggers a server request.
     */
    public static int PAGE_COUNT = 50;
    private PublishMessageActivity publishMessageActivity;
    private String channelId;

    public PublishMessageModel(PublishMessageActivity publishMessageActivity, String channelId) {
        this.publishMessageActivity = publishMessageActivity;
        this.channelId = channelId;
    }

    /**
     * Builds the first page from the newest store rows (old=false, updateTime 0), then asks the
     * server in the old direction if the store gave fewer than PAGE_COUNT. Example: 12 stored rows
     * trigger a fetch, and the activity gets those 12 followed by whatever the server returned.
     */
    public void initMessage() {
        Observable.create((ObservableOnSubscribe<List<PublishMessage>>) emitter -> {
            List<PublishMessage> dbMsg = getPublishMessageFromDB(false, 0);
            if (dbMsg == null || dbMsg.size() < PAGE_COUNT) {
                List<PublishMessage> fMsg = null;
                long sid = 0;
                if (dbMsg != null && dbMsg.size() > 0) {
                    sid = dbMsg.get(dbMsg.size() - 1).getTimestamp();
                }
                fMsg = getPublishMessageFromService(true, sid);
                // Replaces a null store result so server rows can still be appended and the
                // activity never receives null.
                if (dbMsg == null) {
                    dbMsg = new ArrayList<>();
                }
                if (fMsg != null) {
                    dbMsg.addAll(fMsg);
                }
            }
            emitter.onNext(dbMsg);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<PublishMessage>>() {
                    @Override
                    public void onNext(List<PublishMessage> list) {
                        // Results can arrive after the screen has closed, so they are dropped
                        // rather than pushed into a finishing activity.
                        if (publishMessageActivity == null || publishMessageActivity.isFinishing()) {
                            return;
                        }
                        publishMessageActivity.initData(list);
                    }
                });
    }

    /**
     * Loads a page before (old=true) or after (old=false) updateTime and passes it to addNewData
     * with the same flag, so the activity knows which end of its list to extend.
     */
    public void getMessage(boolean old, long updateTime) {
        Observable.create((ObservableOnSubscribe<List<PublishMessage>>) emitter -> {
            List<PublishMessage> dbMsg = getPublishMessageFromDB(old, updateTime);
            if (dbMsg == null || dbMsg.size() < PAGE_COUNT) {
                List<PublishMessage> fMsg = null;
                long sid = updateTime;
                if (dbMsg != null && dbMsg.size() > 0) {
                    if (old) {
                        sid = dbMsg.get(dbMsg.size() - 1).getTimestamp();
                    } else {
                        sid = dbMsg.get(0).getTimestamp();
                    }
                }
                fMsg = getPublishMessageFromService(old, sid);
                if (dbMsg == null) {
                    dbMsg = new ArrayList<>();
                }
                if (fMsg != null) {
                    dbMsg.addAll(fMsg);
                }
            }
            emitter.onNext(dbMsg);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<PublishMessage>>() {
                    @Override
                    public void onNext(List<PublishMessage> list) {
                        if (publishMessageActivity == null || publishMessageActivity.isFinishing()) {
                            return;
                        }
                        publishMessageActivity.addNewData(old, list);
                    }
                });
    }

    public List<PublishMessage> getPublishMessageFromDB(boolean old, long updateTime) {
        return ChannelMessageStoreHelper.getPublishMessages(channelId, updateTime, old, PAGE_COUNT);
    }

    /**
     * The request time comes from the store: the false flag of getChannelUpdateTime is used for
     * older pages and the true flag for newer ones. Returns null on a failed response or null
     * results, which callers treat as nothing to add.
     */
    private List<PublishMessage> getPublishMessageFromService(boolean old, long updateTime) {
        long time = 0;
        if (old) {
            time = ChannelMessageStoreHelper.getChannelUpdateTime(channelId, false);
        } else {
            time = ChannelMessageStoreHelper.getChannelUpdateTime(channelId, true);
        }
        // With no stored time the request always goes forward (1); otherwise it goes forward only
        // for newer pages. Example: old=true with time 5000 sends 0, while old=true with time 0
        // sends 1.
        boolean after = time != 0 ? !old : true;
        Response<UpdateTimeBean, List<PublishMessage>> response = Service.getMessages(time, channelId, after ? 1 : 0);
        if (response.isSuccess()) {
            if (response.getResults() != null) {
                return response.getResults();
            }
        }
        return null;
    }
}
