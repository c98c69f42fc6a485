/*
 * Shows a filterable list of lease or sale listings and lets the user call a listing's contact.
 * The activity is the view half of a presenter contract. onCreate builds LeaseListPresenter with
 * this activity and passes it the launching intent. Taps on the city, size and amount headers,
 * edits in the search field, refresh gestures and list clicks are forwarded to the presenter, and
 * the overridden view methods fill adapters, restyle headers and open or close popups. Network
 * calls go through addRequest with a RequestCallback, and their Gson-parsed results are handed
 * back to the presenter. Several setup methods create objects that later methods use, so
 * initPopupView, initLvAdapter and initLvLease must run before the calls that fill those adapters.
 */
package thwy.cust.android.ui.Lease;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import adapter2.CitySelectAdapter;
import adapter2.CommunityAdapter;
import adapter2.LeaseHistoryAdapter;
import adapter2.NameAdapter;
import adapter2.NameListAdapter;
import adapter2.QualityRoomAdapter2;

import app.databinding.LayoutLeaseListBinding;
import app.databinding.PopSelectPhoneBinding;

import app.lease.LeaseSearchContract;

import com.google.gson.Gson;

import phone.PhoneAdapter;

import http.RequestCallback;

import lease.publish.LeaseListPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Select.CityBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.view.CitySortModel;

public class LeaseListActivity extends BaseActivity implements QualityRoomAdapter2.OnPhoneClickListener, LeaseHistoryAdapter.LeaseHistoryListener, PhoneAdapter.OnPhoneClickListener, LeaseSearchContract.View2 {

	public static final String LEASE_TYPE = "LEASE_TYPE";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStatusBar(true);
		binding = DataBindingUtil.setContentView(this, R.layout.layout_lease_list);

