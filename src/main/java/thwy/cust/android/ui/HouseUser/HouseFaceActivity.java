/*
 * Lets the user add a face photo. Tapping the add text asks the presenter to open the camera, and
 * the camera is launched in toCamera. The capture is written to image.jpg in the app cache
 * directory; on return it is rotated, compressed and saved under a time-stamped name in the camera
 * directory, then handed to the presenter for upload. postFileUrl uploads the files and passes the
 * reply to presenter.addFace, and getAddFace sends the add-face request. FacePresenter is created
 * directly here rather than through a Dagger component.
 */
package thwy.cust.android.ui.HouseUser;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import java.io.File;
import java.util.List;

import app.databinding.ActivityHouseFaceBinding;

import app.face.view.FaceContract;
import app.face.presenter.FacePresenter;

import app.storage.AppDirs;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.ImageFileUtils;

public class HouseFaceActivity extends BaseActivity implements FaceContract.View2{
    private ActivityHouseFaceBinding binding;
    private FaceContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding =DataBindingUtil.setContentView(this, R.layout.activity_house_face);
        presenter = new FacePresenter(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initListener() {
        binding.addFaceText.setOnClickListener(v->presenter.openCamera());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void toCamera() {
        // Runtime permission checks exist only from API 23 onward. On older versions the else
        // branch launches the same camera Intent straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //验证是否许可权限
            for (String str : permissions) {
                // Missing storage permission is not requested here. The user is only told to grant
                // it in settings, and the camera does not open.
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                    return;
                }
            }

            String[] permissions1 = {Manifest.permission.CAMERA};
            //验证是否许可权限
            for (String str : permissions1) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    this.requestPermissions(permissions1, 1);
                    return;
                }
            }

            Intent intentCameraBiger = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture always goes to the same file, so each new photo overwrites the previous
            // one. onActivityResult reads from this same path.
            File out=new File(AppDirs.getCacheDir(),"image.jpg");
            Uri uri = Uri.fromFile(out);
            intentCameraBiger.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // 1 = front camera
            intentCameraBiger.putExtra("android.intent.extras.CAMERA_FACING", 1);
            // This request code must match the case handled in onActivityResult.
            startActivityForResult(intentCameraBiger, 0xF001);
        } else {
            Intent intentCameraBiger = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCameraBiger.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            intentCameraBiger.putExtra("android.intent.extras.CAMERA_FACING", 1);
            startActivityForResult(intentCameraBiger, 0xF001);
        }
    }

    @Override
    public void postFileUrl(String userId, List<String> paths) {
        // Unlike getAddFace, this call uses empty start, finish and failure callbacks. So no
        // progress indicator or error message appears during the upload; only a result with ok
        // false shows its data.
        addRequest(CustServiceApi.uploadIncidentFiles(userId, paths), new RequestCallback() {
            @Override
            protected void onResult(boolean ok, Object data) {
                super.onResult(ok, data);
                if(ok==true){
                    presenter.addFace(data.toString());
                }else{
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onFailure(Throwable err, boolean ok, String msg) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void getAddFace(String userId, String imageId) {
        addRequest(CustServiceApi.addFace(userId, imageId), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable err, boolean ok, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onResult(boolean ok, Object data) {
                super.onResult(ok, data);
                // The reply text is shown whether ok is true or false, and nothing else follows
                // it.
                showMsg(data.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture returns early, so nothing is decoded, saved or uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode){
            case 0xF001:
                String CameraPath = AppDirs.getCacheDir() + File.separator + "image.jpg";
                Bitmap optionsBitmap=BitmapUtils.decodeFile(CameraPath);
                // The file name is the yyyyMMddHHmmss time stamp followed by five characters from
                // DateUtils.randomString and .jpg. Two shots taken within the same second can
                // still get different names.
                String savePath = AppDirs.getCameraDir()+ DateUtils.formatDate("yyyyMMddHHmmss") + DateUtils.randomString(5) +".jpg";
                Bitmap bMap = BitmapUtils.loadRotatedBitmap(CameraPath);
                // The same file is decoded twice, once plainly and once rotated. compressBitmap
                // takes both, and its result is the bitmap that is saved and later recycled.
                Bitmap bmap=BitmapUtils.compressBitmap(bMap,optionsBitmap);
                boolean result = ImageFileUtils.saveBitmap(savePath, bmap);
                if(!result){
                    showMsg("图片保存失败,请重试");
                    return;
                }
                // The bitmap is recycled only after a successful save. The upload works from
                // savePath, so the pixels are no longer needed.
                if (!bmap.isRecycled()) {
                    bmap.recycle();
                }
                presenter.uploadImage(savePath);
                break;
        }
    }
}
