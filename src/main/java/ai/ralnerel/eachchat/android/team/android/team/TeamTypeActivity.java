/*
 * Shows a screen for choosing between two team types, a first option stored as type 1 and a second
 * as type 2, with an optional "can be found" switch. Callers open it through start, which packs
 * labels, title, note, the preselected position and the switch state into the Intent and waits for
 * a result. initData reads those extras once and sets up the checkmarks and switch, and onClick
 * updates the same fields and views. finish is overridden, so every way of leaving, including
 * back, returns RESULT_OK with the chosen type and, when the switch was shown, its state.
 */
package ai.ralnerel.eachchat.android.team.android.team;

import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import java.util.ArrayList;
import java.util.List;

public class TeamTypeActivity extends BaseActivity {
    public static final String KEY_TYPE_STR = "key_type_str";
    public static final String KEY_CAN_BE_FOUND = "key_can_be_found";
    public static final String KEY_IS_SHOW_FOUND_TEAM = "key_is_show_found_team";
    public static final String KEY_NOTES = "key_notes";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_CHOOSE_POS = "key_choose_pos";
    public static final String KEY_TITLE = "key_title";

    /**
     * Fields below are filled by the view binder during onCreate and cleared by unbind in
     * onDestroy.
     */
    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.public_layout)
    View publicLayout;
    @BindView(R2.id.private_layout)
    View privateLayout;
    @BindView(R2.id.public_iv)
    View publicIV;
    @BindView(R2.id.private_iv)
    View privateIV;
    @BindView(R2.id.description_tv)
    TextView descriptionTV;
    @BindView(R2.id.public_tv)
    TextView publicTV;
    @BindView(R2.id.private_tv)
    TextView privateTV;
    @BindView(R2.id.found_layout)
    View foundLayout;
    @BindView(R2.id.switch_sc)
    SwitchView switchCompat;

    /**
     * Labels for the two options; only the first two entries are used.
     */
    private List<String> types;
    /**
     * Selected option: 1 for the first, 2 for the second; this is what finish returns under
     * KEY_TYPE.
     */
    private int type = 1;
    /**
     * Switch state to restore when the second option is preselected; only read from the Intent
     * when the found layout is shown, otherwise false.
     */
    private boolean isCheck;
    private String note;
    private boolean isShowFoundLayout;
    private int choosePos;
    private String title;
    private Unbinder unbinder;

    /**
     * Variant without the found switch: isShowFound and check are both false, so the result
     * carries only KEY_TYPE.
     */
    public static void start(Activity context, String title, ArrayList<String> types, String notes, int choosePos, int request) {
        start(context, false, false, title, types, notes, choosePos, request);
    }

    public static void start(Activity context, boolean isShowFound, boolean check, String title, ArrayList<String> types, String notes, int choosePos, int request) {
        Intent intent = new Intent(context, TeamTypeActivity.class);
        intent.putStringArrayListExtra(KEY_TYPE_STR, types);
        intent.putExtra(KEY_IS_SHOW_FOUND_TEAM, isShowFound);
        intent.putExtra(KEY_NOTES, notes);
        intent.putExtra(KEY_CAN_BE_FOUND, check);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_CHOOSE_POS, choosePos);
        context.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_type);
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    private void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.team_type)
                .setLeftClickListener(v -> onBackPressed());
    }

    /**
     * Both rows route here and are told apart by view id. Choosing the first option forces the
     * switch on, disabled and dimmed. Choosing the second re-enables the switch at its current
     * state, so after leaving the first option it stays checked.
     */
    @OnClick({R2.id.public_layout, R2.id.private_layout})
    public void onClick(View v) {
        if (v.getId() == R.id.public_layout) {
            publicIV.setVisibility(View.VISIBLE);
            privateIV.setVisibility(View.GONE);
            type = 1;
            switchCompat.setEnabled(false);
            switchCompat.setChecked(true);
            switchCompat.setAlpha(0.3f);

        } else if (v.getId() == R.id.private_layout) {
            publicIV.setVisibility(View.GONE);
            privateIV.setVisibility(View.VISIBLE);
            type = 2;
            isCheck = switchCompat.isChecked();
            switchCompat.setChecked(isCheck);
            switchCompat.setEnabled(true);
            switchCompat.setAlpha(1f);
        }
    }

    private void initData() {
        // Finishing here still goes through the overridden finish, which returns RESULT_OK with
        // the default type 1.
        if (getIntent() == null) {
            finish();
            return;
        }
        types = getIntent().getStringArrayListExtra(KEY_TYPE_STR);
        title = getIntent().getStringExtra(KEY_TITLE);
        note = getIntent().getStringExtra(KEY_NOTES);
        isShowFoundLayout = getIntent().getBooleanExtra(KEY_IS_SHOW_FOUND_TEAM, false);
        if (isShowFoundLayout) {
            foundLayout.setVisibility(View.VISIBLE);
            isCheck = getIntent().getBooleanExtra(KEY_CAN_BE_FOUND, false);
        }

        titleBar.setCenterTitle(title);
        descriptionTV.setText(note);
        // With fewer than two labels, or none, the rows keep the text from the layout.
        if (types != null && types.size() >= 2) {
            publicTV.setText(types.get(0));
            privateTV.setText(types.get(1));
        }
        // Defaults to 1; any other value, such as 0 or 2, selects the second option.
        choosePos = getIntent().getIntExtra(KEY_CHOOSE_POS, 1);
        if (choosePos == 1) {
            publicIV.setVisibility(View.VISIBLE);
            privateIV.setVisibility(View.GONE);
            type = 1;
            switchCompat.setChecked(true);
            switchCompat.setEnabled(false);
            switchCompat.setAlpha(0.3f);
        } else {
            publicIV.setVisibility(View.GONE);
            privateIV.setVisibility(View.VISIBLE);
            switchCompat.setChecked(isCheck);
            switchCompat.setEnabled(true);
            switchCompat.setAlpha(1f);
            type = 2;
        }
    }

    @Override
    protected void init() {

    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate did not reach the bind call.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    /**
     * Builds the result just before closing. KEY_CAN_BE_FOUND is added only when the switch was
     * shown, so callers must not rely on it otherwise.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(KEY_TYPE, type);
        if (isShowFoundLayout) {
            intent.putExtra(KEY_CAN_BE_FOUND, switchCompat.isChecked());
        }
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
