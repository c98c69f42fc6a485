/*
 * Stores one channel entry with its name, description, cover image, ordering value, and audit
 * fields for who added, deleted and updated it and when. It is a plain holder with paired getters
 * and setters and no checks. The two status flags are ints, and every other field, dates included,
 * is a string.
 */
package thwy.cust.android.bean.shop;

public class ShopChannelBean {

    private String ID;
    /**
     * Kept as a string; ordering by it with String comparison puts "10" before "9", so numeric
     * order needs the value parsed first.
     */
    private String Sorting;
    private String Name;
    private String Describe;
    private String CoverUrl;
    private String Remarks;
    /**
     * Unlike the banner bean, IsTheShelves and IsDelete are ints here, so an absent value reads 0.
     */
    private int IsTheShelves;
    private int IsDelete;
    /**
     * The add, delete and update times are unparsed strings, and no order among them is enforced.
     */
    private String AddTime;
    /**
     * Each audit time has a matching user field; setting one does not set or clear the other.
     */
    private String AddUser;
    private String DelTime;
    private String DelUser;
    private String UpdateTime;
    private String UpdateUser;

    public String getID() {
        return ID;
    }

    /**
     * The setters assign through this because each parameter has the same name as its field.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Returns the raw text as stored, with no trimming or numeric conversion.
     */
    public String getSorting() {
        return Sorting;
    }

    public void setSorting(String Sorting) {
        this.Sorting = Sorting;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public void setCoverUrl(String CoverUrl) {
        this.CoverUrl = CoverUrl;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public int getIsTheShelves() {
        return IsTheShelves;
    }

    public void setIsTheShelves(int IsTheShelves) {
        this.IsTheShelves = IsTheShelves;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int IsDelete) {
        this.IsDelete = IsDelete;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getAddUser() {
        return AddUser;
    }

    public void setAddUser(String AddUser) {
        this.AddUser = AddUser;
    }

    public String getDelTime() {
        return DelTime;
    }

    public void setDelTime(String DelTime) {
        this.DelTime = DelTime;
    }

    public String getDelUser() {
        return DelUser;
    }

    public void setDelUser(String DelUser) {
        this.DelUser = DelUser;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getUpdateUser() {
        return UpdateUser;
    }

    public void setUpdateUser(String UpdateUser) {
        this.UpdateUser = UpdateUser;
    }
}
