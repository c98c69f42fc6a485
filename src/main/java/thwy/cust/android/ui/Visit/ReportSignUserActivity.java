/*
 * Collects a handwritten signature on a landscape drawing surface, stamps it with the current time
 * and hands the image back to the calling screen. onCreate requests landscape, and
 * onConfigurationChanged reacts to each orientation: landscape shows the full-screen signing
 * layout and builds the GraffitiView the first time, or clears it on later entries; portrait
 * restores the normal layout. The GraffitiView calls back through onReady, onSaved and onError.
 * onSaved either writes the image to a local path (offline) or uploads it. In both cases it
 * returns the resulting string under result_path with RESULT_OK.
 */
package thwy.cust.android.ui.Visit;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ReportSignUserBinding;

import http.RequestCallback;

import http.HttpManager;

import thwy.cust.android.R;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.view.GraffitiView;

/**
 * 电子签名
 */
public class ReportSignUserActivity extends BaseActivity implements GraffitiView.GraffitiListener {
    /**
     * Intent extra keys read in onCreate; result_path is the key under which the saved or uploaded
     * image path is returned to the caller.
     */
    public static final String Title = "mTitle";
    public static final String Community_Id = "Community_Id";
    public static final String IsOffLine = "IsOffLine";
    public static final String result_path = "result_path";

