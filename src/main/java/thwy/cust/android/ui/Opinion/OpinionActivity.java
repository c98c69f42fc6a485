/*
 * Provides a feedback screen where the user writes an opinion, picks one of their bound houses and
 * attaches up to four images. The activity is the view side of OpinionContract, and a presenter
 * obtained from DaggerOpinionComponent makes the decisions. User actions and adapter callbacks are
 * forwarded to the presenter. The view methods House, submit and uploadImage send network
 * requests: House opens the house dialog, while submit and uploadImage report success to
 * onSubmitSuccess and onUploadSuccess. Camera and gallery images are decoded and saved again into
 * the camera directory under new names before they are passed to presenter.addImage.
 */
package thwy.cust.android.ui.Opinion;

import com.google.gson.reflect.TypeToken;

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

import app.databinding.CameraPopupBinding;
import app.databinding.DialogHouseBinding;
import app.databinding.OpinionActivityBinding;
import app.house.HouseAdapter;
import app.storage.AppDirs;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import imagegrid.ImageGridAdapter;

import http.RequestCallback;

import me.nereo.multi_image_selector.MultiImageSelector;

import thwy.cust.android.R;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.StringUtils;

public class OpinionActivity extends BaseActivity implements ImageGridAdapter.OnImageActionListener, OpinionContract.OpinionView {
    ////////////////////////////////////////成员变量声明去///////////////////////////
    private static final int REQUEST_OPEN_CAMERA = 61441;
    private static final int REQUEST_SELECT_IMAGE = 61442;

    private OpinionContract.Presenter presenter;
    private OpinionActivityBinding binding;
    private ImageGridAdapter imageAdapter;//RecyclerView的数据适配器
    private Dialog dialog;//弹出拍照选择框

    /**
     * Created only on the first showHouseDialog call and reused by later calls, together with
     * houseDialog and houseAdapter.
     */
    private AlertDialog.Builder houseDialogBuilder;//弹出选择房屋对话框
    private AlertDialog houseDialog;

    private HouseAdapter houseAdapter;

