/*
 * Shows one work order through a presenter that makes the decisions: loadFromIntent starts it, the
 * presenter drives the screen through the many small setters here, and the view runs the detail,
 * rating and cancel requests and returns their results to the presenter. One action button,
 * settingText, serves both cancelling and rating; every click goes to presenter.submitAppraisal
 * with the stars, the typed text and the button's current label. Phone taps on progress steps also
 * pass through the presenter (onHint, onShowPhones, onCallPhone) before coming back here as a
 * dialog or a dial.
 */
package thwy.cust.android.ui.RepairDetail;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;

import com.squareup.picasso.Picasso;

import java.util.List;

import adapter.PictureGridAdapter;
import app.databinding.RepairDetailBinding;
import http.RequestCallback;
import workadapter.ScheduleAdapter;

import thwy.cust.android.R;
import thwy.cust.android.bean.Repair.ScheduleBean;
import thwy.cust.android.model.User.UserModel_Factory;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.DialogBuilder;
import thwy.cust.android.utils.StringUtils;

/**
 * 报事详情: one work order's content, pictures and progress, and, once it is finished, its rating.
 * Opened with the order's id under the "incidentId" extra (see AllworkActivity). While the order
 * is only accepted the action button cancels it; once it is finished and not yet rated, it sends
 * the rating.
 */
