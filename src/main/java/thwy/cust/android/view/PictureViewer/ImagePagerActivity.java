/*
 * startActivity puts the config in the Intent as a Serializable. onCreate reads it back and builds
 * the screen in code: a black FrameLayout holding a ViewPager, with a counter TextView on top. The
 * adapter makes a fresh ImageView for each page, loads it with Picasso, and wires a tap to finish
 * and, when allowed, a long press to save. The counter is updated by the page-change listener and
 * once directly after the first setCurrentItem. Everything reads config, so onCreate sets it
 * first.
 */
package thwy.cust.android.view.PictureViewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Full-screen pager over the pictures a PictureConfig names, opened at its position; numbers the
 * pages when asked, and saves the shown picture on a long press when downloads are allowed.
 */
public class ImagePagerActivity extends Activity {

    private static final String EXTRA_CONFIG = "picture_config";

    private PictureConfig config;
    private TextView number;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the config that startActivity stored; the counter, adapter and starting page
        // all depend on it.
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new ImageAdapter());
        number = new TextView(this);
        number.setTextColor(Color.WHITE);
        number.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        root.addView(pager);
        root.addView(number, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // Keeps the counter in step as the user swipes.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        pager.setCurrentItem(config.position);
        // Called directly because setCurrentItem on the page already shown (position 0) fires no
        // onPageSelected.
        showNumber(config.position);
    }

    private void showNumber(int position) {
        // One-based: position 0 of 5 pictures shows "1/5".
        number.setText((position + 1) + "/" + config.listData.size());
    }

    /**
     * Writes the shown bitmap to a new JPEG file and reports the path or the failure in a toast.
     */
    private void save(ImageView image) {
        Drawable drawable = image.getDrawable();
        // Only a BitmapDrawable can be compressed; for anything else, such as no image yet, it
        // returns silently.
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        // The folder lies under the external storage root; a null downloadPath means the root
        // itself.
        File dir = new File(Environment.getExternalStorageDirectory(), config.downloadPath == null ? "" : config.downloadPath);
        // A millisecond timestamp name keeps successive saves from overwriting each other.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // throws and the failure toast is shown.
        dir.mkdirs();
        // try-with-resources closes the stream on success and on failure; any exception, including
        // one from opening the file, leads to the failure toast.
        try (OutputStream out = new FileOutputStream(file)) {
            ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(this, "已保存到" + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return config.listData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A placeHolder of 0 means none was set. Otherwise the same resource is shown while
            // loading and when loading fails.
            if (config.placeHolder != 0) {
                Picasso.with(container.getContext()).load(config.listData.get(position))
                        .placeholder(config.placeHolder).error(config.placeHolder).into(image);
            } else {
                Picasso.with(container.getContext()).load(config.listData.get(position)).into(image);
            }
            // A tap on the picture closes the viewer.
            image.setOnClickListener(v -> finish());
            if (config.needDownload) {
                image.setOnLongClickListener(v -> {
                    save(image);
                    return true;
                });
            }
            // The view must be added and also returned, because isViewFromObject matches pages by
            // identity.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }
}
