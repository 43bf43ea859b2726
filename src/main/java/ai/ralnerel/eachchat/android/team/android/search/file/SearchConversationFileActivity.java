/*
 * Runs a search screen for files and folders inside one conversation folder. start passes the
 * conversation, team and folder ids as Intent extras, and onCreate copies them into the arguments
 * of a SearchFileFragment placed in the frame. Each edit of the search box then either clears the
 * fragment's results or asks it to search for the typed text. The cancel view closes the screen,
 * and the ButterKnife binding made in onCreate is released in onDestroy.
 */
package ai.ralnerel.eachchat.android.team.android.search.file;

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

import com.ralnerel.ai.team.R;

public class SearchConversationFileActivity extends SearchBaseActivity {

    @BindView(R.id.et_search)
    EditText mSearchEdit;
    @BindView(R.id.tv_cancel)
    View mBackView;
    @BindView(R.id.search_title_bar)
    View mSearchView;

    private Unbinder unbinder;

    /**
     * The extra keys written here must match the keys onCreate reads back when it builds the
     * fragment arguments.
     */
    public static void start(Context context, int conversationId, int teamId, int folderId){
        Intent intent = new Intent(context, SearchConversationFileActivity.class);
        intent.putExtra("key_conversation_id", conversationId);
        intent.putExtra("key_team_id", teamId);
        intent.putExtra("key_folder_id", folderId);
        context.startActivity(intent);
    }

    @Override
    protected void init(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        unbinder = ButterKnife.bind(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment already in the frame, for example after the activity is recreated, is reused
        // so a second one is not stacked on top; only a newly made fragment is given arguments.
        SearchFileFragment existing = (SearchFileFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        SearchFileFragment fragment = existing != null ? existing : new SearchFileFragment();
        if (existing == null && getIntent() != null){
            Bundle bundle = new Bundle();
            // A missing extra defaults to 0, so the fragment then filters on id 0.
            bundle.putInt("key_conversation_id", getIntent().getIntExtra("key_conversation_id", 0));
            bundle.putInt("key_team_id", getIntent().getIntExtra("key_team_id", 0));
            bundle.putInt("key_folder_id", getIntent().getIntExtra("key_folder_id", 0));
            fragment.setArguments(bundle);
        }
        if (existing == null)
            fragmentTransaction.add(R.id.frame_layout, fragment);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();

        // The title bar's top padding is the status bar height plus 10 dp converted to pixels, so
        // its content sits below the status bar with the same gap above and below.
        int padding = ScreenUtils.dip2px(this, 10);
        mSearchView.setPadding(0, StatusBarUtils.getStatusBarHeight(this) + padding, 0,
                padding);
        setStatusColor(getResources().getColor(R.color.titleBarBackground));

        mBackView.setOnClickListener(v -> {
            finish();
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text sends no query; it hides the searching indicator and empties the list
                // of the same fragment instance chosen above.
                if (s == null || s.length() == 0) {
                    showSearingView(false);
                    fragment.clear();
                } else {
                    String newTextString = s.toString();
                    fragment.search(newTextString);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate never reached the bind call, so the guard avoids a null
        // dereference.
        if (unbinder != null)
            unbinder.unbind();
    }
}
