/*
 * Runs the order confirmation screen as the view for an OrderConfirmPresenterImpl, which is
 * created in onCreate and given the launching intent. Taps on the address row, delivery type and
 * submit button go to the presenter. The presenter asks this activity to load the default address,
 * delivery types and freight, or to submit the order, and each reply goes back through
 * showAddresses, setDeliverTypes, setDeliverFee or onOrderCreated. Shared state links the calls:
 * setImselet stores selectMode, which setTvAmout reads, and the delivery popup is built once and
 * reused. Either toPay overload opens PayActivity and finishes this screen.
 */
package thwy.cust.android.ui.business;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.Gson;

import log.Logger;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Locale;

import app.order.adapter.ClassifyAdapter2;
import app.order.adapter.CartAdapter;

import app.databinding.ShopMakeOrderBinding;
import app.databinding.PopDeliverTypeBinding;

import http.RequestCallback;

import app.contract2.ShopAddressPresenter;
import app.contract2.ShopOrderConfirmView;

import app.presenter.OrderConfirmPresenterImpl;

import org.json.JSONException;
import org.json.JSONObject;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.ShopAddressBean;
import thwy.cust.android.bean.shop.ShopCartInfoBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

/*
订单确认页面
 */
public class MakeOrderActivity extends BaseActivity implements ClassifyAdapter2.ClassifyClickListener, ShopOrderConfirmView {

    /**
     * Created with this activity as its view in onCreate; every listener and callback routes
     * through it.
     */
    private ShopAddressPresenter presenter;

    private ShopMakeOrderBinding binding;
    /**
     * Built on the first showDeliverTypeDialog call and kept for later calls.
     */
    private PopupWindow popupWindow;
    private CartAdapter goodsAdapter;
    /**
     * Built in initRecyclerView but only attached to a list inside the delivery popup, where its
     * row taps come back to onClick.
     */
    private ClassifyAdapter2 deliverTypeAdapter;

    /**
     * Starts at 1 and is overwritten by setImselet. setTvAmout subtracts the coupon only while
     * this is 1.
     */
    private int selectMode = 1;
    /**
     * Static, so the value written by initTv is shared by every instance of this screen and
     * survives after it closes.
     */
    public static boolean isCoupon;
    public static final String Shop_Cart_Info = "Shop_Cart_Info";  //商品集信息

