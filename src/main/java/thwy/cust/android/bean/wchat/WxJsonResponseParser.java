/*
 * Serves as the xUtils parser named by the WeChat answer classes. xUtils hands it the body as a
 * String, and it returns what Gson builds for the callback's declared type.
 */
package thwy.cust.android.bean.wchat;

import com.google.gson.Gson;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import java.lang.reflect.Type;

/**
 * Lets xUtils hand WeChat's JSON answers to a callback as a bean (the classes that name it in
 * their @HttpResponse): the body is read as text and mapped by Gson onto the callback's type.
 */
public class WxJsonResponseParser implements ResponseParser<String> {

    /**
     * One shared instance for all requests. Gson holds no per-call state, so concurrent parses can
     * use it.
     */
    private static final Gson GSON = new Gson();

    @Override
    public void beforeRequest(UriRequest request) throws Throwable {
    }

    @Override
    public void afterRequest(UriRequest request) throws Throwable {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        Object value = GSON.fromJson(result, resultType);
        if (value == null) {
            // An empty body is a failed request: the callback's onError runs, not onSuccess(null).
            throw new IllegalStateException("empty answer from WeChat");
        }
        return value;
    }
}
