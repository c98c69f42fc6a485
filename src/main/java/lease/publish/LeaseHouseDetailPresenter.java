/*
 * Drives a lease listing detail screen: handleResult reads the listing id and ownership flags from
 * the Intent and sets up the view, then init asks the view to fetch the detail for that id.
 * requestDetail parses the returned JSON and fills every field. The parsed bean and the banner
 * list are kept as fields, so later calls (phone, share, rent, full-screen image) work on the last
 * loaded detail. handleResult must run before init, because init reads the stored id.
 */
package lease.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.lease.LeaseDetailContract;
import com.google.gson.reflect.TypeToken;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.Lease.LeaseHouseDetailBean;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

public class LeaseHouseDetailPresenter implements LeaseDetailContract.Presenter {

    private LeaseDetailContract.View2 view;
    /**
     * Last successfully parsed detail. It is null before the first response and after a response
     * that fails to parse, and while it is null shareHouse, callPhone and rent return without
     * effect.
     */
    private LeaseHouseDetailBean houseDetail;

    private String leaseId;
    /**
     * Banner sources for the carousel: either image URLs from the detail or one Base64 encoding of
     * the default banner. showImageAt indexes into this list.
     */
    private List<String> imageUrls;

    public LeaseHouseDetailPresenter(LeaseDetailContract.View2 view) {
        this.view = view;
        imageUrls = new ArrayList<>();
    }