    /**
     * Written only by setTvAmout, holding the total after any coupon deduction.
     */
    private double amount;  //支付价格

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_shop_make_order);
        presenter = new OrderConfirmPresenterImpl(this); //加载Presenter
        // The presenter gets the intent after binding and the title are set, so any view method it
        // calls finds the layout ready.
        binding.titlebarInclude.tvTitle.setText("订单填写");

        presenter.loadIntentData(getIntent());
    }

    @Override
    public void initListener() {
        binding.titlebarInclude.btnBack.setOnClickListener(view -> finish());

        //地址管理
        binding.llAddressInfo.setOnClickListener(view -> {
            presenter.openAddressManager();
        });

        //提交订单
        binding.btnCommitOrder.setOnClickListener(view -> {                                                 //订单提交
            // The trimmed remark goes to the presenter, which checks it and submits the order.
            presenter.submitOrder(binding.etRemark.getText().toString().trim());
        });


        binding.tvDeliverType.setOnClickListener(view -> {
            presenter.openDeliverTypeDialog();
        });


        // Both delivery type views open the same dialog.
        binding.tvDeliverTypeRight.setOnClickListener(view -> {
            presenter.openDeliverTypeDialog();
        });
    }


    @Override
    public void initRecyclerView() {
        goodsAdapter = new CartAdapter(this);
        binding.rvOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrderGoods.setHasFixedSize(true);
        binding.rvOrderGoods.setNestedScrollingEnabled(false);
        binding.rvOrderGoods.setAdapter(goodsAdapter);


        // This activity is passed as the click listener, so rows tapped in the popup list reach
        // onClick.
        deliverTypeAdapter = new ClassifyAdapter2(this, this);
    }

    @Override
    public void toAddressManager() { //跳转地址管理
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ShopAddressManager.class);
        // Request code 7 is fixed here. onActivityResult forwards every result, with its code, to
        // the presenter to pick out the address choice.
        startActivityForResult(intent, 7);
    }

    @Override
    public void setBtnAddressManagerText(String text) {

    }

    @Override
    public void setTvUserNameText(String userName) {
        binding.tvUsername.setText(userName);
    }

    @Override
    public void setTvPhoneText(String phone) {  //设置手机号
        binding.tvPhone.setText(phone);
    }

    @Override
    public void setTvShopAddressText(String address) {
        binding.tvAddress.setText(address);
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Passes the full order details to PayActivity; balance is sent as a string. Finishing here
     * means Back from payment skips this screen.
     */
    @Override
    public void toPay(String goodsId, double payMoney, String subject, String bussId, String remark, String userName, String address,
                      String mobile, double balance, boolean isVisible, int corpId, boolean isBussNature) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PayActivity.class);
        intent.putExtra("IsShop", true);
        intent.putExtra("Goods", goodsId);
        intent.putExtra("Amount", payMoney);
        intent.putExtra("BussId", bussId);
        intent.putExtra("Subject", subject);
        intent.putExtra("Remark", remark);
        intent.putExtra("UserName", userName);
        intent.putExtra("Address", address);
        intent.putExtra("Mobile", mobile);
        intent.putExtra("Balance", String.valueOf(balance));
        intent.putExtra("IsVisible", isVisible);
        intent.putExtra("CorpId", corpId);
        intent.putExtra("IsBussNature", isBussNature);
        startActivity(intent);
        finish();
    }

    /**
     * Used once an order exists: the order number travels as "OrderId" and the order id as
     * "BussId", with the balance fixed at "0".
     */
    @Override
    public void toPay(String orderNumber, String orderId, double payMoney, String payType) {
        // 跳转订单支付
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(MakeOrderActivity.this, PayActivity.class);
        i.putExtra("IsShop", true);
        i.putExtra("IsMyOrder", false);
        i.putExtra("OrderId", orderNumber);
        i.putExtra("Amount", payMoney);
        i.putExtra("BussId", orderId);
        i.putExtra("Subject", payType);
        i.putExtra("Balance", "0");
        i.putExtra("IsVisible", 0);
        startActivity(i);
        finish();
    }

    @Override
    public void submitOrder(String goodsIds, String mobile, String recipientName, String address, String remark, String deliverTime,
                            String deliverDate, String corpId, String userId, int payType, int paymentType, String couponId,
                            String deleverType, double totalMoney) {
        // On success the reply is read as a JSON object, and its "Id" field goes to
        // presenter.onOrderCreated.
        addRequest(new CustServiceApi().submitOrder(goodsIds, mobile, recipientName, address, remark, deliverTime, deliverDate,
                corpId, userId, payType, paymentType, couponId, deleverType, totalMoney), new RequestCallback() {
                    @Override
                    protected void onResponse(boolean isSucceed, Object message) {
                        if (isSucceed) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(message.toString());
                                String orderNumber = object.optString("Id");
                                String orderId = object.optString("OrderId");
                                presenter.onOrderCreated(orderNumber);
                            } catch (JSONException e) {
                                // A reply that is not a JSON object is only logged. No message is
                                // shown, and onFinish still hides the progress.
                                Logger.logException(e);
                            }
                        } else {
                            showMsg(message.toString());
                        }
                    }

                    @Override
                    protected void onError(Throwable throwable, boolean isNetworkError, String message) {
                        showMsg(message);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    public void getDefaultShopAddress(String corpId) {
        // The presenter gets the parsed address list on success, or null after a failed reply or
        // an error, each with a message.
        addRequest(CustServiceApi.getUserAddressIsDefault(corpId), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResponse(boolean isSucceed, Object message, int page) {
                super.onResponse(isSucceed, message, page);
                if (isSucceed) {
                    List<ShopAddressBean> beans = new Gson().fromJson(message.toString(), new TypeToken<List<ShopAddressBean>>() {
                    }.getType());
                    presenter.showAddresses(beans);
                } else {
                    showMsg(message.toString());
                    presenter.showAddresses(null);
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean isNetworkError, String message) {
                showMsg(message);
                presenter.showAddresses(null);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setImselet(int isSelect, int is_SupportCoupon) {
        // Only the second argument is kept; isSelect is ignored.
        selectMode = is_SupportCoupon;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void initTv(double totalPrice, double is_SupportCoupon, boolean isCoupon, int goodsCount, String goodsName) {
        // Writes the static flag, so any other reader of MakeOrderActivity.isCoupon sees this
        // screen's value.
        MakeOrderActivity.isCoupon = isCoupon;
        binding.tvGroupStoreName.setText(goodsName);//商品名称
        binding.tvCount.setText(goodsCount + "");// 数量
        // The total is shown through the shop_cart_amount format string; the payable amount is
        // worked out separately in setTvAmout.
        binding.tvAmount.setText(String.format(getString(R.string.shop_cart_amount), totalPrice));
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void setTvAmout(double totlalPrice, double is_SupportCoupon) {  //设置支付价格
        Log.e("查看whether", selectMode + "");
        if (selectMode == 1) {
            // The difference is rounded to two decimals through text. For example, 25.5 minus 5
            // gives "20.50", which parses to 20.5. Locale.US keeps the decimal point, because a
            // comma-decimal locale would write "20,50", which parseDouble rejects.
            amount = Double.parseDouble(String.format(Locale.US, "%.2f", (totlalPrice - is_SupportCoupon)));
        } else {
            amount = totlalPrice;
        }
    }

    @Override
    public void setGoodsList(List<ShopCartInfoBean> goods) {
        goodsAdapter.setCartItems(goods);
    }

    @Override
    public void getDeliverTypeList(String style) {
        // Unlike the address call, a failure here only shows a message, and the presenter is not
        // told.
        addRequest(CustServiceApi.getBusinessDispatchingType(style), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResponse(boolean isSucceed, Object message, int page) {
                super.onResponse(isSucceed, message, page);
                if (isSucceed) {
                    // The reply is a JSON array of type codes, passed on through setDeliverTypes; on
                    // failure the presenter gets nothing.
                    List<String> deliverTypes = new Gson().fromJson(message.toString(), new TypeToken<List<String>>() {
                    }.getType());
                    presenter.setDeliverTypes(deliverTypes);
                } else {
                    showMsg(message.toString());
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvDeliverTypeText(String type) {
        binding.tvDeliverType.setText(type);
    }

    @Override
    public void getDeliverFees(String modellingId, String initalModulId) {
        addRequest(CustServiceApi.getFreightByShopCar(modellingId, initalModulId), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResponse(boolean isSucceed, Object message, int page) {
                super.onResponse(isSucceed, message, page);
                // On success the raw reply text goes to the presenter to parse. On failure the
                // error text is also written into the fee field.
                if (isSucceed)
                    presenter.setDeliverFee(message.toString());
                else {
                    showMsg(message.toString());
                    binding.tvDeliverFees.setText(message.toString());
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvDeliverFeesText(double fees) {
        // Fees are formatted through the shop_amount string, unlike the failure path in
        // getDeliverFees, which writes raw text.
        binding.tvDeliverFees.setText(String.format(getString(R.string.shop_amount), fees));
    }

    @Override
    public void setLlDeliverFeesVisible(int visibility) {
        binding.llDeliverFees.setVisibility(visibility);
    }

    @Override
    public void setNoAddressVisible(boolean isVisible) { //设置没有地址的view是否可见
        // True means there is no address: the address block is hidden and the empty-address block
        // is shown.
        binding.hasAddress.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        binding.noAddress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeliverTypeDialog(List<String> provinces, List<ClassifyBean> beans) {
        // A fresh popup layout is inflated and its listeners wired on every call.
        PopDeliverTypeBinding b = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_deliver_type, null, false);

        b.btnClose.setOnClickListener(view -> popupWindow.dismiss());

        // Only types whose codes "1", "2" or "4" appear in the list are shown; a code missing from
        // the list hides that option.
        b.tvType1.setVisibility(provinces.contains("1") ? View.VISIBLE : View.GONE);
        b.tvType2.setVisibility(provinces.contains("2") ? View.VISIBLE : View.GONE);
        b.tvType4.setVisibility(provinces.contains("4") ? View.VISIBLE : View.GONE);

        // Each type button highlights itself, resets the other two and reports its code. Type 1
        // hides the time row with INVISIBLE, so the row keeps its space.
        b.tvType1.setOnClickListener(view -> {
            b.tvType1.setBackgroundResource(R.drawable.tag_goods_property_checked);
            b.tvType2.setBackgroundResource(R.drawable.tag_goods_property_normal);
            b.tvType4.setBackgroundResource(R.drawable.tag_goods_property_normal);
            b.tvType1.setTextColor(ContextCompat.getColor(this, R.color.white_ff));
            b.tvType2.setTextColor(ContextCompat.getColor(this, R.color.black_4c));
            b.tvType4.setTextColor(ContextCompat.getColor(this, R.color.black_4c));
            b.llTime.setVisibility(View.INVISIBLE);
            presenter.setDeliverType("1");
        });

        b.tvType2.setOnClickListener(view -> {
            b.tvType1.setBackgroundResource(R.drawable.tag_goods_property_normal);
            b.tvType2.setBackgroundResource(R.drawable.tag_goods_property_checked);
            b.tvType4.setBackgroundResource(R.drawable.tag_goods_property_normal);
            b.tvType1.setTextColor(ContextCompat.getColor(this, R.color.black_4c));
            b.tvType2.setTextColor(ContextCompat.getColor(this, R.color.white_ff));
            b.tvType4.setTextColor(ContextCompat.getColor(this, R.color.black_4c));
            // When the VERSION_TYPE string starts with "wanji", the time row stays hidden for this
            // type as well.
            if (getString(R.string.VERSION_TYPE).startsWith("wanji")) {
                b.llTime.setVisibility(View.INVISIBLE);
            } else {
                b.llTime.setVisibility(View.VISIBLE);
            }

            // The same time row is relabelled per type: required arrival time for type 2, expected
            // pickup time for type 4.
            b.tvTimeLabel.setText("要求送达时间");
            presenter.setDeliverType("2");
        });

        b.tvType4.setOnClickListener(view -> {
            b.tvType1.setBackgroundResource(R.drawable.tag_goods_property_normal);
            b.tvType2.setBackgroundResource(R.drawable.tag_goods_property_normal);
            b.tvType4.setBackgroundResource(R.drawable.tag_goods_property_checked);
            b.tvType1.setTextColor(ContextCompat.getColor(this, R.color.black_4c));
            b.tvType2.setTextColor(ContextCompat.getColor(this, R.color.black_4c));
            b.tvType4.setTextColor(ContextCompat.getColor(this, R.color.white_ff));
            if (getString(R.string.VERSION_TYPE).startsWith("wanji")) {
                b.llTime.setVisibility(View.INVISIBLE);
            } else {
                b.llTime.setVisibility(View.VISIBLE);
            }

            b.tvTimeLabel.setText("预计提货时间");
            presenter.setDeliverType("4");
        });


        // The chosen time is whatever text the time view shows, passed to the presenter as-is.
        b.tvTimeOne.setOnClickListener(view -> {
            b.tvTimeOne.setBackgroundResource(R.drawable.shape_round_yellow_deliver);
            b.tvTimeTwo.setBackgroundResource(R.drawable.shape_round_gray);
            b.tvTimeOne.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            b.tvTimeTwo.setTextColor(ContextCompat.getColor(this, R.color.textColor));
            presenter.setDeliverTime(b.tvTimeOne.getText().toString());
        });

        b.tvTimeTwo.setOnClickListener(view -> {
            b.tvTimeOne.setBackgroundResource(R.drawable.shape_round_gray);
            b.tvTimeTwo.setBackgroundResource(R.drawable.shape_round_yellow_deliver);
            b.tvTimeOne.setTextColor(ContextCompat.getColor(this, R.color.textColor));
            b.tvTimeTwo.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            presenter.setDeliverTime(b.tvTimeTwo.getText().toString());
        });


        b.btnDone.setOnClickListener(view -> popupWindow.dismiss());
        if (popupWindow == null) {
            popupWindow = new PopupWindow(b.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);//创建对象
            popupWindow.setContentView(b.getRoot());
            // 0xb0000000 is ARGB black at alpha 176 of 255, a dimmed backdrop behind the
            // full-screen popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        }

        b.rvClassify.setLayoutManager(new LinearLayoutManager(this));
        b.rvClassify.setHasFixedSize(true);
        b.rvClassify.setNestedScrollingEnabled(false);
        b.rvClassify.setAdapter(deliverTypeAdapter);
        // Turns on highlight mode and fills the list with the given classify beans.
        deliverTypeAdapter.setHighlightMode(true);
        deliverTypeAdapter.setClassifies(beans);

        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        // Clipping is turned off only above API 21, letting the popup extend past the screen
        // bounds; API 21 itself keeps clipping.
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
        // The popup is anchored to the bottom line view at bottom gravity with no offset.
        popupWindow.showAtLocation(binding.lineBottom, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter receives every result code and data, including cancels.
        presenter.onAddressPicked(requestCode, resultCode, data);
    }

    @Override
    public void onClick(ClassifyBean bean, int position) {
        // Marks the tapped row in the popup list, then sends the bean's resources type ID to the
        // presenter as the delivery date.
        deliverTypeAdapter.setSelected(position);
        presenter.setDeliverDate(bean.getResourcesTypeID());
    }
}
