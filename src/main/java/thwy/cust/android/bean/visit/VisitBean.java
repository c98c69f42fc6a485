/*
 * Holds one visit task as plain data: task and room ids, plan name, begin and end times, state,
 * and the visit and questionnaire categories. Getters and setters pass values straight through
 * with no parsing or checks.
 */
package thwy.cust.android.bean.visit;

public class VisitBean {

    private String TaskID;
    /**
     * RoomID is a long defaulting to 0, so an unset room cannot be told apart from room 0.
     */
    private long RoomID;
    private String PlanName;
    /**
     * Times and state are strings, so ordering by time or testing the state means parsing or
     * comparing text.
     */
    private String BeginTime;
    private String EndTime;
    private String State;
    private String VisitCategory;
    private String QuestionnaireCategory;

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public long getRoomID() {
        return RoomID;
    }

    public void setRoomID(long roomID) {
        RoomID = roomID;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getVisitCategory() {
        return VisitCategory;
    }

    public void setVisitCategory(String visitCategory) {
        VisitCategory = visitCategory;
    }

    public String getQuestionnaireCategory() {
        return QuestionnaireCategory;
    }

    public void setQuestionnaireCategory(String questionnaireCategory) {
        QuestionnaireCategory = questionnaireCategory;
    }
}
