/*
 * Shows the detail page of one lease or sale listing as a passive view driven by
 * LeaseHouseDetailPresenter. onCreate binds the layout and hands the launching Intent to the
 * presenter, and onResume calls presenter.init() each time the screen comes back. The presenter
 * calls the setters here to fill the banner, price, facts, tags and remark, and asks for data
 * through getLeaseDetail, whose response text goes back to presenter.requestDetail. User actions
 * such as phone, edit and banner taps are forwarded to the presenter, which answers through
 * showPhoneListDialog, shareToWechat, showImageList or toLeaseRentActivity.
 */
package thwy.cust.android.ui.Lease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import adapter2.LeaseTagAdapter;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.animation.GlideAnimation;

import com.bumptech.glide.request.target.SimpleTarget;

import com.youth.banner.Transformer;

import app.lease.LeaseDetailContract;

import app.databinding.DialogShareBinding;
import app.databinding.LayoutLeaseHouseDetailBinding;
import app.databinding.PopSelectPhoneBinding;

import io.reactivex.functions.Consumer;

import http.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import phone.PhoneAdapter;

import lease.publish.LeaseHouseDetailPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.LeaseHouseDetailBean;
import thwy.cust.android.bean.Lease.LeaseMarkBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.BannerImageLoader;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.PictureViewer.ImagePagerActivity;
import thwy.cust.android.view.PictureViewer.PictureConfig;

/**
 * 房源详情
 */
