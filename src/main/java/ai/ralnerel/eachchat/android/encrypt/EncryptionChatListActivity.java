/*
 * Lists encrypted group chats from the content provider. The user can open one, or switch into a
 * multi-select mode to clear the history of several chats at once. A cursor loader feeds the list
 * adapter. The adapter's multiple-selection flag is the shared state that decides what row taps,
 * the title bar back icon, the system back key and the delete button do. Entering or leaving
 * select mode swaps the title bar contents and slides the bottom bar with the count and delete
 * button in or out.
 */
package ai.ralnerel.eachchat.android.encrypt;

import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.util.DensityUtils;
import app.chat.home.ChatNavigator;
import app.encrypt.ui.EncryptionChatListBackListener;
import app.encrypt.ui.VisibilityAnimationListener;
import app.group.ui.GroupListAdapter;
import app.group.ui.GroupPresenter;
import app.group.ui.GroupView;
import app.group.presenter.impl.GroupPresenterImpl;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.YQLProvider;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(R.layout.home_message_fragment)
public class EncryptionChatListActivity extends BaseCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, GroupPresenter {

    public TitleBar titleBar;
    public TextView emptyView;
    public ListView groupList;
    public TextView personCountTv;
    public Button btnDelete;
    public RelativeLayout layoutGroupSelectBottom;

    public GroupListAdapter adapter;

    /**
     * Declared as GroupView but built from GroupPresenterImpl in init; only clearHistory is called
     * on it here.
     */
    public GroupView presenter;

    /**
     * Kept so the same add action can be removed on entering select mode and added back on leaving
     * it.
     */
    public TitleBar.IconAction addMenuItem;
    public TranslateAnimation slideAnimation;
    /**
     * Both heights are cached lazily; 0 means not yet measured.
     */
    public int viewHeight;
    public int screenHeight;

    @Override
    public void init() {
        initTitleBar();
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        presenter = new GroupPresenterImpl(this);
        adapter = new GroupListAdapter(this);
        groupList.setAdapter(adapter);
        adapter.setOnItemClickListener(v -> {
            // Rows carry their group id and name as view tags; a row without an id is ignored.
            String id = (String) v.getTag(R.id.group_id);
            if (TextUtils.isEmpty(id)) return;
            // In select mode a tap toggles the row and refreshes the count instead of opening the
            // chat.
            if (adapter.isMultipleSelection()) {
                adapter.toggleSelection(id);
                updateSelectionCount();
            } else {
                String groupName = (String) v.getTag(R.id.group_name);
                ChatNavigator.startGroupChat(this, id, groupName, true);
            }
        });
        adapter.setOnItemLongClickListener(groupLongClickListener);
        // Loader id 0 with no args; the callbacks below build the query and push each result into
        // the adapter.
        LoaderManager.getInstance(this).initLoader(0, null, this);

        btnDelete.setOnClickListener(v -> {
            List<String> list = adapter.getSelectedGroupIds();
            // With nothing selected there is nothing to clear, and select mode stays on.
            if (list.size() < 1) return;
            for (String id : list) {
                presenter.clearHistory(id);
            }
            // Passing null always leaves select mode, whatever the current state.
            toggleSelectMode(null);
        });
    }

