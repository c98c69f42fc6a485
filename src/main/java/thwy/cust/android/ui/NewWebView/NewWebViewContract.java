/*
 * Methods the presenter calls on the web screen: widget setup, text and visibility of the sign-up,
 * grade and bar elements, navigation to the sign-up, grade and house-binding screens, and requests
 * whose results return to the presenter. Visibility arguments are View.VISIBLE or View.GONE.
 */
package thwy.cust.android.ui.NewWebView;

import thwy.cust.android.bean.Actives.SignUpBean;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.ui.Base.BaseView;

public interface NewWebViewContract extends BaseView {

    void initWebView();

    void loadUrl(String url);

    void initView();

    void initListener();

    void setTvSignUpText(String text);              //"我要报名" or "修改报名"

    void setTvSignUpVisible(int visible);           //是否显示"我要报名"

    void setTvGradeText(String text);               //"我已打分" or "我要打分"

    void setTvGradeVisible(int visible);            //显示"打分"

    void setLlSignUpVisible(int visible);

    void setLlShopBarVisible(int visible);

    void showNoticeHouseDialog();

    void toBindHouseActivity();

    void toSignUpActivity(String infoId, SignUpBean signUpBean, PropertyBean propertyBean);

    void toGradeActivity(String infoId, SignUpBean signUpBean);

    /**
     * The presenter passes the activity's infoId as businessId.
     */
    void getApplyInfo(String userId, String commId, String roomId ,String businessId);

    void initSelectHouse(String communityId, String userId, String mobile) ;

    void setHintDialog(String HouseName);

    void shareDialog();

    void shareToWechat(String url, String heading, String imgUrl);
}
