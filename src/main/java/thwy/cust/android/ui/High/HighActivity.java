/*
 * Shows one custom service read from the launching Intent. When the extra is missing, the screen
 * shows a message and closes itself. Otherwise it fills the title, heading, hint and phone texts,
 * then builds a carousel from a comma-separated image list that falls back to a single image.
 */
package thwy.cust.android.ui.High;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.HighActivityBinding;
import thwy.cust.android.R;
import thwy.cust.android.bean.High.HighBean;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.BannerImageLoader;
import thwy.cust.android.utils.StringUtils;

/**
 * The detail of one custom service, passed as the "highBean" extra: its carousel images, name,
 * description and phone, which dials on tap.
 */
public class HighActivity extends BaseActivity {

    private HighActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_high);
        binding.titlebar.back.setOnClickListener(v -> finish());

        // The cast expects the caller to put a HighBean under "highBean". If that extra is absent,
        // the method returns early so showHigh never receives null.
        HighBean highBean = (HighBean) getIntent().getSerializableExtra("highBean");
        if (highBean == null) {
            showMsg("获取服务信息失败");
            // The one-second delay keeps the failure message on screen before the activity closes.
            postDelayed(this::finish, 1000);
            return;
        }
        showHigh(highBean);
    }

    private void showHigh(HighBean highBean) {
        // Each text falls back to an empty string when its field is empty, so these views never
        // show the field's raw value.
        binding.titlebar.tvTitle.setText(StringUtils.isEmpty(highBean.getCustomizedType()) ? "" : highBean.getCustomizedType());
        binding.headingText.setText(StringUtils.isEmpty(highBean.getCustomizedServiceName()) ? "" : highBean.getCustomizedServiceName());
        binding.hintText.setText(StringUtils.isEmpty(highBean.getCarouselDescribe()) ? "" : highBean.getCarouselDescribe());

        final String phone = highBean.getPhone();
        // The dial listener is attached only when a phone number exists, so an empty phone leaves
        // an inert blank text.
        if (StringUtils.isEmpty(phone)) {
            binding.phoneText.setText("");
        } else {
            binding.phoneText.setText("联系电话：" + phone);
            binding.phoneText.setOnClickListener(v -> callMobile(phone));
        }

        // The carousel shows every image of CarouselImage, or the service image when it has none.
        List<String> images = new ArrayList<>();
        if (!StringUtils.isEmpty(highBean.getCarouselImage())) {
            // For example, "a.jpg, ,b.jpg " splits into "a.jpg", " " and "b.jpg ". Trimming and
            // skipping blanks gives [a.jpg, b.jpg].
            for (String image : Arrays.asList(highBean.getCarouselImage().split(","))) {
                if (!StringUtils.isEmpty(image.trim())) {
                    images.add(image.trim());
                }
            }
        }
        if (images.isEmpty() && !StringUtils.isEmpty(highBean.getCustomizedImage())) {
            images.add(highBean.getCustomizedImage());
        }
        binding.banner.setImageLoader(new BannerImageLoader());
        binding.banner.setBannerAnimation(Transformer.Default);
        binding.banner.setDelayTime(3000);
        // Autoplay only runs with two or more images, so a single image stays still. With no
        // images the banner is still started and updated with an empty list.
        binding.banner.isAutoPlay(images.size() > 1);
        binding.banner.start();
        binding.banner.update(images);
    }
}
