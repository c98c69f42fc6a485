/*
 * Reads the key list from the lock SDK once, in onCreate, and gives it to the adapter. The list is
 * not reloaded while the screen stays open. A tap starts the door screen.
 */
package thwy.cust.android.ui.OpenDoor;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.terminus.lock.sdk.TerminusSDK;
import com.terminus.lock.sdk.check.TerminusCheckException;
import com.terminus.lock.sdk.key.bean.KeyBean;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityTslkeyBinding;
import app.keys.KeyAdapter;
import log.Logger;
import thwy.cust.android.R;
import thwy.cust.android.ui.Base.BaseActivity;

/**
 * 我的钥匙: the door keys the lock SDK holds for the user, the only keys the door screen opens
 * with. Tapping a key opens the door screen (OpenDoorActivity), which scans for the doors and opens
 * the first one a key fits. Started by MainActivity.tslOpenDoor.
 */
public class TslKeyActivity extends BaseActivity implements KeyAdapter.KeyClickListener {

    private ActivityTslkeyBinding binding;
    private KeyAdapter adapter;
    /**
     * Filled once in onCreate and handed to the adapter as this same list.
     */
    private final List<KeyBean> keys = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tslkey);
        binding.titleBarNew.tvTitle.setText("我的钥匙");
        binding.titleBarNew.btnBack.setOnClickListener(v -> finish());
        adapter = new KeyAdapter(this, this);
        binding.rvView.setLayoutManager(new LinearLayoutManager(this));
        binding.rvView.setAdapter(adapter);

        try {
            // If the SDK throws its check exception, the error is logged and the list stays empty.
            keys.addAll(TerminusSDK.getInstance(this).getAllKeys());
        } catch (TerminusCheckException e) {
            Logger.error(e);
        }
        // Runs even after a failure, so the adapter always receives a list, possibly empty.
        adapter.setKeys(keys);
    }

    @Override
    public void keyOnclick(KeyBean bean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the door screen if it is already on top instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, OpenDoorActivity.class);
        startActivity(intent);
    }
}
