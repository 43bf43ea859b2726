/*
 * Opens the rich post editor in reply mode, carrying over a reply already being typed in a plain
 * text box. startReply turns that box's text into HTML, escaping plain text and replacing mention
 * spans with anchors. It passes the HTML with the team, conversation, topic and reply target as
 * extras. On creation, the overrides load that HTML into the rich editor, show the send layout,
 * set a reply hint and replace the title actions with a single send action.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.reply;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.MentionImageSpan;
import ai.ralnerel.eachchat.android.team.android.conversation.post.RichPostActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralnerel.ai.team.R;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

import java.util.Arrays;
import java.util.Comparator;

public class ReplyRichActivity extends RichPostActivity {
    public static void startReply(EditText etReply, Activity activity, String topicId, int teamId, int conversationId,String replyName, String replyId) {

        // The soft keyboard is closed before the text is read.
        EmoticonsKeyboardUtils.closeSoftKeyboard(activity);
        if (etReply.getText().length() > 0) {
            // Each mention span is replaced by an HTML anchor carrying the user id and name. For
            // example, id u1 and name Ann become &nbsp;<a class='mention' userId='u1'
            // userName='Ann'>@Ann</a>&nbsp;. This edits the caller's box in place.
            MentionImageSpan[] spans = etReply.getText().getSpans(0, etReply.getText().length(), MentionImageSpan.class);
            final Editable text = etReply.getText();
            // Spans are sorted by start, last first, so each replacement only changes text after
            // the spans still waiting and their offsets stay correct.
            Arrays.sort(spans, new Comparator<MentionImageSpan>() {
                @Override
                public int compare(MentionImageSpan a, MentionImageSpan b) {
                    return text.getSpanStart(b) - text.getSpanStart(a);
                }
            });
            // limit marks the end of the text not yet handled. Each pass escapes the plain text
            // from the span's end up to limit, swaps the span for its anchor, then moves limit to
            // the span's start.
            int limit = etReply.getText().length();
            for (MentionImageSpan span : spans) {
                int start = etReply.getText().getSpanStart(span);
                int end = etReply.getText().getSpanEnd(span);
                etReply.getText().replace(end, limit, TextUtils.htmlEncode(etReply.getText().subSequence(end, limit).toString()));
                String html = String.format("&nbsp;<a class='mention' userId='%s' userName='%s'>@%s</a>&nbsp;", span.getUserId(), TextUtils.htmlEncode(span.getName()), TextUtils.htmlEncode(span.getName()));
                etReply.getText().replace(start, end, html);
                limit = start;
            }
            // The text before the first span, or the whole text when there are no spans, is
            // escaped last; for example, 1<2 becomes 1&lt;2.
            etReply.getText().replace(0, limit, TextUtils.htmlEncode(etReply.getText().subSequence(0, limit).toString()));
        }

        Intent intent = new Intent(activity, ReplyRichActivity.class);
        intent.putExtra("key_team_id", teamId);
        intent.putExtra("key_conversation_id", conversationId);
        intent.putExtra("key_reply_mode", true);
        intent.putExtra("key_reply_name", replyName);
        intent.putExtra("key_reply_id", replyId);
        // The rewritten HTML, not the raw typed text, is what reaches the editor.
        intent.putExtra("key_current_str", etReply.getText().toString());
        intent.putExtra("key_reply_topic_id", topicId);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        String currentStr = getIntent().getStringExtra("key_current_str");
        keyBoard.getSendLayout().setVisibility(View.VISIBLE);
        keyBoard.setHintVisibility(View.GONE);
        if (!TextUtils.isEmpty(currentStr))
            getRichEditor().setHtml(currentStr);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        String replyName = getIntent().getStringExtra("key_reply_name");
        if (!TextUtils.isEmpty(replyName)) {
            // The hint is the reply_at string followed by the target's name, and is set only when
            // a name was passed.
            String replyHintStr = getString(R.string.reply_at) + getIntent().getStringExtra("key_reply_name");
            getRichEditor().setHint(replyHintStr);
        }

        titleBar.setCenterTitleRes(R.string.add_comment);
        // Clearing first leaves send as the only title action. Sending shows the loading indicator
        // and asks the editor for its HTML.
        titleBar.clearActions();
        titleBar.addAction(new TitleBar.TextAction(getString(R.string.send)) {
            @Override
            public void onAction(View view) {
                showLoading("");
                getRichEditor().getRealHTML();
            }
        });
    }
}
