/*
 * Activity launched for a result that, in the code shown, sets no content view and returns no
 * data.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.post;

import ai.ralnerel.eachchat.android.base.ui.BaseActivityV2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class MentionMemberActivity extends BaseActivityV2 {

  /**
   * Callers receive the outcome through onActivityResult under the requestCode they pass.
   */
  public static void start(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, MentionMemberActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void init() {

  }
}
