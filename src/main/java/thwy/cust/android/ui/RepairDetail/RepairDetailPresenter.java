/*
 * Presenter for a repair incident detail screen. loadFromIntent reads the incident id, the stored
 * community and the stored user, sets up the view and asks it to request the detail.
 * onDetailLoaded takes the JSON result, parses the first record and uses the incident state to
 * decide which rating, appraisal and action controls show. It then fills the text fields and
 * builds a progress timeline, newest step first. submitAppraisal, closeIncident and the remaining
 * callbacks forward to the view, and they rely on community and incidentId having been set by a
 * loadFromIntent call that got past its early return.
 */
package thwy.cust.android.ui.RepairDetail;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.google.gson.reflect.TypeToken;
import thwy.cust.android.R;
import thwy.cust.android.bean.Allwork.RepairDetailBean;
import thwy.cust.android.bean.Repair.ScheduleBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class RepairDetailPresenter implements RepairDetailContract.RepairDetailContractPresenter {
    private  RepairDetailContract.RepairDetailContractView view;
    private UserModel userModel;
    /**
     * Holds the first record of the last parsed result and is replaced on each onDetailLoaded
     * call.
     */
    private RepairDetailBean repairDetail;
    /**
     * Placeholder passed to the view when the reply content or the room name is empty.
     */
    private String emptyText = "";
    /**
     * Set in loadFromIntent. submitAppraisal and closeIncident dereference it, so they need an
     * earlier call that found a stored community.
     */
    private CommunityBean community;
    // 获取当前的id
    private String incidentId;

    @Inject
    public RepairDetailPresenter(RepairDetailContract.RepairDetailContractView contractView, UserModel model) {
        view = contractView;
        userModel = model;
    }

    @Override
    public void loadFromIntent(Intent intent) {
        community = userModel.loadCommunity();
        UserBean userBean=userModel.loadUserBean();
        incidentId=intent.getStringExtra("incidentId");
            // 获取传入值失败
        if (StringUtils.isEmpty(incidentId)||null==community||null==userBean) return;
        // The view setup below and the detail request run only when the id, the community and the
        // user are all present.
        view.initTitleBar();
        view.initListener();
        view.initRecycleview();
        view.initRatingbar();
        assert userBean != null;
        // The request is keyed by community id, user id and incident id, and its JSON result is
        // handled by onDetailLoaded.
        view.incidentDetail(community.getId(), userBean.getId(),incidentId);
    }

    @Override
    public void onDetailLoaded(String result) {
        // The payload is a JSON array. A null parse result becomes an empty list, and the method
        // then returns without touching the view.
        Type dataType = new TypeToken<List<RepairDetailBean>>() {
        }.getType();
        List<RepairDetailBean> object = new Gson().fromJson(result, dataType);
        if (object == null) object = new ArrayList<>();
        if (object.size() <= 0 ) return;

        // Only the first record is shown.
        repairDetail = object.get(0);
        if (repairDetail == null) return;
        Log.e("查看状态", repairDetail.getState());
        // In progress and cancelled hide rating and appraisal. Accepted shows the action button
        // labelled as cancel. Completed shows rating and appraisal. Any other state leaves these
        // visibilities as they were.
        switch (repairDetail.getState()) {
            case "进行中":
            case "取消":
                // 评分隐藏
                view.llScoreVisible(View.GONE);
                view.tvSettingVisible(View.GONE);
                // 评价隐藏
                view.edAppraiseVisible(View.GONE);
                break;
            case "已受理":
                // 评分隐藏
                view.llScoreVisible(View.GONE);
                view.tvSettingVisible(View.VISIBLE);
                // 评价隐藏
                view.edAppraiseVisible(View.GONE);
                // submitAppraisal compares against this label to open the cancel dialog instead of
                // rating.
                view.tvSettingText("取消报事");
                break;
            case "完成":
                // 评分
                view.llScoreVisible(View.VISIBLE);
                view.edAppraiseVisible(View.VISIBLE);
                break;
        }
        // 用户名字
        view.setTvUserNameText(repairDetail.getDealMan());
        // The avatar comes from the logged-in user's stored picture, and the default image is used
        // when none is saved.
        UserBean bean = userModel.loadUserBean();
        if (bean != null&& !StringUtils.isEmpty(bean.getUserPic())) {
            view.setCivhead(bean.getUserPic());
        } else {
            view.setCivheadErro(R.mipmap.im_default);
        }

        // 评分
        if ("完成".equals(repairDetail.getState())) {
            if (StringUtils.isEmpty(repairDetail.getServiceQuality())) {
                // 可评价
                view.tvSettingVisible(View.VISIBLE);
                view.rbisIndicator(false);
                view.edAppraiseEnable(true);
            } else {
                // 不可评价
                view.tvSettingVisible(View.GONE);
                view.rbisIndicator(true);
                view.edAppraiseEnable(false);

                // Maps the saved quality text to stars, e.g. 满意 gives 4. Both of the strongest
                // dissatisfied wordings give 1, and unknown text leaves the bar unchanged.
                switch (repairDetail.getServiceQuality()) {
                    case "非常不满意":
                    case "很不满意": {
                        view.rbStart(1f);
                        break;
                    }
                    case "不满意":
                        view.rbStart(2f);
                        break;
                    case "一般":
                        view.rbStart(3f);
                        break;
                    case "满意":
                        view.rbStart(4f);
                        break;
                    case "非常满意":
                        view.rbStart(5f);
                        break;
                }
            }
        }


        // 初始化评价内容
        view.setEdAppraiseText(StringUtils.isEmpty(repairDetail.getReplyContent()) ? emptyText : repairDetail.getReplyContent());
        // The appraisal step marker is highlighted only when reply text exists.
        if (!StringUtils.isEmpty(repairDetail.getReplyContent())){
            view.initAssessImage(R.mipmap.achieve);
            view.initAssessColor(R.color.red_f42e32);
        }
        // 单号
        view.setTvTaskCodeText(repairDetail.getIncidentNum());
        // 状态
        view.setTvState(repairDetail.getState());
        // 时间
        view.setTvStateTime(repairDetail.getIncidentDate());
        // 内容
        view.setTvContentText(repairDetail.getIncidentContent());
        // 图片
        if (!StringUtils.isEmpty(repairDetail.getIncidentImgs()))
            view.setImageList(repairDetail.getIncidentImgs().split(","));
        // 地址
        view.seTvSideText(repairDetail.getCommName() + (StringUtils.isEmpty(repairDetail.getRoomName()) ? emptyText :
                repairDetail.getRoomName()));

        // Entries are appended newest first: finished, started, dispatched, then created. Each
        // step that is present also highlights its marker.
        List<ScheduleBean> list = new ArrayList<>();

        // 完成
        if (!StringUtils.isEmpty(repairDetail.getMainEndDate())) {
            ScheduleBean bean1 = new ScheduleBean();
            bean1.setName("管家-" + repairDetail.getFinishUser() + "处理完毕");
            bean1.setData(repairDetail.getMainEndDate());
            bean1.setPhone(repairDetail.getFinishUserMobileTel());
            bean1.setImage(repairDetail.getProcessIncidentImgs());
            list.add(bean1);
            // 最后一条完成
            view. initCompleteImage(R.mipmap.achieve);
            view. initCompleteColor(R.color.red_f42e32);
        }
        // 开始处理
        if (!StringUtils.isEmpty(repairDetail.getDispDate())) {
            ScheduleBean bean1 = new ScheduleBean();
            bean1.setName("管家-" + repairDetail.getDealMan() + "开始处理");
            bean1.setData(repairDetail.getDispDate());
            bean1.setPhone(repairDetail.getDealManMobileTel());
            list.add(bean1);
            view. initHandleImage(R.mipmap.achieve);
            view. initHandleColor(R.color.red_f42e32);
        }
        // 分派
        if (!StringUtils.isEmpty(repairDetail.getDispDate())) {
            ScheduleBean bean1 = new ScheduleBean();
            bean1.setName("管家-" + repairDetail.getDispMan() + "分派了任务");
            bean1.setData(repairDetail.getDispDate());
            bean1.setPhone(repairDetail.getDispManMobileTel());
            list.add(bean1);
            // 分配
            view. initAssignImage(R.mipmap.achieve);
            view. initAssignColor(R.color.red_f42e32);
        }
        // 发起
        if (!StringUtils.isEmpty(repairDetail.getIncidentDate())) {

            String sourceName = "";
            // Maps the incident mode to a channel name. A mode matching no case keeps the empty
            // string, and the title then falls back to 物业中心.
            switch (repairDetail.getIncidentMode()) {
                case "客户前台来访":
                case "客户前台来电":
                case "项目受理":
                case "其他来源":
                case "员工线下报事":
                    sourceName = "物业中心";
                    break;

                case "呼叫中心报事":
                    sourceName = "呼叫中心";
                    break;

                case "员工线上报事":
                case "员工APP":
                    sourceName = "物管APP";
                    break;
                case "业主APP":
                case "客户线上报事":
                    // Customer-side channels are labelled with the app's own name followed by APP.
                    sourceName = view.getAppName() + "APP";
                    break;
            }
            ScheduleBean bean1 = new ScheduleBean();
            bean1.setName(repairDetail.getCustName() + "通过“" + (StringUtils.isEmpty(sourceName) ? "物业中心" : sourceName) + "”创建了任务");
            bean1.setData(repairDetail.getIncidentDate());
            bean1.setPhone(repairDetail.getPhone());
            list.add(bean1);
            // 刚开始创建
            view. initAcceptImage(R.mipmap.achieve);
            view. initAcceptColor(R.color.red_f42e32);

        }
        Log.e("添加的状态", list.size() + "");
        // 设置数据
        view.setList(list);
    }

    @Override
    public void submitAppraisal(float num, String appraise, String content) {
        // The action button doubles as the cancel button for accepted incidents, and its label
        // decides which action runs.
        if (appraise.equals("取消报事")){
            // 取消报事
            view. showCancleDialog();
            return;
        }

        Log.e("星星数量", "" + num);
        // The star count is truncated, so 3.5 stars becomes 3 and maps to 一般. Values outside 1 to
        // 5 keep the incoming appraise text.
        switch (((int) num)) {
            case 1:
                appraise = "非常不满意";
                break;
            case 2:
                appraise = "不满意";
                break;
            case 3:
                appraise = "一般";
                break;
            case 4:
                appraise = "满意";
                break;
            case 5:
                appraise = "非常满意";
                break;
        }


        // Zero stars is rejected only after the mapping, and an empty comment is rejected next.
        // Each shows a prompt instead of submitting.
        if (num == 0) {
            view. showMsg("点亮星星评价一下吧");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            view. showMsg("请输入你的评价");
            return;
        }
        // Needs the community from loadFromIntent, and incidentId identifies the record being
        // rated.
        view. submit(community.getCommID(), incidentId, appraise, content);
    }

    @Override
    public void onSubmitSuccess(String result) {
        // Shows the server message, locks the stars as a read-only indicator and leaves the
        // screen.
        view. showMsg(result);
        view. rbisIndicator(true);
        // 返回
        view. exit();
    }

    @Override
    public void onShowPhones(String[] count) {
        view. showPhoneDialog(count);
    }

    @Override
    public void onHint(String msg) {
        view. hintDialog(msg);
    }

    @Override
    public void onCallPhone(String phone) {
        view. callPhone(phone);
    }

    @Override
    public void closeIncident() {
        // Cancellation request for the current incident, keyed by the community id and the id read
        // from the intent.
        view.  closeIncident(community.getId(), incidentId);
    }
}
