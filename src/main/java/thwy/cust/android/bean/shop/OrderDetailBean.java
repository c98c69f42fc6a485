/*
 * Models an order as two independent lists: Details has one entry per shop, each with its own
 * goods list, and States is the history of handling steps. Nested static classes keep the three
 * levels in one place. No totals are stored anywhere in these classes, so any order amount shown
 * comes from outside them. Every list is null until set, so callers check before looping.
 */
package thwy.cust.android.bean.shop;

import java.util.List;

/**
 * 描述：订单详情 (Orders/OrderDetail): the order's per-shop details, each with its goods, and the
 * order's handling states.
 */
public class OrderDetailBean {

    /**
     * Either list may be null if the answer leaves it out, and an empty list simply yields no
     * rows.
     */
    private List<DetailsBean> Details;//商家明细
    private List<StatesBean> States;//处理状态

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> details) {
        Details = details;
    }

    public List<StatesBean> getStates() {
        return States;
    }

    public void setStates(List<StatesBean> states) {
        States = states;
    }

    /**
     * One shop's part of the order.
     */
    public static class DetailsBean {
        private String BussName;//商户名称
        private String BussMobileTel;//商户手机
        private List<GoodsBean> Goods;//商品

        public String getBussName() {
            return BussName;
        }

        public void setBussName(String bussName) {
            BussName = bussName;
        }

        public String getBussMobileTel() {
            return BussMobileTel;
        }

        public void setBussMobileTel(String bussMobileTel) {
            BussMobileTel = bussMobileTel;
        }

        public List<GoodsBean> getGoods() {
            return Goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            Goods = goods;
        }

        /**
         * One goods line: the first of the comma-separated images, the price before and after
         * the discount, and the count bought.
         */
        public static class GoodsBean {
            /**
             * Holds every image address joined by commas. To show the first one, split on the
             * comma and take index 0, e.g. "a.jpg,b.jpg" gives "a.jpg". A value with no comma
             * yields itself.
             */
            private String Img;//图片,逗号分隔
            private String ResourcesName;//商品名称
            /**
             * Both prices are doubles, so adding several lines can leave binary rounding residue,
             * e.g. 0.1 + 0.2 gives 0.30000000000000004. Round or format money before showing it.
             */
            private double OriginalPrice;//原价
            private double CurrentPrice;//优惠后价格
            /**
             * An int that is 0 until set. Any multiplication by a price is done outside this
             * class.
             */
            private int Quantity;//购买数量

            public String getImg() {
                return Img;
            }

            public void setImg(String img) {
                Img = img;
            }

            public String getResourcesName() {
                return ResourcesName;
            }

            public void setResourcesName(String resourcesName) {
                ResourcesName = resourcesName;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(double originalPrice) {
                OriginalPrice = originalPrice;
            }

            public double getCurrentPrice() {
                return CurrentPrice;
            }

            public void setCurrentPrice(double currentPrice) {
                CurrentPrice = currentPrice;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int quantity) {
                Quantity = quantity;
            }
        }
    }

    /**
     * One handling step: its description, state and time.
     */
    public static class StatesBean {
        /**
         * All three fields stay as the text sent. Date is never parsed, so the order of steps is
         * the list order as received unless the caller parses and sorts.
         */
        private String Desc;//处理说明
        private String State;//处理状态
        private String Date;//处理时间

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }
    }
}
