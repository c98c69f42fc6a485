/*
 * Plain holder for one work order's full detail: who reported it and where, who dispatched,
 * handled and finished it with their phones, the pictures before and after, and the rating. Every
 * field is a String that stays null until set, and the getters return it unchanged, so parsing
 * dates, splitting image lists and mapping the state are left to the caller.
 */
package thwy.cust.android.bean.Allwork;

/**
 * 报事详情: one work order as IncidentAcceptManager_th/GetIncidentDetail answers it (the answer is
 * an array holding it). Dates are text as the server writes them.
 */
public class RepairDetailBean {

    /** 单号 */
    private String IncidentNum;
    /** 状态: 已受理, 进行中, 完成 or 取消 */
    private String State;
    /** 报事时间 */
    private String IncidentDate;
    /** 报事内容 */
    private String IncidentContent;
    /** 报事图片, comma-separated addresses */
    private String IncidentImgs;
    /** 来源, e.g. 业主APP or 呼叫中心报事 */
    private String IncidentMode;
    /** 小区 */
    private String CommName;
    /** 房屋 */
    private String RoomName;
    /** 报事人 */
    private String CustName;
    /** 报事人电话 */
    private String Phone;
    /** 分派人 */
    private String DispMan;
    /** 分派人电话 */
    private String DispManMobileTel;
    /** 分派时间 */
    private String DispDate;
    /** 处理人 */
    private String DealMan;
    /** 处理人电话 */
    private String DealManMobileTel;
    /** 完成人 */
    private String FinishUser;
    /** 完成人电话 */
    private String FinishUserMobileTel;
    /** 完成时间 */
    private String MainEndDate;
    /** 处理图片, comma-separated addresses */
    private String ProcessIncidentImgs;
    /** 评价: 非常满意 to 非常不满意; empty while not rated */
    private String ServiceQuality;
    /** 评价内容 */
    private String ReplyContent;

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    /**
     * Raw state text; no mapping to a code happens here, so it must be matched exactly.
     */
    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    /**
     * Returned as the server's text, not parsed; the same holds for DispDate and MainEndDate.
     */
    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    /**
     * Returns the comma-joined addresses as one string; the caller splits it on ',' and must cope
     * with null when the field was never set.
     */
    public String getIncidentImgs() {
        return IncidentImgs;
    }

    public void setIncidentImgs(String incidentImgs) {
        IncidentImgs = incidentImgs;
    }

    /**
     * Free text naming where the report came from; no fixed set of values is checked here.
     */
    public String getIncidentMode() {
        return IncidentMode;
    }

    public void setIncidentMode(String incidentMode) {
        IncidentMode = incidentMode;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * DispMan, DealMan and FinishUser name three separate roles, each with its own phone getter;
     * any of them is null when the answer did not carry it.
     */
    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public String getDispManMobileTel() {
        return DispManMobileTel;
    }

    public void setDispManMobileTel(String dispManMobileTel) {
        DispManMobileTel = dispManMobileTel;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getDealManMobileTel() {
        return DealManMobileTel;
    }

    public void setDealManMobileTel(String dealManMobileTel) {
        DealManMobileTel = dealManMobileTel;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }

    public String getFinishUserMobileTel() {
        return FinishUserMobileTel;
    }

    public void setFinishUserMobileTel(String finishUserMobileTel) {
        FinishUserMobileTel = finishUserMobileTel;
    }

    /**
     * Completion time as server text, null while never set.
     */
    public String getMainEndDate() {
        return MainEndDate;
    }

    public void setMainEndDate(String mainEndDate) {
        MainEndDate = mainEndDate;
    }

    /**
     * Pictures taken while handling the order, in the same comma-joined form as getIncidentImgs.
     */
    public String getProcessIncidentImgs() {
        return ProcessIncidentImgs;
    }

    public void setProcessIncidentImgs(String processIncidentImgs) {
        ProcessIncidentImgs = processIncidentImgs;
    }

    /**
     * Raw rating text; an empty value marks an unrated order, so check for both null and empty
     * before showing it.
     */
    public String getServiceQuality() {
        return ServiceQuality;
    }

    public void setServiceQuality(String serviceQuality) {
        ServiceQuality = serviceQuality;
    }

    /**
     * The comment text that goes with the rating, kept apart from the rating itself.
     */
    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }
}
