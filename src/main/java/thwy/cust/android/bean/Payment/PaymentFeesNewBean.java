/*
 * Models arrears-fee data as a list of fee groups, each holding its own list of individual fee
 * rows, together with points-deduction settings, a list of bound cost entries and a payment cycle
 * setting. The nesting runs from PaymentFeesNewBean to FeesBean to FeesDetailBean. The group and
 * row levels each also carry a mutable isSelect flag that is not among the documented response
 * fields, so selection state lives in the same objects as the fetched amounts. No method computes
 * anything, and totals and row amounts are stored exactly as set.
 */
package thwy.cust.android.bean.Payment;

import java.util.List;

public class PaymentFeesNewBean {
    /**
     * Points :
     * ----积分模块----
     * AllowDeductionPropertyFees 允许抵扣物业费 true充足false不充足
     * AllowDeductionParkingFees 允许抵用停车费 true充足false不充足
     * AllowDeductionOtherPropertyFees 允许抵扣物业费的其他费用 true充足false不充足
     * PointExchangeRatio 积分抵扣比例
     * UserPointBalance 用户积分余额
     * ----积分模块----
     * ArrearsFees : [{
     * "CostID":257,//费用组 id
     * "CostName":"物管费组",//费用组名称
     * "SysCostSign":"01",//费用组类型 01 物业费组 02 现金费组 17 暖气费组 32 车位管理费
     * "TotalDueAmount":1200,//总应收
     * "TotalDebtsAmount":0,//总欠款
     * "TotalLateFeeAmount":0,//总违约金
     * "TotalPaidAmount":0,//总已缴
     * "TotalPrecAmount":0,//总预收款
     * "Fees":[]//详情，每个费用组有多笔欠费，数组数据结构一样
     * },
     */
    private PointsBean Points;
    /**
     * ArrearsFees holds one FeesBean per fee group. It is null until set, so null-check it before
     * iterating.
     */
    private List<FeesBean> ArrearsFees;
    /**
     * BindCostList is a list of strings kept as given. Nothing here relates its entries to the
     * CostID values in ArrearsFees.
     */
    private List<String> BindCostList;

    public PaymentCycleBean getPaymentCycleSetting() {
        return PaymentCycleSetting;
    }

    public void setPaymentCycleSetting(PaymentCycleBean paymentCycleSetting) {
        PaymentCycleSetting = paymentCycleSetting;
    }

    /**
     * This is an ordinary field even though it is declared after its accessors. It stays null
     * unless a payment cycle setting is assigned.
     */
    private PaymentCycleBean PaymentCycleSetting;


    /**
     * Type and MonthNum are plain ints with no checks, so an unset value reads 0 and any range
     * rule belongs to the caller.
     */
    public static class PaymentCycleBean {
        private int Type;
        private int MonthNum;

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getMonthNum() {
            return MonthNum;
        }

        public void setMonthNum(int monthNum) {
            MonthNum = monthNum;
        }
    }


    public static class FeesBean {
        /**
         * Client-side selection flag for the whole group, separate from Selected. Changing one
         * never updates the other, and setting this flag does not select the rows in Fees.
         */
        private boolean isSelect;
        /**
         * CostID : 费用组 id
         * CostName : 费用组名称
         * Mode : 费用表计费方式  Fixed 固定价格 Money 面积计费
         * SysCostSign : 系统静态类型
         * Selected : 默认多笔费用全选 1 全选 0 不全选
         * Expanded : 默认折叠  1 展开 0 折叠
         * TotalDueAmount : 3972.55总应收
         * TotalDebtsAmount : 1257.79总欠款
         * TotalLateFeeAmount : 103.62总违约金
         * TotalPaidAmount : 0总已缴
         * TotalPrecAmount : 0总预收款
         * Fees : []
         * 集合
         * FeesID": 1433  费用明细id
         * DueAmount": 960.00  应收金额
         * DebtsAmount": 240.00   欠款金额
         * LateFeeAmount": 53.20  违约金
         * FeesDueDate": "2018-07-01"  截止日期
         * PaidAmount": 0.00  已缴费，PrecAmount": 0.00   预收款
         */

        private long CostID;
        private String CostName;
        private String SysCostSign;
        /**
         * Group totals are stored, not derived. With two rows of DebtsAmount 240.00 each,
         * TotalDebtsAmount is still whatever value was set, not 480.00, unless the caller sums the
         * rows itself.
         */
        private double TotalDueAmount;
        private double TotalDebtsAmount;
        private double TotalLateFeeAmount;
        private double TotalPaidAmount;
        private double TotalPrecAmount;
        private List<FeesDetailBean> Fees;


        /**
         * Mode is a string label for the billing method, and Selected and Expanded are documented
         * as 0/1 ints. None of them is validated, so any other value passes through.
         */
        private String Mode;
        private int Selected;
        private int Expanded;
        /**
         * An unset LateFeeControl reads 0, so a missing value looks the same as an explicit 0.
         */
        private int LateFeeControl;//是否可免除违约金

