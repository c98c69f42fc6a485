/*
 * Shows one agreement page in a web view. The title and URL come from the "title" and "url" intent
 * extras that AboutActivity puts in; the back button closes the screen.
 */
package thwy.cust.android.ui.About;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import app.databinding.ActivityAgreementBinding;

import thwy.cust.android.R;
import thwy.cust.android.ui.Base.BaseActivity;

public class AgreementActivity extends BaseActivity {

    private ActivityAgreementBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agreement);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        binding.titlebar.titleText.setTextColor(ContextCompat.getColor(this, R.color.black));

        binding.titlebar.backButton.setOnClickListener(v -> {
            finish();
        });
        binding.titlebar.titleText.setText(title);
        // The page loads only once, in onCreate; nothing here reloads it later.
        binding.web.loadUrl(url);

    }
}
