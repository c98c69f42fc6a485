/*
 * Declares page setup calls plus setters for messages, progress, and the text, colour or
 * visibility of the title, hint, retry and flWater views.
 */
package app.view;

public interface PageView {

    void initActionBar();

    void initListener();

    void showMsg(String msg);

    void setProgressVisible(boolean visible);

    void flWaterVisible(int visible);

    void tvTitleText(String titleText);

    void tvRetryVisible(int visible);

    void tvTitleColor(int colorId);

    void tvHintText(String hintText);

    void tvHintColor(int colorId);

}
