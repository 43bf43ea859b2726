/*
 * Builds a drop-down filter panel for search with three filters: groups, senders and a start date.
 * Tapping the group or sender row, or lifting a finger on its chip list, opens a picker activity
 * with the current selection. Selections come back only through setGroupIds and setSenders, which
 * refill the backing lists in place and refresh the adapters and add icons. The date filter is a
 * bottom dialog picker whose confirm and cancel actions update timestamp and notify the
 * FilterChangeListener. The constructor sets things up in a fixed order: views, popup window,
 * lists, then the picker.
 */
package app.search.v2.filter;

import ai.ralnerel.eachchat.android.base.view.BasePopupWindow;
import app.log.Logger;
import app.select.SelectLauncher;
import app.util.TimeFormatter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.contacts.fragment.view.ForbidScrollManager;
import ai.ralnerel.eachchat.android.search.v2.filter.FilterGroupAdapter;
import ai.ralnerel.eachchat.android.search.v2.filter.FilterSenderAdapter;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterPopup {

    public Activity activity;
    public BasePopupWindow popupWindow;

    public View groupLayout;
    public View senderLayout;
    public View timeLayout;

    public ImageView addGroupIcon;
    public ImageView addSenderIcon;
    public ImageView addTimeIcon;
    public TextView timeText;
    public View shadowView;

    public RecyclerView groupRecyclerView;
    public RecyclerView senderRecyclerView;

    public FilterGroupAdapter groupAdapter;
    public FilterSenderAdapter senderAdapter;

    public List<User> senders;
    public List<Group> groups;
    /**
     * Kept in step with groups by setGroupIds: each id here also has a Group holding only that id;
     * passed to the group picker as the current selection.
     */
    public ArrayList<String> groupIds;

    /**
     * Start time in epoch milliseconds from the picked date; 0 means no time filter and is what
     * cancel sets.
     */
    public long timestamp;
    /**
     * When non-empty, the search runs inside one group: the group row is hidden and this id is
     * passed to the sender picker.
     */
    public String groupId;

    public TimePickerView timePicker;
    public FilterChangeListener refreshListener;

    public DismissListener dismissListener;

    public SearchFilterPopup(Activity activity, FilterChangeListener refreshListener, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
        this.refreshListener = refreshListener;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_window_search_filter, null);
        // groupId 为空传 false
        // groupId 非空，传 true
        boolean isSearchInGroup = !TextUtils.isEmpty(groupId);
        // Order matters: the touch handlers set up in initRecyclerViews click the layouts found
        // here, and the picker callbacks write to addTimeIcon and timeText.
        bindViews(view, isSearchInGroup);
        initPopup(view);
        initRecyclerViews(view);
        initTimePicker();
    }


    public final void bindViews(View view, boolean isSearchInGroup) {
        groupLayout = view.findViewById(R.id.filter_group_layout);
        // The row is only hidden; its click listener is still attached below.
        if (isSearchInGroup) {
            groupLayout.setVisibility(View.GONE);
        }
        senderLayout = view.findViewById(R.id.filter_sender_layout);
        timeLayout = view.findViewById(R.id.filter_time_layout);

        groupLayout.setOnClickListener(filterClickListener);
        senderLayout.setOnClickListener(filterClickListener);
        timeLayout.setOnClickListener(filterClickListener);

        addGroupIcon = view.findViewById(R.id.add_group_icon);
        addSenderIcon = view.findViewById(R.id.add_sender_icon);
        addTimeIcon = view.findViewById(R.id.add_time_icon);
        timeText = view.findViewById(R.id.time_tv);
        shadowView = view.findViewById(R.id.shadow_view);
        shadowView.setOnClickListener(v ->{
            popupWindow.dismiss(); // 在界面外按下的时候关闭 popup;
        });
    }

    public final void initPopup(final View view){
        popupWindow = new BasePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Looks up dismissListener at dismiss time, so setDismissListener may be called after
        // construction; with none set, dismissal notifies nobody.
        popupWindow.setOnDismissListener(() -> {
            if(dismissListener != null){
                dismissListener.onDismiss();
            }
        });
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public final void initRecyclerViews(View view){
        groupRecyclerView = view.findViewById(R.id.group_recycler_view);
        senderRecyclerView = view.findViewById(R.id.sender_recycler_view);

        initLayoutManager(groupRecyclerView);
        initLayoutManager(senderRecyclerView);

        groups = new ArrayList<>();
        groupIds = new ArrayList<>();
        groupAdapter = new FilterGroupAdapter(groups);
        groupRecyclerView.setAdapter(groupAdapter);
        // On finger up the chip list triggers its row's click, so tapping a chip opens the picker;
        // returning false still leaves the event to the RecyclerView.
        groupRecyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                groupLayout.performClick();
            }
            return false;
        });
        senders = new ArrayList<>();
        senderAdapter = new FilterSenderAdapter(senders);
        senderRecyclerView.setAdapter(senderAdapter);
        senderRecyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                senderLayout.performClick();
            }
            return false;
        });
    }

    /**
     * Lays items out horizontally with stackFromEnd set, so the list fills from its end side.
     */
    public final void initLayoutManager(RecyclerView recyclerView){
        ForbidScrollManager layoutManager = new ForbidScrollManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void show(View parent){
        popupWindow.showAsDropDown(parent,0,0);
    }

    /**
     * Dispatches by view id and passes the current selection (groupIds or senders) so each picker
     * opens with it; the time row shows the date dialog instead.
     */
    public View.OnClickListener filterClickListener = view -> {
        if(view.getId() == R.id.filter_group_layout){
            SelectGroupActivity.start(activity, groupIds, 2);
        } else if (view.getId() == R.id.filter_sender_layout){
            SelectLauncher.launchWithTitle(activity, activity.getString(R.string.select_sender), groupId, senders, 1);
        } else if(view.getId() == R.id.filter_time_layout){
            timePicker.show();
        }
    };


    /**
     * Refills the list in place because senderAdapter holds this same list; null just clears it.
     * The add icon shows only when the list ends up empty.
     */
    public void setSenders(List<User> senders) {
        this.senders.clear();
        if(senders != null){
            this.senders.addAll(senders);
        }
        addSenderIcon.setVisibility(this.senders.size() == 0 ? View.VISIBLE : View.GONE);
        senderAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds groups as Group objects carrying only an id, and copies the ids into groupIds; both
     * are cleared first. Example: [a, b] gives two Groups and groupIds [a, b], hiding the add
     * icon; null empties both and shows it.
     */
    public void setGroupIds(List<String> groupIds) {
        this.groups.clear();
        this.groupIds.clear();
        if(groupIds != null){
            for(String groupId : groupIds){
                Group group = new Group();
                group.setGroupId(groupId);
                this.groups.add(group);
            }
            this.groupIds.addAll(groupIds);
        }
        addGroupIcon.setVisibility(this.groups.size() == 0 ? View.VISIBLE : View.GONE);
        groupAdapter.notifyDataSetChanged();
    }

    public int getSenderCount(){
        return senders.size();
    }

    public int getGroupCount(){
        return groups.size();
    }

    public long getTimestamp(){
        return timestamp;
    }

    /**
     * Builds the date picker once; confirm and cancel both update timestamp, the time row and the
     * listener.
     */
    public final void initTimePicker() {
        TimePickerBuilder selectMediaPickerBuilder = new TimePickerBuilder(activity, (date, v) -> {
            // Worked out before timestamp is overwritten: picking the same value again fires only
            // onFilterChanged, while a different value also fires onResearchRequested.
            boolean ifNeedReSearch = timestamp != date.getTime() && refreshListener != null;
            timestamp = date.getTime();
            Logger.log("pvTime", "onTimeSelect");
            addTimeIcon.setVisibility(View.GONE);
            // Fills the from_start_time format string with the formatted start time.
            timeText.setText(String.format(activity.getString(R.string.from_start_time), TimeFormatter.INSTANCE.formatTime(timestamp)));
            if(refreshListener != null){
                refreshListener.onFilterChanged();
                if(ifNeedReSearch){
                    refreshListener.onResearchRequested();
                }
            }
        });
        selectMediaPickerBuilder.setTimeSelectChangeListener((OnTimeSelectChangeListener) date -> Logger.log("pvTime", "onTimeSelectChanged"));
        // Shows only the year, month and day columns; hour, minute and second are hidden.
        selectMediaPickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        selectMediaPickerBuilder.isDialog(true);
        // Cancel clears the time filter: timestamp goes back to 0, the add icon returns, and both
        // callbacks fire even if no time had been set.
        selectMediaPickerBuilder.addOnCancelClickListener((View.OnClickListener) v -> {
            timestamp = 0;
            Logger.log("pvTime", "onTimeSelect");
            timeText.setText("");
            addTimeIcon.setVisibility(View.VISIBLE);
            if(refreshListener != null){
                refreshListener.onFilterChanged();
                refreshListener.onResearchRequested();
            }
            Log.i("pvTime", "onCancelClickListener");
        });
        selectMediaPickerBuilder.setItemVisibleCount(6);
        selectMediaPickerBuilder.setLineSpacingMultiplier(2F);
        selectMediaPickerBuilder.isAlphaGradient(true);
        timePicker = selectMediaPickerBuilder.build();
        // If the dialog or its window is null, the bottom styling below is skipped.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            // Stretches the picker container to full width with no side margins and pins it to the
            // bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout()
                    .setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * onFilterChanged fires on every confirm or cancel; onResearchRequested fires on cancel and on
     * a confirm that changes the value.
     */
    public interface FilterChangeListener{
        /**
         * 过滤条件变化
         */
        void onFilterChanged();

        /**
         * 需要重新搜索
         */
        void onResearchRequested();
    }

    public interface DismissListener{
        void onDismiss();
    }

    /**
     * Returns the live list that backs senderAdapter, not a copy, so changes made outside
     * setSenders do not update the add icon or the adapter.
     */
    public List<User> getSenders() {
        return senders;
    }

    /**
     * Likewise returns the live id list, kept in step with groups only by setGroupIds.
     */
    public ArrayList<String> getGroupIds() {
        return groupIds;
    }
}
