/*
 * Screen for choosing one of three encryption levels for a chat with a given user. launch passes
 * the user id as an extra, and init closes the screen when that id is missing. onClick reacts to
 * taps on the three option rows by view id, keeping exactly one radio button checked, and then
 * reports the click for tracking.
 */
package ai.ralnerel.eachchat.android.encrypt;

import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.analysys.allgro.plugin.ASMProbeHelp;

@ContentLayout(R.layout.activity_encryption_level)
public class EncryptionLevelActivity extends BaseCompatActivity {
    public TitleBar titleBar;
    public RadioButton rbAuto;
    public LinearLayout layoutAuto;
    public RadioButton rbCommon;
    public LinearLayout layoutCommon;
    public RadioButton rbRoundSession;
    public LinearLayout layoutRoundSession;

    public String userId;

    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, EncryptionLevelActivity.class);
        // init reads this same key and finishes when the value is missing or empty.
        intent.putExtra("key_user_id", userId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        userId = getIntent().getStringExtra("key_user_id");
        if (TextUtils.isEmpty(userId)) {
            // finish does not stop this method, so the return is what skips the title bar setup.
            finish();
            return;
        }
        titleBar.setCenterTitleRes(R.string.encryption_level)
                .setLeftClickListener(v -> finish());
    }

    public void onClick(View view) {
        // The three radio buttons are set by hand so that exactly one stays checked; an unknown id
        // changes none of them.
        switch (view.getId()) {
            case R.id.layout_auto:
                rbAuto.setChecked(true);
                rbCommon.setChecked(false);
                rbRoundSession.setChecked(false);
                break;
            case R.id.layout_common:
                rbAuto.setChecked(false);
                rbCommon.setChecked(true);
                rbRoundSession.setChecked(false);
                break;
            case R.id.layout_round_session:
                rbAuto.setChecked(false);
                rbCommon.setChecked(false);
                rbRoundSession.setChecked(true);
                break;
        }

        // The tracking call runs after every click, and any Throwable it raises is swallowed so it
        // cannot break the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false);
        } catch (Throwable t) {

        }
    }
}
