package thwy.cust.android.service;

import gu.y_2;

import if_.ac_2;
import if_.x_2;

import java.util.Map;

import kf.f_2;
import kf.l_2;
import kf.o_2;
import kf.r_2;
import kf.u_2;

/**
 * Every method returns the response body as a String, so parsing it is left to the caller.
 */
public interface ApiService {


    /**
     * These constants are shared by the annotations below. Changing one moves every method that
     * names the constant, but not the ones that repeat the "Service.ashx" literal.
     */
    String FILES_PATH = "Files.ashx";
    String SERVICE_PATH = "Service.ashx";


    @o_2(a = FILES_PATH)
    y_2<String> uploadBinary(@kf.a_2 ac_2 binary);

    @o_2(a = FILES_PATH)
    y_2<String> uploadBody(@kf.a_2 x_2 body);

    @o_2(a = FILES_PATH)
    y_2<String> uploadFile(@kf.a_2 ac_2 multipartBody);

    /**
     * This has the same parameter and return types as uploadFile, so callers choose between the
     * two by name only.
     */
    @o_2(a = FILES_PATH)
    y_2<String> uploadFiles(@kf.a_2 ac_2 multipartBody);


    @o_2(a = FILES_PATH)
    y_2<String> uploadImage(@kf.a_2 ac_2 image);



    @l_2
    @o_2(a = SERVICE_PATH)
    y_2<String> postForm(@r_2 Map<String, String> map);

    /**
     * No path is fixed in the annotation here, unlike postForm. The target is passed in the url
     * argument, as in the other url methods below.
     */
    @l_2
    @o_2
    y_2<String> postFormWithParams(@kf.x_2 String url, @r_2 Map<String, String> params);

    @o_2
    y_2<String> postWithFile(@kf.x_2 String url, @kf.a_2 ac_2 fileRequest);


    @f_2
    y_2<String> getByUrl(@kf.x_2 String url, @u_2 Map<String, String> params);

    @f_2
    y_2<String> queryByUrl(@kf.x_2 String url, @u_2 Map<String, String> params);

    @f_2
    y_2<String> getWithBody(@kf.x_2 String url, @kf.a_2 ac_2 body);

    /**
     * This literal, and the same literal through requestF and in fetchC and fetchD, must stay
     * equal to SERVICE_PATH if the path changes.
     */
    @f_2(a = "Service.ashx")
    y_2<String> requestA(@u_2 Map<String, String> map);

    @f_2(a = "Service.ashx")
    y_2<String> requestB(@u_2 Map<String, String> map);

    @f_2(a = "Service.ashx")
    y_2<String> requestC(@u_2 Map<String, String> map);

    @f_2(a = "Service.ashx")
    y_2<String> requestD(@u_2 Map<String, String> map);

    @f_2(a = "Service.ashx")
    y_2<String> requestE(@u_2 Map<String, String> map);

    @f_2(a = "Service.ashx")
    y_2<String> requestF(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestG(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestH(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestI(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestJ(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestK(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestL(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestM(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestN(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestO(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestP(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestQ(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestR(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestS(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestT(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestU(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> requestService(@u_2 Map<String, String> map);

    @f_2(a = "Service.ashx")
    y_2<String> fetchC(@u_2 Map<String, String> map);

    @f_2(a = "Service.ashx")
    y_2<String> fetchD(@u_2 Map<String, String> map);

    @l_2
    @o_2(a = SERVICE_PATH)
    y_2<String> postFormE(@r_2 Map<String, String> map);


    @l_2
    @o_2(a = SERVICE_PATH)
    y_2<String> postFormF(@r_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchG(@u_2 Map<String, String> map);


    @f_2(a = SERVICE_PATH)
    y_2<String> fetchH(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchI(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchJ(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchK(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchL(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchM(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchN(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchO(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchP(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchQ(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchR(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchS(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchT(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchU(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchV(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchW(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchX(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchY(@u_2 Map<String, String> map);

    @f_2(a = SERVICE_PATH)
    y_2<String> fetchZ(@u_2 Map<String, String> map);


}
