/*
 * Holds five order counters as ints with plain accessors: own, IsPay, IsReceive, Evaluation and
 * HandleState. Any counter that was never set reads 0, so an absent count and a true zero look the
 * same.
 */
package thwy.cust.android.bean.shop;

public class OrderCountBean {

    /**
     * own : 1
     * IsPay : 2
     * IsReceive : 0
     * Evaluation : 0
     * HandleState : 4
     */

    private int own;
    private int IsPay;
    private int IsReceive;
    private int Evaluation;
    private int HandleState;

    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    public int getIsPay() {
        return IsPay;
    }

    public void setIsPay(int IsPay) {
        this.IsPay = IsPay;
    }

    public int getIsReceive() {
        return IsReceive;
    }

    public void setIsReceive(int IsReceive) {
        this.IsReceive = IsReceive;
    }

    public int getEvaluation() {
        return Evaluation;
    }

    public void setEvaluation(int Evaluation) {
        this.Evaluation = Evaluation;
    }

    public int getHandleState() {
        return HandleState;
    }

    public void setHandleState(int HandleState) {
        this.HandleState = HandleState;
    }
}
