package com.youth.banner;

/**
 * Stands for com.youth.banner.BannerConfig of the banner library 1.x (com.youth.banner:banner),
 * which no registry serves: the style and indicator-position constants callers pass to Banner.
 */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CENTER = 6;
}
