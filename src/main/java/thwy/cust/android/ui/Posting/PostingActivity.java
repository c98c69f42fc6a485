/*
 * Collects a second-hand market post and saves it in two requests: the presenter checks the form
 * and asks this view to upload the local pictures, the upload's answer goes back through
 * presenter.submitPost, and submitMarket then saves the post with those addresses. The view keeps
 * the widgets, the picture grid and the chosen typeId; pictures are added and removed through
 * presenter calls and drawn again through setImageList. New pictures arrive from the album picker
 * or the camera in onActivityResult. In edit mode getDetailsInfo refills part of the form and the
 * pictures from the server before the user submits.
 */
package thwy.cust.android.ui.Posting;

import android.Manifest;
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
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.CameraPopupBinding;
import app.databinding.PostingBinding;
import app.storage.AppDirs;
import http.RequestCallback;
import imagegrid.ImageGridAdapter;
import me.nereo.multi_image_selector.MultiImageSelector;
import thwy.cust.android.R;
import thwy.cust.android.bean.Community.NeighbourBean;
import thwy.cust.android.model.User.UserModel_Factory;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.StringUtils;

/**
 * 发布二手市场信息: type, title, content, pictures, quality, prices, phone and seller. The presenter
 * checks the form; this screen uploads the local pictures (Files/SaveSecondHandMarketFiles) and
 * saves the post (TWBBSManager/SaveSecondHandMarketInfo). An "infoId" extra edits that post.
 */
public class PostingActivity extends BaseActivity implements PostingContract.PostingView, ImageGridAdapter.OnImageActionListener {
    /**
     * The two request codes let onActivityResult tell a camera capture from an album choice.
     */
    private static final int REQUEST_OPEN_CAMERA = 1;
    private static final int REQUEST_SELECT_IMAGE = 2;
    /**
     * Caps both the grid and how many more pictures the album picker allows.
     */
    private static final int MAX_IMAGES = 9;

