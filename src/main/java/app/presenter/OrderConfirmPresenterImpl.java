/*
 * Runs the order confirmation screen: it reads the order from the intent, resolves a delivery
 * address and delivery type, keeps the delivery fee and totals current, and submits the order.
 * address, deliverType and deliverFee are shared state. refreshAddressView, setDeliverType and
 * setDeliverFee read them to request express fees and redraw totals, and submitOrder and
 * onOrderCreated read them to build the order and the payment amount. An express fee is requested
 * only when both an address and delivery type "1" are present, whichever of the two arrives last.
 * openDeliverTypeDialog needs an address and resets the delivery date to today.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.contract2.ShopAddressPresenter;
import app.contract2.ShopOrderConfirmView;
import thwy.cust.android.R;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.ShopAddressBean;
import thwy.cust.android.bean.shop.ShopCartInfoBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

/**
 * Drives the order confirmation screen. It tracks the picked address, the delivery type, date,
 * time and fee, and the totals.
 */
public class OrderConfirmPresenterImpl implements ShopAddressPresenter{
    private ShopOrderConfirmView view;
    private UserModel userModel;
    private ShopAddressBean address;
    /**
     * Replaced by the intent extra in loadIntentData, which is null when the extra is missing;
     * refreshTotal checks for that.
     */
    private List<ShopCartInfoBean> cartList;

    private String goods;
    /**
     * Empty strings mark these as unset; submitOrder rejects an empty deliverType.
     */
    private String deliverDate = "";
    private String deliverTime = "";
    private String deliverType = "";
    private double amount;
    private int goodsCount;
    private String subject;
    private String bussId;
    private double balance;
    private boolean isTag;
    private boolean isBussNature;
    private int corpId;
    /**
     * Stays 0 until setDeliverFee stores an express fee, and is set back to 0 when type "2" or "4"
     * is chosen.
     */
    private double deliverFee;
    private List<String> deliverTypeList;

    public OrderConfirmPresenterImpl(ShopOrderConfirmView view) {
        this.view = view;
        userModel = new UserModel();
        this.cartList = new ArrayList<>();
        deliverTypeList = new ArrayList<>();
    }

    @Override
    public void loadIntentData(Intent intent) {
        // The view is set up before validation, so it is ready even when the screen exits early.
        view.initListener();
        view.initRecyclerView();
        goods = intent.getStringExtra("Goods");
        amount = intent.getDoubleExtra("Amount",0);
        goodsCount = intent.getIntExtra("GoodsCount",0);
        subject = intent.getStringExtra("Subject");
        bussId = intent.getStringExtra("BussId");
        balance = intent.getDoubleExtra("Balance",0);
        isTag = intent.getBooleanExtra("IsTag",false);
        isBussNature = intent.getBooleanExtra("IsBussNature",false);
        corpId = intent.getIntExtra("CorpId",0);
        cartList = (List<ShopCartInfoBean>) intent.getSerializableExtra("Shop_Cart_Info");

        // At this point deliverFee is still 0, so the first total shown equals amount.
        refreshTotal();
        if(StringUtils.isEmpty(bussId) || StringUtils.isEmpty(subject)){
            view.showMsg("数据异常");
            view.exit();
            return;
        }

        if(StringUtils.isEmpty(goods)){
            view.showMsg("请选择商品");
            view.exit();
            return;
        }

        // Without a stored user, refreshAddressView runs with address still null and so changes
        // nothing.
        UserBean userBean = userModel.loadUserBean();
        if(userBean != null) {
            view.getDefaultShopAddress(userBean.getId());
        }else{
            refreshAddressView();
        }
        view.setGoodsList(cartList);
        view.getDeliverTypeList(bussId);
    }

    @Override
    public void openAddressManager() {
        view.toAddressManager();
    }

    private void refreshAddressView(){
        if(address != null){
            view.setNoAddressVisible(false);
            view.setTvUserNameText(address.getUserName());
            // An empty province is left out, e.g. province "" with address "Room 2" shows only
            // "Room 2".
            view.setTvShopAddressText((StringUtils.isEmpty(address.getProvince()) ? "" : address.getProvince())+ address.getAddress());
            view.setTvPhoneText(address.getMobile());
            // express delivery fees depend on the province
            if(!StringUtils.isEmpty(deliverType) && deliverType.equals("1")){
                view.getDeliverFees(address.getProvince(),getGoodsIdsJson());
            }

        }
    }

    @Override
    public void onAddressPicked(int requestCode, int resultCode, Intent data) {
        // Only request code 7 is handled; an OK result with a bean replaces the address, and any
        // other result code fetches the default address again, or clears it when no user is
        // stored.
        if(requestCode == 7){
            if(resultCode == Activity.RESULT_OK) {
                if(data != null){
                    ShopAddressBean bean = (ShopAddressBean) data.getSerializableExtra("ShopAddressBean");
                    if(bean != null){
                        this.address = bean;
                        refreshAddressView();
                    }
                }
            }else{
                UserBean userBean = userModel.loadUserBean();
                if(userBean != null) {
                    view.getDefaultShopAddress(userBean.getId());
                }else{
                    this.address = null;
                    refreshAddressView();
                }
            }
        }
    }

