/*
 * Presenter for the property notice list. It reads launch extras, highlights one of three tabs,
 * and pages through notices by asking the view to fetch them for the stored community and user.
 * init must run first, because it sets the mode and type and starts the first load through setType
 * and refresh. The fields page, type, loadingMore and the cached community tie loadData, loadMore
 * and setData together, so setData replaces the list after a refresh and appends after loadMore.
 * Item clicks open a web detail page whose URL joins the service base address, the community id
 * and the item id.
 */
package thwy.cust.android.ui.property;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class PropertyPresenter implements PropertyContract.Presenter{
    private PropertyContract.View2 view;
    private UserModel userModel;
    private int page;//第几页
    private int pageSize;//一页几项
    private String infoId;
    private boolean isActive;
    /**
     * Holds 0, 1 or 2 for the three tabs, or 3 when the screen is opened in activity mode.
     */
    private int type;
    private UserBean user;
    private CommunityBean community;
    /**
     * Tells setData whether a response is a first page to replace the list or a later page to
     * append.
     */
    private boolean loadingMore;
    private PropertyBean selectedProperty;
    /**
     * Holds only the list from the latest first-page response, since appended pages are not added
     * to it.
     */
    private List<PropertyBean> propertyList;

    @Inject
    PropertyPresenter(PropertyContract.View2 view, UserModel usermodel){
        this.view = view;
        this.userModel = usermodel;
        this.type=0;
        this.page=1;
        this.pageSize=10;
        this.loadingMore =false;
    }

    @Override
    public void init( Intent intent) {
        infoId =intent.getStringExtra("InfoID");
        isActive=intent.getBooleanExtra("Is_Active" ,false);
        this.type=intent.getIntExtra("curr_Type", 0);
        // Activity mode forces type 3, which setType handles in its default branch, so no tab is
        // restyled but a refresh still runs.
        if (this.isActive) this.type = 3;
        view.initTitleBar(this.isActive);
        view.initListener();
        view.initRecycleView();
        view.initRefreshView();
        setType(this.type);
    }

    @Override
    public void updateInfoRead() {

    }

    @Override
    public void loadData() {
        // Community and user are reloaded on every first-page load, and the cached community is
        // what loadMore and onItemClick later use.
        community = userModel.loadCommunity();
        user = userModel.loadUserBean();

        // Without a selected community no fetch is made, and page and loadingMore stay as refresh
        // set them.
        if(community == null){
            view.showMsg("请先在首页选择小区");
            return;
        }
        view.getNotifyInfo(community.getId(),community.getCommID(),this.type,this.page,this.pageSize,this.user!=null?user.getId():"");

    }

    @Override
    public void updateReadCount() {
        // Every list item whose InfoID equals the last clicked item's gets its read count raised
        // by one. The whole list is then pushed back to the view.
        if (!StringUtils.isEmpty(propertyList) && selectedProperty != null){
            for (PropertyBean item:propertyList) {
                if (item.getInfoID().equals(selectedProperty.getInfoID())){
                    item.setIsRead(item.getIsRead() +1);
                }
            }
            view.setList(propertyList,this.type);
        }
    }

    @Override
    public void checkExit() {
        // The screen exits only when it was opened with an InfoID extra.
        if(!StringUtils.isEmpty(infoId))view.exit();
    }

    @Override
    public void setType(int type) {
        this.type=type;
        switch (type){
            case 0:
                view.tvPropertyBackground(R.drawable.bg_btn_gray_dark);
                view.tvPropertyTextColor(R.color.white_ff);
                view.tvCommunityNoticeBackground(R.drawable.bg_btn_gray);
                view.tvCommunityNoticeTextColor(R.color.textColor);
                view.tvServiceBackground(R.drawable.bg_btn_gray);
                view.tvServiceTextColor(R.color.textColor);
                break;
            case 1:
                view.tvPropertyBackground(R.drawable.bg_btn_gray);
                view.tvPropertyTextColor(R.color.textColor);
                view.tvCommunityNoticeBackground(R.drawable.bg_btn_gray_dark);
                view.tvCommunityNoticeTextColor(R.color.white_ff);
                view.tvServiceBackground(R.drawable.bg_btn_gray);
                view.tvServiceTextColor(R.color.textColor);
                break;
            case 2:
                view.tvPropertyBackground(R.drawable.bg_btn_gray);
                view.tvPropertyTextColor(R.color.textColor);
                view.tvCommunityNoticeBackground(R.drawable.bg_btn_gray);
                view.tvCommunityNoticeTextColor(R.color.textColor);
                view.tvServiceBackground(R.drawable.bg_btn_gray_dark);
                view.tvServiceTextColor(R.color.white_ff);
                break;
            default:
                break;
        }
        // Every tab change, including the first one from init, restarts paging at page 1 and
        // replaces the list.
        refresh();
    }


    @Override
    public void refresh() {
        this.loadingMore = false;
        this.page = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        // The page advances before the community check, and a later refresh resets both the page
        // and the flag.
        this.page ++;
        loadingMore = true;
        if (community == null) return;
        view.getNotifyInfo(community.getId(),community.getCommID(),this.type,this.page,this.pageSize,this.user!=null?user.getId():"");

    }

    @Override
    public void setData(String result) {
        List<PropertyBean> tempList = new Gson().fromJson(result,new TypeToken<List<PropertyBean>>(){ }.getType());
        // A null parse result is treated as an empty list, so the view still receives a list.
        if(tempList == null) tempList = new ArrayList<>();
        // A full page suggests more may exist: with pageSize 10, a response of 10 items enables
        // load more, and one of 7 disables it.
        view.setCanLoadMore(tempList.size() >= pageSize);
        if(!loadingMore){
            propertyList = tempList;
            view.setList(tempList,this.type);
        }else view.addList(tempList,this.type);
    }

    @Override
    public void onItemClick(PropertyBean item) {
        if (item == null) return;
        selectedProperty = item;
        if(isActive){
            // In activity mode the detail URL uses the ActivitiesID parameter, and the clicked
            // item is passed along. This relies on community having been loaded by an earlier
            // loadData.
            view.toNewWebViewDetail(App.getApplication().getResources().getString(R.string.SERVICE_WEB_URL)
                    +"CommunityInfo/CommActivitiesDetailNew?CommunityId="+community.getId()+"&ActivitiesID="+item.getInfoID(),item.getInfoID(),item);
        }else {
            // Outside activity mode the item is first marked read for the current user, with an
            // empty id if none is stored, and then the info detail page is opened with the item's
            // heading as title.
            view.SetInfoRead(user != null ? user.getId() : "", item.getInfoID(), false);
            view.toMyWebViewActivity(item.getHeading(),App.getApplication().getResources().getString(R.string.SERVICE_WEB_URL)
                    + "CommunityInfo/CommunityInfoDetail?CommunityId=" + community.getId() + "&InfoId=" + item.getInfoID());
        }

    }

}
