/*
 * Carries the full detail of one product: identity and catalogue codes, stock and sales counts,
 * original, discounted, group-buy and specification prices, release and promotion flags with the
 * dates they were set, merchant contact details, a list of specification properties, and a
 * purchase quantity for the cart. It is a plain holder: every getter returns its field as stored,
 * and every setter overwrites it without checks. Flags and dates are mostly strings, counts are
 * longs and prices are doubles, so code that mixes them must convert first. buyCount starts at 1
 * and is the only field given a non-default starting value.
 */
package thwy.cust.android.bean.shop;

import java.util.List;

/**
 * 描述：商品实体
 */
public class ShopGoodsBean {
    /**
     * The field names start with a capital letter and their accessors drop it, so reflection sees
     * ResourcesID while bean-style access sees resourcesID.
     */
    private String ResourcesID;//商品id
    private String BussId;//商户id
    private String ResourcesTypeID;//商品分类
    private String ResourcesName;//商品名称
    private String ResourcesSimple;//简述
    /**
     * Stored as a long, so ordering by it is numeric rather than textual.
     */
    private long ResourcesIndex;//排序
    private String ResourcesBarCode;//条码
    private String ResourcesCode;//编号
    private String ResourcesUnit;//单位
    /**
     * A long here, while the cart bean carries stock as a string, so moving a value between the
     * two needs a conversion.
     */
    private long ResourcesCount;//数量
    private String ResourcesPriceUnit;//价格单位
    /**
     * The original, discounted, group-buy and specification prices are separate doubles, and
     * nothing here picks which one applies. Double arithmetic can leave rounding tails, such as
     * 0.30000000000000004 for 0.1 + 0.2.
     */
    private double ResourcesSalePrice;//原价
    private double ResourcesDisCountPrice;// 折后价
    /**
     * Flags such as IsRelease, IsStopRelease and IsGroupBuy are strings, so tests must compare
     * text rather than read a boolean.
     */
    private String IsRelease;//是否开启上下架
    private String ScheduleType;//时效类型
    private String IsStopRelease;//是否停止发行
    private String Remark;//商品描述
    private String ReleaseAdContent;//上下架广告语
    private String IsGroupBuy;//是否团购
    /**
     * Unlike in ShopBean, the group-buy price is numeric here; the start and end dates beside it
     * are strings and are never compared with each other.
     */
    private double GroupBuyPrice;//团购价格
    private String GroupBuyStartDate;//团购开始时间
    private String GroupBuyEndDate;//团购结束时间
    private String PaymentType;//缴费方式
    private String CreateDate;//创建时间
    private String IsBp;//是否积分商品
    /**
     * Each Is flag has a matching set-date string, and setting the flag does not fill in the date.
     */
    private String BpSetDate;//积分商品设置时间
    private String IsRecommend;//是否推荐
    private String RecommendSetDate;//推荐商品设置时间
    private String IsPush;//是否开启推送
    private String PushContent;//推送内容
    private String Img;//主图位置
    private String IsDelete;//是否删除
    /**
     * Held as a string, while the cart bean uses a double under the same name, so any copy into a
     * cart line requires parsing.
     */
    private String MaximumCouponMoney;//最大优惠券金额
    private String PaymentMethod;//支付方式
    private String IsTopAD;//是否设置为热门广告商品
    private String TopADSetDate;//设置为热门广告商品时间
    private String IsServiceType;//是否是服务
    /**
     * One of the few real booleans here, which is why its accessor is isAllowBuy rather than
     * getAllowBuy.
     */
    private boolean AllowBuy;//是否可购买
    /**
     * SaleCount and EvaluationCount are longs and read 0 when unset, so 0 can mean either none or
     * not supplied.
     */
    private long SaleCount;//销售数量
    private long EvaluationCount;//评论数量
    /**
     * An int rather than a boolean, so callers test a numeric value, and an unset value reads 0.
     */
    private int IsCollection;//是否收藏
    private String Express;//物流公司
    private String BussMobileTel;//商户手机
    private String BussWorkedTel;//商户固定电话
    private String BussLinkMan;//联系人
    private String BussName;//商户名称
    /**
     * Also an int flag; PropertysList and SpecificationPrice sit beside it, and no link among the
     * three is enforced here.
     */
    private int IsSpecification;//是否多规格
    private double SpecificationPrice;//规格价格
    /**
     * Null until it is set, since no empty list is created, so code that reads it must handle
     * null.
     */
    private List<ShopPropertyBean> PropertysList;//规格属性列表

