/*
 * Backs the shopping cart screen: loadCart sets up the list, refreshCart fetches the stored user's
 * cart, and showCart passes the result on. Quantity changes, deletes and clearing go to the view
 * with the user id and cart item id, and each needs a stored user. Clear and single delete first
 * go through a confirm call. onPayClick turns the selected items into an XML product string, a
 * rounded total, a name summary and merchant flags for the view's toPay.
 */
package app.presenter;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.contract2.ShopCartView;
import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ShopCartInfoBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

public class ShopCartPresenter implements app.contract2.ShopCartPresenter {
    private UserModel userModel;
    private ShopCartView view;

    public ShopCartPresenter(ShopCartView view) {
        this.view = view;
        userModel = new UserModel();
    }

    @Override
    public void loadCart() {
        view.initAdapter();
        view.initListView();
    }


    @Override
    public void refreshCart() {
        UserBean userBean = userModel.loadUserBean();
        // Without a stored user no fetch is made and the cart keeps its current contents.
        if (userBean != null) {
            String userId = userBean.getId();
            view.getShopCartData(userId);
        }
    }

    @Override
    public void showMsg(String msg) {
        view.showMsg(msg);

    }


    @Override
    public void showCart(List<ShopCartInfoBean> list) {
        // A null result becomes an empty list, so the view always receives a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setShopCartData(list);
    }

    @Override
    public void onBuyCountChanged(ShopCartInfoBean bean, int buyCount, int groupPosition, int childPosition, int oldBuyCount) {
        // Failures are reported as text through showMsg, which just shows the message.
        if (bean == null) {
            showMsg("添加失败");
            return;
        }
        UserBean userBean = userModel.loadUserBean();
        // Unlike refreshCart and onClear, a missing user is reported instead of silently ignored.
        if (userBean == null) {
            showMsg("请先登录账号");
            return;
        }
        String userId = userBean.getId();
        String shoppingId = bean.getId();
        // The positions and the previous count go to the view unchanged, alongside the new count.
        view.changeShopCartBuyCount(userId, shoppingId, buyCount, groupPosition, childPosition, oldBuyCount);
    }

    private List<ShopCartInfoBean> cartItems;

    @SuppressLint("DefaultLocale")
    @Override
    public void onPayClick(List<ShopCartInfoBean> list, double cost, boolean coupon) {
        // A null or empty selection stops here with a message, so toPay always gets at least one
        // item.
        if (list == null || list.size() == 0) {
            view.showMsg("未选择任何商品");
            return;
        }
        StringBuilder rpdMemo = new StringBuilder("");
        StringBuilder property = new StringBuilder("");
        // Across the loop, bussId ends as the last item's merchant id and number sums the
        // quantities. isPlatform becomes true if any item's nature equals the platform-mall value.
        String bussId = "";
        double totalPrice = 0;
        boolean isPlatform = false;
        int number = 0;
        for (ShopCartInfoBean item : list) {
            String propDescribe = "";
            double price = 0.0;
            boolean isGroupBuy = false;
            // Group-buy pricing applies only when the flag is set, both dates are present and now
            // lies strictly between them. The pattern is chosen by whether the text has a dash, so
            // dash- and slash-separated timestamps both parse.
            if (!StringUtils.isEmpty(item.getIsGroupBuy()) && item.getIsGroupBuy().equals("是")) {
                if (!StringUtils.isEmpty(item.getGroupBuyStartDate())) {
                    if (!StringUtils.isEmpty(item.getGroupBuyEndDate())) {
                        long groupBuyStartDate = DateUtils.toMillis(item.getGroupBuyStartDate(), item.getGroupBuyStartDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
                        long groupBuyEndDat = DateUtils.toMillis(item.getGroupBuyEndDate(), item.getGroupBuyEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
                        long currTime = System.currentTimeMillis();
                        if (groupBuyStartDate < currTime && currTime < groupBuyEndDat) {
                            isGroupBuy = true;
                        }
                    }
                }
            }
            // Each item appends one Product element holding Id, Quantity, ShoppingId and RpdMemo.
            // Elements are joined with no separator.
            property.append("<Product>");
            property.append("<Id>");
            property.append(item.getResourcesID());
            property.append("</Id>");
            property.append("<Quantity>");
            property.append(item.getNumber());
            property.append("</Quantity>");

            property.append("<ShoppingId>");
            property.append(item.getId());
            property.append("</ShoppingId>");
            property.append("<RpdMemo>");
            List<PropertyDetailBean> propertyDetails = item.getProperty();
            // Unit price sums over all details: the group-buy price inside the window, else price
            // minus discount. For example, details 10 less 2 and 5 less 0 give 13, and quantity 2
            // adds 26. Items without details add nothing to the total but still count toward
            // number.
            if (propertyDetails != null && propertyDetails.size() > 0) {
                for (PropertyDetailBean detail : propertyDetails) {
                    propDescribe += detail.getSpecName() + ",";
                    if (isGroupBuy) {
                        price += detail.getGroupBuyingPrice();
                    } else {
                        price += detail.getPrice() - detail.getDiscountAmount();
                    }
                }
                // Drops the trailing comma, so "Red,Large," becomes "Red,Large", then removes
                // every plus sign.
                propDescribe = propDescribe.substring(0, propDescribe.length() - 1);
                propDescribe = propDescribe.replace("+", "");
                property.append(propDescribe);
                // A negative unit price, for example when discounts exceed prices, is clamped to 0
                // before being multiplied by the quantity.
                price = price < 0 ? 0 : price;
                totalPrice += item.getNumber() * price;

            }
            property.append("</RpdMemo>");
            property.append("</Product>");
            number += item.getNumber();

            // Item names are concatenated with no separator between them.
            rpdMemo.append(item.getResourcesName());
            bussId = item.getBussId();
            if (!StringUtils.isEmpty(item.getBussNature()) && item.getBussNature().equals("平台商城")) {
                isPlatform = true;
            }
        }
        // Rounds to two decimals, so 12.3456 becomes 12.35. The string is formatted in Locale.US
        // so it uses a dot, because parseDouble does not accept a comma.
        totalPrice = Double.parseDouble(String.format(Locale.US, "%.2f", totalPrice));
        view.toPay(property.toString(), totalPrice, rpdMemo.toString(), bussId, cost, coupon, isPlatform, list, number);
    }


    @Override
    public void onClearClick() {
        // Only asks for confirmation; onClear sends the request, just as onDeleteClick leads to
        // onDeleteItem.
        view.confirmCleanShopCart();
    }

    @Override
    public void onDeleteClick(ShopCartInfoBean shopCartInfoBean) {
        view.confirmDelSingleShopCart(shopCartInfoBean);
    }

    @Override
    public void onClear() {
        UserBean userBean = userModel.loadUserBean();
        if (userBean != null) {
            String userId = userBean.getId();
            view.cleanShopCart(userId);
        }
    }

    @Override
    public void onDeleteItem(ShopCartInfoBean item) {
        UserBean userBean = userModel.loadUserBean();
        // Nothing is sent when either the stored user or the item is missing.
        if (userBean != null && item != null) {
            String userId = userBean.getId();
            String shoppingId = item.getId();
            view.delSingleShopCart(userId, shoppingId);
        }
    }

}
