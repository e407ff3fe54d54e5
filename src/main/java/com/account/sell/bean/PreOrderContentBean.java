/*
 * Describes a prepared order inside the data of the answer: orderInfoVo holds the fees, the chosen
 * protect type and the goods lines, and protectServiceList holds the services the buyer can add.
 * Fees are strings, so adding or comparing them needs parsing first. Each protect service has a
 * select flag, the only field here with a setter, for the screen to mark the buyer's pick.
 */
package com.account.sell.bean;

import java.util.List;

/**
 * A prepared order: its goods and fees, and the protect services that can be added to it.
 */
public class PreOrderContentBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public OrderInfoVoBean orderInfoVo;
        public List<ProtectServiceListBean> protectServiceList;

        public OrderInfoVoBean getOrderInfoVo() {
            return orderInfoVo;
        }

        public List<ProtectServiceListBean> getProtectServiceList() {
            return protectServiceList;
        }

        public static class OrderInfoVoBean {
            public String payFee;
            public String proTotalFee;
            public String changeServiceFee;
            public String protectFee;
            /**
             * protectTypeId is 0 when nothing sets it; whether it matches the id of a
             * ProtectServiceListBean is not checked here.
             */
            public int protectTypeId;
            public List<OrderDetailListBean> orderDetailList;

            public String getPayFee() {
                return payFee;
            }

            public String getChangeServiceFee() {
                return changeServiceFee;
            }

            public String getProtectFee() {
                return protectFee;
            }

            public int getProtectTypeId() {
                return protectTypeId;
            }

            public List<OrderDetailListBean> getOrderDetailList() {
                return orderDetailList;
            }

            public static class OrderDetailListBean {
                public int productId;
                public String productName;
                public String image;
                public String price;
                /**
                 * productId and payNum have no getters and are read as fields.
                 */
                public int payNum;

                public String getProductName() {
                    return productName;
                }

                public String getImage() {
                    return image;
                }

                public String getPrice() {
                    return price;
                }
            }
        }

        public static class ProtectServiceListBean {
            public int id;
            public String protectName;
            public String protectDesc;
            public String protectPrice;
            /**
             * select starts false; setting it on one service does not clear it on the others, so
             * keeping a single choice is up to the caller.
             */
            public boolean select;

            public int getId() {
                return id;
            }

            public String getProtectName() {
                return protectName;
            }

            public String getProtectDesc() {
                return protectDesc;
            }

            public String getProtectPrice() {
                return protectPrice;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
