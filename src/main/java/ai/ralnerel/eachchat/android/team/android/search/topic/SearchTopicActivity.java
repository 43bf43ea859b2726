/*
 * Hosts the topic search screen: it passes the conversation and team ids it was started with to a
 * SearchTopicFragment placed in the frame layout, and sends each edit of the search box to that
 * fragment. A non-empty text runs a search and an emptied box hides the progress view and clears
 * the results. The fragment's search disposes any request still running, so rapid typing only
 * shows the newest answer.
 */
package ai.ralnerel.eachchat.android.team.android.search.topic;

import com.ralnerel.ai.team.R;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import app.util.StatusBarUtils;
import ai.ralnerel.eachchat.android.team.android.search.SearchBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class SearchTopicActivity extends SearchBaseActivity {
    @BindView(R.id.et_search)
    EditText mSearchEdit;

    @BindView(2131428070)
    View mBackView;

    @BindView(2131427922)
    View mSearchView;

    private Unbinder unbinder;

    /**
     * The two extra keys written here are the ones onCreate reads back; a caller that omits them
     * makes both ids 0.
     */
    public static void start(Context context, int conversationId, int teamId) {
        Intent intent = new Intent(context, SearchTopicActivity.class);
        intent.putExtra("key_conversation_id", conversationId);
        intent.putExtra("key_team_id", teamId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralnerel.ai.team.R.layout.activity_search_topic);
        unbinder = ButterKnife.bind(this);

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment manager is only searched when the activity is being recreated; on a first
        // launch there is nothing to restore.
        final SearchTopicFragment restored = savedInstanceState == null ? null
                : (SearchTopicFragment) getSupportFragmentManager().findFragmentById(com.ralnerel.ai.team.R.id.frame_layout);
        final SearchTopicFragment fragment = restored != null ? restored : new SearchTopicFragment();
        // Arguments are only set on a new fragment, since a restored one keeps the arguments it
        // was first given. A missing extra becomes 0, and the fragment treats 0 for both ids as a
        // search across all topics.
        if (restored == null && getIntent() != null) {
            Bundle args = new Bundle();
            args.putInt("key_conversation_id", getIntent().getIntExtra("key_conversation_id", 0));
            args.putInt("key_team_id", getIntent().getIntExtra("key_team_id", 0));
            fragment.setArguments(args);
        }
        int frameLayout = com.ralnerel.ai.team.R.id.frame_layout;
        // Adding again after recreation would stack a second fragment in the same frame, so only a
        // newly created fragment is added.
        if (restored == null) {
            VdsAgent.onFragmentTransactionAdd(transaction, frameLayout, fragment, transaction.add(frameLayout, fragment));
            transaction.commitAllowingStateLoss();
        }

        // For example, if 10 dp converts to 30 px and the status bar is 72 px, the bar gets 102 px
        // on top and 30 px below, so its content sits below the status bar.
        int padding = ScreenUtils.dip2px(this, 10.0F);
        mSearchView.setPadding(0, padding + StatusBarUtils.getStatusBarHeight(this), 0, padding);
        setStatusColor(getResources().getColor(com.ralnerel.ai.team.R.color.titleBarBackground));

        // The back view only closes the screen; any search still running is not disposed here.
        mBackView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each change runs a new search with the whole current text. An empty box cancels
            // through clear() instead of calling search with an empty keyword.
            @Override
            public void afterTextChanged(Editable s) {
                // Search
                if (s == null || s.length() == 0) {
                    showSearingView(false);
                    fragment.clear();
                    return;
                }
                String keyword = s.toString();
                fragment.search(keyword);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields, so the listeners set in onCreate must not touch
        // them after this point.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void init() {
    }
}