    /**
     * Starts at 1, so an item added without changing the quantity counts as one unit. setBuyCount
     * accepts any long, with no check against ResourcesCount.
     */
    private long buyCount=1;//添加购物车的购买数量,默认1
    /**
     * Has no comment of its own; like the other int fields, it reads 0 when unset.
     */
    private int Seckill;



    public String getResourcesID() {
        return ResourcesID;
    }

    public void setResourcesID(String resourcesID) {
        ResourcesID = resourcesID;
    }

    public String getBussId() {
        return BussId;
    }

    public void setBussId(String bussId) {
        BussId = bussId;
    }

    public String getResourcesTypeID() {
        return ResourcesTypeID;
    }

    public void setResourcesTypeID(String resourcesTypeID) {
        ResourcesTypeID = resourcesTypeID;
    }

    public String getResourcesName() {
        return ResourcesName;
    }

    public void setResourcesName(String resourcesName) {
        ResourcesName = resourcesName;
    }

    public String getResourcesSimple() {
        return ResourcesSimple;
    }

    public void setResourcesSimple(String resourcesSimple) {
        ResourcesSimple = resourcesSimple;
    }

    public long getResourcesIndex() {
        return ResourcesIndex;
    }

    public void setResourcesIndex(long resourcesIndex) {
        ResourcesIndex = resourcesIndex;
    }

    public String getResourcesBarCode() {
        return ResourcesBarCode;
    }

    public void setResourcesBarCode(String resourcesBarCode) {
        ResourcesBarCode = resourcesBarCode;
    }

    public String getResourcesCode() {
        return ResourcesCode;
    }

    public void setResourcesCode(String resourcesCode) {
        ResourcesCode = resourcesCode;
    }

    public String getResourcesUnit() {
        return ResourcesUnit;
    }

    public void setResourcesUnit(String resourcesUnit) {
        ResourcesUnit = resourcesUnit;
    }

    public long getResourcesCount() {
        return ResourcesCount;
    }

    public void setResourcesCount(long resourcesCount) {
        ResourcesCount = resourcesCount;
    }

    public String getResourcesPriceUnit() {
        return ResourcesPriceUnit;
    }

    public void setResourcesPriceUnit(String resourcesPriceUnit) {
        ResourcesPriceUnit = resourcesPriceUnit;
    }

    public double getResourcesSalePrice() {
        return ResourcesSalePrice;
    }

    public void setResourcesSalePrice(double resourcesSalePrice) {
        ResourcesSalePrice = resourcesSalePrice;
    }

    public double getResourcesDisCountPrice() {
        return ResourcesDisCountPrice;
    }

    public void setResourcesDisCountPrice(double resourcesDisCountPrice) {
        ResourcesDisCountPrice = resourcesDisCountPrice;
    }

    public String getIsRelease() {
        return IsRelease;
    }

    public void setIsRelease(String isRelease) {
        IsRelease = isRelease;
    }

    public String getScheduleType() {
        return ScheduleType;
    }

    public void setScheduleType(String scheduleType) {
        ScheduleType = scheduleType;
    }

    public String getIsStopRelease() {
        return IsStopRelease;
    }

