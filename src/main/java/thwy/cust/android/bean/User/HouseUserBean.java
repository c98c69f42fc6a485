/*
 * Carries three int identity flags and a binding count that arrives as text, so a caller that
 * needs the number must parse it. The flags are independent, so more than one can hold at once. An
 * unset flag stays 0 and therefore reads as not held.
 */
package thwy.cust.android.bean.User;

import java.io.Serializable;

/**
 * The user's identity in the current house and how many people are bound to it
 * (RoomManager_th/GetIdentityAndBindingCount). Each identity flag is greater than 0 when it holds.
 */
public class HouseUserBean implements Serializable {

    private int IsCust;
    private int IsHousehold;
    private int IsTenant;
    /**
     * A String, not a number, so arithmetic or comparison needs Integer.parseInt, which throws on
     * blank or non-digit text.
     */
    private String BindingCount;

    public int getIsCust() {
        return IsCust;
    }

    public void setIsCust(int isCust) {
        IsCust = isCust;
    }

    public int getIsHousehold() {
        return IsHousehold;
    }

    public void setIsHousehold(int isHousehold) {
        IsHousehold = isHousehold;
    }

    public int getIsTenant() {
        return IsTenant;
    }

    public void setIsTenant(int isTenant) {
        IsTenant = isTenant;
    }

    public String getBindingCount() {
        return BindingCount;
    }

    public void setBindingCount(String bindingCount) {
        BindingCount = bindingCount;
    }
}
