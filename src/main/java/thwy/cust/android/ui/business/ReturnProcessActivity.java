/*
 * Shows the return progress of one shop order passed in through the launching Intent. onCreate
 * builds the list of order items and sums the refund amount once. Each onResume fetches the return
 * record, colours the five progress steps and fills the schedule list. A phone number goes through
 * callReturnPhone, which shows a bottom dialog listing that number; onclick(String) closes that
 * dialog and calls callPhone, which dials or, without permission, copies the number. Image taps
 * open a pager viewer, and the return-deal text reopens ApplyReturnActivity with the same order.
 */
package thwy.cust.android.ui.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import phone.PhoneAdapter;
import adapter.PictureGridAdapter;

import http.RequestCallback;

import app.order.adapter.ReturnScheduleAdapter;

import app.databinding.PopSelectPhoneBinding;
import app.databinding.ShopReturnProcessBinding;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ReturnInfoBean;
import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.bean.shop.ShopOrderItemBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.PictureViewer.ImagePagerActivity;
import thwy.cust.android.view.PictureViewer.PictureConfig;
import thwy.cust.android.view.font.CustomNormalTextView;

/**
 * 申请退货进度界面
 */
public class ReturnProcessActivity extends BaseActivity implements PhoneAdapter.OnPhoneClickListener, PictureGridAdapter.OnListClickListener, ReturnScheduleAdapter.ReturnActionListener {
    @Inject
    protected CustServiceApi shopService;

    /**
     * Order read from the ApplyReturnActivity.ShopOrderBean extra; fillOrderDetails,
     * requestReturnInfo and openApplyReturn all read it.
     */
    private ShopOrderBean shopOrder;

    private ShopReturnProcessBinding binding;

