/*
 * Holds a result made of an int state, a message, an untyped token and a DataBean payload, the
 * same outer shape as CanBuyProductBean. DataBean pairs an untyped list-like value with a single
 * OrderEntity1Bean. That bean is a flat record of amounts, quantities, prices, int codes, times
 * and text, each with a plain getter and setter. Nothing is computed or checked: numeric fields
 * and their String companions are stored separately, and some time fields are Strings while others
 * are untyped Objects.
 */
package com.account.sell.sellaccount.bean;

public class ChuOrderInfoBean {

    /**
     * Null until setData runs; reading getData().getOrderEntity1() needs both levels checked for
     * null.
     */
    private DataBean Data;
    private String Message;
    /**
     * Defaults to 0 when never set.
     */
    private int State;
    /**
     * An Object with no fixed type; callers must cast it.
     */
    private Object Token;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    /**
     * Has only two members: an untyped value and the OrderEntity1Bean record.
     */
    public static class DataBean {

        /**
         * Typed as Object, so no element type is enforced; whoever reads it must know its runtime
         * type and cast.
         */
        private Object LstOrderLading;
        /**
         * This field alone starts with a lower-case letter; its accessors are getOrderEntity1 and
         * setOrderEntity1.
         */
        private OrderEntity1Bean orderEntity1;

        public Object getLstOrderLading() {
            return LstOrderLading;
        }

        public void setLstOrderLading(Object LstOrderLading) {
            this.LstOrderLading = LstOrderLading;
        }

        public OrderEntity1Bean getOrderEntity1() {
            return orderEntity1;
        }

        public void setOrderEntity1(OrderEntity1Bean orderEntity1) {
            this.orderEntity1 = orderEntity1;
        }

        /**
         * Every field is private with a direct getter and setter. Primitives start at 0 or false
         * and reference fields at null until set.
         */
        public static class OrderEntity1Bean {

            /**
             * ActualQuantity, EstimateQuantity and Quantity are three independent doubles; no
             * method relates or totals them.
             */
            private double ActualQuantity;
            /**
             * Amount is a binary double while AmountStr is a separate String. Arithmetic on the
             * doubles can show rounding, as 0.1 + 0.2 gives 0.30000000000000004, and AmountStr
             * does not follow changes to Amount.
             */
            private double Amount;
            private String AmountStr;
            /**
             * CompleteTime and FirstLadingTime are Objects, while CreateTime, PaymentTime and
             * UpdateTime are Strings. Callers must handle the two kinds differently.
             */
            private Object CompleteTime;
            private Object CouponQua;
            /**
             * Kept as raw text; no date parsing or format check happens here.
             */
            private String CreateTime;
            private Object CustomAccount;
            private double DeliverAmount;
            /**
             * Defaults to false when never set.
             */
            private boolean DisplayCreateBillBut;
            private String EnterpriseName;
            private double EstimateQuantity;
            private Object FirstLadingTime;
            private String Id;
            /**
             * An int code that reads 0 when never set, so 0 and absent look the same.
             */
            private int LibraryType;
            /**
             * ListedPrice and ListedPriceStr are stored separately with no conversion between
             * them.
             */
            private double ListedPrice;
            private String ListedPriceStr;
            private String LoginPortName;
            private String OfflineProId;
            private Object OrderBuyCouponCount;
            private Object OrderCouponCount;
            /**
             * The int code and OrderStatusStr are independent. Changing one leaves the other as it
             * was, so callers updating status must set both.
             */
            private int OrderStatus;
            private String OrderStatusStr;
            /**
             * Another int code defaulting to 0, with no matching String field in this class.
             */
            private int OrderType;
            /**
             * PayTypeText sits beside this int but is set on its own.
             */
            private int PayType;
            private String PayTypeText;
            /**
             * A double with no String companion, unlike Amount or Price.
             */
            private double PaymentAmout;
            /**
             * Both PaymentState and PaymentStateStr are untyped Objects, unlike the int/String
             * pair used for OrderStatus.
             */
            private Object PaymentState;
            private Object PaymentStateStr;
            private String PaymentTime;
            /**
             * PaymentTypeForOnline and its Str field follow the same separate int and String
             * pattern.
             */
            private int PaymentTypeForOnline;
            private String PaymentTypeForOnlineStr;
            /**
             * PreferentialPrice, Price and TransactionPrice each keep a double plus a String, all
             * six set independently.
             */
            private double PreferentialPrice;
            private String PreferentialPriceStr;
            private double Price;
            private String PriceStr;
            private String ProductId;
            private String ProductImg;
            private String ProductName;
            private double Quantity;
            /**
             * An Object, so it may hold any type or null; getSAPOrderNo returns it uncast.
             */
            private Object SAPOrderNo;
            private double TransactionPrice;
            private String TransactionPriceStr;
            private String UpdateTime;
            private String WarehouseName;

