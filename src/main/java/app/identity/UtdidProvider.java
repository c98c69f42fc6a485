package app.identity;

import android.content.Context;

import java.lang.reflect.Method;

public final class UtdidProvider {
    // Looks up the device id reflectively; returns an empty string when it is unavailable.
    public static String getUtdid(Context context) {
        try {
            Class<?> utilsClass = Class.forName("com.ta.utdid2.device.UTDevice");
            Method getUtdidMethod = utilsClass.getMethod("getUtdid", Context.class);
            // Null receiver assumes a static method; a null result is returned as null, not empty.
            return (String) getUtdidMethod.invoke(null, context);
        } catch (Exception e) {
            // Also reached when the call throws or its result is not a String.
            return "";
        }
    }
}
