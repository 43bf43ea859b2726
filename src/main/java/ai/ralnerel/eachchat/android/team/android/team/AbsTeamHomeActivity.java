/*
 * Base screen for a team's avatar, name, description and type, shared by the create, edit and
 * check subclasses, which supply the title bar. onCreate binds views and prefills fields and state
 * from intent extras. It then adds length warnings to the name and description inputs. Choosing a
 * type opens TeamTypeActivity, whose result updates type and, for create and edit, the visibility
 * flags. An avatar comes from the gallery, or from the camera through PictureSelector, and passes
 * through the system crop action into a fixed cache file that is then shown in the avatar view.
 * With the view-only extra set, editing, type choice and avatar choice are all blocked.
 */
package ai.ralnerel.eachchat.android.team.android.team;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import app.glide.GlideUtils;
import ai.ralnerel.eachchat.android.base.permission.Func;
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import app.ui.widget.ImageEngines;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.BaseTeamActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsTeamHomeActivity extends BaseTeamActivity {
    /**
     * Intent extra keys read by initData to prefill the screen.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_DESC = "key_desc";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_ONLY_VIEW = "key_only_view";
    public static final String KEY_TEAM_ID = "key_team_id";
    public static final String KEY_TEAM_BE_FOUND = "key_team_be_found";
    public static final String KEY_TEAM_AVATAR = "key_team_avatar";
    /**
     * Request code under which onActivityResult reads the type picker's result.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R2.id.team_iv)
    ImageView teamIV;
    @BindView(R2.id.type_tv)
    TextView typeTV;

    @BindView(R2.id.divider)
    View divView;
    @BindView(R2.id.type_arrow)
    View typeArrow;
    @BindView(R2.id.desc_error_layout)
    View descErrorLayout;
    private TextView descErrorTV;

    @BindView(R2.id.et_desc)
    EditText descET;

    @BindView(R2.id.visible_tv)
    TextView visibleTV;
    @BindView(R2.id.visible_layout)
    View visibleLayout;

    @BindView(R2.id.et_team_name)
    EditText nameET;

    @BindView(R2.id.team_avatar_layout)
    View avatarLayout;
    @BindView(R2.id.name_error_layout)
    View nameErrorLayout;
    /**
     * A warning shows once the text is longer than the limit; e.g. a 25-character name shows it
     * and a 24-character one hides it.
     */
    int MAX_NAME_LIMIT = 24;
    int MAX_DESC_LIMIT = 100;
    private TextView nameErrorTV;
    @BindView(R2.id.bottom_layout)
    View teamNameRedTip;
    @BindView(R2.id.team_avatar_arrow)
    View teamAvatarArrow;

    private Unbinder unbinder;

    /**
     * Left empty; setup happens in onCreate.
     */
    @Override
    protected void init() {
    }

    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    /**
     * 1 means public and 2 private, as refreshType labels them; defaults to public.
     */
    public int type = 1;
    private static final int REQUEST_CODE_CROP_PHOTO = 3; // 裁剪照片
    /**
     * Request code for the gallery pick, whose URI is then cropped.
     */
    private static final int GET_AVATAR_REQUEST_CODE = 2;
    public static final String AVATAR_FULL_NAME = "team_avatar_full_camera_yql_android.png"; // 拍照的照片名字
    public static final String AVATAR_CUT_NAME = "team_avatar_cut_camera_yql_android.png"; // 剪切后的图片名字
    /**
     * Set by cropPhoto before the crop starts, read on the crop result, and cleared when the crop
     * is cancelled.
     */
    public Uri cropUri; // 剪切后的图片
    private static final int REQUEST_CODE_TAKE_PHOTO = 4; // 拍照
    /**
     * Avatar from the intent, shown on start if present.
     */
    private String oriAvatar;
    public boolean isOnlyView;//不可编辑
    /**
     * Passed to TeamTypeActivity. For create and edit it is replaced by the key_can_be_found
     * result.
     */
    public boolean canBeFound = true;
    public String avatar;
    public String desc;
    public String name;
    /**
     * 1 labels the team as visible on the check screen; any other value labels it invisible.
     */
    public int beFound;
    public int teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        // Views are bound before initData because it writes into them. The watchers in initView
        // come after prefilling, so prefilled text does not toggle a warning until it is edited.
        unbinder = ButterKnife.bind(this);
        initData();
        initTitleBar();
        initView();
    }

    private void initView() {
        nameErrorTV = nameErrorLayout.findViewById(R.id.error_tv);
        descErrorTV = descErrorLayout.findViewById(R.id.error_tv);
        addEditListener(nameET, nameErrorTV, MAX_NAME_LIMIT);
        addEditListener(descET, descErrorTV, MAX_DESC_LIMIT);
    }

    private void addEditListener(EditText et, TextView tv, int limit) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluated after every edit, so deleting back under the limit hides the
                // warning again.
                tv.setVisibility(editable.length() > limit ? View.VISIBLE : View.GONE);
            }
        });
        // The warning text is formatted once with the limit.
        tv.setText(String.format(getString(R.string.limit_char_tips), limit));
    }

    private void initData() {
        // Without an intent nothing is prefilled and type stays 1.
        if (getIntent() == null) return;
        type = getIntent().getIntExtra(KEY_TYPE, 1);
        desc = getIntent().getStringExtra(KEY_DESC);
        if (!TextUtils.isEmpty(desc)) {
            descET.setText(desc);
            descET.setSelection(desc.length());
        }
        name = getIntent().getStringExtra(KEY_NAME);
        if (!TextUtils.isEmpty(name)) {
            nameET.setText(name);
            nameET.setSelection(name.length());
        }
        isOnlyView = getIntent().getBooleanExtra(KEY_ONLY_VIEW, false);
        // View-only disables both inputs and hides the avatar arrow; the click handlers also
        // return early on this flag.
        if (isOnlyView) {
            descET.setEnabled(false);
            nameET.setEnabled(false);
            teamAvatarArrow.setVisibility(View.GONE);
        }
        teamId = getIntent().getIntExtra(KEY_TEAM_ID, 0);
        setTeamId(teamId);
        beFound = getIntent().getIntExtra(KEY_TEAM_BE_FOUND, 0);
        oriAvatar = getIntent().getStringExtra(KEY_TEAM_AVATAR);
        // refreshType sets the plain type label first. The check screen then replaces it with type
        // and visibility joined by a slash, e.g. type 2 with beFound 1 gives the private and
        // visible labels.
        refreshType(type);
        if (this instanceof CheckTeamActivity) {
            StringBuilder typeStr = new StringBuilder();
            if (type == 1) {
                typeStr.append(getString(R.string.public_type));
            } else if (type == 2) {
                typeStr.append(getString(R.string.private_type));
            }
            typeStr.append(" / ");
            if (beFound == 1) {
                typeStr.append(getString(R.string.common_visible));
            } else {
                typeStr.append(getString(R.string.common_invisible));
            }
            typeTV.setText(typeStr.toString());
        }
        if (!TextUtils.isEmpty(oriAvatar)) {
            User.loadAvatar(this, oriAvatar, teamIV);
        }
    }

    public abstract void initTitleBar();

    @OnClick(R2.id.type_layout)
    public void onClick(View view) {
        // No picker opens in view-only mode or while the type arrow is hidden.
        if (isOnlyView) return;
        if (typeArrow.getVisibility() == View.GONE) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.public_type));
        list.add(getString(R.string.private_type));
        // Positions are one-based: 1 selects public and 2 private, and any type other than 2
        // starts at public.
        int checkPosition = 1;
        if (type == 2) {
            checkPosition = 2;
        }
        // The second argument is true only for the create and edit screens.
        TeamTypeActivity.start(this, this instanceof CreateTeamActivity || this instanceof EditTeamActivity
                , canBeFound, getString(R.string.team_type), list, getString(R.string.type_instructions), checkPosition, 1);
    }

    @OnClick(R2.id.team_avatar_layout)
    public void onChooseTeamAvatar(View view) {
        if (isOnlyView) return;
        showChoosePhotoDialog();
    }

    public void refreshType(int ty) {
        StringBuilder typeStr = new StringBuilder();
        // Types other than 1 and 2 leave the label empty but are still stored. A type result
        // without KEY_TYPE arrives here as -1 in this way.
        if (ty == 1) {
            typeStr = new StringBuilder(getString(R.string.public_type));
        } else if (ty == 2) {
            typeStr = new StringBuilder(getString(R.string.private_type));
        }
        this.type = ty;
        typeTV.setText(typeStr);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancel, or missing data outside a crop, ends here. A cancelled crop also clears
        // cropUri, so an earlier path is not reused.
        if (resultCode != Activity.RESULT_OK || (data == null && requestCode != REQUEST_CODE_CROP_PHOTO)) {
            if (requestCode == REQUEST_CODE_CROP_PHOTO) {
                // 取消裁剪时清除裁剪结果
                cropUri = null;
            }
            return;
        }
        if (requestCode == REQUEST_CODE) {
            // Defaults to -1 when the extra is absent.
            int type = data.getIntExtra(KEY_TYPE, -1);
            if (this instanceof CreateTeamActivity || this instanceof EditTeamActivity) {
                // A missing flag counts as not findable, and beFound mirrors it as 1 or 0.
                canBeFound = data.getBooleanExtra("key_can_be_found", false);
                if (canBeFound) {
                    beFound = 1;
                } else {
                    beFound = 0;
                }
            }
            refreshType(type);
        } else if (requestCode == GET_AVATAR_REQUEST_CODE) { // 获取头像
            // Gallery images are cropped without extra URI grant flags.
            Uri uri = data.getData();
            if (uri != null) {
                cropPhoto(this, uri, false);
            }
        } else if (requestCode == REQUEST_CODE_CROP_PHOTO) { // 裁剪照片
            // The crop writes to the file at cropUri rather than returning data, which is why this
            // branch runs even when data is null.
            if (null != cropUri) {
                File file = new File(cropUri.getPath());
                GlideUtils.loadRounded(this, teamIV, file.getPath(), 2, com.ralnerel.ai.team.R.mipmap.team_default_icon);
            }

        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) { // 拍照
            // The photo is read from the result data returned by the picture library.
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias != null && !medias.isEmpty()) {
                LocalMedia media = medias.get(0);
                // The compressed copy is preferred when the library made one.
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                // A content URI is used as is, and a file path is turned into a URI by
                // FileUtils.getUri. Cropping then grants read and write access.
                Uri uri = path.startsWith("content://") ? Uri.parse(path) : FileUtils.getUri(this, new File(path));
                cropPhoto(this, uri, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void cropPhoto(Activity activity, Uri fromUri, boolean is) {
        // Every crop writes to the same cache file, so an old copy is deleted first.
        File outputImage = new File(FileUtils.getCachePath(activity), AVATAR_CUT_NAME);
        if (outputImage.exists()) {
            outputImage.delete();// 删除同名的文件
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 设置裁剪之后的图片路径文件
        Uri outPutUri = Uri.fromFile(outputImage);
        // Stored before launching so the crop result can find the output file.
        cropUri = outPutUri;
        // 给目标应用一个临时授权
        if (is) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 512);// 输出图片大小
        intent.putExtra("outputY", 512);
        intent.putExtra("scale", true);
        // With return-data false the image is not put in the result intent; it is written to
        // EXTRA_OUTPUT as PNG.
        intent.putExtra("return-data", false);
        intent.setDataAndType(fromUri, "image/*");
        if (outPutUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        }
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        activity.startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);

    }

    /**
     * 拍照选择头像的dialog
     */
    private void showChoosePhotoDialog() {
        // Menu order matches the listener's cases: 0 picks from the gallery, 1 takes a photo.
        String[] menus = new String[]{getString(R.string.choose_photo_from_gallery), getString(R.string.take_photo)}; // 多个按钮的菜单栏
        ActionSheetDialog.OnItemClickListener listener = position -> {
            switch (position) {
                case 0:
                    Intent choosePictureIntent = new Intent(Intent.ACTION_PICK);
                    choosePictureIntent.setType("image/*");
                    // The pick starts only if some app can handle it; otherwise a toast tells the
                    // user.
                    if (choosePictureIntent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(choosePictureIntent, GET_AVATAR_REQUEST_CODE);
                    } else {
                        showToast(getString(R.string.no_support_apps), true);
                    }
                    break;

                case 1:
                    // The camera opens only after the storage and camera permissions are all
                    // granted; any denial shows an error toast instead.
                    mPermissionRequestObject = PermissionUtil.with(AbsTeamHomeActivity.this).request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                            .onAllGranted(new Func() {
                                @Override
                                protected void call() {
                                    // Compression is turned on here, which is why the result
                                    // handler prefers the compressed path.
                                    PictureSelector.create(AbsTeamHomeActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .imageEngine(ImageEngines.create())
                                            .isCompress(true)
                                            .forResult(REQUEST_CODE_TAKE_PHOTO);
                                }
                            }).onAnyDenied(new Func() {
                        @Override
                        protected void call() {
                            ToastUtil.showError(AbsTeamHomeActivity.this, R.string.permission_defined);
                        }
                    }).ask(1);
                    break;

                default:
                    break;
            }
        };
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).build();
        for (String menu : menus) {
            actionSheetDialog.addSheetItem(menu, ActionSheetDialog.SheetItemColor.Black, listener);
        }
        actionSheetDialog.show();
    }
}
