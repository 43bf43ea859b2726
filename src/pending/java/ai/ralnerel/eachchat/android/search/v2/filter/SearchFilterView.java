/*
 * Runs a drop-down filter panel for message search with three filters: groups, senders and a start
 * date. Tapping the group or sender row opens a separate selection screen with request code 2 or
 * 1. The host then feeds the chosen ids or users back through addGroupFilter or addSenderFilter,
 * which rebuild the horizontal lists and hide the add icon once something is chosen. The date row
 * opens a bottom dialog picker whose confirm and cancel handlers set or clear beginTime and notify
 * the RefreshFilterListener. When a group id is given, the group row is hidden and the sender
 * selection opens in group-person mode with that id.
 */
package ai.ralnerel.eachchat.android.search.v2.filter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import ai.ralnerel.eachchat.android.base.view.BasePopupWindow;
import ai.ralnerel.eachchat.android.contacts.fragment.view.ForbidScrollManager;
import ai.ralnerel.eachchat.android.select.SelectStart;
import ai.ralnerel.eachchat.android.select.group.SelectGroupActivity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterView {
    private Activity activity;
    private View groupFilerView;
    private View timeFilterView;
    private View senderFilterView;
    private View shadowView;
    private TimePickerView pvTime;
    private TextView filterTimeTV;

    /**
     * addSenderFilter and addGroupFilter clear and refill these lists in place, so the existing
     * adapters see the new contents after notifyDataSetChanged.
     */
    private List<Group> groupFilters;
    private List<User> senderFilters;
    private FilterGroupAdapter groupAdapter;
    private FilterSenderAdapter senderAdapter;
    private RecyclerView groupListView;
    private RecyclerView senderListView;

    private BasePopupWindow popupWindow;

    /**
     * Raw id strings kept in step with groupFilters; passed to the group selection screen and
     * exposed through getGroupIds.
     */
    private ArrayList<String> groupIds;

    private ImageView addGroupIcon;
    private ImageView addSenderIcon;
    private ImageView addTimeIcon;
    /**
     * Chosen start date in epoch milliseconds; 0 means no time filter, which is what the cancel
     * handler sets.
     */
    private long beginTime;
    private DismissListener dismissListener;
    private RefreshFilterListener refreshFilterListener;
    private String groupId;

    /**
     * The click listener field used by initView is already set here, because field initialisers
     * run before the constructor body. The shadow click reads popupWindow only when tapped, after
     * initPopupWindow has set it.
     */
    public SearchFilterView(Activity activity, RefreshFilterListener refreshFilterListener, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
        this.refreshFilterListener = refreshFilterListener;
        View filterLayout = LayoutInflater.from(activity).inflate(R.layout.popup_window_search_filter, null);
        initView(filterLayout, !TextUtils.isEmpty(groupId));
        initPopupWindow(filterLayout);
        initRecyclerView(filterLayout);
        initTimePicker();
    }

    private void initView(View view, boolean isCurrentGroup) {
        groupFilerView = view.findViewById(R.id.filter_group_layout);
        // With a group id, the group row is hidden, so only the sender and time filters are
        // offered.
        if (isCurrentGroup) groupFilerView.setVisibility(View.GONE);
        senderFilterView = view.findViewById(R.id.filter_sender_layout);
        timeFilterView = view.findViewById(R.id.filter_time_layout);
        groupFilerView.setOnClickListener(listener);
        senderFilterView.setOnClickListener(listener);
        timeFilterView.setOnClickListener(listener);

        addGroupIcon = view.findViewById(R.id.add_group_icon);
        addSenderIcon = view.findViewById(R.id.add_sender_icon);
        addTimeIcon = view.findViewById(R.id.add_time_icon);
        this.filterTimeTV = view.findViewById(R.id.time_tv);
        shadowView = view.findViewById(R.id.shadow_view);
        // Tapping the shadow view dismisses the popup, which also fires the dismiss listener.
        shadowView.setOnClickListener(view1 -> popupWindow.dismiss());
    }

    private void initPopupWindow(View view) {
        popupWindow = new BasePopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // Forwards dismissal to whichever DismissListener is set at that moment; none is required.
        popupWindow.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void initRecyclerView(View view) {
        groupListView = view.findViewById(R.id.group_recycler_view);
        senderListView = view.findViewById(R.id.sender_recycler_view);

        setLayoutManager(groupListView);
        setLayoutManager(senderListView);

        groupFilters = new ArrayList<>();
        groupIds = new ArrayList<>();
        groupAdapter = new FilterGroupAdapter(groupFilters);
        groupListView.setAdapter(groupAdapter);

        // A finger lift anywhere on the group list is relayed as a click on the group row, which
        // opens the group selection; returning false still lets the list handle the touch.
        groupListView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                groupFilerView.performClick();
            }
            return false;
        });

        senderFilters = new ArrayList<>();
        senderAdapter = new FilterSenderAdapter(senderFilters);
        senderListView.setAdapter(senderAdapter);

        // Same relay for the sender list, opening the sender selection.
        senderListView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                senderFilterView.performClick();
            }
            return false;
        });
    }

    /**
     * Each list gets its own layout manager, laid out horizontally with stackFromEnd so items fill
     * from the end of the row.
     */
    private void setLayoutManager(RecyclerView recyclerView) {
        ForbidScrollManager layoutManager = new ForbidScrollManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void show(View v) {
        // Anchors the panel directly below v with no offset.
        popupWindow.showAsDropDown(v, 0, 0);
    }

    /**
     * Replaces the sender entries with users, and null clears them. The add icon shows only while
     * the list is empty: two users hide it, and null shows it again.
     */
    public void addSenderFilter(List<User> users) {
        senderFilters.clear();
        if (users != null) {
            senderFilters.addAll(users);
        }
        addSenderIcon.setVisibility(senderFilters.size() == 0 ? View.VISIBLE : View.GONE);
        senderAdapter.notifyDataSetChanged();
    }

    /**
     * Each id becomes a Group that holds only that id, while groupIds keeps the raw strings. Null
     * clears both and shows the add icon.
     */
    public void addGroupFilter(List<String> groups) {
        groupFilters.clear();
        groupIds.clear();
        if (groups != null) {
            for (String s : groups) {
                Group group = new Group();
                group.setGroupId(s);
                groupFilters.add(group);
            }
            groupIds.addAll(groups);
        }
        addGroupIcon.setVisibility(groupFilters.size() == 0 ? View.VISIBLE : View.GONE);
        groupAdapter.notifyDataSetChanged();
    }

    public int getSenderFilterCount() {
        return senderFilters.size();
    }

    public int getGroupFilterCount() {
        return groupFilters.size();
    }


    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Swaps in the caller's list object and a new adapter instead of refilling, so later
     * addSenderFilter calls clear and refill the caller's list.
     */
    public void setSenderFilters(List<User> senderFilters) {
        this.senderFilters = senderFilters;
        senderAdapter = new FilterSenderAdapter(this.senderFilters);
        senderListView.setAdapter(senderAdapter);
    }

    /**
     * Returns the live list that the adapter shows, not a copy.
     */
    public List<User> getSenderFilters() {
        return senderFilters;
    }

    /**
     * Routes row clicks by view id. The current groupIds and senderFilters go along as the
     * existing selection, and request code 2 for groups and 1 for senders lets the host's
     * onActivityResult tell the results apart.
     */
    private View.OnClickListener listener = view -> {
        if (view.getId() == R.id.filter_group_layout) {
            SelectGroupActivity.start(activity, groupIds, 2);
        } else if (view.getId() == R.id.filter_sender_layout) {
            SelectStart.startGetPersonData(activity, activity.getString(R.string.select_sender), groupId, senderFilters, 1);
        } else if (view.getId() == R.id.filter_time_layout) {
            pvTime.show();
        }
    };

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> getGroupIds() {
        return groupIds;
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Builds the picker as a dialog in which only the first three of the six setType flags are on,
     * with six items visible, doubled line spacing and an alpha gradient.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(activity, (date, v) -> {
            // isTimeChange is computed before beginTime is overwritten. Picking the same date
            // again still calls onRefresh but not onFilterTimeChange. Starting from beginTime 0,
            // any picked date fires both callbacks.
            boolean isTimeChange = beginTime != date.getTime() && refreshFilterListener != null;
            beginTime = date.getTime();
            LogUtil.i("pvTime", "onTimeSelect");
            addTimeIcon.setVisibility(View.GONE);
            // The label shows the formatted date inside the from_start_time string resource
            // through String.format.
            String timeStamp = String.format(activity.getString(R.string.from_start_time), DateUtils.getTimeV2(beginTime));
            this.filterTimeTV.setText(timeStamp);
            if (refreshFilterListener != null) {
                refreshFilterListener.onRefresh();
                if (isTimeChange) {
                    refreshFilterListener.onFilterTimeChange();
                }
            }
        })
                .setTimeSelectChangeListener(date -> LogUtil.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(view1->{
                    // Cancel always resets beginTime to 0 and fires both callbacks, even when no
                    // time had been set.
                    beginTime = 0;
                    LogUtil.i("pvTime", "onTimeSelect");
                    this.filterTimeTV.setText("");
                    addTimeIcon.setVisibility(View.VISIBLE);
                    if (refreshFilterListener != null) {
                        refreshFilterListener.onRefresh();
                        refreshFilterListener.onFilterTimeChange();
                    }
                    Log.i("pvTime", "onCancelClickListener");
                })
                .setItemVisibleCount(6)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // The dialog and its window are configured only when present: the container spans the full
        // width at the bottom with no side margins, and the window slides in at the bottom with
        // the background dimmed by 0.3.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * onRefresh fires on every confirm and cancel; onFilterTimeChange fires on cancel, and on
     * confirm only when beginTime changed.
     */
    public interface RefreshFilterListener {
        void onRefresh();
        void onFilterTimeChange();
    }
}
