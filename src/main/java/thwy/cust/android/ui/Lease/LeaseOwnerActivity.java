/*
 * Shows the lease publishing menu. onCreate binds the layout, builds a LeaseMenuPresenter with
 * this activity as its view and calls its init. initListener forwards each row tap to a presenter
 * open call. The to* methods of the view contract each start one lease screen with
 * FLAG_ACTIVITY_SINGLE_TOP, and the request screen also gets a type extra. The presenter field is
 * the only state that the listeners and the navigation methods share.
 */
package thwy.cust.android.ui.Lease;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.databinding.LeaseOwnerBinding;

import app.lease.LeasePublishMenuContract;

import lease.publish.LeaseMenuPresenter;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.ui.Base.BaseActivity;

public class LeaseOwnerActivity extends BaseActivity implements LeasePublishMenuContract.View2 {
    private LeasePublishMenuContract.Presenter presenter;
    private LeaseOwnerBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_lease_owner);
        presenter=new LeaseMenuPresenter(this);
        presenter.init();
        // The two request entries and their divider lines are shown only when the VERSION_TYPE
        // string resource starts with "galderix". Otherwise they keep the visibility set in the
        // layout.
        if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("galderix")){
            binding.llQiuzu.setVisibility(View.VISIBLE);
            binding.lineQiuzu.setVisibility(View.VISIBLE);
            binding.llQiugou.setVisibility(View.VISIBLE);
            binding.lineQiugou.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        binding.titlebar.tvTitle.setText("信息发布");
        binding.titlebar.btnBack.setOnClickListener(v -> finish());
        binding.llHire.setOnClickListener(v ->presenter.openRent());
        binding.llSell.setOnClickListener(v ->presenter.openSell());
        binding.llSellParkingLot.setOnClickListener(v -> presenter.openParkingLot());
        binding.llPublish.setOnClickListener(v ->presenter.openSendHistory());
        // The argument, 0 here and 1 on the next line, is the only difference between the two
        // request rows. toLeaseQiuZuSendActivity stores its Type in the extra keyed by
        // LeaseQiuZuSendActivity.My_Lease_Type.
        binding.llQiuzu.setOnClickListener(v -> presenter.openQiuZuSend(0));
        binding.llQiugou.setOnClickListener(v -> presenter.openQiuZuSend(1));
    }
    @Override
    public void toLeaseRentActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP keeps a repeated tap from stacking a second rent screen when one is already
        // on top. Every other to* method here sets the same flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LeaseRentActivity.class);
        startActivity(intent);
    }
    @Override
    public void toLeaseSellActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LeaseSellActivity.class);
        startActivity(intent);
    }
    @Override
    public void toLeaseQiuZuSendActivity(int Type) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LeaseQiuZuSendActivity.class);
        intent.putExtra(LeaseQiuZuSendActivity.My_Lease_Type,Type);
        startActivity(intent);
    }
    @Override
    public void toLeaseParkingLotActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LeaseParkingLotActivity.class);
        startActivity(intent);
    }
    @Override
    public void toLeaseHouseSendHistoryActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LeaseHouseSendHistoryActivity.class);
        startActivity(intent);
    }
}
