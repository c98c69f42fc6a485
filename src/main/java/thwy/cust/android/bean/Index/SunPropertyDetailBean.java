/*
 * Holds the detail of one task type: the TaskType text and a list of DetailListBean entries, each
 * with its own plan name, state and time strings. Both levels are plain getter and setter holders,
 * and nothing here filters, sorts or validates the entries.
 */
package thwy.cust.android.bean.Index;

import java.util.List;

/**
 * 阳光物业详情
 */
public class SunPropertyDetailBean {

    private String TaskType;
    /**
     * Null until setDetailList is called, so code that iterates it must check for null as well as
     * for an empty list.
     */
    private List<DetailListBean> DetailList;

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }

    public List<DetailListBean> getDetailList() {
        return DetailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        DetailList = detailList;
    }

    public static class DetailListBean {
        private String TaskId;
        private String PlanName;
        /**
         * This is a primitive int, so an entry whose state was never set reads as 0. The time
         * fields beside it are unparsed Strings.
         */
        private int PlanState;
        private String DidBeginTime;
        private String DidEndTime;
        private String TaskBeginTime;

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String taskId) {
            TaskId = taskId;
        }

        public String getPlanName() {
            return PlanName;
        }

        public void setPlanName(String planName) {
            PlanName = planName;
        }

        public int getPlanState() {
            return PlanState;
        }

        public void setPlanState(int planState) {
            PlanState = planState;
        }

        public String getDidBeginTime() {
            return DidBeginTime;
        }

        public void setDidBeginTime(String didBeginTime) {
            DidBeginTime = didBeginTime;
        }

        public String getDidEndTime() {
            return DidEndTime;
        }

        public void setDidEndTime(String didEndTime) {
            DidEndTime = didEndTime;
        }

        public String getTaskBeginTime() {
            return TaskBeginTime;
        }

        public void setTaskBeginTime(String taskBeginTime) {
            TaskBeginTime = taskBeginTime;
        }
    }
}