		// binding is assigned first because the view methods the presenter may call during
		// handleResult read it.
		presenter = new LeaseListPresenter(this);
		presenter.handleResult(getIntent());
	}

	private LayoutLeaseListBinding binding;
	private LeaseSearchContract.Presenter presenter;

	// 菜单弹出框相关布局
	private PopupWindow cityPopupWindow;
	/**
	 * Holds both the city list and the community list. It is inflated in initPopupView and only
	 * wrapped in a PopupWindow on the first showCityMenu.
	 */
	private View cityPopupView;
	private PopupWindow sizePopupWindow;
	private View sizePopupView;
	private PopupWindow amountPopupWindow;
	private View amountPopupView;
	private ListViewCompat cityListView;
	private ListViewCompat communityListView;

	// 适配器
	private LeaseHistoryAdapter leaseListAdapter;
	private QualityRoomAdapter2 leaseCardAdapter;
	private CitySelectAdapter cityAdapter;
	private CommunityAdapter communityAdapter;
	private NameAdapter sizeAdapter;
	private NameListAdapter amountAdapter;

	//选择城市点击事件
	CitySelectAdapter.OnCitySelectedListener cityClickListener = new CitySelectAdapter.OnCitySelectedListener() {
		@Override
		public void onCitySelected(CitySortModel city) {
			// 更新城市字段
			if (city != null) {
				// A null selection is ignored, and only the city name reaches the presenter, not
				// the whole model.
				presenter.selectCity(city.getName());
			}
		}
	};

	/**
	 * The last list passed to setCityList, which is also handed to cityAdapter.
	 */
	private List<CitySortModel> cityList;
	/**
	 * The selected bean is passed to the presenter without a null check.
	 */
	CommunityAdapter.OnCommunitySelectedListener communityClickListener = new CommunityAdapter.OnCommunitySelectedListener() {
		@Override
		public void onCommunitySelected(CommunityBean community) {
			presenter.selectCommunity(community);
		}
	};

	@Override
	public void initTitleBar(String title) {
		binding.titleBar.titleText.setText(title);

		// Switching on a String throws NullPointerException for a null title. The rental-request
		// and purchase-request titles get matching empty-state messages, and any other title gets
		// the generic "no housing info" text.
		switch (title) {
		case "房屋求租":
			binding.noDataHintText.setText("没有求租信息~");
			break;
		case "房屋求购":
			binding.noDataHintText.setText("没有求购信息~");
			break;
		default:
			binding.noDataHintText.setText("没有房屋信息~");
			break;
		}
	}

	NameAdapter.OnNameSelectedListener sizeClickListener = new NameAdapter.OnNameSelectedListener() {
		@Override
		public void onNameSelected(String size) {
			presenter.selectSize(size);
		}
	};

	NameListAdapter.OnNameSelectedListener amountClickListener = new NameListAdapter.OnNameSelectedListener() {
		@Override
		public void onNameSelected(String amount) {
			presenter.selectAmount(amount);
		}
	};
	@Override
	public void initListener() {
		binding.titleBar.backButton.setOnClickListener(v->finish());

		// 初始化筛选控件
		binding.cityLayout.setOnClickListener(v -> presenter.openCityMenu());
		// Each header tap only notifies the presenter. The popups themselves are opened by
		// showCityMenu, showSizeMenu and showAmountMenu.
		binding.sizeLayout.setOnClickListener(v -> presenter.openSizeMenu());
		binding.amountLayout.setOnClickListener(v -> presenter.openAmountMenu());


		binding.titleEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// This runs after every edit, so each typed or deleted character sends the whole
				// current text to the presenter as the area filter.
				presenter.selectArea(s.toString());
			}
		});
	}

	@Override
	public void initPopupView() {
		// Only the two list views are looked up here. Their adapters are attached later by
		// initLvCity and initLvCommunity, after initLvAdapter has created those adapters.
		cityPopupView = LayoutInflater.from(this).inflate(R.layout.item_lease_city, null, false);
		cityListView = (ListViewCompat) cityPopupView.findViewById(R.id.lv_city);
		communityListView = (ListViewCompat) cityPopupView.findViewById(R.id.lv_community);

		sizePopupView = LayoutInflater.from(this).inflate(R.layout.item_lease_size, null, false);
		RecyclerView sizeListView = (RecyclerView) sizePopupView.findViewById(R.id.rv_size);

		// Lays out four choices per row. The seven sizes from initSizeData fill two rows (four,
		// then three), and the nine amount bands fill three rows (four, four, one).
		sizeListView.setLayoutManager(new GridLayoutManager(this, 4));
		// sizeAdapter and amountAdapter are created here, so this method must run before
		// initSizeData or initAmountData call setNames on them.
		sizeAdapter = new NameAdapter(this, sizeClickListener);
		sizeListView.setHasFixedSize(true);
		sizeListView.setAdapter(sizeAdapter);
		sizeListView.setItemAnimator(new DefaultItemAnimator());

		amountPopupView = LayoutInflater.from(this).inflate(R.layout.item_lease_amount, null, false);
		RecyclerView amountListView = (RecyclerView) amountPopupView.findViewById(R.id.rv_amount);

		amountListView.setLayoutManager(new GridLayoutManager(this, 4));
		amountAdapter = new NameListAdapter(this, amountClickListener);
		amountListView.setHasFixedSize(true);
		amountListView.setAdapter(amountAdapter);
		amountListView.setItemAnimator(new DefaultItemAnimator());
	}

	@Override
	public void getCity() {
		// Requests the city list for this app's package name. onStart and onFinish do nothing, so
		// no progress indicator is shown.
		addRequest(new CustServiceApi().getCityListByPackage(getPackageName()),
				new RequestCallback() {
					@Override
					protected void onStart() {
					}

					@Override
					protected void onResult(boolean isSuccess, Object result) {
						// A response with isSuccess false is dropped without a message. Only
						// transport failures reach onError and show text.
						if (isSuccess) {
							// The result's string form is parsed as a JSON array of CityBean
							// before it goes to the presenter.
							List<CityBean> cities = new Gson().fromJson(result.toString(),
									new TypeToken<List<CityBean>>() {
									}.getType()
							);

							presenter.showCityList(cities);
						}
					}

					@Override
					protected void onError(Throwable err, boolean responseSuccess, String msg) {
						showMsg(msg);
					}

					@Override
					protected void onFinish() {
					}
				}
		);
	}

	@Override
	public void initLvAdapter() {
		// These must exist before initLvCity, initLvCommunity, setCityList or setCommunityList
		// run. initLvCity and initLvCommunity also need the list views that initPopupView looks
		// up.
		cityAdapter = new CitySelectAdapter(this, cityClickListener);
		communityAdapter = new CommunityAdapter(this, communityClickListener);
	}

	@Override
	public void initLvCity() {
		cityListView.setAdapter(cityAdapter);
	}

	@Override
	public void initLvCommunity() {
		communityListView.setAdapter(communityAdapter);
	}

	@Override
	public void setCityList(List<CitySortModel> cities) {
		cityList = cities;
		cityAdapter.setCities(cityList);
	}

	@Override
	public void getCommunityList(String city) {
		// Same pattern as getCity, filtered by the given city name. An unsuccessful result is
		// likewise ignored.
		addRequest(new CustServiceApi().getCommList(city, getPackageName()),
				new RequestCallback() {
					@Override
					protected void onStart() {

					}

					@Override
					protected void onResult(boolean isSuccess, Object result) {
						if (isSuccess) {
							List<CommunityBean> communities = new Gson().fromJson(result.toString(),
									new TypeToken<List<CommunityBean>>() {
									}.getType());

							presenter.showCommunityList(communities);
						}
					}

					@Override
					protected void onError(Throwable err, boolean responseSuccess, String msg) {
						showMsg(msg);
					}

					@Override
					protected void onFinish() {

					}
				});
	}

	@Override
	public void setCommunityList(List<CommunityBean> communityList) {
		communityAdapter.setCommunities(communityList);
	}

	@Override
	public void initMaterialRefresh() {
		binding.refreshLayout.setSunStyle(true);
		binding.refreshLayout.setMaterialRefreshListener(refreshListener);
	}

	@Override
	public void setTvCityTextColor(int resId) {
		binding.cityText.setTextColor(ContextCompat.getColor(this, resId));
	}

	@Override
	public void setIvCityImage(int resId) {
		binding.cityIcon.setImageResource(resId);
	}

	@Override
	public void showCityMenu() {
		// Created once and then reused on later opens. The final true makes the window focusable,
		// so it takes key input and outside touches.
		if (cityPopupWindow == null) {
			cityPopupWindow = new PopupWindow(cityPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			cityPopupWindow.setContentView(cityPopupView);
			// A non-null background lets outside touches and Back dismiss the window, which then
			// fires the dismiss listener.
			cityPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			cityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// This runs for every dismissal, including a call to DismissCityPopupWindow,
					// so the header is restored however the menu closes.
					presenter.restoreCityHeader();
				}
			});
		}
		// Drops down directly below the city header with zero offset.
		cityPopupWindow.showAsDropDown(binding.cityLayout, 0, 0);
	}

	@Override
	public void showAmountMenu() {
		if (amountPopupWindow == null) {
			amountPopupWindow = new PopupWindow(amountPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			amountPopupWindow.setContentView(amountPopupView);
			amountPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			amountPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// Closing the amount menu by any route asks the presenter to restore its header.
					presenter.restoreAmountHeader();
				}
			});
		}

		// This menu is anchored below the city header, just as the size menu is.
		amountPopupWindow.showAsDropDown(binding.cityLayout, 0, 0);
	}

	@Override
	public void DismissAmountPopupWindow() {
		// The window is null until showAmountMenu first runs, so dismissing before then does
		// nothing.
		if (amountPopupWindow != null) {
			amountPopupWindow.dismiss();
		}
	}

	@Override
	public void setTvCityText(String text) {
		binding.cityText.setText(text);
	}

	@Override
	public void DismissCityPopupWindow() {
		if (cityPopupWindow != null) {
			cityPopupWindow.dismiss();
		}
	}

	@Override
	public void DismissSizePopupWindow() {
		if (sizePopupWindow != null) {
			sizePopupWindow.dismiss();
		}
	}

	@Override
	public void setTvSizeTextColor(int resId) {
		binding.sizeText.setTextColor(ContextCompat.getColor(this, resId));
	}

	@Override
	public void setIvSizeImage(int resId) {
		binding.sizeIcon.setImageResource(resId);
	}

	@Override
	public void setTvAmountTextColor(int resId) {
		binding.amountText.setTextColor(ContextCompat.getColor(this, resId));
	}

	@Override
	public void setIvAmountImage(int resId) {
		binding.amountIcon.setImageResource(resId);
	}

	@Override
	public void showSizeMenu() {
		if (sizePopupWindow == null) {
			sizePopupWindow = new PopupWindow(sizePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			sizePopupWindow.setContentView(sizePopupView);
			sizePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			sizePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					presenter.restoreSizeHeader();
				}
			});
		}

		sizePopupWindow.showAsDropDown(binding.cityLayout, 0, 0);
	}

	@Override
	public void initSizeData() {
		// Seven options: "all", one to five rooms, and more than five rooms. The text of the
		// tapped option is what sizeClickListener hands to the presenter.
		List<String> sizeList = new ArrayList<>();
		sizeList.add("全部");
		sizeList.add("一室");
		sizeList.add("二室");
		sizeList.add("三室");
		sizeList.add("四室");
		sizeList.add("五室");
		sizeList.add("五室以上");
		sizeAdapter.setNames(sizeList);
	}

	@Override
	public void initAmountData(String leaseType) {
		// nativeLayout is made visible each time the amount bands are loaded.
		binding.nativeLayout.setVisibility(View.VISIBLE);
		List<String> amounts = new ArrayList<>();
		// Lease types containing "租" get rent bands in yuan, for example "500-1000元" is 500 to 1000
		// yuan. Every other type gets price bands in units of 万元 (10,000 yuan), so "50-80万元" is
		// 500,000 to 800,000 yuan. A null leaseType throws here.
		if (leaseType.contains("租")) {
			amounts.add("全部");
			amounts.add("500元以下");
			amounts.add("500-1000元");
			amounts.add("1000-1500元");
			amounts.add("1500-2000元");
			amounts.add("2000-3000元");
			amounts.add("3000-4500元");
			amounts.add("4500-5500元");
			amounts.add("5500元以上");
		} else {
			amounts.add("全部");
			amounts.add("50万元以下");
			amounts.add("50-80万元");
			amounts.add("80-130万元");
			amounts.add("130-200万元");
			amounts.add("200-300万元");
			amounts.add("300-400万元");
			amounts.add("400-500万元");
			amounts.add("500万元以上");
		}
		amountAdapter.setNames(amounts);
	}

	@Override
	public void setTvSizeText(String text) {
		binding.sizeText.setText(text);
	}

	@Override
	public void setTvAmountText(String text) {
		binding.amountText.setText(text);
	}

	@Override
	public void getLeaseHouseList(String cityName, String communityId, String size,
								  String nativeMin, String nativeMax, String amount, int pageNo, int pageSize) {
		// All filters, the nativeMin/nativeMax bounds and the paging values go unchanged to
		// searchRoom. Paging state is kept by the caller.
		addRequest(CustServiceApi.searchRoom(cityName, communityId, size, nativeMin, nativeMax, amount, pageNo, pageSize),
				new RequestCallback() {
					@Override
					protected void onStart() {
						// Shows progress for the whole request. onFinish hides it whether the
						// request succeeded or failed.
						setProgressVisible(true);
					}

					@Override
					protected void onResult(boolean isSuccess, Object result) {
						super.onResult(isSuccess, result);
						if (isSuccess) {
							List<QualityRoomsBean> rooms = new Gson().fromJson(result.toString(),
									new TypeToken<List<QualityRoomsBean>>() {
									}.getType());
							presenter.showRoomList(rooms);
						} else {
							// On an unsuccessful result, the result's own text is shown as the
							// message.
							showMsg(result.toString());
						}
					}

					@Override
					protected void onError(Throwable err, boolean responseSuccess, String msg) {
						showMsg(msg);
					}

					@Override
					protected void onFinish() {
						// Both refresh animations are stopped because the same request serves
						// pull-to-refresh and load-more, and the callback cannot tell which one
						// started it.
						setProgressVisible(false);
						binding.refreshLayout.finishRefresh();
						binding.refreshLayout.finishRefreshLoadMore();
					}
				});
	}

	@Override
	public void initLvLease(boolean canClick) {
		// The true branch uses the card adapter, which has a phone-click callback. The false
		// branch uses the history adapter. Only the chosen adapter is created; the other field
		// stays null.
		if (canClick) {
			leaseCardAdapter = new QualityRoomAdapter2(this, this);
			binding.leaseList.setLayoutManager(new LinearLayoutManager(this));
			binding.leaseList.setHasFixedSize(true);
			binding.leaseList.setNestedScrollingEnabled(false);
			binding.leaseList.setAdapter(leaseCardAdapter);
		} else {
			leaseListAdapter = new LeaseHistoryAdapter(this,this);
			binding.leaseList.setLayoutManager(new LinearLayoutManager(this));
			binding.leaseList.setHasFixedSize(true);
			binding.leaseList.setNestedScrollingEnabled(false);
			binding.leaseList.setAdapter(leaseListAdapter);
		}
	}

	@Override
	public void addLeaseHouseList(List<QualityRoomsBean> rooms, boolean canClick) {
		// canClick must match the value given to initLvLease. Otherwise the adapter used here is
		// null and this throws.
		if (canClick) {
			leaseCardAdapter.appendRooms(rooms);
		} else {
			leaseListAdapter.appendRooms(rooms);
		}
	}

	@Override
	public void setLeaseHouseList(List<QualityRoomsBean> rooms, boolean canClick) {
		if (canClick) {
			leaseCardAdapter.setRooms(rooms);
		} else {
			leaseListAdapter.setRooms(rooms);
		}
	}

	@Override
	public void enableLoadMore(boolean loadMore) {
		// Turns the load-more gesture on or off. Its events reach the presenter through
		// refreshListener's onRefreshLoadMore.
		binding.refreshLayout.setLoadMore(loadMore);
	}

	@Override
	public void toLogin() {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Starts login for a result with request code 2. FLAG_ACTIVITY_SINGLE_TOP reuses a login
		// screen that is already on top instead of stacking another.
		startActivityForResult(intent, 2);
	}

	@Override
	public void setNoContentVisible(int visible) {
		binding.noContentLayout.setVisibility(visible);
	}

	MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
		@Override
		public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
			// Pull-to-refresh asks the presenter to reload rooms, and load-more below asks for the
			// next page. Both end in getLeaseHouseList, whose onFinish stops the animations.
			presenter.loadRooms();
		}

		@Override
		public void onfinish() {
			super.onfinish();
		}

		@Override
		public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
			super.onRefreshLoadMore(materialRefreshLayout);
			presenter.loadNextPage();
		}
	};

	//actvity的生命周期
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

	}


	@Override
	public void onClick(QualityRoomsBean room, boolean hasKey) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The hasKey argument does not affect navigation. Only the room id is passed, under the
		// "Lease_ID" extra.
		intent.setClass(this, LeaseHouseDetailActivity.class);
		intent.putExtra("Lease_ID", room.getId());
		startActivity(intent);
	}

	@Override
	public void remove(QualityRoomsBean room) {

	}

	@Override
	public void onPhoneClick(String phone) {
		callPhone(phone);
	}

	private Dialog phoneDialog;

	public void callPhone(String phone) {
		// A new dialog is built on every call and kept in phoneDialog so that onclick can close it
		// after a number is chosen.
		phoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);

		PopSelectPhoneBinding phoneBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_phone, null, false);
		// The list always has exactly one entry: the phone number that was passed in.
		String[] phones = new String[]{phone};
		PhoneAdapter phoneAdapter = new PhoneAdapter(this, this);
		phoneBinding.phoneList.setLayoutManager(new LinearLayoutManager(this));
		phoneBinding.phoneList.setAdapter(phoneAdapter);

		phoneAdapter.setPhones(phones);

		// The dialog closes on the cancel button or on a touch outside it.
		phoneBinding.cancelButton.setOnClickListener(v -> phoneDialog.dismiss());
		phoneDialog.setContentView(phoneBinding.getRoot());
		phoneDialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = phoneDialog.getWindow();

		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// With bottom gravity, y offsets the dialog 20 pixels up from the bottom edge.
		lp.y = 20;
		dialogWindow.setAttributes(lp);
		phoneDialog.show();
	}

	@Override
	public void onclick(String phone) {
		// Closes the selection dialog, if one is showing, before dialling, so it does not stay
		// open behind the dialer.
		if (phoneDialog != null && phoneDialog.isShowing()) {
			phoneDialog.dismiss();
		}

		call(phone);
	}

	public void call(final String phone) {
		// The consumer receives whether CALL_PHONE was granted.
		requestPermission(android.Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
			@Override
			public void accept(Boolean result) throws Exception {
				if (result) {
					// ACTION_DIAL opens the dialer with the number filled in. The user still has
					// to place the call.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
					startActivity(intent);
				} else {
					// When permission is refused, the number is copied to the clipboard under the
					// label "联系电话" (contact phone), and a message tells the user to dial it
					// manually.
					ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					ClipData mClipData = ClipData.newPlainText("联系电话", phone);
					mClipboardManager.setPrimaryClip(mClipData);
					showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
				}
			}
		});
	}
}
