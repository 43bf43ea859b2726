/*
 * Binds the form activity's view fields by id. The type row and the post-permission row get
 * debouncing listeners that forward taps to the activity's onClick. Each lookup is required, so a
 * layout lacking one of these ids fails at bind time, with the quoted field name in the error. The
 * binding keeps the target and both clickable views until unbind(). unbind() clears every bound
 * field and detaches both listeners, and works only once.
 */
package ai.ralnerel.eachchat.android.team.android.conversation;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class CreateConversationActivity_ViewBinding implements Unbinder {

    private View postPermissionLayoutView;
    private View typeLayoutView;
    private CreateConversationActivity creatConversationActivity;

    public CreateConversationActivity_ViewBinding(CreateConversationActivity target) {
        // The one-argument form searches the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }


    public CreateConversationActivity_ViewBinding(CreateConversationActivity target, View source) {
        this.creatConversationActivity = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.nameET = Utils.findRequiredViewAsType(source, R.id.channel_name_et, "field 'nameET'", EditText.class);
        target.descET =  Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descET'", EditText.class);
        target.descErrorLayout = Utils.findRequiredView(source, R.id.desc_error_layout, "field 'descErrorLayout'");
        target.nameErrorLayout = Utils.findRequiredView(source, R.id.name_error_layout, "field 'nameErrorLayout'");
        target.typeTV = Utils.findRequiredViewAsType(source, R.id.channel_type_tv, "field 'typeTV'", TextView.class);
        target.permissionTV = Utils.findRequiredViewAsType(source, R.id.permission_type_tv, "field 'permissionTV'", TextView.class);
        target.typeArrow = Utils.findRequiredView(source, R.id.arrow_iv, "field 'typeArrow'");
        target.nameRedTipView = Utils.findRequiredView(source, R.id.channel_name_red_tip, "field 'nameRedTipView'");
        // The type row is both stored in the activity and wired for clicks. It is kept here too so
        // its listener can be removed on unbind.
        typeLayoutView = Utils.findRequiredView(source, R.id.type_layout, "field 'typeLayout' and method 'onClick'");
        target.typeLayout = typeLayoutView;
        typeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The post-permission row has no activity field; this reference is the only one used to
        // detach its listener.
        postPermissionLayoutView = Utils.findRequiredView(source, R.id.post_permission_layout,"method 'onClick'");
        postPermissionLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateConversationActivity target = this.creatConversationActivity;
        // A second call throws, because the first one clears the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.creatConversationActivity = null;
        target.titleBar = null;
        target.nameET = null;
        target.descET = null;
        target.descErrorLayout = null;
        target.nameErrorLayout = null;
        target.typeTV = null;
        target.permissionTV = null;
        target.typeArrow = null;
        target.nameRedTipView = null;
        target.typeLayout = null;
        typeLayoutView.setOnClickListener(null);
        typeLayoutView = null;
        postPermissionLayoutView.setOnClickListener(null);
        postPermissionLayoutView = null;
    }
}
