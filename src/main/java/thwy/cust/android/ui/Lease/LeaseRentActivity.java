/*
 * Rental-listing form that acts as the view side of LeaseRentPublishContract: it collects input
 * and passes it to a LeasePublishPresenterImpl, which calls back through the View2 methods to fill
 * fields, start uploads and submit. Choices for house type, floor and lift reach the presenter as
 * soon as they are picked, while typed fields and the other popup fields are read only when the
 * commit button is tapped. Camera, album, community picking and image editing leave through
 * startActivityForResult and come back in onActivityResult under request codes 61441, 61442, 61443
 * and 61449. Network calls are CustServiceApi requests passed to addRequest, whose callbacks
 * toggle the progress view and hand results to the presenter.
 */
package thwy.cust.android.ui.Lease;

import android.Manifest.permission;
import android.annotation.SuppressLint;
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
import java.util.List;

import adapter2.LeaseMarkAdapter;

import app.storage.AppDirs;

import app.databinding.LeaseRentBinding;
import app.databinding.CameraPopupBinding;

import app.lease.LeaseRentPublishContract;

import lease.publish.LeasePublishPresenterImpl;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.LeaseMarkBean;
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

/*
* 我要出租
* */
@SuppressLint("SetTextI18n")
public class LeaseRentActivity extends BaseActivity implements LeaseMarkAdapter.OnTagSelectedListener, LeaseRentPublishContract.View2 {
    /**
     * Holds every widget reached by this class; it is set in onCreate before the presenter is
     * built, so presenter callbacks can touch views from then on.
     */
    private LeaseRentBinding binding;
    /**
     * Stays null until initRecyclerView runs, so setOldTagsList and setRoomTagList must not be
     * called before that.
     */
    private LeaseMarkAdapter adapter;
    private LeaseRentPublishContract.Presenter presenter;
    private final int mode = 1;
    /**
     * Replaced with a new Dialog each time showImageSelectMethodView runs; the three option
     * buttons dismiss whatever instance this field holds at that moment.
     */
    private Dialog selectDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_lease_rent);

        // The presenter is built with this activity as its view and then reads the launching
        // Intent, so any view callbacks it makes from handleResult can only use views inflated on
        // the line above.
        presenter = new LeasePublishPresenterImpl(this);
        presenter.handleResult(getIntent());
    }

    @Override
    public void initActionBar() {
        binding.titleBar.tvTitle.setText("我要出租");
    }

    @Override
    public void initListener() {
        // Back simply closes the screen; nothing typed so far is saved.
        binding.titleBar.ivBack.setOnClickListener(v -> finish());

        binding.tvCommunity.setOnClickListener(v -> this.openCitySelect());
        // Shows the area unit label only while the field has text, so an empty field shows no
        // stray unit.
        binding.etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvAreaUnit.setVisibility(StringUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        // Same rule for the rent field: its unit label is visible only while an amount is typed.
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvAmountUnit.setVisibility(StringUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        //户型
        List<String> rooms = new ArrayList<>();
        List<String> halls = new ArrayList<>();
        List<String> toilets = new ArrayList<>();

        //数据
        for (int i = 0; i < 10; i++)
        {
            // Each column gets ten entries, 0 to 9, so the popup offers "0室" to "9室", "0厅" to "9厅"
            // and "0卫" to "9卫".
            rooms.add(i + "室");
            halls.add(i + "厅");
            toilets.add(i + "卫");
        }
        binding.tvHall.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChoicePopupWindow popupWindow = new ChoicePopupWindow(LeaseRentActivity.this, rooms, halls, toilets, false);
                popupWindow.setTitle("户型").setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener()
                {
                    @Override
                    public void onOptionSelected(String roomStr, String hallStr, String toilet)
                    {
                        // The three picked parts go to the presenter right away; on commit the
                        // house type is not read back from tvHall.
                        presenter.setRoomCounts(roomStr,hallStr,toilet);
                        // Each part that StringUtils.isEmpty reports as empty is dropped before
                        // the parts are joined, so picking 3室, 2厅 and 1卫 shows "3室2厅1卫".
                        binding.tvHall.setText((StringUtils.isEmpty(roomStr) ? "" : roomStr) + (StringUtils.isEmpty(hallStr) ? "" : hallStr) + (StringUtils.isEmpty(toilet) ? "" : toilet));
                    }
                }).setOnCancelListener(null).show();

            }
        });

        //朝向
        List<String> orientations = new ArrayList<>();
        orientations.add("东");
        orientations.add("南");
        orientations.add("西");
        orientations.add("北");
        orientations.add("东南");
        orientations.add("东北");
        orientations.add("西南");
        orientations.add("西北");
        //给朝向赋值 listener
        binding.tvOrientation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // One column only; the two null lists leave the other columns out, and the joined
                // text is just the chosen direction.
                ChoicePopupWindow popupWindow = new ChoicePopupWindow(LeaseRentActivity.this, orientations, null, null, false);
                popupWindow.setTitle("朝向").setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener()
                {
                    @Override
                    public void onOptionSelected(String roomStr, String hallStr, String toilet)
                    {
                        // Orientation is not sent to the presenter here; commit reads it back from
                        // this TextView.
                        binding.tvOrientation.setText((StringUtils.isEmpty(roomStr) ? "" : roomStr) + (StringUtils.isEmpty(hallStr) ? "" : hallStr) + (StringUtils.isEmpty(toilet) ? "" : toilet));
                    }
                }).setOnCancelListener(null).show();

            }
        });

        //楼层
        List<String> floors     = new ArrayList<>();
        List<String> totalFloor = new ArrayList<>();
        //数据
        for (int i = -2; i < 100; i++)
        {
            // The loop runs from -2 to 99, so floors has 102 entries from "-2层" through "0层" to
            // "99层".
            floors.add(i + "层");
            // Totals start at 1, giving 99 entries from "共1层" to "共99层"; negative and zero values
            // appear only in the floor column.
            if (i > 0)
            {
                totalFloor.add("共" + i + "层");
            }
        }
        //给楼层赋值 listener
        binding.tvFloors.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChoicePopupWindow popupWindow = new ChoicePopupWindow(LeaseRentActivity.this, floors, totalFloor, null, true);
                popupWindow.setTitle("楼层").setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener()
                {
                    @Override
                    public void onOptionSelected(String roomStr, String hallStr, String toilet)
                    {
                        // The floor and total floor go to the presenter now; tvFloors only shows
                        // them, for example "5层共18层".
                        presenter.setFloor(roomStr,hallStr,toilet);
                        binding.tvFloors.setText((StringUtils.isEmpty(roomStr) ? "" : roomStr) + (StringUtils.isEmpty(hallStr) ? "" : hallStr) + (StringUtils.isEmpty(toilet) ? "" : toilet));

                    }
                }).setOnCancelListener(null).show();

            }
        });

        //电梯
        List<String> lifes = new ArrayList<>();
        lifes.add("有电梯");
        lifes.add("无电梯");
        //给电梯赋值 listener
        binding.tvLift.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChoicePopupWindow popupWindow = new ChoicePopupWindow(LeaseRentActivity.this, lifes, null, null, false);
                popupWindow.setTitle("电梯").setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener()
                {
                    @Override
                    public void onOptionSelected(String roomStr, String hallStr, String toilet)
                    {
                        // The lift choice goes to the presenter at once, as the house type and
                        // floor do.
                        presenter.setElevator(roomStr,hallStr,toilet);
                        binding.tvLift.setText((StringUtils.isEmpty(roomStr) ? "" : roomStr) + (StringUtils.isEmpty(hallStr) ? "" : hallStr) + (StringUtils.isEmpty(toilet) ? "" : toilet));
                    }
                }).setOnCancelListener(null).show();

            }
        });

        //装修
        List<String> renovations = new ArrayList<>();
        renovations.add("毛坯");
        renovations.add("简装");
        renovations.add("精装");
        renovations.add("豪装");
        //给装修赋值 listener
        binding.tvDecorationType.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChoicePopupWindow popupWindow = new ChoicePopupWindow(LeaseRentActivity.this, renovations, null, null, false);
                popupWindow.setTitle("装修").setOnOptionSelectedListener(new ChoicePopupWindow.OnOptionSelectedListener()
                {
                    @Override
                    public void onOptionSelected(String roomStr, String hallStr, String toilet)
                    {
                        // Like orientation, the decoration choice lives only in the TextView until
                        // commit reads it.
                        binding.tvDecorationType.setText((StringUtils.isEmpty(roomStr) ? "" : roomStr) + (StringUtils.isEmpty(hallStr) ? "" : hallStr) + (StringUtils.isEmpty(toilet) ? "" : toilet));
                    }
                }).setOnCancelListener(null).show();

            }
        });

        //使用性质
        List<String> usePropertys = new ArrayList<>();
        usePropertys.add("普通住宅");
        usePropertys.add("公寓");
        usePropertys.add("商业类");
        usePropertys.add("别墅");
        usePropertys.add("四合院");
        usePropertys.add("其他");

        // The lambda form builds the same kind of one-column popup as the listeners above, and the
        // result again stays only in tvUse until commit.
        binding.tvUse.setOnClickListener(v -> new ChoicePopupWindow(LeaseRentActivity.this, usePropertys, null, null, false)
                .setTitle("使用性质")
                .setOnOptionSelectedListener((roomStr, hallStr, toilet) ->
                        binding.tvUse.setText((StringUtils.isEmpty(roomStr) ? "" : roomStr) + (StringUtils.isEmpty(hallStr) ? "" : hallStr) + (StringUtils.isEmpty(toilet) ? "" : toilet)))
                .setOnCancelListener(null).show());

        binding.rgType.setOnCheckedChangeListener((group, id) -> {
            // Any checked id other than rbType1 is sent as "合租", so a third button added to the
            // group would also map to shared renting.
            if (id == binding.rbType1.getId()) {
                presenter.selectHouseType("整租");
            } else {
                presenter.selectHouseType("合租");
            }
        });

        // selectGender takes 1 for tvMan and 0 for tvWomen.
        binding.tvMan.setOnClickListener(v -> presenter.selectGender(1));
        binding.tvWomen.setOnClickListener(v -> presenter.selectGender(0));

        // Commit only hands the fields to fillHouseInfo; the presenter decides what happens next.
        binding.tvCommit.setOnClickListener(v -> {
            // House type, floor and lift are not read from their TextViews here. The presenter
            // received those through setRoomCounts, setFloor and setElevator when they were picked.
            // Typed fields are trimmed, while popup-filled TextViews are passed as shown.
            presenter.fillHouseInfo(
                    binding.etTitle.getText().toString().trim(),
                    binding.etAddress.getText().toString().trim(),
                    binding.etArea.getText().toString().trim(),
                    binding.tvOrientation.getText().toString(),
                    binding.tvDecorationType.getText().toString(),
                    binding.tvUse.getText().toString(),
                    binding.etAmount.getText().toString().trim(),
                    binding.etName.getText().toString().trim(),
                    binding.etMobile.getText().toString().trim(),
                    binding.etMark.getText().toString().trim()
            );
        });
        binding.ivAddImg.setOnClickListener(v -> {
            // The keyboard is hidden first so the bottom sheet is not drawn behind it.
            DensityUtils.hideKeyboard(this);
            this.showImageSelectMethodView();
        });
        // The presenter decides whether editing is possible and, if so, calls back
        // toModifyImageActivity with its current list.
        binding.tvModifyImg.setOnClickListener(v -> presenter.modifyImages());
    }

    @Override
    public void toModifyImageActivity(List<String> imgList) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ModifyImageActivity.class);
        // The cast needs the presenter to pass an actual ArrayList; any other List type throws
        // ClassCastException here.
        intent.putStringArrayListExtra("IMAGE_LIST", (ArrayList<String>) imgList);
        // 61449 is the code that onActivityResult matches to read the edited list back.
        startActivityForResult(intent, 61449);
    }

    @Override
    public void setModifyImageVisible(int visible) {
        binding.tvModifyImg.setVisibility(visible);
    }

    @Override
    public void setImageBackground(String str) {
        // An empty path loads the bundled lease image, and the same image is used while loading
        // and on error, so the header never stays blank; the request is sized to 750 by 450.
        Glide.with(this)
                .load(StringUtils.isEmpty(str) ? R.mipmap.lease : str)
                .override(750, 450)
                .placeholder(R.mipmap.lease)
                .error(R.mipmap.lease)
                .into(binding.ivImg);
    }

    /**
     * Uploads the chosen images for houseId; on success the server reply, as a string, goes to
     * presenter.onImagesUploaded, and on failure the reply is shown as a message.
     */
    @Override
    public void uploadImage(String houseId, List<String> picArray) {
        CustServiceApi CustServiceApi= new thwy.cust.android.service.CustServiceApi();
        RequestCallback calllbck = new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onError(Throwable t, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onResult(boolean isSuccess, Object sObj) {
                super.onResult(isSuccess, sObj);
                if (isSuccess) {
                    presenter.onImagesUploaded(sObj.toString());
                } else {
                    showMsg(sObj.toString());
                }
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };
        // The 10 passed along with houseId and the paths is a fixed argument of saveBBSFiles.
        addRequest(CustServiceApi.saveBBSFiles(houseId, 10, picArray), calllbck);
    }

    /**
     * Sends a new listing built by the presenter; every argument goes unchanged to addRentInfo.
     */
    @Override
    public void submitContent(
            String ownerId,
            String loginName,
            String title,
            String communityId,
            String address,
            String latlng,
            String area,
            String toward,
            String floor,
            String buildFloor,
            String elevator,
            String lookingFor,
            String eq,
            String furniture,
            int type,
            int amount,
            String contact,
            String contactPhone,
            String contactQq,
            String contactWx,
            String remark,
            String tags,
            String repairFunds) {
        CustServiceApi CustServiceApi= new thwy.cust.android.service.CustServiceApi();
        RequestCallback calllbck = new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onError(Throwable t, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onResult(boolean isSuccess, Object sObj) {
                super.onResult(isSuccess, sObj);
                // The server reply is shown on success and on failure alike; only success goes on
                // to close the screen.
                showMsg(sObj.toString());
                if (isSuccess) {
                    // The one-second delay leaves time to see the reply message before finish
                    // closes the form.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };
        addRequest(CustServiceApi.addRentInfo(
                ownerId,loginName, title, communityId, address, latlng, area, toward, floor, buildFloor, elevator,
                lookingFor, eq, furniture, type, amount, contact, contactPhone, contactQq, contactWx, remark,
                tags, repairFunds), calllbck);
    }

    /**
     * Like submitContent but for an existing listing: it sends id as well and calls
     * updateRentInfo, with the same message and delayed close on success.
     */
    @Override
    public void updateContent(
            String ownerId,
            String loginName,
            String id,
            String title,
            String communityId,
            String address,
            String latlng,
            String area,
            String toward,
            String floor,
            String buildFloor,
            String elevator,
            String lookingfor,
            String eq,
            String furniture,
            int type,
            int amount,
            String contact,
            String contactPhone,
            String contactQq,
            String contactWx,
            String remark,
            String Tags,
            String repairFunds) {
        CustServiceApi CustServiceApi= new thwy.cust.android.service.CustServiceApi();
        RequestCallback calllbck = new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onError(Throwable t, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onResult(boolean isSuccess, Object sObj) {
                super.onResult(isSuccess, sObj);
                showMsg(sObj.toString());
                if (isSuccess) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };
        addRequest(CustServiceApi.updateRentInfo(ownerId,loginName, id, title, communityId, address, latlng, area,toward,  floor,
                buildFloor, elevator,lookingfor, eq, furniture, type, amount, contact, contactPhone, contactQq, contactWx,
                remark, Tags, repairFunds), calllbck);
    }

    @Override
    public void setEdTitleText(String str) {
        binding.etTitle.setText(str);
    }

    @Override
    public void setEdAddressText(String str) {
        binding.etAddress.setText(str);
    }

    @Override
    public void setEdAreaText(String str) {
        binding.etArea.setText(str);
    }

    @Override
    public void setTvHouseTypeText(String str) {
        binding.tvHall.setText(str);
    }

    @Override
    public void setTvOrientationText(String str) {
        binding.tvOrientation.setText(str);
    }

    @Override
    public void setTvFloorText(String str) {
        binding.tvFloors.setText(str);
    }

    @Override
    public void setTvLiftText(String str) {
        binding.tvLift.setText(str);
    }

    @Override
    public void setTvRenovationText(String str) {
        binding.tvDecorationType.setText(str);
    }

    @Override
    public void setTvUsePropertyText(String str) {
        binding.tvUse.setText(str);
    }

    /**
     * A null str throws here; any value other than "整租" checks rbType2.
     */
    @Override
    public void setRgSelectedText(String str) {
        if (str.equals("整租")) {
            // Checking a button inside rgType fires the group listener once initListener has set
            // it, so the presenter's selectHouseType is called again with the same type.
            binding.rbType1.setChecked(true);
            binding.rbType2.setChecked(false);
        } else {
            binding.rbType1.setChecked(false);
            binding.rbType2.setChecked(true);
        }
    }

    @Override
    public void setEdAmountText(String str) {
        binding.etAmount.setText(str);
    }

    @Override
    public void setEdNameText(String str) {
        binding.etName.setText(str);
    }

    @Override
    public void setEdMobileText(String str) {
        binding.etMobile.setText(str);
    }

    @Override
    public void setEtDescriptionText(String str) {
        binding.etMark.setText(str);
    }

    @Override
    public void setOldTagsList(List<LeaseMarkBean> tags) {
        // Marks the tags of an edited listing as chosen; this needs the adapter built by
        // initRecyclerView.
        adapter.setSelectedMarks(tags);
    }

    /**
     * Bottom sheet with camera, album and cancel; each option dismisses the sheet before handing
     * off to the presenter.
     */
    public void showImageSelectMethodView() {
        selectDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        CameraPopupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_camera, null, false);
        binding.tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDialog.dismiss();
                // 61441 comes back to onActivityResult, which reads the photo from the cache file
                // that toCameraView names.
                presenter.openCamera(61441);
            }
        });
        binding.tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDialog.dismiss();
                // 61442 comes back to onActivityResult, which reads the picked paths from
                // "select_result".
                presenter.openImageSelector(61442);
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDialog.dismiss();
            }
        });
        //将布局设置给Dialog
        selectDialog.setContentView(binding.getRoot());
        //获取Dialog的窗体
        Window dialogWindow = selectDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window's y offset is applied together with the bottom gravity set above.
        lp.y = 20;//设置Dialog距离底部的距离
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        //显示对话框
        selectDialog.show();
    }

    @Override
    public void toCameraView(int takePhotoCode) {
        // From Android 6 on, both permissions are checked at run time; older versions grant them
        // at install, so the else branch starts the camera directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without storage access only a message is shown and the camera is never opened.
            if (checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //检查相机权限
                if (checkSelfPermission(permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to a fixed "image.jpg" in the cache folder, so each new
                    // photo overwrites the last one; case 61441 reads that same path back.
                    Uri uri = Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg"));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, takePhotoCode);
                } else {
                    //申请权限
                    requestPermissions(new String[]{permission.CAMERA}, 1);
                }
            } else {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, takePhotoCode);
        }
    }

    @Override
    public void toSelectView(int selectImageCode, int selectCount) {
        // Album picking has its own camera button turned off, so photos come only through
        // toCameraView.
        me.nereo.multi_image_selector.MultiImageSelector.create()
                .showCamera(false)
                .count(9 - selectCount)
                .multi()
                .start(this, selectImageCode);
    }

    private void openCitySelect() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectCityActivity.class);
        // 61443 returns the chosen community to onActivityResult, which passes it to
        // presenter.selectCommunity.
        startActivityForResult(intent, 61443);
    }

    @Override
    public void initRecyclerView() {
        // The activity is the adapter's tag listener, so tag choices come back through onSelected.
        adapter = new LeaseMarkAdapter(this, this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvRoomTag.setLayoutManager(manager);
        binding.rvRoomTag.setHasFixedSize(true);
        binding.rvRoomTag.setAdapter(adapter);
    }

    @Override
    public void getTagSetting(String tagType, String tag) {
        // Loads the tag options for tagType and tag; on success the raw reply goes to
        // presenter.onTagsLoaded.
        CustServiceApi CustServiceApi= new thwy.cust.android.service.CustServiceApi();
        RequestCallback calllbck = new RequestCallback() {
            // Start, error and finish do nothing here, so no progress view shows and a network
            // error gives no message; only a failed reply is shown.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onError(Throwable t, boolean isOnCallback, String msg) {
            }

            @Override
            protected void onResult(boolean isSuccess, Object sObj) {
                super.onResult(isSuccess, sObj);
                if (isSuccess) {
                    presenter.onTagsLoaded(sObj.toString());
                } else {
                    showMsg(sObj.toString());
                }
            }

            @Override
            protected void onFinish() {
            }
        };
        addRequest(CustServiceApi.getTagSetting(tagType, tag), calllbck);
    }

    @Override
    public void setRoomTagList(List<LeaseMarkBean> list) {
        // Fills the tag list; this needs the adapter built by initRecyclerView.
        adapter.setMarks(list);
    }

    @Override
    public void setTvCommunityText(String communityName) {
        // An empty community name is shown as an empty string.
        binding.tvCommunity.setText(
                StringUtils.isEmpty(communityName) ? "" : communityName
        );
    }

    /**
     * Styling of the two gender buttons is chosen by the presenter after selectGender; these
     * setters only apply the ids it gives.
     */
    @Override
    public void tvSirBackground(int resId) {
        binding.tvMan.setBackgroundResource(resId);
    }

    @Override
    public void tvSirTextColor(int colorRes) {
        // colorRes is a color resource id and is resolved to a color here, not a color value
        // itself.
        binding.tvMan.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void tvLadyBackground(int resId) {
        binding.tvWomen.setBackgroundResource(resId);
    }

    @Override
    public void tvLadyTextColor(int colorRes) {
        binding.tvWomen.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 61441: {
                // A cancelled camera leaves the cache file unread and nothing is added.
                if (resultCode != RESULT_OK) return;

                run(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the photo the camera wrote to the path set in toCameraView.
                        String coverImgPath = AppDirs.getCacheDir() + File.separator + "image.jpg";
                        //读取图片
                        Bitmap bitmap = BitmapUtils.decodeFile(coverImgPath);
                        //图片存储位置
                        final String path = AppDirs.getCameraDir() + DateUtils.getCurrentTime("yyyyMMddHHmmss") + DateUtils.getRandomNumber(5) + ".jpg";
                        // The image is turned by the angle read from the file, so the saved copy
                        // stands the way it was taken.
                        final Bitmap bt = BitmapUtils.rotateBitmap(BitmapUtils.readPictureDegree(coverImgPath), bitmap);
                        boolean ret = ImageFileUtils.saveBitmap(path, bt);
                        // If saving fails, a message is shown and addImage is never called, so the
                        // presenter gets no path for a file that was not written.
                        if (!ret) {
                            showMsg("图片保存失败,请重试");
                            return;
                        }
                        if (!bt.isRecycled()) {
                            bt.recycle();
                        }
                        // addImage is handed to post only after the file is saved, so the path the
                        // presenter gets always names a written image.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                presenter.addImage(path);
                            }
                        });
                    }
                });

                break;
            }
            case 61442:
                if (resultCode != RESULT_OK || data == null) return;
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                // An empty or missing result list gets a message and adds nothing.
                if (StringUtils.isEmptyList(paths)) {
                    showMsg("图片读取失败,请重试(路径不存在)");
                    return;
                }
                setProgressVisible(true);
                // The progress view is shown and hidden around the addImages call made on this
                // same path.
                presenter.addImages(paths);
                setProgressVisible(false);
                break;
            case 61443://小区选择 直接返回小区bean
                if (resultCode != RESULT_OK) return;
                CommunityBean bean = data.getParcelableExtra(" result_community_bean");
                // The chosen community goes straight to the presenter, which decides what to show
                // through setTvCommunityText.
                presenter.selectCommunity(bean);
                break;
            case 61449:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> list = data.getStringArrayListExtra("IMAGE_LIST");
                    // An OK result replaces the presenter's image list with the edited one; any
                    // other result keeps the old list.
                    presenter.setImages(list);
                }
                break;
        }
    }

    @Override
    public void onSelected(List<LeaseMarkBean> addList) {
        // Forwards the adapter's chosen tags unchanged to the presenter, which holds them for
        // submission.
        presenter.setSelectedTags(addList);
    }
}
