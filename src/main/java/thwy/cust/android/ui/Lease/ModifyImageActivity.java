/*
 * Lets the user edit a list of image paths in a four-column grid and return the edited list to the
 * caller as an activity result. onCreate builds the layout, creates an ImageSelectPresenter and
 * passes it the launching intent. The View2 callbacks here set up the grid, show the
 * camera-or-gallery menu, launch the camera or picker, fill the grid and deliver the result. Grid
 * taps reach this class through the adapter listener and are forwarded to the presenter. Photos
 * and picker selections come back through onActivityResult and are added through the presenter.
 * Every camera launch writes to the same cache file, image.jpg, which is copied to a uniquely
 * named file before it is added.
 */
package thwy.cust.android.ui.Lease;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import imagegrid.ImageGridAdapter;

import app.databinding.ModifyImageBinding;

import me.nereo.multi_image_selector.MultiImageSelector;

import app.lease.LeaseImageSelectContract;

import lease.publish.ImageSelectPresenter;

import app.storage.AppDirs;

import thwy.cust.android.R;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.utils.PictureViewActivity;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.StringUtils;

public class ModifyImageActivity extends BaseActivity implements ImageGridAdapter.OnImageActionListener,LeaseImageSelectContract.View2 {
  /**
   * Extra key under which setResult returns the edited paths as a string ArrayList.
   */
  public static final String IMAGE_LIST="IMAGE_LIST";

  private ModifyImageBinding binding;
  private LeaseImageSelectContract.Presenter presenter;

  private ImageGridAdapter imageAdapter;
  /**
   * Request code for the runtime camera permission; onRequestPermissionsResult only acts on this
   * value.
   */
  private final int permissionRequestCode=1;

  /**
   * The popup content and window are created on the first showImageSelectMethodView call and
   * reused after that.
   */
  private View cameraMenuView;
  private PopupWindow popupWindow;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initStatusBar(true);

    binding= DataBindingUtil.setContentView(this,R.layout.activity_modify_image);

    presenter=new ImageSelectPresenter(this);

