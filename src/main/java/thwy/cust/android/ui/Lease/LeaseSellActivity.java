/*
 * Runs the form for putting a property up for sale, as the view side of a presenter pairing. Taps
 * and popup choices become presenter calls, and the presenter answers through the View2 methods
 * here to fill fields, restyle the gender buttons, load tags and send network requests. On commit,
 * the typed text and the labels without a presenter setter go to presenter.fillHouseInfo;
 * submitContent and updateContent post the form to CustServiceApi and close the screen a second
 * after success. Images arrive from the camera, the gallery picker or the modify screen through
 * onActivityResult, keyed by request code, and go to the presenter. binding is used by every
 * callback, and roomTagAdapter stays null until initRecyclerView runs.
 */
package thwy.cust.android.ui.Lease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import adapter2.LeaseMarkAdapter;

import app.storage.AppDirs;

import app.databinding.LeaseSellBinding;
import app.databinding.CameraPopupBinding;

import app.lease.LeaseSalePublishContract;

import me.nereo.multi_image_selector.MultiImageSelector;

import lease.publish.LeasePublishPresenter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.LeaseMarkBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.utils.ChoicePopupWindow;
import thwy.cust.android.utils.CloseIME;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.DatePickDialogView;

/**
 * 租售-租售发布页面
 */
@SuppressLint("SetTextI18n")
public class LeaseSellActivity extends BaseActivity implements LeaseMarkAdapter.OnTagSelectedListener, LeaseSalePublishContract.View2 {

    // 数据绑定
    private LeaseSellBinding binding;

    private final int mode = 1;

    // 房源标签适配器
    private LeaseMarkAdapter roomTagAdapter;

    // 图片选择对话框
    private Dialog imageSelectDialog;

