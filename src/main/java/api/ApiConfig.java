package api;

import java.util.Collections;
import java.util.Set;

import thwy.cust.android.app.App;
import thwy.cust.android.R;

/**
 * The interface address and the form keys that SignInterceptor leaves out of a signed form.
 */
public class ApiConfig {

    /** 接口地址: the string SERVICE_URL. Read when the class loads, so only after App.onCreate. */
    public static final String BASE_URL = App.getApplication().getString(R.string.SERVICE_URL);

    /** 不写入签名表单的键: none. */
    public static final Set<String> EXCLUDED_KEYS = Collections.emptySet();
}
