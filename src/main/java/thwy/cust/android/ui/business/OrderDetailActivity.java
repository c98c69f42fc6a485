/*
 * Shows the delivery or self-pickup details of a shop order passed in the launching Intent, and
 * lets the user dial the courier's number. onCreate reads the order, wires the click handlers,
 * shows the layout that matches the order's dispatching type and then requests the distribution
 * info. The request callback parses the JSON reply into a bean and fills whichever layout matches
 * that type. Tapping the courier phone opens a bottom sheet listing that number; picking it closes
 * the sheet and, after a CALL_PHONE permission check, either opens the dialer or copies the number
 * to the clipboard.
 */
package thwy.cust.android.ui.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import phone.PhoneAdapter;

import http.RequestCallback;

import app.databinding.OrderDetailBinding;
import app.databinding.PopSelectPhoneBinding;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.DeliverInfoBean;
import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

/**
 * Implements the adapter's listener so that PhoneAdapter reports the picked number back through
 * onclick.
 */
public class OrderDetailActivity extends BaseActivity implements PhoneAdapter.OnPhoneClickListener {

    private OrderDetailBinding binding;
    /**
     * Read once from the "ShopOrderBean" extra; every later method reads it, so they only run once
     * it is non-null.
     */
    private ShopOrderBean shopOrder;
    /**
     * Holds the sheet from the latest callDeliverPhone call; each tap replaces the reference with
     * a new dialog.
     */
    private Dialog phoneDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_order_detail);
        // A missing extra gives null and takes the early-exit branch below.
        shopOrder = (ShopOrderBean) getIntent().getSerializableExtra("ShopOrderBean");
        String title = getIntent().getStringExtra("Title");
        if (shopOrder == null) {
            // The error message and finish run one second later, and the return skips the
            // listeners, title and request, so nothing reads the null order.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMsg("数据错误");
                    finish();
                }
            }, 1000);
            return;
        }

        bindListeners();
        showTitle(title);
        loadDetail();
    }

    private void showTitle(String title) {
        binding.titleBar.tvTitle.setText(title);
        // Type 2 shows the delivery layout and type 4 the self-pickup one; any other value hides
        // both, and showDeliverInfo then fills neither.
        binding.deliverLayout.setVisibility(shopOrder.getDispatchingType() == 2 ? View.VISIBLE : View.GONE);
        binding.selfRaisingLayout.setVisibility(shopOrder.getDispatchingType() == 4 ? View.VISIBLE : View.GONE);
    }

    private void bindListeners() {
        binding.titleBar.ivBack.setOnClickListener(v -> finish());
        // The number is read from the text view at click time, so before the request returns it is
        // the layout's initial text, and afterwards the delivered phone or "".
        binding.deliverPhoneText.setOnClickListener( v -> callDeliverPhone(binding.deliverPhoneText.getText().toString()));
    }

    /**
     * 获取配送信息
     */
    private void loadDetail() {
        requestDeliverInfo(shopOrder.getId());

    }

    /**
     * 请求配送信息
     */
    private void requestDeliverInfo(String shoppingId) {
        // addRequest drives the callback: onStart and onFinish bracket the progress indicator, and
        // a successful result is parsed from its string form as JSON.
        addRequest(CustServiceApi.getDistributionInfo(shoppingId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                if (success) {
                    Gson gson = new Gson();
                    DeliverInfoBean deliverInfoBean = gson.fromJson(object.toString(), new TypeToken<DeliverInfoBean>() {}.getType());
                    showDeliverInfo(deliverInfoBean);
                } else {
                    // On a failed result the object carries the message text; passing null makes
                    // showDeliverInfo leave every field as it was.
                    showMsg(object.toString());
                    showDeliverInfo(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean net, String msg) {
                // Network or other failures follow the same path as a failed result: show the
                // message and fill nothing.
                showMsg(msg);
                showDeliverInfo(null);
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

    @SuppressLint("SetTextI18n")
    private void showDeliverInfo(DeliverInfoBean deliverInfoBean) {
        // A null bean, from either failure path, leaves all views untouched; otherwise each field
        // gets its value, or "" when StringUtils.isEmpty reports it empty.
        if (deliverInfoBean != null) {
            // Switches on the same type that showTitle used, so only the visible layout is filled;
            // other types match no case.
            switch (shopOrder.getDispatchingType()) {
                case 2:
                    binding.storeNameDeliverText.setText(StringUtils.isEmpty(shopOrder.getBussName()) ? "" : shopOrder.getBussName());
                    binding.requestArriveDateText.setText(StringUtils.isEmpty(deliverInfoBean.getRequestDeliveryTime()) ? "" : deliverInfoBean.getRequestDeliveryTime());

                    binding.isSendOutText.setText(StringUtils.isEmpty(deliverInfoBean.getIsSendOut()) ? "" : deliverInfoBean.getIsSendOut());
                    binding.deliverNameText.setText(StringUtils.isEmpty(deliverInfoBean.getDeliveredBy()) ? "" : deliverInfoBean.getDeliveredBy());

                    binding.deliverPhoneText.setText(StringUtils.isEmpty(deliverInfoBean.getDeliveredPhone()) ? "" : deliverInfoBean.getDeliveredPhone());
                    binding.arriveDateText.setText(StringUtils.isEmpty(deliverInfoBean.getExpectedDeliveryTime()) ? "" : deliverInfoBean.getExpectedDeliveryTime());
                    break;
                case 4:
                    binding.storeNameRaisingText.setText(StringUtils.isEmpty(shopOrder.getBussName()) ? "" : shopOrder.getBussName());

                    binding.selfRaisingDateText.setText(StringUtils.isEmpty(deliverInfoBean.getEstimatedPickUpTime()) ? "" : deliverInfoBean.getEstimatedPickUpTime());
                    binding.storeRaisingDateText.setText(StringUtils.isEmpty(deliverInfoBean.getMerchantPickUpTime()) ? "" : deliverInfoBean.getMerchantPickUpTime());
                    binding.storeRaisingAddressText.setText(StringUtils.isEmpty(deliverInfoBean.getMerchantPickUpLocation()) ? "" : deliverInfoBean.getMerchantPickUpLocation());

                    binding.raisingNameText.setText(StringUtils.isEmpty(deliverInfoBean.getPickUpContacts()) ? "" : deliverInfoBean.getPickUpContacts());
                    binding.raisingPhoneText.setText(StringUtils.isEmpty(deliverInfoBean.getPickUpContactsPhone()) ? "" : deliverInfoBean.getPickUpContactsPhone());
                    binding.raisingRemarkText.setText(StringUtils.isEmpty(deliverInfoBean.getPickUpRemarks()) ? "" : deliverInfoBean.getPickUpRemarks());
                    binding.raisingCodeText.setText(StringUtils.isEmpty(deliverInfoBean.getExtractionCode()) ? "" : deliverInfoBean.getExtractionCode());
                    break;
            }
        }
    }

    /**
     * Builds a fresh dialog on each call with a one-item list; if the text view was empty the list
     * still shows a single blank row.
     */
    public void callDeliverPhone(String phone) {
        phoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        PopSelectPhoneBinding popBinding = DataBindingUtil.inflate(LayoutInflater.from(this)
                , R.layout.pop_select_phone, null, false);
        String[] phoneList = {phone};
        PhoneAdapter phoneAdapter = new PhoneAdapter(this,this);
        popBinding.rvPhone.setLayoutManager(new LinearLayoutManager(this));//纵向列表
        popBinding.rvPhone.setAdapter(phoneAdapter);
        phoneAdapter.setData(phoneList);
        popBinding.tvCancel.setOnClickListener(v -> phoneDialog.dismiss());
        phoneDialog.setContentView(popBinding.getRoot());
        phoneDialog.setCanceledOnTouchOutside(true);
        Window window = phoneDialog.getWindow();
        // With bottom gravity, lp.y moves the sheet 20 pixels up from the bottom edge of the
        // screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 20;//设置Dialog距离底部的距离
        window.setAttributes(lp);
        phoneDialog.show();
    }

    @Override
    public void onclick(String phone) {
        // The sheet may already have been closed by Cancel or an outside touch, so it is dismissed
        // only while still showing.
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
        call(phone);
    }


    public void call(final String phoneNumber){
        // The permission result arrives asynchronously through the Consumer; ACTION_DIAL only
        // opens the dialer with the number filled in and does not place the call.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNumber));
                    startActivity(intent);
                }else {
                    // When permission is denied, the number is copied to the clipboard as plain
                    // text and the user is told to dial it by hand.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("商家配送电话", phoneNumber);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

}
