/*
 * Drives the add or edit shipping-address form. onActivityResult reads the address bean and the
 * default-data flag from the launching intent, sets the title and listeners, then prefills the
 * form. The prefill comes either from a default-address request or from the passed bean.
 * onAddressSaved validates the four fields and hands them to the view with the user id and the
 * address id. Both fields are set only in onActivityResult, so a save before it runs treats the
 * address as new.
 */
package app.presenter;

import android.content.Intent;

import app.contract2.DefaultAddressView;
import app.contract2.ShopAddressEditView;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.shop.DefaultAddress;
import thwy.cust.android.bean.shop.ShopAddressBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.business.ShopAddressAddActivity;
import thwy.cust.android.utils.StringUtils;

public class AddressEditPresenter implements DefaultAddressView {
    private ShopAddressEditView view;
    private UserModel userModel;

    public AddressEditPresenter(ShopAddressEditView view) {
        this.view = view;
        userModel = new UserModel();
        needDefaultData = false;
    }

    @Override
    public void onActivityResult(Intent intent) {
        shopAddress = (ShopAddressBean) intent.getSerializableExtra("ShopAddressBean");
        needDefaultData = intent.getBooleanExtra(ShopAddressAddActivity.Is_Need_Default_Data, false);
        // A null bean means a new address and selects the first title; a non-null bean selects the
        // edit title.
        String title = shopAddress == null ? "新增收货地址" : "修改收货地址";
        view.initActionBar(title);
        view.initListener();
        fillForm();
    }

    private boolean needDefaultData;

    private void fillForm() {
        // Default-data prefill takes priority over a passed address. The default lookup needs both
        // a stored user and a stored house; otherwise the form stays blank.
        if (needDefaultData) {
            UserBean userBean = userModel.loadUserBean();
            HousesBean housesBean = userModel.loadHousesBean();
            if (userBean != null && housesBean != null) {
                view.getUserDefaultAddress(userBean.getId(), housesBean.getRoomID());
            }
        } else if (shopAddress != null) {
            view.setEtName(shopAddress.getUserName());
            view.setTvProvinceText(shopAddress.getProvince());
            view.setEdRemark(shopAddress.getAddress());
            view.setEtPhone(shopAddress.getMobile());
        }

    }

    private ShopAddressBean shopAddress;

    @Override
    public void onAddressSaved(String contract, String mobile, String province, String address) {
        // Checks run in form order and stop at the first empty field, so each save attempt shows
        // at most one message.
        if (StringUtils.isEmpty(contract)) {
            view.showMsg("收件人不能为空");
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            view.showMsg("联系电话不能为空");
            return;
        }
        if (StringUtils.isEmpty(province)) {
            view.showMsg("请选择所在地区");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            view.showMsg("请填写地址");
            return;
        }
        UserBean userBean = userModel.loadUserBean();
        // With no stored user the save is dropped without any message.
        if (userBean != null) {
            String userId = userBean.getId();
            // An empty id marks the save as a new address.
            String addrId = shopAddress != null ? shopAddress.getId() : "";
            view.saveShopAddress(userId, contract, mobile, province, address, addrId);
        }
    }

    @Override
    public void showDefaultAddress(DefaultAddress defaultAddress) {
        view.setEtName(defaultAddress.getUserName());
        view.setTvProvinceText(defaultAddress.getProvince());
        view.setEdRemark(defaultAddress.getAddress());
        view.setEtPhone(defaultAddress.getMobile());
    }
}
