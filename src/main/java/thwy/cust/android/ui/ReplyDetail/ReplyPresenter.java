package thwy.cust.android.ui.ReplyDetail;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Opinion.OpinionBean;

/**
 * Drives the reply detail screen. start must run first, because the other methods use the id it
 * reads.
 */
public interface ReplyPresenter {
    /***
     * 类初始化
     * @param intent
     */
    void start(Intent intent);

    /***
     * 刷新
     */
    void reloadAfterMessage(String message);

    /***
     * 数据显示
     * @param data
     */
    void showReply(List<OpinionBean> data);

    /***
     * 设置评价星数
     * @param rating
     */
    void setRating(float rating);

    /***
     * 提交建议评价
     */
    void submit();

}
