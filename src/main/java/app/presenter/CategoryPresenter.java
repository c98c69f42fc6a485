/*
 * Drives a two-level goods category screen. The constructor reads the saved community and user,
 * and loadCategories sets up the view, then asks it to fetch classifications for the community.
 * The view hands those back through showClassify, which lists them and selects the first.
 * Selecting a classification stores it and asks the view for its second-level goods, which come
 * back through showCategoryGoods. A click on one of those goods uses the stored classification.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.List;

import app.contract2.SecondCategoryContract;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.SecondCategoriesGoodsBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class CategoryPresenter implements SecondCategoryContract.SecondCategoryPresenter {

    private UserModel userModel;
    private SecondCategoryContract.SecondCategoryView view;
    private CommunityBean community;
    private UserBean user;

    private ClassifyBean selectedClassify;

    public CategoryPresenter(SecondCategoryContract.SecondCategoryView view) {
        this.view = view;
        userModel = new UserModel();
        community = userModel.loadCommunity();
        user = userModel.loadUserBean();
    }

    @Override
    public void loadCategories() {
        view.initTitleBar();
        view.initRecyclerView();
        view.initListener();

        loadGoods();
    }

    /**
     * 加载商品分类
     */
    @Override
    public void loadGoods() {
        // Without a saved community no request is made; the user only gets a message.
        if (community != null) {
            view.getShopClassify(community.getId());
        } else {
            view.showMsg("请先选择小区");
        }
    }

    /**
     * 展示商品分类列表
     * @param result 商品分类列表
     */
    @Override
    public void showClassify(List<ClassifyBean> result) {
        // A null or empty list leaves the view unchanged and selects nothing.
        if (!StringUtils.isEmpty(result)) {
            view.setClassifyList(result);
            onClassifySelected(result.get(0));
        }
    }

    /**
     * 商品分类的选择
     * @param bean 商品分类bean
     */
    @Override
    public void onClassifySelected(ClassifyBean bean) {
        // Kept so that onCategoryGoodsClick can pass the parent classification id along with the
        // clicked sub-item.
        selectedClassify = bean;

        view.getSecondCategoriesGoodsList(community.getId(), bean.getResourcesTypeID());
        view.setTypeImage(bean.getResourcesTypeImgUrl());
    }

    /**
     * 展示二级分类的商品列表
     * @param result 二级分类的商品列表
     */
    @Override
    public void showCategoryGoods(List<SecondCategoriesGoodsBean> result) {
        // Null or empty results become an empty list, so the view is cleared instead of keeping
        // the previous classification's goods.
        if (StringUtils.isEmpty(result)) {
            result = new ArrayList<>();
        }
        view.setSecondCategoriesGoodsList(result);
    }

    /**
     * 二级分类的商品列表的点击
     * @param bean 二级分类的商品列表的点击bean
     */
    @Override
    public void onCategoryGoodsClick(SecondCategoriesGoodsBean bean) {
        // Clicks made before any classification has been selected are ignored.
        if (selectedClassify != null) {
            view.toMoreGoodsActivity(selectedClassify.getResourcesTypeID(), bean.getResourcesTypeID(), bean.getResourcesTypeName());
        }
    }
}
