package cn.jiguang.share.android.api;

/**
 * Stands for cn.jiguang.share.android.api.PlatformConfig of the JShare SDK, which no registry
 * serves: the app keys of the share platforms, given to JShareInterface.init.
 */
public class PlatformConfig {

    private String wechatAppId;
    private String wechatAppSecret;

    public PlatformConfig setWechat(String appId, String appSecret) {
        // Stored only; init here ignores the config.
        this.wechatAppId = appId;
        this.wechatAppSecret = appSecret;
        return this;
    }
}