    public final void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.title_secret_chat);
        titleBar.setCenterLeftIcon(R.mipmap.ic_secret_chat_title);
        titleBar.setLeftClickListener(v -> {
            // While selecting, the back icon only leaves select mode instead of closing the
            // screen.
            if (adapter.isMultipleSelection()) {
                toggleSelectMode(null);
                return;
            }
            finish();
        });
        addMenuItem = new EncryptionChatListBackListener(this, R.mipmap.ic_add);
        titleBar.addAction(addMenuItem);
    }

    /**
     * Returns true once the long press is handled, so no click follows it. A row without a Group
     * tag is ignored, and any exception is only logged.
     */
    public View.OnLongClickListener groupLongClickListener = v -> {
        try {
            // A tag of another type throws ClassCastException, which the catch below absorbs.
            Group group = (Group) v.getTag(R.id.group_data);
            if (group == null) {
                return false;
            }
            String id = group.getGroupId();
            // If select mode is already on, this call leaves it rather than adding the row, so a
            // second long press exits selection.
            toggleSelectMode(id);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    };

    public final void toggleSelectMode(String firstGroupId) {
        // Leaves select mode when it is on or when no id is given; otherwise enters it with the
        // given group preselected.
        if (adapter.isMultipleSelection() || TextUtils.isEmpty(firstGroupId)) {
            // On the way out the adapter is handed null instead of a group id.
            adapter.toggleSelection((String) null);
            titleBar.setCenterTitleRes(R.string.title_secret_chat);
            titleBar.setCenterLeftIcon(R.mipmap.ic_secret_chat_title);
            titleBar.addAction(addMenuItem);
            animateBottomLayout(layoutGroupSelectBottom, true);
        } else {
            adapter.toggleSelection(firstGroupId);
            titleBar.setCenterTitleRes(R.string.choose_user_title);
            // Icon 0 drops the title icon while selecting.
            titleBar.setCenterLeftIcon(0);
            titleBar.removeAction(addMenuItem);
            animateBottomLayout(layoutGroupSelectBottom, false);
            // Refreshes the count so the label and delete button reflect the preselected row.
            updateSelectionCount();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Keeps rows whose is_encryption is positive and whose status bit 2 is clear. Rows with
        // status bit 1 set come first, then the newest last_message_time. Example: status 6
        // (binary 110) has bit 2 set and is dropped; status 2 (binary 010) passes and sorts ahead
        // of status 0.
        return new CursorLoader(YQLApplication.getApplication(),
                YQLProvider.CONTENT_URI,
                null,
                "(status >> 2 & 1) == 0 AND is_encryption > 0",
                null,
                "(status >> 1 & 1) DESC , last_message_time desc");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves the current list and empty view as they are.
        if (data == null) return;
        adapter.changeCursor(data);
        int count = data.getCount();
        // The empty view shows only when the query returned no rows.
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader is about to close its cursor, so the adapter must stop holding it.
        adapter.changeCursor(null);
    }

    @Override
    public void setSortMode(int sortMode) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 10007 that carries data is handled; a one-to-one
        // chat is opened with the first entry, and only if it is a User.
        if (requestCode == 10007
                && resultCode == Activity.RESULT_OK
                && data != null) {
            ArrayList<? extends Parcelable> parcelables = data.getParcelableArrayListExtra("key_users_param");
            if (parcelables != null && parcelables.size() > 0) {
                Parcelable parcelable = parcelables.get(0);
                if (parcelable instanceof User) {
                    User user = (User) parcelable;
                    String userId = user.getId();
                    ChatNavigator.startUserChat(this, userId, null, true);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void updateSelectionCount() {
        int count = adapter.getSelectedGroupIds().size();
        // Shows the count in parentheses, e.g. 3 selected gives "(3)"; delete is enabled only for
        // a count above 0.
        personCountTv.setText(String.format("(%d)", count));
        btnDelete.setEnabled(count > 0);
    }

    /**
     * Closing slides the view from offset 0 to heightChange; opening runs the reverse, from
     * heightChange back to 0. Example: a screen of 1920 and a view of 160 give heightChange 1760.
     */
    public final void animateBottomLayout(View view, boolean close) {
        long animationTime = 300;
        if (screenHeight == 0) {
            screenHeight = DensityUtils.getScreenHeight(this);
        }
        if (viewHeight == 0) {
            // The height is known only after a layout pass, so it is read in a posted runnable;
            // until that runs, viewHeight stays 0 and heightChange equals the full screen height.
            view.setVisibility(View.INVISIBLE);
            view.post(() -> {
                viewHeight = view.getHeight();
            });
        }
        int heightChange = screenHeight - viewHeight;
        float fromYDelta = close ? 0 : heightChange;
        float toYDelta = close ? heightChange : 0;
        slideAnimation = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
        // Fill-after keeps the view at its end offset once the animation stops.
        slideAnimation.setFillAfter(true);
        slideAnimation.setDuration(animationTime);
        slideAnimation.setAnimationListener(new VisibilityAnimationListener(
                EncryptionChatListActivity.this, view, close));
        view.startAnimation(slideAnimation);
    }

    @Override
    public void onBackPressed() {
        // Back leaves select mode first; only outside it does the screen close.
        if (adapter.isMultipleSelection()) {
            toggleSelectMode(null);
        } else {
            super.onBackPressed();
        }
    }
}
