/*
 * Pairs a room's id with its position text, both kept as strings.
 */
package thwy.cust.android.bean.SelectHouse;

/**
 * 房屋：one room of a floor, as returned by RoomManager_th/GetFloorRoomList.
 */
public class RoomSignBean {

    private String RoomID;//房屋ID
    private String RoomSign;//房号位置

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    @Override
    public String toString() {
        return "RoomSignBean{" +
                "RoomID='" + RoomID + '\'' +
                ", RoomSign='" + RoomSign + '\'' +
                '}';
    }
}