        public int getLateFeeControl() {
            return LateFeeControl;
        }

        public void setLateFeeControl(int lateFeeControl) {
            LateFeeControl = lateFeeControl;
        }

        public int getExpanded() {
            return Expanded;
        }

        public void setExpanded(int expanded) {
            Expanded = expanded;
        }

        public int getSelected() {
            return Selected;
        }

        public void setSelected(int selected) {
            Selected = selected;
        }

        public String getMode() {
            return Mode;
        }

        public void setMode(String mode) {
            Mode = mode;
        }

        public long getCostID() {
            return CostID;
        }

        public void setCostID(long costID) {
            CostID = costID;
        }

        public String getCostName() {
            return CostName;
        }

        public void setCostName(String costName) {
            CostName = costName;
        }

        public String getSysCostSign() {
            return SysCostSign;
        }

        public void setSysCostSign(String sysCostSign) {
            SysCostSign = sysCostSign;
        }

        public double getTotalDueAmount() {
            return TotalDueAmount;
        }

        public void setTotalDueAmount(double totalDueAmount) {
            TotalDueAmount = totalDueAmount;
        }

        public double getTotalDebtsAmount() {
            return TotalDebtsAmount;
        }

        public void setTotalDebtsAmount(double totalDebtsAmount) {
            TotalDebtsAmount = totalDebtsAmount;
        }

        public double getTotalLateFeeAmount() {
            return TotalLateFeeAmount;
        }

        public void setTotalLateFeeAmount(double totalLateFeeAmount) {
            TotalLateFeeAmount = totalLateFeeAmount;
        }

        public double getTotalPaidAmount() {
            return TotalPaidAmount;
        }

        public void setTotalPaidAmount(double totalPaidAmount) {
            TotalPaidAmount = totalPaidAmount;
        }

        public double getTotalPrecAmount() {
            return TotalPrecAmount;
        }

        public void setTotalPrecAmount(double totalPrecAmount) {
            TotalPrecAmount = totalPrecAmount;
        }

        public List<FeesDetailBean> getFees() {
            return Fees;
        }

        public void setFees(List<FeesDetailBean> fees) {
            Fees = fees;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * One fee row inside a group. FeesID is a boxed Long, so it can be null and must be
         * unboxed with care, while every amount is a primitive double that defaults to 0.0.
         */
        public static class FeesDetailBean {
            private Long FeesID;
            /**
             * Amounts use double, so sums over many rows can pick up rounding error. For example,
             * 0.1 + 0.2 in double is not exactly 0.3, so round before showing or comparing totals.
             */
            private double DueAmount;
            private double DebtsAmount;
            private double LateFeeAmount;
            private String FeesDueDate;
            /**
             * Row-level selection flag, independent of the group's isSelect and Selected.
             */
            private boolean isSelect;

            private double PaidAmount;
            private double PrecAmount;

            public Long getFeesID() {
                return FeesID;
            }

            public void setFeesID(Long feesID) {
                FeesID = feesID;
            }

            public double getDueAmount() {
                return DueAmount;
            }

            public void setDueAmount(double dueAmount) {
                DueAmount = dueAmount;
            }

            public double getDebtsAmount() {
                return DebtsAmount;
            }

            public void setDebtsAmount(double debtsAmount) {
                DebtsAmount = debtsAmount;
            }

            public double getLateFeeAmount() {
                return LateFeeAmount;
            }

            public void setLateFeeAmount(double lateFeeAmount) {
                LateFeeAmount = lateFeeAmount;
            }

            public String getFeesDueDate() {
                return FeesDueDate;
            }

            public void setFeesDueDate(String feesDueDate) {
                FeesDueDate = feesDueDate;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public double getPaidAmount() {
                return PaidAmount;
            }

            public void setPaidAmount(double paidAmount) {
                PaidAmount = paidAmount;
            }

            public double getPrecAmount() {
                return PrecAmount;
            }

            public void setPrecAmount(double precAmount) {
                PrecAmount = precAmount;
            }
        }
    }

    /**
     * Holds the points-deduction settings described in the comment above Points. The class
     * declares fields only, with no constructor or accessors, so they keep their defaults (false,
     * 0.0, 0) unless something outside this class, such as reflection, sets them.
     */
    private static class PointsBean {
        private boolean AllowDeductionPropertyFees;
        private boolean AllowDeductionParkingFees;
        private boolean AllowDeductionOtherPropertyFees;
        private double PointExchangeRatio;
        private int UserPointBalance;
    }

    public PointsBean getPoints() {
        return Points;
    }

    public void setPoints(PointsBean points) {
        Points = points;
    }

    public List<FeesBean> getArrearsFees() {
        return ArrearsFees;
    }

    public void setArrearsFees(List<FeesBean> arrearsFees) {
        ArrearsFees = arrearsFees;
    }

    public List<String> getBindCostList() {
        return BindCostList;
    }

    public void setBindCostList(List<String> bindCostList) {
        BindCostList = bindCostList;
    }
}
