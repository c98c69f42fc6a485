/*
 * Defines the contract between the opinion screen's logic and its view. Presenter takes user
 * actions and request results, OpinionView performs UI changes and network requests, and
 * OpinionModuleContract is an empty type implemented by OpinionModule.
 */
package thwy.cust.android.ui.Opinion;

import java.util.List;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.ui.Base.BaseView;

public interface OpinionContract {

    //逻辑交互接口
    interface Presenter {


        /**
         * 选择房屋
         */
        void selectHouse(HousesBean bean);

        /**
         * 删除图片
         */
        void deleteImage(String id);

        /**
         * 打开相机
         */
        void openCamera(int id);

        /**
         * 选择图片
         */
        void pickImage();

        /**
         * 添加图片
         */
        void addImage(String path);
        /**
         * 打开系统图库
         */
        void openGallery(int id);
        /**
         * Called once from OpinionActivity.onCreate, right after the presenter is obtained.
         */
        void init();
        /**
         * Receives the trimmed text of the content field when the submit area is tapped.
         */
        void submitOpinion(String content);

        /**
         * Triggered by tapping the house area. OpinionView.House fetches the houses and shows the
         * selection dialog.
         */
        void loadHouses();

        /**
         * 提交返回
         */
        void onSubmitSuccess(String result);

        /**
         * 上传图片返回
         */
        void onUploadSuccess(String result);
    }
    interface OpinionView extends BaseView {
        /**
         * 设置TitleBar中的属性
         */
        void initActionBar();
        /**
         * 监听事件
         */
        void initListener();
        /**
         * 实例化RecycleView
         */
        void initRecycleView();
        /**
         *设置物业地址
         */
        void setTvVillageText(String houseText);

        /**
         * 跳转到照片选择方式弹出框
         */
        void showImageSelectMethodView();
        /**
         * 跳转到相机
         */
        void toCameraView(int id);
        /**
         * 打开系统图库
         */
        void toSelectView(int id);

        /**
         * recycleView设置数据
         */
        void setImageList(List<String> paths);

        /**
         * 获取地址
         */
        void House(String uid,String tenantId,String userToken);

        /**
         * 提交数据
         */
        void submit(String uid,String tenantId,String houseId,String name,String phone,String remark);

        /**
         * 退出此界面
         */
        void exit();

        /**
         * 上传照片
         */
        void uploadImage(String id,List<String> path);
    }
    /**
     * Has no members; OpinionModule implements it.
     */
    interface OpinionModuleContract{}
}
