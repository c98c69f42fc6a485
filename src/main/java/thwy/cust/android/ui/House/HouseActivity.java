/*
 * Shows the user's bound houses and passes each user action on them to the presenter, while
 * running the network requests the presenter asks for. onCreate builds the house component,
 * injects the API service, then lets the presenter drive setup through the view callbacks and the
 * first house load. Each request shows the progress indicator while it runs, hands a successful
 * payload to the presenter as a string and shows the payload or failure message otherwise. Item
 * taps open a bottom action sheet, and a RESULT_OK return from SelectCityActivity triggers a
 * reload.
 */
package thwy.cust.android.ui.House;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import javax.inject.Inject;

import adapter.HouseAdapter;

import app.databinding.HouseActivityBinding;
import app.databinding.PopSelectPhoneBinding;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.House.HouseBean;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.HouseUser.HouseUserActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;

/**
 * The activity is both the adapter's click listener and the presenter's view, so the presenter
 * calls back into it for every screen change and request.
 */
public class HouseActivity extends BaseActivity implements HouseAdapter.OnHouseClickListener, HouseContract.View2 {

	private HouseActivityBinding binding;
	@Inject
	protected CustServiceApi apiService;
	private HouseContract.Presenter presenter;
	private HouseAdapter adapter;
	/**
	 * Held in a field so the sheet's button lambdas can dismiss it; each item tap replaces it with
	 * a new sheet.
	 */
	private Dialog dialog;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initStatusBar(true);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_house);

		// All three modules must be set or build throws IllegalStateException; the house module
		// receives this activity as the view the presenter will call.
		HouseComponent component = HouseComponentImpl.builder()
				.appComponent(getAppComponent())
				.activityModule(new ActivityModule(this))
				.houseModule(new HouseModule(this))
				.build();
		// Must run before start, because start ends in loadHouses, which can call initHouse and
		// use apiService.
		component.injectMembers(this);
		// presenter() constructs a new presenter on each call, so this one is kept and reused for
		// the activity's life.
		presenter = component.presenter();
		presenter.start();
	}

	@Override
	public void initTitleBar() {
		binding.titlebar.title.setText(getResources().getString(R.string.house_my));
		// The callbacks ignore the outcome and touch no progress indicator.
		addRequest(new CustServiceApi().getBuryingPoint(AppPrefs.getInstance()
				.getLocation(), 12), new RequestCallback() {
			@Override
			protected void onResult(boolean status, Object obj) {
				super.onResult(status, obj);
			}

			@Override
			protected void onStart() {
			}

			@Override
			protected void onFinish() {
			}

			@Override
			protected void onFailure(Throwable t, boolean active, String msg) {
			}
		});
	}

	@Override
	public void initListener() {
		binding.titlebar.back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		binding.addHouseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.selectHouse();
			}
		});
	}

	@Override
	public void initRecyclerView() {
		adapter = new HouseAdapter(HouseActivity.this, this);
		binding.houseList.setLayoutManager(new LinearLayoutManager(this));
		binding.houseList.setHasFixedSize(true);
		// Nested scrolling is off, so the list does not dispatch nested scroll events to a
		// scrolling parent.
		binding.houseList.setNestedScrollingEnabled(false);
		binding.houseList.setAdapter(adapter);
	}

	@Override
	public void initHouse(String communityId, String userId, String phone) {
		// Fetches the rooms bound to this user in the given community; a true status passes the
		// raw payload to onHousesLoaded, which parses it as a JSON list.
		addRequest(apiService.getBindingRoomList(communityId, userId, phone),
				new RequestCallback() {
					@Override
					protected void onResult(boolean status, Object obj) {
						super.onResult(status, obj);
						if (status) {
							presenter.onHousesLoaded(obj.toString());
						} else {
							// On a false status the payload itself is shown as the message.
							showMsg(obj.toString());
						}
					}

					@Override
					protected void onStart() {
						setProgressVisible(true);
					}

					@Override
					protected void onFinish() {
						setProgressVisible(false);
					}

					@Override
					protected void onFailure(Throwable t, boolean active, String msg) {
						showMsg(msg);
					}
				});
	}

	@Override
	public void setList(List<HouseBean> houses) {
		adapter.setList(houses);
	}

	@Override
	public void showDialog() {
		// Confirming calls bindHouse, which reads the house last chosen through onItemClick.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("设置");
		dialog.setMessage("是否将当前房屋设置为我的房屋");
		dialog.setPositiveButton("确定", (DialogInterface d, int position) -> {
			presenter.bindHouse();
		});
		dialog.setNegativeButton("取消", (DialogInterface dialog2, int position) -> {
			dialog.create().dismiss();
		});
		dialog.setCancelable(true);
		dialog.create().show();
	}

	@Override
	public void toselectHouse() {
		Intent it = new Intent();
		// SINGLE_TOP reuses the target if it is already on top of the task instead of stacking a
		// second copy.
		it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		it.setClass(this, SelectCityActivity.class);
		it.putExtra("isHouse", true);
		// onActivityResult checks this same request code, so both must change together.
		startActivityForResult(it, 0xf007);
	}

	@Override
	public void getHouseCommunity(String id) {
		// On success onCommunityLoaded saves the community and redraws the list.
		addRequest(apiService.getCommunityInfo(id), new RequestCallback() {
			@Override
			protected void onResult(boolean status, Object obj) {
				super.onResult(status, obj);
				if (status) {
					presenter.onCommunityLoaded(obj.toString());
				} else {
					showMsg(obj.toString());
				}
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinish() {
				setProgressVisible(false);
			}

			@Override
			protected void onFailure(Throwable t, boolean active, String msg) {
				showMsg(msg);
			}
		});
	}

	@Override
	public void delete(String relationID, String communityId) {
		// On success onUnbindSuccess shows the returned message and reloads the list.
		addRequest(apiService.unbindRoom(relationID, communityId),
				new RequestCallback() {
					@Override
					protected void onResult(boolean status, Object obj) {
						super.onResult(status, obj);
						if (status) {
							presenter.onUnbindSuccess(obj.toString());
						} else {
							showMsg(obj.toString());
						}
					}

					@Override
					protected void onStart() {
						setProgressVisible(true);
					}

					@Override
					protected void onFinish() {
						setProgressVisible(false);
					}

					@Override
					protected void onFailure(Throwable t, boolean active, String msg) {
						showMsg(msg);
					}
				});
	}

	@Override
	public void toHouseUserUserActivity() {
		Intent it = new Intent();
		it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		it.setClass(this, HouseUserActivity.class);
		startActivity(it);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or any other request code leaves the list as it is.
		if (requestCode == 0xf007 && resultCode == Activity.RESULT_OK) {
			presenter.loadHouses();
		}
	}

	/**
	 * 房屋列表item点击事件
	 */
	@Override
	public void onClick(final HousesBean item, int where, int position) {


		// Builds a bottom action sheet for the tapped item; where and position come from the
		// adapter and pass to the presenter unchanged.
		dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
		PopSelectPhoneBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_phone, null, false);
		dataBinding.extraLine.setVisibility(View.GONE);
		dataBinding.title.setText("房屋操作");
		dataBinding.operate.setVisibility(View.VISIBLE);
		// Of the three buttons only operate and cancel are shown here.
		dataBinding.unbind.setVisibility(View.GONE);
		dataBinding.extraOption.setVisibility(View.GONE);
		dataBinding.operate.setOnClickListener((View v) -> {
			// For where 0 this opens the members screen after an owner check; otherwise it makes
			// the item the current house.
			presenter.onItemClick(item, where, position);
			dialog.dismiss();
		});
		dataBinding.unbind.setOnClickListener((View v) -> {
			presenter.unbindHouse(item, where, position);
			dialog.dismiss();
		});
		dataBinding.cancel.setOnClickListener((View v) -> {
			dialog.dismiss();
		});
		dialog.setContentView(dataBinding.getRoot());
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// With BOTTOM gravity, y moves the window 20 pixels up from the bottom edge.
		lp.y = 20;
		dialogWindow.setAttributes(lp);
		dialog.show();
	}

	@Override
	public void onCurrClick(HousesBean item) {
		// The members screen opens only when the user is the house's owner.
		presenter.checkOwner(item);
	}
}
