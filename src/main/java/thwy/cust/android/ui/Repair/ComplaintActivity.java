/*
 * Runs the feedback form screen as the view side of a presenter, built in onCreate with this
 * activity as its view. The form holds content text, a house, a time, a contact name and phone,
 * and a grid of attached images. User events go to the presenter, which calls back into the
 * methods here to update widgets or start work. There are three server requests, each made through
 * addRequest with a RequestCallback: the bound house list, the image upload and the final
 * submission. Success responses from the house list and image upload go back to the presenter as
 * text. Images come from the camera or a multi-picker, and their results return through
 * onActivityResult under the request codes set in showImageSelectMethodView.
 */
package thwy.cust.android.ui.Repair;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import imagegrid.ImageGridAdapter;

import app.databinding.DialogHouseBinding;
import app.databinding.ActivityComplaintBinding;
import app.house.HouseAdapter;
import app.storage.AppDirs;

import me.nereo.multi_image_selector.MultiImageSelector;

import http.RequestCallback;

import valriro.RepairSubmitContract;
import pelrinex.RepairSubmitPresenterImpl;

import thwy.cust.android.R;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.DatePickDialogView;

/**
 * 我的意见页面
 */

public class ComplaintActivity extends BaseActivity implements ImageGridAdapter.OnImageActionListener, RepairSubmitContract.RepairSubmitView {

