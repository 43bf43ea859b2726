/*
 * Edits an existing channel: it loads the channel by id, fills the name, description, avatar and
 * type fields it inherits from the detail screen, and lets the user replace the avatar from the
 * gallery or the camera. Every new avatar goes through a system crop step that writes to a cache
 * file. cropUri records that file and ties together the crop result, the avatar preview and the
 * save request. Saving sends a multipart form with the edited fields, plus the cropped file when
 * there is one, then stores the returned channel locally, posts an update event and closes the
 * screen.
 */
package ai.ralnerel.eachchat.android.channel.edit;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import app.glide.GlideUtils;
import ai.ralnerel.eachchat.android.base.permission.Func;
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import app.ui.widget.ImageEngines;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.channel.ChanelDetailActivity;
import ai.ralnerel.eachchat.android.channel.ViewChannelActivity;
import ai.ralnerel.eachchat.android.channel.event.UpdateChannelEvent;
import ai.ralnerel.eachchat.android.channel.service.Service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnerel.ai.channel.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class EditChannelActivity extends ChanelDetailActivity {
    /**
     * These request codes let onActivityResult tell apart a gallery pick, a camera capture and a
     * finished crop.
     */
    private static final int GET_AVATAR_REQUEST_CODE = 100;
    private static final int REQUEST_CODE_TAKE_PHOTO = 101;
    private static final int REQUEST_CODE_CROP_PHOTO = 102;
    public static final String AVATAR_FULL_NAME = "channel_avatar_full_camera_yql_android.png";
    /**
     * Name of the cache file that cropPhoto tells the crop app to write to, so each new crop
     * replaces the previous one.
     */
    public static final String AVATAR_CUT_NAME = "channel_avatar_cut_camera_yql_android.png";

    /**
     * Set by init once loading finishes; editChannel reads the channel id from it.
     */
    public ChannelBean channel;
    /**
     * Points at the cropped avatar file; when it is non-null, saving uploads that file as the new
     * avatar.
     */
    public Uri cropUri;

    /**
     * Only the channel id travels in the intent; the activity reloads the full channel itself in
     * initView.
     */
    public static void start(Context context, ChannelBean channel) {
        Intent intent = new Intent(context, EditChannelActivity.class);
        intent.putExtra("key_channel_id", channel.getChannelId());
        context.startActivity(intent);
    }

    /**
     * Same as the method above, but the caller receives a result under its own requestCode.
     */
    public static void start(Activity context, ChannelBean channel, int requestCode) {
        Intent intent = new Intent(context, EditChannelActivity.class);
        intent.putExtra("key_channel_id", channel.getChannelId());
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        titleBar.setCenterTitleRes(R.string.edit_channel)
                .setLeftClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    onBackPressed();
                })
                .addAction(new TitleBar.TextAction(getString(R.string.save)) {
                    @Override
                    public void onAction(View view) {
                        editChannel();
                    }
                });
        // Without an intent there is no channel id to load, so the screen closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }
        String channelId = getIntent().getStringExtra("key_channel_id");
        // Checks the local store first and asks the server only on a miss; this runs on a new
        // thread because the server call uses blocking execute().
        Observable.create((ObservableOnSubscribe<ChannelBean>) e -> {
            ChannelBean channel = ChannelStoreHelper.getChannel(channelId);
            if (channel == null) {
                Response<ai.ralnerel.eachchat.android.base.net.response.Response<ChannelBean, Object>> response =
                        Service.getChannelService().getChannel(channelId).execute();
                if (response.isSuccessful() && response.body() != null) {
                    channel = response.body().getObj();
                }
            }
            // An empty ChannelBean stands for "not found", so onNext is always reached and closes
            // the screen when the id is empty.
            e.onNext(channel == null ? new ChannelBean() : channel);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ChannelBean>() {
                    @Override
                    public void onNext(ChannelBean channel) {
                        // The screen may already be closing by the time the background load
                        // returns.
                        if (isFinishing()) return;
                        if (TextUtils.isEmpty(channel.getChannelId())) {
                            finish();
                            return;
                        }
                        init(channel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isFinishing()) finish();
                    }
                });
    }

    /**
     * Copies the channel's type values into the inherited channelType and type fields, which
     * refreshChannelType and editChannel read.
     */
    public void init(ChannelBean channel) {
        this.channel = channel;
        channelType = channel.getChannelType();
        type = channel.getType();
        if (!TextUtils.isEmpty(channel.getChannelName())) {
            channelNameET.setText(channel.getChannelName());
            //ViewChannelActivity 不是编辑频道，不需要显示软键盘和弹出光标
            if (!(this instanceof ViewChannelActivity)) {
                // The cursor goes after the last character: for a name "Design", len is 6 and the
                // selection is placed at 6.
                int len = channel.getChannelName().length();
                channelNameET.setSelection(len);
                channelNameET.requestFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(channel.getDescription())) {
            channelDescET.setText(channel.getDescription());
        }

        if (!TextUtils.isEmpty(channel.getAvatarTUrl())) {
            // Shows the thumbnail URL with rounded corners; the default channel icon is the
            // placeholder.
            GlideUtils.loadRounded(this, channelIV, channel.getAvatarTUrl(), 8, R.mipmap.channel_default_icon);
        } else {
            //没有图片，显示默认头像
            channelIV.setImageResource(R.mipmap.channel_default_icon);
        }
        refreshChannelType();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results both lead into cropPhoto, and only a finished crop updates
        // the preview.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_AVATAR_REQUEST_CODE) {
                if (data != null && data.getData() != null)
                    cropPhoto(this, data.getData(), false);
            } else if (requestCode == REQUEST_CODE_CROP_PHOTO) {
                if (cropUri != null) {
                    // The preview comes from the crop output file and not from the returned
                    // intent, because cropPhoto asks for "return-data" false.
                    File file = new File(cropUri.getPath());
                    GlideUtils.loadRounded(this, channelIV, file.getPath(), 8, R.mipmap.channel_default_icon);
                }
            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                // The camera result is taken from the picture library's returned selection.
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                // The camera was closed without a capture, so nothing is cropped.
                if (medias.isEmpty()) return;
                LocalMedia media = medias.get(0);
                // The compressed copy is preferred when it exists, because the camera is opened
                // with isCompress(true).
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                Uri imageUri = path.startsWith("content://") ? Uri.parse(path) : FileUtils.getUri(this, new File(path));
                //裁剪图片
                cropPhoto(this, imageUri, true);
            }
        } else {
            // cropPhoto already deleted any earlier crop file and set cropUri, so a cancelled crop
            // would otherwise leave saving pointed at a file that was never written.
            if (requestCode == REQUEST_CODE_CROP_PHOTO) {
                cropUri = null;
            }
        }
    }

    /**
     * 裁剪图片
     */
    private void cropPhoto(Activity activity, Uri uri, boolean openCamera) {
        //裁剪后图片的地址
        File file = new File(FileUtils.getCachePath(activity), AVATAR_CUT_NAME);
        // Removes the previous crop output so a new crop writes a fresh file.
        if (file.exists()) {
            file.delete();
        }
        //创建意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        //设置裁剪图片的uri
        cropUri = Uri.fromFile(file);
        // Read and write grant flags are added only for camera images; gallery picks are passed to
        // the crop app without them.
        if (openCamera) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加读写权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加读写权限
        }
        //设置可裁剪
        intent.putExtra("crop", true);
        //设置裁剪区域的宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //设置裁剪区域的宽度和高度
        intent.putExtra("outputX", 512);
        intent.putExtra("outputY", 512);
        intent.putExtra("scale", true);
        // The cropped image is written to the EXTRA_OUTPUT file and not returned in the intent,
        // which is why onActivityResult reads cropUri.
        intent.putExtra("return-data", false);
        //设置将裁剪的图片放入的地址
        intent.setDataAndType(uri, "image/*");
        if (cropUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        }
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        //启动裁剪的意图
        activity.startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
    }

    /**
     * Opens a sheet with two choices, gallery or camera, whose result flows into onActivityResult.
     */
    @OnClick(R.id.channel_avatar_layout)
    public void onChooseTeamAvatar(View view) {
        String[] items = {getString(R.string.choose_photo_from_gallery), getString(R.string.take_photo)};
        ActionSheetDialog.OnItemClickListener listener = which -> {
            // The indexes follow the order of items: 0 is the gallery and 1 is the camera.
            switch (which) {
                case 0: {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // Checks that some app can handle the pick intent; if none can, a toast is
                    // shown instead.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, GET_AVATAR_REQUEST_CODE);
                    } else {
                        showToast(getString(R.string.no_support_apps), true);
                    }
                    break;
                }
                case 1:
                    // The camera is opened only after storage and camera permissions are all
                    // granted; any denial shows an error toast instead.
                    mPermissionRequestObject = PermissionUtil.with(this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .onAllGranted(new Func() {
                                @Override
                                protected void call() {
                                    // Camera.
                                    PictureSelector.create(EditChannelActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .imageEngine(ImageEngines.create())
                                            .isCompress(true)
                                            .forResult(REQUEST_CODE_TAKE_PHOTO);
                                }
                            }).onAnyDenied(new Func() {
                                @Override
                                protected void call() {
                                    ToastUtil.showError(EditChannelActivity.this, R.string.permission_defined);
                                }
                            })
                            .ask(1);
                    break;
            }
        };
        // Each sheet entry shares the same listener, which tells the entries apart by their index.
        ActionSheetDialog dialog = new ActionSheetDialog(this).build();
        for (String item : items) {
            dialog.addSheetItem(item, ActionSheetDialog.SheetItemColor.Black, listener);
        }
        dialog.show();
    }

    private void editChannel() {
        // Validation from the parent screen runs first, so an invalid form never shows the loading
        // indicator.
        if (!check()) return;
        showLoading("");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("channelName", channelNameET.getText().toString());
        builder.addFormDataPart("channelId", channel.getChannelId());
        builder.addFormDataPart("description", channelDescET.getText().toString());
        builder.addFormDataPart("channelType", String.valueOf(channelType));
        builder.addFormDataPart("type", String.valueOf(type));
        // The avatar file part is attached only when a crop finished; otherwise the form carries
        // no file.
        if (cropUri != null) {
            //去更新头像
            File file = new File(cropUri.getPath());
            RequestBody avatar = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), avatar));
        }
        MultipartBody requestBody = builder.build();
        Service.getChannelService().editChannel(requestBody)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess() && response.getObj() != null) {
                        ChannelStoreHelper.insert(response.getObj());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ai.ralnerel.eachchat.android.base.net.response.Response<ChannelBean, Object>>() {
                    @Override
                    public void onNext(ai.ralnerel.eachchat.android.base.net.response.Response<ChannelBean, Object> response) {
                        if (isFinishing()) return;
                        dismissLoading();
                        if (response.isSuccess()) {
                            // The event carries the server's copy of the channel so that listeners
                            // can refresh, and then the screen closes.
                            EventBus.getDefault().post(new UpdateChannelEvent(response.getObj()));
                            finish();
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showError(EditChannelActivity.this, response.getMessage());
                        } else {
                            ToastUtil.showError(EditChannelActivity.this, R.string.network_error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A closing screen skips hiding the loading indicator and skips the toast.
                        if (isFinishing()) return;
                        dismissLoading();
                        ToastUtil.showError(EditChannelActivity.this, R.string.network_error);
                    }
                });
    }
}
