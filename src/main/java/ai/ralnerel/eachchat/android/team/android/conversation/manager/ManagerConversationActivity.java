/*
 * Lists every conversation of one team and lets the current user toggle whether each one is
 * displayed for them, open a more-actions dialog, or create a new conversation. The team id
 * arrives in the launch Intent; the list is read from the local store on a background thread and
 * pushed into the adapter on the main thread. A toggle sends one request to the team service,
 * mirrors a successful result into the conversation and member stores in the background, then
 * flips the bean's flag in the UI. The list is reloaded after a successful create and whenever an
 * UpdateConversationEvent arrives.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.manager;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.BaseTeamActivity;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.ConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.conversation.CreateConversationActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.home.ConversationDialogUtils;
import ai.ralnerel.eachchat.android.team.android.event.UpdateConversationEvent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerConversationActivity extends BaseTeamActivity {

  public static final String KEY_TEAM_ID = "key_team_id";
  public static final String KEY_TEAM_NAME = "key_team_name";

  @BindView(R.id.title_bar)
  TitleBar titleBar;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  private Unbinder unbinder;

  private ConversationManagerAdapter adapter;

  private int teamId;
  private String teamName;
  /**
   * Request code passed to CreateConversationActivity; onActivityResult reloads on any RESULT_OK
   * without checking it.
   */
  private static final int CREATE_CONVERSATION_REQUEST = 1;
  /**
   * Created lazily on the first "more" tap and reused afterwards.
   */
  private ConversationDialogUtils dialogUtils;

  /**
   * The result comes back to the calling fragment under its own requestCode, not this activity's.
   */
  public static void start(Fragment fragment, int teamId, String teamName, int requestCode) {
    Intent intent = new Intent(fragment.getContext(), ManagerConversationActivity.class);
    intent.putExtra(KEY_TEAM_ID, teamId);
    intent.putExtra(KEY_TEAM_NAME, teamName);
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_manager_conversation);
    // Binding must come before the init calls below, which use titleBar and recyclerView.
    unbinder = ButterKnife.bind(this);
    initTitleBar();
    // initView runs before initData because initData ends in getData, whose callback needs the
    // adapter to exist.
    initView();
    initData();
  }

  @Override
  protected void init() {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  private void initTitleBar() {
    titleBar.setCenterTitleRes(R.string.manager_discussion);
    titleBar.setLeftClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      onBackPressed();
    });
    titleBar.setActionTextColor(getResources().getColorStateList(R.color.black));
    titleBar.addAction(new TitleBar.TextAction(getString(R.string.create_discussion)) {
      @Override
      public void onAction(View view) {
        CreateConversationActivity.start(ManagerConversationActivity.this, teamId, CREATE_CONVERSATION_REQUEST);
      }
    });
  }

  private void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ConversationManagerAdapter();
    recyclerView.setAdapter(adapter);
    // Child clicks arrive here because the adapter registered select_iv and more_iv as clickable
    // children; tapping select_iv toggles display for that conversation.
    recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        ConversationBean bean = (ConversationBean) adapter.getItem(position);
        if (id == R.id.more_iv) {
          showMoreDialog(bean);
        } else if (id == R.id.select_iv) {
          save(bean);
        }
      }
    });
  }

  private void initData() {
    // Without an Intent, or with a team id missing (default 0) or negative, the screen closes and
    // nothing is loaded.
    if (getIntent() == null) {
      finish();
      return;
    }
    teamId = getIntent().getIntExtra(KEY_TEAM_ID, 0);
    if (teamId <= 0) {
      finish();
      return;
    }
    // Passes the id to the base activity before any loading starts.
    setTeamId(teamId);
    teamName = getIntent().getStringExtra(KEY_TEAM_NAME);

    getData();
  }

  private void getData() {
    // Emits one list read from the store on a fresh thread; the adapter's data is replaced only if
    // the activity is not finishing by then.
    Observable.create((ObservableOnSubscribe<List<ConversationBean>>) emitter -> {
      emitter.onNext(ConversationStoreHelper.getAllConversationsByTeamId(teamId));
    }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<List<ConversationBean>>() {
              @Override
              public void onNext(List<ConversationBean> conversationBeans) {
                if (isFinishing()) {
                  return;
                }
                adapter.setNewData(conversationBeans);
              }
            });
  }


  /**
   * Repeated taps reuse the same dialog helper, each call showing it for the tapped bean.
   */
  private void showMoreDialog(ConversationBean bean) {
    if (dialogUtils == null) {
          dialogUtils = new ConversationDialogUtils();
      }
      dialogUtils.show(bean, this);
  }


  /**
   * The value sent is the bean's current notShow flag as "1" or "0", and the bean is flipped only
   * after success. Example: a hidden conversation with id 7 sends value "1", its id "7" goes in
   * the first list slot of both store updates, then notShow becomes false and the row shows the
   * chosen circle.
   */
  private void save(ConversationBean bean) {
    showLoading("");
    SetConversationMemberInput input = new SetConversationMemberInput();
    input.setTeamId(teamId);
    List<ConversationMemberInput> list = new ArrayList<>();
    ConversationMemberInput listBean = new ConversationMemberInput();
    listBean.setConversationId(bean.getId());
    listBean.setValue(String.valueOf(bean.isNotShow() ? 1 : 0));
    listBean.setChooseMemberId(AppGlobals.getUserId());
    list.add(listBean);
    input.setConversations(list);
    input.setPath("/displayConversation");
    Service.getTeamService().setConversationMember(input)
            .subscribeOn(Schedulers.newThread())
            .map(response -> {
              if (response.isSuccess()) {
                List<String> ids = new ArrayList<>();
                ids.add(String.valueOf(bean.getId()));
                // The first-list versus second-list slot of each store update follows the bean's
                // flag before it is flipped below.
                if (bean.isNotShow()) {
                  ConversationStoreHelper.updateShow(teamId, ids, null);
                  ConversationMemberStoreHelper.bulkUpdateMemberDisplay(ids, null, AppGlobals.getUserId(), teamId);
                } else {
                  ConversationStoreHelper.updateShow(teamId, null, ids);
                  ConversationMemberStoreHelper.bulkUpdateMemberDisplay(null, ids, AppGlobals.getUserId(), teamId);
                }
              }
              return response;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<Response>() {
              @Override
              public void onNext(Response response) {
                // Once the activity is finishing the response is dropped, including the loading
                // dismissal and the toast.
                if (isFinishing()) {
                  return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                  // Flipping the existing bean in place and refreshing all rows avoids another
                  // store read.
                  bean.setNotShow(!bean.isNotShow());
                  adapter.notifyDataSetChanged();
                } else {
                  ToastUtil.showError(ManagerConversationActivity.this, R.string.save_fail);
                }
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                if (isFinishing()) {
                  return;
                }
                dismissLoading();
                ToastUtil.showError(ManagerConversationActivity.this, R.string.save_fail);
              }
            });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any successful child activity, whatever its request code, triggers a full reload from the
    // store.
    if (resultCode == RESULT_OK) {
      getData();
    }
  }

  /**
   * Delivered on the main thread, so getData can be started directly; the store read itself still
   * runs on its own thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateConversation(UpdateConversationEvent event) {
    if (isFinishing()) {
      return;
    }
    getData();
  }
}
