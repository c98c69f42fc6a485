/*
 * Collects a repair report (description, indoor house or public area, appointment time, contact
 * name and phone, and photos) and sends it through CustServiceApi. The activity is the view for an
 * IncidentReportPresenter created in onCreate. UI events go to the presenter, and the presenter
 * calls the view methods here to fill fields, show pick-lists, start network requests and update
 * the photo grid. Photos come either from the camera or from a multi-image selector. A camera shot
 * is first written to image.jpg in the cache directory, then rotated and saved into the camera
 * directory. Both photo paths end in presenter calls that change the list shown by imageAdapter.
 * Each network method uses one pattern: a RequestCallback shows progress on start, hides it on
 * completion, and reports failures with showMsg.
 */
package thwy.cust.android.ui.Repair;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import imagegrid.ImageGridAdapter;

import app.databinding.DialogHouseBinding;
import app.databinding.CameraPopupBinding;
import app.databinding.RepairActivityBinding;
import app.house.HouseAdapter;
import app.house.PublicAdapter;
import app.storage.AppDirs;

import http.RequestCallback;

import valriro.IncidentReportContract;
import pelrinex.RepairTypePresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Repair.PublicBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.TimeSelector.TimeSelector;

/**
 * 故障申报
 */
public class RepairActivity extends BaseActivity implements ImageGridAdapter.OnImageActionListener, IncidentReportContract.IncidentReportView {

    @Inject
    protected CustServiceApi repairService;
    /**
     * Intent extra keys under which ReportSelectActivity passes an int state and a HousesBean. The
     * receiving intent is handed whole to presenter.initFromIntent in onCreate.
     */
    public static final String mState = "mState";
    public static final String mHouseBean = "mHouseBean";

    private RepairActivityBinding binding;

    private IncidentReportContract.IncidentReportPresenter presenter;

    //各个弹窗
    private ImageGridAdapter imageAdapter;//图片列表布局适配器
    /**
     * Rebuilt on every showImageSelectMethodView call. The sheet's button handlers dismiss it
     * through this field.
     */
    private Dialog cameraDialog;//选择照片方式对话框

    /**
     * The house and public-area dialogs are built on first show and then kept. A null builder is
     * what marks a dialog as not yet built.
     */
    private AlertDialog.Builder houseDialogBuilder;//房屋选择的弹窗对象
    private AlertDialog houseDialog;
    private HouseAdapter houseAdapter;//房间列表选择弹窗
    private AlertDialog.Builder publicDialogBuilder;
    private AlertDialog publicDialog;
    private PublicAdapter publicAdapter;//公区列表选择弹窗


