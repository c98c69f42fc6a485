/*
 * Backs the shipping-address list screen. It forwards user actions to view calls that carry the
 * stored user's id or an address id. The only state kept is the last list given to showAddresses,
 * which onAddClick reads to decide whether a new address form is prefilled.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.List;

import app.contract2.ShopAddressManagerPresenter;
import app.contract2.ShopAddressManagerView;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.shop.ShopAddressBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class AddressListPresenter implements ShopAddressManagerPresenter {
    private UserModel userModel;
    private ShopAddressManagerView view;
    /**
     * Replaced whole by showAddresses and never edited in place here.
     */
    private List<ShopAddressBean> addresses;

    public AddressListPresenter(ShopAddressManagerView view) {
        this.view = view;
        userModel = new UserModel();
        addresses = new ArrayList<>();
    }

    @Override
    public void loadAddresses() {
        view.initListener();
        view.initLvAddressManager();
    }

    @Override
    public void onRefresh() {
        UserBean userBean = userModel.loadUserBean();
        // Without a stored user no request is made and the list keeps its current contents.
        if (userBean != null) {
            String userId = userBean.getId();
            view.getShopAddress(userId);
        }
    }

    @Override
    public void showAddresses(List<ShopAddressBean> list) {
        // A null result becomes an empty list, so neither the view nor onAddClick sees null.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.addresses = list;
        view.setShopAddress(list);
    }

    @Override
    public void onDeleteClick(ShopAddressBean shopAddressBean) {
        // Deletion takes two steps: this asks the view to confirm, and onDeleteAddress sends the
        // request.
        if (shopAddressBean != null) {
            view.confirmDelShopAddress(shopAddressBean);
        }
    }

    @Override
    public void onDeleteAddress(ShopAddressBean address) {
        String addrId = address.getId();
        view.delShopAddress(addrId);
    }

    @Override
    public void onDefaultSet(ShopAddressBean address) {
        // A null address is ignored here and in onSelectReturn.
        if (address != null) {
            String addrId = address.getId();
            view.setDefaultShopAddress(addrId);
        }
    }

    @Override
    public void onSelectReturn(ShopAddressBean address) {
        if (address != null) {
            view.setReturnResult(address);
        }
    }

    @Override
    public void onAddClick() {
        // Prefilling from the default address is asked for only when VERSION_TYPE starts with
        // "lanvano" or "nuode" and the loaded list is empty. The list is also empty before the
        // first refresh completes.
        boolean isNeedDefaultAddressData = (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano") || App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")) && StringUtils.isEmpty(addresses);
        view.toAddAddress(null, isNeedDefaultAddressData);
    }

    @Override
    public void onEditAddress(ShopAddressBean address) {
        // Editing an existing address never prefills from the default.
        view.toAddAddress(address, false);
    }
}
