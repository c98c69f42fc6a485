/*
 * Screen that shows a QR code with invite or visitor details and lets the user share it or void
 * it. onCreate builds an InviteComponent, passes this activity to InviteModule as the presenter's
 * view, takes the presenter and hands it the launching intent; the View2 methods below are the
 * hooks that presenter receives. Network work goes through addRequest with callbacks that show the
 * progress indicator on start and hide it on finish: getAppUrl feeds a download URL back to the
 * presenter, and setVisitorDelete voids a visitor code and closes the screen on success.
 */
package thwy.cust.android.ui.Invite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.databinding.InviteBinding;

import http.RequestCallback;

import qrcode.QrCodeEncoder;

import thwy.cust.android.R;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.ShareUtils;

public class InviteActivity extends BaseActivity implements InviteContract.View2 {

    public static final String param_caller_bean = "param_caller_bean";
    public static final String param_state = "param_state";
    public static final String param_name = "param_name";
    public static final String param_mobile = "param_mobile";
    public static final String param_village = "param_village";

    private InviteBinding binding;

    private InviteContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter gets the intent, since the view methods it
        // may call from handleIntent write to the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite);

        // The activity itself is passed to InviteModule as the View2 the presenter receives.
        InviteComponent component = InviteComponentImpl.builder()
                .setAppComponent(this.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .setInviteModule(new InviteModule(this))
                .build();
        component.inject(this);

        presenter = component.getPresenter();
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initTitBar() {
    }

    @Override
    public void initListener() {
        binding.titleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Asks for confirmation before voiding the code; only the button wired to cancelInvite
        // voids it, and the other just dismisses the dialog.
        binding.settingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(InviteActivity.this);
                builder.setTitle("提示").setMessage("要作废该邀请二维码吗")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.cancelInvite();
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

        binding.photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo option shares a copy made with the application context from the bitmap
                // ShareUtils takes of this activity, while the WeChat option below shares that
                // bitmap as is; both go through presenter.shareBitmap.
                Bitmap copyBitmap = ShareUtils.copyBitmap(InviteActivity.this.getApplicationContext(),
                        ShareUtils.getViewBitmap(InviteActivity.this));
                presenter.shareBitmap(copyBitmap);
            }
        });

        binding.wechatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = ShareUtils.getViewBitmap(InviteActivity.this);
                presenter.shareBitmap(bitmap);
            }
        });
    }

    @Override
    public void getAppUrl() {
        // getAppDownloadUrl is called statically here, unlike deleteVisitor below, which is called
        // on a CustServiceApi instance.
        addRequest(CustServiceApi.getAppDownloadUrl(), new RequestCallback() {
            @Override
            protected void onResult(boolean state, Object result) {
                super.onResult(state, result);
                if (state) {
                    // The result text is trimmed before it reaches the presenter, and the QR image
                    // is shown again in place of the empty-state layout.
                    presenter.onUrlLoaded(result.toString().trim());
                    setNoContentVisible(false, "");
                } else {
                    showMsg(result.toString());
                    // A false state carries the error text, which goes both to showMsg and to the
                    // empty-state hint.
                    setNoContentVisible(true, result.toString());
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean state, String result) {
                showMsg(result);
                setNoContentVisible(true, result);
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

    /**
     * The empty-state layout and the QR image are always shown opposite each other; the hint text
     * is set even when hidden, so a success call with an empty string clears it.
     */
    public void setNoContentVisible(boolean visible, String content) {
        binding.noContentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.qrcodeImage.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.hintText.setText(content);
    }

    @Override
    public void exit() {
        this.finish();
    }

    @Override
    public void setTvVisitorNameText(String str) {
        binding.visitorNameText.setText(str);
    }

    @Override
    public void setTvVisitorBottom(String str) {
        binding.bottomText.setText(str);
    }

    @Override
    public void weChatShare(Bitmap bitmap) {
        // Delegates to the inherited sendReq with the bitmap.
        sendReq(bitmap);
    }

    @Override
    public void setTvVisitorDateText(String str) {
        binding.visitorDateText.setText(str);
    }

    @Override
    public void setLlInviteVisible(int res) {
        binding.inviteLayout.setVisibility(res);
    }

    @Override
    public void setLlVisitorVisible(int res) {
        binding.visitorLayout.setVisibility(res);
    }

    @Override
    public void setTvInviteNameText(String str) {
        binding.inviteNameText.setText(str);
    }

    @Override
    public void setTvInviteStateText(String str) {
        binding.inviteStateText.setText(str);
    }

    @Override
    public void setTvInviteVillage(String str) {
        binding.villageText.setText(str);
    }

    @Override
    public void setTvInviteBottom(String str) {
        binding.bottomText.setText(str);
    }

    @Override
    public void setTvSettingVisible(int res) {
        binding.settingText.setVisibility(res);
    }

    @Override
    public void setIvImgSource(Bitmap bitmap) {
        binding.qrcodeImage.setImageBitmap(bitmap);
    }

    @Override
    public void setQrCodeContent(String content) {
        // The launcher icon is decoded on every call and passed to QrCodeEncoder.createQrCode with
        // the content and both size arguments set to 800.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        binding.qrcodeImage.setImageBitmap(QrCodeEncoder.createQrCode(content, 800, 800, bitmap));
    }

    @Override
    public void setVisitorDelete(String mobile, String roomId) {
        // A new service object is built for this request instead of using an injected one.
        CustServiceApi service = new CustServiceApi();
        addRequest(service.deleteVisitor(mobile, roomId), new RequestCallback() {
            @Override
            protected void onResult(boolean state, Object result) {
                super.onResult(state, result);
                if (state) {
                    // On success the screen closes right after the message; on a false state the
                    // returned text is shown and the screen stays open.
                    showMsg("作废成功");
                    exit();
                } else {
                    showMsg(result.toString());
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean state, String result) {
                showMsg(result);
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
