/*
 * Shows a small popup menu with two actions, adding members and removing members, anchored below a
 * parent view. The constructor inflates the layout, routes both items' clicks to this class, and
 * sets up the window. Each click forwards to the contract view and then closes the popup. On
 * dismiss, the host window's alpha goes back to 1. That listener casts the context, so the context
 * must be an Activity.
 */
package ai.ralnerel.eachchat.android.chat.member;

import ai.ralnerel.eachchat.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class GroupManagePopWindow extends PopupWindow implements View.OnClickListener{
    private Context context;
    private View tvAddMembers;
    private View tvRemoveMembers;
    private GroupMembersManageContract.View mView;


    public GroupManagePopWindow(Context context, GroupMembersManageContract.View view) {
        super(context);
        this.context = context;
        this.mView = view;
        initialize();
    }

    private void initialize() {
        View content = LayoutInflater.from(context).inflate(R.layout.pop_group_manage, null);
        tvAddMembers = content.findViewById(R.id.tv_add_members);
        tvRemoveMembers = content.findViewById(R.id.tv_remove_members);
        tvAddMembers.setOnClickListener(this);
        tvRemoveMembers.setOnClickListener(this);
        setContentView(content);
        initWindow();
    }

    private void initWindow() {
        // Wrapping content sizes the popup to the inflated menu. Focus plus outside-touch lets a
        // tap outside or Back dismiss it.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setBackgroundDrawable(ContextCompat.getDrawable(context, ai.ralnerel.eachchat.android.chat.R.mipmap.bg_shadow));
        // Any context that is not an Activity makes this cast throw a ClassCastException on
        // dismiss.
        setOnDismissListener(() -> backgroundAlpha((Activity) context, 1f));
    }


    /**
     * Writes the alpha into the activity window's attributes and adds FLAG_DIM_BEHIND. Passing 1f
     * restores full opacity.
     */
    public void backgroundAlpha(Activity context, float alpha){
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View parent) {
        // Places the popup 10 pixels below the parent's bottom edge. The VdsAgent call gets the
        // same anchor and offsets.
        showAsDropDown(parent, 0, 10);
        VdsAgent.showAsDropDown((PopupWindow) this, parent, 0, 10);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A click from any other view matches no case, so the popup stays open.
        switch (v.getId()){
            case R.id.tv_add_members:
                mView.addGroupMembers();
                dismiss();
                break;
            case R.id.tv_remove_members:
                mView.removeGroupMembers();
                dismiss();
                break;
        }
    }
}
