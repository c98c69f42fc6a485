/*
 * Pairs an IID with a VisitWay label; RegisterBean keeps the same two values as VisitWayID and
 * VisitWay.
 */
package thwy.cust.android.bean.visit;

public class VisitWayBean {

    private String IID;
    private String VisitWay;

    public String getIID() {
        return IID;
    }

    public void setIID(String iid) {
        IID = iid;
    }

    public String getVisitWay() {
        return VisitWay;
    }

    public void setVisitWay(String visitWay) {
        VisitWay = visitWay;
    }
}
