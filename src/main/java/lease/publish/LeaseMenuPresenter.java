/*
 * Forwards each publish-menu choice straight to the view's matching navigation call and holds no
 * state besides the view; init only wires the view's listeners.
 */
package lease.publish;

import app.lease.LeasePublishMenuContract;

public class LeaseMenuPresenter implements LeasePublishMenuContract.Presenter{
    private LeasePublishMenuContract.View2 view;

    public LeaseMenuPresenter(LeasePublishMenuContract.View2 view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initListener();
    }

    /**
     * 跳转到出租发布界面
     */
    @Override
    public void openRent() {
        view.toLeaseRentActivity();
    }

    /**
     * 跳转到出售发布界面
     */
    @Override
    public void openSell() {
        view.toLeaseSellActivity();
    }

    /**
     * 跳转到求租发布界面
     */
    @Override
    public void openQiuZuSend(int status) {
        // The status value is passed through unchanged; what it means is up to the view.
        view.toLeaseQiuZuSendActivity(status);
    }

    /**
     * 跳转到车位租售发布界面
     */
    @Override
    public void openParkingLot() {
        view.toLeaseParkingLotActivity();
    }

    /**
     * 跳转到发布记录界面
     */
    @Override
    public void openSendHistory() {
        view.toLeaseHouseSendHistoryActivity();
    }
}
