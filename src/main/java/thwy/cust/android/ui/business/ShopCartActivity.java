/*
 * A shopping-cart screen that shows cart items in an expandable list grouped by header, and
 * supports quantity changes, deleting one item, clearing the cart and checkout. The presenter owns
 * the flow. View methods here, such as getShopCartData, changeShopCartBuyCount, cleanShopCart and
 * delSingleShopCart, send requests through addRequest and report results back to it, while adapter
 * callbacks are forwarded to it. A fetched list comes back through setShopCartData, which fills
 * the adapter and expands every group. The only state kept here besides the views is corpId:
 * onPayOnClick stores it before asking the presenter to pay, and toPay passes it to
 * MakeOrderActivity.
 */
package thwy.cust.android.ui.business;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import app.order.adapter.ShopCartAdapter;

import app.databinding.ShopCartBinding;

import http.RequestCallback;

import app.contract2.ShopCartPresenter;
import app.contract2.ShopCartView;


import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ShopCartInfoBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.DialogBuilder;

/**
 * 购物车
 */
public class ShopCartActivity extends BaseActivity implements ShopCartAdapter.ShopCartListener,
        ShopCartView {
    private ShopCartBinding binding;
    private ShopCartAdapter adapter;
    private ShopCartPresenter presenter;
    /**
     * This is written only in onPayOnClick. If toPay runs without that step first, it sends the
     * int default of 0.
     */
    private int corpId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_shop_cart);
        // The presenter starts loading in initPresenter, before the click listeners are attached.
        // setShopCartData later needs the adapter from initAdapter.
        initPresenter();
        initClickListeners();
    }

    private void initPresenter() {
        // The fully qualified name is needed because the imported interface from app.contract2 has
        // the same simple name as this implementation class.
        presenter = new app.presenter.ShopCartPresenter(this);
        presenter.loadCart();
    }

    @Override
    public void initAdapter() {
        // The activity is passed twice: once as the context and once as the ShopCartListener that
        // receives quantity, pay, delete and goods callbacks.
        adapter = new ShopCartAdapter(this, this);
    }

    @Override
    public void initListView() {
        // Passing null removes the default expand or collapse arrow from the group headers.
        binding.eplvShopCart.setGroupIndicator(null);
        binding.eplvShopCart.setAdapter(adapter);
        binding.eplvShopCart.setOnGroupClickListener(groupClickListener);
        binding.eplvShopCart.setOnChildClickListener(childClickListener);
    }

    private void initClickListeners() {
        binding.tvTitleLeft.setOnClickListener(v -> finish());
        // tvRetry is wired to the presenter's clear-cart action, not to a reload.
        binding.tvRetry.setOnClickListener(v -> presenter.onClearClick());
    }

    @Override
    public void getShopCartData(String uid) {
        addRequest(CustServiceApi.getShoppingCar(uid), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResponse(boolean isSuccess, Object data, int codeSub) {
                super.onResponse(isSuccess, data, codeSub);
                // Both a failed response and an error pass null to showCart, so the screen falls
                // back to its empty state instead of keeping stale items. Only the error path
                // shows a message.
                if (isSuccess) {
                    List<ShopCartInfoBean> list = new Gson().fromJson(data.toString(),
                            new TypeToken<List<ShopCartInfoBean>>() {
                            }.getType());
                    presenter.showCart(list);
                } else {
                    presenter.showCart(null);
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isServer, String msg) {
                showMsg(msg);
                presenter.showCart(null);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setShopCartData(List<ShopCartInfoBean> list) {
        // Groups are expanded after setData so that getGroupCount reflects the new list. A null or
        // empty list shows rlNoContent.
        if (list == null || list.size() == 0) {
            binding.rlNoContent.setVisibility(View.VISIBLE);
        } else {
            binding.rlNoContent.setVisibility(View.GONE);
        }
        adapter.setData(list);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.eplvShopCart.expandGroup(i);
        }
    }

    /*修改购物车商品-购买数量*/
    @Override
    public void changeShopCartBuyCount(String userId,String shoppingId,int buyCount,int groupPosition,int childPosition,int oldBuyCount) {
        // Both outcomes post the adapter change with runOnUiThread, so it lands on the main thread
        // whichever thread delivers onResult. onStart and onFinish are left empty, so quantity
        // changes show no progress overlay. For example, raising a row from 2 to 3 sends buyCount
        // 3 with oldBuyCount 2. If the server accepts it, setChildNumber(3, ...) is called.
        addRequest(
                CustServiceApi.updateShoppingCarDetailedNum(userId, shoppingId, buyCount),
                new RequestCallback() {
                    @Override
                    protected void onResult(boolean isSuccess, Object result) {
                        super.onResult(isSuccess, result);
                        if (isSuccess) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setChildNumber(buyCount,groupPosition,childPosition);
                                }
                            });
                        } else {
                            // If the server rejects the change, the row goes back to
                            // oldBuyCount, the count it had before the request.
                            showMsg(result.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.updateChildNumber(oldBuyCount,groupPosition,childPosition);
                                }
                            });
                        }
                    }

                    @Override
                    protected void onError(Throwable ex, boolean isServer, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onStart() {
                    }
                });
    }

    //删除对话框
    @Override
    public void confirmCleanShopCart() {
        // Only the confirm button runs presenter.onClear. The cancel button has no listener.
        new DialogBuilder(this).create().prepare()
                .setTitle("提示")
                .setMessage("清空购物车？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v->presenter.onClear())
                .show();
    }

    @Override
    public void cleanShopCart(String id) {
        // Only onSuccess triggers a cart refresh. Errors show a message and leave the list as it
        // is.
        addRequest(CustServiceApi.deleteAllShoppingCar(id),
                new RequestCallback() {
                    @Override
                    protected void onSuccess(String str) {
                        presenter.refreshCart();
                    }

                    @Override
                    protected void onError(Throwable ex, boolean isServer, String msg) {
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
    public void toPay(String mTitle,double mTotalFee,String mSubject
            ,String mGoodsBeanStr,double mFee, boolean isTag,boolean isBussinessNature, List<ShopCartInfoBean> list,int goodsCount) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("Goods", mTitle);
        intent.putExtra("Amount", mTotalFee);
        intent.putExtra("Subject", mSubject);
        intent.putExtra("BussId", mGoodsBeanStr);
        intent.putExtra("Balance", mFee);
        intent.putExtra("IsTag", isTag);
        intent.putExtra("CorpId", corpId);
        intent.putExtra("IsBussNature", isBussinessNature);
        intent.putExtra("GoodsCount",goodsCount);
        // The cast is checked at run time and throws ClassCastException if the list implementation
        // passed in is not Serializable.
        intent.putExtra("Shop_Cart_Info", (Serializable) list);
        intent.setClass(ShopCartActivity.this, MakeOrderActivity.class);
        startActivity(intent);
    }


    //删除购物车商品删除对话框
    @Override
    public void confirmDelSingleShopCart(ShopCartInfoBean item) {
        new DialogBuilder(this).create().prepare()
                .setTitle("提示")
                .setMessage("确认删除？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> presenter.onDeleteItem(item))
                .show();
    }

    @Override
    public void delSingleShopCart(String uid,String buid) {
        addRequest(CustServiceApi.deleteShoppingCarDetailed(uid, buid),
                new RequestCallback() {
                    @Override
                    protected void onSuccess(String str) {
                        presenter.refreshCart();
                    }

                    @Override
                    protected void onError(Throwable ex, boolean isServer, String msg) {
                        // This error path sends its message through the presenter, unlike the
                        // other requests, which call showMsg directly.
                        presenter.showMsg(msg);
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
    public void onBuyCountChanged(ShopCartInfoBean item, int newCount, int groupPosition, int childPosition, int oldCount) {
        presenter.onBuyCountChanged(item,newCount,groupPosition,childPosition,oldCount);
    }

    @Override
    public void onPayOnClick(View v, List<ShopCartInfoBean> infoBeanList, double totalPrice,int coprId) {
        // isTag becomes true as soon as any item has IsSupportCoupon equal to 1. With values 0, 1,
        // 0 the loop stops at the second item. An empty list leaves it false.
        boolean isTag=false;
        for(ShopCartInfoBean bean:infoBeanList){
            if(1==bean.getIsSupportCoupon()){
                isTag=true;
                break;
            }
        }
        Log.e("查看corpid",""+coprId);
        // This is stored before onPayClick so that toPay, if the presenter calls it, reads the
        // current value.
        corpId = coprId;
        presenter.onPayClick(infoBeanList,totalPrice,isTag);
    }

    @Override
    public void onShopDelted(View view, ShopCartInfoBean data) {
        presenter.onDeleteClick(data);
    }

    @Override
    public void onGoodsClick(ShopCartInfoBean data) {
        // The detail screen receives the item's resources ID under "TYPE_ID". A null item does
        // nothing.
        if(data != null) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(ShopCartActivity.this, GoodsDetailActivity.class);
            intent.putExtra("TYPE_ID", data.getResourcesID());
            startActivity(intent);
        }
    }

    @Override
    public void showToast(String message) {
        showMsg(message);
    }


    ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v,
                                    int groupPosition, long id) {
            // Returning true consumes the click, so the list's default toggle never runs and
            // tapping a header cannot collapse its group.
            if (!binding.eplvShopCart.isGroupExpanded(groupPosition)) {
                binding.eplvShopCart.openGroup(groupPosition);
            }
            return true;
        }
    };
    /*组内点击*/
    ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                                    int groupPosition, int childPosition, long id) {
            // This toggles the selection of the tapped item. Note that the adapter takes the child
            // position first and the group position second.
            adapter.toggleChildSelect(childPosition, groupPosition);
            return true;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // refreshCart runs on every resume, including the first one right after loadCart in
        // onCreate, so the cart is requested twice at launch.
        presenter.refreshCart();
    }
}
