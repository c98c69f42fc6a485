/*
 * Collects a parking-space listing for rent or sale and posts it through CustServiceApi. A
 * HousePublishPresenter is built on this activity and called with the deal type, gender, community
 * and images as the user picks them. It drives the screen through the View2 callbacks. Images come
 * from the camera or a multi-image picker into onActivityResult, then go to presenter.addImage or
 * addImages. uploadImage hands the server reply to presenter.onImagesUploaded. submitContent
 * checks the form fields and sends either a sale request or a rent request.
 */
package thwy.cust.android.ui.Lease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.storage.AppDirs;

import app.databinding.LeaseParkingLotBinding;

import app.lease.LeasePublishContract;

import lease.publish.HousePublishPresenter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.ChoicePopupWindow;

/**
 * 车位出租/出售的View层
 * */
@SuppressLint("SetTextI18n")
public class LeaseParkingLotActivity extends BaseActivity implements LeasePublishContract.View2 {
    private LeaseParkingLotBinding binding;
    private LeasePublishContract.Presenter presenter;
    private final int type=1;
    /**
     * Inflated on the first call to showImageSelectMethodView and kept, together with
     * imageSelectPopup, for every later call.
     */
    private View cameraPopupView;
    private PopupWindow imageSelectPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_lease_parking_lot);
        presenter=new HousePublishPresenter(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        binding.titlebar.tvTitle.setText("车位租售");
    }
    @Override
    public void initListener() {
        binding.titlebar.btnBack.setOnClickListener(v -> finish());
        binding.tvCommunity.setOnClickListener(v -> {
            toSelectCityActivity();
        });
        //输入面积后，更新控件
        binding.etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // The unit label is hidden while the field is empty and shown once any text is
                // typed, so clearing the field hides it again. The price field below follows the
                // same rule.
                binding.tvAreaUnit.setVisibility(StringUtils.isEmpty(s.toString())?View.GONE:View.VISIBLE);
            }
        });
        //输入价格后，更新控件
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                binding.tvAmountUnit.setVisibility(StringUtils.isEmpty(s.toString())?View.GONE:View.VISIBLE);
            }
        });
        /**层数选择*/
        final List<String> cateOption2=new ArrayList<>();
        // i runs from -2 to 1, giving the four choices "-2层", "-1层", "0层" and "1层". Each of them
        // ends in 层, which submitContent strips before sending.
        for(int i=-2;i<2;i++){
            cateOption2.add(i+"层");
        }
        binding.tvFloors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出选择器
                new ChoicePopupWindow(LeaseParkingLotActivity.this, cateOption2,null,null,false)
                        .setTitle("楼层")
                        .setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String option1, String option2, String option3) {
                                // Each part is checked so that an empty or null option adds
                                // nothing to the label text.
                                binding.tvFloors.setText((StringUtils.isEmpty(option1)?"":option1)+ (StringUtils.isEmpty(option2)?"":option2)+
                                        (StringUtils.isEmpty(option3)?"":option3));
                            }
                        })
                        .setOnClickListener((View.OnClickListener) null)
                        .show();
            }
        });
        //租售类型切换
        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            // Only rbType1 maps to 出租, and any other checked button maps to 出售. submitContent
            // compares against that 出售 value to choose the request.
            if (checkedId == binding.rbType1.getId()) {
                presenter.setDealType("出租");
            } else {
                presenter.setDealType("出售");
            }
        });
        //选择性别
        binding.tvMan.setOnClickListener(v -> {
            // 1 is passed for the 先生 button and 0 for the 女士 button. The tvSir* and tvLady*
            // methods below restyle these same two buttons.
            presenter.selectGender(1);
        });
        binding.tvWomen.setOnClickListener(v -> {
            presenter.selectGender(0);
        });
        //发布
        binding.tvCommit.setOnClickListener(v -> {
            presenter.submit();
        });
        //添加照片
        binding.ivAddImg.setOnClickListener(v -> {
            // The keyboard is hidden first so it does not cover the photo popup.
            DensityUtils.hideSoftInput(LeaseParkingLotActivity.this);
            showImageSelectMethodView();
        });
        //修改背景图
        binding.tvModifyImg.setOnClickListener(v -> {
            presenter.modifyImages();
        });
    }
    @Override
    public void submitContent(String userId, String commId, String bussType, int sex, String imgs) {
        // floor is not trimmed because it comes from the picker label, not from typing.
        String title = binding.etTitle.getText().toString().trim();
        String area = binding.etArea.getText().toString().trim();
        String floor = binding.tvFloors.getText().toString();
        String amount = binding.etAmount.getText().toString().trim();
        String linkman = binding.etName.getText().toString().trim();
        String mobile = binding.etMobile.getText().toString().trim();
        String describe = binding.etMark.getText().toString().trim();
        // The chained conditions report only the first empty field, in form order. With a title
        // but no area, the message is 请填写车位面积 and no request is sent. The price prompt reads
        // tvPrice, so it follows whatever label setTvAmountTitleText last set.
        String message = StringUtils.isEmpty(title) ? "请输入标题"
                : StringUtils.isEmpty(area) ? "请填写车位面积"
                : StringUtils.isEmpty(floor) ? "请选择楼层"
                : StringUtils.isEmpty(amount) ? "请填写" + binding.tvPrice.getText()
                : StringUtils.isEmpty(linkman) ? "请填写姓名"
                : StringUtils.isEmpty(mobile) ? "请填写手机号码" : null;
        if (message != null) {
            showMsg(message);
            return;
        }
        // The space is a listing of building type "车位". Its floor goes without "层", as the house
        // forms send theirs, and a sale price typed in 万元 is sent in yuan.
        floor = floor.substring(0, floor.length() - 1);
        RequestCallback callback = new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object sObj) {
                super.onResult(isSuccess, sObj);
                // The reply text is shown whether the request succeeded or not. On success the
                // screen closes 1000 ms later, and the message stays visible until then.
                showMsg(sObj.toString());
                if (isSuccess) {
                    postDelayed(() -> finish(), 1000);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean flag, String hint) {
                showMsg(hint);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };
        // Only the exact string 出售 selects the sale request, and a typed amount of "12.5" goes out
        // as "125000.0". Any other deal type goes to addRentInfo, which gets bussType itself and
        // the amount unchanged.
        if ("出售".equals(bussType)) {
            addRequest(new CustServiceApi().addSaleInfo(title, "", userId, commId, area, "车位", "", floor, "", "",
                    String.valueOf(Double.parseDouble(amount) * 10000), linkman, mobile, sex, 0, imgs,
                    "0", "0", "0", "0", describe, "", "", ""), callback);
        } else {
            addRequest(new CustServiceApi().addRentInfo(title, "", userId, commId, area, "车位", "", floor, "", bussType,
                    "", amount, linkman, mobile, sex, 0, imgs, "0", "0", "0", "0", describe, ""), callback);
        }
    }
    @Override
    public void initRecyclerView() {

    }
    @Override
    public void toModifyImageActivity(List<String> list) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ModifyImageActivity.class);
        // The cast needs the presenter's list to be an ArrayList. onActivityResult reads the
        // edited list back from the same IMAGE_LIST key under request code 61449.
        intent.putStringArrayListExtra("IMAGE_LIST", (ArrayList<String>) list);
        startActivityForResult(intent, 61449);
    }

    @Override
    public void setModifyImageVisible(int editImageVisible) {
        binding.tvModifyImg.setVisibility(editImageVisible);
    }

    @Override
    public void setImageBackground(String path) {
        // An empty path falls back to the lease mipmap, which is also used while loading and on
        // error. Every image is resized to 750 by 450.
        Glide.with(this)
                .load(StringUtils.isEmpty(path) ? R.mipmap.lease : path)
                .override(750, 450)
                .placeholder(R.mipmap.lease)
                .error(R.mipmap.lease)
                .into(binding.ivImg);
    }

    @Override
    public void uploadImage(String file,List<String> image) {
        // Progress stays visible for the whole upload. A successful reply's text goes to
        // presenter.onImagesUploaded, and an unsuccessful reply is shown as a message.
        addRequest(new CustServiceApi().saveBBSFiles(file, 10, image), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object data) {
                super.onResult(success, data);
                if (success) {
                    presenter.onImagesUploaded(data.toString());
                } else {
                    showMsg(data.toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean flag, String hint) {
                showMsg(hint);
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

    @Override
    public void setTvAmountTitleText(String content) {
        // Keeps the price label and the input hint in step. The label is also what submitContent
        // puts into its empty-price message.
        binding.tvPrice.setText(content);
        binding.etAmount.setHint("请填写"+content);
    }

    @Override
    public void setTvAmountUnitText(String content) {
        binding.tvAmountUnit.setText(content);
    }

    //相机
    public void showImageSelectMethodView() {
        // The view and the popup are built once and reused. The three button listeners are set
        // again on every call, replacing the earlier ones.
        if (cameraPopupView == null) {
            cameraPopupView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
        }
        if (imageSelectPopup == null) {
            // -1 by -1 is MATCH_PARENT in both directions, so the popup covers the whole window.
            // It is focusable, so it takes focus while shown.
            imageSelectPopup = new PopupWindow(cameraPopupView, -1, -1);
            imageSelectPopup.setFocusable(true);
            imageSelectPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            imageSelectPopup.setAnimationStyle(R.style.pop_anim_style);
        }

        View v = cameraPopupView.findViewById(R.id.btn_to_camera);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectPopup.dismiss();
                // Each choice dismisses the popup before passing its request code to the
                // presenter. 61441 and 61442 are the codes onActivityResult handles for camera and
                // gallery results.
                presenter.openCamera(61441);
            }
        });
        v = cameraPopupView.findViewById(R.id.btn_to_select);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectPopup.dismiss();
                presenter.openImageSelector(61442);
            }
        });
        v = cameraPopupView.findViewById(R.id.btn_cancel);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectPopup.dismiss();
            }
        });
        imageSelectPopup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void toCameraView(int request) {
        // From Android M on, storage permission is only checked here, never requested. A missing
        // camera permission is requested with code 1 without opening the camera, so the user must
        // tap again after granting it. Below M the capture starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else{
                int camerPermission = checkSelfPermission(Manifest.permission.CAMERA);
                if (camerPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to image.jpg in the cache directory, replacing any earlier
                    // shot. Case 61441 of onActivityResult reads that same path.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
                    startActivityForResult(intent, request);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, request);
        }
    }

    @Override
    public void toSelectView(int request,int count) {
        // The limit of 9 - count caps the total at nine, so with count 3, six more images can be
        // picked. The picker's own camera tile is off because the popup already offers the camera.
        me.nereo.multi_image_selector.MultiImageSelector
                .create()
                .showCamera(false)
                .count(9 - count)
                .multi()
                .start(this, request);
    }

    private void toSelectCityActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectCityActivity.class);
        // Request code 61443 brings the chosen CommunityBean back to onActivityResult.
        startActivityForResult(intent, 61443);
    }

    @Override
    public void setTvCommunityText(String city) {
        // A null or empty name clears the label.
        binding.tvCommunity.setText(StringUtils.isEmpty(city) ? "" : city);
    }

    @Override
    public void tvSirBackground(int background) {
        binding.tvMan.setBackgroundResource(background);
    }

    @Override
    public void tvSirTextColor(int color) {
        binding.tvMan.setTextColor(ContextCompat.getColor(this,color));
    }

    @Override
    public void tvLadyBackground(int background) {
        binding.tvWomen.setBackgroundResource(background);
    }

    @Override
    public void tvLadyTextColor(int color) {
        binding.tvWomen.setTextColor(ContextCompat.getColor(this,color));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Each case matches one launch above: 61449 for image editing, 61441 for the camera,
            // 61442 for the gallery and 61443 for community selection.
            case 61449:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> list = data.getStringArrayListExtra("IMAGE_LIST");
                    presenter.setImages(list);
                }
                break;
            case 61441:
                // -1 is RESULT_OK, so a cancelled capture leaves the image list unchanged.
                if (resultCode != -1) {
                    return;
                }
                run(new Runnable() {
                    @Override
                    public void run() {
                        // The cached shot is decoded, rotated by the degree read from the file,
                        // and saved under the camera directory. The file name is built from the
                        // current time as yyyyMMddHHmmss plus five random digits. Only after a
                        // successful save is the new path posted to presenter.addImage. A failed
                        // save shows a retry message instead.
                        Bitmap bmpbg = BitmapUtils.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                        int orientation = BitmapUtils.readPictureDegree(AppDirs.getCacheDir() + File.separator + "image.jpg");
                        final String path = AppDirs.getCameraDir()
                                + DateUtils.getNowTime("yyyyMMddHHmmss")
                                + DateUtils.getRandomNumber(5) + ".jpg";
                        Bitmap bmp = BitmapUtils.rotateBitmap(orientation, bmpbg);
                        if (ImageFileUtils.saveBitmap(path, bmp)) {
                            // The rotated bitmap is released once written, because only its file
                            // path is passed on.
                            if (!bmp.isRecycled()) {
                                bmp.recycle();
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.addImage(path);
                                }
                            });
                        } else {
                            showMsg("图片保存失败,请重试");
                        }
                    }
                });
                break;
            case 61442:
                // A cancelled pick or a missing result ends here. An empty select_result list
                // shows a missing-path message instead.
                if (resultCode != -1 || data == null) {
                    return;
                }
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                if (StringUtils.isEmpty(list)) {
                    showMsg("图片读取失败,请重试(路径不存在)");
                    return;
                }
                // Progress is switched on and off around addImages within this same call.
                setProgressVisible(true);
                presenter.addImages(list);
                setProgressVisible(false);
                break;
            case 61443:
                if(resultCode==RESULT_OK){
                    // The community reaches the presenter only when the selection screen returned
                    // RESULT_OK.
                    CommunityBean communityBean =data.getParcelableExtra(" result_community_bean");
                    presenter.setCommunity(communityBean);
                }
            default:
                break;
        }
    }

}
