/*
 * Lets the user move and pinch-zoom a picture behind a fixed crop frame, then saves the framed
 * area as a square JPEG and uploads it as the owner's head picture. Dagger supplies the service
 * and the presenter in onCreate. The presenter's handleIntent calls back into the init methods.
 * initClipView waits for the first layout pass before the presenter asks for initSrcPic, because
 * the scale math needs real view sizes. Touches update imageMatrix, which both positions the
 * picture and decides what the drawing cache holds when the OK button crops it. After a successful
 * upload, the server's reply is returned to the caller as the activity result.
 */
package thwy.cust.android.ui.Clip;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import app.databinding.ActivityClipHeadBinding;

import log.Logger;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.BitmapUtils;

/**
 * 截取头像
 */
public class ClipHeadActivity extends BaseActivity implements View.OnTouchListener, ClipHeadContract.ViewContract {
    /**
     * Result extra key under which setResult returns the upload response text.
     */
    public static final String FileStr = "fileStr";
    private static final int MODE_NONE = 0;//模式:无
    private static final int MODE_DRAG = 1;//模式:拖动
    private static final int MODE_ZOOM = 2;//模式:缩放
    @Inject
    protected CustServiceApi service;
    private ActivityClipHeadBinding binding;
    private ClipHeadContract.PresenterContract presenter;
    private Bitmap srcBitmap;
    /**
     * imageMatrix is the live transform of the picture. savedMatrix is its snapshot at the start
     * of a gesture, so each move is applied to the snapshot instead of being added to the last
     * frame.
     */
    private Matrix imageMatrix = new Matrix();//作为矩阵线性变换和平面映射的基础
    private Matrix savedMatrix = new Matrix();
    private int mode = MODE_NONE;
    /**
     * lastPoint is where a one-finger drag began, midPoint is the pinch centre, and oldDist is the
     * finger spacing when the pinch began.
     */
    private PointF lastPoint = new PointF();
    private PointF midPoint = new PointF();
    private float oldDist = 1f;
    //外部传进来的边长值,决定截取的图片是多大,截取后的图片会被缩放到该边长
    private int sideLength;

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clip_head);
        //dagger2初始化presenter
        ClipHeadComponent clipHeadComponent = DaggerClipHeadComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .clipHeadModule(new ClipHeadModule(this))
                .build();
        // inject must run before any upload, since it fills the service field that uploadHeadImg
        // uses.
        clipHeadComponent.inject(this);
        presenter = clipHeadComponent.presenter();
        presenter.handleIntent(getIntent());
    }

    /**
     * 标题栏
     */
    @Override
    public void initTitleBar() {
        binding.titlebar.titleText.setText("移动和缩放");
    }

    /**
     * 监听
     */
    @Override
    public void initListener() {
        binding.titlebar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveClipBitmap();
            }
        });
    }

    /**
     * 记录外部传过来的截取边框的边长
     *
     * @param sideLength
     */
    @Override
    public void setSideLength(int sideLength) {
        this.sideLength = sideLength;
    }

    /**
     * p监听
     */
    @Override
    public void initPic() {
        binding.ivSrcPic.setOnTouchListener(this);
    }

    /**
     * 初始化裁剪区域
     */
    @Override
    public void initClipView() {
        ViewTreeObserver vto = binding.clipView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the picture loads only once, on the first
                // layout, when the clip frame and the image view have their sizes.
                binding.clipView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                presenter.loadSourcePicture();
            }
        });
    }

    /**
     * 加载图片
     *
     * @param srcPath
     */
    @Override
    public void initSrcPic(String srcPath) {
        if (TextUtils.isEmpty(srcPath))
            return;

        srcBitmap = BitmapUtils.decodeBitmap(srcPath, 720, 1280);

        if (srcBitmap == null)
            return;

        // 缩放原图
        float initScale = 1f;

        // A landscape picture is scaled to the view width, but never below the scale that makes
        // its height fill the crop frame. Example: view width 1080, picture 720x480 and frame
        // height 600 give 1.5 against 1.25, so 1.5 is used. A portrait or square picture is scaled
        // to half the view width, so a picture 720 wide in a 1080 view gets 0.75.
        if (srcBitmap.getWidth() > srcBitmap.getHeight()) {
            initScale = binding.ivSrcPic.getWidth() * 1f / srcBitmap.getWidth();
            float scale = binding.clipView.getClipRect().height() * 1f / srcBitmap.getHeight();
            initScale = initScale < scale ? scale : initScale;
        } else {
            initScale = binding.ivSrcPic.getWidth() / 2f / srcBitmap.getWidth();
        }

        imageMatrix.postScale(initScale, initScale);

        // 偏移原图
        int translateX = binding.ivSrcPic.getWidth() / 2 - (int) (srcBitmap.getWidth() * initScale / 2f);
        int translateY = binding.ivSrcPic.getHeight() / 2 - (int) (srcBitmap.getHeight() * initScale / 2f);

        // Centres the scaled picture in the view. Continuing the landscape example in a 1080x1920
        // view, the 1080x720 result gets offsets 0 and 600.
        imageMatrix.postTranslate(translateX, translateY);

        // The MATRIX scale type makes the view draw with imageMatrix instead of fitting the
        // picture itself, which the touch handling relies on.
        binding.ivSrcPic.setScaleType(ImageView.ScaleType.MATRIX);

        binding.ivSrcPic.setImageMatrix(imageMatrix);
        binding.ivSrcPic.setImageBitmap(srcBitmap);
    }

    @Override
    public void uploadHeadImg(String communityId, String ownerMobile, String filePath) {
        addRequest(service.uploadOwnerFiles(communityId, ownerMobile, filePath), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object object) {
                super.onResult(isSuccess, object);
                if (isSuccess) {
                    showMsg("上传成功");
                    // The server reply text, not the local file path, is what ends up in the
                    // activity result.
                    presenter.finishWithResult(object.toString());
                }else{
                    showMsg(object.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String message) {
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

    @Override
    public void setResult(String fileStr) {
        Intent data = new Intent();
        data.putExtra(FileStr, fileStr);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // handle touch events here
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new drag starts from a copy of the current matrix and the touch point, so move
                // offsets are measured from here.
                savedMatrix.set(imageMatrix);
                lastPoint.set(event.getX(), event.getY());
                mode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Pinches that start with fingers closer than 10 px are ignored, which keeps a
                // tiny starting distance from producing huge scale ratios.
                if (oldDist > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint(midPoint, event);
                    mode = MODE_ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture. Further moves change nothing until a new down
            // event.
            case MotionEvent.ACTION_POINTER_UP:
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y); // create the transformation in the matrix of points
                } else if (mode == MODE_ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        imageMatrix.set(savedMatrix);
                        // The ratio is taken against the spacing at pinch start and applied to the
                        // saved matrix around the starting midpoint. Fingers going from 100 px to
                        // 150 px apart give 1.5 times the starting size.
                        float scale = newDist / oldDist;
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        view.setImageMatrix(imageMatrix);
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    /**
     * 求值,返回两个触摸点的距离
     *
     * @param event 触摸事件
     * @return 两个触摸点之间的距离
     */

    private float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so it is only called for events with at least two fingers down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 计算中点位置
     *
     * @param pointF 缓存的坐标点
     * @param event  触摸事件坐标点
     */

    private void midPoint(PointF pointF, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        pointF.set(x / 2, y / 2);
    }

    /**
     * 保存剪裁之后的图片数据
     */

    private void saveClipBitmap() {
        // 得到截图
        Bitmap zoomedCropBitmap = getClipBitmap();

        if (zoomedCropBitmap == null) {
            Log.e(getLocalClassName(), "zoomedCropBitmap == null");
            return;
        }

        // 新建图片文件名称
        String newFileName = "cropped_" + System.currentTimeMillis() + ".jpg";

        // 保存图片
        File file = new File(getCacheDir(), newFileName);
        String outPath = file.getAbsolutePath();
        if (file == null)
            return;
        FileOutputStream fs = null;
        try {
            fs = new FileOutputStream(file);
            // Writes JPEG at quality 90 into the app cache dir under a timestamped name. The path
            // goes to the presenter after the stream is closed.
            zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fs);
        } catch (IOException e) {
            Log.e(getLocalClassName(), "Cannot open file: " + outPath, e);
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
        }

        // 上传头像
        presenter.submitHead(outPath);
    }

    /**
     * 获取裁剪框内截图
     *
     * @return 裁剪后的bitmap
     */
    private Bitmap getClipBitmap() {

        // The drawing cache holds the image view as shown on screen, with the user's matrix
        // applied, so cropping it yields what sits inside the frame.
        binding.ivSrcPic.setDrawingCacheEnabled(true);
        binding.ivSrcPic.buildDrawingCache();

        Bitmap tmp = null;
        Bitmap bmp = null;
        Rect frame = binding.clipView.getClipRect();

        try {
            // The clip rect is used directly as pixel coordinates in the image view, so the frame
            // view must share the image view's origin. A rect reaching past the cache raises an
            // exception, which is logged, and null is returned.
            tmp = Bitmap.createBitmap(binding.ivSrcPic.getDrawingCache(),
                    frame.left,
                    frame.top,
                    frame.width(),
                    frame.height()
            );
            // Scales the crop to a sideLength square, which is 200 px unless the intent says
            // otherwise.
            bmp = BitmapUtils.scaleBitmap(tmp, sideLength, sideLength);
        } catch (Exception e) {
            Logger.error(e);
        }

        // The intermediate crop is recycled once scaled. The cache is then released so the next
        // capture is rebuilt from the current matrix.
        if (tmp != null) {
            tmp.recycle();
        }

        binding.ivSrcPic.destroyDrawingCache();
        return bmp;
    }
}
