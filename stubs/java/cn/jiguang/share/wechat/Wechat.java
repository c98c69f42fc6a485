package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

/**
 * Stands for cn.jiguang.share.wechat.Wechat of the JShare SDK, which no registry serves: the
 * WeChat share platform.
 */
public class Wechat extends Platform {

    public static final String Name = "Wechat";

    @Override
    public String getName() {
        return Name;
    }
}
