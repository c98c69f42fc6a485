/*
 * Runs a goods-return screen in two modes: filing a return request, or recording how a return was
 * handled with photos attached. onCreate sets up the layout and an ApplyReturnPresenter, then
 * hands it the launching Intent. The view methods here are for that presenter to call back into:
 * set up the title, listeners and image grid, show dialogs, fire network requests and close the
 * screen. Photos come from the camera (activity request 61441) or the album (61442).
 * onActivityResult re-saves each picked image under the camera directory and gives the new path to
 * the presenter. Submit and upload requests go through addRequest, with callbacks that show and
 * hide the progress indicator.
 */
package thwy.cust.android.ui.business;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import java.io.File;
import java.util.List;

import imagegrid.ImageGridAdapter;

import app.house.HouseAdapter;
import app.contract2.HouseReportContract;
import app.presenter.ApplyReturnPresenter;
import app.storage.AppDirs;
import app.databinding.DialogHouseBinding;
import app.databinding.LayoutShopApplyReturnBinding;
import app.databinding.CameraPopupBinding;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.utils.PictureViewActivity;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.view.DatePickDialogView;

/**
 * Screen controller for both return modes; every user action is forwarded to the presenter, which
 * answers through the HouseReportView methods below.
 */
public class ApplyReturnActivity extends BaseActivity implements ImageGridAdapter.OnImageActionListener, HouseReportContract.HouseReportView {
    public static String Is_Return_Deal="Is_Return_Deal";
    public static String ShopOrderBean="ShopOrderBean";

    private LayoutShopApplyReturnBinding       binding;

    private ImageGridAdapter imageAdapter;

    /**
     * Typed by the contract interface, although onCreate always assigns an ApplyReturnPresenter.
     */
    private HouseReportContract.ImagePickPresenter presenter;

    private Dialog selectDialog;

    /**
     * A non-null builder marks that the house dialog and its adapter already exist;
     * showReasonDialog builds them only once.
     */
    private AlertDialog.Builder dialogBuilder;

    private AlertDialog houseDialog;

    private HouseAdapter houseAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding= DataBindingUtil.setContentView(this, R.layout.layout_shop_apply_return);
        presenter=new ApplyReturnPresenter(this);

