/*
 * Adds a network interceptor to the HttpModel.http() client to record each request as it is sent.
 * It then makes one form POST and one GET through CustServiceApi and removes the interceptor again
 * through its reflected list field. The first recorded request must carry a form body with the
 * common parameters and this package's name. The second must be a GET with no ClientType in its
 * query.
 */
package thwy.cust.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.chainstrong.httpmodel.HttpModel;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.service.CustServiceApi;

/** The app's requests as they leave it: form POSTs to the service carry the signed common parameters, GETs go unchanged. */
@RunWith(RobolectricTestRunner.class)
public class SignInterceptorTest extends AppTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void formPostsToTheServiceAreSigned() throws Exception {
        AppDriver.launch();
        List<Request> sent = new ArrayList<>();
        // An OkHttp network interceptor sees the request after the application-level interceptors
        // have changed it, so the recorded request includes any parameters they add.
        Interceptor capture = chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        };
        // The field is looked up before the capture is added, so a missing field fails the test
        // without leaving the capture installed. Removing it in finally keeps it off the client
        // even when a call throws.
        Field field = HttpModel.class.getDeclaredField("networkInterceptors");
        field.setAccessible(true);
        HttpModel.http().addNetworkInterceptor(capture);
        try {
            CustServiceApi.getInstance().getSQZXList("1001", 1, 10).blockingFirst();
            CustServiceApi.getInstance().getCityList().blockingFirst();
        } finally {
            ((List<Interceptor>) field.get(HttpModel.http())).remove(capture);
        }
        // sent.get(0) relies on the blocking calls running in order: the POST is recorded first
        // and the GET second.
        FormBody form = (FormBody) sent.get(0).body();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < form.size(); i++) {
            names.add(form.name(i));
            if (form.name(i).equals("PackageName")) {
                assertEquals("thwy.cust.android", form.value(i));
            }
        }
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList(
                "Class", "Command", "Attribute", "Mac", "ClientType", "CurrTime", "EquipmentId", "PackageName", "Lan")));
        assertEquals("GET", sent.get(1).method());
        assertNull(sent.get(1).url().queryParameter("ClientType"));
    }
}
