/*
 * Wraps a return or exchange response: an int status and a list of DataBean entries. Each entry
 * holds the type, time, reason, explanation, images, return courier number and company, agree
 * flag, return address, recipient and recipient phone. Every field is text except the status. The
 * list is handed out and taken in as the same object.
 */
package thwy.cust.android.bean.shop;

import java.util.List;

/**
 * 显示退换货的信息
 */

public class ReturnInfoBean {

    private int Status;
    /**
     * Data is null until set, so check it before iterating.
     */
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * This is a static nested class, so an entry holds no reference to the outer object and can be
     * built on its own.
     */
    public static class DataBean {
        private String Type;
        private String Time;
        private String Reason;
        private String Explain;
        /**
         * Images is a single String; nothing here splits it into separate image links.
         */
        private String Images;
        private String RetreatCourierNumber;
        private String RetreatExpressName;
        /**
         * The agree flag is kept as text, so compare it as a string; an unset flag is null.
         */
        private String IsAgree;
        private String RetreatAddress;
        private String Recipient;
        private String RecipientTelephone;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String reason) {
            Reason = reason;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String explain) {
            Explain = explain;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String images) {
            Images = images;
        }

        public String getRetreatCourierNumber() {
            return RetreatCourierNumber;
        }

        public void setRetreatCourierNumber(String retreatCourierNumber) {
            RetreatCourierNumber = retreatCourierNumber;
        }

        public String getRetreatExpressName() {
            return RetreatExpressName;
        }

        public void setRetreatExpressName(String retreatExpressName) {
            RetreatExpressName = retreatExpressName;
        }

        public String getIsAgree() {
            return IsAgree;
        }

        public void setIsAgree(String isAgree) {
            IsAgree = isAgree;
        }

        public String getRetreatAddress() {
            return RetreatAddress;
        }

        public void setRetreatAddress(String retreatAddress) {
            RetreatAddress = retreatAddress;
        }

        public String getRecipient() {
            return Recipient;
        }

        public void setRecipient(String recipient) {
            Recipient = recipient;
        }

        public String getRecipientTelephone() {
            return RecipientTelephone;
        }

        public void setRecipientTelephone(String recipientTelephone) {
            RecipientTelephone = recipientTelephone;
        }
    }
}
