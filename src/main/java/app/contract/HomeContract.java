/*
 * Pairs a HomeView, extending BaseView, with a HomeCallback that receives lifecycle, tab and
 * result events. Only the signatures are fixed here; implementers own the behaviour and the call
 * order.
 */
package app.contract;

import android.app.Activity;
import android.support.annotation.DrawableRes;

import java.util.Set;

import thwy.cust.android.service.BluetoothControl;
import thwy.cust.android.ui.Base.BaseView;

public interface HomeContract {
    interface HomeView extends BaseView {
        void switchView(int flag);
        void setTvIndexDrawable(@DrawableRes int resource);
        void setTvCommunityDrawable(@DrawableRes int resource);
        void setTvDesignDrawable(@DrawableRes int resource);
        void setTvUserDrawable(@DrawableRes int resource);
        void setTvIndexColor(int color);
        void setTvCommunityColor(int color);
        void setTvDesignColor(int color);
        void setTvUserColor(int color);
        void setStatusBarLightMode(boolean state);
        void initViewPager();
        void checkJPush(String communityId);
        void toLoginActivity();
        void checkUpdate();
        void initHouse(String userId, String communityId, String floor);
        void toOpenDoorActivity();
        void tslOpenDoor();
        void initListener();
        void isOpenBlue();
        void setTags(Set<String> set);
        /**
         * This is the only HomeView member that returns a value, so callers get the
         * BluetoothControl instance directly instead of through a callback.
         */
        BluetoothControl initOneKeyControl();
        void getLoadKeyDoor(String lockId, String communityId);

    }

    interface HomeCallback {
        void onStart();
        void initData();
        void setupTags();
        void onAttach(Activity activity);
        void loadKeyDoor();
        void onTabSelected(int position);
        void onResultReceived(Object code);
    }
}
