package thwy.cust.android.tsl.pass.domain;

import cy.c_2;

import java.util.List;

public class BluetoothPassInfo {

    public static class DefaultItem {
        @c_2(a = "BlueAvg")
        public double blueAvg;

        @c_2(a = "error")
        public int error;
    }

    public static class SuggestItem {
        @c_2(a = "BlueAvg")
        public double blueAvg;
        @c_2(a = "LockType")
        public int lockType;

    }


    public static class MacSignal {
        @c_2(a = "mac")
        public String mac;

        @c_2(a = "rssi")
        public double rssi;

    }

    @c_2(a = "list")
    public List<MacSignal> list;

    @c_2(a = "suggest")
    public List<SuggestItem> suggest;

    /**
     * The key is a Java keyword, so the field takes another name while the annotation keeps the
     * key.
     */
    @c_2(a = "default")
    public DefaultItem defaultItem;

}
