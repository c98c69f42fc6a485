/*
 * A lazily created singleton that holds one WeChat token bean. Saving writes the bean to a field
 * and, as Gson JSON, to a key-value store. Reading fills the field from the store on first use
 * after a restart. Both methods are synchronized, so the field and the stored text change
 * together.
 */
package thwy.cust.android.utils;

import com.google.gson.Gson;

import thwy.cust.android.app.App;
import thwy.cust.android.app.KeyValueStore;
import thwy.cust.android.app.SharedPrefsStore;
import thwy.cust.android.bean.wchat.WxTokenBean;

/**
 * Keeps the WeChat token of the last authorisation (微信授权凭证), so a later step of the
 * sign-in (fetching the WeChat user info) can use it. It is kept in memory and in the preferences
 * file "wx_token", so it outlives the process.
 */
public class WxTokenManager {

    private static final String KEY_TOKEN = "WxToken";

    private static WxTokenManager instance;

    private final KeyValueStore store;
    private final Gson gson = new Gson();
    private WxTokenBean wxTokenBean;

    private WxTokenManager() {
        store = new SharedPrefsStore(App.getInstance().getApplicationContext(), "wx_token");
    }

    public static synchronized WxTokenManager getInstance() {
        if (instance == null) {
            instance = new WxTokenManager();
        }
        return instance;
    }

    /**
     * Replaces the kept token; null forgets it.
     */
    public synchronized void saveWxToken(WxTokenBean bean) {
        wxTokenBean = bean;
        // A null bean is stored as "", which the read side treats as no token, so a forgotten
        // token stays forgotten across restarts.
        store.putString(KEY_TOKEN, bean == null ? "" : gson.toJson(bean));
    }

    /**
     * The kept token, or null when none was saved.
     */
    public synchronized WxTokenBean getWxTokenBean() {
        if (wxTokenBean == null) {
            String json = store.getString(KEY_TOKEN);
            if (!StringUtils.isEmpty(json)) {
                try {
                    // Stored text that Gson cannot parse gives null instead of an exception, and
                    // the next call reads the store again.
                    wxTokenBean = gson.fromJson(json, WxTokenBean.class);
                } catch (RuntimeException e) {
                    wxTokenBean = null;
                }
            }
        }
        return wxTokenBean;
    }
}