        presenter.loadIntentData(getIntent());
    }

    @Override
    public void initActionBar(boolean userid) {

        //是否是退货办理
        binding.actionBar.tvTitle.setText(userid?"退货办理":"退货申请");
        binding.layoutApply.setVisibility(userid?View.GONE:View.VISIBLE);
        binding.layoutDeal.setVisibility(userid?View.VISIBLE:View.GONE);
        binding.tvDate.setText(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void initListener(boolean isNetworkRepair) {
        binding.actionBar.ivBack.setOnClickListener(view -> finish());
        binding.tvRoomSign.setOnClickListener(view -> presenter.showReasons());
        binding.tvDate.setOnClickListener(view -> {
            // Closes any open soft keyboard from the text fields before the picker dialog appears.
            DensityUtils.hideSoftInput(this);
            final DatePickDialogView pickDialog = new DatePickDialogView(ApplyReturnActivity.this);
            // The picker writes the chosen value straight into tvDate, and submitReportContent
            // later reads it from there as text.
            final Dialog dateDialog = pickDialog.dateTimePicKDialog(binding.tvDate, true, true, "yyyy-MM-dd HH:mm:ss");
            dateDialog.show();
        });

        if(!isNetworkRepair) {
            binding.btnSubmit.setOnClickListener(view -> {
                presenter.submitPhotoInfo(binding.tvRoomSign.getText().toString(), binding.etReason.getText().toString().trim());

            });
        }else{
            binding.btnSubmit.setOnClickListener(view -> {
                presenter.submitReportContent(binding.tvDate.getText().toString(),binding.etDealContent.getText().toString().trim(),binding.etDealRemark.getText().toString().trim());
            });
        }

    }

    @Override
    public void initRecycleView() {
        imageAdapter=new ImageGridAdapter(this);
        // The limit of 4 images matches the 4 grid columns set next.
        imageAdapter.setMaxCount(4);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        binding.rvImages.setLayoutManager(mLayoutManager);
        binding.rvImages.setHasFixedSize(true);
        binding.rvImages.setItemAnimator(new DefaultItemAnimator());
        // Lets the grid move with the scrolling page around it instead of taking scroll gestures
        // itself.
        binding.rvImages.setNestedScrollingEnabled(false);
        binding.rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnImageActionListener(this);
    }

    @Override
    public void showReasonDialog(List<HousesBean> houses) {
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(this);
            // This local binding hides the activity's binding field inside this block.
            DialogHouseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_house, null, false);
            dialogBuilder.setView(binding.getRoot());
            dialogBuilder.setCancelable(true);

            houseAdapter=new HouseAdapter(this);
            binding.listView.setAdapter(houseAdapter);
            houseAdapter.setHouses(houses);
            // Choosing a row copies that house's room sign into tvRoomSign; see
            // houseItemClickListener.
            binding.listView.setOnItemClickListener(houseItemClickListener);

            houseDialog = dialogBuilder.create();
        }
        houseDialog.show();
    }

    @Override
    public void submitContent(String propertyID, String communityid, String remarks, String returnReason) {
        addRequest(CustServiceApi.returnRequest(propertyID, communityid,remarks,returnReason), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object result) {
                if(success) {
                    showMsg( "退货申请成功!");
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 500);
                }else{
                    showMsg( result.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isCancel, String errorMessage) {
                showMsg(errorMessage);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinished() {
                setProgressVisible(false);

            }
        });
    }

    @Override
    public void submitDeal(String propertyID, String communityid, String remarks, String photoAttachments) {
        addRequest(CustServiceApi.salesReturn(propertyID, communityid,remarks,photoAttachments), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object result) {
                if(success) {
                    showMsg( "提交成功!");
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 500);
                }else{
                    showMsg( result.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isCancel, String errorMessage) {
                showMsg(errorMessage);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinished() {
                setProgressVisible(false);

            }
        });
    }

    /**
     * Called only from the house list's item listener.
     */
    private void setRoomSign(String roomSign){
        binding.tvRoomSign.setText(roomSign);
    }

    @Override
    public void showImageSelectMethodView() {
        selectDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        CameraPopupBinding selectbinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_camera, null, false);
        selectbinding.btnCamera.setOnClickListener(view -> {
            selectDialog.dismiss();
            presenter.openCamera(61441);
        });
        selectbinding.btnAlbum.setOnClickListener(view -> {
            selectDialog.dismiss();
            presenter.openImageSelector(61442);
        });
        selectbinding.btnCancel.setOnClickListener(view -> {
            selectDialog.dismiss();
        });
        selectDialog.setContentView(selectbinding.getRoot());
        Window dlgwindow = selectDialog.getWindow();
        dlgwindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dlgwindow.getAttributes();
        lp.y = 20;//设置Dialog距离底部的距离
        dlgwindow.setAttributes(lp);
        selectDialog.show();
    }

    @Override
    public void toCameraView(int requestCode) {
        // 判断是否授予权限，相机权限未授予则申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int i = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (i != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                i = checkSelfPermission(Manifest.permission.CAMERA);
                if (i != PackageManager.PERMISSION_GRANTED) {

                    final String[] permissions = {Manifest.permission.CAMERA};
                    requestPermissions(permissions, permissionRequestCode);
                } else {
                    Intent intent;

                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                    startActivityForResult(intent, 61441);
                } else {
                    showMsg( "取消授权");
                }
            }
        }

    }



    @Override
    public void toSelectView(int requestCode) {
        me.nereo.multi_image_selector.MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestCode);
    }

    @Override
    public void setImageList(List<String> list) {
        imageAdapter.setImageList(list);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void uploadImage(String communityId, List<String> paths) {
        Log.e("集合长度",""+paths.size());
        addRequest(CustServiceApi.uploadIncidentFiles(communityId, paths), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object result) {
                super.onResult(success, result);
                if (success) {
                    presenter.previewImage(result.toString());
                } else {
                    showMsg(result.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isCancel, String errorMessage) {
                showMsg(errorMessage);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinished() {
                setProgressVisible(false);
            }
        });



    }

    @Override
    public void onImageClick(String photoPath) {
        Intent intent =new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ApplyReturnActivity.this,PictureViewActivity.class);
        intent.putExtra("Path",photoPath);
        startActivity(intent);
    }

    @Override
    public void onImageDelClick(String photoPath) {
        presenter.removeImage(photoPath);
    }

    @Override
    public void onAddImageClick() {
        presenter.startCapture();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 61441: {
                // A cancelled capture returns here, so the earlier image.jpg in the cache is not
                // read.
                if (resultCode != RESULT_OK) {
                    return;
                }
                run(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap;
                        bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                        final String filePath = AppDirs.getCameraDir() + DateUtils.getNowTime("yyyyMMddHHmmss") + DateUtils.getRandomString(5) + ".jpg";
                        // If saving fails, the method returns and the presenter never gets a path.
                        if (!ImageFileUtils.saveBitmap(filePath, bitmap)) {
                            showMsg("图片保存失败,请重试");
                            return;
                        }
                        // Frees the bitmap's pixel memory once the copy is on disk, since the
                        // bitmap is not needed after that.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        post(new Runnable() {
                            @Override
                            public void run() {
                                presenter.deleteImage(filePath);
                            }
                        });
                    }
                });
                break;
            }
            case 61442: {

                if (resultCode == RESULT_OK) {
                    // A null result Intent returns without a message. A missing path and a missing
                    // file each show their own message.
                    if (data == null) {
                        return;
                    }
                    List<String> pathList = data.getStringArrayListExtra("select_result");
                    if (StringUtils.isListEmpty(pathList) || StringUtils.isEmpty(pathList.get(0))) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        return;
                    }
                    // Only the first path is used, which matches the selector's single, count(1)
                    // mode.
                    final File file = new File(pathList.get(0));
                    if (!file.exists()) {
                        showMsg("图片读取失败,请重试(文件不存在)");
                        return;
                    }
                    // The indicator is turned on before the background work. It is turned off on
                    // both exit paths inside the runnable: after a failed save and after a
                    // successful one.
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            final String filePath = AppDirs.getCameraDir() + DateUtils.getNowTime("yyyyMMddHHmmss") + DateUtils.getRandomString(5) + ".jpg";
                            if (!ImageFileUtils.saveBitmap(filePath, bitmap)) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试");
                                return;
                            }
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            setProgressVisible(false);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.deleteImage(filePath);
                                }
                            });
                        }
                    });
                }

                break;
            }
        }
    }

    /**
     * Created as a field when the activity is constructed, so it exists before showReasonDialog
     * attaches it. A null house at the clicked position is ignored and the dialog stays open.
     */
    AdapterView.OnItemClickListener houseItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            HousesBean vspaceTypeName = houseAdapter.getHouse(i);
            if(vspaceTypeName!=null){
                setRoomSign(vspaceTypeName.getRoomSign());
                houseDialog.dismiss();
            }
        }
    };

        /**
         * Marks the camera-permission request. It is kept apart from the 61441/61442 activity
         * request codes.
         */
        private final int permissionRequestCode = 1;

}