    /**
     * Created in initRecycleview before the first onResume fetch; showReturnStatus replaces its
     * items on every fetch.
     */
    private ReturnScheduleAdapter processAdapter;
    /**
     * Holds the dialog last built by callReturnPhone so that onclick can dismiss it before
     * dialing.
     */
    private Dialog phoneDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the title bar, listeners and recycler setup below, since
        // all of them touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_return_process);
        shopOrder = (ShopOrderBean) getIntent().getSerializableExtra(ApplyReturnActivity.ShopOrderBean);
        setupTitleBar();
        initListener();
        initRecycleview();
        // A missing order shows an error and closes the screen one second later; the item list is
        // only filled when the order is present.
        if (shopOrder == null) {
            showMsg("订单信息错误");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            fillOrderDetails();
        }
    }

    /**
     * Called from onResume, so the return record is fetched again each time the screen comes back
     * to the front, for example after returning from ApplyReturnActivity; the progress indicator
     * spans onStart to onFinish.
     */
    private void requestReturnInfo() {
        addRequest(CustServiceApi.getReturnInfoList(shopOrder.getId()), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object result) {
                if (isSuccess) {
                    // The result's string form is parsed as JSON into a ReturnInfoBean; a failed
                    // result's text is shown as the message instead.
                    ReturnInfoBean data = new Gson().fromJson(result.toString(), new TypeToken<ReturnInfoBean>() {
                    }.getType());
                    showReturnStatus(data);
                } else {
                    showMsg(result.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean net, String msg) {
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


    @SuppressLint("SetTextI18n")
    private void fillOrderDetails() {
        if (shopOrder != null) {
            if (!StringUtils.isEmpty(shopOrder.getDetails())) {
                double totalPrice = 0;
                double totalGoodPrice = 0;

                double offsetMoney = 0;
                for (int i = 0; i < shopOrder.getDetails().size(); i++) {
                    ShopOrderItemBean tempBean = shopOrder.getDetails().get(i);
                    // Reassigned rather than added to, so each item subtracts only its own two
                    // offsets.
                    offsetMoney = (tempBean.getOffsetMoney() + tempBean.getOffsetMoney2());

                    if (tempBean.getGroupPrice() > 0) {
                        totalGoodPrice += tempBean.getGroupPrice() * tempBean.getQuantity() - offsetMoney;
                    } else {
                        if (!StringUtils.isEmpty(tempBean.getProperty())) {
                            double cost = 0;
                            for (PropertyDetailBean detailBean : tempBean.getProperty()) {
                                cost += detailBean.getPrice();
                            }
                            // The property sum minus the discount is floored at zero before
                            // multiplying by the quantity.
                            double shopPrice = cost - tempBean.getResourcesDisCountPrice() < 0 ? 0 : cost - tempBean.getResourcesDisCountPrice() ;
                            totalGoodPrice += shopPrice * tempBean.getQuantity() - offsetMoney;
                        } else {
                            // This branch has no floor, so a discount above the sale price lowers
                            // the total.
                            totalGoodPrice += (tempBean.getResourcesSalePrice() - tempBean.getResourcesDisCountPrice()) * tempBean.getQuantity() - offsetMoney;
                        }
                    }
                    Log.e("查看商品原價sss", totalGoodPrice+"");
                    //将订单每一项加入到布局里
                    binding.goodsLayout.addView(createItemView(tempBean));
                }
                binding.orderNumText.setText("订单号：" + shopOrder.getReceiptSign());
                binding.returnMoneyText.setText(String.format(getString(R.string.shop_my_order_item_price), totalGoodPrice));
                String dateText = "";
                // An empty receipt date leaves the label with nothing after it; String.replace
                // turns every slash into a dash, so "a/b/c" becomes "a-b-c".
                if (!StringUtils.isEmpty(shopOrder.getReceiptDate())) {
                    dateText = shopOrder.getReceiptDate();
                    //处理时间格式
                    if (dateText.contains("/")) {
                        dateText = dateText.replace("/", "-");
                    }
                }
                binding.dateText.setText("收货时间：" + dateText);
            }
        }
    }

    //物品一个Item的view生成器
    @SuppressLint("SetTextI18n")
    private View createItemView(ShopOrderItemBean itemBean) {
        // Fills one order-item row: only the first entry of the comma-separated image list is
        // loaded, and the price text follows the same three-way order as the total.
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_my_order_item, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        String splitStr[] = null;
        if (!StringUtils.isEmpty(itemBean.getImg())) {
            splitStr = itemBean.getImg().split(",");
        } else {
            splitStr = new String[]{""};
        }
        // An empty image field, or a leading comma, leaves the first entry empty, so the default
        // image is loaded instead.
        if (StringUtils.isEmpty(splitStr[0])) {
            Picasso.with(this).load(R.mipmap.ic_default_adimage).into(imageView);
        } else {
            // Leaves the bitmap unchanged when its width is zero or narrower than the ImageView's
            // current width. Otherwise it crops a centred square: 800x600 gives size 600, x = 100,
            // y = 0. It recycles the source only when a new bitmap was created.
            Transformation transformation = new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    if (source.getWidth() == 0) {
                        return source;
                    }

                    //如果图像大小大于等于设置的大小，则截取中间的正方形部分。
                    if (source.getWidth() < imageView.getWidth()) {
                        return source;
                    }

                    int size = Math.min(source.getWidth(), source.getHeight());

                    int x = (source.getWidth() - size) / 2;
                    int y = (source.getHeight() - size) / 2;

                    //截取正方形图像
                    Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
                    if (squaredBitmap != source) {
                        source.recycle();
                    }
                    return squaredBitmap;
                }

                @Override
                public String key() {
                    // Picasso uses this key in its cache key; it is the same fixed string for
                    // every row.
                    return "transformation" + " desiredWidth";
                }
            };
            Picasso.with(this).load(splitStr[0]).transform(transformation).placeholder(R.mipmap.ic_default_adimage).into(imageView);
        }

        //加入商品优惠，优先级为1.团购优惠 2.有属性 3.没属性
        CustomNormalTextView tvPrice = (CustomNormalTextView) itemView.findViewById(R.id.tv_price);
        CustomNormalTextView tvCost = (CustomNormalTextView) itemView.findViewById(R.id.tv_cost);
        // Marks the original-price view as struck through for every branch below.
        tvCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The group branch shows group price times quantity and leaves tvCost as laid out. The
        // other branches show a unit price.
        if (itemBean.getGroupPrice() > 0) {
            tvPrice.setText("￥" + itemBean.getGroupPrice() * itemBean.getQuantity());
        } else if (!StringUtils.isEmpty(itemBean.getProperty())) {
            tvCost.setText(String.format(getString(R.string.shop_cart_amount), itemBean.getResourcesSalePrice()));
            double cost = 0;
            for (PropertyDetailBean detailBean : itemBean.getProperty()) {
                cost += detailBean.getPrice();
            }
            tvPrice.setText(String.format(getString(R.string.shop_cart_amount),
                    cost - itemBean.getResourcesDisCountPrice() < 0 ? 0 : cost - itemBean.getResourcesDisCountPrice()));
            // The struck price is hidden when the property-based price exceeds the sale price,
            // since it would no longer be a reduction.
            if ((cost - itemBean.getResourcesDisCountPrice()) > itemBean.getResourcesSalePrice()) {
                tvCost.setVisibility(View.GONE);
            } else {
                tvCost.setVisibility(View.VISIBLE);
            }
        } else {
            // With a positive discount both the reduced and the struck original price show;
            // otherwise only the sale price shows.
            if (itemBean.getResourcesDisCountPrice() > 0) {
                tvCost.setVisibility(View.VISIBLE);
                tvPrice.setText(String.format(getString(R.string.shop_cart_amount), itemBean.getResourcesSalePrice() - (itemBean.getResourcesDisCountPrice())));
                tvCost.setText(String.format(getString(R.string.shop_cart_amount), itemBean.getResourcesSalePrice()));
            } else {
                //优惠价为0的+按照真是价格展示
                tvPrice.setText(String.format(getString(R.string.shop_cart_amount), itemBean.getResourcesSalePrice()));
                tvCost.setVisibility(View.GONE);
            }
        }
        ((CustomNormalTextView) itemView.findViewById(R.id.tv_title)).setText(itemBean.getResourcesName());
        ((CustomNormalTextView) itemView.findViewById(R.id.tv_buy_count)).setText("x" + itemBean.getQuantity());
        ((CustomNormalTextView) itemView.findViewById(R.id.tv_describe)).setText((StringUtils.isEmpty(itemBean.getRpdMemo()) ? "" : itemBean.getRpdMemo()));
        return itemView;
    }


    private void setupTitleBar() {
        binding.titleBar.titleText.setText("申请退货");
    }

    /**
     * Public because callers other than onCreate may rebind the same two click handlers.
     */
    public void initListener() {
        binding.titleBar.backButton.setOnClickListener(v -> {
            finish();
        });
        binding.returnDealText.setOnClickListener(v -> {
            openApplyReturn();
        });
    }

    /**
     * Opens ApplyReturnActivity with the same order and Is_Return_Deal set to true;
     * FLAG_ACTIVITY_SINGLE_TOP reuses that activity if it is already on top.
     */
    private void openApplyReturn() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ApplyReturnActivity.class);
        intent.putExtra(ApplyReturnActivity.ShopOrderBean, shopOrder);
        intent.putExtra(ApplyReturnActivity.Is_Return_Deal, true);
        startActivity(intent);
    }

    public void initRecycleview() {
        processAdapter = new ReturnScheduleAdapter(this, this);
        binding.scheduleRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.scheduleRecycler.setNestedScrollingEnabled(false);
        binding.scheduleRecycler.setHasFixedSize(true);
        binding.scheduleRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.scheduleRecycler.setAdapter(processAdapter);
    }

    /**
     * Each step turns green once the status reaches its threshold: apply 1, receive 2, return 4,
     * verify 5, money 6. No step checks 3. Status 4 greens the first three steps and leaves verify
     * and money gray. Null data leaves the screen unchanged.
     */
    private void showReturnStatus(ReturnInfoBean data) {
        if (data != null) {
            binding.applyImage.setImageResource(data.getStatus() >= 1 ? R.mipmap.point_green_shop_return : R.mipmap.point_gray_shop_return);
            binding.receiveImage.setImageResource(data.getStatus() >= 2 ? R.mipmap.point_green_shop_return : R.mipmap.point_gray_shop_return);
            binding.returnImage.setImageResource(data.getStatus() >= 4 ? R.mipmap.point_green_shop_return : R.mipmap.point_gray_shop_return);
            binding.verifyImage.setImageResource(data.getStatus() >= 5 ? R.mipmap.point_green_shop_return : R.mipmap.point_gray_shop_return);
            binding.moneyImage.setImageResource(data.getStatus() >= 6 ? R.mipmap.point_green_shop_return : R.mipmap.point_gray_shop_return);

            binding.applyText.setTextColor(ContextCompat.getColor(this, data.getStatus() >= 1 ? R.color.green_shop_return : R.color.textColor));
            binding.receiveText.setTextColor(ContextCompat.getColor(this, data.getStatus() >= 2 ? R.color.green_shop_return : R.color.textColor));
            binding.returnText.setTextColor(ContextCompat.getColor(this, data.getStatus() >= 4 ? R.color.green_shop_return : R.color.textColor));
            binding.verifyText.setTextColor(ContextCompat.getColor(this, data.getStatus() >= 5 ? R.color.green_shop_return : R.color.textColor));
            binding.moneyText.setTextColor(ContextCompat.getColor(this, data.getStatus() >= 6 ? R.color.green_shop_return : R.color.textColor));

            // The return-deal card shows only when the status is exactly 2, so it hides again at 3
            // and above.
            binding.returnDealCard.setVisibility(data.getStatus() == 2 ? View.VISIBLE : View.GONE);
            //给列表数据
            processAdapter.setItems(data.getData());
        }
    }

    /**
     * On grant, ACTION_DIAL opens the dialer with the number filled in. On refusal, the number
     * goes to the clipboard under a label and a message tells the user to dial it themselves.
     */
    public void callPhone(final String phone) {
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            @SuppressLint("MissingPermission")
            public void accept(Boolean value) throws Exception {
                if (value) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(callIntent);
                } else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("退货联系电话", phone);
                    cmb.setPrimaryClip(clip);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes on key-down instead of passing the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onclick(String phone) {
        // Closes the phone dialog first when it is showing, then dials.
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
        callPhone(phone);
    }

    @Override
    public void onListClick(int position, String url, List<String> urls) {
        //跳转图片加载页
        //判断是图片还是视频
        if (url.contains("mp4")) {
            showMsg("图片格式错误");
        } else {
            //图片点击预览
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) urls)
                    .setPosition(position)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(false)
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build();
            ImagePagerActivity.startActivity(ReturnProcessActivity.this, config);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestReturnInfo();
    }

    @Override
    public void onPhoneClick(String phone) {
        callReturnPhone(phone);
    }

    /**
     * The array callback is ignored here.
     */
    @Override
    public void onclick(String[] message) {
    }

    /**
     * Builds a new dialog on each call and replaces the phoneDialog reference. The number goes
     * into a one-entry list, and the window sits at the bottom raised by 20 pixels. Tapping
     * outside or cancel closes it.
     */
    public void callReturnPhone(final String phone) {
        phoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        PopSelectPhoneBinding phoneBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_phone, null, false);
        String[] phones = {phone};
        //初始化底部选择器数据
        PhoneAdapter adapter = new PhoneAdapter(this, this);
        phoneBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        phoneBinding.recycler.setAdapter(adapter);
        adapter.setItems(phones);

        phoneBinding.cancelButton.setOnClickListener(v -> phoneDialog.dismiss());
        phoneDialog.setContentView(phoneBinding.getRoot());
        phoneDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = phoneDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        phoneDialog.show();
    }

}
