/*
 * Runs the store home screen as the view half of a presenter pair. onCreate binds the layout and
 * then builds a StorePresenter, which is given the launching intent and starts loading. The
 * presenter drives the screen back through the view methods: it switches among the goods grid,
 * contact details and evaluation panes, fills the header fields, and asks the activity to send
 * network requests whose JSON results return to it. Taps on goods and phone numbers also go
 * through the presenter. Dialing asks for the CALL_PHONE permission and copies the number to the
 * clipboard when the permission is refused.
 */
package thwy.cust.android.ui.business;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.List;

import phone.PhoneAdapter;

import app.order.adapter.HotSaleAdapter;

import http.RequestCallback;

import app.databinding.ActivityStoreHomeBinding;
import app.databinding.PopSelectPhoneBinding;

import app.contract2.ShopHomePresenter;
import app.contract2.StoreDetailView;

import app.presenter.StorePresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.bean.shop.ShopHomeContaceBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

public class StoreHomeActivity extends BaseActivity implements PhoneAdapter.OnPhoneClickListener,
        HotSaleAdapter.HotSaleClickListener, StoreDetailView {

    private ShopHomePresenter presenter;
    /**
     * Held as a field so the cancel button and onclick(String) can dismiss the sheet that
     * callPhone builds; each callPhone call replaces it.
     */
    private Dialog phoneDialog;
    private ActivityStoreHomeBinding binding;

    private HotSaleAdapter shopAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // The binding is set before the presenter exists, because most view methods the presenter
        // can call write through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_store_home);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new StorePresenter(this);
        // init receives the launching intent before loadData starts fetching, and that order is
        // kept here.
        presenter.init(getIntent());
        presenter.loadData();
    }

    @Override
    public void initListener() {

        binding.ivBack.setOnClickListener(v -> finish());

        // Tab numbers are 1 for all goods, 2 for contact and 3 for evaluation; the visibility and
        // tab-style setters further down are the view side of that switch.
        binding.tvAll.setOnClickListener(v -> {
            presenter.switchTab(1);
        });

        binding.tvContract.setOnClickListener(v -> {
            presenter.switchTab(2);
        });

        binding.tvEvaluation.setOnClickListener(v -> {
            presenter.switchTab(3);
        });

        // Neither phone label dials from its own text; each tap defers to the presenter.
        binding.tvWorkPhone.setOnClickListener(v -> {
            presenter.callWorkPhone();
        });

        binding.tvMobile.setOnClickListener(v -> {
            presenter.callMobile();
        });
    }

    @Override
    public void setRvAllVisible(int visible) {
        // visible is passed straight to setVisibility, so it has to be View.VISIBLE, INVISIBLE or
        // GONE.
        binding.rvAll.setVisibility(visible);
    }

    @Override
    public void setLlContactVisible(int visible) {
        binding.llContact.setVisibility(visible);
    }

    @Override
    public void setLvEvaluationVisible(int visible) {
        binding.lvEvaluation.setVisibility(visible);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getStoreInfo(String bussId) {
        // Each request shows the progress indicator from onStart to onFinish. On success the JSON
        // body is parsed into a ShopHomeContaceBean for the presenter; a failed result or an error
        // only shows the message.
        addRequest(CustServiceApi.getBussInfoCc(bussId), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String message) {
                super.onResult(isSuccess, message);
                if (isSuccess) {
                    presenter.setStoreInfo((ShopHomeContaceBean) new Gson().fromJson(message, new TypeToken<ShopHomeContaceBean>() {}.getType()));
                } else {
                    showMsg(message);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String message) {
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
    public void getStoreEvaluationInfo(String bussId, int pageIndex, int pageSize) {
        addRequest(CustServiceApi.getResourcesCommodityEvaluationList(bussId, pageIndex, pageSize), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String message) {
                super.onResult(isSuccess, message);
                if (isSuccess) {
                    // The evaluation payload goes to the presenter as the raw JSON string, and the
                    // presenter does the parsing.
                    presenter.setStoreEvalList(message);
                } else {
                    showMsg(message);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String message) {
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
    public void getStoreShopInfo(String bussId, int pageIndex, int pageSize) {
        addRequest(CustServiceApi.getResourcesList(bussId, pageIndex, pageSize), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String message) {
                super.onResult(isSuccess, message);
                if (isSuccess) {
                    // The TypeToken keeps the element type, so Gson builds ShopGoodsBean objects
                    // instead of generic maps; the raw List cast then satisfies setShopInfoList.
                    presenter.setShopInfoList((List) new Gson().fromJson(message, new TypeToken<List<ShopGoodsBean>>() {}.getType()));
                } else {
                    showMsg(message);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String message) {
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
    public void initRvShop() {
        // The activity serves as both context and goods click listener. Goods are shown two per
        // row, with sales figures turned on.
        shopAdapter = new HotSaleAdapter(this, this);
        shopAdapter.setShowSales(true);
        binding.rvAll.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvAll.setHasFixedSize(true);
        binding.rvAll.setItemAnimator(new DefaultItemAnimator());
        binding.rvAll.setAdapter(shopAdapter);
    }

    @Override
    public void setShopInfoList(List<ShopGoodsBean> shopInfoList) {
        // initRvShop must run first, because shopAdapter stays null until then.
        shopAdapter.setGoods(shopInfoList);
    }

    @Override
    public void toShopDetail(ShopGoodsBean shopGoodsBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, GoodsDetailActivity.class);
        // The detail screen receives the goods' resources id under the "TYPE_ID" extra.
        intent.putExtra("TYPE_ID", shopGoodsBean.getResourcesID());
        startActivity(intent);
    }

    @Override
    public void setStoreLogo(String url) {
        // When the logo URL fails to load, Picasso falls back to the default head image.
        Picasso.with(this).load(url).error(R.mipmap.default_head_user).into(binding.ivLogo);
    }

    @Override
    public void setStoreName(String name) {
        binding.tvName.setText(name);
    }

    @Override
    public void setStoreWorkPhone(String phone) {
        binding.tvWorkPhone.setText(phone);
    }

    @Override
    public void setStoreMobile(String mobile) {
        binding.tvMobile.setText(mobile);
    }

    @Override
    public void setStoreWChat(String wChat) {
        binding.tvWChat.setText(wChat);
    }

    @Override
    public void setStoreAddress(String address) {
        binding.tvAddress.setText(address);
    }

    @Override
    public void callPhone(String phone) {
        // Builds a bottom sheet listing the single given number; tapping a row calls
        // onclick(String) on this activity, which is registered as the PhoneAdapter listener.
        phoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        PopSelectPhoneBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.pop_select_phone, null, false);
        String[] array = {phone};
        PhoneAdapter adapter = new PhoneAdapter(this, this);
        dialogBinding.rvPhone.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.rvPhone.setAdapter(adapter);
        adapter.setPhones(array);
        dialogBinding.tvCancel.setOnClickListener(view -> phoneDialog.dismiss());
        //将布局设置给Dialog
        phoneDialog.setContentView(dialogBinding.getRoot());
        phoneDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = phoneDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;//设置Dialog距离底部的距离
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        phoneDialog.show();//显示对话框
    }

    @Override
    public void setStoreEval(String eval) {
        binding.tvEval.setText("综合评分：" + eval);
    }

    @Override
    public void tvAllBackground(int resId) {
        binding.tvAll.setBackgroundResource(resId);
    }

    @Override
    public void tvAllTextColor(int resId) {
        // resId is a color resource that ContextCompat resolves to a color int, not a raw color
        // value; the background setters take drawable resource ids instead.
        binding.tvAll.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void tvContractBackground(int resId) {
        binding.tvContract.setBackgroundResource(resId);
    }

    @Override
    public void tvContractTextColor(int resId) {
        binding.tvContract.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void tvEvaluationBackground(int resId) {
        binding.tvEvaluation.setBackgroundResource(resId);
    }

    @Override
    public void tvEvaluationTextColor(int resId) {
        binding.tvEvaluation.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public void setStoreEvalList(List<String> list) {
        // StringUtils.isEmpty decides the empty state. An empty list shows evalEmptyView and hides
        // evalListView, and any other list does the reverse.
        if (StringUtils.isEmpty(list)) {
            binding.evalEmptyView.setVisibility(View.VISIBLE);
            binding.evalListView.setVisibility(View.GONE);
        } else {
            binding.evalEmptyView.setVisibility(View.GONE);
            binding.evalListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(ShopGoodsBean item) {
        // Goods taps are routed through the presenter instead of calling toShopDetail directly.
        presenter.onGoodsClick(item);
    }

    @Override
    public void onclick(String phone) {
        // The null check covers a tap arriving before any sheet was built; the sheet closes before
        // dialing starts.
        if (null != phoneDialog && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
        call(phone);
    }

    public void call(final String phone) {
        // When the permission is granted, the dialer opens with the number filled in. When it is
        // refused, the number goes to the clipboard and a message tells the user to dial it
        // themselves.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("商家联系电话", phone);
                    cmb.setPrimaryClip(clipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }
}
