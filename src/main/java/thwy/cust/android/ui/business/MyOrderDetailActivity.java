/*
 * Shows one shop order's details and carries out the customer's actions on it, acting as the view
 * half of an order-detail contract whose presenter makes the decisions. onCreate binds the layout,
 * builds the presenter and hands it the launching Intent; the presenter then calls the setter
 * methods here to fill in names, amounts, goods and button labels. It also calls the request
 * methods (delete, confirm receipt, load detail), which run server requests through addRequest and
 * report back through the presenter or as toast messages. Payment, return, evaluation and tracking
 * flows start other screens by Intent, and phone numbers go through a bottom dialog and a runtime
 * permission check.
 */
package thwy.cust.android.ui.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.order.adapter.OrderGoodsAdapter;
import app.contract2.OrderDetailContract;
import app.databinding.PopSelectPhoneBinding;
import app.databinding.ShopOrderDetailBinding;
import app.presenter.OrderDetailPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

import phone.PhoneAdapter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.bean.shop.ShopOrderItemBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;
import thwy.cust.android.utils.DialogBuilder;
import thwy.cust.android.utils.StringUtils;

/**
 * 商品 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity implements PhoneAdapter.OnPhoneClickListener, OrderDetailContract.OrderDetailView {
    //订单id
    public final static String My_Order_Bean_Id = "My_Order_Bean_Id";
    public static boolean isCoupon;
    private ShopOrderDetailBinding orderDetailBinding;
    private OrderGoodsAdapter goodsAdapter;

    private int mode = 1;
    /**
     * Kept in a field so onclick can dismiss the dialog built by callPhone before dialing; it
     * stays null until callPhone first runs.
     */
    private Dialog phoneDialog;
    /**
     * Created in onCreate, and every click handler and request callback below goes through it, so
     * none of them may run before onCreate has assigned it.
     */
    private OrderDetailContract.OrderDetailPresenter presenter;
    private double price;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        orderDetailBinding = DataBindingUtil.setContentView(this, R.layout.layout_shop_order_detail);
        presenter = new OrderDetailPresenter(this);
        orderDetailBinding.titlebarInclude.tvTitle.setText("订单详情");
        // The launching Intent is handed to the presenter only after the binding and presenter
        // fields are set, since the view methods it may call use both.
        presenter.onActivityResult(getIntent());
    }

    @Override
    public void initListener() {
        orderDetailBinding.titlebarInclude.btnBack.setOnClickListener(view -> finish());
        // Both action buttons send their current label to the presenter rather than a fixed
        // action, so which operation runs depends on the text last set by setBtnText.
        orderDetailBinding.btnMixLeft.setOnClickListener(view -> presenter.onOrderIdLoaded(orderDetailBinding.btnMixLeft.getText().toString()));
        orderDetailBinding.btnMixRight.setOnClickListener(view -> presenter.onCancelOrder(orderDetailBinding.btnMixRight.getText().toString()));
        // The phone row does not dial directly; it only notifies the presenter through onRefresh.
        orderDetailBinding.llPhone.setOnClickListener(view -> presenter.onRefresh());
    }


    @Override
    public void initRecyclerView() {
        // setGoodsList uses goodsAdapter without a null check, so this adapter must exist before
        // goods arrive; nested scrolling is turned off so the enclosing scroll container handles
        // scrolling.
        goodsAdapter = new OrderGoodsAdapter(this);
        orderDetailBinding.rvOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        orderDetailBinding.rvOrderGoods.setHasFixedSize(true);
        orderDetailBinding.rvOrderGoods.setNestedScrollingEnabled(false);
        orderDetailBinding.rvOrderGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void setTvUserNameText(String str) {
        orderDetailBinding.tvUsername.setText(str);
    }

    @Override
    public void setTvPhoneText(String str) {
        orderDetailBinding.tvPhone.setText(str);

    }

    @Override
    public void setTvShopAddressText(String str) {
        orderDetailBinding.tvAddress.setText(str);
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Starts PayActivity for a shop purchase, sending the points value as a String balance, then
     * finishes this screen so it is no longer on the back stack.
     */
    @Override
    public void toPay(String outerId, double amount, String subject, String signCode, String remark, String contacts, String address, String mobile, double usePoints, boolean isPointsPromotions, int pointsPromotionsId, boolean isInstallmentPay) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PayActivity.class);
        intent.putExtra("IsShop", true);
        intent.putExtra("Goods", outerId);
        intent.putExtra("Amount", amount);
        intent.putExtra("BussId", signCode);
        intent.putExtra("Subject", subject);
        intent.putExtra("Remark", remark);
        intent.putExtra("UserName", contacts);
        intent.putExtra("Address", address);
        intent.putExtra("Mobile", mobile);
        intent.putExtra("Balance", String.valueOf(usePoints));
        intent.putExtra("IsVisible", isPointsPromotions);
        intent.putExtra("CorpId", pointsPromotionsId);
        intent.putExtra("IsBussNature", isInstallmentPay);
        startActivity(intent);
        finish();
    }

    /**
     * Variant for paying an existing order id without points: the balance extra is fixed at zero
     * and this screen finishes after starting payment.
     */
    @Override
    public void toPay(String orderId, String signCode, double amount, String subject) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PayActivity.class);
        intent.putExtra("IsShop", true);
        intent.putExtra("IsMyOrder", false);
        intent.putExtra("OrderId", orderId);
        intent.putExtra("Amount", amount);
        intent.putExtra("BussId", signCode);
        intent.putExtra("Subject", subject);
        intent.putExtra("Balance", "0");
        intent.putExtra("IsVisible", 0);
        startActivity(intent);
        finish();
    }

    @Override
    public void setGoodsList(List<ShopOrderItemBean> bean, String orderStatus) {
        goodsAdapter.setItems(bean);
        goodsAdapter.setOrderStatus(orderStatus);
    }

    @Override
    public void setBtnText(String btnLeftText, String btnRightText) {
        // An empty label hides a button with INVISIBLE rather than GONE, so the other button keeps
        // its place; the left button always gets the light style and the right one the dark style.
        orderDetailBinding.btnMixLeft.setVisibility(StringUtils.isEmpty(btnLeftText) ? View.INVISIBLE : View.VISIBLE);
        orderDetailBinding.btnMixRight.setVisibility(StringUtils.isEmpty(btnRightText) ? View.INVISIBLE : View.VISIBLE);
        orderDetailBinding.btnMixLeft.setBackgroundResource(R.drawable.bg_light_order);
        orderDetailBinding.btnMixLeft.setTextColor(ContextCompat.getColor(this, R.color.text_color_9a));
        orderDetailBinding.btnMixLeft.setText(btnLeftText);
        orderDetailBinding.btnMixRight.setBackgroundResource(R.drawable.bg_dark_order);
        orderDetailBinding.btnMixRight.setTextColor(ContextCompat.getColor(this, R.color.text_color_btn));
        orderDetailBinding.btnMixRight.setText(btnRightText);
    }

    @Override
    public void setRlDeliverVisible(int visible) {
        // One visibility constant is applied to both the delivery block and its divider line so
        // they appear and disappear together.
        orderDetailBinding.rlDeliver.setVisibility(visible);
        orderDetailBinding.lineDeliver.setVisibility(visible);
    }

    @Override
    public void setDeliverStateText(String str) {
        orderDetailBinding.tvDeliverState.setText(str);
    }

    @Override
    public void setOrderStateText(String str) {
        orderDetailBinding.tvOrderState.setText(str);
    }

    @Override
    public void setOrderExpressNumText(String str) {
        orderDetailBinding.tvExpressNum.setText(str);
    }

    @Override
    public void setOrderExpressNameText(String str) {
        orderDetailBinding.tvExpressName.setText(str);
    }

    @Override
    public void setBussNameText(String str) {
        orderDetailBinding.tvGroupStoreName.setText(str);
    }

    @Override
    public void setPayMethodText(String str) {
        orderDetailBinding.tvPayMethod.setText(str);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setAmountText(double sumAmount, double amount, double sendAmount) {
        // Every amount on this screen is formatted through the shop_amount string resource.
        orderDetailBinding.tvSumAmount.setText("总价：" + String.format(getString(R.string.shop_amount), sumAmount));
        // Discount is total plus freight minus paid, clamped at zero: total 100, freight 10 and
        // paid 95 give 15, while paid 120 gives -10 and shows 0.
        orderDetailBinding.tvDiscountAmount.setText("优惠：" + String.format(getString(R.string.shop_amount), (sumAmount + sendAmount - amount < 0) ? 0 : (sumAmount + sendAmount - amount)));
        // Freight of zero or less hides the freight line, though its text is still filled in.
        orderDetailBinding.tvDeliverAmount.setVisibility(sendAmount <= 0 ? View.GONE : View.VISIBLE);
        orderDetailBinding.tvDeliverAmount.setText("运费：" + String.format(getString(R.string.shop_amount), sendAmount));
        orderDetailBinding.tvAmount.setText(String.format(getString(R.string.shop_amount), amount));
    }

    @Override
    public void setOrderNumText(String orderNum) {
        orderDetailBinding.tvOrderNum.setText(orderNum);
    }

    @Override
    public void setOrderDateText(String orderDate) {
        orderDetailBinding.tvOrderDate.setText(orderDate);
    }

    @Override
    public void onDelOrderClick(ShopOrderBean bean) {
        // Only the confirm button acts, handing the order to presenter.showOrder; the cancel
        // button has no listener.
        new DialogBuilder(this).builder().setup()
                .setTitle("温馨提示")
                .setMsg("确定要删除该订单吗？")
                .setCancelButton("取消", null)
                .setConfirmButton("确定", DialogInterface.BUTTON_NEGATIVE, view -> {
                    presenter.showOrder(bean);
                })
                .show();
    }

    @Override
    public void onOrderDetailClick(ShopOrderBean bean,String orderState) {
        // Dispatching type 1 looks up a courier and opens a web tracking page; any other value
        // opens OrderDetailActivity with the order and the state text as its title.
        if (bean.getDispatchingType() == 1) {
            openExpressTracking(orderState,bean);
        } else {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(this, OrderDetailActivity.class);
            intent.putExtra("ShopOrderBean", bean);
            intent.putExtra("Title", orderState);
            startActivity(intent);
        }
    }

    @Override
    public void onApplyReturnClick(ShopOrderBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A return status above 1 opens the return-progress screen, while 0, 1 or lower opens the
        // application form; both screens read the order under ApplyReturnActivity's key.
        if (bean.getReturnSatus() > 1) {
            intent.setClass(this, ReturnProcessActivity.class);
        } else
            intent.setClass(this, ApplyReturnActivity.class);
        intent.putExtra(ApplyReturnActivity.ShopOrderBean, bean);
        startActivity(intent);
    }

    @Override
    public void onContinuePayOrderClick(ShopOrderBean bean) {
        presenter.onConfirmClick(bean);
    }

    @Override
    public void onConfirmGoodsClick(ShopOrderBean bean) {
        // The order goes to presenter.onEvalClick2 only after the user accepts the receipt dialog.
        new DialogBuilder(this).builder().setup()
                .setTitle("温馨提示")
                .setMsg("确定要收货吗？")
                .setCancelButton("取消", null)
                .setConfirmButton("确定", DialogInterface.BUTTON_NEGATIVE, view -> {
                    presenter.onEvalClick2(bean);
                })
                .show();
    }

    @Override
    public void onEvalClick(ShopOrderBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, EvalActivity.class);
        intent.putExtra("ShopOrderBean", bean);
        startActivity(intent);
    }

    @Override
    public void delOrder(String shopOrderID, int BussType) {
        // Like every request here, the callback takes isNetError being true as the success branch
        // and otherwise shows data as the server's message, while onStart and onFinish bracket the
        // request with the progress indicator.
        addRequest(CustServiceApi.deleteChargeReceipt(shopOrderID, BussType)
                , new RequestCallback() {
                    @Override
                    protected void onResponse(boolean isNetError, Object data) {
                        if (isNetError) {
                            showMsg("删除成功");
                            //延迟finish
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    exit();
                                }
                            }, 1000);
                        } else
                            showMsg(data.toString());
                    }

                    @Override
                    protected void onError(Throwable e, boolean isNetError, String msg) {
                        showMsg(msg);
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

    /**
     * Resumes payment of an existing order: listId is sent as OrderId, orderId as OrderNum and the
     * points as a String balance, and this screen then finishes.
     */
    @Override
    public void onContinuePayOrder(String listId, String SignCode, String contant, double money, double point, boolean isPoint, String orderId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PayActivity.class);
        intent.putExtra("IsShop", true);
        intent.putExtra("IsMyOrder", true);
        intent.putExtra("Amount", money);
        intent.putExtra("OrderId", listId);
        intent.putExtra("BussId", SignCode);
        intent.putExtra("Subject", contant);
        intent.putExtra("Balance", point + "");
        intent.putExtra("IsVisible", isPoint);
        intent.putExtra("OrderNum", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void confirmGoods(String shopOrderID) {
        addRequest(CustServiceApi.updateChargeHandleState(shopOrderID)
                , new RequestCallback() {

                    @Override
                    protected void onResponse(boolean isNetError, Object data) {
                        if (isNetError) {
                            showMsg("确认收货成功");
                            // On success the detail is reloaded through the presenter, so the page
                            // stays open and shows the new state.
                            presenter.loadDetail();
                        } else {
                            showMsg(data.toString());
                        }
                    }

                    @Override
                    protected void onError(Throwable e, boolean isNetError, String msg) {
                        showMsg(msg);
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
    public void getOrderDetail(String orderId) {
        addRequest(CustServiceApi.queryOrderDetail(orderId)
                , new RequestCallback() {
                    @Override
                    protected void onResponse(boolean isNetError, Object data) {
                        // The raw response text is handed to presenter.onReasonSelected, which is
                        // the point where the detail payload enters the presenter.
                        if (isNetError)
                            presenter.onReasonSelected(data.toString());
                        else
                            showMsg(data.toString());
                    }

                    @Override
                    protected void onError(Throwable e, boolean isNetError, String msg) {
                        showMsg(msg);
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
    public void callPhone(String phone) {
        //弹出对话框
        phoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        PopSelectPhoneBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_phone, null, false);
        // The adapter takes an array, so the single number is wrapped in a one-element array; this
        // activity is passed as the adapter's click listener, so a tapped number arrives in
        // onclick.
        String[] phones = {phone};
        final PhoneAdapter adapter = new PhoneAdapter(this, this);
        binding.rvPhone.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPhone.setAdapter(adapter);
        adapter.setPhones(phones);
        binding.btnCancel.setOnClickListener(view -> phoneDialog.dismiss());
        phoneDialog.setContentView(binding.getRoot());
        phoneDialog.setCanceledOnTouchOutside(true);
        // The dialog window is pinned to the bottom of the screen and lifted 20 pixels by the y
        // offset.
        Window window = phoneDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 20;
        window.setAttributes(lp);
        phoneDialog.show();
    }

    /**
     * 打开网页查询物流信息
     */
    private void openExpressTracking(String orderState,ShopOrderBean bean) {
        // Looks up a courier code from the order's express name; on success that code and the
        // order's courier number are put into a tracking URL opened in MyWebViewActivity, and on
        // the other branch nothing is shown.
        addRequest(CustServiceApi.getCourierCompany(bean.getExpressName()), new RequestCallback() {
            @Override
            protected void onResponse(boolean isNetError, Object data) {
                if (isNetError) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setClass(MyOrderDetailActivity.this, MyWebViewActivity.class);
                    intent.putExtra("heading", orderState);
                    intent.putExtra("url", "http://www.kdniao.com/JSInvoke/MSearchResult.aspx?expCode=" + data.toString() + "&expNo=" + bean.getCourierNumber());
                    startActivity(intent);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetError, String msg) {
                showMsg(msg);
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
    public void onclick(String phone) {
        // The dialog is dismissed first so it is not left open behind the dialer or the permission
        // prompt.
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
        call(phone);
    }

    public void call(String phone) {
        // With the permission granted the number is opened in the dialer; if refused, it is copied
        // to the clipboard and the user is told to dial it themselves.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("商家联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }
}