public class LeaseHouseDetailActivity extends BaseActivity implements View.OnClickListener, PhoneAdapter.OnPhoneClickListener,
    LeaseDetailContract.View2 {

    /**
     * Extra key under which toLeaseRentActivity passes the whole detail bean to the rent or sell
     * edit screen.
     */
    public static final String LEASE_DETAIL = "LEASE_DETAIL";
    /**
     * Extra keys that LeaseHouseSendHistoryActivity fills when it opens this screen: the listing
     * id, true for the user's own listing, and the audit flag. The Intent carrying them is handed
     * to the presenter in onCreate.
     */
    public static final String Lease_ID = "Lease_ID";
    public static final String IS_MY_LEASE = "IS_MY_LEASE"; //是否是我的租售信息查看带设置
    public static final String IS_AUDIT = "IS_AUDIT"; //是否可以查看审核状态


    private LayoutLeaseHouseDetailBinding binding;
    /**
     * Kept so onclick can close the phone sheet before dialing; replaced on every
     * showPhoneListDialog call.
     */
    private Dialog phoneDialog;                     //电话弹窗
    /**
     * Kept so onClick can dismiss the share sheet after the WeChat option is tapped; replaced by a
     * new dialog on every shareDialog call.
     */
    private AlertDialog sharePopup;                 //分享窗口
    /**
     * Created in initListener; setRoomTagList uses it, so initListener must have run before any
     * tags arrive.
     */
    private LeaseTagAdapter roomTagAdapter;         //租赁标签adapter
    /**
     * One dot per banner image, in banner order; rebuilt by setBannerList and indexed by page
     * position in onPageSelected.
     */
    private List<ImageView> bannerIndicators = new ArrayList<>();   //底部指示
    private LeaseDetailContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_lease_house_detail);
        // The presenter gets this activity as its view, then receives the launching Intent before
        // onResume calls init.
        presenter = new LeaseHouseDetailPresenter(this);
        presenter.handleResult(getIntent());
    }

    /**
     * Configures the image carousel to auto-play every 3000 ms with the default transition. A tap
     * on image n is forwarded as presenter.showImageAt(n).
     */
    @Override
    public void initBanner() {
        binding.banner.setBannerStyle(0);
        binding.banner.setImageLoader(new BannerImageLoader());
        binding.banner.setBannerAnimation(Transformer.Default);
        binding.banner.setDelayTime(3000);
        binding.banner.isAutoPlay(true);
        binding.banner.setIndicatorGravity(6);
        binding.banner.setOnBannerListener(position -> presenter.showImageAt(position));
        binding.banner.start();
    }

    /**
     * Wires the back button to finish(), the phone row to presenter.callPhone, the setting text to
     * presenter.shareHouse and the share icon to the local shareDialog. It then builds the tag
     * list, which setRoomTagList later fills.
     */
    @Override
    public void initListener() {
        binding.titleLeft.setOnClickListener(v -> finish());
        binding.tvMobile.setOnClickListener(v -> presenter.callPhone());
        binding.tvSetting.setOnClickListener(v -> presenter.shareHouse());
        binding.imageShare.setOnClickListener(v -> shareDialog());

        roomTagAdapter = new LeaseTagAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvRoomTag.setLayoutManager(layoutManager);
        binding.rvRoomTag.setHasFixedSize(true);
        // Nested scrolling is off so the tag list moves with the enclosing page instead of
        // scrolling on its own.
        binding.rvRoomTag.setNestedScrollingEnabled(false);
        binding.rvRoomTag.setAdapter(roomTagAdapter);
    }

    //显示分享弹窗
    public void shareDialog() {
        // Builds a fresh bottom sheet on each share-icon tap. Its only hooked option, tvWechats,
        // routes to onClick(View), which runs presenter.rent() and dismisses this sheet.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ActionSheetDialogStyle);
        //获取dialog布局
        DialogShareBinding dialogShareBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_share, null, false);

        dialogShareBinding.tvWechats.setOnClickListener(this);   //微信好友/朋友圈
        builder.setView(dialogShareBinding.getRoot());
        sharePopup = builder.create();
        sharePopup.setContentView(dialogShareBinding.getRoot());
        Window dialogWindow = sharePopup.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        // With BOTTOM gravity, y is an offset from the bottom edge, so the sheet sits 20 px above
        // it.
        layoutParams.y = 20; //设置Dialog距离底部的距离
        dialogWindow.setAttributes(layoutParams);
        sharePopup.show();
    }

    /**
     * 显示一键呼叫
     */
    @Override
    public void showPhoneListDialog(String phone) {
        // Shows a bottom sheet listing the given number. A tap on it comes back through
        // onclick(String), which closes this dialog and dials.
        phoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        PopSelectPhoneBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_phone, null, false);

        // PhoneAdapter takes an array, so the single number is wrapped in a one-element array.
        String[] phones = {phone};
        PhoneAdapter phoneAdapter = new PhoneAdapter(this, this);
        dialogBinding.phoneList.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.phoneList.setAdapter(phoneAdapter);
        phoneAdapter.setPhones(phones);
        dialogBinding.btnClose.setOnClickListener(view -> {
            phoneDialog.dismiss();
        });

        phoneDialog.setContentView(dialogBinding.getRoot());
        phoneDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = phoneDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.y = 20;
        dialogWindow.setAttributes(layoutParams);
        phoneDialog.show();
    }

    /**
     * Opens the full-screen picture pager on images, starting at position. If the tapped entry's
     * path contains "mp4", it shows a format-error message and opens nothing.
     */
    @Override
    public void showImageList(int position, String image, List<String> images) {
        if (image.contains("mp4")) {
            showMsg("图片格式错误");
            return;
        }

        // images must be an ArrayList instance at runtime, because it is cast rather than copied
        // for setListData.
        PictureConfig config = new PictureConfig.Builder()
            .setListData((ArrayList<String>) images)
            .setPosition(position) //选中的图片位置
            .setDownloadPath("pictureviewer")   //保存图片的文件夹名称
            .setIsShowNumber(true)              //是否显示下标
            .needDownload(true)                 //长按是否有下载保存功能
            .setPlacrHolder(R.mipmap.sync_no_imgae)
            .build();
        ImagePagerActivity.startActivity(this, config);
    }

    /**
     * Shares with an optional thumbnail. With a non-empty imagePath, Glide loads it asynchronously
     * as a Bitmap, and sendReq runs from the callback with the bitmap, or with null if loading
     * fails. With no path, sendReq runs at once with null.
     */
    @Override
    public void shareToWechat(String title, String content, String imagePath) {
        if (!StringUtils.isEmpty(imagePath)) {
            Glide.with(this)
                .load(imagePath)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        sendReq(title, content, resource, "");
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // A failed image load still shares, only without the picture.
                        sendReq(title, content, null, "");
                    }
                });
        } else {
            sendReq(title, content, null, "");
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvModifyTextVisible(int visible) {
        binding.tvSetting.setVisibility(visible);
    }

    @Override
    public void setImgShareVisible(int visible) {
        binding.imageShare.setVisibility(visible);
    }

    /**
     * Loads the listing by id. On success the raw response is passed as text to
     * presenter.requestDetail; on failure the response text or the error message is shown. The
     * progress indicator is shown in onStart and hidden in onFinish.
     */
    @Override
    public void getLeaseDetail(String id) {
        addRequest(CustServiceApi.getRentalDetail(id), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object object) {
                super.onResult(isSuccess, object);
                if (isSuccess) {
                    presenter.requestDetail(object.toString());
                } else {
                    showMsg(object.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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
     * Replaces the carousel images and rebuilds one indicator dot per image, with the first one
     * selected. The page listener marks the dot at the selected position and clears the rest. For
     * example, with 3 images and page 1 selected, dot 1 gets selected_banner and dots 0 and 2 get
     * unselect_banner. Positions reported by the banner must stay below bannerIndicators.size().
     */
    @Override
    public void setBannerList(List<String> img) {
        binding.banner.update(img);
        // Old dots are cleared from both the list and the container so dot indexes match the new
        // images.
        bannerIndicators.clear();
        binding.indicatorList.removeAllViews();
        for (int m = 0; m < img.size(); m++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 10 px left and right margins space the dots apart.
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            if (m == 0) {
                //默认选中第一张
                imageView.setBackgroundResource(R.mipmap.selected_banner);
            } else {
                imageView.setBackgroundResource(R.mipmap.unselect_banner);
            }
            bannerIndicators.add(imageView);
            binding.indicatorList.addView(imageView);
        }

        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < bannerIndicators.size(); i++) {
                    bannerIndicators.get(position).setBackgroundResource(R.mipmap.selected_banner);
                    if (position != i) {
                        bannerIndicators.get(i).setBackgroundResource(R.mipmap.unselect_banner);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * When isNotNullOrZero is false, the first two characters of title are colored with color_btn
     * and the rest keep the default color. In that case title needs at least two characters, or
     * setSpan throws. When it is true, the plain text is shown.
     */
    @Override
    public void setTitleText(String title, boolean isNotNullOrZero) {
        if (!isNotNullOrZero) {
            SpannableStringBuilder builder = new SpannableStringBuilder(title);
            ForegroundColorSpan apple = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_btn));
            builder.setSpan(apple, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTitle.setText(builder);
        } else {
            binding.tvTitle.setText(title);
        }
    }

    /**
     * Formats the price by business type. If bussType contains 租, the price is a monthly rent and
     * the unit-price line is hidden. Otherwise it is a sale price shown in units of 10,000 yuan,
     * plus a price per square meter when area > 0. Example: priceVal 1500000 and area 100 give 150
     * 万元 and 15000 元/㎡, before StringUtils formatting and thousands separators.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setAmountText(double priceVal, String bussType, double area) {
        if (!StringUtils.isEmpty(bussType) && bussType.contains("租")) {
            binding.tvAmount.setText(StringUtils.addThousandsSeparator(StringUtils.formatDecimal(priceVal)));
            binding.tvAmountUnit.setText("元/月");
            binding.tvAmountSimple.setVisibility(View.GONE);
        } else {
            binding.tvAmount.setText(StringUtils.addThousandsSeparator(StringUtils.formatDecimal(priceVal / 10000)));
            binding.tvAmountUnit.setText("万元");
            // The area check avoids dividing by zero, which for doubles would yield Infinity or
            // NaN.
            if (area > 0) {
                binding.tvAmountSimple.setVisibility(View.VISIBLE);
                binding.tvAmountSimple.setText(StringUtils.addThousandsSeparator(StringUtils.formatDecimal(priceVal / area)) + "元/㎡");
            } else {
                binding.tvAmountSimple.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setLinkPhoneText(String phone) {
        binding.tvMobile.setText(phone);
    }

    @Override
    public void setPubDateText(String pubDate) {
        binding.tvPubDate.setText(pubDate);
    }

    @Override
    public void setTvCommunityText(String community) {
        binding.tvCommunity.setText(community);
    }

    @Override
    public void setTvHouseTypeText(String houseType) {
        binding.tvHouseType.setText(houseType);
    }

    @Override
    public void setAreaText(String area) {
        binding.tvBuildArea.setText(area);
    }

    @Override
    public void setOrientationText(String oritention) {
        binding.tvOrientation.setText(oritention);
    }

    @Override
    public void setFloorText(String floor) {
        binding.tvFloors.setText(floor);
    }

    @Override
    public void setRenovationText(String decoration) {
        binding.tvRenovation.setText(decoration);
    }

    @Override
    public void setLiftText(String haveLift) {
        binding.tvLift.setText(haveLift);
    }

    @Override
    public void setUserText(String purpose) {
        binding.tvUse.setText(purpose);
    }

    @Override
    public void setTranTimeText(String tranTime) {
        binding.tvTranroomTime.setText(tranTime);
    }

    @Override
    public void setBuildAgeText(String age) {
        binding.tvBuildAge.setText(age);
    }

    /**
     * Shows or hides the transfer-time row together with its divider line, so the two stay in
     * step.
     */
    @Override
    public void setLLTranTimeVisible(int visiible) {
        binding.lineTranTime.setVisibility(visiible);
        binding.llTranTime.setVisibility(visiible);
    }

    //显示房源特色标签
    @Override
    public void setRoomTagList(List<LeaseMarkBean> tagList, boolean isSell) {
        // Relies on initListener having created roomTagAdapter.
        roomTagAdapter.setMarks(tagList);
    }

    //显示房源更多描述
    @Override
    public void setRoomRemarkText(String remark) {
        binding.cardRemark.setVisibility(StringUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);//相关房间信息为空，则隐藏
        binding.tvRemark.setText(remark);
    }

    /**
     * Opens the edit screen for this listing. LeaseRentActivity is used when bussType contains 租;
     * otherwise, including an empty bussType, LeaseSellActivity is used. The whole bean travels
     * under LEASE_DETAIL. SINGLE_TOP reuses the target activity if it is already on top instead of
     * stacking a second copy.
     */
    @Override
    public void toLeaseRentActivity(LeaseHouseDetailBean OpenRoom) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if(!StringUtils.isEmpty(OpenRoom.getBussType()) && OpenRoom.getBussType().contains("租")){ //租房
            intent.setClass(this, LeaseRentActivity.class);
        }else{
            intent.setClass(this, LeaseSellActivity.class);
        }

        intent.putExtra(LEASE_DETAIL, OpenRoom);
        startActivity(intent);
    }

    /**
     * presenter.init() runs on every resume, the first time right after onCreate's handleResult,
     * so it runs again when the user returns from the edit screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.init();
    }

    /**
     * 选择弹窗
     */
    @Override
    public void onclick(String phone) {
        // Closes the phone sheet, if it is showing, before dialing the picked number.
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
        callPhone(phone);
    }

    /**
     * Asks for CALL_PHONE. If granted, it opens the dialer prefilled with tel:phone, and the user
     * still presses call. If refused, it copies the number to the clipboard and tells the user to
     * dial it manually.
     */
    public void callPhone(final String phone) {
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("租售联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    //分享微信
    @Override
    public void onClick(View view) {
        // In this class only tvWechats in shareDialog registers this listener, so a call here
        // means WeChat was chosen. sharePopup is already assigned by then, because shareDialog
        // sets it before showing.
        presenter.rent();
        sharePopup.dismiss();
    }
}