    @Inject
    protected CustServiceApi repairService;
    /**
     * Set in onCreate. Every view access in this class goes through it, so no view callback may
     * run before the layout is bound.
     */
    private ActivityComplaintBinding binding;
    /**
     * Created with this activity as its view. It receives user actions and drives the view methods
     * below.
     */
    private RepairSubmitContract.RepairSubmitPresenter presenter;
    private ImageGridAdapter imageAdapter;
    private View popupView;
    private PopupWindow popupWindow;
    private final int selectMode = 1;
    /**
     * The builder, dialog and adapter for house selection are created together on the first
     * showDialog call and then reused.
     */
    private AlertDialog.Builder houseDialogBuilder;
    private AlertDialog houseDialog;
    private HouseAdapter houseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout must be bound before the presenter is created and initialised, because the
        // presenter's view calls read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complaint);
        presenter = new RepairSubmitPresenterImpl(this);
        // Runs after binding exists, so any view setup the presenter triggers finds its widgets
        // ready.
        presenter.initView();
    }

    /**
     * 初始化核心监听
     * */
    @Override
    public void initListener() {
        binding.titlebar.ivBack.setOnClickListener((view) -> {
            finish();
        });
        // Only afterTextChanged forwards anything, and it sends the whole current text, so the
        // presenter always sees the full content rather than a single edit.
        binding.etRepairContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onContentChanged(s.toString());
            }
        });
        binding.tvSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                closeSoft();
                // The picker writes the chosen time straight into tvSelectTime using this pattern.
                // The submit handler later reads that same text.
                new DatePickDialogView(ComplaintActivity.this).dateTimePicKDialog(binding.tvSelectTime,true,true,"yyyy-MM-dd HH:mm:ss").show();
            }
        });
        binding.settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw text of five fields in this order: content, house, time, contact
                // and mobile. Any checks on them happen in the presenter.
                presenter.submit(binding.etRepairContent.getText().toString(), binding.tvSelectHouse.getText().toString(), binding.tvSelectTime.getText().toString(), binding.etRepairContact.getText().toString(), binding.etRepairContactMobile.getText().toString());
            }
        });
        binding.tvSelectHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                closeSoft();
                presenter.openHouseSelect();
            }
        });
    }

    @Override
    public void initTvSelectHouseDrawable(@DrawableRes int id) {
        Drawable rightDrawable = ContextCompat.getDrawable(this, id);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first. Here they are a 20dp square converted to pixels.
        rightDrawable.setBounds(0, 0, (int) DensityUtils.dp2px(this, 20), (int) DensityUtils.dp2px(this, 20));
        binding.tvSelectHouse.setCompoundDrawables(null, null, rightDrawable, null);
    }

    @Override
    public void initTvSelectTimeDrawable(@DrawableRes int id) {
        Drawable rightDrawable = ContextCompat.getDrawable(this, id);
        // Same sizing as the house drawable, so both right-hand icons match at 20dp.
        rightDrawable.setBounds(0, 0, (int) DensityUtils.dp2px(this, 20), (int) DensityUtils.dp2px(this, 20));
        binding.tvSelectTime.setCompoundDrawables(null, null, rightDrawable, null);
    }

    @Override
    public void initTitleBar() {
        binding.titlebar.tvTitle.setText("意见反馈");
    }

    @Override
    public void setTvContentCountTextColor(@ColorRes int id) {
        // The resource id is resolved to an actual colour value first, because setTextColor
        // expects a colour, not an id.
        binding.tvContentCount.setTextColor(ContextCompat.getColor(this, id));
    }

    @Override
    public void setTvContentCountText(String text) {
        binding.tvContentCount.setText(text);
    }

    @Override
    public void onImageClick(String path) {
    }

    @Override
    public void onImageDelClick(String path) {
        // Removal is left to the presenter. It is expected to push the updated list back through
        // setImageList.
        presenter.removeImage(path);
    }

    @Override
    public void onAddImageClick() {
        presenter.openImageSelectMethod();
    }

    /**
     * 初始化图片recyclerView
     */
    @Override
    public void initImageRecyclerView() {
        imageAdapter = new ImageGridAdapter(this);
        // The grid has four columns of images.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        binding.rvImage.setLayoutManager(manager);
        binding.rvImage.setHasFixedSize(true);
        binding.rvImage.setItemAnimator(new DefaultItemAnimator());
        // Turns off the grid's own nested scrolling so it scrolls together with the page around
        // it.
        binding.rvImage.setNestedScrollingEnabled(false);
        binding.rvImage.setAdapter(imageAdapter);
        // Registers this activity so the adapter's image, delete and add taps arrive in the three
        // callbacks above.
        imageAdapter.setOnImageActionListener(this);
    }

    /**
     * 显示选择图片方式的模态框
     */
    @Override
    public void showImageSelectMethodView() {
        // The popup view and window are built only once. The click listeners below are set again
        // on every show and replace the earlier ones.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popupWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        popupView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // 61441 is the camera request code. onActivityResult and
                // onRequestPermissionsResult use the same value to handle the photo.
                presenter.openCamera(61441);
            }
        });
        popupView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // 61442 is the picker request code, matched by the second case in
                // onActivityResult.
                presenter.openSelect(61442);
            }
        });
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Shows the full-screen popup centred over the activity's root view.
        popupWindow.showAtLocation(this.getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 转到相机模块
     *
     * @param requestCode int
     */
    @Override
    public void toCameraView(int requestCode) {
        // From API 23, permissions are granted at runtime. Storage is checked first and only shows
        // a message when missing, with no request made. The camera permission is requested with
        // code 1, and onRequestPermissionsResult then launches the camera itself. A value of 0
        // means PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 23) {
            int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission != 0) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                if (cameraPermission != 0) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera app writes the full-size photo to this fixed cache path.
                    // onActivityResult reads the same path, so the file name must stay the same in
                    // every place.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            // Below API 23, permissions are granted at install, so the camera is launched
            // directly.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 转到图片选择模块
     *
     * @param requestCode int
     */
    @Override
    public void toSelectView(int requestCode) {
        // The picker limit is 10 minus the adapter's current item count. For example, 3 items
        // leave room for 7 more.
        MultiImageSelector.create()
                .showCamera(false)
                .count(10 - binding.rvImage.getAdapter().getItemCount())
                .multi()
                .start(this, requestCode);
    }

    /**
     * 设置图片列表数据
     *
     * @param data 本地图片地址列表
     */
    @Override
    public void setImageList(List<String> data) {
        imageAdapter.setImages(data);
    }

    @Override
    public void House(String dgTop, String dgLeft, String open_id) {
        // Fetches the bound room list. The progress indicator is shown in onStart and hidden in
        // onFinish, around the whole request.
        addRequest(new CustServiceApi().getBindingRoomList(dgTop, dgLeft, open_id), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean ok, Object data) {
                super.onResult(ok, data);
                if (ok) {
                    // On success, the response text goes to the presenter, which decides what to
                    // pass to showDialog.
                    presenter.showHouseDialog(data.toString());
                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onError(Throwable error, boolean ok, String msg) {
                // Network or parse failures arrive here rather than in onResult, so only the
                // message is shown.
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void showDialog(List<HousesBean> data) {
        //对话框
        if (houseDialogBuilder == null) {
            houseDialogBuilder = new AlertDialog.Builder(this);
            //获取布局控件
            DialogHouseBinding bindings = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_house, null, false);
            //设置视图
            houseDialogBuilder.setView(bindings.getRoot());
            //是否是禁止取消dialog窗口
            houseDialogBuilder.setCancelable(true);
            houseAdapter = new HouseAdapter(this);
            bindings.listView.setAdapter(houseAdapter);
            houseAdapter.setHouses(data);
            // The shared click listener handles a house pick: it passes the chosen house to the
            // presenter and closes the dialog.
            bindings.listView.setOnItemClickListener(houseItemClickListener);
            //创建对话框
           houseDialog = houseDialogBuilder.create();
        }
        houseDialog.show();
    }

    @Override
    public void tvHouseText(String text) {
        binding.tvSelectHouse.setText(text);
    }

    @Override
    public void uploadImage(String openId, List<String> data) {
        // Uploads the given local files under the user's openId. The success response goes to
        // presenter.reportSubmit2 to continue the submission.
        addRequest(CustServiceApi.uploadIncidentFiles(openId, data), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean ok, Object data) {
                super.onResult(ok, data);
                if (ok) {
                    presenter.reportSubmit2(data.toString());
                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onError(Throwable error, boolean ok, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void reportSubmit(String openid, String incidentTitle, String incidentLevel, String incidentContent, String incidentContact, String incidentContactNumber, String address_text, String select_time) {
        // Sends the incident fields in the order received, with 1 as a fixed last argument.
        addRequest(new CustServiceApi().incidentAccept(openid, incidentTitle, incidentLevel, incidentContent, incidentContact, incidentContactNumber, address_text, select_time,1), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
                // The submit button stays disabled from onStart until onFinish re-enables it. This
                // blocks a second submit while one is in flight.
                binding.settingLayout.setEnabled(false);
            }

            @Override
            protected void onResult(boolean ok, Object data) {
                super.onResult(ok, data);
                if (ok) {
                    // On success, the server message is shown and the screen closes. On failure
                    // the form stays open so it can be sent again.
                    showMsg(data.toString());
                    finish();
                }else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onError(Throwable error, boolean ok, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.settingLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void tvSelectTimeText(String text) {
        binding.tvSelectTime.setText(text);
    }

    @Override
    public void setTvEtepairText(String text) {
        binding.etRepairContact.setText(text);
    }

    @Override
    public void setTvMobileText(String text) {
        binding.etRepairContactMobile.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 61441: {
                if (resultCode == RESULT_OK) {
                    // The camera photo is decoded, rotated and saved inside run(...). The saved
                    // path then reaches the presenter only through post(...).
                    run(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the fixed cache file that the camera intent was told to write.
                            Bitmap tempBitmap = BitmapUtils
                                    .loadBitmap(AppDirs.getCacheDir() + File.separator + "image.jpg");
                            // The saved name is the camera directory plus a yyyyMMddHHmmss
                            // timestamp, five random characters and ".jpg". This keeps each saved
                            // photo apart from the reused cache file.
                            final String path = AppDirs.getCameraDir()
                                    + DateUtils.getCurrentTime("yyyyMMddHHmmss") + DateUtils.getRandomString(5) + ".jpg";
                            // Rotates by the angle that getRotateDegree reports for the cached
                            // file, so the saved copy keeps the orientation recorded for the
                            // photo.
                            Bitmap result = BitmapUtils.rotateBitmap(BitmapUtils.getRotateDegree(AppDirs.getCacheDir()
                                    + File.separator + "image.jpg"), tempBitmap);
                            // If saving fails, the code returns before addImage, so no path is
                            // added for a file that was not written.
                            if (!ImageFileUtils.saveBitmap(path, result)) {
                                showMsg("图片保存失败,请重试");
                                return;
                            }
                            // Frees the bitmap's pixel memory once saved. Only the path string is
                            // used after this.
                            if (!result.isRecycled()) {
                                result.recycle();
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.addImage(path);
                                }
                            });
                        }
                    });
                }
                break;
            }
            case 61442: {
                if (resultCode == RESULT_OK && data != null) {
                    // The picker returns its chosen paths under the "select_result" key. A null or
                    // empty list shows a message and adds nothing.
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    if (StringUtils.isEmpty(path)) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        return;
                    }
                    // Progress is shown only while the presenter adds the picked paths, and hidden
                    // straight after.
                    setProgressVisible(true);
                    presenter.addImages(path);
                    setProgressVisible(false);
                }
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the screen directly and consumes the event, so the default back handling
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 隐藏软键盘
     */
    public void closeSoft() {
        // Each hide call uses one edit field's window token, so the keyboard is closed whichever
        // of the three fields opened it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etRepairContactMobile.getWindowToken(), 0); //强制隐藏键盘
        imm.hideSoftInputFromWindow(binding.etRepairContact.getWindowToken(), 0); //强制隐藏键盘
        imm.hideSoftInputFromWindow(binding.etRepairContent.getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the camera permission request in toCameraView. Only CAMERA was requested,
        // so only the first result is checked.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Launches the camera with the same cache output file as toCameraView, so the
                    // usual result handling reads it.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                    // the photo result is handled under the camera request code
                    startActivityForResult(intent, 61441);
                } else {
                    showMsg("取消授权");
                }
            }
        }
    }

    /**
     * Used by the house dialog's list. It looks up the tapped row in houseAdapter and gives that
     * house to the presenter.
     */
    AdapterView.OnItemClickListener houseItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HousesBean data = houseAdapter.getHouse(position);
            presenter.setHouse(data);
            // Closes the dialog after the choice, so the next showDialog opens it again.
            houseDialog.dismiss();
        }
    };

    /**
     * Decodes in two passes. The first pass reads only the image size. The second decodes with a
     * sample size based on the longer side against the matching screen dimension. For example, a
     * 4000x3000 image on a 1080-wide screen gives 4000/1080 = 3. A square image goes through the
     * height branch.
     */
    private Bitmap decodeSampledBitmap(String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int w = options.outWidth;
        int h = options.outHeight;
        Display display = this.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        // Stays 1 when the image already fits the screen, so no downsampling happens. The decoder
        // may round larger values down to a power of two.
        options.inSampleSize = 1;
        if (w > h) {
            if (w > screenWidth) {
                int heightRatio = w / screenWidth;
                options.inSampleSize = heightRatio;
            }
        } else {
            if (h > screenHeight) {
                int widthRatio = h / screenHeight;
                options.inSampleSize = widthRatio;
            }
        }
        // Must be reset, or the second decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }
}
