/*
 * Plain holder for one work-order row: the ID, content, date and state are kept as text and passed
 * through matching getters and setters without any checks.
 */
package thwy.cust.android.bean.Allwork;

/**
 * 工单列表的一项: one work order (incident report) of IncidentAcceptManager_th/
 * GetIncidentHistoryList. IncidentID opens its detail (GetIncidentDetail).
 */
public class AllWorkBean {

    /**
     * All four fields stay null until their setters run.
     */
    private String IncidentID;
    private String IncidentContent;
    private String IncidentDate;
    /**
     * 已受理, 进行中, 完成 or 取消 (see RepairDetailPresenter).
     */
    private String State;

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    /**
     * Returns the raw state text; no mapping or trimming happens here, so it must be matched
     * exactly.
     */
    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }
}
