/*
 * Runs a phone-based door opening screen that polls the lock SDK for nearby devices once a second,
 * matches them against the user's stored keys and opens the door with the first match. A Handler
 * drives the loop. MSG_SCAN reads the scanned devices and hands them to matchKeysToDevices, which
 * posts MSG_CHECK_KEYS with the matched keys. MSG_CHECK_KEYS then either opens the door or reports
 * no match to the presenter. The loop is started in onResume and stopped in onPause. The keys list
 * is shared between matching and onChanged, which refreshes it whenever the SDK reports changed
 * keys.
 */
package thwy.cust.android.ui.OpenDoor;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.callback.Callback;
import app.databinding.OpenDoorActivityBinding;
import app.door.DoorVerifyPresenter;
import app.view.PageView;

import com.terminus.lock.library.scan.ScanDevice;
import com.terminus.lock.sdk.OpenDoorCallBack;
import com.terminus.lock.sdk.TerminusSDK;
import com.terminus.lock.sdk.UserKeysChangedListener;
import com.terminus.lock.sdk.check.TerminusCheckException;
import com.terminus.lock.sdk.key.bean.KeyBean;
import com.terminus.lock.sdk.key.bean.VillageBean;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.ui.Base.BaseActivity;

public class OpenDoorActivity extends BaseActivity implements UserKeysChangedListener<VillageBean>, PageView {

    /**
     * Message codes for the handler loop: MSG_SCAN reads scan results and MSG_CHECK_KEYS acts on
     * the keys matched to them.
     */
    private static final int MSG_SCAN = 0;
    private static final int MSG_IDLE = 1;
    private static final int MSG_CHECK_KEYS = 2;
    private OpenDoorActivityBinding binding;

    /**
     * Built in onCreate as a DoorVerifyPresenter. It gets onPrepare at creation, onSuccess on
     * retry, and onFinish when no key matches or opening fails.
     */
    private Callback helper;
    /**
     * Filled in onCreate and refreshed in place by onChanged; matchKeysToDevices iterates it. If
     * getAllKeys throws in onCreate, the list stays empty, so nothing can match.
     */
    private List<KeyBean> keys = new ArrayList<>();
    /**
     * True only between onResume and onPause. MSG_CHECK_KEYS queues the next poll only while this
     * is set, so no new poll starts after pausing.
     */
    private boolean resumed;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SCAN:
                    List<ScanDevice> list = new ArrayList<>();
                    try {
                        // If getScanDevices throws, the empty list is matched instead, and the
                        // loop still reaches MSG_CHECK_KEYS with no keys.
                        list = TerminusSDK.getInstance(OpenDoorActivity.this).getScanDevices();
                    } catch (TerminusCheckException e) {
                        log.Logger.error(e);
                    }
                    OpenDoorActivity.this.matchKeysToDevices(new ArrayList<>(list));
                    break;
                case MSG_CHECK_KEYS:
                    // matchKeysToDevices always sends a list, so the null check only skips the
                    // matching logic; the reschedule below still runs.
                    if (msg.obj != null) {
                        List<KeyBean> keys = (List<KeyBean>) msg.obj;
                        if (keys.size() > 0) {
                            // Scanning stops before opening, and only the first matched key is
                            // used. The isOpening check avoids starting a second open while one is
                            // already in progress for that key.
                            OpenDoorActivity.this.stopScan2();
                            try {
                                if (!TerminusSDK.getInstance(OpenDoorActivity.this).isOpening(keys.get(0)))
                                    OpenDoorActivity.this.openDoor(keys.get(0));
                            } catch (TerminusCheckException e) {
                                log.Logger.error(e);
                            }
                        } else {//钥匙匹配不正确
                            // With no match, the presenter is told the attempt finished and
                            // scanning stops, yet the reschedule below still queues another
                            // MSG_SCAN while resumed.
                            OpenDoorActivity.this.helper.onFinish();
                            OpenDoorActivity.this.stopScan2();
                        }
                    }
                    // This runs after every check, matched or not, so polling continues every
                    // second while the activity is resumed.
                    if (resumed) {
                        // Removing any pending MSG_SCAN before sending keeps at most one poll
                        // queued.
                        handler.removeMessages(MSG_SCAN);
                        handler.sendEmptyMessageDelayed(MSG_SCAN, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_door);
        helper = new DoorVerifyPresenter(this);

        try {
            keys = TerminusSDK.getInstance(this).getAllKeys();
        } catch (TerminusCheckException e) {
            log.Logger.error(e);
        }
        // The listener is registered on the instance obtained from the application context, and
        // onDestroy removes it from the same instance.
        TerminusSDK.getInstance(getApplicationContext()).addKeysChangedListener(this);
        helper.onPrepare();
    }

    @Override
    public void initActionBar() {
        binding.titlebar.titleBarText.setText("手机开门");
    }

