/*
 * Lists a customer's shop orders under four status tabs and carries out the actions on each order.
 * Tab rows, pull-down and pull-up all go to OrderListPresenter. getOrderData issues the order
 * request and returns the parsed list through presenter.showOrders. The screen is filled through
 * setOrderList, which also toggles the empty view, and through addOrderList. Row buttons from
 * ShopOrderAdapter either open another screen or ask for confirmation in a dialog before handing
 * off to the presenter. The confirm-goods and delete requests end by reloading the list or
 * switching tab. Every onResume starts an automatic refresh, so the list is reloaded each time the
 * screen comes back.
 */
package thwy.cust.android.ui.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.contract2.OrderListPresenter;
import app.contract2.OrderListView;
import app.databinding.MyOrderBinding;
import app.order.adapter.ShopOrderAdapter;

import java.util.List;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;
import thwy.cust.android.utils.DialogBuilder;
import thwy.cust.android.utils.StringUtils;

public class MyOrderActivity extends BaseActivity
        implements View.OnClickListener, ShopOrderAdapter.OrderItemListener, OrderListView {

    private ShopOrderAdapter adapter;
    private MyOrderBinding binding;
    private OrderListPresenter presenter;
    /**
     * Created with the activity so the same instance is registered in onCreate and unregistered in
     * onDestroy; unregistering an instance that was never registered throws
     * IllegalArgumentException.
     */
    private final MyBroadReceiver receiver = new MyBroadReceiver();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // A "paySuccess" broadcast switches the list to tab 3 until the screen is destroyed.
        registerReceiver(receiver, new IntentFilter("paySuccess"));
        binding = DataBindingUtil.setContentView(this, R.layout.layout_my_order);
        // The back button and all four tab rows share onClick below, which dispatches on the view
        // ID.
        binding.titleBar.backButton.setOnClickListener(this);
        binding.allLayout.setOnClickListener(this);
        binding.waitPayLayout.setOnClickListener(this);
        binding.waitGoodsLayout.setOnClickListener(this);
        binding.waitEvaluationLayout.setOnClickListener(this);
        // The presenter comes last, after the binding and click listeners exist, since it receives
        // the launch intent and may call view methods straight away.
        initPresenter();
    }

    private void initPresenter() {
        // Fully qualified because the contract interface imported above has the same simple name,
        // OrderListPresenter.
        presenter = new app.presenter.OrderListPresenter(this);
        presenter.onActivityResult(getIntent());
    }

    @Override
    public void initTitleBar() {
        binding.titleBar.titleText.setText("我的订单");
    }

    // Tabs: 1 all, 2 wait pay, 3 wait goods, 4 wait evaluation
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.rl_all:
                presenter.onTabChanged(1);
                break;
            case R.id.rl_wait_pay:
                presenter.onTabChanged(2);
                break;
            case R.id.rl_wait_goods:
                presenter.onTabChanged(3);
                break;
            case R.id.rl_wait_evaluation:
                presenter.onTabChanged(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void setTvAllTextColor(int color) {
        // Each tab setter takes a color resource ID, not a color value; ContextCompat resolves it
        // for this context.
        binding.allText.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setLineAllBackground(int color) {
        binding.allLine.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvWaitGoodsTextColor(int color) {
        binding.waitGoodsText.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setLineWaitGoodsBackground(int color) {
        binding.waitGoodsLine.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvWaitEvaluationTextColor(int color) {
        binding.waitEvaluationText.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setLineWaitEvaluationBackground(int color) {
        binding.waitEvaluationLine.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void initLvShop() {
        adapter = new ShopOrderAdapter(this);
        adapter.setListener(this);
        binding.orderList.setAdapter(adapter);
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // refreshListener is a field initialised when the activity object is constructed, so it is
        // ready by the time this runs.
        binding.refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            presenter.loadOrders();
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }


        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            // The pull-up gesture goes to presenter.onRefresh, not to loadOrders.
            super.onRefreshLoadMore(materialRefreshLayout);
            presenter.onRefresh();
        }
    };

    @Override
    public void getOrderData(String cusID, int page,
                             int pageSize, String payType,
                             String oSetDate, String oEndDate, String cID) {
        addRequest(CustServiceApi.getOrders(cusID, page, pageSize, payType,
                oSetDate, oEndDate, cID), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                if (success) {
                    List<ShopOrderBean> bean = new Gson().fromJson(data.toString(), new TypeToken<List<ShopOrderBean>>() {
                    }.getType());
                    presenter.showOrders(bean);
                } else {
                    presenter.showOrders(null);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                // Shows the error and reports null, the same outcome as a failed result.
                showMsg(msg);
                presenter.showOrders(null);
            }


            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both animations are stopped because this request serves pull-down and pull-up.
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }


    @Override
    public void setOrderList(List<ShopOrderBean> list) {
        // A null or empty list shows the no-content layout and hides the list. The adapter
        // receives the list in both cases.
        if (list == null || list.size() == 0) {
            binding.noContentLayout.setVisibility(View.VISIBLE);
            binding.orderList.setVisibility(View.GONE);
        } else {
            binding.noContentLayout.setVisibility(View.GONE);
            binding.orderList.setVisibility(View.VISIBLE);
        }
        adapter.setOrders(list);
    }

    @Override
    public void setTvWaitPayTextColor(int color) {
        binding.waitPayText.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setLineWaitPayBackground(int color) {
        binding.waitPayLine.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void addOrderList(List<ShopOrderBean> list) {
        adapter.addOrders(list);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setLoadMore(enable);
        }
    }

    @Override
    public void onContinuePayOrder(String orderId, String bussId,
                                   String subject, double amount, double balance,
                                   boolean isVisible, String orderNum) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PayActivity.class);
        intent.putExtra("IsShop", true);
        intent.putExtra("IsMyOrder", true);
        intent.putExtra("Amount", amount);
        intent.putExtra("OrderId", orderId);
        intent.putExtra("BussId", bussId);
        intent.putExtra("Subject", subject);
        // Balance is sent as a String, e.g. 12.5 becomes "12.5", while Amount stays a double, so
        // the pay screen must read each extra with the matching type.
        intent.putExtra("Balance", "" + balance);
        intent.putExtra("IsVisible", isVisible);
        intent.putExtra("OrderNum", orderNum);
        startActivity(intent);
    }

    @Override
    public void confirmGoods(String orderCode) {
        // On success the list switches to tab 4. A failed result or an error reloads the current
        // list instead.
        addRequest(CustServiceApi.updateChargeHandleState(orderCode), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                if (success) {
                    presenter.onTabChanged(4);
                } else {
                    presenter.loadOrders();
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                presenter.loadOrders();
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
    public void delOrder(String orderID, int handState) {
        addRequest(CustServiceApi.deleteChargeReceipt(orderID, handState), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                // Only a successful result reloads; a failed result leaves the list as it was and
                // shows nothing.
                if (success) {
                    presenter.loadOrders();
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                presenter.loadOrders();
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
    public void onCourierClick(View view, String courierName, String courierNumber) {
        // Does nothing unless both the courier name and number are non-empty.
        if (StringUtils.isEmpty(courierName) || StringUtils.isEmpty(courierNumber)) {
            return;
        }
        Intent in = new Intent();
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.setClass(this, MyWebViewActivity.class);
        // Opens an external courier-tracking page in the in-app web view, keyed by the courier
        // number. The callback URL calls a JavaScript bridge named MobileSoft.
        in.putExtra("Url", "https://m.kuaidi100.com/index_all.html?type=" +
                "&postid=" + courierNumber + "&callbackurl=javascript:window.MobileSoft.exit();");
        startActivity(in);
    }

    @Override
    public void onContinuePayOrderClick(ShopOrderBean bean) {
        presenter.onOrderClick(bean);
    }

    @Override
    public void onConfirmGoodsClick(ShopOrderBean bean) {
        new DialogBuilder(this)
                .setDefaults()
                .setStyled()
                .setTitle("温馨提示")
                .setMessage("确定要收货吗？")
                .addButton("取消", null)
                .addButton("确定", -2,
                        v -> presenter.onDeleteOrder(bean))
                .show();
    }

    @Override
    public void onDelOrderClick(ShopOrderBean bean, int orderHandleState) {
        // The delete action runs only from the dialog's confirm button, which passes the order and
        // its handle state to presenter.onOrderAction.
        new DialogBuilder(this)
                .setDefaults()
                .setStyled()
                .setTitle("温馨提示")
                .setMessage("确定要删除该订单吗？")
                .addButton("取消", null)
                .addButton("确定", -2,
                        v -> {
                            presenter.onOrderAction(bean, orderHandleState);
                        })
                .show();

    }

    @Override
    public void onApplyReturnClick(ShopOrderBean bean) {
        Intent in = new Intent();
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A return status above 1 opens the progress screen, e.g. 2 goes to ReturnProcessActivity.
        // Any lower value, such as 0 or 1, opens the application form.
        if (bean.getReturnSatus() > 1) {
            in.setClass(this, ReturnProcessActivity.class);
        } else {
            in.setClass(this, ApplyReturnActivity.class);
        }
        // Both targets receive the whole order under the key constant defined in
        // ApplyReturnActivity.
        in.putExtra(ApplyReturnActivity.ShopOrderBean, bean);
        startActivity(in);
    }

    @Override
    public void onEvalClick(ShopOrderBean bean) {
        Intent in = new Intent();
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.setClass(this, EvalActivity.class);
        in.putExtra("ShopOrderBean", bean);
        startActivity(in);
    }

    @Override
    public void onOrderDetailClick(ShopOrderBean bean, String title) {
        // Dispatching type 1 first looks up the courier company, so no screen opens until that
        // request succeeds. Any other type opens the detail screen straight away with the title.
        if (bean.getDispatchingType() == 1) {
            openCourierTracking(title, bean);
        } else {
            Intent in = new Intent();
            in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            in.setClass(this, OrderDetailActivity.class);
            in.putExtra("ShopOrderBean", bean);
            in.putExtra("Title", title);
            startActivity(in);
        }
    }

    @Override
    public void onItemClick(ShopOrderBean bean) {
        Intent in = new Intent();
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.setClass(this, MyOrderDetailActivity.class);
        // Only the order ID is passed here, while the other handlers pass the whole bean.
        in.putExtra("My_Order_Bean_Id", bean.getId());
        startActivity(in);
    }

    /**
     * 用于打开物流追踪
     */
    private void openCourierTracking(String title, final ShopOrderBean order) {
        // Looks up the carrier's code from the order's express name. The reply's text form becomes
        // the expCode parameter of the tracking URL, and the order's courier number becomes expNo.
        addRequest(CustServiceApi.getCourierCompany(order.getExpressName()), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                // A failed lookup opens nothing and shows nothing; only onError shows a message.
                if (success) {
                    Intent in = new Intent();
                    in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    in.setClass(MyOrderActivity.this, MyWebViewActivity.class);
                    // title is read inside the callback; because the parameter is effectively
                    // final, Java lets the anonymous class capture it without the final keyword.
                    in.putExtra("heading", title);
                    in.putExtra("url", "http://www.kdniao.com/JSInvoke/MSearchResult.aspx?expCode=" + data.toString() + "&expNo=" + order.getCourierNumber());
                    MyOrderActivity.this.startActivity(in);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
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
    protected void onResume() {
        super.onResume();
        if (null != binding.refreshLayout) {
            // Reloads whenever the screen returns to the foreground, for example after the pay or
            // detail screens close.
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so it can reach the enclosing activity's presenter field.
     */
    public class MyBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.onTabChanged(3);
        }
    }

}
