/*
 * Shows a grid of chat attachment actions (picture, camera, file) and backs it with an adapter
 * whose click listener is built from this view. The constructor inflates the layout and then fills
 * the grid. loadApps can rebuild the list once, adding a voice-call entry when calls or VoIP are
 * supported. The permission methods attach granted and denied handlers to a storage or camera
 * request and store the result on the hosting activity, which must be a BaseCompatActivity.
 * notifyListener forwards an action to the optional callback.
 */
package ai.ralnerel.eachchat.android.base.ui.chat;

import app.backup.prefs.AppConfig;
import app.backup.prefs.BaseCompatActivity;
import app.chat.apps.actions.AppAdapter;
import app.chat.apps.actions.AppItem;
import app.chat.apps.actions.CameraCaptureAction;
import app.chat.apps.actions.ChatPanel;
import app.chat.apps.actions.FilePickAction;
import app.chat.apps.actions.PermissionGrantAction;
import app.chat.apps.actions.PermissionGrantAltAction;
import app.shared.core.base.lib.ui.apps.RoomKeyController;
import app.common.permission.PermissionRequest;
import app.resources.AppStrings;
import app.resources.MipmapIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.router.FilePickerNavigator;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class SimpleAppsGridView extends RelativeLayout {
    public View rootView;
    public Activity activity;
    public ArrayList<AppItem> items = new ArrayList<>();
    public AppAdapter adapter;
    /**
     * Lets loadApps rebuild the item list at most once per view.
     */
    public Boolean appsLoaded = false;
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * setupGrid creates the adapter.
     */
    public OnClickListener itemClickListener = new RoomKeyController(this);
    public ChatPanel.AppsCallback callback;



    public SimpleAppsGridView(Activity context) {
        this(context, null);
    }

    public SimpleAppsGridView(Activity context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = context;

        final String inflater = Context.LAYOUT_INFLATER_SERVICE;
        final LayoutInflater li;
        li = (LayoutInflater) context.getSystemService(inflater);
        // Passing this as root attaches the layout to this view and returns this view, so rootView
        // is the view itself.
        rootView = li.inflate(LayoutIds.chat_more_func_item, this);
        // Must follow inflation, because setupGrid looks up the grid inside rootView.
        setupGrid();
    }

    public void setCallback(ChatPanel.AppsCallback callback) {
        this.callback = callback;
    }

    public void setupGrid() {
        GridView gv_apps = rootView.findViewById(ViewIds.gv_apps);
        items.add(new AppItem(MipmapIds.album_icon, activity.getString(AppStrings.picture)));
        items.add(new AppItem(MipmapIds.camera_icon, activity.getString(AppStrings.photograph)));
        items.add(new AppItem(MipmapIds.file_icon, activity.getString(AppStrings.file)));
        adapter = new AppAdapter(getContext(), this.items, itemClickListener);
        gv_apps.setAdapter(adapter);
    }

    public void loadApps() {
        // Returns before setting appsLoaded, so a later call can still load once the panel is
        // enabled.
        if(!AppConfig.isAppsPanelEnabled()) return;
        if (appsLoaded)
            return;
        appsLoaded = true;
        // Clearing first keeps the three base entries from setupGrid from appearing twice.
        items.clear();
        items.add(new AppItem(MipmapIds.album_icon, activity.getString(AppStrings.picture)));
        items.add(new AppItem(MipmapIds.camera_icon, activity.getString(AppStrings.photograph)));
        items.add(new AppItem(MipmapIds.file_icon, activity.getString(AppStrings.file)));

        // Either flag adds a fourth entry, for voice calls.
        if(AppConfig.isCallSupported() ||
                AppConfig.isVoipSupported())
            items.add(new AppItem(MipmapIds.voip_icon, activity.getString(AppStrings.title_voice_call)));

        GridView gv_apps = rootView.findViewById(ViewIds.gv_apps);
        // Sets the same adapter instance on the grid again instead of creating a new one.
        gv_apps.setAdapter(adapter);
    }

    public final void notifyListener(){
        // The callback is optional and only exists after setCallback.
        if(callback != null) {
            callback.onAction();
        }
    }



    public final void requestStoragePermission(final Activity activity)
    {
        // The file picker needs both read and write storage access.
        final PermissionRequest.Builder builder = PermissionRequest.with(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        builder.onGranted(new FilePickAction(this, activity));
        builder.onDenied(new PermissionGrantAction(this, activity));
        // Both permission requests use code 1. The result of ask(1) is stored on the activity, so
        // an activity that isn't a BaseCompatActivity throws ClassCastException on the cast.
        final PermissionRequest.Builder requestObject = builder.requestCode(1);
        ((BaseCompatActivity)activity).setPermissionHelper(requestObject.ask(1));
    }

    public final void requestFilePicker(final Activity activity) {
        FilePickerNavigator.INSTANCE.pickFile(activity, null, 0x371);
    }

    public final void requestCameraPermission(final Activity activity)
    {
        // Asks for storage together with CAMERA, and a denial goes to a different handler than the
        // storage-only request.
        final PermissionRequest.Builder builder = PermissionRequest.with(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        builder.onGranted(new CameraCaptureAction(this));
        builder.onDenied(new PermissionGrantAltAction(this, activity));
        final PermissionRequest.Builder requestObject = builder.requestCode(1);
        ((BaseCompatActivity)activity).setPermissionHelper(requestObject.ask(1));
    }
}
