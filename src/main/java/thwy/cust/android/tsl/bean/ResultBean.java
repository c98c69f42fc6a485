/*
 * Gives every server reply a common envelope (error code, location, message, payload of type Data)
 * and the server timestamp. Gson fills the fields from the capitalised JSON keys. It also keeps
 * one static clock offset shared by all instances: updateTimeOffset sets it from a reply, and
 * getServerTime applies it to the phone clock.
 */
package thwy.cust.android.tsl.bean;

import com.google.gson.annotations.SerializedName;

public class ResultBean<Data> {

    @SerializedName(value = "ErrorCode")
    public int errorCode;
    @SerializedName(value = "Location")
    public String location;
    @SerializedName(value = "Data")
    public Data data;
    /**
     * 出错或提示消息
     */
    @SerializedName(value = "Message")
    public String message;

    /**
     * 服务器时间，单位秒
     */
    @SerializedName(value = "RefreshTime")
    public long refreshTime;

    /**
     * Milliseconds to add to the phone clock to get server time; it starts at 0, so getServerTime
     * returns the phone time until a reply updates it.
     */
    private static long serverTimeOffset;

    /**
     * Zero counts as success; only negative codes are errors.
     */
    public boolean isSuccess() {
        return errorCode >= 0;
    }

    /**
     * 更新服务器与手机的时间差
     */
    public void updateTimeOffset() {

        // A zero or missing RefreshTime leaves the previous offset in place. Example: RefreshTime
        // 1000 s while the phone reads 999000 ms gives offset 1000000 - 999000 = 1000 ms.
        if (refreshTime > 0) {
            serverTimeOffset = refreshTime * 1000 - System.currentTimeMillis();
        }

    }

    /**
     * 获取服务器当前时间
     */
    public static long getServerTime(){
        return System.currentTimeMillis()+serverTimeOffset;
    }
    public static long getTimeOffset() {
        return serverTimeOffset;
    }

    public static void setTimeOffset(long timeOffset) {
        ResultBean.serverTimeOffset = timeOffset;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }


    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


}
