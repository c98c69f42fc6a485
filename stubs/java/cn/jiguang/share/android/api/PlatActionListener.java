package cn.jiguang.share.android.api;

import java.util.HashMap;

/**
 * Stands for cn.jiguang.share.android.api.PlatActionListener of the JShare SDK, which no registry
 * serves: told how a share action ended.
 */
public interface PlatActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
