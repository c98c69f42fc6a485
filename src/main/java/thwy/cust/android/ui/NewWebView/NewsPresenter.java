/*
 * Declares what the web page screen sends its presenter. It passes the launching Intent once, a
 * refresh on every resume, and the looked-up sign-up record. It also forwards the user's taps on
 * sign-up, grade, house binding and sharing.
 */
package thwy.cust.android.ui.NewWebView;

import android.content.Intent;

import thwy.cust.android.bean.Actives.SignUpBean;

/**
 * Presenter side of the web page screen (see NewWebViewContract for the view side).
 * NewWebPresenterImpl implements it.
 */
public interface NewsPresenter {

    /**
     * Reads "Url", "InfoId", "Type", "NewType", "IsEnd" and "Property_Bean" from the launching
     * Intent, loads the page and decides which bars show.
     */
    void handleIntent(Intent intent);

    /**
     * Asks again for the user's sign-up info (only when the sign-up bar shows).
     */
    void refresh();

    /**
     * The user's sign-up for this activity, or null when there is none.
     */
    void showSignUpInfo(SignUpBean signUpBean);

    void onSignUpClick();

    void onGradeClick();

    void onBindHouseConfirmed();

    void onCommunitySelected(String communityId);

    /**
     * Receives the bound-room list as raw JSON text.
     */
    void onHouseBound(String selectHouse);

    /**
     * MyWebViewActivity.shareDialog forwards here.
     */
    void onShareClick();
}
