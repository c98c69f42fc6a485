/*
 * Drives a visit sign-in form for one task. handleIntent checks task, community and login, loads
 * the stored house for its room id and sets up the view. loadDefaults fills starter values and
 * requests the questions, which return through showRegister. Relation options are fetched once and
 * cached, the signature path comes back through showSignature, and submitVisit checks the fields
 * and sends the answers as JSON.
 */
package app.visit;

import android.content.Intent;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.visit.NexusBean;
import thwy.cust.android.bean.visit.RegisterBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;
import log.Logger;

public class SignPresenter implements SignContract.Presenter {
    private SignContract.View2 view;
    private String taskId;
    private String taskState;
    private String roomId;
    /**
     * True only when the task state equals "已登记"; it is passed to initUI and setList.
     */
    private boolean registered;
    /**
     * Starts empty rather than null, so submitVisit and viewSignature get a string before any
     * signature exists.
     */
    private String signPath = "";
    /**
     * Null means the relation options were never fetched; handleNexusList replaces a null reply
     * with an empty list, so one fetch is enough.
     */
    private List<NexusBean> nexusList;
    private UserModel userModel;
    private UserBean user;
    private CommunityBean community;
    /**
     * Set by showRegister; loadDefaults and submitVisit treat null as questions not yet loaded.
     */
    private RegisterBean register;
    private HousesBean house;
    private String defaultObject;
    private String defaultPhone;

    public SignPresenter(SignContract.View2 view) {
        this.view = view;
        this.userModel = new UserModel();
        this.registered = false;
    }

