package app.lease;

import android.content.Intent;
import android.support.annotation.NonNull;

import java.util.List;

import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.ui.Base.BaseView;

public interface LeaseRoomListContract {

    interface Presenter {
        void init();

        void handleResult(Intent data);

        void selectTab(String type);

        void loadMore();
    }

    interface View2 extends BaseView {
        void initRecyclerView();

        void initMaterialRefresh();

        void initActionBar(String typeName);

        void setRefreshEnable(boolean enable);

        void setNoContentVisible(int visible);

        /**
         * Both request forms take the same community code, int type and paging arguments.
         */
        void getQualityRooms(String communityCode, int type, int page, int pageSize);

        void getRecommendRooms(String communityCode, int type, int page, int pageSize);

        void setLeaseList(@NonNull List<QualityRoomsBean> list);

        void addLeaseList(@NonNull List<QualityRoomsBean> list);

        void setCanLoadMore(boolean canLoadMore);

    }
}
