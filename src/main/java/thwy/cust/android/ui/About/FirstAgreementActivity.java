/*
 * Shows the user and privacy agreements on first launch, in a web view with two tabs. Opening the
 * screen stores a first-install marker straight away. The back button then continues to login or
 * to the main screen, depending on whether a user is saved, and closes this screen.
 */
package thwy.cust.android.ui.About;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;

import app.databinding.FirstAgreementBinding;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.Main.FirstInstallBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.Main.MainActivity;

public class FirstAgreementActivity extends BaseActivity {
    private FirstAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_agreement);

        binding.titlebar.titleText.setTextColor(ContextCompat.getColor(this, R.color.black));

        // The marker is saved in onCreate, before the user presses anything, so leaving the screen
        // in any way still counts the first launch as shown.
        UserModel userModel = new UserModel();
        FirstInstallBean bean = new FirstInstallBean();
        bean.setIsFirst(true);
        userModel.saveFirstInstallBean(bean);

        binding.titlebar.backButton.setOnClickListener(v -> {
            // A null saved user sends the flow to login; any saved user goes straight to the main
            // screen.
            if (new UserModel().loadUserBean() == null) {
                toLoginActivity();
            } else {
                toMainActivity();
            }
        });
        binding.titlebar.titleText.setText("用户协议");
        // The initial page matches tab 0, the first tab added and the one TabLayout selects, so
        // the selection and the content agree from the start.
        binding.webView.loadUrl(getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?platform=android&appid=" + App.getApplication().getPackageName());
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("用户协议"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("隐私协议"));
        // Only onTabSelected reloads the page; tapping the tab already shown triggers
        // onTabReselected, which does nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchAgreementTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Position 0 loads the user agreement and 1 loads the privacy page, the same URL with
     * "privacy" appended; other positions leave the page unchanged.
     */
    private void switchAgreementTab(int i) {
        switch (i){
            case 0:
                binding.webView.loadUrl(getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?platform=android&appid=" + App.getApplication().getPackageName());
                break;
            case 1:
                binding.webView.loadUrl(getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?platform=android&appid=" + App.getApplication().getPackageName()+"privacy");
                break;
            default:break;
        }
    }



    /**
     * Both exits finish this activity after starting the next one, so back from the next screen
     * does not return here.
     */
    public void toLoginActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    public void toMainActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