    /**
     * Built in onCreate with this activity as its view. Every user action below is forwarded to
     * it: room counts, floor, elevator, build age, gender, tags, images and the final form.
     */
    private LeaseSalePublishContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // The contract methods below all dereference binding, so it is set before the presenter is
        // created and initialised; reversing these lines would leave binding null for any callback
        // made from presenter.handleResult.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lease_sell);
        presenter = new LeasePublishPresenter(this);
        // handleResult receives the launching intent, so whatever the caller put in it reaches the
        // presenter before any user input.
        presenter.handleResult(getIntent());
    }

    @Override
    public void initActionBar() {
        binding.titleBar.tvTitle.setText("我要卖房");
    }

    @Override
    public void initListener() {

        // 返回按钮
        binding.titleBar.ivBack.setOnClickListener(v -> {
            finish();
        });

        // 选择小区
        binding.tvCommunity.setOnClickListener(v -> {
            openCitySelect();
        });

        // 监听面积
        binding.etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the unit label only while the field holds text, so clearing the field
                // hides it again; setting the text in code, as setEdAreaText does, fires this
                // watcher too.
                binding.tvAreaUnit.setVisibility(StringUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        // 出售金额
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the amount unit label; setEdAmountText triggers it as well.
                binding.tvAmountUnit.setVisibility(StringUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        // 户型
        List<String> siging = new ArrayList<>();
        List<String> roomS = new ArrayList<>();
        List<String> childS = new ArrayList<>();
        // Each of the three columns offers 0 to 9, for example 3室, 2厅 and 1卫, and 0 is allowed.
        // The lists are built once and reused by every popup this listener opens.
        for (int i = 0; i < 10; i++) {
            siging.add(i + "室");
            roomS.add(i + "厅");
            childS.add(i + "卫");
        }
        binding.tvHall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              new ChoicePopupWindow(LeaseSellActivity.this, siging, roomS, childS, false)
                      .setTitle("户型")
                      .setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener() {
                          @Override
                          public void onOptionSelected(String title, String subTitle, String cancel) {
                              // The presenter receives the raw column strings, such as "3室", "2厅"
                              // and "1卫", while the label shows them joined as 3室2厅1卫. An empty
                              // column adds nothing to the label.
                              presenter.setRoomCounts(title, subTitle, cancel);
                              binding.tvHall.setText((StringUtils.isEmpty(title) ? "" : title) + (StringUtils.isEmpty(subTitle) ? "" : subTitle) + (StringUtils.isEmpty(cancel) ? "" : cancel));
                          }
                      })
                      .setOnCancelClickListener((View.OnClickListener) null).show();
            }
        });

        List<String> fortS = new ArrayList<>();
        fortS.add("东");
        fortS.add("南");
        fortS.add("西");
        fortS.add("北");
        fortS.add("东南");
        fortS.add("东北");
        fortS.add("西南");
        fortS.add("西北");

        binding.tvOrientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChoicePopupWindow(LeaseSellActivity.this, fortS, null, null, false)
                        .setTitle("朝向")
                        .setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String title, String subTitle, String cancel) {
                        // Orientation is not reported to the presenter here. The label text itself
                        // is what the commit handler reads and passes to fillHouseInfo.
                        binding.tvOrientation.setText((StringUtils.isEmpty(title) ? "" : title) + (StringUtils.isEmpty(subTitle) ? "" : subTitle) + (StringUtils.isEmpty(cancel) ? "" : cancel));
                    }
                }).setOnCancelClickListener((View.OnClickListener) null).show();
            }
        });

        List<String> floorS = new ArrayList<>();
        List<String> floorSum = new ArrayList<>();
        // Floors run from -2 to 99, so -2层, -1层 and 0层 are offered, 102 entries in all. Totals
        // skip values of zero and below, giving 共1层 through 共99层, 99 entries.
        for (int i = -2; i < 100; i++) {
            floorS.add(i + "层");
            if (i > 0) {
                floorSum.add("共" + i + "层");
            }
        }
        binding.tvFloors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChoicePopupWindow(LeaseSellActivity.this, floorS, floorSum, null, true)
                        .setTitle("楼层").setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String title, String subTitle, String cancel) {
                        // Picking 5层 and 共18层 passes those two strings to setFloor and sets the
                        // label to 5层共18层.
                        presenter.setFloor(title, subTitle, cancel);
                        binding.tvFloors.setText((StringUtils.isEmpty(title) ? "" : title) + (StringUtils.isEmpty(subTitle) ? "" : subTitle) + (StringUtils.isEmpty(cancel) ? "" : cancel));
                    }
                }).setOnCancelClickListener((View.OnClickListener) null).show();
            }
        });

        List<String> liftS = new ArrayList<>();
        liftS.add("有电梯");
        liftS.add("无电梯");
        binding.tvLift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChoicePopupWindow(LeaseSellActivity.this, liftS, null, null, false)
                        .setTitle("电梯")
                        .setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String title, String subTitle, String cancel) {
                        // Only 有电梯 or 无电梯 can arrive here, since the popup has a single column.
                        presenter.setElevator(title, subTitle, cancel);
                        binding.tvLift.setText((StringUtils.isEmpty(title) ? "" : title) + (StringUtils.isEmpty(subTitle) ? "" : subTitle) + (StringUtils.isEmpty(cancel) ? "" : cancel));
                    }
                }).setOnCancelClickListener((View.OnClickListener) null).show();
            }
        });

        List<String> decoraS = new ArrayList<>();
        decoraS.add("毛坯");
        decoraS.add("简装");
        decoraS.add("精装");
        decoraS.add("豪装");
        binding.tvDecorationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChoicePopupWindow(LeaseSellActivity.this, decoraS, null, null, false)
                        .setTitle("装修")
                        .setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String title, String subTitle, String cancel) {
                        // Like orientation, decoration lives only in the label until commit reads
                        // it.
                        binding.tvDecorationType.setText((StringUtils.isEmpty(title) ? "" : title) + (StringUtils.isEmpty(subTitle) ? "" : subTitle) + (StringUtils.isEmpty(cancel) ? "" : cancel));
                    }
                }).setOnCancelClickListener((View.OnClickListener) null).show();

            }
        });

        // The year is read once, when the listeners are set up. The list runs from 1950 to that
        // year inclusive, so every popup opened later offers the same range.
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> ageS = new ArrayList<>();
        for (int i = 1950; i <= curYear; i++) {
            ageS.add(i + "年");
        }
        binding.tvBuildAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChoicePopupWindow(LeaseSellActivity.this, ageS, null, null, false)
                        .setTitle("建筑年代")
                        .setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String title, String subTitle, String cancel) {
                        // The presenter gets the year string with its suffix, for example "1998年",
                        // not a bare number.
                        presenter.setBuildingAge(title, subTitle, cancel);
                        binding.tvBuildAge.setText((StringUtils.isEmpty(title) ? "" : title) + (StringUtils.isEmpty(subTitle) ? "" : subTitle) + (StringUtils.isEmpty(cancel) ? "" : cancel));
                    }
                }).setOnCancelClickListener((View.OnClickListener) null).show();
            }
        });

        binding.tvTranroomTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseIME.hide(LeaseSellActivity.this);
                // tvTranroomTime is handed to the dialog as its target view, and the commit
                // handler reads that view's text in yyyy-MM-dd form. The date therefore reaches
                // the presenter only through the label.
                DatePickDialogView timePickView = new DatePickDialogView(LeaseSellActivity.this, true, 30L);
                Dialog dialog = timePickView.dateTimePicKDialog(binding.tvTranroomTime, true, false, "yyyy-MM-dd");
                dialog.show();
            }
        });

        // 使用性质
        List<String> usePurpose = new ArrayList<>();
        usePurpose.add("普通住宅");
        usePurpose.add("公寓");
        usePurpose.add("商业类");
        usePurpose.add("别墅");
        usePurpose.add("四合院");
        usePurpose.add("其他");
        // Usage type is shown only in the label and read back at commit, like orientation and
        // decoration.
        binding.tvUse.setOnClickListener(v -> new ChoicePopupWindow(LeaseSellActivity.this, usePurpose, null, null, false)
                .setTitle("使用性质").setOnOptionSelectedListener((title, subTitle, cancel) ->
                        binding.tvUse.setText((StringUtils.isEmpty(title) ? "" : title) + (StringUtils.isEmpty(subTitle) ? "" : subTitle) + (StringUtils.isEmpty(cancel) ? "" : cancel)))
                .setOnCancelClickListener((View.OnClickListener) null).show());

        // 先生
        binding.tvMan.setOnClickListener(v -> {
            // Gender code 1 is 先生 and 0 is 女士. The tvSir and tvLady methods further down are the
            // view calls that restyle these two buttons.
            presenter.selectGender(1);
        });

        // 女士
        binding.tvWomen.setOnClickListener(v -> {
            presenter.selectGender(0);
        });

        // 提交发布
        binding.tvCommit.setOnClickListener(v -> {
            // Only free-text fields and the labels with no presenter setter are passed here. House
            // type, floor, elevator, build age, gender, tags and images were already sent as they
            // were chosen. Edit fields are trimmed; labels are passed exactly as shown.
            presenter.fillHouseInfo(binding.etTitle.getText().toString().trim(),
                    binding.etAddress.getText().toString().trim(), binding.etArea.getText().toString().trim(), binding.tvOrientation.getText().toString(),
                    binding.tvDecorationType.getText().toString(), binding.tvUse.getText().toString(), binding.etAmount.getText().toString().trim(),
                    binding.etName.getText().toString().trim(), binding.etMobile.getText().toString().trim(), binding.etMark.getText().toString().trim(),
                    binding.tvTranroomTime.getText().toString());
        });

        // 添加图片
        binding.ivAddImg.setOnClickListener(v -> {
            CloseIME.hide(LeaseSellActivity.this);
            showImageSelectMethodView();
        });

        // 修改图片
        binding.tvModifyImg.setOnClickListener(v -> {
           presenter.modifyImages();
        });
    }

    @Override
    public void toModifyImageActivity(List<String> list) {
        // The cast means the presenter must pass an ArrayList; any other List implementation
        // throws ClassCastException here. The edited list returns under the same IMAGE_LIST key
        // through the 0xf009 case of onActivityResult.
        Intent in = new Intent();
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.setClass(this, ModifyImageActivity.class);
        in.putStringArrayListExtra("IMAGE_LIST", (ArrayList<String>) list);
        startActivityForResult(in, 0xf009);
    }

    @Override
    public void setModifyImageVisible(int visible) {
        // Expects one of the View visibility constants, such as View.VISIBLE or View.GONE.
        binding.tvModifyImg.setVisibility(visible);
    }

    @Override
    public void setImageBackground(String url) {
        // With no URL, the default lease drawable is loaded directly. The same drawable stands in
        // while a URL loads and when it fails, and the image is requested at 750 by 450.
        Glide.with(this)
                .load(StringUtils.isEmpty(url) ? R.mipmap.lease : url)
                .override(750, 450)
                .placeholder(R.mipmap.lease)
                .error(R.mipmap.lease)
                .into(binding.ivImg);
    }

    @Override
    public void uploadImage(String requestCode, List<String> list) {
        // Sends the local paths with requestCode and 10 to saveBBSFiles. On success, the reply's
        // string form goes to presenter.onImagesUploaded; on failure it is shown as a message.
        // Progress is visible from onStart to onFinish.
        addRequest(new CustServiceApi().saveBBSFiles(requestCode, 10, list), new RequestCallback() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onResult(boolean isSuccess, Object o) {
                super.onResult(isSuccess, o);
                if(isSuccess) {
                  presenter.onImagesUploaded(o.toString());
                }else{
                    showMsg(o.toString());
                }
            }

            @Override
            protected void onError(Throwable t, boolean isNetError, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void submitContent(String unit, String userID, String userName, String userMobile, String address, String areaNum, String orientation, String decoration,
                              String sell, String amount, String section, String room, String children, int floor, int upFloor, String elevator, String tranroomTime,
                              String ownershipTime, String buildAge, String identity, String sex, String note, String img, String district) {
        // Posts every field to addSaleInfo. The server message is shown on both success and
        // failure, but only success closes the screen, and only after 1000 ms, so the message is
        // visible for about a second first.
        addRequest(new CustServiceApi().addSaleInfo(unit, userID, userName, userMobile, address, areaNum, orientation, decoration,
                sell, amount, section, room, children, floor, upFloor, elevator, tranroomTime,
                ownershipTime, buildAge, identity, sex, note, img, district), new RequestCallback() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onResult(boolean isSuccess, Object o) {
                super.onResult(isSuccess, o);
                showMsg(o.toString());
                if(isSuccess) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onError(Throwable t, boolean isNetError, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void updateContent(String houseID, String userID, String userName, String userMobile, String address, String areaNum, String orientation, String decoration, String sell, String amountNum, String section, String room, String children, String des, int floor, int upFloor, String elevator, String tranroomTime, String ownerTime, String buildAge, String identity, String sex, String remark, String img, String district) {
        // Follows the same flow as submitContent but calls updateSaleInfo. houseID identifies the
        // existing listing, and an extra des argument is sent.
        addRequest(new CustServiceApi().updateSaleInfo(houseID, userID, userName, userMobile, address, areaNum, orientation, decoration, sell, amountNum, section, room, children, des,
                floor, upFloor, elevator, tranroomTime, ownerTime, buildAge, identity, sex, remark, img, district), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onResult(boolean isSuccess, Object o) {
                super.onResult(isSuccess, o);
                showMsg(o.toString());
                if(isSuccess) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onError(Throwable t, boolean isNetError, String msg) {
                showMsg(msg);
            }
        });
    }

    // 以下设置输入框
    @Override
    public void setEdTitleText(String text) {
        binding.etTitle.setText(text);
    }

    @Override
    public void setEdAddressText(String text) {
        binding.etAddress.setText(text);
    }

    @Override
    public void setEdAreaText(String text) {
        // Writing text here fires the area watcher, so a non-empty value also makes the unit label
        // visible.
        binding.etArea.setText(text);
    }

    @Override
    public void setTvHouseTypeText(String text) {
        binding.tvHall.setText(text);
    }

    @Override
    public void setTvOrientationText(String text) {
        binding.tvOrientation.setText(text);
    }

    @Override
    public void setTvFloorText(String text) {
        binding.tvFloors.setText(text);
    }

    @Override
    public void setTvLiftText(String text) {
        binding.tvLift.setText(text);
    }

    @Override
    public void setTvRenovationText(String text) {
        binding.tvDecorationType.setText(text);
    }

    @Override
    public void setTvBuildAgeText(String text) {
        binding.tvBuildAge.setText(text);
    }

    @Override
    public void setTvTranRoomDateText(String text) {
        binding.tvTranroomTime.setText(text);
    }

    @Override
    public void setTvUsePropertyText(String text) {
        binding.tvUse.setText(text);
    }

    @Override
    public void setEdAmountText(String text) {
        // Fires the amount watcher, which shows the unit label when the text is non-empty.
        binding.etAmount.setText(text);
    }

    @Override
    public void setEdNameText(String text) {
        binding.etName.setText(text);
    }

    @Override
    public void setEdMobileText(String text) {
        binding.etMobile.setText(text);
    }

    @Override
    public void setEtDescriptionText(String text) {
        binding.etMark.setText(text);
    }

    @Override
    public void setOldTagsList(List<LeaseMarkBean> list) {
        // roomTagAdapter is assigned only in initRecyclerView, so this call and setRoomTagList
        // need that method to have run first; otherwise they throw NullPointerException.
        roomTagAdapter.setSelectedMarks(list);
    }

    /**
     * Builds a new dialog on every tap and keeps it in imageSelectDialog, which each button
     * handler dismisses before acting. The sheet is anchored to the bottom of the window and
     * raised 20 pixels through lp.y.
     */
    public void showImageSelectMethodView() {
        imageSelectDialog = new Dialog(LeaseSellActivity.this, R.style.ActionSheetDialogStyle);
        CameraPopupBinding cameraPopupBinding = DataBindingUtil.inflate(LayoutInflater.from(LeaseSellActivity.this), R.layout.pop_select_camera, null, false);
        // 点击拍照
        cameraPopupBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaseSellActivity.this.imageSelectDialog.dismiss();
                // onActivityResult treats 61441 as the camera result, reading the fixed cache file
                // that toCameraView writes.
                presenter.openCamera(61441);
            }
        });
        // 点击上传照片
        cameraPopupBinding.btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaseSellActivity.this.imageSelectDialog.dismiss();
                // onActivityResult treats 61442 as the gallery picker result, reading the
                // select_result list.
                presenter.openImageSelector(61442);
            }
        });
        // 点击取消
        cameraPopupBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectDialog.dismiss();
            }
        });
        imageSelectDialog.setContentView(cameraPopupBinding.getRoot());
        Window dialogWindow = imageSelectDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        imageSelectDialog.show();
    }

    // 打开相机
    @Override
    public void toCameraView(int requestCode) {
        // On API 23 and above, storage permission must already be granted: this method only
        // reports its absence and does not request it. A missing camera permission is requested
        // with code 1, and the method returns without launching the camera, so the user has to tap
        // again. Below API 23, the capture starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            }else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{ Manifest.permission.CAMERA }, 1);
            }else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every capture targets the same image.jpg in the cache dir, so each new photo
                // overwrites the last one. The 61441 case reads exactly this path back.
                Uri imageUri = Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg"));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri = Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, requestCode);
        }
    }

    // 打开图库
    @Override
    public void toSelectView(int requestCode, int pushCount) {
        // The picker allows at most 9 - pushCount images; for example, 3 already attached leaves
        // room for 6 more.
        MultiImageSelector.create().showCamera(false).count(9 - pushCount).multi().start(this, requestCode);
    }

    /**
     * 打开其它地区
     */
    private void openCitySelect() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectCityActivity.class);

        // The chosen community returns under 61443 and is passed to presenter.selectCommunity.
        startActivityForResult(intent, 61443);
    }

    @Override
    public void initRecyclerView() {
        // 初始化适配器
        roomTagAdapter = new LeaseMarkAdapter(this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvRoomTag.setLayoutManager(manager);
        // Declares that adapter changes do not alter the RecyclerView's own size, so RecyclerView
        // can skip re-measuring itself on updates.
        binding.rvRoomTag.setHasFixedSize(true);
        binding.rvRoomTag.setAdapter(roomTagAdapter);
    }

    @Override
    public void getTagSetting(String userID, String token) {
        // Loads tag options silently: no progress indicator, and nothing is shown on a network
        // error. A failure reported by the server is still shown, and on success the raw reply
        // string goes to presenter.onTagsLoaded.
        addRequest(new CustServiceApi().getTagSetting(userID, token), new RequestCallback() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onResult(boolean isSuccess, Object o) {
                super.onResult(isSuccess, o);
                if(isSuccess) {
                    presenter.onTagsLoaded(o.toString());
                }else{
                    showMsg(o.toString());
                }
            }

            @Override
            protected void onError(Throwable t, boolean isNetError, String msg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setRoomTagList(List<LeaseMarkBean> list) {
        roomTagAdapter.setMarks(list);
    }

    @Override
    public void setTvCommunityText(String text) {
        // A null or empty value clears the community label instead of passing null to setText.
        binding.tvCommunity.setText(StringUtils.isEmpty(text) ? "" : text);
    }

    @Override
    public void tvSirBackground(int code) {
        // The int is a drawable resource id, applied as the button background.
        binding.tvMan.setBackgroundResource(code);
    }

    @Override
    public void tvSirTextColor(int code) {
        // The int is a color resource id, resolved through ContextCompat before being applied; a
        // raw ARGB value would be treated as a resource id here.
        binding.tvMan.setTextColor(ContextCompat.getColor(this, code));
    }

    @Override
    public void tvLadyBackground(int code) {
        binding.tvWomen.setBackgroundResource(code);
    }

    @Override
    public void tvLadyTextColor(int code) {
        binding.tvWomen.setTextColor(ContextCompat.getColor(this, code));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches by request code: 0xf009 is the modify-image screen, 61441 the camera, 61442
        // the gallery picker and 61443 the community picker. Any other code falls through to
        // default and is ignored.
        switch (requestCode) {
            case 0xf009:
                if (resultCode == Activity.RESULT_OK) {
                    // Assumes data is present whenever the result is OK, since it is read without
                    // a null check.
                    ArrayList<String> path = data.getStringArrayListExtra("IMAGE_LIST");
                    presenter.setImages(path);
                }

                break;
            case 61441:
                if (resultCode != Activity.RESULT_OK) {
                    // A cancelled capture returns before any file work, so the presenter is not
                    // called.
                    return;
                }

                run(new Runnable() {
                    @Override
                    public void run() {
                        // Decodes the fixed cache capture, rotates it by the angle
                        // readPictureDegree reports, and saves it in the camera dir. The new name
                        // is a yyyyMMddHHmmss stamp plus five random characters, so each photo
                        // keeps its own file even though the capture path is reused.
                        Bitmap bitmap = BitmapUtils.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                        final String jpeg = AppDirs.getCameraDir() + DateUtils.getNowTime("yyyyMMddHHmmss") + DateUtils.randomString(5) + ".jpg";
                        Bitmap filter = BitmapUtils.rotateBitmap(BitmapUtils.readPictureDegree(AppDirs.getCacheDir() + File.separator + "image.jpg"), bitmap);
                        // If saving fails, the method returns early and the presenter never
                        // receives the path. After a successful save, the rotated bitmap is
                        // recycled because only the file is used from then on.
                        if (!ImageFileUtils.saveBitmap(jpeg, filter)) {
                            showMsg("图片保存失败,请重试");
                            return;
                        } else if (!filter.isRecycled()) {
                            filter.recycle();
                        }

                        // addImage is re-posted through post() rather than called directly inside
                        // the run() block.
                        LeaseSellActivity.this.post(new Runnable() {
                            @Override
                            public void run() {
                                presenter.addImage(jpeg);
                            }
                        });
                    }
                });
                break;
            case 61442:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> asyn = data.getStringArrayListExtra("select_result");
                    // An empty or missing selection is reported and dropped before the presenter
                    // is touched.
                    if (StringUtils.isEmptyList(asyn)) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        return;
                    }
                    // The indicator is shown and hidden around addImages within the same call, so
                    // it covers only that synchronous call.
                    setProgressVisible(true);
                    presenter.addImages(asyn);
                    setProgressVisible(false);
                }
                break;
            case 61443:
                if (resultCode == Activity.RESULT_OK) {
                    // The community is read as a Parcelable under this exact key string, which
                    // must match the key SelectCityActivity writes.
                    CommunityBean community = data.getParcelableExtra(" result_community_bean");
                    presenter.selectCommunity(community);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelected(List<LeaseMarkBean> list) {
        // Adapter callback: each change of tag selection hands the full list of selected tags to
        // the presenter.
        presenter.setSelectedTags(list);
    }
}
