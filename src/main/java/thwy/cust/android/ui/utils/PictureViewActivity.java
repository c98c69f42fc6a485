/*
 * Builds its view in code: a black FrameLayout holding one ImageView that fills it. It then loads
 * the picture named by the intent through Picasso, with a fallback image for a missing path or a
 * failed load.
 */
package thwy.cust.android.ui.utils;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import thwy.cust.android.R;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

/**
 * 图片查看: shows the one picture named by the "Path" extra full screen on black, fitted to the
 * screen. The path is either a web address or a file on the device. A tap anywhere closes the
 * screen.
 */
public class PictureViewActivity extends BaseActivity {

    public static final String Path = "Path";

    private ImageView imageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // The ImageView has no click listener of its own, so a tap on it also reaches this root
        // listener.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showPicture(getIntent().getStringExtra(Path));
    }

    private void showPicture(String path) {
        // An empty or absent extra shows the fallback image without starting a load.
        if (StringUtils.isEmpty(path)) {
            imageView.setImageResource(R.mipmap.sync_no_imgae);
            return;
        }
        // Strings with these schemes go to Picasso as URIs; anything else, such as
        // "/storage/pic.jpg", is treated as a local file path.
        if (path.startsWith("http:") || path.startsWith("https:") || path.startsWith("file:")
                || path.startsWith("content:")) {
            Picasso.with(this).load(path).error(R.mipmap.sync_no_imgae).into(imageView);
        } else {
            Picasso.with(this).load(new File(path)).error(R.mipmap.sync_no_imgae).into(imageView);
        }
    }
}
