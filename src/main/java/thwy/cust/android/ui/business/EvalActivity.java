/*
 * Screen where a buyer rates and reviews each item of a shop order and can attach photos to it.
 * The presenter is built from the launching Intent and calls back into this view. initItemView
 * fills the list adapter, sendEval posts the review payload and uploadImage sends picked photos.
 * Photos come from the camera or from a multi-image selector. The camera writes to a fixed
 * image.jpg in the cache directory, which onActivityResult reads back; the selector returns paths
 * under the select_result extra. The adapter is shared by the publish button, the image count
 * limit and the image callbacks, so initItemView must have run before any of them.
 */
package thwy.cust.android.ui.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.order.adapter.ShopEvalAdapter;

import app.storage.AppDirs;

import app.databinding.ShopEvalBinding;

import http.RequestCallback;

import app.contract2.EvaluatePresenter;
import app.contract2.EvaluateView;

import me.nereo.multi_image_selector.MultiImageSelector;

import app.presenter.EvaluateSubmitPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ShopOrderItemBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.utils.PictureViewActivity;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * 宝贝评价
 */
public class EvalActivity extends BaseActivity implements View.OnClickListener, ShopEvalAdapter.OnEvalImageListener,
        EvaluateView {

    private ShopEvalBinding binding;//视图控件
    /**
     * Created in initPresenter; loading, image handling and submission all go through it.
     */
    private EvaluatePresenter presenter;
    /**
     * Inflated on the first call to showImageSelectMethodView and reused on later calls.
     */
    private View popupView;
    private final int mode = 0x01;
    /**
     * Built lazily in showImageSelectMethodView around popupView, then kept for later calls.
     */
    private PopupWindow popupWindow;
    /**
     * Null until initItemView runs, so onClick, toSelectView and setImageList depend on that call
     * having happened first.
     */
    private ShopEvalAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_shop_eval);
        binding.titlebarInclude.title.setText("评价");
        binding.titlebarInclude.tvTitleLeft.setOnClickListener(this);
        binding.titlebarInclude.tvRetry.setOnClickListener(this);
        binding.titlebarInclude.tvRetry.setText("发表评论");
        binding.btnSendEval.setOnClickListener(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new EvaluateSubmitPresenter(this);
        // The order items come through the presenter from the launching Intent; savedInstanceState
        // is not consulted for them.
        presenter.loadIntentData(getIntent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_title_left: {
                finish();
                break;
            }
            case R.id.tv_retry: {
                // The title bar's right button, labelled 发表评论 in onCreate, hands the adapter's
                // current order items to the presenter, so the adapter must already exist.
                presenter.showItems(adapter.getOrderItems());
                break;
            }
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initItemView(List<ShopOrderItemBean> items) {
        adapter = new ShopEvalAdapter(this, this);
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGoods.setHasFixedSize(true);
        binding.rvGoods.setNestedScrollingEnabled(false);
        binding.rvGoods.setAdapter(adapter);
        adapter.setOrderItems(items);
    }

    @Override
    public void sendEval(String items) {
        // Progress stays visible for the whole request. Only a successful result reaches
        // presenter.onSubmit. An unsuccessful result does nothing, and a failure shows the server
        // message while the screen stays open.
        addRequest(CustServiceApi.insertCommodityEvaluation(items), new RequestCallback() {

            @Override
            protected void onResult(boolean success, Object object) {
                if (success) {
                    presenter.onSubmit();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean result, String message) {
                showMsg(message);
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

    /**
     * Builds one review row by hand from an order item: product image, title, property text, a
     * rating bar that rounds partial stars up, and a live character counter for the review text.
     */
    @SuppressLint("SetTextI18n")
    private View createItemView(ShopOrderItemBean item) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_shop_eval, null);
        AppCompatImageView goodsImg = (AppCompatImageView) itemView.findViewById(R.id.iv_img);
        RatingBar ratingBar = (RatingBar) itemView.findViewById(R.id.rb_score);
        CustomNormalTextView goodsTitle = (CustomNormalTextView) itemView.findViewById(R.id.tv_goods_title);
        CustomNormalTextView goodsPropery = (CustomNormalTextView) itemView.findViewById(R.id.tv_goods_property);
        CustomNormalTextView inputCount = (CustomNormalTextView) itemView.findViewById(R.id.tv_input_count);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            // A fractional rating is rounded up to the next whole star. For example, 3.5 gives
            // (int) 3.5 + 1 = 4. Setting 4 fires this listener again with 4.0, which passes the
            // check, so the recursion stops after one step.
            if (rating % 1 != 0) {
                ratingBar.setRating((int) (rating / 1) + 1);
            }
        });
        EditText content = (EditText) itemView.findViewById(R.id.et_content);
        content.setTag(item);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100; for example, 37 typed characters read
                // 37/100. The text itself is not cut here.
                inputCount.setText(content.getText().toString().length() + "/100");
            }
        });
        // Img holds comma-separated addresses, and only the first is loaded, resized to 400 by
        // 300. An empty value becomes a one-element array so that imgUrl[0] still exists.
        String[] imgUrl = StringUtils.isEmpty(item.getImg()) ? new String[]{""} : item.getImg().split(",");
        Picasso.with(this)
                .load(imgUrl[0])
                .resize(400, 300)
                .placeholder(R.mipmap.ic_default_adimage)
                .error(R.mipmap.ic_default_adimage)
                .into(goodsImg);
        goodsTitle.setText(item.getResourcesName());
        StringBuilder stringBuilder = new StringBuilder("");
        // Each property adds its name and spec joined by two spaces, placed directly after the
        // previous pair. With no properties the text stays empty.
        if (!StringUtils.isEmpty(item.getProperty())) {
            for (PropertyDetailBean property : item.getProperty()) {
                stringBuilder.append(property.getPropertyName()).append("  ").append(property.getSpecName());
            }
        }
        goodsPropery.setText(stringBuilder.toString());
        return itemView;
    }

    @Override
    public void showImageSelectMethodView() {
        //获取popWindow布局
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);

        }
        if (popupWindow == null) {
            // Both sizes are -1, the value of MATCH_PARENT, so the popup fills the window. Focus
            // and a background drawable are set here once.
            popupWindow = new PopupWindow(popupView, -1, -1);
            //取得popWindow的焦点
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            //加载弹出动画
            popupWindow.setAnimationStyle(R.style.pop_anim_style);

        }
        //相机
        popupView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // 61441 is the camera request code, matched in onActivityResult and reused by the
                // permission callback; the album button below uses 61442.
                presenter.openCamera(61441);

            }
        });
        //相册
        popupView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                presenter.openImageSelector(61442);

            }
        });
        //取消
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //pop的显示位置
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void toCameraView(int requestCode) {
        Intent takePictureIntent;
        // On Android 6.0 and later, storage access must already be granted or only a message is
        // shown. A missing camera permission is requested with code 1, and
        // onRequestPermissionsResult then opens the camera itself. Before 6.0, permissions are
        // granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);

            } else {
                takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its full-size shot to image.jpg in the cache directory,
                // replacing any earlier shot, and onActivityResult reads it back from that same
                // path.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                //执行照相堆栈
                startActivityForResult(takePictureIntent, requestCode);
            }
        } else {
            takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(takePictureIntent, requestCode);
        }
    }

    @Override
    public void toSelectView(int requestCode, int position) {
        // Caps each item at four images in total. For example, with one image already on the row
        // at position, the selector allows three more.
        MultiImageSelector.create()
                .showCamera(false)
                .count(4 - adapter.getImageCount(position))
                .multi()
                .start(this, requestCode);
    }

    @Override
    public void setImageList(List<String> images, int position) {
        adapter.setLocalImages(images, position);
    }

    @Override
    public void uploadImage(String path, List<String> datas, int position) {
        // Every outcome reports back to the presenter for the same position. A successful reply
        // passes its text; an unsuccessful result or a failed request passes an empty string.
        addRequest(CustServiceApi.uploadIncidentFiles(path, datas), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                if (success) {
                    presenter.onPhotoUploaded(object.toString(), position);
                } else {
                    presenter.onPhotoUploaded("", position);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean result, String message) {
                presenter.onPhotoUploaded("", position);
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
    public void onImgClick(String img, int position) {
        Intent intent = new Intent();
        // Opens the picture viewer for the tapped path; position is not used.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path", img);
        startActivity(intent);
    }

    @Override
    public void onImgDelClick(String path, int position) {
        // The row position reaches the presenter before the path is removed, the same order
        // onImgAddClick uses before picking.
        presenter.onStarSelected(position);
        presenter.onImageRemoved(path);
    }

    @Override
    public void onImgAddClick(int position) {
        presenter.onStarSelected(position);
        // The keyboard is closed before picking starts, so it does not stay over the chooser.
        DensityUtils.hideKeyboard(this);
        presenter.onPickImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code picks the source: 61442 for the album selector, 61441 for the camera
        // shot.
        switch (requestCode) {
            case 61442: {
                if (resultCode == RESULT_OK) {
                    // A cancelled pick or missing data ends silently; an empty path list shows a
                    // message instead.
                    if (data == null) {
                        return;
                    }
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if (StringUtils.isEmpty(paths)) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        return;
                    }
                    // showImages runs synchronously on this thread, so the progress indicator is
                    // shown and hidden around it.
                    setProgressVisible(true);
                    presenter.showImages(paths);
                    setProgressVisible(false);
                }
                break;
            }
            case 61441: {
                // A cancelled camera shot leaves the previous image.jpg in place and does nothing.
                if (resultCode != RESULT_OK) {
                    return;
                }

                // Decoding, rotating and saving go through run; only the presenter call is passed
                // to post.
                run(new Runnable() {

                    @Override
                    public void run() {
                        // Reads the shot back from the fixed cache path that the camera intent was
                        // told to write.
                        Bitmap bitmap = BitmapUtils.decodeFile(AppDirs.getCacheDir()
                                + File.separator + "image.jpg");

                        // 获取新照片的路径
                        String path = AppDirs.getCameraDir() + DateUtils.formatNow("yyyyMMddHHmmss")
                                + DateUtils.getRandomNumber(5)
                                + ".jpg";
                        // 旋转图片（适配机型）
                        Bitmap newBitmap = BitmapUtils.rotate(BitmapUtils.readDegree(AppDirs.getCacheDir()
                                + File.separator + "image.jpg"), bitmap);
                        // The rotated bitmap is saved to a new file in the camera directory, named
                        // from the current time (yyyyMMddHHmmss), then getRandomNumber(5), then
                        // .jpg. If the save fails, a message is shown and the presenter is not
                        // told.
                        boolean saveSuccess = ImageFileUtils.saveBitmap(path, newBitmap);
                        if (!saveSuccess) {
                            showMsg("图片保存失败,请重试");
                            return;
                        }
                        // 回收
                        if (!newBitmap.isRecycled()) {
                            // Only the saved file path goes on to the presenter, so the bitmap is
                            // recycled once it is written.
                            newBitmap.recycle();
                        }
                        // 回到主线程
                        post(new Runnable() {

                            @Override
                            public void run() {
                                // The presenter gets the saved copy's path, so a later shot can
                                // overwrite image.jpg without touching it.
                                presenter.onContentChanged(path);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //检查照相权限
        if (requestCode == 1) {
            // Only the first result is checked because code 1 requests the camera permission
            // alone. An empty result array is ignored. A grant opens the camera at once with code
            // 61441, so the shot is handled like one started from toCameraView.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent takePictureIntent;
                    //授权
                    takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                    //执行照相堆栈
                    startActivityForResult(takePictureIntent, 61441);
                } else {
                    showMsg("取消授权");
                }
            }
        }

    }

    /**
     * The title is already set in onCreate, so nothing is needed here.
     */
    @Override
    public void initTitleBar() {
    }

}
