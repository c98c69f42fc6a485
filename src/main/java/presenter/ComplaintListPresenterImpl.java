/*
 * Loads the complaint list in one request with no paging. refresh reads the stored user, community
 * and house, then asks the view to fetch the list. The view passes the JSON answer to
 * onListResult, which always hands the view a list.
 */
package presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import contract.ComplaintListContract;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Opinion.OpinionBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;

/**
 * Presenter of the complaint (suggestion) list: the signed-in user's suggestions for the chosen
 * community and house, all in one answer.
 */
public class ComplaintListPresenterImpl implements ComplaintListContract.ComplaintListPresenter {

    private ComplaintListContract.ComplaintView view;
    private UserModel userModel;

    /**
     * The UserModel comes from the caller, so the stored session is shared with whoever made it.
     */
    public ComplaintListPresenterImpl(ComplaintListContract.ComplaintView view, UserModel userModel) {
        this.view = view;
        this.userModel = userModel;
    }

    @Override
    public void init() {
        view.initTitleBar();
        view.initListener();
        view.initRecycleView();
        view.initRefreshView();
    }

    @Override
    public void refresh() {
        UserBean user = userModel.loadUserBean();
        CommunityBean community = userModel.loadCommunity();
        HousesBean house = userModel.loadHousesBean();
        // The user is checked before the community, so a signed-out user sees only the login
        // message; a missing house does not stop the request.
        if (user == null) {
            view.showMsg("登录失效请重新登录");
            return;
        }
        if (community == null) {
            view.showMsg("请选择小区");
            return;
        }
        // Without a bound house the suggestions are asked for without a customer.
        view.getComplaintList(user.getId(), house == null ? "" : house.getCustID(), community.getId());
    }

    @Override
    public void onSettingClick() {
        view.toRepairActivity();
    }

    @Override
    public void onListResult(String result, int tag) {
        List<OpinionBean> list = null;
        try {
            list = new Gson().fromJson(result, new TypeToken<List<OpinionBean>>() {
            }.getType());
        } catch (RuntimeException e) {
            // Anything but a JSON array counts as no suggestions.
        }
        // Null or unparsable answers become an empty list, so the old rows are cleared.
        view.setComplaintList(list == null ? new ArrayList<>() : list);
    }

    @Override
    public void onItemClick(OpinionBean data) {
        if (data == null) {
            return;
        }
        // Null taps are ignored, and any other tapped suggestion opens its detail screen.
        view.toRepairDetailActivity(data);
    }
}