    //权限管理码
    private final int permissionRequestCode = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // The binding is created before the presenter, so any view method the presenter calls from
        // initFromIntent finds the views already in place.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_repair);
        presenter = new RepairTypePresenter(this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void initTitleBar() {
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.index_property_repair));
    }

    @Override
    public void initListener() {
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        // Only afterTextChanged is used. Each edit sends the whole current text to the presenter.
        // setTvContentCountText and setTvContentCountTextColor are the view methods that change
        // the counter label.
        binding.etContent.addTextChangedListener(new TextWatcher() {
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
        //提交
        binding.btnSubmit.setOnClickListener(v -> presenter.submit(binding.etContent.getText().toString(),
                binding.tvHouse.getText().toString(), binding.tvSelectTime.getText().toString(),
                binding.etLinkman.getText().toString(), binding.etMobile.getText().toString()));

        // The keyboard is closed before each picker opens, so it doesn't stay over the dialog.
        binding.tvHouse.setOnClickListener(v -> {
            closeSoft();
            presenter.openHouseSelect();
        });

        binding.tvPublic.setOnClickListener(v -> {
            closeSoft();
            presenter.openPublicSelect();


        });
        //是否公区
        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked id chooses between indoor ("户内") and public area ("公区"). The matching
            // panel is made visible, the other is set to GONE, and the type string goes to the
            // presenter.
            if (checkedId == binding.rbHouse.getId()) {
                //户内
                presenter.setHouseType("户内");
                binding.llHouse.setVisibility(View.VISIBLE);
                binding.llPublic.setVisibility(View.GONE);
            } else {
                //公区
                presenter.setHouseType("公区");
                binding.llHouse.setVisibility(View.GONE);
                binding.llPublic.setVisibility(View.VISIBLE);
            }
        });

        //类型
        binding.rgTime.setOnCheckedChangeListener((group, checkedId) -> {
            // "Now" disables the time field and fills it with the current time plus 30 minutes
            // (1000 × 60 × 30 = 1,800,000 ms). For example, 14:10 shows as 14:40, and 23:50 rolls
            // over to 00:20 on the next day. The other option re-enables the field and opens the
            // picker at once. The picker is seeded with the same now-plus-30 string and a fixed
            // end string.
            if (checkedId == binding.rbNow.getId()) {
                //立即维修
                binding.tvSelectTime.setEnabled(false);
                binding.tvSelectTime.setText(DateUtils.format(System.currentTimeMillis() + 1000 * 60 * 30, "yyyy-MM-dd HH:mm"));
            } else {
                //自由约定
                binding.tvSelectTime.setEnabled(true);
                closeSoft();
                String time_current = DateUtils.format(System.currentTimeMillis() + 1000 * 60 * 30, "yyyy-MM-dd HH:mm");
                // The picked time is written straight into tvSelectTime, which is the value submit
                // later reads.
                TimeSelector timeSelector = new TimeSelector(RepairActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        binding.tvSelectTime.setText(time);
                    }
                }, time_current, "2050-12-31 00:00");
                timeSelector.show();
            }
        });


        // Tapping the field reopens the same picker with a fresh now-plus-30 start. In "now" mode
        // the field is disabled, so taps don't reach this listener.
        binding.tvSelectTime.setOnClickListener(v -> {
            closeSoft();
            String time = DateUtils.format(System.currentTimeMillis() + 1000 * 60 * 30, "yyyy-MM-dd HH:mm");
            TimeSelector timeSelector = new TimeSelector(RepairActivity.this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    binding.tvSelectTime.setText(time);
                }
            }, time, "2050-12-31 00:00");
            timeSelector.show();

        });

    }

    @Override
    public void setTvContentCountTextColor(@ColorRes int resId) {
        binding.tvContentCount.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void setTvContentCountText(String text) {
        binding.tvContentCount.setText(text);
    }

    @Override
    public void initImageRecyclerView() {
        // A four-column grid. Nested scrolling is turned off so the grid doesn't scroll on its own
        // inside its parent. Fixed size is set because item changes don't change the
        // RecyclerView's own size.
        imageAdapter = new ImageGridAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        binding.rvImage.setLayoutManager(manager);
        binding.rvImage.setHasFixedSize(true);
        binding.rvImage.setItemAnimator(new DefaultItemAnimator());
        binding.rvImage.setNestedScrollingEnabled(false);
        binding.rvImage.setAdapter(imageAdapter);
        // The activity itself receives the adapter's add, delete and tap events.
        imageAdapter.setOnImageActionListener(this);
    }

    @Override
    public void showImageSelectMethodView() {
        // A new bottom-sheet dialog is built on each call. The camera and album buttons dismiss it
        // first, then pass the presenter the request code that onActivityResult switches on.
        cameraDialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        CameraPopupBinding popBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_camera, null, false);
        popBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraDialog.dismiss();
                // 61441 is the code the camera case in onActivityResult matches.
                // onRequestPermissionsResult reuses it too.
                presenter.openCamera(61441);
            }
        });
        popBinding.btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从相册中选择
                cameraDialog.dismiss();
                presenter.openSelect(61442);
            }
        });
        popBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraDialog.dismiss();
            }
        });
        cameraDialog.setContentView(popBinding.getRoot());
        Window dialogWindow = cameraDialog.getWindow();
        // With BOTTOM gravity, lp.y is an offset up from the bottom edge, so the sheet sits 20
        // pixels above it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        cameraDialog.show();

    }

    @Override
    public void toCameraView(int requestCode) {
        //Android6.0需要动态获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and later, storage access is checked but never requested. Without it
            // the user is told to grant it in settings, and no capture starts. A missing camera
            // permission is requested instead. The capture then starts from
            // onRequestPermissionsResult rather than here.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes the full-size photo to image.jpg in the cache directory.
                // This overwrites any earlier capture, and onActivityResult reads from that fixed
                // path.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                startActivityForResult(intent, requestCode);
            }
        } else {
            // Below Android 6.0, permissions are granted at install, so capture starts directly.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }

    }


    @Override
    public void toSelectView(int requestCode) {
        // The album picker is limited to the room left in the grid. With 4 items in the adapter,
        // the selector allows 10 − 4 = 6 more. The in-picker camera is hidden. Chosen paths come
        // back in the select_result extra under the given request code.
        me.nereo.multi_image_selector.MultiImageSelector.create().showCamera(false).count(10 - binding.rvImage.getAdapter().getItemCount()).multi().start(this, requestCode);
    }

    @Override
    public void setImageList(List<String> list) {
        imageAdapter.setImages(list);
    }

    /**
     * Loads the rooms bound to the user. On success, the raw response text goes to
     * presenter.showHouseDialog unparsed. On a failed result, the data text itself is shown as the
     * message.
     */
    @Override
    public void House(String userId, String communityId, String customerId) {
        //获取房间列表
        RequestCallback callback = new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                super.onResult(success, data);
                if (success) {
                    presenter.showHouseDialog(data.toString());
                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onComplete() {
                setProgressVisible(false);
            }
        };
        addRequest(new CustServiceApi().getBindingRoomList(userId, communityId, customerId), callback);
    }

    /**
     * 获取分区列表
     *
     * @param regionalId
     */
    @Override
    public void getPublicList(String regionalId) {

        // Same request pattern as House, but for the public areas under regionalId. The unparsed
        // response text goes to presenter.showPublicDialog2.
        CustServiceApi api = new CustServiceApi();
        RequestCallback callback = new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                super.onResult(success, data);
                if (success) {
                    presenter.showPublicDialog2(data.toString());

                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onComplete() {
                setProgressVisible(false);
            }
        };
        addRequest(api.getIncidentRegionals(regionalId), callback);

    }

    @Override
    public void showDialog(List<HousesBean> housesList) {
        // Only the first call builds the dialog and fills its adapter. Later calls show that same
        // dialog with the first list, and their housesList argument is not used.
        if (houseDialogBuilder == null) {
            houseDialogBuilder = new AlertDialog.Builder(this);
            DialogHouseBinding popBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.dialog_house, null, false);
            houseDialogBuilder.setView(popBinding.getRoot());
            houseDialogBuilder.setCancelable(true);
            houseAdapter = new HouseAdapter(RepairActivity.this);
            popBinding.listView.setAdapter(houseAdapter);
            houseAdapter.setHouses(housesList);
            popBinding.listView.setOnItemClickListener(houseItemClickListener);
            houseDialog = houseDialogBuilder.create();
        }
        // The dialog is shown on every call, whether it was just built or reused.
        houseDialog.show();
    }

    @Override
    public void showPublicDialog(List<PublicBean> publics) {
        // Same build-once rule as showDialog. The public-area list given on the first call is the
        // one the dialog keeps.
        if (publicDialogBuilder == null) {
            publicDialogBuilder = new AlertDialog.Builder(this);
            DialogHouseBinding popBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.dialog_house, null, false);
            publicDialogBuilder.setView(popBinding.getRoot());
            publicDialogBuilder.setCancelable(true);
            publicAdapter = new PublicAdapter(RepairActivity.this);
            popBinding.listView.setAdapter(publicAdapter);
            publicAdapter.setItems(publics);
            popBinding.listView.setOnItemClickListener(publicItemClickListener);
            publicDialog = publicDialogBuilder.create();
        }
        publicDialog.show();
    }


    @Override
    public void tvHouseText(String text) {
        binding.tvHouse.setText(text);

    }

    @Override
    public void tvPublicText(String text) {
        binding.tvPublic.setText(text);
    }

    /**
     * Uploads the photo files for the incident named by incidentId. On success, the response text
     * goes to presenter.reportSubmit3, so the next step of submission is driven from the presenter
     * after the upload.
     */
    @Override
    public void uploadImage(String incidentId, List<String> list) {
        //上传图片事件文件
        RequestCallback callback = new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                super.onResult(success, data);
                if (success) {
                    presenter.reportSubmit3(data.toString());
                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onComplete() {
                setProgressVisible(false);
            }
        };
        addRequest(CustServiceApi.uploadIncidentFiles(incidentId, list), callback);
    }

    @Override
    public void reportSubmit(String housesId, String addressId, String incidentCategory, String plantTime, String linkman, String customerTel, String regionalId, String description) {
        //故障报修
        CustServiceApi api = new CustServiceApi();
        // The submit button is disabled from onStart until onComplete, so repeated taps can't send
        // another request while one is pending. On success, the server message is shown and the
        // screen closes. On failure, the message is shown and the form stays open for another try.
        RequestCallback callback = new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                super.onResult(success, data);
                if (success) {
                    showMsg(data.toString());
                    finish();

                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                binding.btnSubmit.setEnabled(false);
            }

            @Override
            protected void onComplete() {
                setProgressVisible(false);
                binding.btnSubmit.setEnabled(true);
            }
        };
        addRequest(api.incidentAccept(housesId, addressId, incidentCategory,
                plantTime, linkman, customerTel, regionalId, description, 0), callback);

    }

    @Override
    public void getIncidentAccept(String communityId, String buildingId, String houseId, String type, String roomId, String phoneNo, String linkMan, String doorType, String nickName, String plantTime, String incidentCategoryId, int isSecondname) {
        // This callback overrides the onResult overload that takes a String message. The message
        // is shown whatever the outcome, and the screen closes only on success. The submit button
        // is disabled while the request runs, as in reportSubmit.
        RequestCallback callback = new RequestCallback() {
            @Override
            protected void onResult(boolean success, String msg) {
                super.onResult(success, msg);
                showMsg(msg);
                if (success) {
                    RepairActivity.this.finish();
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                binding.btnSubmit.setEnabled(false);
            }

            @Override
            protected void onComplete() {
                setProgressVisible(false);
                binding.btnSubmit.setEnabled(true);
            }
        };
        addRequest(CustServiceApi.incidentAcceptTyped(communityId, buildingId, houseId, type, roomId, phoneNo, linkMan, doorType, nickName, plantTime, incidentCategoryId, isSecondname), callback);

    }


    @Override
    public void tvSelectTimeText(String text) {
        binding.tvSelectTime.setText(text);
    }

    /**
     * Fills the contact-name field etLinkman.
     */
    @Override
    public void setTvEtepairText(String text) {
        binding.etLinkman.setText(text);
    }

    @Override
    public void setTvCommNameText(String text) {
        // The community name is written into both the house and public panels, so whichever panel
        // is visible shows it.
        binding.tvCommName.setText(text);
        binding.tvPublicCommName.setText(text);
    }

    @Override
    public void setTvMobileText(String text) {
        binding.etMobile.setText(text);
    }


    @Override
    public void setTvTitleText(String text) {
        binding.titleBar.tvTitle.setText(text);
    }

    @Override
    public void setRgTypeVisible(int visibility) {
        binding.rgType.setVisibility(visibility);
    }

    @Override
    public void setHouseVisible(int visibility) {
        binding.llHouse.setVisibility(visibility);
    }

    @Override
    public void setPublicVisible(int visibility) {
        binding.llPublic.setVisibility(visibility);

    }

    @Override
    public void setTvContentText(String text) {
        binding.etContent.setText(text);
    }

    /**
     * Tapping a photo does nothing here. Only delete and add taps reach the presenter.
     */
    @Override
    public void onImageClick(String path) {
    }

    @Override
    public void onImageDelClick(String path) {
        // Photos are removed by path, the same string the adapter received in setImageList.
        presenter.removeImage(path);
    }

    @Override
    public void onAddImageClick() {
        // The keyboard is hidden before the photo-source sheet opens.
        DensityUtils.hideKeyboard(this);
        presenter.openImageSelectMethod();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A cancelled capture (result not RESULT_OK) is ignored, and the cache file is not
            // read.
            case 61441:
                if (resultCode != RESULT_OK) {
                    return;
                }
                // Decoding, rotation and saving are handed to run. The presenter update is handed
                // to post, so presenter.addImage receives a path only after its file was written.
                // The saved copy's name is a yyyyMMddHHmmss stamp plus five random digits. Two
                // captures in the same second therefore get different names unless the digits also
                // match. image.jpg itself is reused by the next capture.
                run(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bm = BitmapUtils.loadBitmap(AppDirs.getCacheDir() + File.separator + "image.jpg");
                        final String path = AppDirs.getCameraDir()
                                + DateUtils.formatNow("yyyyMMddHHmmss")
                                + DateUtils.randomNumber(5) + ".jpg";
                        // The degree is read from the file path, because a decoded Bitmap carries
                        // no orientation data of its own. rotateBitmap applies that degree to the
                        // decoded image.
                        int degree = BitmapUtils.readBitmapDegree(AppDirs.getCacheDir() + File.separator + "image.jpg");
                        Bitmap bitmap = BitmapUtils.rotateBitmap(degree, bm);
                        if (!ImageFileUtils.saveBitmap(path, bitmap)) {
                            showMsg("图片保存失败,请重试");
                        } else {
                            // Once saved, only the path moves on, so the bitmap's pixels are
                            // released here.
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.addImage(path);
                                }
                            });
                        }
                    }
                });

                break;
            case 61442:
                // Album results need RESULT_OK and a non-null intent. The chosen paths arrive as
                // the select_result string list. An empty or missing list shows a read-failure
                // message instead of adding anything.
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                ArrayList<String> select = data.getStringArrayListExtra("select_result");
                if (StringUtils.isEmpty(select)) {
                    showMsg("图片读取失败,请重试(路径不存在)");
                } else {
                    setProgressVisible(true);
                    presenter.addImages(select);
                    setProgressVisible(false);
                }
                break;

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down closes the page directly. Returning true stops the default handling
        // from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //返回键直接关闭页面
            RepairActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void closeSoft() {
        // 关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using each editable field's window token. Flag 0 hides it even if it
        // was shown explicitly.
        imm.hideSoftInputFromWindow(binding.etMobile.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.etLinkman.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera permission request with a non-empty result array is handled; the array
        // is empty when the request is interrupted. CAMERA is the only permission requested, so
        // grantResults[0] is its answer. On a grant, capture starts with the same output file and
        // 61441 as toCameraView, so the photo follows the same onActivityResult path.
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                // 使用拍照的请求码，让onActivityResult能处理拍照结果
                startActivityForResult(intent, 61441);
            } else {
                showMsg("取消授权");
            }
        }
    }

    /**
     * 根据屏幕的宽和高，计算Bitmap的SampleSize并解码
     */
    private Bitmap decodeSampledBitmap(String imagePath) {
        // Decodes in two passes. The first, with inJustDecodeBounds, reads only the image size and
        // returns no pixels. The second decodes using a sample size taken from the longer side.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int rawBitmapWidth = options.outWidth;
        int rawBitmapHeight = options.outHeight;
        int maxBitmapWidth;
        int maxBitmapHeight;

        // The display width and height in pixels are the limits the image is scaled against.
        Display display = getWindowManager().getDefaultDisplay();
        maxBitmapWidth = display.getWidth();
        maxBitmapHeight = display.getHeight();


        int inSampleSize = 1;

        // Landscape images are compared on width and portrait images on height, using integer
        // division. A 4000×3000 image on a 1080-wide screen gives 4000 / 1080 = 3. A 3000×4000
        // image on a 1920-high screen gives 4000 / 1920 = 2. Images no larger than the screen keep
        // 1, which means full resolution.
        if (rawBitmapWidth > rawBitmapHeight) {
            if (rawBitmapWidth > maxBitmapWidth) {
                inSampleSize = rawBitmapWidth / maxBitmapWidth;
            }
        } else {
            if (rawBitmapHeight > maxBitmapHeight) {
                inSampleSize = rawBitmapHeight / maxBitmapHeight;
            }
        }

        // BitmapFactory rounds a sample size down to a power of two, so 3 decodes at one half per
        // side, the same as 2.
        options.inSampleSize = inSampleSize;

        //解码Bitmap
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }


    /**
     * Used by the house dialog's list. The tapped row's HousesBean goes to presenter.setHouse
     * before the dialog is dismissed.
     */
    AdapterView.OnItemClickListener houseItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HousesBean houseBean = houseAdapter.getHouse(position);
            presenter.setHouse(houseBean);
            houseDialog.dismiss();

        }
    };

    /**
     * Used by the public-area dialog's list. The tapped PublicBean goes to presenter.setPublic,
     * then the dialog is dismissed.
     */
    AdapterView.OnItemClickListener publicItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PublicBean publicBean = publicAdapter.getPublicBean(position);
            presenter.setPublic(publicBean);
            publicDialog.dismiss();

        }
    };

}
