/*
 * Maps a JSON reply about Bluetooth signals through Gson: a list of measured MAC/RSSI pairs, a
 * list of suggested averages with lock types, and one default average with an error code. Keys
 * absent from the JSON leave object fields null and numeric fields zero.
 */
package thwy.cust.android.tsl.pass.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BluetoothPassInfo {

    public static class DefaultItem {
        @SerializedName(value = "BlueAvg")
        public double blueAvg;

        @SerializedName(value = "error")
        public int error;
    }

    public static class SuggestItem {
        @SerializedName(value = "BlueAvg")
        public double blueAvg;
        @SerializedName(value = "LockType")
        public int lockType;

    }


    public static class MacSignal {
        @SerializedName(value = "mac")
        public String mac;

        @SerializedName(value = "rssi")
        public double rssi;

    }

    @SerializedName(value = "list")
    public List<MacSignal> list;

    @SerializedName(value = "suggest")
    public List<SuggestItem> suggest;

    @SerializedName(value = "default")
    public DefaultItem defaultItem;

}
