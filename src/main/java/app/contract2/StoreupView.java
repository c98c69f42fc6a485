/*
 * Declares a collected-items view: fetch a page by user id, ask before deleting, set or append the
 * list, open a web view by URL, set up refresh, the list and title bar, and show messages.
 */
package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.MyStoreupBean;

public interface StoreupView {
    void initgetStoreup(String userId, int pageIndex);
    void getDeletAsk(String storeupId);
    void setList(List<MyStoreupBean> list);
    void addlist(List<MyStoreupBean> list);
    void getMyWebView(String url);
    void initFrish();
    void initRecycleview();
    void showMsg(String message);
    void initTitleBar();
}
