/*
 * Drives a star-rating screen through ScoreContract. The ScorePresenter is given the launching
 * intent and then calls back to show either a locked existing score or an editable bar with a
 * submit button. Partial stars are rounded up before the presenter sees them. Submitting sends
 * makeScore, shows the server message, and closes the screen one second after a success.
 */
package thwy.cust.android.ui.property;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import app.databinding.ActivityGradeBinding;

import app.contract3.ScoreContract;
import app.presenter2.ScorePresenter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

public class GradeActivity extends BaseActivity implements ScoreContract.View2 {

    /**
     * These are the extra keys of the launching intent, which initData receives.
     */
    public static final String mInfoId="mInfoId";
    public static final String mUpBean="mUpBean";
    private ActivityGradeBinding binding;
    private ScoreContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grade);
        presenter = new ScorePresenter(this);
        presenter.initData(getIntent());
    }

    @Override
    public void initActionBar() {
        binding.titlebar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.titlebar.tvTitle.setText("我要打分");
    }

    @Override
    public void initListener() {
        binding.titlebar.ivBack.setOnClickListener(view -> finish());
        binding.titleText.setOnClickListener(view -> presenter.submitScore());
        binding.ratingBar.setOnRatingBarChangeListener(((ratingBar, rating, fromUser) -> {
            // round partial stars up to the next whole star
            if (rating % 1f != 0){
                // For example, a rating of 3.5 becomes (int)3.5 + 1 = 4. setRating re-enters this
                // listener with 4.0, which is whole and so is not changed again.
                binding.ratingBar.setRating((int)(rating / 1f) + 1);
            }
            // The score is read back from the bar, so the presenter always gets the rounded whole
            // value.
            presenter.onScoreChanged(binding.ratingBar.getRating());
        }));
    }

    @Override
    public void setTvCreateVisible(int visLbe) {
        binding.titleText.setVisibility(visLbe);
    }

    @Override
    public void setScore(int sco) {
        binding.ratingBar.setRating(sco);
        // Once an existing score is shown, the bar becomes read-only.
        binding.ratingBar.setIsIndicator(true);
    }

    @Override
    public void getScore(final String evaluationName, String mInfoId, String eemUserId, String eemUserName, final int sco) {
        addRequest(CustServiceApi.makeScore(evaluationName,mInfoId,eemUserId,eemUserName,sco), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object  message) {
                super.onResult(isSuccess, message);
                // The server message is shown whether the request succeeds or fails.
                showMsg(message.toString());
                if (isSuccess){
                    //评价成功后跳转回上一层
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           finish();
                        }
                    },1000);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }
}