    /**
     * Holds the views of the layout: the title bar, the landscape signing area and the portrait
     * wrapper.
     */
    private ReportSignUserBinding binding;
    /**
     * Stays null until the first landscape configuration, which is why the clear and save handlers
     * check for null.
     */
    private GraffitiView graffitiView;
    // 是否处于横屏签字状态
    private boolean landscape;
    /**
     * The signing-area background, decoded once and reused on every later landscape entry; it is
     * recycled in onDestroy.
     */
    private Bitmap signBitmap;
    /**
     * Read from the intent with default false; when false, onSaved uploads the signature instead
     * of saving it locally.
     */
    private boolean isOffLine;
    /**
     * Sent with the upload so the image is filed under this community.
     */
    private String communityId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_sign_user);
        initActionBar();
        // Keeps the display awake while the user is signing.
        binding.getRoot().setKeepScreenOn(true);

        // 签字
        landscape = true;
        String title = getIntent().getStringExtra(Title);
        communityId = getIntent().getStringExtra(Community_Id);
        isOffLine = getIntent().getBooleanExtra(IsOffLine, false);
        binding.titleText.setText(title);

        // Requested straight away so the first orientation change builds the signing surface
        // without any user action.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 开始签字
        binding.signUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-enters signing from portrait; because graffitiView already exists by then,
                // the landscape branch clears it rather than creating a second view.
                landscape = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        // 清空
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (graffitiView != null) {
                    graffitiView.clear();
                }
            }
        });
        // 保存
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (graffitiView != null) {
                    // Saving is asynchronous from here: the result arrives in onSaved or onError.
                    graffitiView.save();
                }
            }
        });
        // 返回
        binding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the orientation before finishing so the caller is not left in landscape.
                landscape = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                finish();
            }
        });
    }

    public void initActionBar() {
        binding.titleBar.titleText.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.titleBar.backText.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.titleBar.titleText.setText("电子签名");
        // The title-bar back button only finishes, without resetting orientation the way the back
        // text does.
        binding.titleBar.backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes full screen with FLAG_LAYOUT_NO_LIMITS so the drawing area can use the
        // whole display, and the portrait wrapper is hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            binding.landscapeLayout.setVisibility(View.VISIBLE);
            binding.wrapperLayout.setVisibility(View.GONE);

            // Decoded only when missing, so repeated rotations reuse the same bitmap until
            // onDestroy recycles it.
            if (signBitmap == null) {
                Point outSize = new Point();
                getWindowManager().getDefaultDisplay().getSize(outSize);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.outWidth = outSize.x;
                options.outHeight = outSize.y;
                signBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sign_user_area, options);
            }

            // The view is created and attached once. Later landscape entries clear its strokes so
            // each signing starts blank.
            if (graffitiView == null) {
                graffitiView = new GraffitiView(this, signBitmap, null, true, this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                graffitiView.setLayoutParams(params);
                graffitiView.setBackgroundColor(0x00000000);
                graffitiView.setPaintSize(10);
                graffitiView.setIsDrawableOutside(false);
                graffitiView.setJustDrawPath(true);
                graffitiView.setDrawingCacheEnabled(true);
                graffitiView.setColor(0xff000000);
                // -1 is MATCH_PARENT for both width and height, so the surface fills the
                // container.
                binding.graffitiContainer.addView(graffitiView, -1, -1);
            } else {
                graffitiView.clear();
            }
        } else {
            // Portrait reverses the landscape branch by showing the wrapper and removing the
            // full-screen flags; the signature view stays attached but hidden.
            binding.landscapeLayout.setVisibility(View.GONE);
            binding.wrapperLayout.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams lp = getWindow().getAttributes();

            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(lp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While signing, Back only returns to portrait and consumes the key. The flag is then
        // false, so a second Back reaches super and leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN && landscape) {
            landscape = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against recycling twice; the field is nulled so no later use sees a recycled
        // bitmap.
        if (signBitmap != null && !signBitmap.isRecycled()) {
            signBitmap.recycle();
            signBitmap = null;
        }
    }

    @Override
    public void onSaved(Bitmap bitmap, Bitmap bitmap1) {
        // Only the first bitmap is used, so the second is recycled at once to free its memory.
        if (bitmap1 != null) {
            bitmap1.recycle();
        }
        // Stamps the current time, formatted yyyy/MM/dd HH:mm:ss, onto the signature before it is
        // stored or sent.
        Bitmap img = BitmapUtils.addWatermark(ReportSignUserActivity.this, bitmap, DateUtils.format("yyyy/MM/dd HH:mm:ss")
                , 14, 0xffff0000, 10, 10);
        // Wrapped in a list because the upload call takes a list of images.
        List<Bitmap> list = new ArrayList<>();
        list.add(img);
        // Offline mode saves the image to local storage and returns that file path directly, with
        // no network request.
        if (isOffLine) {
            Intent intent = new Intent();
            intent.putExtra(result_path, BitmapUtils.saveToPath(img));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // 联网
            addRequest(CustServiceApi.uploadIncidentImages(list, communityId), new RequestCallback() {
                @Override
                protected void onResult(boolean isSuccess, Object obj) {
                    super.onResult(isSuccess, obj);
                    // On success the save and clear buttons are hidden so the same signature
                    // cannot be uploaded again. The result is returned after one second so the
                    // success message can be seen, and the server's response string is passed back
                    // as the path.
                    if (isSuccess) {
                        binding.saveButton.setVisibility(View.INVISIBLE);
                        binding.clearButton.setVisibility(View.INVISIBLE);
                        showMsg("保存成功");
                        HttpManager.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.putExtra(result_path, obj.toString());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, 1000);
                    } else {
                        // On failure the response object's text is shown, and the user can retry
                        // with the buttons still visible.
                        showMsg(obj.toString());
                    }
                }

                @Override
                protected void onError(Throwable exception, boolean isOnCallback, String msg) {
                    showMsg(msg);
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
    }

    /**
     * Errors from the drawing view end the screen: the message is shown, and after two seconds the
     * caller receives RESULT_CANCELED with no data.
     */
    @Override
    public void onError(int errorType, String msg) {
        showMsg(msg);
        HttpManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_CANCELED);
                finish();
            }
        }, 2000);
    }

    /**
     * Sets a freehand pen and stroke width once the drawing view signals it is ready.
     */
    @Override
    public void onReady() {
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
        graffitiView.setPaintSize(10);
    }
}
