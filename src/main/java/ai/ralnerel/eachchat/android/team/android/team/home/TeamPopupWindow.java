/*
 * Drop-down popup that switches between the team and notification views. showAtBottom records
 * which view is current, highlights its icon and label, and shows the window under the given
 * anchor. Tapping the other entry posts a SwitchEvent over EventBus, and any tap dismisses the
 * window. On dismissal the host activity's window alpha is reset to 1, so the context must be an
 * Activity.
 */
package ai.ralnerel.eachchat.android.team.android.team.home;

import ai.ralnerel.eachchat.android.team.android.event.SwitchEvent;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import org.greenrobot.eventbus.EventBus;

public class TeamPopupWindow extends PopupWindow {
    private Context context;
    private TextView teamTV;
    private ImageView teamIV;
    private ImageView notifyIV;
    private TextView notifyTV;

    public TeamPopupWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.home_team_popupwindow, null);
        setContentView(contentView);
        teamIV = contentView.findViewById(R.id.team_iv);
        teamTV = contentView.findViewById(R.id.team_tv);
        notifyIV = contentView.findViewById(R.id.notify_iv);
        notifyTV = contentView.findViewById(R.id.notify_tv);

        contentView.findViewById(R.id.team_layout).setOnClickListener(listener);
        contentView.findViewById(R.id.notification_layout).setOnClickListener(listener);

        initWindow();
    }

    private void initWindow() {
        // -1 and -2 are the LayoutParams MATCH_PARENT and WRAP_CONTENT values, giving full width
        // and a height that fits the content.
        this.setWidth(-1);
        this.setHeight(-2);
        // Focusable together with outside-touchable lets a tap outside the window close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable((ContextCompat.getDrawable(context, R.mipmap.bg_shadow)));
        // Because of this cast, a context that is not an Activity fails with ClassCastException
        // when the window is dismissed.
        setOnDismissListener(() -> backgroundAlpha((Activity) context, 1));
    }

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int id = v.getId();
            // 2 switches to notifications, 1 to teams
            if (id == R.id.notification_layout && isTeam) {
                EventBus.getDefault().post(new SwitchEvent(2));
            } else if (id == R.id.team_layout && !isTeam) {
                EventBus.getDefault().post(new SwitchEvent(1));
            }
            dismiss();
        }
    };
    /**
     * Set by showAtBottom and read by the click listener; it stays false until the first show.
     */
    private boolean isTeam;

    /**
     * Applies the alpha to the activity window and turns on FLAG_DIM_BEHIND; the dismiss listener
     * calls it with 1.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * true highlights the team entry in green and greys the notification entry, and false does the
     * reverse.
     */
    public void showAtBottom(View v, boolean isTeam) {
        this.isTeam = isTeam;
        if (isTeam) {
            teamIV.setImageResource(R.mipmap.team_focus_icon);
            notifyIV.setImageResource(R.mipmap.notify_normal_icon);
            teamTV.setTextColor(context.getResources().getColor(R.color.green_105));
            notifyTV.setTextColor(context.getResources().getColor(R.color.titleGrey));
        } else {
            teamIV.setImageResource(R.mipmap.team_normal_icon);
            notifyIV.setImageResource(R.mipmap.notify_focus_icon);
            teamTV.setTextColor(context.getResources().getColor(R.color.titleGrey));
            notifyTV.setTextColor(context.getResources().getColor(R.color.green_105));
        }
        showAsDropDown(v, 0, 0);
        VdsAgent.showAsDropDown((PopupWindow) this, v, 0, 0);
    }
}