    /**
     * 读取Intent的传参
     */
    @Override
    public void handleResult(Intent intent) {
        // Stored for init, which passes it to the view's fetch.
        leaseId = intent.getStringExtra("Lease_ID");
        boolean isMyLease = intent.getBooleanExtra("IS_MY_LEASE", false);
        boolean isAudit = intent.getBooleanExtra("IS_AUDIT", false);
        if (StringUtils.isEmpty(leaseId)) {
            view.showMsg("参数错误");
            view.exit();
        }
        view.initBanner();
        view.initListener();
        // The modify option shows only on the user's own listing outside audit mode; e.g.
        // isMyLease true with isAudit true hides it.
        view.setTvModifyTextVisible((isMyLease && !isAudit) ? View.VISIBLE : View.GONE);
        //只有特定版本才显示 分享按钮
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("sampleco")) {
            // In builds that match the prefix, the share icon is hidden on the user's own listings
            // and shown on everyone else's.
            view.setImgShareVisible(isMyLease ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 显示详情数据
     */
    @Override
    public void requestDetail(String requestResult) {
        try {
            // A malformed payload throws JsonParseException and is treated like a missing detail,
            // so the else branch fills in placeholders. Gson also returns null for null or empty
            // input.
            houseDetail = new Gson().fromJson(requestResult, new TypeToken<LeaseHouseDetailBean>() {
            }.getType());//数据的最外层第一层的大括号这一层，需要new TypeToken<想要的对象的类型>
        } catch (JsonParseException e) {
            houseDetail = null;
        }
        if (houseDetail != null) {
            // Replaced on every response so images from an earlier load never remain.
            imageUrls = new ArrayList<>();
            if (!StringUtils.isEmpty(houseDetail.getImg())) {
                // The img field holds one or more comma-separated URLs; e.g. "a.jpg,b.jpg" gives
                // two banner entries.
                if (houseDetail.getImg().contains(",")) {
                    String[] split = houseDetail.getImg().split(",");
                    imageUrls.addAll(Arrays.asList(split));
                } else {
                    imageUrls.add(houseDetail.getImg());
                }
            } else {
                // With no image, the banner gets a single entry, the bundled default picture
                // encoded as Base64, so the list given to the view is never empty.
                Bitmap bitmap = BitmapFactory.decodeResource(App.getApplication().getResources(), R.mipmap.banner_default_changcheng);
                imageUrls.add(BitmapUtils.toBase64(bitmap));
            }
            view.setBannerList(imageUrls);
            view.setTitleText(houseDetail.getBussType() + " | " + houseDetail.getTitle(), StringUtils.isEmpty(houseDetail.getBussType()));
            view.setAmountText(houseDetail.getAmount(), houseDetail.getBussType(), houseDetail.getBuildingArea());
            view.setLinkPhoneText(houseDetail.getLinkmanTel());
            // Keeps the first 11 characters when the value is longer than 10; e.g. a 19-character
            // timestamp is cut to characters 0 through 10, and shorter values are shown whole.
            view.setPubDateText("发布时间：" + (StringUtils.isEmpty(houseDetail.getPubDate()) ? ""
                    : (houseDetail.getPubDate().length() > 10 ? houseDetail.getPubDate().substring(0, 11) : houseDetail.getPubDate())));
            view.setTvCommunityText("小区：" + houseDetail.getCommName());
            view.setTvHouseTypeText("厅室：" + (StringUtils.isEmpty(houseDetail.getHouseType()) ? "" : houseDetail.getHouseType()));
            view.setAreaText("面积：" + houseDetail.getBuildingArea() + "㎡");
            view.setOrientationText("朝向：" + houseDetail.getOrientation());
            view.setFloorText("楼层：" + houseDetail.getFloor() + "楼共" + houseDetail.getFloorCount() + "楼");
            view.setRenovationText("装修：" + houseDetail.getRenovation());
            view.setLiftText(houseDetail.isHasElevator() ? "电梯：有电梯" : "电梯：无电梯");
            view.setUserText("使用性质：" + houseDetail.getBuildingType());
            //出售类型，交房时间和建筑年代显示
            if (!StringUtils.isEmpty(houseDetail.getBussType()) && houseDetail.getBussType().contains("出售")) {
                // Converts the handover time from the full timestamp pattern to the date-only
                // pattern. An empty value shows only the label.
                view.setTranTimeText("交房时间：" + (StringUtils.isEmpty(houseDetail.getTranRoomTime()) ? ""
                        : DateUtils.formatDate(houseDetail.getTranRoomTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
                view.setBuildAgeText("建筑年代：" + houseDetail.getBuildingAge());
                view.setLLTranTimeVisible(View.VISIBLE);
            } else {
                view.setLLTranTimeVisible(View.GONE);
            }
            view.setRoomTagList(houseDetail.getTags(), true);
            view.setRoomRemarkText(houseDetail.getDescription());
        } else {
            // Parse failure or null result: the banner falls back to the default image and the
            // text fields get bare labels. The sale-only row's visibility is not touched on this
            // path.
            List<String> imgList = new ArrayList<>();
            Bitmap bitmap = BitmapFactory.decodeResource(App.getApplication().getResources(), R.mipmap.banner_default_changcheng);
            imgList.add(BitmapUtils.toBase64(bitmap));
            view.setBannerList(imgList);
            view.setTitleText("", true);
            view.setAmountText(0.0, "", 0.0);
            view.setLinkPhoneText("");
            view.setPubDateText("");
            view.setTvCommunityText("小区：");
            view.setTvHouseTypeText("厅室：");
            view.setAreaText("面积：");
            view.setOrientationText("朝向：");
            view.setFloorText("楼层：");
            view.setRoomTagList(null, true);
            view.setRoomRemarkText("");
        }
    }

    @Override
    public void shareHouse() {
        // Hands the whole parsed bean to the view.
        if (houseDetail != null) {
            view.toLeaseRentActivity(houseDetail);
        }
    }

    /**
     * 拨打房源联系人电话
     */
    @Override
    public void callPhone() {
        if (houseDetail != null) {
            // Passes the contact phone text unchanged; the dialog decides how to present it.
            view.showPhoneListDialog(houseDetail.getLinkmanTel());
        }
    }

    @Override
    public void rent() {
        if (houseDetail == null) {
            return;
        }
        // The share thumbnail is the first comma-separated image, or empty when the detail has
        // none; e.g. "a.jpg,b.jpg" yields "a.jpg".
        String imgUrl = "";
        if (!StringUtils.isEmpty(houseDetail.getImg())) {
            if (houseDetail.getImg().contains(",")) {
                imgUrl = houseDetail.getImg().split(",")[0];
            } else {
                imgUrl = houseDetail.getImg();
            }
        }
        // Shares the app's download URL string resource together with the listing title.
        view.shareToWechat(App.getApplication().getString(R.string.downloadUrl), houseDetail.getTitle(), imgUrl);
    }

    /**
     * 页面初始化，拿网络数据
     */
    @Override
    public void init() {
        // Relies on handleResult having stored leaseId; if called before it, this passes null.
        view.getLeaseDetail(leaseId);
    }

    @Override
    public void showImageAt(int position) {
        // Passes both the chosen entry and the full list so the viewer can page through all
        // banners. The position must lie inside the list.
        if (!StringUtils.isEmpty(imageUrls)) {
            view.showImageList(position, imageUrls.get(position), imageUrls);
        }
    }
}
