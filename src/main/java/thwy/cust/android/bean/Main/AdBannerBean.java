/*
 * Holds one home-page carousel ad entry as plain strings, with a getter and setter per field and
 * no logic or validation. Because it implements Serializable, Java serialization can write an
 * instance out whole, provided every field stays serializable.
 */
package thwy.cust.android.bean.Main;

import java.io.Serializable;

/**
 * 首页
 * 首页轮播图 banner
 * 首页轮播图<类>
 */
public class AdBannerBean implements Serializable {

    private String CustomizedIText;//自定义类型的图文内容
    private String CustomizedServiceName;//功能性服务广告名称
    private String AddTime;//添加时间
    private String CarouselImage;//轮播图地址
    /**
     * Release status is kept as text, so callers compare it against the strings "1" and "2" rather
     * than numbers. Any other value is stored unchanged.
     */
    private String IsRelease;//是否发布  1.已发布 2.取消发布
    private String Img;//网络型广告封面图

    public String getCustomizedIText() {
        return CustomizedIText;
    }

    public void setCustomizedIText(String customizedIText) {
        CustomizedIText = customizedIText;
    }

    public String getCustomizedServiceName() {
        return CustomizedServiceName;
    }

    public void setCustomizedServiceName(String customizedServiceName) {
        CustomizedServiceName = customizedServiceName;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getCarouselImage() {
        return CarouselImage;
    }

    public void setCarouselImage(String carouselImage) {
        CarouselImage = carouselImage;
    }

    public String getIsRelease() {
        return IsRelease;
    }

    public void setIsRelease(String isRelease) {
        IsRelease = isRelease;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }
}
