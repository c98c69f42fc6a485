/*
 * Defines the two sides of the house screen: View2 is implemented by the activity and Presenter by
 * HousePresenter. The presenter's on*Loaded and onUnbindSuccess methods receive the raw strings
 * from the view's request callbacks, and Base is an empty interface that HouseModule implements.
 */
package thwy.cust.android.ui.House;

import java.util.List;

import thwy.cust.android.bean.House.HouseBean;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.ui.Base.BaseView;

public interface HouseContract {
	interface View2 extends BaseView {
		void initTitleBar();

		void initListener();

		void initRecyclerView();

		void initHouse(String id, String userId, String mobile);

		void setList(List<HouseBean> list);

		void showDialog();

		void toselectHouse();

		void getHouseCommunity(String id);

		void delete(String relationID, String ID);

		void toHouseUserUserActivity();
	}

	interface Base {
	}

	interface Presenter {
		void start();

		void loadHouses();

		void onHousesLoaded(String houses);

		void checkOwner(HousesBean item);

		void onItemClick(HousesBean item, int where, int position);

		void unbindHouse(HousesBean item, int where, int position);

		void bindHouse();

		void selectHouse();

		void onCommunityLoaded(String community);

		void onUnbindSuccess(String msg);
	}
}
