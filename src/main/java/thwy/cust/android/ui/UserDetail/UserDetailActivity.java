/*
 * Shows and edits the user's profile (avatar, name, sex, birthday, email and mobile) and links to
 * registration, account deletion and logout, acting as the view side of UserDetailContract. The
 * presenter and the injected CustServiceApi come from a UserDetailComponent built in onCreate.
 * Clicks and dialog choices are forwarded to the presenter. The presenter-facing overrides send
 * requests whose results return to loadUserDetail, saveUserDetail or updateAvatar. An avatar
 * change goes through the camera or gallery, saves a copy in the camera directory, and opens
 * ClipHeadActivity. Either the clip result or an upload response then reaches
 * presenter.updateAvatar.
 */
package thwy.cust.android.ui.UserDetail;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.nereo.multi_image_selector.MultiImageSelector;

import app.storage.AppDirs;

import app.databinding.ActivityUserDetailBinding;
import app.databinding.DialogSelectBinding;
import app.databinding.DialogSexBinding;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Clip.ClipHeadActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.Regist.RegisterActivity;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.DialogBuilder;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.DatePickDialogView;

/**
 * 个人信息 界面
 */
public class UserDetailActivity extends BaseActivity implements UserDetailContract.View2 {
    private ActivityUserDetailBinding binding;
    private UserDetailContract.Presenter presenter;
    private View rootView;

    private PopupWindow popupWindow;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;
    /**
     * The image-source sheet and the sex sheet share this field, and each opening replaces it. The
     * dismiss lambdas read the field when clicked, so they close the sheet created most recently.
     */
    private Dialog bottomDialog;
    /**
     * Created lazily on the first birthday click and reused afterwards.
     */
    private DatePickDialogView datePickDialog;
    /**
     * Holds 1, the same value passed literally to requestPermissions in toCameraView and matched
     * as case 1 in onRequestPermissionsResult.
     */
    private final int cameraPermissionRequestCode = 1;

