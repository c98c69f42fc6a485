/*
 * Defines the contract between the property notice screen and its presenter. The presenter
 * receives launch, paging, refresh and click events, and takes fetched data as a raw string in
 * setData. In return it drives the view through tab styling, list replacement or appending,
 * navigation, read marking and fetch requests through getNotifyInfo.
 */
package thwy.cust.android.ui.property;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.ui.Base.BaseView;

public interface PropertyContract {
    interface PropertyModuleBase{}

    /**
     * 用户界面和用户的交互， 回掉接口
     */
    interface Presenter {
        void init(Intent intent);

        /**
         * In the shown presenter, types 0, 1 and 2 pick which of the three tabs is highlighted,
         * and a new type always triggers a reload from page one.
         */
        void setType(int type);

        void refresh();//刷新页面

        void loadMore();//加载更多

        void updateInfoRead();

        void loadData();//获取数据

        void updateReadCount();

        void checkExit();

        /**
         * Receives the fetched notice list as JSON text, expected to be an array of PropertyBean.
         */
        void setData(String result);

        void onItemClick(PropertyBean item);
    }

    /**
     * 用于用户的交互绑定
     * 主要设置一些控件的显示状态， 以及相关数据源的显示
     */
    interface View2 extends BaseView {
        void initTitleBar(boolean isAct);

        void initListener();

        void initRecycleView();

        void initRefreshView();

        void tvPropertyBackground(int id);

        void tvPropertyTextColor(int id);

        void tvCommunityNoticeBackground(int id);

        void tvCommunityNoticeTextColor(int id);

        void tvServiceBackground(int id);

        void tvServiceTextColor(int id);

        /**
         * setList replaces the shown items, while addList appends a further page to them.
         */
        void setList(List<PropertyBean> result, int type);

        void addList(List<PropertyBean> result, int type);

        void exit();

        void toMyWebViewActivity(String title, String url);

        void toNewWebViewDetail(String url, String infoId, PropertyBean item);

        void SetInfoRead(String id, String url, boolean type);

        void setCanLoadMore(boolean b);

        /**
         * Asks the view to fetch one page of notices; userId may be an empty string when no user
         * is stored.
         */
        void getNotifyInfo(String communityId, String communityIdNew, int type, int page, int pageSize, String userId);
    }
}