    @Override
    public void submitOrder(String remark) {
        // Checks run in a fixed order (address, remark length, user, community, delivery type),
        // and the first failure shows its message and stops.
        if(this.address == null){
            view.showMsg("请选择收货地址");
            return;
        }

        if(remark.length() > 30){
            view.showMsg("备注不能超过30个字符");
            return;
        }

        UserBean userBean = userModel.loadUserBean();
        if(userBean == null){
            view.showMsg("请先登录账号");
            return;
        }

        CommunityBean communityBean = userModel.loadCommunity();
        if(communityBean == null) {
            view.showMsg("请先选择小区");
            return;
        }

        if(StringUtils.isEmpty(deliverType)){
            view.showMsg("请选择配送方式");
            return;
        }

        // The time argument is empty for express "1". Otherwise it is deliverDate, a space, then
        // deliverTime; deliverTime stays "" until setDeliverTime sets it.
        view.submitOrder(userBean.getId(),
                communityBean.getId(),
                goods,bussId,remark,
                this.address.getUserName(),
                this.address.getProvince(),
                this.address.getAddress(),
                this.address.getMobile(),
                corpId,
                0,
                deliverType,
                (StringUtils.isEmpty(deliverType) || deliverType.equals("1") ? "" : deliverDate+" "+deliverTime),deliverFee);
    }

    @Override
    public void showAddresses(List<ShopAddressBean> addresses) {
        // The first address with isDefault 1 is taken and the loop stops; when none is default,
        // the no-address view stays visible and the current address is kept.
        if(!StringUtils.isEmpty(addresses)){
            for(ShopAddressBean bean : addresses){
                if(bean.getIsDefault() == 1){
                    view.setNoAddressVisible(false);
                    this.address = bean;
                    refreshAddressView();
                    return;
                }else{
                    view.setNoAddressVisible(true);
                }
            }
        }else{
            view.setNoAddressVisible(true);
        }
    }

    @Override
    public void setPayMode(int type) {
        // Type 1 selects the first icon with index 0; any other type selects the second with index
        // 1. The amount passed here does not include deliverFee.
        if (type == 1) {
            view.setImselet(R.mipmap.select_shop, 0);
        } else {
            view.setImselet(R.mipmap.selects_shop, 1);
        }
        view.setTvAmout(amount,balance);
    }

    @Override
    public void onOrderCreated(String preOrderId) {
        // The payment amount includes the delivery fee, e.g. an amount of 50 with a fee of 8 pays
        // 58.
        view.toPay(preOrderId,bussId,amount+deliverFee,subject);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void openDeliverTypeDialog() {
        if(address == null){
            view.showMsg("请先选择收货地址");
            return;
        }
        // The first format gives the date id that is sent with the order; the second is only the
        // label shown in the dialog.
        SimpleDateFormat sfDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        List<ClassifyBean> dates = new ArrayList<>();
        String[] weeks = new String[]{"周日","周一","周二","周三","周四","周五","周六"};
        // offer the next seven days, starting today
        for(int i=0;i<7;i++){

            // A fresh Calendar is made for each day and moved forward by i, so i = 0 is today.
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DATE,i);

            ClassifyBean bean = new ClassifyBean();
            bean.setResourcesTypeID(sfDate.format(date.getTime()));
            // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 indexes weeks from "周日".
            bean.setResourcesTypeName(sdf.format(date.getTime())+"["+weeks[date.get(Calendar.DAY_OF_WEEK) - 1]+"]");
            dates.add(bean);
        }
        // Each time the dialog opens, the date resets to today, replacing any earlier pick until
        // setDeliverDate is called.
        deliverDate = dates.get(0).getResourcesTypeID();
        view.showDeliverTypeDialog(deliverTypeList,dates);
    }

    @Override
    public void setDeliverDate(String date) {
        this.deliverDate = date;
    }

    @Override
    public void setDeliverTime(String time) {
        this.deliverTime = time;
    }

    @Override
    public void setDeliverTypes(List<String> deliverTypes) {

        // A null or empty result becomes an empty list, so the dialog never receives null.
        this.deliverTypeList = StringUtils.isEmpty(deliverTypes)?new ArrayList<>():deliverTypes;
    }

    @Override
    public void setDeliverType(String type) {
        this.deliverType = type;
        String type_t = "";
        // An unknown type is still stored, but it leaves the label empty and the fee unchanged.
        switch (deliverType){
            case "1":
                type_t = "快递";
                // Without an address, the fee is requested later by refreshAddressView once an
                // address arrives.
                if(address != null){
                    view.getDeliverFees(address.getProvince(),getGoodsIdsJson());
                }
                view.setLlDeliverFeesVisible(View.VISIBLE);
                break;
            case "2":
                type_t = "配送";
                view.setLlDeliverFeesVisible(View.GONE);
                deliverFee = 0;
                refreshTotal();
                break;
            case "4":
                type_t = "自提";
                view.setLlDeliverFeesVisible(View.GONE);
                deliverFee = 0;
                refreshTotal();
                break;
        }
        view.setTvDeliverTypeText(type_t);
    }

    @Override
    public void setDeliverFee(String fee) {
        // The fee must be numeric text; parseDouble throws on anything else.
        this.deliverFee = Double.parseDouble(fee);
        view.setTvDeliverFeesText(deliverFee);
        refreshTotal();
    }

    private String getGoodsIdsJson(){
        JsonArray idArray = new JsonArray();
        // Builds a JSON array of the cart item ids, in cart order, for the fee request.
        for(int i = 0,len = cartList.size();i<len;i++){
            idArray.add(cartList.get(i).getId());
        }

        return idArray.toString();
    }

    private void refreshTotal(){
        // The shop name comes from the first cart item, or is empty when the cart is null or
        // empty.
        view.initTv(amount+deliverFee,balance,isTag,goodsCount,!StringUtils.isEmpty(cartList)?cartList.get(0).getBussName():"");
    }
}
