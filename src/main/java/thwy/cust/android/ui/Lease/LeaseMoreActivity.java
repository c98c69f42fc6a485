/*
 * Shows a paged list of rooms and opens a room's detail screen when one is tapped.
 * QualityRoomPresenter is built with this activity as its view and handed the launching intent,
 * and it is restarted through init on every onResume and on each pull-to-refresh. Depending on
 * what the presenter asks for, the rooms come from either getQualityRooms or getRecommendRooms.
 * Both pass the raw response text to presenter.selectTab, so this activity never parses the room
 * list itself.
 */
package thwy.cust.android.ui.Lease;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import adapter2.QualityRoomAdapter3;

import app.databinding.LeaseMoreBinding;

import app.lease.LeaseRoomListContract;

import http.RequestCallback;

import lease.publish.QualityRoomPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

public class LeaseMoreActivity extends BaseActivity implements QualityRoomAdapter3.OnRoomClickListener, LeaseRoomListContract.View2 {

	public static final String IS_RECOMMEND = "IS_RECOMMEND";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStatusBar(true);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_lease_more);
		// binding is set before the presenter is built, because the view methods the presenter may
		// call read it.
		presenter = new QualityRoomPresenter(this);
		presenter.handleResult(getIntent());
	}

	private LeaseMoreBinding binding;
	private QualityRoomAdapter3 adapter;
	private LeaseRoomListContract.Presenter presenter;

	@Override
	public void initActionBar(String title) {
		binding.includedTitlebar.titleText.setText(title);
		binding.includedTitlebar.backButton.setOnClickListener(v -> finish());
	}

	@Override
	public void initRecyclerView() {
		// addLeaseList and setLeaseList use this adapter, so this must run before either one.
		adapter = new QualityRoomAdapter3(this, this);
		binding.lvLease.setLayoutManager(new LinearLayoutManager(this));
		binding.lvLease.setHasFixedSize(true);
		binding.lvLease.setAdapter(adapter);
	}

	@Override
	public void initMaterialRefresh() {
		binding.refresh.setSunStyle(true);
		// Only onRefresh is overridden. Load-more gestures fall through to the listener's base
		// behaviour and do not reach the presenter from here.
		binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				// A pull-to-refresh restarts the presenter with init, the same call onResume
				// makes.
				presenter.init();
			}
		});
	}

	@Override
	public void setCanLoadMore(boolean loadMore) {
		binding.refresh.setLoadMore(loadMore);
	}

	@Override
	public void setRefreshEnable(boolean enable) {
		binding.refresh.setRefreshEnable(enable);
	}

	@Override
	public void addLeaseList(@NonNull List<QualityRoomsBean> rooms) {
		adapter.addRooms(rooms);
	}

	@Override
	public void setLeaseList(@NonNull List<QualityRoomsBean> rooms) {
		adapter.setRooms(rooms);
	}

	@Override
	public void setNoContentVisible(int visible) {
		binding.rlNoContent.setVisibility(visible);
	}

	@Override
	public void getQualityRooms(String communityid, int type, int pageNo, int pageSize) {
		addRequest(CustServiceApi.getQualityRooms(communityid, type, pageNo, pageSize),
				new RequestCallback() {
					@Override
					protected void onResult(boolean isSuccess, Object result) {
						super.onResult(isSuccess, result);
						// On success the untouched response string goes to the presenter. On
						// failure the result text is shown as the message.
						if (isSuccess){
							presenter.selectTab(result.toString());
						}else{
							showMsg(result.toString());
						}
					}

					@Override
					protected void onError(Throwable err, boolean responseSuccess, String msg) {
						showMsg(msg);
					}

					@Override
					protected void onStart() {
						setProgressVisible(true);
					}

					@Override
					protected void onFinish() {
						setProgressVisible(false);
						// Both the refresh and load-more animations are stopped, whichever gesture
						// started the request.
						binding.refresh.finishRefresh();
						binding.refresh.finishRefreshLoadMore();
					}
				});
	}

	@Override
	public void getRecommendRooms(String communityid, int type, int pageNo, int pageSize) {
		// Works the same way as getQualityRooms, except that it calls the recommended-rooms
		// endpoint.
		addRequest(CustServiceApi.getRecommendRooms(communityid, type, pageNo, pageSize),
				new RequestCallback() {
					@Override
					protected void onResult(boolean isSuccess, Object result) {
						super.onResult(isSuccess, result);
						if (isSuccess){
							presenter.selectTab(result.toString());
						}else{
							showMsg(result.toString());
						}
					}

					@Override
					protected void onError(Throwable err, boolean responseSuccess, String msg) {
						showMsg(msg);
					}

					@Override
					protected void onStart() {
						setProgressVisible(true);
					}

					@Override
					protected void onFinish() {
						setProgressVisible(false);
						binding.refresh.finishRefresh();
						binding.refresh.finishRefreshLoadMore();
					}
				});
	}

	@Override
	public void onClick(QualityRoomsBean room) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(this, LeaseHouseDetailActivity.class);
		// The detail screen receives only the room id, under the "Lease_ID" extra.
		intent.putExtra("Lease_ID", room.getId());
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so init covers the first load. It then reloads
		// the list each time the activity returns to the foreground, for example after the detail
		// screen closes.
		presenter.init();
	}
}
