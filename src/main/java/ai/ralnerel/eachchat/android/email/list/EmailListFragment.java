/*
 * Inbox screen that lists mail in pages of 10 fetched from EmailService on new threads, with
 * results applied on the main thread. The first onResume loads the first page. Scrolling to the
 * end fetches older mail after the last item's index and appends it, while pull-to-refresh fetches
 * newer mail before the first item's index and puts it at the top. Tapping a row opens
 * EmailDetailActivity. The title bar offers sign-out, which logs out and posts an
 * EmailSwitchEvent, and a send action that opens SendEmailActivity.
 */
package ai.ralnerel.eachchat.android.email.list;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.email.EmailMessage;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.email.detail.EmailDetailActivity;
import ai.ralnerel.eachchat.android.email.send.SendEmailActivity;
import ai.ralnerel.eachchat.android.email.EmailService;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmailListFragment extends BaseFragment {
    @BindView(ai.ralnerel.eachchat.android.R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.emali_rv)
    RecyclerView emailRV;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Passed to the adapter as its data; the click handler reads positions from it, while the
     * loading code goes through adapter.getData().
     */
    private List<EmailMessage> data;
    private EmailListAdapter adapter;
    /**
     * Becomes true when the first load starts, so onResume calls loadData() only once per fragment
     * instance.
     */
    private boolean isFirstLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_list, container, false);
        // Views are bound here, so they are ready before onViewCreated calls init().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // EmailService is initialised here, before the first onResume and so before loadData()
        // asks it for mail.
        EmailService.getInstance().init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFirstLoad) return;
        isFirstLoad = true;
        loadData();
    }

    private void init(){
        titleBar.setCenterTitleRes(R.string.footer_menu_mail);
        titleBar.setLeftVisible(false);
        titleBar.addAction(new TitleBar.TextAction(getString(R.string.btn_sign_out)) {
            @Override
            public void onAction(View view) {
                EmailService.getInstance().logout();
                // Posts the event on the default EventBus with jumpToBind set and jumpToList left
                // false.
                EmailSwitchEvent event = new EmailSwitchEvent();
                event.setJumpToBind(true);
                EventBus.getDefault().post(event);
            }
        });
        titleBar.addAction(new TitleBar.TextAction(getString(R.string.send_email)) {
            @Override
            public void onAction(View view) {
                startActivity(new Intent(getContext(), SendEmailActivity.class));
            }
        });
        emailRV.setLayoutManager(new LinearLayoutManager(getContext()));
        data = new ArrayList<>();
        adapter = new EmailListAdapter(data);
        emailRV.setAdapter(adapter);
        emailRV.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the shared list, and the whole message object is
                // handed to the detail screen.
                EmailMessage email = data.get(position);
                EmailDetailActivity.start(getContext(), email);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(() -> {
            LogUtil.d("------->","onLoadMoreRequested");
            if(adapter.getData().size() <= 0) return;
            if(swipeRefreshLayout.isRefreshing()) return; // don't load more when refreshing
            // Pages backwards from the last shown item: if its index is 120, recOldEmails is asked
            // for up to 10 mails with lastIndex 120.
            loadMore(adapter.getData().get(adapter.getData().size()-1).getIndex(), false);
        }, emailRV);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // With nothing loaded there is no index to page from, so the refresh only stops the
            // spinner; the first page comes only from loadData().
            if(adapter.getData().size() == 0) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // Load-more stays off during a refresh, and loadMore's onNext turns it back on.
            adapter.setEnableLoadMore(false);
            swipeRefreshLayout.setRefreshing(true);
            loadMore(adapter.getData().get(0).getIndex(), true);
        });
    }

    private void loadData(){
        swipeRefreshLayout.setRefreshing(true);
        adapter.setEnableLoadMore(false);
        Observable.<List<EmailMessage>>create(emitter -> {
            // A null result is replaced with an empty list, so onNext always receives a list.
            List<EmailMessage> emails = EmailService.getInstance().getInboxMails(10, false, false);
            if(emails == null){
                emitter.onNext(new ArrayList<>());
            } else {
                emitter.onNext(emails);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<EmailMessage>>(){
                    @Override
                    public void onNext(List<EmailMessage> list) {
                        // An empty first page leaves the list as it is but still stops the spinner
                        // and turns on load-more.
                        if(list.size() > 0) {
                            data.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * isNew picks the direction: false fetches older mail and appends it, true fetches newer mail
     * and inserts it at position 0. Both use page size 10 in the INBOX folder.
     */
    private void loadMore(int lastIndex, boolean isNew){
        Observable.<List<EmailMessage>>create(emitter -> {
            List<EmailMessage> emails;
            if(!isNew){
                emails = EmailService.getInstance().recOldEmails(10, lastIndex, "INBOX", false, false);
            } else {
                emails = EmailService.getInstance().recNewEmails(10, lastIndex, "INBOX", false, false);
            }
            if(emails == null){
                emitter.onNext(new ArrayList<>());
            } else {
                // the adapter shares this list, so the items are added on the main thread below
                emitter.onNext(emails);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<EmailMessage>>(){
                    @Override
                    public void onNext(List<EmailMessage> list) {
                        if(list.size() > 0) {
                            if(!isNew) {
                                adapter.getData().addAll(list);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.getData().addAll(0, list);
                            }
                            adapter.notifyDataSetChanged();
                        } else if(!isNew) {
                            adapter.loadMoreEnd();
                        }
                        // Every result, empty or not, clears the refresh spinner and turns
                        // load-more back on.
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

}
