/*
 * Collects a contact name, phone number and remark for a bank product and submits them as a
 * service intention. onCreate reads the product from the intent, wires the listeners and prefills
 * the phone from the stored user. The submit button checks that name and phone are filled in, then
 * sends them with the product ID and the user ID. A successful response shows a message and closes
 * the screen after one second.
 */
package thwy.cust.android.ui.Lease;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import app.databinding.SignIntentionBinding;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.BankGoods;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

public class SignIntentionActivity extends BaseActivity {

    private SignIntentionBinding binding;

    private UserModel userModel;

    private BankGoods bankGoods;

    private UserBean userBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        userModel = new UserModel();
        binding = DataBindingUtil.setContentView(this, R.layout.layout_sign_intention);
        // The product comes from the Bank_Goods extra, and its ID is sent at submit time.
        bankGoods = (BankGoods) getIntent().getSerializableExtra(LeaseBankGoodsActivity.Bank_Goods);

        initListener();

        // When the product is missing, the screen closes after one second; the setup below still
        // runs in the meantime.
        if (bankGoods == null) {
            showMsg("\u83b7\u53d6\u4ea7\u54c1\u4fe1\u606f\u5931\u8d25");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000L);
        }

        initViews();

    }

    private void initViews() {
        binding.titlebar.title.setText("\u610f\u5411\u767b\u8bb0");
        userBean = userModel.loadUserBean();
        // The phone is prefilled from the stored user, or left empty when there is no user or no
        // mobile number.
        binding.phoneInput.setText(userBean != null && !StringUtils.isEmpty(userBean.getMobile()) ? userBean.getMobile() : "");
    }

    public void initListener() {
        binding.titlebar.back.setOnClickListener(v -> finish());
        // 提交意向登记
        binding.submitButton.setOnClickListener(v -> submitIntention(binding.nameInput.getText().toString().trim(),
                binding.phoneInput.getText().toString().trim(),
                binding.remarkInput.getText().toString().trim()));
    }

    /**
     * Name and phone must be non-empty after trimming; the remark may be empty.
     */
    private void submitIntention(String name, String phone, String remark) {
        if (StringUtils.isEmpty(name)) {
            showMsg("\u8bf7\u586b\u5199\u8054\u7cfb\u4eba");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            showMsg("\u8bf7\u586b\u5199\u8054\u7cfb\u7535\u8bdd");
            return;
        }

        CustServiceApi custServiceApi = new CustServiceApi();
        addRequest(custServiceApi.addServiceIntention(
                bankGoods.getID(),
                name,
                phone,
                remark,
                userBean != null && !StringUtils.isEmpty(userBean.getId()) ? userBean.getId() : ""), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object jsonObject) {
                super.onResult(success, jsonObject);
                if (success) {
                    showMsg("\u63d0\u4ea4\u6210\u529f");
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000L);
                } else {
                    // On an unsuccessful result, the response object's string form is shown as the
                    // message.
                    showMsg(jsonObject.toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown when the request starts and hidden in onFinish.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

}
