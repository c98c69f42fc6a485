/*
 * Describes one resident under a house: face id, name, picture, lock flag, relation id, mobile and
 * identity, each reachable through a plain getter and setter.
 */
package thwy.cust.android.bean.User;

/**
 * 类描述：房屋下的住户情况
 */
public class HousePresentBean {


    /**
     * FaceID : 19e9e1d6-63a6-e611-baf8-00163e00c5bd
     * Locked : 0
     * ReletionId : c8aca53b-621f-418c-ae98-04df2d959700
     * Identity : 3
     */

    private String FaceID;
    private String Name;
    private String UserPic;
    /**
     * The lock state is an int. An unset value reads 0, which is the same value the sample shows.
     */
    private int Locked;
    private String ReletionId;
    private String Mobile;
    /**
     * Identity is a String although the sample shows a digit, so comparisons must be made on text.
     */
    private String Identity;

    public String getFaceID() {
        return FaceID;
    }

    public void setFaceID(String faceID) {
        FaceID = faceID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public int getLocked() {
        return Locked;
    }

    public void setLocked(int locked) {
        Locked = locked;
    }

    public String getReletionId() {
        return ReletionId;
    }

    public void setReletionId(String reletionId) {
        ReletionId = reletionId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

    @Override
    public String toString() {
        // Builds a debug string from every field except FaceID. Identity is printed without quotes
        // even though it is a String, and null fields appear as the word null.
        return "HousePresentBean{" +
                "Name='" + Name + '\'' +
                ", UserPic='" + UserPic + '\'' +
                ", Locked=" + Locked +
                ", ReletionId='" + ReletionId + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", Identity=" + Identity +
                '}';
    }
}
