package app.lease;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.ui.Base.BaseView;

/**
 * Image picker. The presenter keeps the image list, removes by address, and returns the final list
 * through setResult.
 */
public interface LeaseImageSelectContract {
    interface Presenter {
        void showSelectMenu();

        void handleResult(Intent data);

        void addImage(String imgUrl);

        /**
         * 跳转到相机界面
         */
        void openCamera(int requestCode);

        /**
         * 返回结果
         */
        void returnImages();

        /**
         * 跳转到选择界面
         */
        void openImageSelector(int requestCode);

        /**
         * 删除某一项图片
         */
        void deleteImage(String imgUrl);

        void setImages(List<String> images);
    }

    interface View2 extends BaseView {
        /**
         * 返回结果
         */
        void setResult(List<String> imgList);

        /**
         * 初始化监听
         */
        void initListener();

        /**
         * 初始化标题栏
         */
        void initTitleBar();

        /**
         * 初始化recyclerview
         */
        void initImageRecyclerView();

        /**
         * 跳转到相机界面
         */
        void toCameraView(int type);

        /**
         * 跳转到选择界面
         */
        void toSelectView(int type);

        /**
         * 展示图片选择方法
         */
        void showImageSelectMethodView();

        /**
         * 设置图片列表
         */
        void setImageList(List<String> imgList);
    }
}
