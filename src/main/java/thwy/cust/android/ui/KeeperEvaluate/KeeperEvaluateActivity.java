/*
 * Screen for rating the community housekeeper and calling them. A KeeperPresenter is created with
 * the activity as its view. Each resume asks the presenter for the keeper phone data, which goes
 * through getCommunityServiceTel. That request either hands the parsed keeper list back to
 * presenter.showKeeper or closes the screen after 500 ms. Committing sends the star rating and
 * trimmed text through the presenter to commitEvaluation. The phone entry opens a bottom dialog of
 * keepers, and a tap either opens the dialer or copies the number.
 */
package thwy.cust.android.ui.KeeperEvaluate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import com.google.gson.reflect.TypeToken;
import io.reactivex.functions.Consumer;

import home.adapter.KeeperAdapter;

import java.util.List;

import app.databinding.KeeperEvaluateBinding;
import app.databinding.PopSelectPhoneBinding;

import app.keeper.presenter.KeeperPresenter;
import app.keeper.view.KeeperContract;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.KeeperBean.KeeperBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

public class KeeperEvaluateActivity extends BaseActivity implements KeeperAdapter.OnKeeperClickListener, KeeperContract.View2 {
    private KeeperEvaluateBinding binding;
    private KeeperContract.Presenter presenter;

    /**
     * Holds the most recently built phone dialog so that onclick can dismiss it.
     */
    private Dialog phoneDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_keeper_evaluate);
        // The presenter is built here, not injected, and receives this activity as its view.
        presenter = new KeeperPresenter(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        binding.includedTitlebar.tvTitle.setText("我的管家");
        // Fire-and-forget analytics request; its response goes only to the base callback handling,
        // and its start, finish and error hooks do nothing.
        addRequest(new CustServiceApi().getBuryingPoint(AppPrefs.getInstance().getLocation(), 11), new RequestCallback() {
            @Override
            protected void onResponse(boolean b, Object response) {
                super.onResponse(b, response);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onError(Throwable e, boolean b, String response) {

            }
        });
    }


    @Override
    public void initListener() {
        binding.includedTitlebar.ivBack.setOnClickListener(view -> finish());
        binding.rbScore.setOnRatingBarChangeListener((ratingBar, v, b) -> {
            // 评分有小数时向上取整为整星
            if (v % 1 != 0) {
                // Example: a rating of 3.5 becomes (int) 3.5 + 1 = 4. The listener then fires
                // again with 4.0, whose remainder is 0, so it does not loop.
                binding.rbScore.setRating(((int) (v / 1)) + 1);
            }
        });
        binding.llPhone.setOnClickListener(v -> presenter.callKeeper());
        // Passes the current rating and the trimmed comment text; any validation is left to the
        // presenter.
        binding.tvCommit.setOnClickListener(v -> presenter.commitEvaluation2(binding.rbScore.getRating(), binding.etContent.getText().toString().trim()));
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setKeeperName(String name) {
        binding.tvNameKeeper.setText(StringUtils.isEmpty(name) ? "" : name);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setReasonText(String s) {
        // The period word s appears twice, so the sentence reads "every s … this s you have
        // already rated".
        binding.tvReason.setText("每" + s + "可对管家评星，本" + s + "您已评星，感谢您的反馈！");
    }

    @Override
    public void callKeeperPhone(List<KeeperBean> list) {
        // 显示电话本
        phoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // This local binding shadows the activity's field and inflates the dialog layout, not the
        // screen layout.
        PopSelectPhoneBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_phone, null, false);
        // The activity serves as both context and click listener, so row taps arrive in onclick.
        KeeperAdapter adapter = new KeeperAdapter(this, this);
        binding.tvTitle.setText("请选择管家电话");
        binding.rvPhone.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPhone.setAdapter(adapter);
        adapter.setItems(list);

        binding.btnCancel.setOnClickListener(view -> phoneDialog.dismiss());

        phoneDialog.setContentView(binding.getRoot());
        // Touching outside does not close the sheet; the cancel button or a row tap closes it.
        phoneDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = phoneDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        // With BOTTOM gravity, y is an offset up from the bottom edge, which lifts the sheet 20
        // px.
        lp.y = 20;  // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        phoneDialog.show();
    }

    @Override
    public void setKeeperImg(String url) {
        // If a non-empty URL fails to load, Picasso falls back to the default avatar; with no URL
        // the default is loaded directly.
        if (!StringUtils.isEmpty(url)) {
            Picasso.with(this).load(url).error(R.mipmap.default_head_user).into(binding.imgHead);
        } else {
            Picasso.with(this).load(R.mipmap.default_head_user).error(R.mipmap.default_head_user).into(binding.imgHead);
        }
    }

    @Override
    public void setEvaluateCardVisible(boolean b) {
        // Exactly one of the two cards is visible: the evaluation form, or the already-rated
        // notice.
        if (b) {
            binding.evaluateCard.setVisibility(View.VISIBLE);
            binding.reasonCard.setVisibility(View.GONE);
        } else {
            binding.evaluateCard.setVisibility(View.GONE);
            binding.reasonCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void commitEvaluation(String token, String houseId, String keeperId, float score, String content, String userId) {
        addRequest(new CustServiceApi().saveHousekeeperEvaluate(token, houseId, keeperId, score, content, userId), new RequestCallback() {
            @Override
            protected void onResponse(boolean b, Object response) {
                super.onResponse(b, response);
                // The server's message is shown whether or not the save succeeded. Only on success
                // does the screen close, 500 ms later, so the toast is seen first.
                showMsg(response.toString());
                if (b) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();

                        }
                    }, 500);
                }

            }

            @Override
            protected void onStart() {
                // The progress indicator covers the span between the request's start and finish
                // callbacks.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onError(Throwable e, boolean b, String response) {

            }
        });

    }

    @Override
    public void getCommunityServiceTel(String token, String communityId) {
        addRequest(new CustServiceApi().getHousekeeperInfo(token, communityId), new RequestCallback() {
            @Override
            protected void onResponse(boolean b, Object response) {
                super.onResponse(b, response);
                if (b) {
                    // The success payload is parsed as a JSON array of KeeperBean.
                    List<KeeperBean> list = new Gson().fromJson(response.toString(), new TypeToken<List<KeeperBean>>() {
                    }.getType());
                    // A null or empty list is treated like a failed response: toast, then exit
                    // after 500 ms.
                    if (StringUtils.isEmpty(list)) {
                        showMsg("暂未设置管家");
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                exit();
                            }
                        }, 500);
                    } else {
                        // A non-empty list goes back to the presenter, which decides how to
                        // display it.
                        presenter.showKeeper(list);
                    }
                } else {
                    showMsg("暂未设置管家");
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 500);
                }
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);

            }

            @Override
            protected void onError(Throwable e, boolean b, String response) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so keeper data is fetched again whenever the
        // user returns to this screen.
        presenter.requestServiceTel();
    }

    @Override
    public void onclick(KeeperBean item) {
        // The sheet is closed before dialing, so it is not still showing when the user comes back.
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
        // A null item only closes the dialog; no call is attempted.
        if (item != null) {
            callPhone(item.getTel());
        }
    }

    /**
     * 打电话
     */
    public void callPhone(String tel) {
        // If the permission is granted, ACTION_DIAL opens the dialer with the number filled in and
        // the user still places the call. If it is denied, the number is copied to the clipboard
        // and the user is told to dial it manually.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean res) throws Exception {
                if (res) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    startActivity(intent);
                } else {
                    // 复制到剪切板
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("报事联系电话", tel);
                    cmb.setPrimaryClip(clipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }
}
