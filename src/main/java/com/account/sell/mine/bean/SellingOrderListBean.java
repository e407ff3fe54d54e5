/*
 * Holds one page of the seller's orders with the page count. Each order keeps two identifiers, its
 * state as both a code and a title, the amount the buyer paid, a contract state, the buyer's name,
 * a chat room number and its list of items. Each item keeps its picture, title, price and game
 * details. Nothing here is computed: totals, states and titles come in as they are.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * A page of the seller's orders: the page count and its rows.
 */
public class SellingOrderListBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Number of pages, which the caller compares with the page it asked for.
         */
        public int totalPage;
        public List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order as its seller sees it: the buyer, the state, what the buyer paid, and the
         * items.
         */
        public static class ListBean {
            /**
             * Two identifiers: id is an int and orderId a String, so use the one each call
             * expects.
             */
            public int id;
            public String orderId;
            /**
             * The chat room of the order, kept as text.
             */
            public String chatRoomNo;
            public String createTime;
            /**
             * The state comes as an int code and as a title for display; the bean does not check
             * that the two agree.
             */
            public int orderStatus;
            public String orderStatusTitle;
            /**
             * The amount paid as text; the bean does not compare it with the sum of the item
             * prices.
             */
            public String payPrice;
            /**
             * An int state of its own, kept apart from orderStatus.
             */
            public int contractStatus;
            public String userMerchantName;
            /**
             * An order can hold several items, and the list may be empty or null.
             */
            public List<OrderInfoListBean> orderInfoList;

            public int getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getChatRoomNo() {
                return chatRoomNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusTitle() {
                return orderStatusTitle;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public int getContractStatus() {
                return contractStatus;
            }

            public String getUserMerchantName() {
                return userMerchantName;
            }

            public List<OrderInfoListBean> getOrderInfoList() {
                return orderInfoList;
            }

            /** One item of the order: the listing's picture, title, price and game. */
            public static class OrderInfoListBean {
                /**
                 * Every item field is a String with a getter only.
                 */
                public String image;
                public String storeName;
                public String price;
                public String gameName;
                public String gameServerName;
                public String gameTradeType;

                public String getImage() {
                    return image;
                }

                public String getStoreName() {
                    return storeName;
                }

                public String getPrice() {
                    return price;
                }

                public String getGameName() {
                    return gameName;
                }

                public String getGameServerName() {
                    return gameServerName;
                }

                public String getGameTradeType() {
                    return gameTradeType;
                }
            }
        }
    }
}