    private PostingBinding binding;
    private PostingContract.PostingPresenter presenter;
    private ImageGridAdapter imageAdapter;
    /**
     * Kept in a field so the button lambdas can dismiss the sheet they belong to.
     */
    private Dialog dialog;
    /** The post being edited; empty for a new post. */
    private String infoId;
    /** ID of the chosen market type. */
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_posting);
        binding.titleBar.titleText.setText("发布");
        // A missing extra leaves this null, which means a new post.
        infoId = getIntent().getStringExtra("infoId");
        // The lambda hands this activity to the factory as the view, and get() builds the
        // presenter.
        presenter = PostingPresenterFactory.create(() -> this, UserModel_Factory.create()).get();
        // The binding already exists here, so the presenter may call back into the view's setters
        // from initView.
        presenter.initView();
        presenter.loadTypes();
        // Only an edit loads the existing post; a new post starts with an empty form.
        if (!StringUtils.isEmpty(infoId)) {
            presenter.loadDetails(infoId);
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        // Quality goes in as the extra argument and etPrice as the discount price, matching
        // publishDetailed's parameter order; typeId is whichever type was tapped last, or null if
        // none was.
        binding.tvSubmit.setOnClickListener(v -> presenter.publishDetailed(
                binding.etTitle.getText().toString().trim(),
                binding.etContent.getText().toString().trim(),
                binding.etQuality.getText().toString().trim(),
                binding.etOriginalPrice.getText().toString().trim(),
                binding.etPrice.getText().toString().trim(),
                binding.etPhone.getText().toString().trim(),
                typeId,
                binding.etSeller.getText().toString().trim()));
    }

    @Override
    public void initRecyclerView() {
        imageAdapter = new ImageGridAdapter(this);
        imageAdapter.setMaxCount(MAX_IMAGES);
        // Pictures are laid out four to a row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnImageActionListener(this);
    }

    @Override
    public void setCommunityName(String name) {
        binding.tvCommunity.setText(name);
    }

    @Override
    public void showImageSelectMethodView() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        CameraPopupBinding view = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_camera, null, false);
        // Each choice closes the sheet before asking the presenter, so the sheet is not left open
        // behind the camera or picker.
        view.cameraButton.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.openCamera(REQUEST_OPEN_CAMERA);
        });
        view.albumButton.setOnClickListener(v -> {
            dialog.dismiss();
            presenter.openGallery(REQUEST_SELECT_IMAGE);
        });
        view.cancelButton.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view.getRoot());
        // The sheet sits at the bottom of the screen, lifted 20 pixels off the edge by lp.y.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.y = 20;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    @Override
    public void setImageList(List<String> images) {
        imageAdapter.setImageList(images);
    }

    @Override
    public void toCameraView(int requestCode) {
        // On API 23 and above without camera permission, the permission is asked for with the same
        // request code and the camera does not open on this call.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture is written to one fixed file, image.jpg in the cache directory, which
        // onActivityResult reads back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toSelectView(int requestCode) {
        // Only the free slots may be chosen: with 4 pictures already in the grid, left is 9 - 4 =
        // 5; the picker's own camera tile is hidden.
        int left = MAX_IMAGES - imageAdapter.getImages().size();
        MultiImageSelector.create().showCamera(false).count(left).multi().start(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT_IMAGE && data != null) {
            // "select_result" is the picker's extra holding the chosen file paths.
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null) {
                presenter.addImages(paths);
            }
        } else if (requestCode == REQUEST_OPEN_CAMERA) {
            // Each capture overwrites image.jpg, so it is kept under its own name first.
            run(() -> {
                // Decoding and saving run inside run(); the new name is the camera directory plus
                // a yyyyMMddHHmmss stamp plus 5 random characters and ".jpg", so captures in the
                // same second still differ.
                Bitmap img = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                String pathname = AppDirs.getCameraDir() + DateUtils.getCurrentTime("yyyyMMddHHmmss") + DateUtils.getRandomString(5) + ".jpg";
                // If the copy cannot be saved, the capture is dropped and nothing reaches the
                // presenter.
                if (!ImageFileUtils.saveBitmap(pathname, img)) {
                    showMsg("图片保存失败,请重试");
                    return;
                }
                // The saved path reaches the presenter through post, only after the save has
                // finished.
                post(() -> presenter.addImage(pathname));
            });
        }
    }

    @Override
    public void getTypes(String corpId) {
        addRequest(new CustServiceApi().getSecondHandMarketType(corpId), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object result) {
                if (isSuccess) {
                    // The body is read as a JSON list of NeighbourBean before it is handed on.
                    presenter.showCircleTypes(new Gson().fromJson(result.toString(), new TypeToken<List<NeighbourBean>>() {
                    }.getType()));
                } else {
                    showMsg(result.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String message) {
                showMsg(message);
            }
        });
    }

    @Override
    public void getDetailsInfo(String infoId, String userId) {
        // Used only in edit mode, with the post id from the "infoId" extra.
        addRequest(new CustServiceApi().getSecondHandMarketDetail(infoId, userId), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object result) {
                if (!isSuccess) {
                    showMsg(result.toString());
                    return;
                }
                // Only title, content, quality and discount price are refilled; original price,
                // phone, seller and type stay as the user left them.
                NeighbourBean post = new Gson().fromJson(result.toString(), NeighbourBean.class);
                binding.etTitle.setText(post.getTitle());
                binding.etContent.setText(post.getContent());
                binding.etQuality.setText(post.getQuality());
                binding.etPrice.setText(post.getPrice());
                if (!StringUtils.isEmpty(post.getImages())) {
                    // Server pictures come as one comma-separated string and are added to the grid
                    // entry by entry.
                    presenter.addImages(new ArrayList<>(Arrays.asList(post.getImages().split(","))));
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String message) {
                showMsg(message);
            }
        });
    }

    /** One text per market type; the clicked one is the post's type. */
    @Override
    public void setCircleType(List<NeighbourBean> types) {
        // Clears earlier items so a second call does not repeat the types.
        binding.llTypes.removeAllViews();
        for (NeighbourBean type : types) {
            TextView item = new TextView(this);
            item.setText(type.getMarketName());
            // Padding is in pixels.
            item.setPadding(20, 10, 20, 10);
            // Tapping sets typeId and marks only the tapped view selected, so at most one type
            // shows as chosen.
            item.setOnClickListener(v -> {
                typeId = type.getID();
                for (int i = 0; i < binding.llTypes.getChildCount(); i++) {
                    binding.llTypes.getChildAt(i).setSelected(binding.llTypes.getChildAt(i) == v);
                }
            });
            binding.llTypes.addView(item);
        }
    }

    @Override
    public void uploadImage(String commId, List<String> paths) {
        // The save request starts only from this request's success, so a failed upload means the
        // post is never saved.
        addRequest(new CustServiceApi().saveSecondHandMarketFiles(commId, paths), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean isSuccess, Object result) {
                if (isSuccess) {
                    presenter.submitPost(result.toString());
                } else {
                    showMsg(result.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void exit() {
        // RESULT_OK tells the opening screen that a post was saved.
        setResult(RESULT_OK);
        finish();
    }

    /** Prices are whole yuan; Unshelve and SoldOut start at 0 (on sale). */
    @Override
    public void submitMarket(String communityId, String title, String content, String images, String userId,
                             String discountPrice, String originalPrice, String contactPhone, String extra,
                             String productType, String sellerType) {
        // (int) Double.parseDouble cuts off the fraction, so "12.9" is sent as 12; infoId goes as
        // "" for a new post and as the edited post's id otherwise.
        addRequest(new CustServiceApi().saveSecondHandMarketInfo(communityId, userId, productType, title, content, images,
                infoId == null ? "" : infoId, (int) Double.parseDouble(discountPrice), (int) Double.parseDouble(originalPrice),
                extra, contactPhone, 0, 0, sellerType), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean isSuccess, Object result) {
                if (isSuccess) {
                    // The server's answer is passed to the presenter as text, with String.valueOf
                    // turning a null into "null".
                    presenter.onPublishSuccess(String.valueOf(result));
                } else {
                    showMsg(String.valueOf(result));
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Tapping a picture does nothing on this screen.
     */
    @Override
    public void onImageClick(String url) {
    }

    @Override
    public void onImageDelClick(String image) {
        // Removal goes through the presenter, which redraws the grid through setImageList.
        presenter.removeImage(image);
    }

    @Override
    public void onAddImageClick() {
        presenter.openImagePicker();
    }
}
