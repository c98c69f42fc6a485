/*
 * An Android screen that lists the user's saved shop addresses and lets them add, edit, delete or
 * mark one as default, or pick one to hand back to the calling screen. Button and adapter events
 * go straight to the presenter. The presenter drives the work by calling back into view methods
 * here, such as getShopAddress, delShopAddress and setDefaultShopAddress, and each of these sends
 * a request through addRequest. A fetched list is parsed and passed back through
 * presenter.showAddresses. A successful delete or default change asks the presenter to refresh.
 * setShopAddress uses the adapter, so initLvAddressManager must have run before any list arrives.
 */
package thwy.cust.android.ui.business;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.order.adapter.AddressAdapter;

import app.databinding.ShopAddressManagerBinding;

import http.RequestCallback;

import app.contract2.ShopAddressManagerPresenter;
import app.contract2.ShopAddressManagerView;

import app.presenter.AddressListPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ShopAddressBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

public class ShopAddressManager extends BaseActivity implements AddressAdapter.AddressClickListener, ShopAddressManagerView {
    private ShopAddressManagerBinding binding;
    /**
     * Created only in initLvAddressManager, not in onCreate, so setShopAddress throws a
     * NullPointerException if a list arrives before that method has run.
     */
    private AddressAdapter adapter;
    private ShopAddressManagerPresenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is built, because presenter callbacks into
        // this view touch binding fields.
        binding = DataBindingUtil.setContentView(this,R.layout.layout_shop_address_manager);
        presenter = new AddressListPresenter(this);
        binding.titleInclude.tvTitle.setText("常用地址");
        // Android calls onResume right after onCreate, and onResume also calls
        // presenter.onRefresh, so the first display asks the presenter to load twice.
        presenter.loadAddresses();
    }

    @Override
    public void initListener() {
        binding.titleInclude.ivBack.setOnClickListener(v->finish());
        binding.btnAdd.setOnClickListener(v->presenter.onAddClick());
    }

    @Override
    public void initLvAddressManager() {
        adapter=new AddressAdapter(this);
        adapter.setClickListener(this);
        binding.lvAddress.setAdapter(adapter);
    }

    @Override
    public void toAddAddress(ShopAddressBean dataInfo, boolean isDefault) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the add screen if it is already on top. The bean travels under the
        // same "ShopAddressBean" key that setReturnResult uses.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ShopAddressManager.this, ShopAddressAddActivity.class);
        intent.putExtra("ShopAddressBean", dataInfo);
        intent.putExtra(ShopAddressAddActivity.Is_Need_Default_Data, isDefault);
        startActivity(intent);
    }

    //获取地址
    @Override
    public void getShopAddress(String uid) {
        // Parses the response body as a JSON array of ShopAddressBean. A failed response shows the
        // body text as a message and does not touch the list.
        addRequest(CustServiceApi.getUserAddressCc(uid), new RequestCallback() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResponse(boolean isSuccess, Object data, int codeSub) {
                super.onResponse(isSuccess, data, codeSub);
                if (isSuccess) {
                    // The anonymous TypeToken subclass keeps the generic type
                    // List<ShopAddressBean>, which a plain Class object cannot express because of
                    // erasure.
                    List<ShopAddressBean> list = new Gson().fromJson(data.toString(), new TypeToken<List<ShopAddressBean>>() {
                    }.getType());
                    presenter.showAddresses(list);
                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isServer, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    //设置地址
    @Override
    public void setShopAddress(List<ShopAddressBean> list) {
        // A null list and an empty list both show the empty layout, and the list is still handed
        // to the adapter in either case.
        if (list == null || list.size() == 0) {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmpty.setVisibility(View.GONE);
        }
        adapter.setAddresses(list);
    }

    //删除前确认对话框
    @Override
    public void confirmDelShopAddress(ShopAddressBean dataInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认删除?");
        // Deletion runs only from the button set as negative, which is labelled confirm. The
        // button set as positive only dismisses the dialog.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                presenter.onDeleteAddress(dataInfo);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    //删除地址请求
    @Override
    public void delShopAddress(String id) {
        addRequest(CustServiceApi.deleteUserAddress(id), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResponse(boolean isSuccess, Object data, int codeSub) {
                super.onResponse(isSuccess, data, codeSub);
                // The server's message is shown whether the delete succeeded or not. The list is
                // reloaded only on success.
                showMsg(data.toString());
                if (isSuccess) {
                    presenter.onRefresh();
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isServer, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    //设置默认地址请求
    @Override
    public void setDefaultShopAddress(String id) {
        addRequest(CustServiceApi.updateUserAddressIsDefault(id), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResponse(boolean isSuccess, Object data, int codeSub) {
                super.onResponse(isSuccess, data, codeSub);
                // This follows the same pattern as delete: the message is always shown, and the
                // presenter refreshes the list only when the server accepts the new default.
                showMsg(data.toString());
                if (isSuccess) {
                    presenter.onRefresh();
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isServer, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    //返回
    @Override
    public void setReturnResult(ShopAddressBean dataInfo) {
        Intent intent = new Intent();
        intent.putExtra("ShopAddressBean", dataInfo);
        // RESULT_OK plus the chosen bean reach the caller only if it started this screen for a
        // result, and finish ends the screen immediately.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onEditClick(View view, ShopAddressBean item) {
        // The clicked View is ignored by all four adapter callbacks, and only the item is
        // forwarded to the presenter.
        presenter.onEditAddress(item);
    }

    @Override
    public void onDelClick(View view, ShopAddressBean item) {
        presenter.onDeleteClick(item);
    }

    @Override
    public void onItemClick(View view, ShopAddressBean item) {
        presenter.onSelectReturn(item);
    }

    @Override
    public void onSetDefaultClick(View view, ShopAddressBean item) {
        presenter.onDefaultSet(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the list show changes made in ShopAddressAddActivity
        // after the user returns from it.
        presenter.onRefresh();
    }
}
