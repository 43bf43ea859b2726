/*
 * Binds each conversation row of a selection list: the conversation name, its team's name and
 * avatar, and a marker for private teams. convert fills in the team data from a per-adapter cache.
 * On a miss it loads the team from TeamStoreHelper on a new thread. It then calls
 * bindTopConversation, which also highlights every literal occurrence of the current keyword. A
 * keyword set through setKeyword takes effect at each row's next bind.
 */
package ai.ralnerel.eachchat.android.team.android.select.conversation;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;
import ai.ralnerel.eachchat.android.base.utils.ImageUtils;
import ai.ralnerel.eachchat.android.team.android.Constant;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class SelectConversationAdapter extends BaseQuickAdapter<ConversationBean, BaseViewHolder> {
    /**
     * Search text to highlight; null or empty turns highlighting off.
     */
    private String keyword;

    /**
     * Teams loaded by convert, keyed by team id, with weak keys.
     */
    private Map<Integer, TeamBean> cache = new WeakHashMap<>();

    public SelectConversationAdapter() {
        super(R.layout.top_conversation_item, new ArrayList<>());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationBean item) {
        // Stays false on a cache miss, so the first bind hides the private marker until the loaded
        // team arrives.
        boolean isPrivateTeam = false;
        // On a cache miss the team is loaded off the main thread and the row is bound a second
        // time when it arrives, if it still shows this item. A team missing from the store still emits an empty TeamBean, so
        // the callback always runs.
        if (!cache.containsKey(item.getTeamId())) {
            Observable.create((ObservableEmitter<TeamBean> emitter) -> {
                TeamBean teamBean = TeamStoreHelper.getTeam(item.getTeamId());
                if (teamBean == null) {
                    emitter.onNext(new TeamBean());
                } else {
                    emitter.onNext(teamBean);
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<TeamBean>() {
                        @Override
                        public void onNext(TeamBean o) {
                            try {
                                cache.put(o.getId(), o);
                                item.setAvatarTUrl(o.getAvatarTUrl());
                                item.setTeamName(o.getTeamName());
                                boolean isPrivate = o.getTeamType() == Constant.TEAM_TYPE_PRIVATE;
                                // Rows are recycled, so the loaded team is applied only if this
                                // holder still shows the same item object. The adapter position
                                // minus the header count gives the data index, e.g. position 3
                                // with one header reads index 2.
                                int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
                                if (pos >= 0 && pos < getData().size() && getData().get(pos) == item) {
                                    bindTopConversation(helper, item, isPrivate);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            TeamBean teamBean = cache.get(item.getTeamId());
            // A null cached value leaves the item's avatar and team name untouched and the private
            // marker hidden.
            if (teamBean != null) {
                item.setAvatarTUrl(teamBean.getAvatarTUrl());
                item.setTeamName(teamBean.getTeamName());
                isPrivateTeam = teamBean.getTeamType() == Constant.TEAM_TYPE_PRIVATE;
            }
        }
        bindTopConversation(helper, item, isPrivateTeam);
    }

    /**
     * 是否是私有化群
     *
     * @param isPrivateTeam
     */

    private void bindTopConversation(BaseViewHolder holder, ConversationBean item, boolean isPrivateTeam) {
        // setGone shows the view when the flag is true and hides it otherwise.
        holder.setGone(R.id.private_team_iv, isPrivateTeam);

        String cName = item.getConversationName();
        if (!TextUtils.isEmpty(keyword)) {
            // Name and keyword are both HTML-encoded before a literal, case-sensitive replace, so
            // markup typed by users is shown as text. For example, name a<b with keyword < becomes
            // a&lt;b, with the &lt; wrapped in a colored font tag.
            holder.setText(R.id.channel_name_tv, Html.fromHtml(TextUtils.htmlEncode(cName).replace(TextUtils.htmlEncode(keyword), "<font color='#11B469'>" + TextUtils.htmlEncode(keyword) + "</font>")));
        } else {
            holder.setText(R.id.channel_name_tv, cName);
        }

        String teamN = item.getTeamName();
        if (!TextUtils.isEmpty(keyword)) {
            // An empty team name shows as blank while a keyword is set.
            holder.setText(R.id.team_name_tv, TextUtils.isEmpty(teamN) ? "" : Html.fromHtml(TextUtils.htmlEncode(teamN).replace(TextUtils.htmlEncode(keyword), "<font color='#11B469'>" + TextUtils.htmlEncode(keyword) + "</font>")));
        } else {
            holder.setText(R.id.team_name_tv, teamN);
        }

        ImageView teamIv = holder.getView(R.id.team_iv);
        // The team default icon serves as both the placeholder and the error image.
        ImageUtils.loadImageWithRoundedCorners(teamIv.getContext(), item.getAvatarTUrl(), R.mipmap.team_default_icon, R.mipmap.team_default_icon, teamIv);

        // Clicks on the row root reach the adapter's item-child click listener.
        holder.addOnClickListener(R.id.root);
    }
}
