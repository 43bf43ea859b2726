/*
 * Lets other code work with the post screen: reach its editor, finish it with a result, show a
 * toast and dismiss the loading indicator.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.post;

import ai.ralnerel.eachchat.android.team.android.richedit.view.RichEditorNew;

import android.content.Intent;

public interface RichPostView {

    RichEditorNew getRichEditor();

    /**
     * finish, both setResult overloads and isFinishing match Activity's own methods, so the
     * activity already satisfies them.
     */
    void finish();

    void setResult(int resultCode);

    void setResult(int resultCode, Intent data);

    boolean isFinishing();

    void showToast(String msg, boolean b);

    void dismissLoading();
}
