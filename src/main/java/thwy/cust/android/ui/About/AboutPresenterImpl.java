/*
 * Holds the About screen's presentation logic. start() hands control back to the view for setup
 * and loading, and loadQrCode turns the returned download URL into an 800 by 800 QR bitmap and
 * passes it to the view. An empty URL produces no image and no call to the view.
 */
package thwy.cust.android.ui.About;

import android.graphics.Bitmap;

import qrcode.QrCodeEncoder;

import javax.inject.Inject;

import thwy.cust.android.utils.StringUtils;

public class AboutPresenterImpl implements AboutContract.AboutPresenter {

    private AboutContract.AboutView view;

    @Inject
    AboutPresenterImpl(AboutContract.AboutView view) {
        this.view = view;
    }


    @Override
    public void start() {
        view.initTitleBar();
        view.initListener();
        view.getAppUrl();
    }


    @Override
    public void loadQrCode(String appUrl) {
//生成二维码图片

        if (!StringUtils.isEmpty(appUrl)) {
            Bitmap bitmap = QrCodeEncoder.encode(appUrl, 800, 800, null);
            view.setIvImgSource(bitmap);

        }


    }


}