    @Override
    public void handleIntent(Intent intent) {
        this.taskId = intent.getStringExtra("TaskId");
        this.taskState = intent.getStringExtra("mTaskState");
        registered = !StringUtils.isEmpty(taskState) && taskState.equals("已登记");
        this.user = userModel.loadUserBean();
        this.community = userModel.loadCommunity();
        // Checks run in the order task id, community, login; each failure shows one message and
        // posts exit, leaving the view uninitialised.
        if (StringUtils.isEmpty(taskId)) {
            view.showMsg("数据错误");
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            });
            return;
        }
        if (community == null) {
            view.showMsg("请先选择小区");
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            });
            return;
        }
        // Without a stored house, roomId stays null, so loadDefaults never requests questions and
        // submitVisit later reports a data error.
        if (user != null) {
            HousesBean bean = userModel.loadHousesBean();
            if (bean != null) {
                house = bean;
                roomId = bean.getRoomID();
            }
            view.initTitleBar();
            view.initRecycleView();
            view.initListener();
            view.initUI(registered);
        } else {
            view.showMsg("请先登录账号");
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            });
        }
    }

    @Override
    public void loadDefaults() {
        // Returns early once a registration is loaded, so its answers are not overwritten by
        // defaults.
        if (register != null) return;
        if (house != null) {
            view.setDefaultData(house.getCustName(), "");
        }
        // Only the house's customer name is prefilled, the phone is left empty, and the relation
        // starts as "本人".
        view.setTvNexusText("本人");
        if (!StringUtils.isEmpty(roomId)) {
            // Precondition: handleIntent succeeded, since community is dereferenced here; the
            // reply comes back through showRegister.
            view.getQuestions(taskId, roomId, community.getId());
        }
    }

    @Override
    public void showNexusDialog2() {
        if (nexusList == null) {
            // The first call fetches the options; handleNexusList then caches them and calls back
            // here to open the dialog with nothing preselected.
            view.getNexus(community.getId());
        } else {
            view.showNexusDialog(nexusList, new ArrayList<NexusBean>());
        }
    }

    @Override
    public void handleNexusList(List<NexusBean> nexusList) {
        this.nexusList = StringUtils.isEmpty(nexusList) ? new ArrayList<NexusBean>() : nexusList;
        showNexusDialog2();
    }

    @Override
    public void formatNexus(List<NexusBean> list) {
        if (list == null) list = new ArrayList<>();
        StringBuilder sb = new StringBuilder("");
        // Joins dictionary names with commas, so names A, B, C give "A,B,C"; null beans add no
        // name, and null or empty input sets an empty text.
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                NexusBean bean = list.get(i);
                if (bean != null) {
                    sb.append(bean.getDictionaryName());
                    if (i != size - 1) {
                        sb.append(",");
                    }
                }
            }
        }
        view.setTvNexusText(sb.toString());
    }

    @Override
    public void showRegister(RegisterBean registerBean) {
        this.register = registerBean;
        // A null registration clears the stored one but leaves the form as it is.
        if (registerBean != null) {
            List<RegisterBean.QuestionsBean> questions = registerBean.getQuestions();
            view.setList(sortQuestions(questions), registered);
            view.setTvUserObjectText(StringUtils.isEmpty(registerBean.getInterviewedObject()) ? defaultObject : registerBean.getInterviewedObject());
            view.setTvPhoneText(StringUtils.isEmpty(registerBean.getInterviewedMobile()) ? defaultPhone : registerBean.getInterviewedMobile());
            view.setTvNexusText(StringUtils.isEmpty(registerBean.getRelationsWithOwners()) ? "" : registerBean.getRelationsWithOwners());
            // The plan objective is indented with four spaces; an empty one clears the title.
            view.setTvTitleText(StringUtils.isEmpty(registerBean.getPlanObjective()) ? "" : "    " + registerBean.getPlanObjective());
        }
    }

    @Override
    public void submitVisit(String object, String relation, String phone, List<RegisterBean.QuestionsBean> questions) {
        // Fields are checked in the order object, relation, phone, then the loaded registration;
        // the first failure shows its message and stops.
        if (StringUtils.isEmpty(object)) {
            view.showMsg("请输入受访对象");
            return;
        }
        if (StringUtils.isEmpty(relation)) {
            view.showMsg("请选择业主关系");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            view.showMsg("请输入联系电话");
            return;
        }
        if (register == null) {
            view.showMsg("数据错误");
            return;
        }
        // Answers are serialised by buildAnswers, and signPath is passed even when it is empty.
        view.toSave(register.getDetailId(), object, relation, phone, community.getId(), buildAnswers(questions), signPath);
    }

    @Override
    public void signUser() {
        view.toSignUser("", community.getId());
    }

    @Override
    public void viewSignature() {
        if (StringUtils.isEmpty(signPath)) return;
        view.toPictureView(signPath);
    }

    @Override
    public void showSignature(String signature) {
        this.signPath = signature;
        // A non-empty path switches the button to re-sign and shows the preview; an empty one
        // resets it to sign and hides the preview.
        if (!StringUtils.isEmpty(signature)) {
            view.setTvSignUserText("重签");
            view.setLlSignUserPreviewVisible(View.VISIBLE);
            view.setIvSignUserPath(signature);
        } else {
            view.setTvSignUserText("签名");
            view.setLlSignUserPreviewVisible(View.GONE);
        }
    }

    @Override
    public void showScore(double total) {
    }

    /**
     * Sorts in two passes: first by ascending sort number, then by issue property in descending
     * Chinese collation (arguments swapped). Collections.sort is stable, so questions with the
     * same property keep their sort-number order. Nulls come first in both passes, empty
     * properties compare as "", and the list is sorted in place and returned.
     */
    private List<RegisterBean.QuestionsBean> sortQuestions(List<RegisterBean.QuestionsBean> list) {
        if (list.size() > 1) {
            Collections.sort(list, new Comparator<RegisterBean.QuestionsBean>() {
                @Override
                public int compare(RegisterBean.QuestionsBean lhs, RegisterBean.QuestionsBean rhs) {
                    if (lhs == null && rhs == null) return 0;
                    if (rhs == null) return 1;
                    if (lhs == null) return -1;
                    return lhs.getSort() - rhs.getSort();
                }
            });
            Collections.sort(list, new Comparator<RegisterBean.QuestionsBean>() {
                @Override
                public int compare(RegisterBean.QuestionsBean lhs, RegisterBean.QuestionsBean rhs) {
                    if (lhs == null && rhs == null) return 0;
                    if (rhs == null) return 1;
                    if (lhs == null) return -1;
                    String str1 = StringUtils.isEmpty(lhs.getIssueProperty()) ? "" : lhs.getIssueProperty();
                    String str2 = StringUtils.isEmpty(rhs.getIssueProperty()) ? "" : rhs.getIssueProperty();
                    return Collator.getInstance(Locale.CHINA).compare(str2, str1);
                }
            });
        }
        return list;
    }

    /**
     * Builds a JSON array of IID and Result objects. Null questions and those with actual option
     * -1 are skipped. A "问答题" question needs and sends a non-empty IssueResult, and any other
     * question needs and sends a non-empty ChooseOptionID. Any exception is logged and the entries
     * collected so far are returned, so a null list yields "[]".
     */
    private String buildAnswers(List<RegisterBean.QuestionsBean> list) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (RegisterBean.QuestionsBean bean : list) {
                if (bean == null || -1 == bean.getActualOption()) continue;
                String property = bean.getIssueProperty();
                if (("问答题".equals(property) && StringUtils.isEmpty(bean.getIssueResult())) ||
                        ("问答题".equals(property) == false && StringUtils.isEmpty(bean.getChooseOptionID()))) continue;
                JSONObject object = new JSONObject();
                object.put("IID", bean.getIID());
                object.put("Result", "问答题".equals(bean.getIssueProperty()) ? bean.getIssueResult() : bean.getChooseOptionID());
                jsonArray.put(object);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return jsonArray.toString().trim();
    }

    /**
     * Sums the real scores of the questions; zero scores are skipped, which leaves the sum
     * unchanged.
     */
    private double totalScore(List<RegisterBean.QuestionsBean> list) {
        double total = 0.0;
        for (RegisterBean.QuestionsBean bean : list) {
            if (0.0 == bean.getRealScore()) continue;
            total += bean.getRealScore();
        }
        return total;
    }
}
