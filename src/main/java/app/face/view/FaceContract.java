/*
 * Defines the face-photo presenter and view: the presenter routes camera, upload and face-adding
 * requests, and the view runs them.
 */
package app.face.view;

import java.util.List;

import thwy.cust.android.ui.Base.BaseView;

public interface FaceContract {

    interface Presenter{
        void init();
        void uploadImage(String fileUrl);
        void openCamera();
        void addFace(String fileUrl);
    }

    interface View2 extends BaseView {
        void initActionBar();
        void initListener();
        void toCamera();
        void postFileUrl(String communityCode,List<String> list);
        void getAddFace(String username ,String filePath);
    }
}
