/*
 * Notification settings screen with five switches, each tied to a preference type code; four of
 * them also add a JPush tag when turned on and remove it when turned off. onCreate builds the
 * component with this activity as the view, takes a presenter and calls start. start calls back
 * initListener and the setXCheckd methods to restore saved states. Each switch change is forwarded
 * to presenter.onCheckChanged, and leaving the screen by either the back arrow or the back button
 * saves the collected state.
 */
package thwy.cust.android.ui.Notify;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Set;

import app.databinding.NotifyActivityBinding;

import thwy.cust.android.R;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;

public class NotifyActivity extends BaseActivity implements NotifyContract.View2 {

    private NotifyActivityBinding binding;

    private NotifyContract.Presenter presenter;
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static NotifyActivity inset;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        inset = this;

        // The binding must exist before presenter.start, because start calls view methods that use
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notify);

        NotifyComponent component = DaggerNotifyComponent.builder()
                .appComponent(getAppComponent())
                .baseModule(new ActivityModule(this))
                .notifyModule(new NotifyModule(this))
                .build();
        component.inject(this);
        // inject is empty, so the presenter is taken from the component explicitly.
        presenter = component.presenter();
        presenter.start();
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public void initListener(final String communityId) {
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveSettings();
                finish();
            }
        });
        binding.newsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Set<String> newsSet = new HashSet<>();
                newsSet.add("BBS_REPLY");
                if (isChecked) {
                    // The integer passed with each tag call matches the type code sent to
                    // onCheckChanged for the same switch, here 1.
                    JPushInterface.addTags(NotifyActivity.this,1,newsSet);//添加标签
                } else {
                    JPushInterface.deleteTags(NotifyActivity.this,1,newsSet);//删除标签
                }
                presenter.onCheckChanged(isChecked, 1);

            }
        });

        binding.notifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Set<String> noticeSet = new HashSet<>();
                noticeSet.add("COMMUNITY_ACTIVITY");
                Set<String> community = new HashSet<>();
                community.add(communityId);
                if (isChecked) {
                    JPushInterface.addTags(NotifyActivity.this,2,noticeSet);//添加标签
                    // When turned on, this also tags the device with the current community id
                    // under 3; turning it off removes only the COMMUNITY_ACTIVITY tag.
                    JPushInterface.addTags(NotifyActivity.this,3,community);//添加标签
                } else {
                    JPushInterface.deleteTags(NotifyActivity.this,2,noticeSet);//删除标签
                }
                presenter.onCheckChanged(isChecked, 2);
            }
        });


        // The manager switch has no push tag and only records the preference.
        binding.managerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onCheckChanged(isChecked, 0);

            }
        });

        binding.houseSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Set<String> notify_house = new HashSet<>();
                notify_house.add("NEW_ROOM_RELATION");
                if (isChecked) {
                    JPushInterface.addTags(NotifyActivity.this,4,notify_house);//添加标签
                } else {
                    JPushInterface.deleteTags(NotifyActivity.this,4,notify_house);//删除标签
                }
                presenter.onCheckChanged(isChecked, 4);

            }
        });

        binding.callerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Set<String> community = new HashSet<>();
                community.add("NEW_VISITOR");
                if (isChecked) {
                    JPushInterface.addTags(NotifyActivity.this,5,community);//添加标签
                } else {
                    JPushInterface.deleteTags(NotifyActivity.this,5,community);//删除标签
                }
                presenter.onCheckChanged(isChecked, 5);

            }
        });

        binding.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter routes this back to showJPushTang.
                presenter.showTags();
            }
        });
    }



    @Override
    public void setTvRightVisible(int visible) {
        binding.rightText.setVisibility(visible);
    }

    @Override
    public void showJPushTang() {
        // Returns nothing here; JPush reports the tags through its own callback.
        JPushInterface.getAllTags(this, 10);
    }


    @Override
    public void setNewsCheckd(boolean isChecked) {
        // setChecked fires the listener when the state actually changes, which repeats its tag
        // calls and the onCheckChanged record.
        binding.newsSwitch.setChecked(isChecked);
    }

    @Override
    public void setNotifyCheckd(boolean isChecked) {
        binding.notifySwitch.setChecked(isChecked);
    }

    @Override
    public void setManagerCheckd(boolean isChecked) {
        binding.managerSwitch.setChecked(isChecked);
    }

    @Override
    public void setHouseCheckd(boolean isChecked) {
        binding.houseSwitch.setChecked(isChecked);
    }

    @Override
    public void setCallerCheckd(boolean isChecked) {
        binding.callerSwitch.setChecked(isChecked);
    }

    @Override
    public void onBackPressed() {
        // Saves just as the title-bar back arrow does.
        presenter.saveSettings();
        finish();
    }
}
