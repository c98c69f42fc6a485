/*
 * Lets the user tick arrears items and totals them for payment through BillListContract. refresh
 * resolves community, user and house, then asks the view to load fees, and setFeesBean shows the
 * loaded list or the empty state. filterFees recomputes the selection totals each time the list
 * changes, and detach passes the selected fee ids, due dates and cost names on to the bill screen.
 * detach reads the fields that filterFees fills, so a selection must have been filtered before
 * detach can open anything.
 */
package presenter;

import android.view.View;

import java.text.DecimalFormat;
import java.util.List;

import app.payment.contract.BillListContract;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class FeeSelectPresenter implements BillListContract.Presenter {

    private HousesBean housesBean;
    private BillListContract.View2 view;

    private String custId;

    private String roomId;
    private UserModel userModel;

    /**
     * These five summary fields are reset and rebuilt on every filterFees call and read later by
     * detach.
     */
    private double totalAmount;
    private String feeIds;
    private double lateFeeAmount;
    private String dueDates;
    private String costNames;

    private List<PaymentFeesNewBean.FeesBean> arrearsFees;

    public FeeSelectPresenter(BillListContract.View2 view) {
        this.view = view;
        this.userModel = new UserModel();
    }

    @Override
    public void start() {
        view.initAdapter();
        view.bindListeners();
        view.initRefresh();
    }

    /**
     * Returns early with a pick-community message when no community is stored; when no house can
     * be found, it loads nothing and shows nothing.
     */
    @Override
    public void refresh() {
        CommunityBean community =  userModel.loadCommunity();
        UserBean userBean = userModel.loadUserBean();
        if (housesBean==null){
            housesBean =  userModel.loadHousesBean();
        }

        if (community==null){
            view.showMsg("请先选择小区!");
            return;
        }
        if (housesBean!=null) {

            custId=housesBean.getCustID();
            roomId=housesBean.getRoomID();
            // Fall back to the household id when no customer id is set
            if (StringUtils.isEmpty(custId)||custId.equals("0")){
                custId=housesBean.getIsHousehold();
            }
            assert userBean != null;
            view.loadFees(  community.getId(),custId, roomId,userBean.getId());
        }
    }

    @Override
    public void setHouse(HousesBean housesBean) {
        this.housesBean = housesBean;
        refresh();
    }

    @Override
    public void setFeesBean(PaymentFeesNewBean bean) {
        if (bean!=null) {
            // The empty view shows when the arrears list has no items, and also when the bean is
            // null.
            view.setEmptyVisibility(bean.getArrearsFees().size()>0?View.GONE:View.VISIBLE);
            view.updateFeesBean(bean);
            view.showFees(bean.getArrearsFees());

        }else {
            view.setEmptyVisibility(View.VISIBLE);
        }
    }


    /**
     * An item counts when either its group or the item itself is selected; isSelect stays true
     * only if every item in every group counts, and that result drives the select-all box.
     */
    @Override
    public void filterFees(List<PaymentFeesNewBean.FeesBean> fees) {
        arrearsFees=fees;
        totalAmount=0;
        feeIds="";
        lateFeeAmount=0;
        dueDates="";
        costNames="";
        if (StringUtils.isEmpty(fees)){
            view.setSelectAll(false);
            view.setHeaderText("0.00");
            return;
        }
        boolean isSelect = true;
        for (PaymentFeesNewBean.FeesBean feesBean:
                fees) {
            boolean isSubSelect = false;
            for (PaymentFeesNewBean.FeesBean.FeesDetailBean detailBean :
                    feesBean.getFees()) {
                if (feesBean.isSelect() || detailBean.isSelect()) {
                    totalAmount=totalAmount+detailBean.getDebtsAmount();
                    feeIds = feeIds+detailBean.getFeesID()+",";
                    dueDates=dueDates+detailBean.getFeesDueDate()+",";

                    // Late fees are added only for groups whose getLateFeeControl() is 1; items in
                    // other groups add their debt amount alone.
                    if (1==feesBean.getLateFeeControl()) {
                        lateFeeAmount = lateFeeAmount+detailBean.getLateFeeAmount();
                    }
                    isSubSelect = true;
                } else {
                    isSelect = false;
                }
            }
            if (isSubSelect){
                costNames=costNames+feesBean.getCostName()+",";
            }
        }

        // Two fixed decimals with at least one integer digit, so 0.5 formats as 0.50.
        DecimalFormat df = new DecimalFormat("######0.00");
        // Every append ends with a comma, so dropping the last character turns "a,b," into "a,b".
        if (feeIds.contains(",")){
            feeIds=feeIds.substring(0,feeIds.length()-1);
        }
        if (costNames.contains(",")){
            costNames=costNames.substring(0,costNames.length()-1);
        }
        // Collapse the due dates to a single date or a "last~first" range
        if (dueDates.contains(",")){

            // split drops the trailing empty entry, so "A,B,C," gives three dates and becomes
            // "C~A", while "A,A," collapses to "A".
            String[] dates = dueDates.split(",");
            if (dates[dates.length-1].equals(dates[0])){
                dueDates=dates[0];
            }else {
                dueDates=dates[dates.length-1]+"~"+dates[0];
            }
        }

            view.setSelectAll(isSelect);
            // The header shows debt plus late fees: 100.00 of debt and 2.50 of late fees display
            // as 102.50. The late-fee part is also shown separately, but only when it is above
            // zero.
            view.setHeaderText(""+df.format(totalAmount+lateFeeAmount));
            view.setTotalVisibility(lateFeeAmount>0?View.VISIBLE:View.GONE);
            if (lateFeeAmount>0) {
                view.setTotalText("，含违约金：" + df.format(lateFeeAmount));
            }


    }

    @Override
    public void detach() {
        // With nothing selected, a choose-fees message is shown instead of opening the bill
        // screen.
        if (StringUtils.isEmpty(feeIds)) {
            view.showMsg("请选择费项");
        }else {
            view.openBillInfo(feeIds,dueDates,costNames,totalAmount,housesBean);
        }

    }
}
