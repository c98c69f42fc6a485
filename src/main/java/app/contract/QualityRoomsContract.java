package app.contract;

import java.util.List;

import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * View and callback for the quality rooms list. Showing and appending rooms are separate calls, so
 * paging can add to what is shown without resetting it.
 */
public interface QualityRoomsContract {
    interface QualityRoomsView extends BaseView {
        void showRoomName(String str);

        void showRoomTitle(String str);

        /**
         * The count is passed together with its visibility flag, so one call can hide the counter
         * and still carry a value.
         */
        void showCountVisible(boolean b, int num);

        void showRoomCode(String str);

        void showRoomPair(String str1, String str2);

        void showRoomTags(List<String> list);

        void showRoomDetail(String str);

        void showRoomTriple(String str1, String str2, String str3);

        void showRooms(List<QualityRoomsBean> beans);

        void showEmptyRooms();

        void showEmptyMessage(String msg);

        void hideEmptyRooms();

        void showRoomError(String msg);

        void showProgress();

        void hideProgress();

        /**
         * Adds to the rooms already shown, where showRooms is given the full list.
         */
        void appendRooms(List<QualityRoomsBean> beans);

        /**
         * Positional flags; keep the argument order in step with the implementer.
         */
        void setRoomState(boolean c1, boolean c2, int c3);

        void setRefreshing(boolean refreshing);

        void showRoomPrice();

        void showRoomPriceText(String text);

        void showRoomSize();

        void showRoomSizeText(String text);

        void showRoomLayout();

        void showRoomOrientation();

        void showRoomFloor();

        void showRoomStatus();

        void showRoomArea();

        void showRoomRent();

        void showRoomDeposit();

        void showRoomDate();

        void showRoomNote();

        void hideRoomList();

        void clearRooms();

    }

    interface QualityRoomsCallback {
        void onLoadStart();

        void onCountLoaded(int count);

        void onMessage(String message);

        void onBannersLoaded(List<BannerInfoBean> banners);

        void onLoadEnd();

        void onTextLoaded(String text);

        void onRetry();

        void onTitleLoaded(String title);

        void onRefreshDone();

        void onUrlLoaded(String url);

        void onEmpty();

        void onNoticeLoaded(String notice);

        void onRoomFailed(String failure);

    }
}
