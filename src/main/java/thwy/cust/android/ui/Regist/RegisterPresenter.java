/*
 * Drives a three-step phone registration and password flow for a passive view. handleIntent reads
 * the page mode, the register type and an optional social-login profile, then shows step 1. In
 * step 1, submitRegister checks the phone and asks the view to request a code. The view reports
 * back through onImageVerifyCodeResult, which stores the expected code and moves to step 2. Step 2
 * checks the passwords, the phone code and a locally drawn image captcha before asking the view to
 * register or reset. The success callbacks move to step 3, and onBackPressed walks the shared step
 * counter backwards.
 */
package thwy.cust.android.ui.Regist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.utils.CaptchaGenerator;
import thwy.cust.android.utils.StringUtils;
import entity.DialogItem;

public class RegisterPresenter implements RegisterContract.RegisterPresenter {
    private RegisterContract.RegisterView view;

    //注册步骤 1.输入手机号  2.输入验证码和密码   3.完成
    private int step;

    //手机号码
    private String phone;
    //验证码
    private String phoneCode;
    //图形验证码
    private String imageCode;

    /**
     * 微信授权登录信息
     */
    private String nickname = "";
    private String avatarUrl = "";
    private String gender = "";
    private String qqToken = "";
    /**
     * bindExistingAccount refuses to link while this is empty; all five social fields are sent
     * only on the registerType 2 path.
     */
    private String wxOpenid = "";

    /**
     * 页面模式   1.注册   2.忘记密码   3.修改密码
     */
    private int mode;
    /**
     * 注册类别模式
     */
    private int registerType;
    /**
     * 用户类型
     */
    private List<DialogItem> userTypes;
    /**
     * 用户类型名字
     */
    private String userTypeName;