    // This must come after setContentView, because any view callback it triggers reads binding.
    presenter.handleResult(getIntent());
  }

  @Override
  public void initTitleBar() {
    binding.titlebar.title.setText("\u7f16\u8f91\u56fe\u7247");
  }

  @Override
  public void initListener() {
    binding.titlebar.back.setOnClickListener(v->finish());

    // The setting view acts as the confirm action and asks the presenter to return the current
    // images.
    binding.settingView.setOnClickListener(v->presenter.returnImages());
  }

  @Override
  public void initImageRecyclerView() {
    imageAdapter=new ImageGridAdapter(this);
    GridLayoutManager manager=new GridLayoutManager(this,4);
    binding.imageRecyclerView.setLayoutManager(manager);
    binding.imageRecyclerView.setHasFixedSize(true);
    binding.imageRecyclerView.setItemAnimator(new DefaultItemAnimator());
    binding.imageRecyclerView.setNestedScrollingEnabled(false);
    binding.imageRecyclerView.setAdapter(imageAdapter);

    imageAdapter.setOnImageActionListener(this);
  }

  @Override
  public void showImageSelectMethodView() {
    if(cameraMenuView==null){
      cameraMenuView=LayoutInflater.from(this).inflate(R.layout.pop_select_camera,null);
    }
    if(popupWindow==null){
      popupWindow= new PopupWindow(cameraMenuView,ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      popupWindow.setFocusable(true);
      popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
      popupWindow.setAnimationStyle(R.style.pop_anim_style);
    }

    // Listeners are set again on every show, and each button dismisses the popup first. The two
    // request codes chosen here pick the branch taken in onActivityResult.
    cameraMenuView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        popupWindow.dismiss();
        presenter.openCamera(61441);
      }
    });
    cameraMenuView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        popupWindow.dismiss();
        presenter.openImageSelector(61442);
      }
    });
    cameraMenuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        popupWindow.dismiss();
      }
    });

    popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER,0,0);
  }

  @Override
  public void toCameraView(int requestCode) {
    // From API 23 on, a missing storage permission only shows a message and is not requested. A
    // missing camera permission triggers a request, and onRequestPermissionsResult opens the
    // camera if it is granted.
    if (Build.VERSION.SDK_INT >= 23) {
      boolean sdPermission = (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
      if (sdPermission) {
        showMsg("\u672a\u6388\u4e88\u8bbf\u95ee\u8bbe\u5907\u5b58\u50a8\u5185\u5bb9\u7684\u6743\u9650\uff0c\u8bf7\u524d\u5f80\u8bbe\u7f6e\u6388\u6743");
      } else {
        boolean isPermission2 = checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        if (isPermission2) {
          requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
        } else {
          //有权限,打开相机
          Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          // The camera writes the full-size photo to the fixed cache file that onActivityResult
          // later reads back.
          intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(AppDirs.getCacheDir(),"image.jpg")));
          startActivityForResult(intent,requestCode);
        }
      }
    } else {
      Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(AppDirs.getCacheDir(),"image.jpg")));
      startActivityForResult(intent,requestCode);
    }
  }

  @Override
  public void toSelectView(int requestCode) {
    // Selection is limited to the room left out of nine. For example, with 3 items in the adapter,
    // up to 6 more can be picked.
    MultiImageSelector imageSelector = MultiImageSelector.create()
        .showCamera(false)
        .count(9-binding.imageRecyclerView.getAdapter().getItemCount())
        .multi();
    imageSelector.start(this, requestCode);
  }

  @Override
  public void setImageList(List<String> imageList) {
    imageAdapter.setImageList(imageList);
  }

  @Override
  public void setResult(List<String> imageList) {
    Intent intent=new Intent();
    // The cast requires the caller to pass an ArrayList; any other List type throws
    // ClassCastException here.
    intent.putStringArrayListExtra(IMAGE_LIST, (ArrayList<String>) imageList);
    setResult(Activity.RESULT_OK,intent);
    finish();
  }

  //ImageGridAdapter.OnImageActionListener
  @Override
  public void onImageClick(String data) {
    Intent intent=new Intent();
    // Opens the viewer for the tapped image, passing its path under the Path extra.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(this, PictureViewActivity.class);
    intent.putExtra("Path",data);
    startActivity(intent);
  }

  //ImageGridAdapter.OnImageActionListener
  @Override
  public void onImageDelClick(String data) {
    //删除图片
    presenter.deleteImage(data);
  }

  //ImageGridAdapter.OnImageActionListener
  @Override
  public void onAddImageClick() {
    DensityUtils.getScreenWidth(this);
    presenter.showSelectMenu();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode){
      case 61441:
        if(resultCode!= Activity.RESULT_OK){
          return;
        }
        // Decoding, rotating and saving are wrapped in run, and the presenter update is wrapped in
        // post, so the presenter call is kept apart from the file work.
        run(new Runnable(){
          @Override
          public void run() {
            Bitmap originBitmap= BitmapUtils.decodeFile(AppDirs.getCacheDir()+File.separator+"image.jpg");
            // The name is the camera dir plus a timestamp, five random digits and .jpg, so two
            // shots in the same second still get distinct files. The cache file, by contrast, is
            // overwritten on every shot.
            String imageFileName= AppDirs.getCameraDir()+DateUtils.formatNow("yyyyMMddHHmmss")+ DateUtils.randomDigits(5)+".jpg";
            // Rotates the bitmap by the degree BitmapUtils reads from the cache file before
            // saving.
            Bitmap bitmap= BitmapUtils.rotate(
                BitmapUtils.readDegree(AppDirs.getCacheDir()+File.separator+"image.jpg"),originBitmap);
            // If saving fails, the method returns before recycling, and no image is added.
            boolean result= ImageFileUtils.saveBitmap(imageFileName,bitmap);
            if(!result){
              showMsg("\u56fe\u7247\u4fdd\u5b58\u5931\u8d25,\u8bf7\u91cd\u8bd5");
              return;
            }
            // This guard avoids recycling a bitmap twice.
            if(!bitmap.isRecycled()){
              bitmap.recycle();
            }
            post(new Runnable() {
              @Override
              public void run() {
                presenter.addImage(imageFileName);
              }
            });
          }
        });
        break;
      case 61442:
        // Any other result code, or a null intent, is ignored.
        if (resultCode == RESULT_OK && data != null) {
          // The picker's result intent holds the chosen paths under select_result.
          ArrayList<String> results=data.getStringArrayListExtra("select_result");
          // A missing or empty list shows an error and leaves the current images unchanged.
          if(StringUtils.isEmpty(results)){
            showMsg("\u56fe\u7247\u8bfb\u53d6\u5931\u8d25,\u8bf7\u91cd\u8bd5(\u8def\u5f84\u4e0d\u5b58\u5728)");
            return;
          }
          setProgressVisible(true);
          // The whole selection is passed to the presenter in one call.
          presenter.setImages(results);
          setProgressVisible(false);
        }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back finishes directly without setting a result, so the caller receives no edited list.
    if(keyCode== KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
      finish();
      return true;
    }else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // An empty grantResults array is ignored. Only the first entry is checked because only CAMERA
    // is requested.
    if(requestCode==permissionRequestCode&&grantResults.length>0){
      if(grantResults[0]== PackageManager.PERMISSION_GRANTED){
        //已授权，打开相机
        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(),"image.jpg")));
        // 使用拍照的请求码，使 onActivityResult 能处理拍到的照片
        startActivityForResult(intent,61441);
      }else {
        showMsg("\u53d6\u6d88\u6388\u6743");
      }
    }
  }
}
