package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stands for com.youth.banner.Transformer of the banner library 1.x (com.youth.banner:banner),
 * which no registry serves: the page animations for Banner.setBannerAnimation. Default is the
 * plain sliding of a ViewPager.
 */
public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
