/*
 * Category browsing screen with two lists: typeList shows the classifies from the server, and
 * hotSuggestList shows goods grouped into second-level category sections. The presenter starts the
 * flow with loadCategories. It uses getShopClassify and getSecondCategoriesGoodsList to fetch
 * data, and setClassifyList and setSecondCategoriesGoodsList to show it. Each fetch parses a JSON
 * array and hands it to the presenter rather than to an adapter. Tapping a classify highlights it
 * and hands it to the presenter. Tapping goods opens GoodsDetailActivity, and a section's more
 * link goes through the presenter to toMoreGoodsActivity.
 */
package thwy.cust.android.ui.business;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.order.adapter.CategoryGoodsAdapter;
import app.order.adapter.ClassifyAdapter2;

import app.databinding.GoodsListBinding;

import http.RequestCallback;

import app.contract2.SecondCategoryContract;

import app.presenter.CategoryPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.SecondCategoriesGoodsBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity implements CategoryGoodsAdapter.CategoryClickListener, ClassifyAdapter2.ClassifyClickListener,
        SecondCategoryContract.SecondCategoryView {

    private GoodsListBinding binding;//视图控件
    private SecondCategoryContract.SecondCategoryPresenter presenter;
    /**
     * Shows the goods sections in hotSuggestList; its more and goods clicks come back to this
     * activity.
     */
    private CategoryGoodsAdapter categoryAdapter;
    /**
     * Shows the classifies in typeList and keeps the selected row set by onClick.
     */
    private ClassifyAdapter2 classifyAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_list);
        presenter = new CategoryPresenter(this);
        presenter.loadCategories();
    }

    @Override
    public void initTitleBar() {
        binding.titlebar.title.setText("商品分类");
    }

    @Override
    public void initListener() {
        binding.titlebar.back.setOnClickListener(v -> finish());
    }

    @Override
    public void initRecyclerView() {
        // Both adapters must be created here before any data arrives, since the set methods write
        // straight into them.
        categoryAdapter = new CategoryGoodsAdapter(this, this);
        binding.hotSuggestList.setLayoutManager(new LinearLayoutManager(this));
        binding.hotSuggestList.setHasFixedSize(true);
        binding.hotSuggestList.setNestedScrollingEnabled(false);
        binding.hotSuggestList.setAdapter(categoryAdapter);

        classifyAdapter = new ClassifyAdapter2(this, this);
        binding.typeList.setLayoutManager(new LinearLayoutManager(this));
        binding.typeList.setHasFixedSize(true);
        binding.typeList.setNestedScrollingEnabled(false);
        binding.typeList.setAdapter(classifyAdapter);
    }

    @Override
    public void getShopClassify(String mode) {
        // Parsed classifies go to the presenter, not straight to the adapter. An unsuccessful
        // result shows the body text. A failed request is dropped, and no progress indicator is
        // shown for it.
        addRequest(CustServiceApi.getResourcesType(mode), new RequestCallback() {
            @Override
            protected void onResult(boolean success, String object) {
                super.onResult(success, object);
                if (success) {
                    List<ClassifyBean> classifies = new com.google.gson.Gson().fromJson(object, new TypeToken<List<ClassifyBean>>() {
                    }.getType());
                    presenter.showClassify(classifies);
                } else {
                    showMsg(object);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean result, String message) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setClassifyList(List<ClassifyBean> classifies) {
        classifyAdapter.setClassifies(classifies);
    }

    @Override
    public void getSecondCategoriesGoodsList(String sellType, String secondType) {
        // Handled like getShopClassify, except the request uses sellType and secondType and the
        // body is parsed as goods sections.
        addRequest(CustServiceApi.getSecondCategoriesGoodsList(sellType, secondType), new RequestCallback() {
            @Override
            protected void onResult(boolean success, String object) {
                super.onResult(success, object);
                if (success) {
                    List<SecondCategoriesGoodsBean> goodsBeans = new com.google.gson.Gson().fromJson(object, new TypeToken<List<SecondCategoriesGoodsBean>>() {
                    }.getType());
                    presenter.showCategoryGoods(goodsBeans);
                } else {
                    showMsg(object);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean result, String message) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setSecondCategoriesGoodsList(List<SecondCategoriesGoodsBean> categoriesGoodsBeans) {
        categoryAdapter.setSections(categoriesGoodsBeans);
    }

    @Override
    public void toMoreGoodsActivity(String branch, String storeType, String secondTypeName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MoreGoodsActivity.class);
        // The fixed shop state 6 is passed along with the three strings: branch goes as TYPE_ID,
        // storeType as SECOND_TYPE_ID and the section name as SECOND_TYPE_NAME.
        intent.putExtra(MoreGoodsActivity.mShopState, 6);
        intent.putExtra(MoreGoodsActivity.TYPE_ID, branch);
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_ID, storeType);
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_NAME, secondTypeName);
        startActivity(intent);
    }

    @Override
    public void setTypeImage(String url) {
        // An empty value, or one not starting with http, loads the default banner. A
        // comma-separated value loads only its first address. A failed load also falls back to the
        // default.
        if (StringUtils.isEmpty(url) || !url.startsWith("http")) {
            Picasso.with(this)
                    .load(R.mipmap.banner_default_changcheng)
                    .into(binding.typeImage);
        } else {
            if (url.contains(",")) {
                Picasso.with(this)
                        .load(url.split(",")[0])
                        .error(R.mipmap.banner_default_changcheng)
                        .into(binding.typeImage);
            } else {
                Picasso.with(this)
                        .load(url)
                        .error(R.mipmap.banner_default_changcheng)
                        .into(binding.typeImage);
            }
        }
    }

    @Override
    public void onClick(ClassifyBean classify, int position) {
        // The tapped row is marked selected in the adapter before the presenter handles the
        // choice, so the highlight does not wait on the network.
        classifyAdapter.setSelected(position);
        presenter.onClassifySelected(classify);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onMoreClick(SecondCategoriesGoodsBean sectionGoods) {
        // The presenter decides what the more link opens; the result arrives through
        // toMoreGoodsActivity.
        presenter.onCategoryGoodsClick(sectionGoods);
    }

    @Override
    public void onGoodsClick(ShopGoodsBean item) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, GoodsDetailActivity.class);
        // The detail screen receives the goods' resource ID under the plain key TYPE_ID.
        intent.putExtra("TYPE_ID", item.getResourcesID());
        startActivity(intent);
    }
}
