/*
 * Binds views from the activity's layout into fields of an AbsTeamHomeActivity, attaches debounced
 * click handlers to the avatar row and the type row, and undoes all of it in unbind. The
 * one-argument constructor searches the window's decor view. The two-argument one searches any
 * given root, and each lookup throws at once if the id is missing or the view has the wrong class.
 * The binding keeps the target and the two clickable views so unbind can clear fields and detach
 * listeners, and unbind may run only once.
 */
package ai.ralnerel.eachchat.android.team.android.team;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class AbsTeamHomeActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private AbsTeamHomeActivity target;

    /**
     * Kept apart from the target's avatarLayout field so the listener can still be removed after
     * that field is nulled.
     */
    private View teamAvatarLayoutView;
    /**
     * The type row has no field on the target, so this reference is the only handle for detaching
     * its listener.
     */
    private View typeLayoutView;

    public AbsTeamHomeActivity_ViewBinding(AbsTeamHomeActivity target) {
        // Searching the decor view lets ids anywhere in the window resolve; the layout must
        // already be inflated, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AbsTeamHomeActivity_ViewBinding(AbsTeamHomeActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.nameET = Utils.findRequiredViewAsType(source, R.id.team_name_et, "field 'nameET'", EditText.class);
        target.descET = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descET'", EditText.class);
        target.descErrorLayout = Utils.findRequiredView(source, R.id.desc_error_layout, "field 'descErrorLayout'");
        target.nameErrorLayout = Utils.findRequiredView(source, R.id.name_error_layout, "field 'nameErrorLayout'");
        target.typeTV = Utils.findRequiredViewAsType(source, R.id.team_type_tv, "field 'typeTV'", TextView.class);
        target.teamAvatarArrow = Utils.findRequiredView(source, R.id.team_avatar_arrow, "field 'teamAvatarArrow'");
        target.teamIV = Utils.findRequiredViewAsType(source, R.id.team_iv, "field 'teamIV'", ImageView.class);
        target.typeArrow = Utils.findRequiredView(source, R.id.arrow_iv, "field 'typeArrow'");
        View view;
        // The description names both the field and the handler, so a missing id reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.team_avatar_layout, "field 'avatarLayout' and method 'onChooseTeamAvatar'");
        target.avatarLayout = view;
        teamAvatarLayoutView = view;
        // Debouncing ignores clicks that follow too closely after one already handled, so the
        // avatar chooser is not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseTeamAvatar(p0);
            }
        });
        target.visibleLayout = Utils.findRequiredView(source, R.id.visible_layout, "field 'visibleLayout'");
        target.visibleTV = Utils.findRequiredViewAsType(source, R.id.team_visible_tv, "field 'visibleTV'", TextView.class);
        target.teamNameRedTip = Utils.findRequiredView(source, R.id.team_name_red_tip, "field 'teamNameRedTip'");
        target.divView = Utils.findRequiredView(source, R.id.div_view, "field 'divView'");
        // Only the click handler is bound here; the target keeps no reference to this row.
        view = Utils.findRequiredView(source, R.id.type_layout, "method 'onClick'");
        typeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AbsTeamHomeActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.nameET = null;
        target.descET = null;
        target.descErrorLayout = null;
        target.nameErrorLayout = null;
        target.typeTV = null;
        target.teamAvatarArrow = null;
        target.teamIV = null;
        target.typeArrow = null;
        target.avatarLayout = null;
        target.visibleLayout = null;
        target.visibleTV = null;
        target.teamNameRedTip = null;
        target.divView = null;

        // The anonymous listeners capture the activity, so removing them stops the detached views
        // from holding it.
        teamAvatarLayoutView.setOnClickListener(null);
        teamAvatarLayoutView = null;
        typeLayoutView.setOnClickListener(null);
        typeLayoutView = null;
    }
}
