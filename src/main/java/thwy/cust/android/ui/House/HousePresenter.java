/*
 * Holds the house list logic: it reads the user, community and cached house from UserModel, asks
 * the view to fetch data and parses the JSON replies with Gson. A loaded list is reordered so the
 * cached house comes first, then split into a current-house section and an other-houses section
 * for the adapter. Picking a house stores it, loads its community, saves both and redraws; a
 * successful unbind reloads the list.
 */
package thwy.cust.android.ui.House;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import thwy.cust.android.bean.House.HouseBean;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class HousePresenter implements HouseContract.Presenter {

	private HouseContract.View2 view;
	private UserModel userModel;
	/**
	 * Set only by loadHouses, so unbindHouse uses the community read at the last load.
	 */
	private CommunityBean community;
	private List<HousesBean> houses;
	/**
	 * Set by onItemClick and read by bindHouse and onCommunityLoaded; it stays null until a house
	 * is picked.
	 */
	private HousesBean selectedHouse;
	private int selectedPosition;

	@Inject
	public HousePresenter(HouseContract.View2 view, UserModel userModel) {
		this.view = view;
		this.userModel = userModel;
	}

	@Override
	public void start() {
		view.initTitleBar();
		view.initListener();
		view.initRecyclerView();
		loadHouses();
	}

	/**
	 * 重新请求当前小区的房屋列表
	 */
	@Override
	public void loadHouses() {
		UserBean user = userModel.loadUserBean();
		community = userModel.loadCommunity();
		userModel.loadHousesBean();
		if (user == null) {
			return;
		}
		if (community == null) {
			view.showMsg("请选择小区");
			return;
		}
		view.initHouse(community.getId(), user.getId(), user.getMobile());
	}

	@Override
	public void onHousesLoaded(String houses) {
		List<HousesBean> list = new Gson().fromJson(houses, new TypeToken<List<HousesBean>>() {
		}.getType());
		// Gson returns null for empty input, which becomes an empty list here.
		if (list == null) {
			list = new ArrayList<>();
		}
		HousesBean bean = userModel.loadHousesBean();
		if (bean != null) {
			Log.e("房屋信息", "緩存房屋信息" + bean.toString());
			// Moves the first room matching the cached RoomID to the front: cached B and list [A,
			// B, C] give [B, A, C].
			for (int i = 0; i < list.size(); i++) {
				Log.e("房屋信息", "加載房屋信息" + list.get(i).toString());
				if (list.get(i).getRoomID().equals(bean.getRoomID())) {
					HousesBean temp = list.get(i);
					list.remove(i);
					list.add(0, temp);
					break;
				}
			}
		}
		this.houses = list;
		showHouses(list);
	}

	@Override
	public void checkOwner(HousesBean item) {
		if (!"1".equals(item.getIsCust())) {
			view.showMsg("你不是此房屋业主");
			return;
		}
		view.toHouseUserUserActivity();
	}

	public void showHouses(List<HousesBean> all) {
		Log.e("查看房屋数量", all.size() + "");
		CommunityBean community = userModel.loadCommunity();
		List<HouseBean> list = new ArrayList<>();
		HouseBean currBean = new HouseBean();
		currBean.setCoping("当前房屋");
		List<HousesBean> currList = new ArrayList<>();
		HousesBean curr = null;
		if (community != null) {
			for (int i = 0; i < all.size(); i++) {
				// The current house is the first whose non-empty CommID equals the community's
				// CommID or whose non-empty CommunityID equals its id; && binds tighter than ||,
				// so each pair is tested on its own.
				if (!StringUtils.isEmpty(all.get(i).getCommID()) && all.get(i).getCommID().equals(community.getCommID()) || !StringUtils.isEmpty(all.get(i).getCommunityID()) && all.get(i).getCommunityID().equals(community.getId())) {
					curr = all.get(i);
					currList.add(curr);
					// The match is saved as the cached house, so it keeps its place at the front
					// on the next load.
					userModel.saveHousesBean(curr);
					break;
				}
			}
		}

		currBean.setList(currList);
		list.add(currBean);
		HouseBean bean = new HouseBean();
		bean.setCoping("其他房屋");
		List<HousesBean> otherList = new ArrayList<>();
		for (int i = 0; i < all.size(); i++) {
			// Every house except the one with curr's RoomID goes here; with community CommID 5 and
			// houses X(7), Y(5), Z(5), current is [Y] and other is [X, Z].
			if (curr == null || !curr.getRoomID().equals(all.get(i).getRoomID())) {
				otherList.add(all.get(i));
			}
		}
		bean.setList(otherList);
		list.add(bean);
		Log.e("其他房屋数量", otherList.size() + "");
		view.setList(list);
	}

	/**
	 * where 为 0 时进入房屋成员页面，否则将该房屋设为当前房屋
	 */
	@Override
	public void onItemClick(HousesBean item, int where, int position) {
		if (item == null) {
			return;
		}
		if (where == 0) {
			if (!"1".equals(item.getIsCust())) {
				view.showMsg("你不是此房屋业主");
				return;
			}
			view.toHouseUserUserActivity();
		} else {
			selectedHouse = item;
			selectedPosition = position;
			bindHouse();
		}
	}

	/**
	 * 解绑房屋，where 为 0 的当前房屋不可解绑
	 */
	@Override
	public void unbindHouse(HousesBean item, int where, int position) {
		if (item == null) {
			return;
		}
		if (where == 0) {
			view.showMsg("当前房屋不可解绑");
			return;
		} else {
			/**
			 * 解绑房屋
			 */
			if (community == null) {
				view.showMsg("请选择小区");
				return;
			}
			view.delete(item.getRelationID(), community.getId());
		}
	}

	@Override
	public void bindHouse() {
		view.getHouseCommunity(selectedHouse.getCommunityID());
	}

	@Override
	public void selectHouse() {
		view.toselectHouse();
	}

	@Override
	public void onCommunityLoaded(String community) {
		CommunityBean data = new Gson().fromJson(community, new TypeToken<CommunityBean>() {
		}.getType());
		if (data == null) {
			view.showMsg("数据异常");
			return;
		}
		// Saved before showHouses, which reads the community back from UserModel to choose the
		// current house.
		userModel.saveCommunityBean(data);
		if (houses == null) {
			houses = new ArrayList<>();
		}
		// The picked house moves to the front. One that is not in the list leaves it unchanged.
		if (houses.contains(selectedHouse)) {
			Log.d("数据", selectedPosition + "");
			houses.remove(selectedHouse);
			houses.add(0, selectedHouse);
			showHouses(houses);
		} else {
			showHouses(houses);
		}
		// Runs after showHouses, so this pick replaces whatever house showHouses just cached.
		userModel.saveHousesBean(selectedHouse);
	}

	@Override
	public void onUnbindSuccess(String msg) {
		view.showMsg(msg);
		loadHouses();
	}
}
