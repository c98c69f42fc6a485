/*
 * Holds a visit registration: plan objective, visit way id and name, an IsUploadEnclosure flag,
 * the interviewed object and mobile, RelationsWithOwners, and a list of questions. Each question
 * carries five fixed option/score pairs as well as a list of OptionsBean entries, plus its result,
 * chosen option id and scores. QuestionsBean and OptionsBean are non-static inner classes, so a
 * question exists only with an enclosing RegisterBean and an option only with an enclosing
 * QuestionsBean. Accessors are plain field reads and writes, except two getters that turn an empty
 * stored value into an empty string.
 */
package thwy.cust.android.bean.visit;

import java.util.List;

import thwy.cust.android.utils.StringUtils;

public class RegisterBean {

    private String DetailId;
    private String PlanObjective;
    private String VisitWayID;
    private String VisitWay;
    /**
     * IsUploadEnclosure is a string, not a boolean, and its values are not checked here.
     */
    private String IsUploadEnclosure;
    private String InterviewedObject;
    private String InterviewedMobile;
    private String RelationsWithOwners;
    /**
     * Null until assigned. getQuestions returns this list itself, so edits through the result
     * change the bean.
     */
    private List<QuestionsBean> Questions;

    public String getDetailId() {
        return DetailId;
    }

    public void setDetailId(String detailId) {
        DetailId = detailId;
    }

    public String getPlanObjective() {
        return PlanObjective;
    }

    public void setPlanObjective(String planObjective) {
        PlanObjective = planObjective;
    }

    public String getVisitWayID() {
        return VisitWayID;
    }

    public void setVisitWayID(String visitWayID) {
        VisitWayID = visitWayID;
    }

    public String getVisitWay() {
        return VisitWay;
    }

    public void setVisitWay(String visitWay) {
        VisitWay = visitWay;
    }

    public String getIsUploadEnclosure() {
        return IsUploadEnclosure;
    }

    public void setIsUploadEnclosure(String isUploadEnclosure) {
        IsUploadEnclosure = isUploadEnclosure;
    }

    public String getInterviewedObject() {
        return InterviewedObject;
    }

    public void setInterviewedObject(String interviewedObject) {
        InterviewedObject = interviewedObject;
    }

    public String getInterviewedMobile() {
        return InterviewedMobile;
    }

    public void setInterviewedMobile(String interviewedMobile) {
        InterviewedMobile = interviewedMobile;
    }

    public String getRelationsWithOwners() {
        return RelationsWithOwners;
    }

    public void setRelationsWithOwners(String relationsWithOwners) {
        RelationsWithOwners = relationsWithOwners;
    }

