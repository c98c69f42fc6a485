/*
 * Declares the HTTP endpoints as a Retrofit interface; each method describes one request, and
 * calling it returns an Observable<String> that carries the raw response body text, so parsing
 * into types such as ResultBean happens in the caller. File transfers POST a request body to
 * FILES_PATH. Service calls either send a query map by GET or send form fields by POST to
 * SERVICE_PATH. Methods taking @Url replace the fixed path with the URL passed in. Both paths are
 * relative, so Retrofit resolves them against the base URL the client is built with.
 */
package thwy.cust.android.service;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.FieldMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {


    /**
     * Relative path shared by every upload method below; changing it moves all file traffic at
     * once.
     */
    String FILES_PATH = "Files.ashx";
    /**
     * Relative path for the service calls; the methods written with the literal "Service.ashx"
     * resolve to the same value, so changing only this constant would split them from the others.
     */
    String SERVICE_PATH = "Service.ashx";


    /**
     * The five upload methods differ only in name and body type: each POSTs its body unchanged to
     * FILES_PATH, and the caller builds the content type and any multipart boundary inside the
     * RequestBody.
     */
    @POST(value = FILES_PATH)
    Observable<String> uploadBinary(@Body RequestBody binary);

    @POST(value = FILES_PATH)
    Observable<String> uploadBody(@Body MultipartBody body);

    @POST(value = FILES_PATH)
    Observable<String> uploadFile(@Body RequestBody multipartBody);

    @POST(value = FILES_PATH)
    Observable<String> uploadFiles(@Body RequestBody multipartBody);


    @POST(value = FILES_PATH)
    Observable<String> uploadImage(@Body RequestBody image);



    @FormUrlEncoded
    @POST(value = SERVICE_PATH)
    Observable<String> postForm(@FieldMap Map<String, String> map);

    /**
     * The url argument replaces the fixed path; a relative value is resolved against the base URL
     * and an absolute one is used as is.
     */
    @FormUrlEncoded
    @POST
    Observable<String> postFormWithParams(@Url String url, @FieldMap Map<String, String> params);

    @POST
    Observable<String> postWithFile(@Url String url, @Body RequestBody fileRequest);


    /**
     * getByUrl and queryByUrl have the same signature and send the same request: the map entries
     * become query parameters on the given url.
     */
    @GET
    Observable<String> getByUrl(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<String> queryByUrl(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<String> getWithBody(@Url String url, @Body RequestBody body);

    /**
     * This method and the rest of the request* and fetch* methods share one shape, a GET to the
     * service path with the map as query parameters, so which one a caller uses does not change
     * the request sent.
     */
    @GET(value = "Service.ashx")
    Observable<String> requestA(@QueryMap Map<String, String> map);

    @GET(value = "Service.ashx")
    Observable<String> requestB(@QueryMap Map<String, String> map);

    @GET(value = "Service.ashx")
    Observable<String> requestC(@QueryMap Map<String, String> map);

    @GET(value = "Service.ashx")
    Observable<String> requestD(@QueryMap Map<String, String> map);

    @GET(value = "Service.ashx")
    Observable<String> requestE(@QueryMap Map<String, String> map);

    @GET(value = "Service.ashx")
    Observable<String> requestF(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestG(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestH(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestI(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestJ(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestK(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestL(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestM(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestN(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestO(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestP(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestQ(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestR(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestS(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestT(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestU(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> requestService(@QueryMap Map<String, String> map);

    @GET(value = "Service.ashx")
    Observable<String> fetchC(@QueryMap Map<String, String> map);

    @GET(value = "Service.ashx")
    Observable<String> fetchD(@QueryMap Map<String, String> map);

    /**
     * postFormE and postFormF match postForm: form fields POSTed to SERVICE_PATH.
     */
    @FormUrlEncoded
    @POST(value = SERVICE_PATH)
    Observable<String> postFormE(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST(value = SERVICE_PATH)
    Observable<String> postFormF(@FieldMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchG(@QueryMap Map<String, String> map);


    @GET(value = SERVICE_PATH)
    Observable<String> fetchH(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchI(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchJ(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchK(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchL(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchM(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchN(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchO(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchP(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchQ(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchR(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchS(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchT(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchU(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchV(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchW(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchX(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchY(@QueryMap Map<String, String> map);

    @GET(value = SERVICE_PATH)
    Observable<String> fetchZ(@QueryMap Map<String, String> map);


}
