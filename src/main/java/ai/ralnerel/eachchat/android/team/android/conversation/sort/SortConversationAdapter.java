/*
 * Lists pinned conversations and applies drag moves to its own data list. Rows whose team name is
 * blank get the team's name and avatar from a small in-memory cache. On a miss they come from the
 * team store on a background thread and are drawn when the result arrives on the main thread. Each
 * bound holder also receives the drag-end listener, so the activity can save after a drag.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.sort;

import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;
import ai.ralnerel.eachchat.android.base.utils.ImageUtils;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TopConversationBean;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class SortConversationAdapter extends BaseQuickAdapter<TopConversationBean, SortConversationViewHolder> implements ItemTouchHelperAdapter {

    private DragListener dragListener;
    /**
     * Keyed by team id; because the map is weak, entries can disappear at any time, and a miss
     * only costs another store lookup.
     */
    private Map<Integer, TeamBean> cache = new WeakHashMap<>();

    public SortConversationAdapter(DragListener dragListener) {
        super(R.layout.top_conversation_item, new ArrayList<>());
        this.dragListener = dragListener;
    }

    @Override
    protected void convert(SortConversationViewHolder helper, TopConversationBean item) {
        helper.setDragListener(dragListener);
        // Tags the row with the item it now shows, so a late store result can tell whether the row
        // was reused for another item.
        helper.itemView.setTag(R.id.team_iv, item);
        if (TextUtils.isEmpty(item.getTeamName())) {
            TeamBean team = cache.get(item.getTeamId());
            if (team == null) {
                // 缓存中没有团队信息时从数据库读取
                Observable.create((ObservableOnSubscribe<TeamBean>) emitter -> {
                    TeamBean teamBean = TeamStoreHelper.getTeam(item.getTeamId());
                    // A missing team still produces an empty bean, so onNext still fires and the
                    // row is bound even when the team is unknown.
                    if (teamBean == null) {
                        teamBean = new TeamBean();
                    }
                    emitter.onNext(teamBean);
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleObserver<TeamBean>() {
                            @Override
                            public void onNext(TeamBean teamBean) {
                                try {
                                    cache.put(teamBean.getId(), teamBean);
                                    item.setAvatarTUrl(teamBean.getAvatarTUrl());
                                    item.setTeamName(teamBean.getTeamName());
                                    // Skips drawing when the holder has been rebound to another
                                    // item in the meantime; the item itself is still updated, so
                                    // its next bind uses the loaded values.
                                    if (helper.itemView.getTag(R.id.team_iv) == item) {
                                        bindTopConversation(helper, item);
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                item.setAvatarTUrl(team.getAvatarTUrl());
                item.setTeamName(team.getTeamName());
                bindTopConversation(helper, item);
            }
        } else {
            bindTopConversation(helper, item);
        }
    }

    private void bindTopConversation(BaseViewHolder helper, TopConversationBean item) {
        helper.setText(R.id.team_name_tv, item.getTeamName())
                .setText(R.id.channel_name_tv, item.getConversationName());
        ImageView imageView = helper.getView(R.id.team_iv);
        ImageUtils.loadImageWithRoundedCorners(imageView.getContext(), item.getAvatarTUrl(),
                R.mipmap.team_default_icon, R.mipmap.team_default_icon, imageView);
        // The long-click target is registered but hidden in this list.
        helper.addOnLongClickListener(R.id.top_channel_iv).setGone(R.id.top_channel_iv, true);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removes, then reinserts, shifting the items in between; moving from 0 to 2 in [A, B, C]
        // gives [B, C, A]. The helper calls this step by step as the dragged row passes its
        // neighbours.
        TopConversationBean fromBean = getData().remove(fromPosition);
        getData().add(toPosition, fromBean);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public boolean isCanMove(RecyclerView.ViewHolder viewHolder) {
        // Every row may be dragged.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
