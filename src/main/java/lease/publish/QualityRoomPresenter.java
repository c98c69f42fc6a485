/*
 * Pages through either recommended or featured listings for the community saved at construction,
 * chosen by an Intent flag. init works out the page and asks the view to fetch. The view hands the
 * raw JSON back to selectTab, which parses it and replaces or appends rows. loadMore sets
 * loadingMore so the next init advances a page, and selectTab clears it once that page is shown.
 */
package lease.publish;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.lease.LeaseRoomListContract;
import com.google.gson.reflect.TypeToken;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;

public class QualityRoomPresenter implements LeaseRoomListContract.Presenter {
    private LeaseRoomListContract.View2 view;
    private UserModel userModel;

    private UserBean userBean;
    /**
     * Read once in the constructor, so a community chosen later is not seen by this presenter.
     */
    private CommunityBean community;

    private int pageNo;
    private int pageSize;
    private boolean loadingMore;
    private boolean recommend;

    public QualityRoomPresenter(LeaseRoomListContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
        userBean = userModel.loadUserBean();
        community = userModel.loadCommunity();
        pageNo = 1;
        pageSize = 10;
        recommend = false;
        loadingMore = false;
    }

    @Override
    public void handleResult(Intent intent) {
        //精品或推荐标志
        recommend = intent.getBooleanExtra("IS_RECOMMEND", false);
        view.initActionBar(recommend ? "推荐房源" : "精品房源");
        view.initMaterialRefresh();
        view.initRecyclerView();
    }

    @Override
    public void init() {
        // The page number is decided here, not in loadMore; e.g. after two loadMore calls, each
        // answered, pageNo is 3, and a plain init returns it to 1.
        if (loadingMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        if (community == null) {
            view.showMsg("请先在首页选择小区");
            return;
        }
        if (recommend) {
            view.getRecommendRooms(community.getId(), 0, pageNo, pageSize);
        } else {
            view.getQualityRooms(community.getId(), 0, pageNo, pageSize);
        }
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        init();
    }

    @Override
    public void selectTab(String response) {
        // Gson returns null for empty input, and that case falls through to an empty list.
        List<QualityRoomsBean> rentRoomDetailBeans = new Gson().fromJson(response, new TypeToken<List<QualityRoomsBean>>() {
        }.getType());
        if (rentRoomDetailBeans == null) {
            rentRoomDetailBeans = new ArrayList<>();
        }
        // A full page keeps load-more on; fewer rows than pageSize mean the last page has arrived.
        view.setCanLoadMore(rentRoomDetailBeans.size() >= pageSize);
        if (loadingMore) {
            loadingMore = false;
            view.addLeaseList(rentRoomDetailBeans);
        } else {
            view.setLeaseList(rentRoomDetailBeans);
            view.setNoContentVisible(rentRoomDetailBeans.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
