/*
 * Holds one building, unit and floor row. Only BuildSNum is numeric; unit and floor stay text as
 * sent. Many rows share one building, so grouping them into buildings, units and floors is left to
 * the caller.
 */
package thwy.cust.android.bean.SelectHouse;

/**
 * One row of RoomManager_th/GetBuildingList: a floor of one unit of one building of the
 * community. The server's field names: BuildSNum (楼栋序号), BuildName (楼栋名称), UnitSNum (单元),
 * FloorNum (楼层).
 */
public class BuildingBean {

    /**
     * An int, so it reads 0 whenever it is not set.
     */
    private int BuildSNum;
    private String BuildName;
    private String UnitSNum;
    private String FloorNum;

    public int getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(int buildSNum) {
        BuildSNum = buildSNum;
    }

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String buildName) {
        BuildName = buildName;
    }

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String unitSNum) {
        UnitSNum = unitSNum;
    }

    public String getFloorNum() {
        return FloorNum;
    }

    public void setFloorNum(String floorNum) {
        FloorNum = floorNum;
    }
}