    /**
     * Starts at step 1 with register type 0 and a fixed list of three user types, which
     * chooseUserType offers with nothing preselected.
     */
    @Inject
    RegisterPresenter(RegisterContract.RegisterView view) {
        this.view = view;
        step = 1;
        registerType = 0;
        userTypes = new ArrayList<>();
        userTypes.add(new DialogItem("业主"));
        userTypes.add(new DialogItem("租户"));
        userTypes.add(new DialogItem("游客"));
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra falls back to mode 1 (register) and register type 0 (plain phone
        // registration).
        mode = intent.getIntExtra("param_forget_password", 1);
        registerType = intent.getIntExtra("param_register_type", 0);
        // Without extras, all social fields are reset to empty, so a profile from an earlier
        // intent is never kept.
        if (intent.getExtras() != null) {
            nickname = intent.getExtras().getString("nickname", "");
            gender = intent.getExtras().getString("gender", "");
            avatarUrl = intent.getExtras().getString("headimg", "");
            qqToken = intent.getExtras().getString("qqToken", "");
            wxOpenid = intent.getExtras().getString("wxOpenid", "");

        } else {
            nickname = "";
            gender = "";
            avatarUrl = "";
            qqToken = "";
            wxOpenid = "";
        }

        // This must run before the mode-specific steps below, because the step-1 layout clears the
        // phone field that modes 2 and 3 then prefill.
        showStep(step);

        //初始化view监听
        view.initListener();

        String title = "";

        //设置协议显示的界面
        view.setLLAgreementVisible(mode);

        //如果是忘记密码，修改密码将带回手机号
        switch (mode) {
            case 1:
                break;
            case 2:
                title = "忘记密码";
                view.setUserVisible(View.GONE);
                break;
            case 3:
                title = "修改密码";
                view.setUserVisible(View.GONE);
                break;
        }

        // Register mode keeps the default title and an empty phone field; the two password modes
        // prefill the stored mobile number, which onRegisterSuccess also writes.
        if (1 == mode) {
            return;
        }
        view.setTvTitleText(title);
        view.setEtPhoneText(AppPrefs.getInstance().getMobile());
    }

    @Override
    public void onBackPressed() {
        // Going back from step 3 shows step 2 again, which clears the inputs and draws a new
        // captcha.
        if (step > 1) {
            step--;
            showStep(step);
        } else {
            view.exit();
        }
    }

    @Override
    public void submitRegister(String phone, String password, String rePassword, String phoneCode
            , String imageCode, boolean agreePrivacy, boolean agreeUserAgreement) {

        // One button drives every step, so the inputs that are read depend on step; step 1 ignores
        // everything except phone.
        switch (step) {
            //输入手机号阶段
            case 1:
                if (StringUtils.isEmpty(phone)) {
                    view.showMsg("请输入手机号");
                    return;
                }

                // Only the length is checked, so any 11-character string passes, for example
                // "1234567890a".
                if (phone.length() != 11) {
                    view.showMsg("输入的不是11位手机号码");
                    return;
                }

                // onRegisterSuccess saves this field, while step 2 below sends the phone argument
                // of that later call.
                this.phone = phone;

                // Register mode requests with "0" and both password modes with "1"; any other mode
                // sends nothing and the flow stays at step 1.
                switch (mode) {
                    case 1:
                        view.getVerifyCode(phone, "0");
                        break;
                    case 2:
                    case 3:
                        view.getVerifyCode(phone, "1");
                        break;
                }
                break;
            //输入验证码阶段
            case 2:
                if (StringUtils.isEmpty(password)) {
                    view.showMsg("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(rePassword)) {
                    view.showMsg("请输入确认密码");
                    return;
                }
                if (!password.equals(rePassword)) {
                    view.showMsg("两次输入的密码不一致");
                    return;
                }
                if (StringUtils.isEmpty(phoneCode)) {
                    view.showMsg("请输入手机验证码");
                    return;
                }
                // Compared with whichever of onImageVerifyCodeResult or onVerifyCodeReceived ran
                // last; a wrong code also replaces the captcha, so both codes must be entered
                // again.
                if (!phoneCode.equals(this.phoneCode)) {

                    refreshImageVerifyCode();

                    view.showMsg("手机验证码错误");
                    return;
                }

                if (StringUtils.isEmpty(imageCode)) {

                    view.showMsg("请输入图形验证码");
                    return;
                }

                if (!imageCode.equals(this.imageCode)) {

                    refreshImageVerifyCode();

                    view.showMsg("图形验证码错误");
                    return;
                }

                // The captcha is replaced even on success and before the agreement checks, so
                // after a failed agreement check the next submit needs the newly drawn image code.
                refreshImageVerifyCode();

                switch (mode) {
                    case 1:
                        // Builds whose VERSION_TYPE string starts with "lanvano" check the
                        // user-agreement box; all other builds check the privacy box.
                        if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")){
                            //点击完成注册时需要同意用户协议和隐私协议
                            if(!agreeUserAgreement){
                                view.showMsg("请阅读并同意用户协议和隐私协议");
                                return;
                            }
                        }else {
                            //其他版本 需要同意隐私服务协议
                            if(!agreePrivacy){
                                view.showMsg("请阅读并同意隐私服务协议");
                                return;
                            }
                        }

                        // Type 0 is plain phone registration and type 2 also sends the social
                        // profile from handleIntent; any other value makes no call.
                        switch (registerType) {
                            case 0:
                                view.register(phone, password);
                                break;
                            case 2:
                                view.registerWChat(wxOpenid, nickname, avatarUrl, gender, qqToken, phone, password);
                                break;
                        }
                        break;
                    case 2:
                    case 3:
                        view.forget(phone, password);
                        break;
                }

                break;
            // Step 3 only shows the completion box, so the button just closes the page.
            case 3:
                view.exit();
            default:
                break;
        }
    }


    @Override
    public void refreshImageVerifyCode() {
        // The new text is stored before it is drawn, so the bitmap on screen always matches the
        // value that step 2 compares against.
        imageCode = CaptchaGenerator.generateCode(true, false, 4);

        Bitmap bitmap = CaptchaGenerator.getInstance()
                .setBackgroundColor(Color.parseColor("#fafafa"))
                .setFontColor(Color.parseColor("#e42e32"))
                .setLineCount(0)
                .createBitmap(imageCode);
        view.setIvImageVerifyCodeImageBitmap(bitmap);

    }

    @Override
    public void onImageVerifyCodeResult(String candy) {
        // An empty or non-numeric candy leaves the step unchanged, so the user can retry from step
        // 1. The sent message comes before parsing, so a parse failure shows two messages in a
        // row.
        if (StringUtils.isEmpty(candy)) {
            view.showMsg("获取验证码失败,请重试");
            return;
        }
        view.showMsg("验证码已发送至手机，请注意查收");
        try {
            // Integer division drops any remainder before the result becomes the expected phone
            // code.
            phoneCode = String.valueOf((Integer.parseInt(candy) / 369));
        } catch (NumberFormatException e) {
            view.showMsg("获取验证码失败,请重新获取");
            return;
        }

        Logger.debug("查看验证码");

        // Showing step 2 clears the inputs and draws the first captcha.
        step++;
        showStep(step);
    }

    @Override
    public void chooseUserType() {
        view.showStateDialog(userTypes, new ArrayList<DialogItem>());
    }

    @Override
    public void onUserTypeSelected(List<DialogItem> stateSelected) {
        // A null selection is treated as empty, which clears both userTypeName and the label.
        if (null == stateSelected) {
            stateSelected = new ArrayList<>();
        }

        StringBuilder stringBuilder = new StringBuilder(""); //显示用

        userTypeName = "";

        // Only the first selected item is used, even when several come back.
        if (stateSelected.size() > 0) {
            DialogItem item = stateSelected.get(0);
            userTypeName = item.getValue();
            stringBuilder.append(item.getValue());
        }

        view.setTvUserText(stringBuilder.toString());
    }

    @Override
    public void onVerifyCodeReceived(String data) {
        // Overwrites any code derived in onImageVerifyCodeResult.
        phoneCode = data;
    }

    @Override
    public void onRegisterSuccess(String data) {
        Logger.debug("注册成功" + data);
        view.showMsg("注册成功");
        // Saved so that later forget-password or change-password pages can prefill this number in
        // handleIntent.
        AppPrefs.getInstance().setMobile(phone);
        step++;
        showStep(step);
    }

    @Override
    public void onPasswordResetSuccess(String data) {
        Logger.debug("找回密码成功" + data);
        view.showMsg("找回密码成功");
        step++;
        showStep(step);
    }


    /**
     * Shows exactly one of the three boxes; any value other than 2 or 3, including 1, falls into
     * the phone-input layout.
     */
    private void showStep(int step) {
        switch (step) {
            case 2:
                view.setBtnRelationWChatVisible(View.GONE);
                view.setLlPhoneInputBoxVisible(View.GONE);
                view.setLlRegisterInputBoxVisible(View.VISIBLE);
                view.setLlCompleteBoxVisible(View.GONE);
                view.setBtnNextText("下一步");
                view.setEtPasswordText("");
                view.setEtConfirmPasswordText("");
                view.setEtPhoneVerifyCode("");
                view.setEtImageVerifyCode("");

                //初始化验证码
                refreshImageVerifyCode();
                break;
            case 3:
                view.setBtnRelationWChatVisible(View.GONE);
                view.setLlPhoneInputBoxVisible(View.GONE);
                view.setLlRegisterInputBoxVisible(View.GONE);
                view.setLlCompleteBoxVisible(View.VISIBLE);
                view.setBtnNextText("完成");

                String completeTips = "";
                switch (mode) {
                    case 1:
                        completeTips = "恭喜您注册成功";
                        break;
                    case 2:
                        completeTips = "恭喜找回密码成功";
                        break;
                    case 3:
                        completeTips = "恭喜您密码修改成功";
                        break;
                }
                view.setTvCompleteTipsText(completeTips);

                break;
            default: //第一步
                view.setLlPhoneInputBoxVisible(View.VISIBLE);
                view.setLlRegisterInputBoxVisible(View.GONE);
                view.setLlCompleteBoxVisible(View.GONE);
                view.setBtnNextText("下一步");
                view.setEtPhoneText("");

                //按版本类型决定是否显示关联微信按钮
                if (!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")) {
                    //隐藏关联微信按钮
                    view.setBtnRelationWChatVisible(View.GONE);
                } else { //显示关联微信按钮
                    view.setBtnRelationWChatVisible(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void bindWeChat(String text) {
        // The link text acts as a toggle. When it offers registration, the current step's layout
        // is restored; otherwise the phone box is shown in link mode with a "关联" button. step
        // never changes here, so onBackPressed still works from the current step.
        if (text.contains("注册")) {
            showStep(step);
            view.setTvRelationWChatText("关联已有账号>");
        } else {
            view.setLlPhoneInputBoxVisible(View.VISIBLE);
            view.setLlRegisterInputBoxVisible(View.GONE);
            view.setLlCompleteBoxVisible(View.GONE);
            view.setBtnNextText("关联");
            view.setEtPhoneText("");
            view.setTvRelationWChatText("注册新账号>");
        }
    }

    @Override
    public void bindExistingAccount(String phone) {
        if (StringUtils.isEmpty(phone)) {
            view.showMsg("请输入手机号");
            return;
        }

        if (phone.length() != 11) {
            view.showMsg("输入的不是11位手机号码");
            return;
        }

        // wxOpenid comes only from the handleIntent extras, so linking needs the page to have been
        // opened with a WeChat profile.
        if (StringUtils.isEmpty(wxOpenid)) {
            view.showMsg("请先在登录页选择微信登录");
            return;
        }

        view.onRelation(phone, wxOpenid);
    }
}
