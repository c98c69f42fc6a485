/*
 * Defines the contract between the register screen and its presenter. RegisterView lists what the
 * presenter may change on screen and which requests it may start. RegisterPresenter lists the user
 * actions and request results the view reports back. RegisterModuleContract is an empty type that
 * RegisterModule implements.
 */
package thwy.cust.android.ui.Regist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import entity.DialogItem;

import thwy.cust.android.ui.Base.BaseView;

/**
 * 注册部分的统一接口
 */
public interface RegisterContract {

    interface RegisterView extends BaseView {

        void initListener();

        void setTvTitleText(String access);

        /**
         * 展示手机号输入栏
         */
        void setLlPhoneInputBoxVisible(int access);

        /**
         * 展示注册栏
         */
        void setLlRegisterInputBoxVisible(int access);

        /**
         * 展示完成tips栏
         */
        void setLlCompleteBoxVisible(int access);

        /**
         * 是否展示与微信弹窗关联按钮
         */
        void setBtnRelationWChatVisible(int access);

        void setTvRelationWChatText(String access);

        void setBtnNextText(String access);

        void setEtPhoneText(String access);

        void setEtPasswordText(String access);

        void setEtConfirmPasswordText(String access);

        void setEtPhoneVerifyCode(String access);

        void setEtImageVerifyCode(String access);

        void exit();

        void setIvImageVerifyCodeImageBitmap(Bitmap access);

        /**
         * Starts the verify-code request; in RegisterActivity a success is passed to
         * onImageVerifyCodeResult.
         */
        void getVerifyCode(String num, String code);

        void onRelation(String num, String code);

        void register(String num, String code);

        /**
         * Argument order matters: RegisterActivity passes all seven strings in this order to the
         * WeChat registration request.
         */
        void registerWChat(String openId, String name, String image, String sex, String qqToken, String userName, String number);

        void forget(String num, String code);

        void setTvCompleteTipsText(String tips);

        Context getContext();

        void setUserVisible(int visible);

        void showStateDialog(List<DialogItem> list, ArrayList<DialogItem> targets);

        void setTvUserText(String text);

        /**
         * A value of 1 shows the agreement block; any other value hides it.
         */
        void setLLAgreementVisible(int visible);

    }

    interface RegisterPresenter {

        void handleIntent(Intent value);

        void chooseUserType();

        void onImageVerifyCodeResult(String obj);

        void onRegisterSuccess(String obj);

        void bindWeChat(String userName);

        void bindExistingAccount(String number);

        /**
         * Receives the raw field texts, then the register checkbox state, then the agreement
         * checkbox state.
         */
        void submitRegister(String number, String Password, String roundPassword, String numberCode, String code, boolean isRegister, boolean isAgreement);

        void onPasswordResetSuccess(String obj);

        void onUserTypeSelected(List<DialogItem> list);

        void refreshImageVerifyCode();

        /**
         * Called for both the title-bar back button and the hardware back key.
         */
        void onBackPressed();

        /**
         * 获取手机接收验证码结果
         */
        void onVerifyCodeReceived(String obj);

    }

    /**
     * Has no members; it only gives RegisterModule a contract type.
     */
    interface RegisterModuleContract {

    }
}
