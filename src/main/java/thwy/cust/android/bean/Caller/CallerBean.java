/*
 * Data holder for one visitor pass that can cross Android component boundaries as a Parcel:
 * writeToParcel flattens the nine fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The ints are never null, while every String
 * may be null and survives the round trip as null.
 */
package thwy.cust.android.bean.Caller;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 访客记录：one visitor pass, as returned by Visitor_th (GetVisitorRecord, CreateVisitor).
 * Parcelable, because the caller screens hand it to InviteActivity as an intent extra.
 */
public class CallerBean implements Parcelable {

    private String Id;//访客记录ID
    private String CommunityId;//小区ID
    private String UserID;//邀请人ID
    private String RoomID;//房屋ID
    private String VisitorName;//访客姓名
    private int VisitorSex;//访客性别 1先生 其他女士
    private String StartDate;//开始时间 yyyy-MM-dd HH:mm:ss
    private String EndDate;//截止时间 yyyy-MM-dd HH:mm:ss
    private int IsDelete;//是否作废 1是

    public CallerBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field in
     * one place without the other shifts every later value, e.g. a String read where an int was
     * written.
     */
    protected CallerBean(Parcel in) {
        Id = in.readString();
        CommunityId = in.readString();
        UserID = in.readString();
        RoomID = in.readString();
        VisitorName = in.readString();
        VisitorSex = in.readInt();
        StartDate = in.readString();
        EndDate = in.readString();
        IsDelete = in.readInt();
    }

    /**
     * Required by Parcelable: the Android framework looks up this static field by name to rebuild
     * CallerBean objects and arrays.
     */
    public static final Creator<CallerBean> CREATOR = new Creator<CallerBean>() {
        @Override
        public CallerBean createFromParcel(Parcel in) {
            return new CallerBean(in);
        }

        @Override
        public CallerBean[] newArray(int size) {
            return new CallerBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * flags is ignored; the write order here is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(CommunityId);
        dest.writeString(UserID);
        dest.writeString(RoomID);
        dest.writeString(VisitorName);
        dest.writeInt(VisitorSex);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeInt(IsDelete);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        CommunityId = communityId;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getVisitorName() {
        return VisitorName;
    }

    public void setVisitorName(String visitorName) {
        VisitorName = visitorName;
    }

    public int getVisitorSex() {
        return VisitorSex;
    }

    public void setVisitorSex(int visitorSex) {
        VisitorSex = visitorSex;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * 1 marks the pass as 作废; any other value, including the default 0, means it is not 作废.
     */
    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }
}
