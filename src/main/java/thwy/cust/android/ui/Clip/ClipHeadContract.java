/*
 * Declares the view and presenter sides of the head-clipping screen. The presenter drives the view
 * through the init methods in handleIntent's order. The view reports back through
 * loadSourcePicture, submitHead and finishWithResult. ModuleContract has no members.
 */
package thwy.cust.android.ui.Clip;

import android.content.Intent;

import thwy.cust.android.ui.Base.BaseView;

public interface ClipHeadContract {
    interface ViewContract extends BaseView{
        void initTitleBar();
        void initListener();
        void setSideLength(int sideLength);
        void initPic();
        void initClipView();
        void initSrcPic(String srcPath);
        void uploadHeadImg(String comId, String mobile, String outPath);
        void setResult(String filePath);
    }

    interface PresenterContract{
        void handleIntent(Intent intent);
        void loadSourcePicture();
        void submitHead(String filePath);
        void finishWithResult(String filePath);
    }

    interface ModuleContract{

    }
}
