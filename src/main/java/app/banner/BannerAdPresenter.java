/*
 * Presents a banner ad and handles clicks on it. On start, it sets up the view's listeners, then
 * shows an ad dialog built from a serialized bean carried in the launching intent. A click on the
 * ad opens an "activity details" web page when the jump mode is "2".
 */
package app.banner;

import android.content.Intent;

import app.contract.MainContract;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Main.ADActivity;
import thwy.cust.android.utils.StringUtils;

public class BannerAdPresenter implements MainContract.MainListener{
    private MainContract.MainView view;
    private final UserModel userModel;

    public BannerAdPresenter(MainContract.MainView view) {
        this.view = view;
     userModel = new UserModel();
    }

    @Override
    public void onStartIntent(Intent intent){
        view.initListener();
        //显示广告弹窗
        BannerInfoBean bannerInfo = (BannerInfoBean) intent.getSerializableExtra(ADActivity.LanvaNoADInfo);
        view.showLanvaNoAdDialog(bannerInfo);


    }
    @Override
    public void onBannerClick(BannerInfoBean bean){
        // A null bean or empty jump mode means the click does nothing.
        if(bean == null || StringUtils.isEmpty(bean.getJumpMode())){
            return;
        }
        // Only mode "2" navigates; any other mode falls through silently.
        switch (bean.getJumpMode()){
            //2-活动详情
            case "2":
                String url = bean.getContentURL();
                if(!StringUtils.isEmpty(url)){
                    view.toMyWebViewActivity("活动详情", url);
                }else {
                    // With no content URL, the page is built from the server address resource plus
                    // the ad id, so id 15 ends in ".../HomepageAdvertisementView/15".
                    String url1 = App.getApplication().getString(R.string.SERVICE_IP_PORT) + "PropertyManagement/Web/Notice/HomepageAdvertisementView/" + bean.getId();
                    view.toMyWebViewActivity("活动详情", url1);
                }

                break;
        }
    }
}