    public void setIsStopRelease(String isStopRelease) {
        IsStopRelease = isStopRelease;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getReleaseAdContent() {
        return ReleaseAdContent;
    }

    public void setReleaseAdContent(String releaseAdContent) {
        ReleaseAdContent = releaseAdContent;
    }

    public String getIsGroupBuy() {
        return IsGroupBuy;
    }

    public void setIsGroupBuy(String isGroupBuy) {
        IsGroupBuy = isGroupBuy;
    }

    public double getGroupBuyPrice() {
        return GroupBuyPrice;
    }

    public void setGroupBuyPrice(double groupBuyPrice) {
        GroupBuyPrice = groupBuyPrice;
    }

    public String getGroupBuyStartDate() {
        return GroupBuyStartDate;
    }

    public void setGroupBuyStartDate(String groupBuyStartDate) {
        GroupBuyStartDate = groupBuyStartDate;
    }

    public String getGroupBuyEndDate() {
        return GroupBuyEndDate;
    }

    public void setGroupBuyEndDate(String groupBuyEndDate) {
        GroupBuyEndDate = groupBuyEndDate;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getIsBp() {
        return IsBp;
    }

    public void setIsBp(String isBp) {
        IsBp = isBp;
    }

    public String getBpSetDate() {
        return BpSetDate;
    }

    public void setBpSetDate(String bpSetDate) {
        BpSetDate = bpSetDate;
    }

    public String getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        IsRecommend = isRecommend;
    }

    public String getRecommendSetDate() {
        return RecommendSetDate;
    }

    public void setRecommendSetDate(String recommendSetDate) {
        RecommendSetDate = recommendSetDate;
    }

    public String getIsPush() {
        return IsPush;
    }

    public void setIsPush(String isPush) {
        IsPush = isPush;
    }

    public String getPushContent() {
        return PushContent;
    }

    public void setPushContent(String pushContent) {
        PushContent = pushContent;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
    }

    public String getMaximumCouponMoney() {
        return MaximumCouponMoney;
    }

    public void setMaximumCouponMoney(String maximumCouponMoney) {
        MaximumCouponMoney = maximumCouponMoney;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public String getIsTopAD() {
        return IsTopAD;
    }

    public void setIsTopAD(String isTopAD) {
        IsTopAD = isTopAD;
    }

    public String getTopADSetDate() {
        return TopADSetDate;
    }

    public void setTopADSetDate(String topADSetDate) {
        TopADSetDate = topADSetDate;
    }

    public String getIsServiceType() {
        return IsServiceType;
    }

    public void setIsServiceType(String isServiceType) {
        IsServiceType = isServiceType;
    }

    /**
     * A boolean getter named with is, following the bean convention for boolean properties.
     */
    public boolean isAllowBuy() {
        return AllowBuy;
    }

    public void setAllowBuy(boolean allowBuy) {
        AllowBuy = allowBuy;
    }

    public long getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(long saleCount) {
        SaleCount = saleCount;
    }

    public long getEvaluationCount() {
        return EvaluationCount;
    }

    public void setEvaluationCount(long evaluationCount) {
        EvaluationCount = evaluationCount;
    }

    public int getIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(int isCollection) {
        IsCollection = isCollection;
    }

    public String getExpress() {
        return Express;
    }

    public void setExpress(String express) {
        Express = express;
    }

    public String getBussMobileTel() {
        return BussMobileTel;
    }

    public void setBussMobileTel(String bussMobileTel) {
        BussMobileTel = bussMobileTel;
    }

    public String getBussWorkedTel() {
        return BussWorkedTel;
    }

    public void setBussWorkedTel(String bussWorkedTel) {
        BussWorkedTel = bussWorkedTel;
    }

    public String getBussLinkMan() {
        return BussLinkMan;
    }

    public void setBussLinkMan(String bussLinkMan) {
        BussLinkMan = bussLinkMan;
    }

    public String getBussName() {
        return BussName;
    }

    public void setBussName(String bussName) {
        BussName = bussName;
    }

    public int getIsSpecification() {
        return IsSpecification;
    }

    public void setIsSpecification(int isSpecification) {
        IsSpecification = isSpecification;
    }

    public double getSpecificationPrice() {
        return SpecificationPrice;
    }

    public void setSpecificationPrice(double specificationPrice) {
        SpecificationPrice = specificationPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are seen by
     * this bean as well.
     */
    public List<ShopPropertyBean> getPropertysList() {
        return PropertysList;
    }

    /**
     * Keeps the given reference rather than a copy, so later changes to the caller's list show
     * through this bean.
     */
    public void setPropertysList(List<ShopPropertyBean> propertysList) {
        PropertysList = propertysList;
    }

    /**
     * Returns a long, while the cart bean's Number is an int, so moving the quantity across needs
     * a narrowing cast.
     */
    public long getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(long buyCount) {
        this.buyCount = buyCount;
    }

    public int getSeckill() {
        return Seckill;
    }

    public void setSeckill(int seckill) {
        Seckill = seckill;
    }
}