            public double getActualQuantity() {
                return ActualQuantity;
            }

            public void setActualQuantity(double ActualQuantity) {
                this.ActualQuantity = ActualQuantity;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public String getAmountStr() {
                return AmountStr;
            }

            public void setAmountStr(String AmountStr) {
                this.AmountStr = AmountStr;
            }

            public Object getCompleteTime() {
                return CompleteTime;
            }

            public void setCompleteTime(Object CompleteTime) {
                this.CompleteTime = CompleteTime;
            }

            public Object getCouponQua() {
                return CouponQua;
            }

            public void setCouponQua(Object CouponQua) {
                this.CouponQua = CouponQua;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public Object getCustomAccount() {
                return CustomAccount;
            }

            public void setCustomAccount(Object CustomAccount) {
                this.CustomAccount = CustomAccount;
            }

            public double getDeliverAmount() {
                return DeliverAmount;
            }

            public void setDeliverAmount(double DeliverAmount) {
                this.DeliverAmount = DeliverAmount;
            }

            /**
             * A boolean field, so its getter uses the is prefix rather than get.
             */
            public boolean isDisplayCreateBillBut() {
                return DisplayCreateBillBut;
            }

            public void setDisplayCreateBillBut(boolean DisplayCreateBillBut) {
                this.DisplayCreateBillBut = DisplayCreateBillBut;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public void setEnterpriseName(String EnterpriseName) {
                this.EnterpriseName = EnterpriseName;
            }

            public double getEstimateQuantity() {
                return EstimateQuantity;
            }

            public void setEstimateQuantity(double EstimateQuantity) {
                this.EstimateQuantity = EstimateQuantity;
            }

            public Object getFirstLadingTime() {
                return FirstLadingTime;
            }

            public void setFirstLadingTime(Object FirstLadingTime) {
                this.FirstLadingTime = FirstLadingTime;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getLibraryType() {
                return LibraryType;
            }

            public void setLibraryType(int LibraryType) {
                this.LibraryType = LibraryType;
            }

            public double getListedPrice() {
                return ListedPrice;
            }

            public void setListedPrice(double ListedPrice) {
                this.ListedPrice = ListedPrice;
            }

            public String getListedPriceStr() {
                return ListedPriceStr;
            }

            public void setListedPriceStr(String ListedPriceStr) {
                this.ListedPriceStr = ListedPriceStr;
            }

            public String getLoginPortName() {
                return LoginPortName;
            }

            public void setLoginPortName(String LoginPortName) {
                this.LoginPortName = LoginPortName;
            }

            public String getOfflineProId() {
                return OfflineProId;
            }

            public void setOfflineProId(String OfflineProId) {
                this.OfflineProId = OfflineProId;
            }

            public Object getOrderBuyCouponCount() {
                return OrderBuyCouponCount;
            }

            public void setOrderBuyCouponCount(Object OrderBuyCouponCount) {
                this.OrderBuyCouponCount = OrderBuyCouponCount;
            }

            public Object getOrderCouponCount() {
                return OrderCouponCount;
            }

            public void setOrderCouponCount(Object OrderCouponCount) {
                this.OrderCouponCount = OrderCouponCount;
            }

            public int getOrderStatus() {
                return OrderStatus;
            }

            public void setOrderStatus(int OrderStatus) {
                this.OrderStatus = OrderStatus;
            }

            public String getOrderStatusStr() {
                return OrderStatusStr;
            }

            public void setOrderStatusStr(String OrderStatusStr) {
                this.OrderStatusStr = OrderStatusStr;
            }

            public int getOrderType() {
                return OrderType;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public String getPayTypeText() {
                return PayTypeText;
            }

            public void setPayTypeText(String PayTypeText) {
                this.PayTypeText = PayTypeText;
            }

            /**
             * Returns the stored double unchanged; no rounding is applied.
             */
            public double getPaymentAmout() {
                return PaymentAmout;
            }

            public void setPaymentAmout(double PaymentAmout) {
                this.PaymentAmout = PaymentAmout;
            }

            public Object getPaymentState() {
                return PaymentState;
            }

            public void setPaymentState(Object PaymentState) {
                this.PaymentState = PaymentState;
            }

            public Object getPaymentStateStr() {
                return PaymentStateStr;
            }

            public void setPaymentStateStr(Object PaymentStateStr) {
                this.PaymentStateStr = PaymentStateStr;
            }

            public String getPaymentTime() {
                return PaymentTime;
            }

            public void setPaymentTime(String PaymentTime) {
                this.PaymentTime = PaymentTime;
            }

            public int getPaymentTypeForOnline() {
                return PaymentTypeForOnline;
            }

            public void setPaymentTypeForOnline(int PaymentTypeForOnline) {
                this.PaymentTypeForOnline = PaymentTypeForOnline;
            }

            public String getPaymentTypeForOnlineStr() {
                return PaymentTypeForOnlineStr;
            }

            public void setPaymentTypeForOnlineStr(String PaymentTypeForOnlineStr) {
                this.PaymentTypeForOnlineStr = PaymentTypeForOnlineStr;
            }

            public double getPreferentialPrice() {
                return PreferentialPrice;
            }

            public void setPreferentialPrice(double PreferentialPrice) {
                this.PreferentialPrice = PreferentialPrice;
            }

            public String getPreferentialPriceStr() {
                return PreferentialPriceStr;
            }

            public void setPreferentialPriceStr(String PreferentialPriceStr) {
                this.PreferentialPriceStr = PreferentialPriceStr;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getPriceStr() {
                return PriceStr;
            }

            public void setPriceStr(String PriceStr) {
                this.PriceStr = PriceStr;
            }

            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductImg() {
                return ProductImg;
            }

            public void setProductImg(String ProductImg) {
                this.ProductImg = ProductImg;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public double getQuantity() {
                return Quantity;
            }

            public void setQuantity(double Quantity) {
                this.Quantity = Quantity;
            }

            public Object getSAPOrderNo() {
                return SAPOrderNo;
            }

            public void setSAPOrderNo(Object SAPOrderNo) {
                this.SAPOrderNo = SAPOrderNo;
            }

            public double getTransactionPrice() {
                return TransactionPrice;
            }

            public void setTransactionPrice(double TransactionPrice) {
                this.TransactionPrice = TransactionPrice;
            }

            public String getTransactionPriceStr() {
                return TransactionPriceStr;
            }

            public void setTransactionPriceStr(String TransactionPriceStr) {
                this.TransactionPriceStr = TransactionPriceStr;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public String getWarehouseName() {
                return WarehouseName;
            }

            /**
             * Like every setter here, it assigns without checks; passing null clears the value.
             */
            public void setWarehouseName(String WarehouseName) {
                this.WarehouseName = WarehouseName;
            }
        }
    }
}
