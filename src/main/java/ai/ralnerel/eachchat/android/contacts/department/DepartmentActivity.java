/*
 * Hosts one level of the organisation tree. The start overloads put the title, department id and
 * root flag into an intent, and onCreate shows the title in the bar and hands all intent extras to
 * a DepartmentFragment as its arguments.
 */
package ai.ralnerel.eachchat.android.contacts.department;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.backup.prefs.BaseCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * One level of the organisation tree (route /app/department): its departments, then its members. With no
 * department id, the levels under the organisation's roots.
 */
@Route(path = "/app/department")
public class DepartmentActivity extends BaseCompatActivity {

    public static void start(Context context, String title, String departmentId) {
        start(context, title, departmentId, false);
    }

    /**
     * The shorter overloads pass false when no root flag is given.
     */
    public static void start(Context context, String title, String departmentId, boolean isRoot) {
        start(context, title, departmentId, isRoot, false);
    }

    public static void start(Context context, String title, String departmentId, boolean isRoot, boolean fromSearch) {
        Intent intent = new Intent(context, DepartmentActivity.class);
        intent.putExtra("department_name_param", title);
        intent.putExtra("department_id_param", departmentId);
        intent.putExtra("is_root", isRoot);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs a new task flag.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void init() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterTitle(getIntent().getStringExtra("department_name_param"));
        titleBar.setLeftClickListener(v -> finish());
        // On recreation the fragment manager restores the earlier fragment, so adding it only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            DepartmentFragment fragment = new DepartmentFragment();
            // The fragment reads department_id_param from these arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
