/*
 * Hosts one FileFragment that lists a conversation folder's contents. start packs the folder id,
 * name, conversation id and team id into the intent. onCreate reads them back, with the ids
 * defaulting to 0 when absent, and titles the bar with the folder name. It adds a search action
 * scoped to the same conversation, team and folder, and hands the three ids to the fragment as
 * arguments. The fragment is kept in a field, so activity results can be forwarded to it.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.file;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationFolderBean;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.team.android.search.file.SearchConversationFileActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

public class FolderActivity extends BaseActivity {
    private TitleBar titleBar;
    private FileFragment fileFragment;

    public static void start(ConversationFolderBean conversationFolderBean, Context context) {
        Intent intent = new Intent(context, FolderActivity.class);
        // These keys must match the ones read in onCreate; the fragment arguments reuse the same
        // key strings.
        intent.putExtra("key_folder_id", conversationFolderBean.getFolderId());
        intent.putExtra("key_folder_name", conversationFolderBean.getFolderName());
        intent.putExtra("key_conversation_id", conversationFolderBean.getConversationId());
        intent.putExtra("key_team_id", conversationFolderBean.getTeamId());
        context.startActivity(intent);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        int folderId = getIntent().getIntExtra("key_folder_id", 0);
        String folderName = getIntent().getStringExtra("key_folder_name");
        int teamId = getIntent().getIntExtra("key_team_id", 0);
        int conversationId = getIntent().getIntExtra("key_conversation_id", 0);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterTitle(folderName);
        titleBar.setLeftClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            onBackPressed();
        });
        titleBar.addAction(new TitleBar.IconAction(R.mipmap.ic_search) {
            @Override
            public void onAction(View view) {
                SearchConversationFileActivity.start(FolderActivity.this, conversationId, teamId, folderId);
            }
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After a recreation the FragmentManager has already restored the fragment in the frame,
        // so the existing instance is reused rather than stacking a second copy on top of it.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) instanceof FileFragment) {
            fileFragment = (FileFragment) supportFragmentManager.findFragmentById(R.id.frame_layout);
            return;
        }
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fileFragment = new FileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_folder_id", folderId);
        bundle.putInt("key_conversation_id", conversationId);
        bundle.putInt("key_team_id", teamId);
        fileFragment.setArguments(bundle);
        // The add call runs first as an argument, and its result is passed to VdsAgent together
        // with the container id and the fragment.
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.frame_layout, fileFragment,
                fragmentTransaction.add(R.id.frame_layout, fileFragment));
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // add may then be missing when the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment receives the result through onMyActivityResult rather than through its own
        // onActivityResult.
        if (fileFragment == null) return;
        fileFragment.onMyActivityResult(requestCode, resultCode, data);
    }
}
