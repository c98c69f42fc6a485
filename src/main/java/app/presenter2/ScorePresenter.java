/*
 * Drives the rating screen. initData reads the info id and any earlier sign-up record from the
 * intent, sets up the view and loads the stored user, community and house. onScoreChanged records
 * the rating widget's value, and submitScore sends it with those ids to the view, so initData must
 * have run before submitScore.
 */
package app.presenter2;

import android.content.Intent;
import android.view.View;

import app.contract3.ScoreContract;

import thwy.cust.android.bean.Actives.SignUpBean;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;

public class ScorePresenter implements ScoreContract.Presenter {
    private ScoreContract.View2 view;

    private float score;
    private UserModel userModel;
    private String infoId;

    private SignUpBean signUpBean;
    private UserBean userBean;
    private CommunityBean community;
    private HousesBean houses;

    public ScorePresenter(ScoreContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
        score = 0f;

    }

    @Override
    public void initData(Intent getIntent) {
        infoId = getIntent.getStringExtra("mInfoId");
        signUpBean = (SignUpBean) getIntent.getSerializableExtra("mUpBean");

        view.initActionBar();
        view.initListener();
        loadData();
    }

    private void loadData() {
        userBean = userModel.loadUserBean();
        community = userModel.loadCommunity();
        // A sign-up that already carries a positive score hides the create control and shows that
        // score.
        if (userBean != null && signUpBean.getScore() > 0){
            view.setTvCreateVisible(View.GONE);
            view.setScore(signUpBean.getScore());
        }

        if (userBean != null) {
            HousesBean hb = userModel.loadHousesBean();
            if (hb != null) {
                houses = hb;
            }
        }
    }


    @Override
    public void onScoreChanged(float scoreindex) {
        score = scoreindex;
    }

    @Override
    public void submitScore() {
        // A score still at its initial 0 means nothing was chosen, so the user is prompted instead
        // of submitting.
        if (0 == score) {
            view.showMsg("请进行评分");
            return;
        }
        // The float rating is truncated to int, so 4.5 is sent as 4.
        view.getScore(userBean.getId(),
                community.getCommID(),
                houses.getRoomID(),
                infoId,
                (int)score);
    }
}
