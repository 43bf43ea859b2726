/*
 * Fragment that only inflates fragment_more and binds it; initialisation, search and back handling
 * from the conversation base class are no-ops, and back presses are reported as not handled.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.more;

import ai.ralnerel.eachchat.android.team.android.conversation.BaseConversationFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ralnerel.ai.team.R;

public class MoreFragment extends BaseConversationFragment {

  public MoreFragment() {

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_more, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void init() {

  }

  @Override
  public boolean onBackPressed() {
    // Returning false leaves the back press to the host.
    return false;
  }

  @Override
  public void search(int conversationId, int teamId) {

  }
}
