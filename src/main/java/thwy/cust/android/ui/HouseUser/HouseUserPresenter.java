/*
 * Drives the house-user screen's member list across three tabs. Loaded member JSON is parsed and
 * cached in presentBeans; tabs 0 and 1 then re-filter that cache by its locked flag, while tab 2
 * asks the view for a separate waiting-audit list that is shown without caching. Requests needing
 * the user, community and house are skipped when any of the three stored beans is missing, and a
 * non-null unbind result triggers a reload.
 */
package thwy.cust.android.ui.HouseUser;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import thwy.cust.android.R;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.User.HousePresentBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class HouseUserPresenter implements HouseUserContract.Presenter {
    private final HouseUserContract.View2 view;
    private final UserModel model;

    /**
     * Last list parsed by onPresentListLoaded; it starts empty and is never null, so the filters
     * can iterate it before any data arrives.
     */
    private List<HousePresentBean> presentBeans;

    @Inject
    public HouseUserPresenter(HouseUserContract.View2 view, UserModel model) {
        this.view = view;
        this.model = model;
        presentBeans = new ArrayList<>();
    }

    @Override
    public void init() {
        view.initTitleBar();
        view.initListener();
        view.initRecycleview();
    }

    @Override
    public void loadUserInfo() {
        CommunityBean communityBean = model.loadCommunity();
        UserBean userBean = model.loadUserBean();
        HousesBean housesBean = model.loadHousesBean();

        // All three stored beans are needed for the request; if any is absent the call does
        // nothing and the current list stays as it was.
        if (communityBean == null || userBean == null || housesBean == null) {
            return;
        }

        view.getUserInfo(userBean.getId(), communityBean.getId(), housesBean.getRoomID());
    }

    @Override
    public void openHouseFace() {
        view.toHouseFaceActivity();
    }

    @Override
    public void deleteFace(HousePresentBean bean) {
        view.getDeleteFace(bean.getReletionId(), bean.getFaceID());
    }

    @Override
    public void switchTab(int position) {
        // Positions outside 0 to 2 match no case and change nothing.
        switch (position) {
            case 0:
                view.tvPresentBanckgrand(R.drawable.bg_btn_gray_dark);
                view.tvPresentTextColor(R.color.white_ff);

                view.tvRemoveBankgrand(R.drawable.bg_btn_gray);
                view.tvRemoveTextColor(R.color.textColor);

                // Shows the unlocked members from the cache without a new request.
                filterUnlocked(presentBeans);
                view.setTvTipsVisible(View.VISIBLE);
                view.setTvNoDataHintText("除业主外，暂无相关人员");
                break;
            case 1:
                view.tvPresentBanckgrand(R.drawable.bg_btn_gray);
                view.tvPresentTextColor(R.color.textColor);

                view.tvRemoveBankgrand(R.drawable.bg_btn_gray_dark);
                view.tvRemoveTextColor(R.color.white_ff);

                // Locked members go to removeList rather than setList.
                filterLocked(presentBeans);
                view.setTvTipsVisible(View.GONE);
                view.setTvNoDataHintText("暂无相关人员");
                break;
            case 2://审核中
                view.tvPresentBanckgrand(R.drawable.bg_btn_gray);
                view.tvPresentTextColor(R.color.textColor);

                view.tvRemoveBankgrand(R.drawable.bg_btn_gray);
                view.tvRemoveTextColor(R.color.textColor);

                view.tvCheckingBanckgrand(R.drawable.bg_btn_gray_dark);
                view.tvCheckingTextColor(R.color.white_ff);

                // Unlike the other tabs this one fetches fresh data; the list arrives later
                // through onWaitingListLoaded.
                loadWaitingAudit();

                view.setTvTipsVisible(View.VISIBLE);
                view.setTvNoDataHintText("暂无相关人员");
                break;
        }
    }

    private void loadWaitingAudit() {
        CommunityBean communityBean = model.loadCommunity();
        UserBean userBean = model.loadUserBean();
        HousesBean housesBean = model.loadHousesBean();

        if (communityBean == null || userBean == null || housesBean == null) {
            return;
        }

        view.getWaitingAuditList(userBean.getId(), communityBean.getId(), housesBean.getRoomID());
    }

    @Override
    public void onPresentListLoaded(String list) {
        Gson gson = new Gson();
        List<HousePresentBean> list_ = gson.fromJson(list, new TypeToken<List<HousePresentBean>>() {
        }.getType());

        // A null parse result becomes an empty list, keeping the cache non-null for later tab
        // switches.
        presentBeans = (list_ == null) ? new ArrayList<HousePresentBean>() : list_;

        filterUnlocked(presentBeans);
    }

    @Override
    public void onWaitingListLoaded(String list) {
        Gson gson = new Gson();
        List<HousePresentBean> list_ = gson.fromJson(list, new TypeToken<List<HousePresentBean>>() {
        }.getType());

        // Waiting-audit entries are shown directly and not stored in presentBeans, so switching
        // back to tab 0 or 1 still uses the earlier list.
        list_ = (list_ == null) ? new ArrayList<HousePresentBean>() : list_;

        view.setList(list_);
    }

    @Override
    public void unbind(HousePresentBean housePresentBean) {
        if (housePresentBean == null) {
            return;
        }

        CommunityBean communityBean = model.loadCommunity();
        // The community id falls back to an empty string when the community or its id is missing;
        // the request is still sent.
        view.unBinding(housePresentBean.getReletionId(), (communityBean == null || StringUtils.isEmpty(communityBean.getId())) ? "" : communityBean.getId());
    }

    @Override
    public void onUnbindResult(String result) {
        if (result == null) {
            return;
        }

        view.showMsg(result);
        // Re-requests the member info after any non-null result, so the list is fetched again once
        // the unbinding has been reported.
        loadUserInfo();
    }

    @Override
    public void openRequestUser() {
        view.toRequestUserActivity();
    }

    /**
     * Keeps beans whose locked value is 0 and always calls setList, even with an empty list; for
     * locked values 0, 1, 0 the view receives the first and third beans.
     */
    private void filterUnlocked(List<HousePresentBean> list) {
        List<HousePresentBean> tempList = new ArrayList<>();

        if (list.size() > 0) {
            for (HousePresentBean bean : list) {
                if (bean.getLocked() == 0) {
                    tempList.add(bean);
                }
            }
        }

        view.setList(tempList);
    }

    /**
     * Mirror of filterUnlocked for locked value 1; a bean with any other value, such as 2, is
     * dropped by both filters.
     */
    private void filterLocked(List<HousePresentBean> list) {
        List<HousePresentBean> tempList = new ArrayList<>();

        if (list.size() > 0) {
            for (HousePresentBean bean : list) {
                if (1 == bean.getLocked()) {
                    tempList.add(bean);
                }
            }
        }

        view.removeList(tempList);
    }
}
