/*
 * Lists uninvoiced fee items page by page and turns the user's selection into an invoice request.
 * Paging follows the reset and next-page pattern, with the loadingMore flag choosing between
 * replacing and appending results. Each time the view reports the current list, onSelectionChanged
 * rebuilds the selected-item JSON, the joined names and the total, and updates the select-all
 * icon. It then passes the total to onAmountChanged, which stores it and updates the amount text
 * and button colour. submitSelection uses that stored state, so it reflects the last reported
 * selection.
 */
package app.receipt.presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.receipt.contract.ReceiptRecordContract;

import log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Receipt.ReceiptRecordBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class ReceiptRecordPresenter implements ReceiptRecordContract.Presenter {

    private ReceiptRecordContract.View2 view;
    private int pageIndex;
    private int pageSize;

    private UserModel userModel;
    private UserBean userBean;
    private CommunityBean community;
    private boolean loadingMore;
    /**
     * Empty before any selection is reported, and "[]" after one with nothing clicked;
     * submitSelection rejects both.
     */
    private String selectedJson;
    private String selectedNames;
    private List<ReceiptRecordBean> records;
    private double amount;
    public ReceiptRecordPresenter(ReceiptRecordContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
        selectedJson = "";
        selectedNames = "";
        pageSize = 10;
        amount = 0;
    }

    @Override
    public void initPage() {
        view.initRecycleView();
        view.initListener();
        view.initRefresh();
    }

    @Override
    public void resetPage() {
        loadingMore = false;
        pageIndex = 1;
        loadRecords();
    }

    @Override
    public void loadNextPage() {
        loadingMore = true;
        pageIndex++;
        loadRecords();
    }

    @Override
    public void loadRecords() {
        userBean = userModel.loadUserBean();
        community = userModel.loadCommunity();
        if (userBean == null) {
            view.showMsg("登录失效请从新登录");
            view.exit();
            return;
        }
        if (community == null) {
            view.showMsg("请选择小区");
            view.exit();
            return;
        }
        HousesBean housesBean = userModel.loadHousesBean();
        if (housesBean != null){
            // Passes "0" as the receipt status, where the history list passes an empty string.
            view.getReceiptHistory(community.getCommID(), housesBean.getCustID(),
                    pageIndex ,pageSize , "0", housesBean.getRoomID());
        }
    }

    // 汇总已选费项：合计金额、RFID/FType 的 JSON 以及去重排序后的费项名称
    @Override
    public void onSelectionChanged(List<ReceiptRecordBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        records = list;
        selectedJson = "";
        selectedNames = "";
        // Stays true only when no non-null item is unclicked, so an empty list also shows the
        // checked select-all icon.
        boolean allTrue = true;
        List<String> strings = new ArrayList<>();
        JSONArray array = new JSONArray();
        double amount = 0;
        for (ReceiptRecordBean bean : list) {
            if (bean != null && !bean.isClick() && allTrue) {
                allTrue = false;
            }
            if (bean != null && bean.isClick()) {
                // Each clicked item adds its due amount and one object holding RFID and FType.
                // With two clicked items of 30 and 20.5, the total is 50.5 and the array holds two
                // objects.
                amount += Double.valueOf(bean.getDueAmount());
                try {
                    strings.add(bean.getCostName());
                    JSONObject object = new JSONObject();
                    object.put("RFID", bean.getRFID());
                    object.put("FType", bean.getFType());
                    array.put(object);
                } catch (JSONException e) {
                    Logger.error(e);
                }
            }
        }
        selectedJson = array.toString();

        if (!StringUtils.isEmptyList(strings)) {
            // The TreeSet drops duplicates and sorts names in natural String order, so names B, A,
            // B become "A,B".
            List<String> names = new ArrayList<>(new TreeSet<>(strings));
            StringBuilder contents = new StringBuilder("");
            for(int i = 0; i< names.size(); i++) {
                contents.append(names.get(i));
                if (i != names.size() - 1) {
                    contents.append(",");
                }
            }
            selectedNames = contents.toString();

        }
        if (allTrue) {
            view.setImViewResource(R.mipmap.checkbox_true);
        } else {
            view.setImViewResource(R.mipmap.checkbox_false);
        }
        onAmountChanged(amount);
    }

    @Override
    public void onPageLoaded(List<ReceiptRecordBean> list) {
        if (StringUtils.isEmptyList(list)) {
            list = new ArrayList<>();
        }
        // A fresh first page clears the select-all icon before replacing the list.
        if (!loadingMore) {
            view.setImViewResource(R.mipmap.checkbox_false);
            view.setList(list);
        } else {
            view.addList(list);
        }
    }

    @Override
    public void submitSelection() {
        // Either value means no item was clicked.
        if (StringUtils.isEmpty(selectedJson) || selectedJson.equals("[]")) {
            view.showMsg("请选择费项");
            return;
        }
        view.toReceiptActivity(selectedJson, amount, selectedNames);
    }


    @Override
    public void onAmountChanged(double amount) {
        this.amount = amount;
        view.setAmountText("可开票金额：" + String.format(App.getApplication().getString(R.string.lease_amount), amount) + "元");
        // The next button turns red only for a positive total.
        view.setBtNextColor(amount > 0 ? R.color.red_f42e32 : R.color.white_d5);
    }
}
