/*
 * Form for adding a shop address, driven by an AddressEditPresenter that receives the launching
 * Intent in onCreate. The ShopAddressEditView overrides let the presenter set the title, bind
 * listeners, fill the name, phone, area and remark fields, and start the default-address fetch or
 * the save request. The save button passes the current field texts to presenter.onAddressSaved,
 * and a successful save closes the screen through exit. The area text is set either by the
 * presenter or by the province picker, which joins the three chosen parts.
 */
package thwy.cust.android.ui.business;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import picker.AreaPickerDialog;

import app.databinding.LayoutShopAddressAddBinding;

import app.contract2.DefaultAddressView;
import app.contract2.ShopAddressEditView;

import app.presenter.AddressEditPresenter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.DefaultAddress;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;

public class ShopAddressAddActivity extends BaseActivity implements ShopAddressEditView{
    /**
     * Intent extra key; this class does not read it itself, since the presenter gets the whole
     * Intent.
     */
    public static String Is_Need_Default_Data = "Is_Need_Default_Data";
    private LayoutShopAddressAddBinding binding;
    /**
     * Built as an AddressEditPresenter; only onActivityResult, onAddressSaved and
     * showDefaultAddress are called from here.
     */
    private DefaultAddressView presenter;
    //三级联动区域选择器
    private AreaPickerDialog areaPicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_shop_address_add);
        presenter =new AddressEditPresenter(this);
        // Passes the launching Intent to the presenter; nothing else in onCreate sets the title,
        // listeners or field values.
        presenter.onActivityResult(getIntent());
    }

    /**
     * The picker is only built once the title is set, which is why showAreaPicker checks for null.
     */
    @Override
    public void initActionBar(String title) {
        binding.titleBar.titleText.setText(title);
        initAddressPicker();
    }

    @Override
    public void initListener() {
        binding.titleBar.backButton.setOnClickListener(view -> finish());
        // Name, phone and remark are trimmed; the area text is passed as displayed.
        binding.saveButton.setOnClickListener(view ->
                presenter.onAddressSaved(binding.nameEdit.getText().toString().trim(),
                        binding.phoneEdit.getText().toString().trim(), binding.provinceText.getText().toString(),
                        binding.remarkEdit.getText().toString().trim()));
        binding.provinceText.setOnClickListener(view -> showAreaPicker());
        binding.provinceArrow.setOnClickListener(view -> showAreaPicker());
    }

    //初始化省市区选择器
    private void initAddressPicker() {
        // Builds wheels that do not link and that scroll cyclically, with seven visible items and
        // the title row hidden.
        areaPicker = new AreaPickerDialog.Builder(this)
                .setTitleSize(20) //字体大小
                .setTitle("选择省、市、区")//标题
                .setMaskColor(0xA0000000)
                .setTitleColor("#ffffff")//标题颜色
                .setConfirmColor("#000000")//确认文字按钮颜色
                .setMaskColor(0xA0000000)
                .setItemColor("#000000")//设置选项值的颜色
                .setIndicatorColor("#000000")//设置指示线的颜色
                .setProvinceHint("xx省")//设置省的显示文字
                .setCityHint("xx市")//设置市的显示文字
                .setCountyHint("xx区")//设置区县的显示文字
                .setLineColor(Color.parseColor("#000000"))//设置连接线的颜色
                .setCyclic(true)//循环滚动
                .setShowTitle(false)//是否显示标题
                .setLinkage(false)//省市区是否联动
                .setVisibleItems(7) //显示item个数
                .setItemSize(10)
                .setAnimated(false)
                .build();

        areaPicker.setOnAreaSelectedListener(new AreaPickerDialog.OnAreaSelectedListener() {
            @Override
            public void onSelected(String... area) {
                // Joins the three parts with no separator, so "A省", "B市" and "C区" become "A省B市C区".
                // The code expects at least three entries.
                String province = area[0] + area[1] + area[2];
                binding.provinceText.setText(province);
            }

            @Override
            public void onCancel() {
                if (areaPicker != null && areaPicker.isShowing()){
                    areaPicker.dismiss();
                }
            }
        });
    }

    private void showAreaPicker() {
        // Hides the soft keyboard first so that it does not cover the picker.
        DensityUtils.hideSoftInput(this);
        if (areaPicker != null) areaPicker.show();
    }

    @Override
    public void setEtName(String name) {
        binding.nameEdit.setText(name);
    }

    @Override
    public void setTvProvinceText(String area) {
        // A null or empty area becomes an empty string.
        binding.provinceText.setText(StringUtils.isEmpty(area)?"":area);
    }

    @Override
    public void setEtPhone(String phone) {
        binding.phoneEdit.setText(phone);
    }

    @Override
    public void setEdRemark(String remark) {
        binding.remarkEdit.setText(remark);
    }

    @Override
    public void saveShopAddress(String name, String phone, String province, String remark, String ty, String code) {
        // A successful save shows a confirmation and finishes through exit. A failure or error
        // shows the returned message and keeps the form open.
        addRequest(CustServiceApi.setUserAddress(name, phone, province, remark, ty, code), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String msg) {
                super.onResult(isSuccess, msg);
                if (isSuccess) {
                    showMsg("保存成功");
                    exit();
                } else {
                    showMsg(msg);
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

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getUserDefaultAddress(String code, String ty) {
        // On success the JSON text is parsed into a DefaultAddress and handed back to the
        // presenter. A failed result or an error leaves the fields as they are, with no message.
        addRequest(CustServiceApi.getUserDefaultAddress(code, ty), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String msg) {
                super.onResult(isSuccess, msg);
                if (isSuccess) {
                    DefaultAddress address = new Gson().fromJson(msg.toString(), new TypeToken<DefaultAddress>() {
                    }.getType());
                    presenter.showDefaultAddress(address);
                }
            }

            @Override
            protected void onError(Throwable e, boolean net, String msg) {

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
}
