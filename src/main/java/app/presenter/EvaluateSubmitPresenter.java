/*
 * Builds an XML evaluation request for the items of a shop order and hands it to the view to send.
 * loadIntentData must succeed first, since it fills order and items and sets up the item views.
 * Two submit routes exist: addImageContainer reads ratings and text straight from the item views,
 * while showItems takes item beans, has the view upload each item's local images and calls
 * submitAll once every upload has reported back through onPhotoUploaded. Image picking works on
 * the item at position, which onStarSelected sets, with at most four paths per item.
 */
package app.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

import app.contract2.EvaluatePresenter;
import app.contract2.EvaluateView;
import thwy.cust.android.R;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.bean.shop.ShopOrderItemBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class EvaluateSubmitPresenter implements EvaluatePresenter {
    private EvaluateView view;
    private ShopOrderBean order;
    /**
     * The order's detail items; image add and remove act on the entry at position.
     */
    private List<ShopOrderItemBean> items;
    /**
     * Index into items chosen by onStarSelected; stays 0 until then.
     */
    private int position;
    private CommunityBean community;
    /**
     * Items given to showItems; onPhotoUploaded writes upload results into it by the index passed
     * to view.uploadImage.
     */
    private List<ShopOrderItemBean> itemList;
    /**
     * Uploads still outstanding; submitAll runs when this falls to zero.
     */
    private int pendingUploads;

    public EvaluateSubmitPresenter(EvaluateView view) {
        this.view = view;
        UserModel userModel = new UserModel();
        community = userModel.loadCommunity();
        //图片上传的时候先采用这个集合
        itemList = new ArrayList<>();
    }

    @Override
    public void loadIntentData(Intent intent) {
        if (intent == null) {
            view.showMsg("数据异常");
            view.exit();
            return;
        }
        // The order arrives as a serializable extra; an absent intent, a missing order or an empty
        // detail list each show a message and close the screen.
        order = (ShopOrderBean) intent.getSerializableExtra("ShopOrderBean");
        if (order == null) {
            view.showMsg("数据异常");
            view.exit();
            return;
        }
        items = order.getDetails();
        if (items == null || items.size() == 0) {
            view.showMsg("数据异常");
            view.exit();
            return;
        }
        view.initTitleBar();
        view.initItemView(items);
    }

    /**
     * Every LinearLayout child adds one Evaluation element, rated or not; the child's EditText tag
     * must hold its ShopOrderItemBean, or the whole submit stops.
     */
    @Override
    public void addImageContainer(LinearLayoutCompat linearLayoutCompat) {
        if (linearLayoutCompat == null) {
            view.showMsg("数据异常");
            view.exit();
            return;
        }
        if (items == null) {
            view.showMsg("数据异常");
            view.exit();
            return;
        }
        //评价的商品至少需要一项
        boolean haveOne = false;
        int count = linearLayoutCompat.getChildCount();
        List<ShopOrderItemBean> eval = new ArrayList<>();
        String xmlEvaluation = "";
        for (int i = 0; i < count; i++) {
            View childView = linearLayoutCompat.getChildAt(i);
            if (childView instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) childView;
                RatingBar ratingBar = (RatingBar) linearLayout.findViewById(R.id.rb_score);
                EditText et_content = (EditText) linearLayout.findViewById(R.id.et_content);
                ShopOrderItemBean item = (ShopOrderItemBean) et_content.getTag();
                if (item == null) {
                    view.showMsg("数据异常");
                    return;
                }

                //同时有评论和评分才算评价
                if (!StringUtils.isEmpty(et_content.getText().toString()) && ratingBar.getRating() > 0) {
                    haveOne = true;
                }

                // Math.round turns a half-star rating into a whole number, e.g. 3.5 becomes 4 and
                // 2.4 becomes 2.
                float content = ratingBar.getRating();
                //评价不能超过5分
                if (content > 5) {
                    view.showMsg("数据异常!");
                    return;
                }
                Log.e("assess", et_content.getTag().toString() + " 内容:" + et_content.getText().toString() +
                        " 分数:" + Math.round(content));
                xmlEvaluation += "<Evaluation>" +
                        "<ReceiptCode>" + order.getId() + "</ReceiptCode>" +
                        "<RpdCode>" + item.getRpdCode() + "</RpdCode>" +
                        "<ResourcesID>" + item.getResourcesID() + "</ResourcesID>" +
                        "<Content>" + escapeXml(et_content.getText().toString()) + "</Content>" +
                        "<StarRating>" + Math.round(content) + "</StarRating>" +
                        "</Evaluation>";
            }
        }
        //至少对一个商品进行评价
        if (!haveOne) {
            view.showMsg("至少对一个商品进行评价");
            return;
        }
        if (StringUtils.isEmpty(xmlEvaluation)) {
            view.showMsg("数据异常!");
            return;
        }
        Log.e("data", xmlEvaluation);
        view.sendEval(xmlEvaluation);
    }

    @Override
    public void showItems(List<ShopOrderItemBean> list) {
        itemList = list;
        // submitAll runs once every upload has completed. That happens here if no item has
        // local images; otherwise it happens when onPhotoUploaded reports the last pending upload.
        if (!StringUtils.isEmpty(itemList)) {
            // Example: with three items where items 0 and 2 have local images, uploads is 2, two
            // uploadImage calls go out with indexes 0 and 2, and submitAll waits for
            // onPhotoUploaded.
            int uploads = 0;
            for (ShopOrderItemBean item : list) {
                if (!StringUtils.isEmpty(item.getLocalImageList())) {
                    uploads++;
                }
            }
            pendingUploads = uploads;
            for (int i = 0; i < list.size(); i++) {
                if (!StringUtils.isEmpty(list.get(i).getLocalImageList())) {
                    // A missing community sends an empty string as the id.
                    view.uploadImage(community == null ? "" : community.getId(), list.get(i).getLocalImageList(), i);
                } else {
                    if (i == (list.size() - 1) && uploads == 0) {
                        //最后一次遍历
                        submitAll();
                    }
                }
            }
        }
    }

    /**
     * string is the upload result for item i; the pre-decrement means only the call that takes the
     * count from 1 to 0 triggers submitAll.
     */
    @Override
    public void onPhotoUploaded(String string, int i) {
        itemList.get(i).setEvalImages(string);
        if (--pendingUploads == 0) {
            //最后一次遍历
            submitAll();
        }
    }

    /**
     * Same checks and element layout as addImageContainer, but values come from the item beans,
     * and each element also carries an Imgs field with the item's upload result.
     */
    private void submitAll() {
        //评价的商品至少需要一项
        boolean haveOne = false;
        String xmlEvaluation = "";
        for (ShopOrderItemBean item : itemList) {
            if (item == null) {
                view.showMsg("数据异常");
                return;
            }

            //同时有评论和评分才算评价
            if (!StringUtils.isEmpty(item.getEvalContent()) && item.getRating() > 0) {
                haveOne = true;
            }

            float content = item.getRating();
            //评价不能超过5分
            if (content > 5) {
                view.showMsg("数据异常!");
                return;
            }
            xmlEvaluation += "<Evaluation>" +
                    "<ReceiptCode>" + order.getId() + "</ReceiptCode>" +
                    "<RpdCode>" + item.getRpdCode() + "</RpdCode>" +
                    "<ResourcesID>" + item.getResourcesID() + "</ResourcesID>" +
                    "<Content>" + escapeXml(item.getEvalContent()) + "</Content>" +
                    "<StarRating>" + Math.round(content) + "</StarRating>" +
                    "<Imgs>" + item.getEvalImages() + "</Imgs>" +
                    "</Evaluation>";
        }
        //至少对一个商品进行评价
        if (!haveOne) {
            view.showMsg("至少对一个商品进行评价");
            return;
        }
        if (StringUtils.isEmpty(xmlEvaluation)) {
            view.showMsg("数据异常!");
            return;
        }
        Log.e("data", xmlEvaluation);
        view.sendEval(xmlEvaluation);
    }

    //转义用户输入中的XML特殊字符
    private static String escapeXml(String s) {
        if (s == null) {
            return null;
        }
        // & is replaced first so the entities added for < and > are not escaped again; for example
        // a<b&c becomes a&lt;b&amp;c.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @Override
    public void onSubmit() {
        view.showMsg("评价成功");
        view.exit();
    }

    @Override
    public void onPickImage() {
        view.showImageSelectMethodView();
    }

    /**
     * Opens the camera view with i. openImageSelector opens the selector with i and the current
     * position.
     */
    @Override
    public void openCamera(int i) {
        view.toCameraView(i);
    }

    @Override
    public void openImageSelector(int i) {
        view.toSelectView(i, position);
    }

    /**
     * Despite the name, s is an image path added to the current item's list; a null list ignores
     * it, and four paths already present show a limit message instead.
     */
    @Override
    public void onContentChanged(String s) {
        if (items.get(position).getLocalImageList() == null) {
            return;
        }
        if (!StringUtils.isEmpty(items.get(position).getLocalImageList()) && items.get(position).getLocalImageList().size() >= 4) {
            view.showMsg("最多添加4张图片");
            return;
        }
        Log.e("新增的图片", s);
        items.get(position).getLocalImageList().add(s);
        view.setImageList(items.get(position).getLocalImageList(), position);
    }

    /**
     * Removes the first matching path from the current item's list and refreshes that item's image
     * row.
     */
    @Override
    public void onImageRemoved(String s) {
        if (items.get(position).getLocalImageList() == null) {
            return;
        }
        items.get(position).getLocalImageList().remove(s);
        view.setImageList(items.get(position).getLocalImageList(), position);
    }

    @Override
    public void showImages(List<String> list) {
        // Each path goes through the four-image cap: with two already present and three selected,
        // two are added and the third shows the limit message.
        for (String s : list) {
            onContentChanged(s);
        }
    }

    @Override
    public void onStarSelected(int i) {
        // Despite the name, this only records which item the image methods act on.
        this.position = i;
    }
}
