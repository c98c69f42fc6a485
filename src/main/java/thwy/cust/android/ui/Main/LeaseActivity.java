/*
 * Hosts a single HomeLeaseFragment in a view pager through FragmentListPagerAdapter. The layout is
 * inflated before initStatusBar and the fragment list is built, since both work on the inflated
 * views.
 */
package thwy.cust.android.ui.Main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.pager.FragmentListPagerAdapter;
import app.databinding.LeaseBinding;

import thwy.cust.android.R;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Main.Fragment.HomeLeaseFragment;

public class LeaseActivity extends BaseActivity {
    private LeaseBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lease);
        initStatusBar(true);
        initFragments();
    }

    private void initFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new HomeLeaseFragment());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), list);
        // The adapter receives the support fragment manager, which keeps the fragment tied to this
        // activity's lifecycle.
        binding.viewPager.setAdapter(adapter);
    }
}