    /**
     * Set by userDetailComponent.inject in onCreate and null before that. Every request method
     * here dereferences it.
     */
    @Inject
    protected CustServiceApi userService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_detail);

        // The component combines the app component with the activity and user-detail modules.
        // inject runs before presenter.start, so userService is already set by the time any
        // request method here could use it.
        final UserDetailComponent userDetailComponent =
                UserDetailComponentImpl.builder()
                        .appComponent(getAppComponent())
                        .activityModule(new ActivityModule(this))
                        .userDetailModule(new UserDetailModule(this))
                        .build();
        userDetailComponent.inject(this);
        presenter = userDetailComponent.getPresenter();
        presenter.start();
    }

    @Override
    public void initTitleBar() {
        //初始化标题
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.user_detail_title));
    }

    @Override
    public void initListener() {
        //返回按键监听
        binding.titleBar.ivBack.setOnClickListener(v -> finish());
        //头像点击监听
        binding.layoutHead.setOnClickListener(v -> presenter.showImageSourceDialog());
        //用户昵称点击监听
        binding.layoutUsername.setOnClickListener(v -> presenter.showEditDialog(1));
        //性别点击监听
        binding.layoutSex.setOnClickListener(v -> presenter.showSexDialog());
        // The birthday picker uses the "yyyy-MM-dd" format, and the chosen date string is
        // forwarded to presenter.updateBirthday.
        binding.layoutBirthday.setOnClickListener(v -> {
            //隐藏软键盘
            DensityUtils.hideKeyboard(UserDetailActivity.this);
            if (datePickDialog == null) datePickDialog = new DatePickDialogView(this);
            datePickDialog.showDialog(true, false, "yyyy-MM-dd", this,
                    date -> presenter.updateBirthday(date));
        });

        //邮箱点击监听
        binding.layoutEmail.setOnClickListener(v -> presenter.showEditDialog(3));
        //注册按键监听
        binding.layoutRegister.setOnClickListener(v -> presenter.goToRegister());
        //注销按键监听
        binding.layoutClean.setOnClickListener(v -> {
            // The negative button has a null listener, so it only closes the dialog. Only the
            // positive button reaches presenter.goToClean.
            new DialogBuilder(this).builder().init()
                    .setTitle("提示")
                    .setMessage("注销后无法登录和使用App功能，是否确认注销账号？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v1 -> presenter.goToClean())
                    .show();
        });
        //退出登录点击监听
        binding.btnLogout.setOnClickListener(v -> {//弹出确认对话框
            new DialogBuilder(this).builder().init()
                    .setTitle("提示")
                    .setMessage("是否退出登录")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("退出", v1 -> presenter.logout())
                    .show();
        });
    }


    @Override
    public void initDrawable() {
        // One drawable instance is shared by all the rows. setCompoundDrawables draws with the
        // drawable's own bounds, which start empty, so setBounds with 20 dp converted to pixels is
        // needed or no arrow appears. The mobile row has its arrow cleared, and initListener gives
        // it no click listener.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.title_back_gray_right);
        drawable.setBounds(0, 0, (int) DensityUtils.dip2px(this, 20.0F), (int) DensityUtils.dip2px(this, 20.0F));
        binding.tvHeadArrow.setCompoundDrawables(null, null, drawable, null);
        binding.tvUsername.setCompoundDrawables(null, null, drawable, null);
        binding.tvSex.setCompoundDrawables(null, null, drawable, null);
        binding.tvBirthday.setCompoundDrawables(null, null, drawable, null);
        binding.tvEmail.setCompoundDrawables(null, null, drawable, null);
        binding.tvMobile.setCompoundDrawables(null, null, null, null);
        binding.tvCleanArrow.setCompoundDrawables(null, null, drawable, null);
        binding.tvRegisterArrow.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void initUserInfo(String accountId) {
        // On success the raw result string goes to presenter.loadUserDetail. Failures and errors
        // are only shown as messages, and the progress indicator stays up from onStart until
        // onFinish.
        addRequest(userService.getUserInfo(accountId),
                new RequestCallback() {
                    @Override
                    protected void onResult(boolean success, Object result) {
                        super.onResult(success, result);
                        if (success) {
                            presenter.loadUserDetail(result.toString());
                        } else {
                            showMsg(result.toString());
                        }
                    }

                    @Override
                    protected void onError(Throwable e, boolean requestSuccess, String errMsg) {
                        showMsg(errMsg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);

                    }
                });
    }

    @Override
    public void setCivheadErro(int heardId) {
        // Loads a drawable resource id into the head image, and falls back to default_head_user if
        // loading fails.
        Picasso.with(UserDetailActivity.this)
                .load(heardId)
                .error(R.mipmap.default_head_user)
                .into(binding.civHead);

    }

    @Override
    public void setCivhead(String url) {
        // Same as setCivheadErro, but the image is loaded from a URL string.
        Picasso.with(UserDetailActivity.this)
                .load(url)
                .error(R.mipmap.default_head_user)
                .into(binding.civHead);
    }

    @Override
    public void setTvUsernameText(String userName) {
        binding.tvUsername.setText(userName);
    }

    @Override
    public void setTvSexText(String sex) {
        binding.tvSex.setText(sex);
    }

    @Override
    public void setTvEmailText(String email) {
        binding.tvEmail.setText(email);
    }

    @Override
    public void setTvMobileText(String mobile) {
        binding.tvMobile.setText(mobile);
    }

    @Override
    public void setTvBirthDayText(String birthday) {
        binding.tvBirthday.setText(birthday);
    }


    @Override
    public void showImageSelectMethodView() {
        // Reuses the dialog_sex layout and relabels its two options for camera and gallery. The
        // request codes passed to the presenter, 61441 and 61442, are the cases onActivityResult
        // switches on.
        bottomDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogSexBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_sex, null, false);
        //初始化布局
        dialogBinding.tvMan.setText("拍照");
        dialogBinding.tvGirl.setText("从相册选择");
        dialogBinding.tvMan.setTextColor(ContextCompat.getColor(this, R.color.textColor));
        dialogBinding.tvGirl.setTextColor(ContextCompat.getColor(this, R.color.textColor));
        dialogBinding.tvMan.setOnClickListener(v -> {
            presenter.openCamera(61441);
            bottomDialog.dismiss();
        });
        dialogBinding.tvGirl.setOnClickListener(v -> {
            presenter.openGallery(61442);
            bottomDialog.dismiss();
        });

        dialogBinding.tvRemove.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });
        bottomDialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = bottomDialog.getWindow();
        // With bottom gravity, lp.y = 20 lifts the sheet 20 pixels above the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        bottomDialog.show();
    }


    @Override
    public void toCameraView(int requestCode) {
        // From API 23 (M) on, missing storage permission only shows a message and no request is
        // made. A missing camera permission is requested with code 1, and the flow continues in
        // onRequestPermissionsResult. Below M the capture starts directly. Every capture writes to
        // the same cache file, image.jpg, which case 61441 then decodes, so each shot overwrites
        // the last one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array, as when the request is interrupted, does nothing. A
                // grant starts the capture with the same action as MediaStore.ACTION_IMAGE_CAPTURE
                // and the same output file. The request code is fixed at 61441 because the one
                // given to toCameraView is not kept.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                        //使用拍照的请求码，以便在 onActivityResult 中处理照片
                        startActivityForResult(intent2, 61441);
                    } else {
                        showMsg("取消授权");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void toSelectView(int requestCode) {
        // Allows one image only and hides the camera tile. The chosen path comes back in the
        // "select_result" extra, which case 61442 reads.
        MultiImageSelector.create()
                .showCamera(false)//取消显示拍照
                .count(1)
                .single()
                .start(this, requestCode);
    }

    @Override
    public void upLoadFile(String param, String type, String filePath) {
        addRequest(userService
                .uploadOwnerFiles(param, type, filePath),
                new RequestCallback() {
                    @Override
                    protected void onResult(boolean success, Object result) {
                        super.onResult(success, result);
                        if (success) {
                            showMsg("上传成功");
                            // The server's response string is passed to updateAvatar, the same
                            // presenter entry that the clip result reaches in case 4.
                            presenter.updateAvatar(result.toString());
                        } else {
                            showMsg(result.toString());
                        }
                    }

                    @Override
                    protected void onError(Throwable e, boolean requestSuccess, String errMsg) {
                        showMsg(errMsg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);

                    }
                });
    }


    @Override
    public void showDialog(String title) {
        // A new builder and dialog are made on each call. The title serves as both the label and
        // the hint of the input field.
        dialogBuilder = new AlertDialog.Builder(UserDetailActivity.this);
        //初始化布局
        DialogSelectBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_select, null, false);

        dialogBinding.tvState.setText(title);
        dialogBinding.etContent.setHint(title);

        dialogBuilder.setView(dialogBinding.getRoot());

        dialog = dialogBuilder.create();
        dialogBinding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edited text goes to the presenter as typed, with no check here, and then the
                // dialog closes.
                presenter.updateEditedText(dialogBinding.etContent.getText().toString());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void setUserName(String accountId,
                            String userName,
                            int sex,
                            String birthday,
                            String email) {
        // All five profile fields are saved in one request. presenter.saveUserDetail runs only on
        // success, and a failure just shows the result text.
        addRequest(userService
                .saveUserInfo(accountId, userName, sex, birthday, email),
                new RequestCallback() {
                    @Override
                    protected void onResult(boolean success, Object result) {
                        super.onResult(success, result);
                        if (success) {
                            showMsg(result.toString());
                            presenter.saveUserDetail();
                        } else {
                            showMsg(result.toString());
                        }

                    }

                    @Override
                    protected void onError(Throwable e, boolean requestSuccess, String errMsg) {
                        showMsg(errMsg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);

                    }
                });
    }

    @Override
    public void showDialogSex() {
        // Uses the same sheet layout as the image-source dialog but keeps its default labels. The
        // first option passes 0 and the second passes 1 to presenter.updateSex.
        bottomDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogSexBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_sex, null, false);
        dialogBinding.tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateSex(0);
                bottomDialog.dismiss();
            }
        });
        dialogBinding.tvGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateSex(1);
                bottomDialog.dismiss();
            }
        });
        dialogBinding.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        bottomDialog.show();
    }

    @Override
    public void toRegisterActivity() {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(this, RegisterActivity.class);
        // No finish() is called here, so Back from registration returns to this screen.
        i.putExtra("param_forget_password", 3);
        startActivity(i);
    }

    @Override
    public void toClipHeadActivity(String filePath) {
        Intent i = new Intent();
        i.setClass(this, ClipHeadActivity.class);
        i.putExtra("filePath", filePath);
        i.putExtra("type", 1);
        // ClipHeadActivity gets the source path, type 1 and a side length of 200. Request code 4
        // brings its "fileStr" result back in onActivityResult.
        i.putExtra("side_length", 200);
        startActivityForResult(i, 4);
    }

    @Override
    public void toCleanActivity() {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(this, CleanActivity.class);
        startActivity(i);
    }

    @Override
    public void toLoginActivity() {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(this, LoginActivity.class);
        startActivity(i);
        // Leaves for login the same way as CleanActivity, with SINGLE_TOP and then finish().
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key press finishes the activity directly and returns true, so super never handles
        // it. All other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 61441 is a camera capture, 61442 is a gallery pick and 4 is a clip. A
        // resultCode other than RESULT_OK is ignored in every case.
        switch (requestCode) {

            case 61441:
                if (resultCode == RESULT_OK) {//返回了图片
                    run(new Runnable() {
                        @Override
                        public void run() {
                            // Decodes the fixed capture file and builds a new name: the camera
                            // directory, then a 14-character yyyyMMddHHmmss timestamp, 5 random
                            // characters and ".jpg", for 23 characters after the directory part.
                            Bitmap bm = BitmapFactory.decodeFile(AppDirs.getCacheDir()
                                    + File.separator + "image.jpg");
                            //存储图片地址
                            String fileName = AppDirs.getCameraDir()
                                    + DateUtils.formatNow("yyyyMMddHHmmss")
                                    + DateUtils.getRandomString(5) + ".jpg";
                            // If the save fails, a message is shown and clipping is skipped. After
                            // a successful save the bitmap is recycled, because from here on only
                            // the file path is needed.
                            if (!ImageFileUtils.saveBitmap(fileName, bm)) { //保存图片出错
                                showMsg("图片保存失败,请重试");
                                return;
                            }
                            if (bm != null && !bm.isRecycled()) {
                                bm.recycle();
                            }
                            // The decode and save run inside run(...), while the
                            // presenter.clipHead call is handed over separately through post(...).
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.clipHead(fileName);
                                }
                            });
                        }
                    });

                }
                break;

            case 61442:
                if (resultCode == RESULT_OK) {//返回了图片
                    if (data != null) {
                        // Only the first path is used, since the selector was limited to one
                        // image. An empty list, an empty path or a missing file each show a
                        // message and return without clipping.
                        List<String> list = data.getStringArrayListExtra("select_result");
                        if (StringUtils.isEmpty(list)) {
                            showMsg("图片读取失败,请重试(路径不存在)");
                            return;
                        }
                        if (StringUtils.isEmpty(list.get(0))) { //路径为空
                            showMsg("图片读取失败,请重试(路径不存在)");
                            return;
                        }
                        //返回了图片
                        final File file = new File(list.get(0));
                        if (!file.exists()) {//文件不存在
                            showMsg("图片读取失败,请重试(文件不存在)");
                            return;
                        }
                        // Runs the same decode, re-save and clip steps as case 61441, so the
                        // clipper works on a copy in the camera directory and not on the original
                        // gallery file.
                        run(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                                //存储图片地址
                                String fileName = AppDirs.getCameraDir()
                                        + DateUtils.formatNow("yyyyMMddHHmmss")
                                        + DateUtils.getRandomString(5) + ".jpg";
                                if (!ImageFileUtils.saveBitmap(fileName, bm)) { //保存图片出错
                                    showMsg("图片保存失败,请重试");
                                    return;
                                }
                                if (bm != null && !bm.isRecycled()) {
                                    bm.recycle();
                                }
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.clipHead(fileName);
                                    }
                                });
                            }
                        });
                    }
                }
                break;
            case  4:
                if (resultCode == RESULT_OK) {
                    // With no result data the avatar is left unchanged. Otherwise the "fileStr"
                    // value from ClipHeadActivity goes to presenter.updateAvatar.
                    if (data == null) return;
                    String url = data.getStringExtra("fileStr");
                    presenter.updateAvatar(url);
                }
                break;

            default:

                break;
        }

    }


}
