/*
 * Holds a count and a list of entries, each a task type with its last execution time as text.
 */
package thwy.cust.android.bean.Index;

import java.util.List;

/**
 * 阳光物业
 */
public class SunShineProperty {

    private long PeoCount;
    /**
     * A field named List beside the type java.util.List compiles because Java keeps type names and
     * variable names apart. List in a type position still means the interface.
     */
    private List<ListBean> List;

    public long getPeoCount() {
        return PeoCount;
    }

    public void setPeoCount(long peoCount) {
        PeoCount = peoCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        List = list;
    }

    public static class ListBean {
        private String TaskType;
        private String LastExecuteTime;

        public String getTaskType() {
            return TaskType;
        }

        public void setTaskType(String taskType) {
            TaskType = taskType;
        }

        public String getLastExecuteTime() {
            return LastExecuteTime;
        }

        public void setLastExecuteTime(String lastExecuteTime) {
            LastExecuteTime = lastExecuteTime;
        }
    }
}
