/*
 * Renders a mixed list of teams, their conversations, section titles and pinned conversations, and
 * lets a team row expand into its conversations. The first expand of a team loads its conversation
 * sub-items from the local store on a new thread. Expanded team ids are recorded so reExpand can
 * restore the same state after the data changes. Pinned conversation rows take their team name and
 * avatar from a TeamBean cache; missing entries are loaded in the background and drawn only if the
 * row still shows the same item. Keyword highlighting and team-only mode are set by setters and
 * take effect on the next bind.
 */
package ai.ralnerel.eachchat.android.team.android.team.home;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamBean;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;
import ai.ralnerel.eachchat.android.base.utils.ImageUtils;
import ai.ralnerel.eachchat.android.team.android.Constant;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.ConversationLevel;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TeamLevel;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TitleBean;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TopConversationBean;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 团队、频道主页 adapter
 */
public class TeamHomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These view types are paired with layouts in the constructor. reExpand tests for TEAM_TYPE by
     * the literal value 1.
     */
    public final static int TEAM_TYPE = 1;
    public final static int CONVERSATION_TYPE = 2;
    public final static int TITLE_TYPE = 3;
    public final static int TOP_CONVERSATION_TYPE = 4;


    /**
     * When non-empty, each occurrence of the keyword in a team name is wrapped in a coloured font
     * tag and rendered through Html.fromHtml.
     */
    private String keyword;
    private boolean notShowConversationMore = false;
    /**
     * Keyed by team id. Being a WeakHashMap, an entry can vanish once its key is no longer
     * strongly held, and a miss simply triggers another store lookup.
     */
    private Map<Integer, TeamBean> cache = new WeakHashMap<>();

    /**
     * Team ids are kept as strings. The click handler avoids duplicates, and reExpand uses this
     * list to decide which teams to open.
     */
    private List<String> expandTeamIds = new ArrayList<>();
    /**
     * When true, team rows show neither the arrow nor the more icon and do not expand; the root
     * view reports a child click instead.
     */
    private boolean onlyShowTeam;
    /**
     * Teams whose sub-items are being loaded in the background. Touched on the main thread only.
     */
    private final Set<TeamLevel> loadingTeams = new HashSet<>();

    /**
     * convert dispatches on the view type registered here to pick the binder.
     */
    public TeamHomeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TEAM_TYPE, R.layout.team_item);
        addItemType(CONVERSATION_TYPE, R.layout.conversation_item);
        addItemType(TITLE_TYPE, R.layout.title_item);
        addItemType(TOP_CONVERSATION_TYPE, R.layout.top_conversation_item);
    }

    public void setNotShowConversationMore(boolean flag) {
        notShowConversationMore = flag;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<String> getExpandTeamIds() {
        return expandTeamIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TEAM_TYPE:
                bindTeamView(helper, item);
                break;

            case CONVERSATION_TYPE:
                bindConversationView(helper, item);
                break;

            case TITLE_TYPE:
                TitleBean titleBean = (TitleBean) item;
                helper.setText(R.id.title_tv, titleBean.getTitle());
                // The title icon is visible and clickable only when a nonzero resource is set;
                // zero hides it.
                if (titleBean.getResId() != 0) {
                    helper.setGone(R.id.title_iv, true);
                    helper.setImageResource(R.id.title_iv, titleBean.getResId())
                            .addOnClickListener(R.id.title_iv);
                } else {
                    helper.setGone(R.id.title_iv, false);
                }
                break;

            case TOP_CONVERSATION_TYPE:
                bindTopConversationView(helper, item);
                break;
        }
    }

    private void bindTopConversationView(final BaseViewHolder helper, MultiItemEntity item) {
        final TopConversationBean topConversationBean = (TopConversationBean) item;
        boolean isPrivateTeam = false;
        // The bean is stored as a tag so the async callback below can tell whether this holder was
        // recycled for another item.
        helper.itemView.setTag(R.id.team_iv, topConversationBean);

        // On a cache miss the row is first bound with the bean's current fields and a private flag
        // of false, then redrawn when the lookup arrives. Binding again before that starts another
        // lookup, because the cache is filled only on arrival.
        if (!cache.containsKey(topConversationBean.getTeamId())) {
            Observable.create(new ObservableOnSubscribe<TeamBean>() {
                @Override
                public void subscribe(ObservableEmitter<TeamBean> e) throws Exception {
                    TeamBean teamBean = TeamStoreHelper.getTeam(topConversationBean.getTeamId());
                    if (teamBean == null) {
                        // A missing team becomes an empty TeamBean, so onNext always receives a
                        // bean.
                        teamBean = new TeamBean();
                    }
                    e.onNext(teamBean);
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<TeamBean>() {
                @Override
                public void onNext(TeamBean teamBean) {
                    try {
                        cache.put(teamBean.getId(), teamBean);
                        topConversationBean.setAvatarTUrl(teamBean.getAvatarTUrl());
                        topConversationBean.setTeamName(teamBean.getTeamName());
                        // The bean's fields are updated either way. The view is redrawn only if
                        // the holder still carries this bean, since a recycled holder may now show
                        // a different item.
                        if (helper.itemView.getTag(R.id.team_iv) != topConversationBean) {
                            return;
                        }
                        bindTopConversation(helper, topConversationBean, teamBean.getTeamType() == Constant.TEAM_TYPE_PRIVATE);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
        } else {
            // A cache hit binds synchronously with the team's details and private flag. A null
            // cached value leaves the defaults in place.
            TeamBean teamBean = cache.get(topConversationBean.getTeamId());
            if (teamBean != null) {
                topConversationBean.setAvatarTUrl(teamBean.getAvatarTUrl());
                topConversationBean.setTeamName(teamBean.getTeamName());
                isPrivateTeam = teamBean.getTeamType() == Constant.TEAM_TYPE_PRIVATE;
            }
        }

        bindTopConversation(helper, topConversationBean, isPrivateTeam);
    }

    /**
     * The private icon is visible when the flag is true, and the avatar falls back to the default
     * icon. The click registrations feed the adapter's child click and long-click listeners.
     */
    private void bindTopConversation(BaseViewHolder helper, final TopConversationBean topConversationBean, boolean isPrivateTeam) {
        helper.setGone(R.id.private_team_iv, isPrivateTeam);

        helper.setText(R.id.team_name_tv, topConversationBean.getTeamName())
                .setText(R.id.channel_name_tv, topConversationBean.getConversationName());

        ImageView teamLogoIv = helper.getView(R.id.team_iv);

        ImageUtils.loadImageWithRoundedCorners(teamLogoIv.getContext(), topConversationBean.getAvatarTUrl(),
                                               R.mipmap.team_default_icon, R.mipmap.team_default_icon, teamLogoIv);
        helper.addOnClickListener(R.id.team_iv)
                .addOnClickListener(R.id.top_channel_layout)
                .addOnClickListener(R.id.top_channel_iv)
                .addOnLongClickListener(R.id.top_channel_layout);

    }

    private void bindTeamView(final BaseViewHolder helper, MultiItemEntity item) {
        final TeamLevel teamLevel = (TeamLevel) item;
        final TextView teamNameTv = helper.getView(R.id.team_name_tv);

        if (TextUtils.isEmpty(keyword)) {
            helper.setText(R.id.team_name_tv, teamLevel.getTeamName());
        } else {
            String teamName = teamLevel.getTeamName();
            // The keyword is replaced literally, not as a pattern. With keyword "ab", the name
            // "abc" renders as a coloured "ab" followed by a plain "c".
            teamNameTv.setText(Html.fromHtml(teamName.replace(keyword, "<font color='#11B469'>" + keyword + "</font>")));
        }
        helper.setGone(R.id.private_team_iv, teamLevel.getTeamBean().getTeamType() == Constant.TEAM_TYPE_PRIVATE);

        ImageView teamLogoIv = helper.getView(R.id.team_iv);

        ImageUtils.loadImageWithRoundedCorners(teamLogoIv.getContext(), teamLevel.getAvatarTUrl(), R.mipmap.team_default_icon, R.mipmap.team_default_icon, teamLogoIv);
        final ImageView arrowIv = helper.getView(R.id.arrow_iv);

        // Team-only mode hides the arrow and the more icon and shows the divider; normal mode does
        // the reverse.
        arrowIv.setVisibility(onlyShowTeam ? View.GONE : View.VISIBLE);
        helper.setGone(R.id.div_view, onlyShowTeam)
                .setGone(R.id.more_iv, !onlyShowTeam);

        if (!onlyShowTeam) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    VdsAgent.lambdaOnClick(v);
                    // This is checked again at click time because a listener set in an earlier
                    // bind stays on the view after team-only mode is switched on.
                    if (onlyShowTeam) {
                        return;
                    }
                    // The position is read at click time, not bind time, because rows above may
                    // have expanded or collapsed since.
                    int position = helper.getAdapterPosition();
                    if (teamLevel.isExpanded()) {
                        // Collapsing removes the id. Expanding adds it at most once and then loads
                        // or reuses the sub-items.
                        expandTeamIds.remove(String.valueOf(teamLevel.getTeamId()));
                        collapse(position);
                    } else {
                        if (!expandTeamIds.contains(String.valueOf(teamLevel.getTeamId()))) {
                            expandTeamIds.add(String.valueOf(teamLevel.getTeamId()));
                        }
                        queryTeamConversation(teamLevel, position, true);
                    }
                }
            });

            if (teamLevel.isExpanded()) {
                arrowIv.setImageResource(R.mipmap.down_expand_icon);
            } else {
                arrowIv.setImageResource(R.mipmap.right_expand_icon);
            }
            helper.addOnClickListener(R.id.more_iv);
        } else {
            helper.addOnClickListener(R.id.root);
        }
    }

    /**
     * Sub-items are loaded only on the first expand; later expands reuse them. loadingTeams drops
     * repeated taps while a load for the same team is still running.
     */
    private void queryTeamConversation(final TeamLevel teamLevel, final int position, final boolean anim) {
        if (loadingTeams.contains(teamLevel)) {
            return;
        }
        // A null sub-item list means this team has never been loaded.
        if (teamLevel.getSubItems() == null) {
            loadingTeams.add(teamLevel);
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    boolean hasConversation = false;
                    List<ConversationBean> conversationBeans = ConversationStoreHelper.getConversationsByTeamId(teamLevel.getTeamId());
                    // A team chat item is always added first, so an expanded team shows at least
                    // that entry, followed by the stored conversations in store order.
                    teamLevel.addSubItem(new ConversationLevel(ConversationBean.getTeamChatItem(teamLevel.getTeamId())));
                    if (conversationBeans != null) {
                        for (ConversationBean conversationBean : conversationBeans) {
                            teamLevel.addSubItem(new ConversationLevel(conversationBean));
                        }
                        // The flag is true whenever the store returns a list, even an empty one.
                        // On a null list the team chat item is still added, so the next tap finds
                        // non-null sub-items and expands directly.
                        hasConversation = true;
                    }
                    emitter.onNext(hasConversation);
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    loadingTeams.remove(teamLevel);
                }
            }).subscribe(new SimpleObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    loadingTeams.remove(teamLevel);
                    try {
                        if (aBoolean) {
                            // Uses the position captured at the click. anim is passed for both
                            // boolean arguments of expand.
                            expand(position, anim, anim);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
        } else {
            expand(position, anim, anim);
        }

    }

    public void setOnlyShowTeam(boolean onlyShowTeam) {
        this.onlyShowTeam = onlyShowTeam;
    }

    private void bindConversationView(BaseViewHolder helper, MultiItemEntity item) {
        final ConversationLevel conversationLevel = (ConversationLevel) item;
        final TextView conversationNameTv = helper.getView(R.id.channel_name_tv);
        conversationNameTv.setText(conversationLevel.getConversationName());

        // The private and notify icons are visible only for exactly these values; every other
        // value hides them.
        helper.setGone(R.id.private_iv, conversationLevel.getConversationType() == 2);
        helper.setGone(R.id.notify_iv, conversationLevel.getRemind() == 1);

        helper.addOnClickListener(R.id.channel_layout);
    }

    /**
     * Walks the current data, expanding teams whose ids are recorded and collapsing the rest. Rows
     * inserted by an expand are visited next, but they are not team items, so they are skipped.
     */
    public void reExpand() {
        for (int index = 0; index < getData().size(); index++) {
            MultiItemEntity item = getData().get(index);
            // 1 is TEAM_TYPE.
            if (item.getItemType() == 1) {
                TeamLevel teamLevel = (TeamLevel) item;
                if (getExpandTeamIds().contains(String.valueOf(teamLevel.getTeamId()))) {
                    expand(index);
                } else {
                    collapse(index);
                }
            }
        }

    }
}