    @Override
    public void initListener() {
        binding.titlebar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry notifies the presenter, resets the wave view to radius 100 and unselected
                // status, restarts its animation, then restarts scanning and polling.
                helper.onSuccess();
                binding.waterWaveView.setFillWaveSourceShapeRadius(100);
                binding.waterWaveView.selectStatus(false);
                binding.waterWaveView.start();
                startScan2();
            }
        });
    }
    ///////////////////////////////////////////////pageView接口区//////////////////////////////////
    /**
     * 设置水波纹控件是否显示
     *
     * @param visible  View.VISIBLE/GONE/INVISIBLE
     */
    @Override
    public void flWaterVisible(int visible) {
        binding.waterLayout.setVisibility(visible);
    }

    /**
     * 设置重试控件是否显示
     *
     * @param visible  View.VISIBLE/GONE/INVISIBLE
     */
    @Override
    public void tvRetryVisible(int visible) {
        binding.retryText.setVisibility(visible);
    }

    /**
     * 设置Title控件文本
     *
     * @param title
     */
    @Override
    public void tvTitleText(String title) {
        binding.titleText.setText(title);
    }

    /**
     * 设置Title控件文本颜色
     *
     * @param color 颜色Id
     */
    @Override
    public void tvTitleColor(int color) {
        binding.titleText.setTextColor(ContextCompat.getColor(this, color));
    }

    /**
     * 设置Hint控件文本
     *
     * @param message
     */
    @Override
    public void tvHintText(String message) {
        binding.hintText.setText(message);
    }

    /**
     * 设置Hint控件文本颜色
     *
     * @param color 颜色Id
     */
    @Override
    public void tvHintColor(int color) {
        binding.hintText.setTextColor(ContextCompat.getColor(this, color));
    }

    ///////////////////////////////////////////////activity基础操作函数区//////////////////////////
    @Override
    protected void onResume() {
        super.onResume();

        resumed = true;
        startScan2();
    }

    @Override
    public void onPause() {
        // Clearing resumed before stopping the scan means a MSG_CHECK_KEYS handled after this
        // point will not queue a new poll. Any MSG_SCAN already queued is removed as well.
        resumed = false;
        stopScan2();
        handler.removeMessages(MSG_SCAN);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        TerminusSDK.getInstance(getApplicationContext()).removeKeysChangedListener(this);
        super.onDestroy();
    }

    private void startScan2() {
        // A failed startScan is only logged, and the first poll is still scheduled 1000 ms later.
        try {
            TerminusSDK.getInstance(this).startScan();
        } catch (TerminusCheckException e) {
            Logger.error(e);
        }
        handler.removeMessages(MSG_SCAN);
        handler.sendEmptyMessageDelayed(MSG_SCAN, 1000);
    }

    private void stopScan2() {
        try {
            TerminusSDK.getInstance(this).stopScan();
        } catch (TerminusCheckException e) {
            Logger.error(e);
        }
    }

    /**
     * For each stored key, takes the first scanned device whose b() equals key.f, copies that
     * device's c() into key.h and adds the key once. For example, keys A and B with devices
     * matching only B give [B]. The result reaches the handler as MSG_CHECK_KEYS. The KeyBean
     * objects in keys are modified directly.
     */
    private void matchKeysToDevices(final List<ScanDevice> devices) {
        run(new Runnable() {
            @Override
            public void run() {
                List<KeyBean> keys = new ArrayList<>();
                for (KeyBean key : OpenDoorActivity.this.keys) {
                    for (ScanDevice device : devices) {
                        if (key.f.equals(device.b())) {
                            key.h = device.c();
                            keys.add(key);
                            break;
                        }
                    }
                }
                Message msg = handler.obtainMessage(MSG_CHECK_KEYS);
                msg.obj = keys;
                handler.sendMessage(msg);
            }
        });
    }

    public void openDoor(KeyBean key) {
        try {
            // On success the screen shows a message and closes. On failure, or if the SDK call
            // throws, the error is shown or logged and the presenter gets onFinish.
            TerminusSDK.getInstance(this).openDoor(key, false, 5000, new OpenDoorCallBack() {
                @Override
                public void onSuccess() {
                    showMsg("开门成功");
                    finish();
                }

                @Override
                public void onFail(int i, String s) {
                    showErrorMsg(i, s);
                    helper.onFinish();
                }
            });
        } catch (TerminusCheckException e) {
            Logger.error(e);
            helper.onFinish();
        }
    }

    @Override
    public void onChanged(List<VillageBean> villageBeen) {
        try {
            // getAllKeys runs before clear, so if it throws, the previous keys stay. A null result
            // leaves the list empty.
            List<KeyBean> keys = TerminusSDK.getInstance(getApplicationContext()).getAllKeys();
            this.keys.clear();
            if (keys != null) {
                this.keys.addAll(keys);
            }
        } catch (TerminusCheckException e) {
            Logger.error(e);
        }
    }

}
