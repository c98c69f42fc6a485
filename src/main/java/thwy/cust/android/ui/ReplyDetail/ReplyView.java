package thwy.cust.android.ui.ReplyDetail;

/**
 * Screen contract for the reply detail. getReplyDetail passes its result to presenter.showReply.
 * submitRating handles its own result and closes the screen on success. setCanSubmit(true) also
 * opens the rating popup at once.
 */
public interface ReplyView {

    /***
     * 初始化标题栏
     */
    void initTitleBar();

    /***
     * 初始化监听器
     */
    void initListener();

    /***
     * 请求接口数据
     *  @param commId
     * @param replyId
     */
    void getReplyDetail(String commId, String replyId);

    /***
     * 设置提交时间
     *  @param content
     */
    void setSubmitDate(String content);

    /***
     * 设置建议内容
     *  @param content
     */
    void setSubmitContent(String content);

    /***
     * 设置回复时间
     *  @param content
     */
    void setReplyDate(String content);

    /***
     * 设置回复内容
     *  @param content
     */
    void setReplyContent(String content);

    /***
     * 设置建议照片显隐
     *  @param visible
     */
    void setImageVisible(int visible);

    /***
     * 设置建议照片
     *  @param urls
     */
    void setImageList(String[] urls);

    /***
     * 设置是否可评价
     * @param canSubmit
     */
    void setCanSubmit(boolean canSubmit);

    /***
     * 提交评价数据
     * @param opinionId
     * @param rating
     * @param commId
     * @param remark
     */
    void submitRating(String opinionId, int rating, String commId, String remark);

    /***
     * 显示提示信息
     *  @param message
     */
    void showMsg(String message);

    /***
     * 设置回复时间显隐
     * @param visible
     */
    void setReplyDateVisible(int visible);

}
