package cn.jiguang.share.android.api;

/**
 * Stands for cn.jiguang.share.android.api.Platform of the JShare SDK, which no registry serves: a
 * share platform (WeChat, QQ, ...).
 */
public abstract class Platform {

    /** The action code of a share. */
    public static final int ACTION_SHARE = 9;

    public abstract String getName();
}