    public List<QuestionsBean> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        Questions = questions;
    }

    /**
     * As a non-static inner class, each QuestionsBean keeps a hidden reference to a RegisterBean
     * and is created as outer.new QuestionsBean(). Any builder that creates it reflectively
     * therefore needs an enclosing RegisterBean instance.
     */
    public class QuestionsBean {

        private String IID;
        private String VisitCategory;
        private String QuestionnaireCategory;
        /**
         * IsScore is an int that defaults to 0. Nothing here links it to the score fields below,
         * which keep their own values whatever it holds.
         */
        private int IsScore;
        private String IssueType;
        private String IssueName;
        private String IssueResult;
        /**
         * IssueStandardScore, the five OptionStandardScore values and RealScore are independent
         * doubles. RealScore is not summed from the options here, so recording an answer's score
         * means setting it separately.
         */
        private double IssueStandardScore;
        private String IssueProperty;
        private String Remark;
        private int Sort;
        /**
         * Options are held twice: as the fixed Option_1 to Option_5 text/score pairs and as the
         * Options list. Updating one form leaves the other unchanged, and only five options fit
         * the fixed slots.
         */
        private String Option_1;
        private double OptionStandardScore_1;
        private String Option_2;
        private double OptionStandardScore_2;
        private String Option_3;
        private double OptionStandardScore_3;
        private String Option_4;
        private double OptionStandardScore_4;
        private String Option_5;
        private double OptionStandardScore_5;
        private double RealScore;
        /**
         * ActualOption (int), ChooseOptionID (String) and each OptionsBean's IsChoose flag record
         * a choice in three separate places, and setting one does not update the others.
         */
        private int ActualOption;
        private List<OptionsBean> Options;

        /**
         * setChooseOptionID stores this field raw; only the getter substitutes "" for empty
         * values.
         */
        private String ChooseOptionID;

        public String getIID() {
            return IID;
        }

        public void setIID(String iid) {
            IID = iid;
        }

        public String getVisitCategory() {
            return VisitCategory;
        }

        public void setVisitCategory(String visitCategory) {
            VisitCategory = visitCategory;
        }

        public String getQuestionnaireCategory() {
            return QuestionnaireCategory;
        }

        public void setQuestionnaireCategory(String questionnaireCategory) {
            QuestionnaireCategory = questionnaireCategory;
        }

        public int getIsScore() {
            return IsScore;
        }

        public void setIsScore(int isScore) {
            IsScore = isScore;
        }

        public String getIssueType() {
            return IssueType;
        }

        public void setIssueType(String issueType) {
            IssueType = issueType;
        }

        public String getIssueName() {
            return IssueName;
        }

        public void setIssueName(String issueName) {
            IssueName = issueName;
        }

        public String getIssueResult() {
            // Returns "" for any stored value that StringUtils.isEmpty accepts, and otherwise
            // returns the stored text unchanged. The field itself stays as it was set.
            if (StringUtils.isEmpty(IssueResult)) {
                return "";
            }
            return IssueResult;
        }

        public void setIssueResult(String issueResult) {
            IssueResult = issueResult;
        }

        public double getIssueStandardScore() {
            return IssueStandardScore;
        }

        public void setIssueStandardScore(double issueStandardScore) {
            IssueStandardScore = issueStandardScore;
        }

        public String getIssueProperty() {
            return IssueProperty;
        }

        public void setIssueProperty(String issueProperty) {
            IssueProperty = issueProperty;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public String getOption_1() {
            return Option_1;
        }

        public void setOption_1(String option1) {
            Option_1 = option1;
        }

        public double getOptionStandardScore_1() {
            return OptionStandardScore_1;
        }

        public void setOptionStandardScore_1(double optionStandardScore1) {
            OptionStandardScore_1 = optionStandardScore1;
        }

        public String getOption_2() {
            return Option_2;
        }

        public void setOption_2(String option2) {
            Option_2 = option2;
        }

        public double getOptionStandardScore_2() {
            return OptionStandardScore_2;
        }

        public void setOptionStandardScore_2(double optionStandardScore2) {
            OptionStandardScore_2 = optionStandardScore2;
        }

        public String getOption_3() {
            return Option_3;
        }

        public void setOption_3(String option3) {
            Option_3 = option3;
        }

        public double getOptionStandardScore_3() {
            return OptionStandardScore_3;
        }

        public void setOptionStandardScore_3(double optionStandardScore3) {
            OptionStandardScore_3 = optionStandardScore3;
        }

        public String getOption_4() {
            return Option_4;
        }

        public void setOption_4(String option4) {
            Option_4 = option4;
        }

        public double getOptionStandardScore_4() {
            return OptionStandardScore_4;
        }

        public void setOptionStandardScore_4(double optionStandardScore4) {
            OptionStandardScore_4 = optionStandardScore4;
        }

        public String getOption_5() {
            return Option_5;
        }

        public void setOption_5(String option5) {
            Option_5 = option5;
        }

        public double getOptionStandardScore_5() {
            return OptionStandardScore_5;
        }

        public void setOptionStandardScore_5(double optionStandardScore5) {
            OptionStandardScore_5 = optionStandardScore5;
        }

        public double getRealScore() {
            return RealScore;
        }

        public void setRealScore(double realScore) {
            RealScore = realScore;
        }

        public int getActualOption() {
            return ActualOption;
        }

        public void setActualOption(int actualOption) {
            ActualOption = actualOption;
        }

        public List<OptionsBean> getOptions() {
            return Options;
        }

        public void setOptions(List<OptionsBean> options) {
            Options = options;
        }

        public String getChooseOptionID() {
            // Uses the same substitution as getIssueResult: when StringUtils.isEmpty accepts the
            // stored id, "" is returned. An unset choice therefore compares equal only to an empty
            // option id, never to a real one.
            if (StringUtils.isEmpty(ChooseOptionID)) {
                return "";
            }
            return ChooseOptionID;
        }

        public void setChooseOptionID(String chooseOptionID) {
            ChooseOptionID = chooseOptionID;
        }

        /**
         * This is also a non-static inner class. Each option needs an enclosing QuestionsBean,
         * which in turn needs a RegisterBean, as in question.new OptionsBean().
         */
        public class OptionsBean {

            private String OptionID;
            /**
             * IsChoose and Score are ints, unlike the double OptionStandardScore fields in
             * QuestionsBean, so a fractional score cannot be held here.
             */
            private int IsChoose;
            private String Content;
            private int Score;

            public String getOptionID() {
                return OptionID;
            }

            public void setOptionID(String optionID) {
                OptionID = optionID;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int score) {
                Score = score;
            }

            public int getIsChoose() {
                return IsChoose;
            }

            public void setIsChoose(int isChoose) {
                IsChoose = isChoose;
            }
        }
    }
}