    /**
     * Matched in onRequestPermissionsResult to resume opening the camera once permission is
     * granted.
     */
    private final int cameraPermissionRequestCode = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_opinion);
        //请求注入构造OpinionComponent
        OpinionComponent component = DaggerOpinionComponent.builder().setAppComponent(getAppComponent()).setActivityModule(new ActivityModule(this)).setOpinionModule(new OpinionModule(this)).build();
        // The generated component's inject does nothing, so the presenter comes only from
        // providePresenter.
        component.inject(this);
        presenter = component.providePresenter();
        //初始化加载数据
        presenter.init();
    }

    ////////////////////////////////////////方法重写去///////////////////////////
    /**
     * 设置标题栏
     */
    @Override
    public void initActionBar() {
        //设置标题栏属性
        binding.titlebar.titleBarText.setText(getResources().getString(R.string.openList));
        binding.contentEdit.setHint("如果您对物业有什么意见或者建议，请您告诉我们");
    }

    /**
     * 设置监听事件
     */
    @Override
    public void initListener() {
        binding.titlebar.backButton.setOnClickListener(v -> finish());
        binding.submitLayout.setOnClickListener(v -> {
            presenter.submitOpinion(binding.contentEdit.getText().toString().trim());
        });
        binding.houseLayout.setOnClickListener(v -> {
            presenter.loadHouses();
        });
    }

    /**
     * 初始化显示数据
     */
    @Override
    public void initRecycleView() {
        //初始化RecyclerView适配器，并向RecyclerView中赋值
        imageAdapter = new ImageGridAdapter(this);
        //设置最大图片张数
        imageAdapter.setMaxCount(4);
        // Four columns per row, the same as the four-image limit set above.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnImageActionListener(this);
    }

    /**
     * 设置物业地址
     */
    @Override
    public void setTvVillageText(String village) {
        binding.houseAddrText.setText(village);
    }


    /**
     *展示图片选择方式
     */
    @Override
    public void showImageSelectMethodView() {
        //初始化选择框显示的窗口
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        CameraPopupBinding view = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_camera, null, false);
        //设置拍照响应事件
        view.cameraButton.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.openCamera(REQUEST_OPEN_CAMERA);
        });

        //设置选取照片的点击事件
        view.albumButton.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.openGallery(REQUEST_SELECT_IMAGE);
        });

        //设置弹框取消响应事件
        view.cancelButton.setOnClickListener(v -> dialog.dismiss());
        //设置弹框布局
        dialog.setContentView(view.getRoot());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, y lifts the action sheet 20 pixels above the bottom edge.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     *跳转到拍照界面
     */
    @Override
    public void toCameraView(int id) {
        //6.0后相机权限设置
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and later, a missing storage permission only produces a message and is not
            // requested. A missing camera permission is requested, and the camera is opened later
            // in onRequestPermissionsResult.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, cameraPermissionRequestCode);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to a fixed cache file, image.jpg, so each capture overwrites
                // the last one. onActivityResult reads the same path.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                startActivityForResult(intent, id);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, id);
        }
    }
    /**
     * 请求结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array, for example when the request is interrupted, is ignored
        // without a message.
        if (requestCode == cameraPermissionRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                startActivityForResult(intent, REQUEST_OPEN_CAMERA);
            } else
                showMsg("取消授权");
        }
    }

    /**
     * onActivity处理函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_OPEN_CAMERA:
                // A cancelled or failed capture is dropped without a message.
                if (resultCode != RESULT_OK) return;
                run(new Runnable() {
                    @Override
                    public void run() {
                        //图片处理
                        Bitmap img = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                        // The new name joins the camera directory, a second-resolution timestamp,
                        // getRandomString(5) and .jpg, so names saved within the same second
                        // differ only by that suffix.
                        String pathname = AppDirs.getCameraDir() + DateUtils.getCurrentTime("yyyyMMddHHmmss") + DateUtils.getRandomString(5) + ".jpg";
                        if (!ImageFileUtils.saveBitmap(pathname, img)) {
                            showMsg("图片保存失败,请重试");
                            return;
                        }
                        // The bitmap is recycled after saving, since only the saved file path is
                        // kept.
                        if (img != null && !img.isRecycled()) {
                            img.recycle();
                        }
                        // The presenter receives the new path through post rather than directly
                        // inside the run block that did the decoding.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                presenter.addImage(pathname);
                            }
                        });
                    }
                });
                break;
            case REQUEST_SELECT_IMAGE:
                if (resultCode == RESULT_OK && data != null) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    // An empty result list or an empty first path stops here; only the first
                    // selected path is used.
                    if (StringUtils.isEmpty(paths) || StringUtils.isEmpty(paths.get(0))) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        return;
                    }
                    File file = new File(paths.get(0));
                    if (!file.exists()) {
                        showMsg("图片读取失败,请重试(文件不存在)");
                        return;
                    }
                    // The progress indicator is shown before the work starts and hidden on both
                    // exit paths inside it.
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            //图片处理
                            Bitmap img = BitmapFactory.decodeFile(file.getAbsolutePath());
                            String pathname = AppDirs.getCameraDir() + DateUtils.getCurrentTime("yyyyMMddHHmmss") + DateUtils.getRandomString(5) + ".jpg";
                            if (!ImageFileUtils.saveBitmap(pathname, img)) {
                                showMsg("图片保存失败,请重试");
                                setProgressVisible(false);
                                return;
                            }
                            if (img != null && !img.isRecycled()) {
                                img.recycle();
                            }
                            setProgressVisible(false);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.addImage(pathname);
                                }
                            });
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     *跳转到图片选择界面,通过startActivityForResult回调
     * @param id
     */
    @Override
    public void toSelectView(int id) {
        // Allows exactly one image with no camera tile. The result returns under id with the
        // select_result extra that onActivityResult reads.
        MultiImageSelector.create().showCamera(false).count(1).single().start(this, id);
    }

    /**
     * 给Item赋值
     */
    @Override
    public void setImageList(List<String> imageList) {
        imageAdapter.setImages(imageList);
    }

    /**
     * 获取房屋信息
     */
    @Override
    public void House(String openId, String companyId, String token) {
        // Fetches the user's bound rooms. The progress indicator follows onStart and onComplete,
        // and failures are shown as messages.
        addRequest(new CustServiceApi().getBindingRoomList(openId, companyId, token), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object result) {
                super.onResult(isSuccess, result);
                if (isSuccess) {
                    // The response is parsed as a JSON array of houses. A null parse becomes an
                    // empty list, so the dialog still opens.
                    List<HousesBean> housesBeans = new Gson().fromJson(result.toString(), new TypeToken<List<HousesBean>>() {
                    }.getType());
                    if (housesBeans == null) housesBeans = new ArrayList<>();
                    OpinionActivity.this.showHouseDialog(housesBeans);
                } else showMsg(result.toString());
            }

            @Override
            protected void onFailure(Throwable exp, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    AdapterView.OnItemClickListener houseItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A null house at the position dismisses the dialog without changing the selection.
            HousesBean housesBean = houseAdapter.getHouse(position);
            if (housesBean != null) presenter.selectHouse(housesBean);
            houseDialog.dismiss();
        }
    };

    /**
     * 加载选择地址
     */
    private void showHouseDialog(List<HousesBean> houses) {
        // The dialog, its adapter and its click listener are built only when the builder is still
        // null. Later calls simply show the existing dialog.
        if (houseDialogBuilder == null) {
            houseDialogBuilder = new AlertDialog.Builder(this);
            //加载布局
            DialogHouseBinding houseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_house, null, false);
            houseDialogBuilder.setView(houseBinding.getRoot());
            houseDialogBuilder.setCancelable(true);
            //设置adapter
            houseAdapter = new HouseAdapter(this);
            houseBinding.listView.setAdapter(houseAdapter);
            // The houses are set only in this first-time branch, so later calls show the list from
            // the first call and ignore the houses argument.
            houseAdapter.setHouses(houses);
            houseBinding.listView.setOnItemClickListener(houseItemClickListener);

            houseDialog = houseDialogBuilder.create();
        }
        houseDialog.show();
    }

    /**
     * 提交数据
     */
    @Override
    public void submit(String uid, String tenantId, String houseId, String name,String phone, String remark) {
        // On success the raw result string goes to presenter.onSubmitSuccess. An unsuccessful
        // result or a network failure is shown as a message.
        addRequest(new CustServiceApi().submitSuggestion(uid, tenantId, houseId,name, phone,remark), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object result) {
                super.onResult(isSuccess, result);
                if (isSuccess) {
                    presenter.onSubmitSuccess(result.toString());
                } else showMsg(result.toString());
            }

            @Override
            protected void onFailure(Throwable exp, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * 推出此界面
     */
    @Override
    public void exit() {
        finish();
    }

    /**
     * 上传图片
     */
    @Override
    public void uploadImage(String incidentid, List<String> imgList) {
        Log.e("集合长度",""+imgList.size());
        // Uploads the image paths against incidentid. A successful result string goes to
        // presenter.onUploadSuccess.
        addRequest(CustServiceApi.uploadIncidentFiles(incidentid, imgList), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object result) {
                super.onResult(isSuccess, result);
                if (isSuccess) {
                    presenter.onUploadSuccess(result.toString());//图片上传成功
                } else showMsg(result.toString());
            }

            @Override
            protected void onFailure(Throwable exp, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onComplete() {
                setProgressVisible(false);
            }
        });
    }


    @Override
    public void onImageClick(String url) {

    }

    /**
     * 删除图片的回调函数
     */
    @Override
    public void onImageDelClick(String id) {
        // Delete and add callbacks from ImageGridAdapter go straight to the presenter, which owns
        // the image list.
        presenter.deleteImage(id);
    }

    /**
     * 添加图片的回调函数
     */
    @Override
    public void onAddImageClick() {
        presenter.pickImage();
    }

}