public class RepairDetailActivity extends BaseActivity implements RepairDetailContract.RepairDetailContractView,
        ScheduleAdapter.OnPhoneClickListener {

    private RepairDetailBinding binding;
    private RepairDetailContract.RepairDetailContractPresenter presenter;
    private PictureGridAdapter pictureAdapter;
    private ScheduleAdapter scheduleAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter calls back into the view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_repair_detail);
        // The lambda hands this activity to the factory as the view; get() builds the presenter,
        // and loadFromIntent then reads the order's extras.
        presenter = RepairDetailPresenterFactory.create(() -> this, UserModel_Factory.create()).get();
        presenter.loadFromIntent(getIntent());
    }

    @Override
    public void initTitleBar() {
        binding.titleText.setText("报事详情");
    }

    @Override
    public void initListener() {
        binding.titleLeftImage.setOnClickListener(v -> finish());
        // The stars are read as a float, the label is the button text at tap time, and the comment
        // is trimmed.
        binding.settingText.setOnClickListener(v -> presenter.submitAppraisal(binding.scoreBar.getRating(),
                binding.settingText.getText().toString(), binding.appraiseEdit.getText().toString().trim()));
    }

    @Override
    public void initRecycleview() {
        // With a null listener, taps on the order's pictures do nothing here.
        pictureAdapter = new PictureGridAdapter(this, null);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(pictureAdapter);

        // Progress steps report phone taps back to this activity through onPhoneClick.
        scheduleAdapter = new ScheduleAdapter(this, this);
        binding.scheduleView.setLayoutManager(new LinearLayoutManager(this));
        binding.scheduleView.setNestedScrollingEnabled(false);
        binding.scheduleView.setAdapter(scheduleAdapter);
    }

    @Override
    public void initRatingbar() {
        // Five stars in whole steps, so the rating is always a whole number from 0 to 5.
        binding.scoreBar.setNumStars(5);
        binding.scoreBar.setStepSize(1f);
        // The words match the ratings the presenter sends for each star count.
        binding.scoreBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // words[0] is empty so the index equals the star count: 3 stars show 一般, 5 show 非常满意.
            String[] words = {"", "非常不满意", "不满意", "一般", "满意", "非常满意"};
            // The clamp keeps the index inside the array even for a rating outside 0 to 5, and the
            // cast drops any fraction.
            int stars = Math.max(0, Math.min(5, (int) rating));
            binding.tipsText.setText(words[stars]);
        });
    }

    @Override
    public void incidentDetail(String communityId, String custId, String incidentId) {
        addRequest(new CustServiceApi().getIncidentDetail(communityId, custId, incidentId), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean success, Object data) {
                if (success) {
                    // The raw response text goes to the presenter, which parses it and fills the
                    // screen through the setters below.
                    presenter.onDetailLoaded(data.toString());
                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean networkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * The argument is one of View's visibility constants, chosen by the presenter.
     */
    @Override
    public void llScoreVisible(int visible) {
        binding.scoreLayout.setVisibility(visible);
    }

    @Override
    public void tvSettingVisible(int visible) {
        binding.settingText.setVisibility(visible);
    }

    @Override
    public void tvSettingText(String text) {
        binding.settingText.setText(text);
    }

    @Override
    public void edAppraiseVisible(int visible) {
        binding.appraiseEdit.setVisibility(visible);
    }

    @Override
    public void edAppraiseEnable(boolean enable) {
        binding.appraiseEdit.setEnabled(enable);
    }

    @Override
    public void setEdAppraiseText(String text) {
        binding.appraiseEdit.setText(text);
    }

    @Override
    public void setTvUserNameText(String text) {
        binding.usernameText.setText(text);
    }

    @Override
    public void setCivhead(String url) {
        // A network head picture, with the default image shown while it loads and when loading
        // fails.
        Picasso.with(this).load(url).placeholder(R.mipmap.im_default).error(R.mipmap.im_default).into(binding.headImage);
    }

    @Override
    public void setCivheadErro(int resId) {
        binding.headImage.setImageResource(resId);
    }

    /**
     * An indicator bar shows its rating but cannot be changed by touch.
     */
    @Override
    public void rbisIndicator(boolean isIndicator) {
        binding.scoreBar.setIsIndicator(isIndicator);
    }

    @Override
    public void rbStart(float rating) {
        binding.scoreBar.setRating(rating);
    }

    @Override
    public void setTvTaskCodeText(String text) {
        binding.taskCodeText.setText(text);
    }

    @Override
    public void setTvState(String text) {
        binding.stateText.setText(text);
    }

    @Override
    public void setTvStateTime(String text) {
        binding.stateTimeText.setText(text);
    }

    @Override
    public void setTvContentText(String text) {
        binding.contentText.setText(text);
    }

    @Override
    public void setImageList(String[] images) {
        pictureAdapter.setImages(images);
    }

    @Override
    public void seTvSideText(String text) {
        binding.sideText.setText(text);
    }

    @Override
    public void initAcceptImage(int resId) {
        binding.acceptImage.setImageResource(resId);
    }

    @Override
    public void initAcceptColor(int colorId) {
        // ContextCompat.getColor takes a color resource id here, not a color value; text and
        // connecting line get the same color.
        binding.acceptText.setTextColor(ContextCompat.getColor(this, colorId));
        binding.acceptView.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void initAssignImage(int resId) {
        binding.assignImage.setImageResource(resId);
    }

    @Override
    public void initAssignColor(int colorId) {
        binding.assignText.setTextColor(ContextCompat.getColor(this, colorId));
        binding.assignView.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void initHandleImage(int resId) {
        binding.handleImage.setImageResource(resId);
    }

    @Override
    public void initHandleColor(int colorId) {
        binding.handleText.setTextColor(ContextCompat.getColor(this, colorId));
        binding.handleView.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void initCompleteImage(int resId) {
        binding.completeImage.setImageResource(resId);
    }

    @Override
    public void initCompleteColor(int colorId) {
        binding.completeText.setTextColor(ContextCompat.getColor(this, colorId));
        binding.completeView.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void initAssessImage(int resId) {
        binding.assessImage.setImageResource(resId);
    }

    @Override
    public void initAssessColor(int colorId) {
        // The assess step has no connecting line, so only its text changes color.
        binding.assessText.setTextColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public String getAppName() {
        // Lets the presenter use the app's name without needing a Context.
        return getString(R.string.app_name);
    }

    @Override
    public void setList(List<ScheduleBean> list) {
        scheduleAdapter.setList(list);
    }

    @Override
    public void showCancleDialog() {
        // Nothing is cancelled until the user confirms; the confirm button goes to
        // presenter.closeIncident.
        new DialogBuilder(this).builder().init()
                .setTitle("提示")
                .setMessage("是否取消该报事？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> presenter.closeIncident())
                .show();
    }

    @Override
    public void submit(String communityId, String incidentId, String quality, String content) {
        addRequest(new CustServiceApi().incidentEvaluate(communityId, incidentId, quality, content), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
                // No second rating while this one is on its way.
                binding.settingText.setEnabled(false);
            }

            @Override
            protected void onResult(boolean success, Object data) {
                if (success) {
                    presenter.onSubmitSuccess(data.toString());
                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean networkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Re-enabled whether the rating succeeded or failed, so a failed rating can be
                // sent again.
                binding.settingText.setEnabled(true);
            }
        });
    }

    @Override
    public void closeIncident(String communityId, String incidentId) {
        addRequest(new CustServiceApi().cancelIncident(communityId, incidentId), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean success, Object data) {
                // The server's message is shown whatever the outcome; the screen closes only on
                // success.
                showMsg(data.toString());
                // The list screen reloads when it comes back to the front.
                if (success) {
                    finish();
                }
            }

            @Override
            protected void onError(Throwable e, boolean networkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * A step's phone: several numbers (comma-separated) are offered in a list, one is dialled.
     */
    @Override
    public void onPhoneClick(String phone) {
        if (StringUtils.isEmpty(phone)) {
            presenter.onHint("暂无联系电话");
            return;
        }
        // Example: "138 ,139" gives two entries and a chooser, each trimmed when picked; a single
        // number is trimmed and dialled at once.
        String[] phones = phone.split(",");
        if (phones.length > 1) {
            presenter.onShowPhones(phones);
        } else {
            presenter.onCallPhone(phone.trim());
        }
    }

    @Override
    public void showPhoneDialog(String[] phones) {
        // which is the index of the chosen row in phones.
        new AlertDialog.Builder(this)
                .setTitle("拨打电话")
                .setItems(phones, (dialog, which) -> presenter.onCallPhone(phones[which].trim()))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void hintDialog(String msg) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialler with the number filled in; no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMsg("无法拨打电话");
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen straight away, as the title bar's back button does, and
        // returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
