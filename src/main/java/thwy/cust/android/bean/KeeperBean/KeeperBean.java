/*
 * Holds one keeper's profile and rating state: contact fields, head image, average score and the
 * evaluation timing values, all set and read through plain getters and setters. It implements
 * Serializable without a declared serialVersionUID, so the runtime derives one from the class
 * shape. Adding or removing members changes that value, and copies serialized before then fail to
 * read back.
 */
package thwy.cust.android.bean.KeeperBean;

import java.io.Serializable;

public class KeeperBean implements Serializable {
    private String Name;
    private String Tel;
    private String KeeperCode;
    private String UserName;
    private String HeadImg;
    /**
     * Kept as a raw double, and nothing in this class rounds it.
     */
    private double AvgScore;
    private String LastEvaluationDate;//最后评价时间
    /**
     * This is a primitive int, so a bean whose value was never set reads 0, which is the
     * not-yet-allowed state in the note beside it.
     */
    private int CanEvaluation;//是否已达到可评价时间 0-不可执行评价，1-可评价
    private int EvaluationPeriod;//距离上次评价时间的差值单位（天）

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getKeeperCode() {
        return KeeperCode;
    }

    public void setKeeperCode(String keeperCode) {
        KeeperCode = keeperCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public double getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(double avgScore) {
        AvgScore = avgScore;
    }

    public String getLastEvaluationDate() {
        return LastEvaluationDate;
    }

    public void setLastEvaluationDate(String lastEvaluationDate) {
        LastEvaluationDate = lastEvaluationDate;
    }

    public int getCanEvaluation() {
        return CanEvaluation;
    }

    public void setCanEvaluation(int canEvaluation) {
        CanEvaluation = canEvaluation;
    }

    public int getEvaluationPeriod() {
        return EvaluationPeriod;
    }

    public void setEvaluationPeriod(int evaluationPeriod) {
        EvaluationPeriod = evaluationPeriod;
    }
}
