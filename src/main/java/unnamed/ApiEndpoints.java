/*
 * Keeps the app's server addresses and request values in static members: base URLs, relative
 * endpoint paths, cache keys, result codes, paging numbers and two values read through SpUtils.
 * qijiuBaseUrl and mapiBaseUrl, and through it getBaseUrl, pass their default to baseUrl, so one
 * JVM property moves them to another server together. Every endpoint path starts with api/ and has
 * no leading slash, so it follows a base URL ending in '/'. A segment in braces is a placeholder
 * for a value. The fields without final are shared, reassignable state, and the two SpUtils values
 * are read once, at class initialization.
 */
package unnamed;

import com.jess.arms.base.BaseApplication;

/**
 * 类描述：api
 */
public class ApiEndpoints {

    /**
     * The setting that points every base URL of the app at another server (the stand-in server
     * in tests and runs): the JVM property {@value}, a URL ending with '/'.
     */
    public static final String BASE_URL_SETTING = "accountsell.api";

    /** The base URL that the setting names, or the given one where it names none. */
    public static String baseUrl(String fallback) {
        // System.getProperty returns the fallback only when the property is unset; a set value
        // comes back unchanged, so it needs the trailing '/' that the relative api/ paths rely on.
        // Example: with the property set, qijiuBaseUrl and mapiBaseUrl both return the property's
        // value; with it unset, each returns its own fallback argument.
        return System.getProperty(BASE_URL_SETTING, fallback);
    }

    /**
     * With the setting present this returns the same address as mapiBaseUrl, since both hand only
     * their own fallback to baseUrl.
     */
    public static String qijiuBaseUrl() {
        return baseUrl("https://web.shop.example/");
    }

    //api接口baseurl
    public static String mapiBaseUrl() {
        // getBaseUrl delegates here, so a change to this fallback also changes what getBaseUrl
        // returns.
        return baseUrl("https://api.shop.example/");
    }

    /** The api base URL, as the screens that build whole addresses from it name it. */
    public static String getBaseUrl() {
        // Delegating instead of calling baseUrl again keeps this and mapiBaseUrl equal in every
        // run, with or without the setting.
        return mapiBaseUrl();
    }

    /**
     * Unlike the methods above, this does not consult the setting, so its result is the same in
     * tests as in normal runs.
     */
    public static String emptyBaseUrl() {
        return "";
    }


    /**
     * Cache keys here and below are plain mutable static Strings, unlike the final endpoint paths;
     * reassigning one changes it for every reader in the process.
     */
    public static String orderCacheKey = "order";
    //订单下单
    public static final String orderCreate = "api/front/order/create";
    ///订单列表
    public static final String orderList = "api/front/order/list";
    //获取订单详情
    public static final String orderDetailByOrderId = "api/front/order/detail/{orderId}";
    //添加联系人
    public static final String contactsAdd = "api/front/contacts/add";
    //根据聊天室id查询订单
    public static final String orderDetailByChatRoom = "api/front/order/detailByChatRoom";
    /**
     * Has no braced segment, so unlike orderDetailByOrderId it needs no substitution before use.
     */
    public static final String sendCode = "api/front/sendCode";
    //取消订单
    public static final String orderCancel = "api/front/order/cancel";
    //接单
    public static final String orderTake = "api/front/order/take";
    //获取订单电子合约
    public static final String orderContractDetailByOrder = "api/front/order/contract/detailByOrder";

    /**
     * Differs from orderContractDetailByOrder above only in its last segment; the two strings are
     * separate paths for separate endpoints.
     */
    public static final String orderContractDetail = "api/front/order/contract/detail";
    //视频认证
    public static final String orderContractVideoCheck = "api/front/order/contract/videocheck";
    //获取合同模板
    public static final String orderContractTemplate = "api/front/order/contract/contractTemplate";
    //合同提交签名图片
    public static final String orderContractSubmitSignImg = "api/front/order/contract/submitSignImg";
    //查看该订单的退货原因详情
    public static final String orderRefundReason = "api/front/order/refund/reason";
    //发起退货申请
    public static final String orderRefund = "api/front/order/refund";
    //实人验证
    public static final String orderContractRealCheck = "api/front/order/contract/realcheck";
    //订单发起支付
    public static final String paymentPay = "api/front/pay/payment";
    //查询支付结果
    public static final String paymentQueryResult = "api/front/pay/queryPayResult";
    /**
     * The pay configuration path sits under the order segment, while the payment calls above sit
     * under api/front/pay/.
     */
    public static final String orderGetPayConfig = "api/front/order/get/pay/config";
    /**
     * Has no braced segment, so no group identifier is substituted into this path.
     */
    public static final String rongcloudGroupDetail = "api/front/rongcloud/getGroupDetail";

    /**
     * Uses the capitalized api/Test/ prefix, like the api/Order and api/Custom paths, rather than
     * the lower-case api/front/ style.
     */
    public static final String testGetTime = "api/Test/GetTime";
    /**
     * Not final: it starts at 3 and any code may assign it, so readers get whatever value was set
     * last.
     */
    public static int retryCount = 3;
    /**
     * An int, while the error codes further down are Strings, so a check against this value and a
     * check against those need different types.
     */
    public static int successCode = 200;



    /**
     * The field name and the path's last segment are spelled differently; the string is the path,
     * so a rename should touch the field name only.
     */
    public static final String orderCustomInfoForBill                      = "api/Order/GetCustomOrderInfoForCeateBill";


    /**
     * Another mutable cache key; its value stays distinct from orderCacheKey and the other keys so
     * that they do not collide if they key the same store.
     */
    public static String productCacheKey = "product";
    //商品预买
    public static final String preSingleOrder     = "api/front/order/pre/singleorder";
    //商品预买详情
    public static final String preOrderLoad       = "api/front/order/load/pre/{preOrderNo}";

    /**
     * Capitalized api/Product path, separate from the lower-case api/front/order/pre paths above.
     */
    public static final String productForCreateCXOrder                     = "api/Product/GetProductForCreateCXOrder";

    /**
     * These five keys are mutable Strings whose values mix styles, some snake_case and some
     * camelCase, so code that reads them must use the value, not the field name.
     */
    public static String recoveryOfferCacheKey = "recovery_offer";
    public static String confirmOfferKey = "confirm_offer";
    public static String submitPwdKey = "submitPwd";
    public static String sendPwdKey = "sendPwd";
    public static String uploadAuthKey = "uploadAuth";

    /**
     * A short lower-case key; the agreement and trade-rule keys below follow the same form.
     */
    public static String yinsiCacheKey = "yinsi";

    //用户协议
    public static String yhxyCacheKey = "yhxy";

    //交易说明
    public static String jygzCacheKey = "jygz";

    /** Code of the article that describes the protect services a buyer can add to an order. */
    public static final String PROTECT_SERVICE_CODE = "protect_service";
    public static String textContentCacheKey = "textContent";
    /**
     * Holds the text "1", not an int, so an equals check against a numeric status needs that
     * status as a String.
     */
    public static String statusReady = "1";
    /**
     * 提交订单
     */
    public static final String orderSaveLadingOrder = "api/Order/SaveLadingOrder";
    /**
     * 分页批量开票订单页面接口（Web）
     */
    public static final String orderPagingBillForWeb = "api/Order/GetPagingBillForWeb";
    /**
     * 保存批量开票
     */
    public static final String orderBatchCreateBill     ="api/Order/BatchCreateBill";

    /**
     * 获取单个发货订单信息
     */
    public static final String orderLadingOrderWeb     ="api/Order/GetLadingOrderWeb";
    /**
     * These three error codes are Strings, not ints like successCode, so compare them with equals
     * rather than ==; like the other non-final fields they can be reassigned.
     */
    public static String errorCodeTokenInvalid = "40001";
    public static String errorCodeLoginRequired = "40005";
    public static String errorCodeAccountLocked = "40022";
    /**
     * Media type with charset for JSON bodies; it is mutable, so a reassignment affects every
     * later reader.
     */
    public static String jsonContentType = "application/json;charset=utf-8";
    public static final String idcardOcr  = "api/front/idcard/ocr";

    public static final String articleNotice = "api/front/article/notice";
    /**
     * A double holding 20, while pageSize below is an int holding 2; integer use of this one needs
     * a cast, and the two values are independent.
     */
    public static double pageSizeDefault = 20;
    public static int pageSize = 2;
    /**
     * No initializer, so it starts at 0; being static and mutable, it is one value shared by every
     * caller rather than one per list.
     */
    public static int pageIndex;
    /**
     * Read once during class initialization through SpUtils under "yhm_register" and
     * "yhm_company_state"; a value stored later is seen only if the field is assigned again. The
     * cast throws ClassCastException if the stored value is not a String.
     */
    public static String companyState = (String) SpUtils.get(BaseApplication.d(), "yhm_register", "yhm_company_state", "");



    /**
     * From here to the bank-card group the paths use capitalized prefixes such as api/Custom,
     * api/Authen, api/Auction, api/OnlinePay and api/UnionPay instead of api/front/.
     */
    public static final String   customAuthInfoNew                         = "api/Custom/GetCustomAuthInfoNew";
    public static final String   customInfoForAppMine                      = "api/Custom/GetCustomInfoForAppMine";
    public static final String   customUploadCompanyAuthInfo               = "api/Custom/UploadCompanyAuthInfo";
    public static final String   customUploadCustomAuthInfo                = "api/Custom/UploadCustomAuthInfo";
    public static final String   customCompanyInfoNew                      = "api/Custom/GetCompanyInfoNew";
    public static final String   authenRegisterAccountForPhone             = "api/Authen/RegisterAccountForPhone";
    /**
     * The path's last segment is spelled differently from the field name; only the string forms
     * the path, so keep it exactly as written.
     */
    public static final String   customVerifyExitPayPwd                    = "api/Custom/VerfiyExitPayPwd";
    public static final String   customSendMessage                         = "api/Custom/SendMessage";
    public static final String   authenVerifyCodeForPhoneNum               = "api/Authen/VerifyCodeForPhoneNum";
    public static final String   authenSendVerifyCode2                     = "api/Authen/SendVerifyCode2";
    /**
     * Holds the same path as authenCheckCustomPhoneNum on the next line, so both names reach one
     * endpoint; editing one leaves the other unchanged.
     */
    public static final String   authenVerifyCustomPhoneNum                = "api/Authen/VerifyCustomPhoneNum";
    public static final String   authenCheckCustomPhoneNum                 = "api/Authen/VerifyCustomPhoneNum";
    public static final String   authenVerifyCustomCardNum                 = "api/Authen/VerifyCustomCardNum";
    public static final String   authenVerifyCustomCompanyName             = "api/Authen/VerifyCustomCompanyName";

    /**
     * customManual and customPagingManual further down differ only by the Paging part of the last
     * segment; they are two separate paths.
     */
    public static final String   customManual                              = "api/Custom/GetManual";

    public static final String   customPagingManual                        = "api/Custom/GetPagingManual";

    public static final String   customSelectBankCardForWithDrawal         = "api/Custom/GetSelectBankCardForWithDrawal";
    public static final String   customSavePaymentWithDrawalApply          = "api/Custom/SaveCustomPaymentWithDrawalApply";

    public static final String   customPagingGetMoneyApply                 = "api/Custom/GetPagingGetMoneyApply";
    public static final String   customPagingGetPaymentApplyForWeb         = "api/Custom/GetPagingGetPaymentApplyForWeb";
    public static final String   customSalesCompanyCanbuyProducts          = "api/Custom/GetSalesCompanyCanbuyProducts";
    public static final String   customSaveAppealInfo                      = "api/Custom/SaveCustomAppealInfo";

    /**
     * The four paths here and GetCustomChild further down share the CustomChild stem but are
     * separate endpoints.
     */
    public static final String   customPagingChildren                      = "api/Custom/GetPagingCustomChildren";
    public static final String   customResetChildPwd                       = "api/Custom/ResetCustomChildPwd";
    public static final String   customSaveChild                           = "api/Custom/SaveCustomChild";
    public static final String   customDeleteChild                         = "api/Custom/DeleteCustomChild";

    public static final String   customAuctionDetailForWeb                          = "api/Custom/GetAuctionDetailInfoForWeb";


    public static final String   customCompanyListInfo                     = "api/Custom/GetCompanyListInfo";

    public static final String   customGetChild                            = "api/Custom/GetCustomChild";

    public static final String   customCompanyItem                         = "api/Custom/GetCompanyItem";
    public static final String   customSelectMateriel                      = "api/Custom/GetSelectMateriel";
    public static final String   customSelectCompanyByDiff                 = "api/Custom/GetSelectCompanyByDiff";
    public static final String   customPagingCars                          = "api/Custom/GetPagingCars";

    public static final String   authenVerifyCodeForPwd                    = "api/Authen/VerifyCodeForPWD";
    public static final String   authenSaveNewPwd                          = "api/Authen/SaveNewPWD";

    /**
     * A second time path besides testGetTime; the two use different prefixes, api/Custom and
     * api/Test.
     */
    public static final String   customCurrentDateTime                     = "api/Custom/GetCurrentDateTime";

    public static final String   customSaveGetMoneyApplyForWeb             = "api/Custom/SaveCustomGetMoneyApplyForWeb";
    public static final String   customCurrentAuction                      = "api/Custom/GetCurrentAuction";

    public static final String   customCurrentAuctionDetail                = "api/Custom/GetCurrentAuctionDetail";
    public static final String   customCheckQualificationIsDue             = "api/Custom/CheckQualificationIsDue";
    public static final String   customMoneyInfo                           = "api/Custom/GetCustomMoneyInfo";

    public static final String   customSetPaymentPassword                  = "api/Custom/SetCustomPaymentPassword";
    public static final String   customCompanyQualificationForSales        = "api/Custom/GetCompanyQualificationForSalesCompany";
    public static final String   customMyPriceList                         = "api/Custom/GetMyPriceList";
    public static final String   customAllPriceList                        = "api/Custom/GetAllPriceList";
    public static final String   customOfferPriceRequest                   = "api/Custom/OfferPriceRequest";

    public static final String   customPropertyDetailedPagingForWeb        = "api/Custom/GetCustomPropertyDetailedPagingForWeb";
    public static final String   customSelectCompanyForWeb                 = "api/Custom/GetSelectCompanyForWeb";
    public static final String   customAuctionInfoByPaging                 = "api/Custom/GetAuctionInfoByPaging";
    public static final String   customJoinInAuction                       = "api/Custom/JoinInAuction";
    /**
     * The only path in this class under api/Auction; the other auction paths around it sit under
     * api/Custom.
     */
    public static final String   auctionPagingMyAuction                    = "api/Auction/GetPagingMyAuction";

    public static final String   customSingleUploadQualification           = "api/Custom/SingleUpoladCustomQualification";


    /**
     * The api/OnlinePay group runs from here to onlinePayByICBCByApp; unionPayPay between them
     * uses the api/UnionPay prefix instead.
     */
    public static final String   onlinePayEnterprisePayCardInfo            = "api/OnlinePay/GetEnterprisePayCardInfo";
    public static final String   onlinePayCustomPaymentInfo                = "api/OnlinePay/GetCustomPaymentInfo";
    public static final String   onlinePayEnterprisePaymentInfo            = "api/OnlinePay/GetEnterprisePaymentInfo";
    public static final String   onlinePayCompanyPaymentInfo2              = "api/OnlinePay/GetCompanyPaymentInfo2";
    public static final String   onlinePayCustomPaymentDetailedPaging      = "api/OnlinePay/GetCustomPaymentDetailedPagingForWeb";
    public static final String   onlinePayCompanyPaymentDetailedPaging     = "api/OnlinePay/GetCompanyPaymentDetailedPagingForWeb";
    public static final String   onlinePayTipsForSupportTransfer           = "api/OnlinePay/TipsForSupportTransfer";
    public static final String   onlinePayPay                              = "api/OnlinePay/Pay";
    public static final String   onlinePayQueryOrderState                  = "api/OnlinePay/QueryOrderState";

    public static final String   unionPayPay                               = "api/UnionPay/Pay";

    public static final String   onlinePayByICBCByApp                      = "api/OnlinePay/PayByICBCByApp";

    public static final String   customPagingWebCompanyViolateOrder        = "api/Custom/GetPagingWebCompanyViolateOrder";


    /**
     * The bank-card list, save, delete and default paths share the api/Custom prefix and take no
     * braced segment.
     */
    public static final String   customBankCardList                        = "api/Custom/GetCustomBankCardList";
    public static final String   customSaveBankCard                        = "api/Custom/SaveCustomBankCard";
    public static final String   customDeleteBankCard                      = "api/Custom/DeleteCustomBankCard";
    public static final String   customSetDefaultCard                      = "api/Custom/SetCustomDefaultCard";

    public static final String   customNews                                = "api/Custom/GetNews";
    public static final String   customPagingNews                          = "api/Custom/GetPagingNews";
    /**
     * The last segment's spelling differs from the field name; the field name is only a Java
     * identifier, while the string is the path.
     */
    public static final String   customSapBalance                          = "api/Custom/GetCustomSAPBlance";
    public static final String   authenSendVerifyCodeForPhone              = "api/Authen/SendVerifyCodeForPhone";
    public static final String   authenSaveNewPhoneForApp                  = "api/Authen/SaveNewPhonenumberForApp";


    /****************************最新版本****************************************************************/
    public static final String indexGetVersion = "api/front/index/get/version";
    /****************************用户模块****************************************************************/
    public static final String userLoginMobile = "api/front/login/mobile";
    // token
    public static String authToken = (String) SpUtils.get(BaseApplication.d(), "yhm_register", "token", "");
    /**
     * authToken just above is read once at class initialization through SpUtils under
     * "yhm_register" and "token", like companyState, so a token stored after that is seen only if
     * the field is assigned again; the same String cast applies.
     */
    public static final String userBalance = "api/front/user/balance";
    /**
     * Price computation sits among the user paths but under api/front/order/.
     */
    public static final String orderComputedPrice = "api/front/order/computed/price";
    /****************************文章模块****************************************************************/
    public static final String articleCategoryList = "api/front/article/category/list";
    /**
     * {cid} must be replaced with a value before the request; the other article paths here take no
     * placeholder.
     */
    public static final String articleListByCid = "api/front/article/list/{cid}";
    public static final String articleInfo = "api/front/article/info";
    /**
     * api/front/index is also the start of indexGetVersion's path; the two are different
     * endpoints, so a prefix match cannot tell them apart.
     */
    public static final String indexHome = "api/front/index";
    /****************************充值模块****************************************************************/
    public static final String rechargeCreate = "api/front/recharge/create";
    public static final String searchKeyword = "api/front/search/keyword";
    public static final String extractUser = "api/front/extract/user";

    //用户发变更单保存
    public static final String orderSaveLadingModify = "api/Order/SubmitLadingModifyApply";
    public static final String articleInfoOfCode = "api/front/article/infoofcode";



    /**
     * Capitalized api/Product paths, apart from the lower-case api/front/products and product
     * detail paths further down.
     */
    public static final String productCurrent      ="api/Product/GetCurrentProduct";
    public static final String productGetProducts  ="api/Product/GetProducts";
    public static final String productGetProductInfo  ="api/Product/GetProductInfo";
    public static final String productCanBuyProduct  ="api/Product/CanBuyProduct";
    public static final String productForCreateOrder  ="api/Product/GetProductForCreateOrder";
    public static final String productLocalStandardProducts  ="api/Product/GetLocalStandardProducts";


    public static final String productPreferenceForCreateOrder                     = "api/Product/GetProductPreferenceForCreateOrder";


    /**
     * The api/Order group below mixes bill, contract, order and payment paths; none of them has a
     * braced segment.
     */
    public static final String orderTovoidBill     ="api/Order/TovoidBill";
    public static final String orderModifyBillInfo     ="api/Order/ModifyBillInfo";
    public static final String orderSelectCustoms     ="api/Order/GetSelectCustoms";
    public static final String orderPagingWebSalesContracts     ="api/Order/GetPagingWebSalesContracts";
    public static final String orderSapBalanceForCreateOrder     ="api/Order/GetSAPBalanceForCreateOrder";
    public static final String orderGetOrderInfo     ="api/Order/GetOrderInfo";
    public static final String orderToPay     ="api/Order/OrderToPay";
    public static final String orderPagingWebOrders     ="api/Order/GetPagingWebOrders";
    public static final String orderClose     ="api/Order/CloseOrder";
    public static final String orderContractOrderToPay     ="api/Order/ContractOrderToPay";
    public static final String orderModifyPaymentType     ="api/Order/ModifyOrderPaymentType";


    /**
     * The collect paths that follow sit under api/front/collect; two of them, cancel by product
     * and cancel merchant, end in a braced id.
     */
    public static final String products = "api/front/products";
    public static final String collectAdd = "api/front/collect/add";
    public static final String collectCancelByProId = "api/front/collect/cancel/{proId}";
    public static final String collectMerchantAdd = "api/front/collect/merchant/add";
    public static final String collectMerchantCancel = "api/front/collect/merchant/cancel/{merchantId}";
    public static final String collectMerchantList = "api/front/collect/merchant/list";
    public static final String collectMerchantFans = "api/front/collect/merchant/fans";
    public static final String collectUser = "api/front/collect/user";
    public static final String collectViewsProductList = "api/front/collect/views/product/list";
    public static final String collectMerchantVisitorList = "api/front/collect/merchant/visitor/list";
    public static final String collectMerchantVisitorStatistic = "api/front/collect/merchant/visitor/statistic";
    /**
     * Back to the capitalized api/Order and api/Custom prefixes after the api/front/collect group.
     */
    public static final String orderCarInfoForCreate     ="api/Order/GetCarInfoForCreateOrder";

    public static final String customDeleteCar = "api/Custom/DeleteCar";
    public static final String customSaveCar = "api/Custom/SaveCar";
    public static final String customGetCar = "api/Custom/GetCar";
    public static final String customToPayToCreateOrder = "api/Custom/ToPayToCreateOrder";

    public static final String productCustomCancelOrder = "api/Product/GetCustomCancelOrder";
    /**
     * The api/Market paths start here and continue past the api/Order lading paths to
     * marketBankMapping.
     */
    public static final String marketSystemConfigure = "api/Market/GetSystemConfigure";

    public static final String marketHomePagePictures = "api/Market/GetHomePagePictures";

    public static final String marketProductList = "api/Market/GetProductList";

    public static final String marketSelectProvince = "api/Market/GetSelectProvince";
    public static final String marketSelectArea = "api/Market/GetSelectArea";
    /**
     * Same path as marketSelectProvince two lines up; both names reach one endpoint and each must
     * be edited on its own.
     */
    public static final String bankSelectProvince = "api/Market/GetSelectProvince";
    public static final String marketSelectCity = "api/Market/GetSelectCity";

    public static final String orderLadingBillListWeb = "api/Order/GetLadingBillListWeb";

    public static final String orderDepositQtyListWeb = "api/Order/GetDepositQtyListWeb";
    /**
     * 根据合同编码获取提货单数据
     */
    public static final String orderLadingOrderListWeb     ="api/Order/GetLadingOrderListForWeb";
    public static final String marketSelectBankInfo = "api/Market/GetSelectBankInfo";
    public static final String marketSelectBaseBank = "api/Market/GetSelectBaseBank";
    public static final String marketTimeOut = "api/Market/GetTimeOut";
    public static final String marketBankMapping = "api/Market/GetBankMapping";
    public static final String merchantSelf = "api/front/merchant/self";

    //仓单作废
    public static final String orderInvalidLadingOrder     ="api/Order/InvalidLadingOrder";
    //代提单
    public static final String orderSaveLadingBillPL     ="api/Order/SaveLadingBillPL";
    //转货单
    public static final String orderLadingOrderDelegate     ="api/Order/LadingOrderDelegate";
    //作当前代提单废
    public static final String orderCancelLadingOrderDelegate     ="api/Order/CancelLadingOrderDelegate";
    /****************************提货订单模块****************************************************************/
    public static final String orderGetBill   ="api/Order/GetBill";
    public static final String orderManualCreateBill   ="api/Order/ManualCreateBill";
    public static final String orderOffProOrderToPay   ="api/Order/OffProOrderToPay";


    public static final String merchantInfoByUid = "api/front/merchant/infoByUid";
    /*****************************代客户下单********************************************************/
    public static final String orderSaveOrderClient   ="api/Order/SaveOrderClient";
    //代客户取消 订单
    public static final String orderCancelOrderClient   ="api/Order/CancleOrderClient";
    public static final String orderSelectByLongAgreement      ="api/Order/GetSelectByLongAgreement";
    public static final String orderCreateForLongAgreement     ="api/Order/CreateOrderForLongAgreement";
    /*****************************证书申请********************************************************/
    public static final String userApplyCert = "api/front/user/applycert";

    //查询证书申请结果
    public static final String userCheckCert = "api/front/user/checkcert";

    //认证（变更）绑定
    public static final String updateBinding = "api/front/update/binding";

    //认证（变更）绑定验证
    public static final String updateBindingVerify = "api/front/update/binding/verify";

    /**
     * The field says merservices but the path segment is merservice, singular like the other paths
     * in this group.
     */
    public static final String merservicesList = "api/front/merservice/list";

    public static final String merserviceInfo = "api/front/merservice/info";

    public static final String merserviceOpen = "api/front/merservice/openservice";

    public static final String merserviceCheck = "api/front/merservice/checkservice";

    public static final String merserviceBuy = "api/front/merservice/buy";

    public static final String merserviceBizCertContent = "api/front/merservice/bizCertContent";

    public static final String merservicePrebuy = "api/front/merservice/prebuy";

    /**
     * api/front/user is also the prefix of many user paths here; as a bare path it is its own
     * endpoint.
     */
    public static final String user = "api/front/user";
    // 商品详情
    public static final String productDetailById = "api/front/product/detail/{id}";
    // 商品列表
    public static final String merchantProductList = "api/front/merchant/product/list";
    //商品取消报价
    public static final String recoveryMerchantCancelOffer = "api/front/recovery/merchant/canceloffer/{id}";
    //商品报价
    public static final String  recoveryMerchantOffer = "api/front/recovery/merchant/offer/{id}";
    //修改商品
    public static final String merchantProductUpdate = "api/front/merchant/product/update";
    public static final String merchantProductSave = "api/front/merchant/product/save";
    /**
     * {id} here and in most paths below must be substituted before use; this path and
     * recoveryMerchantOffer above both end in offer/{id} but under different segments.
     */
    public static final String recoveryProductOffer = "api/front/recovery/product/offer/{id}";
    //商品上架
    public static final String merchantProductPutOnSale = "api/front/merchant/product/putOnSale/{id}";
    //商品详情
    public static final String recoveryProductDetailById = "api/front/recovery/product/detail/{id}";
    //商品下架
    public static final String merchantProductOffSale = "api/front/merchant/product/offSale/{id}";
    //商品删除
    public static final String merchantProductDelete = "api/front/merchant/product/delete/{id}";
    //商品详情
    public static final String merchantProductInfoById = "api/front/merchant/product/info/{id}";
    // 订单列表
    public static final String merchantOrderList = "api/front/merchant/order/list";
    // 订单详情
    public static final String merchantOrderDetailByOrderId = "api/front/merchant/order/detail/{orderId}";
    // 产品一级分类筛选
    public static final String merchantProductGameDistinct = "api/front/merchant/product/game/distinct";
    // 估价的产品列表
    public static final String recoveryProducts = "api/front/recovery/products";
    /**
     * Recovery product lists come in two forms, this merchant one and recoveryProducts above, with
     * different segments.
     */
    public static final String recoveryMerchantProducts = "api/front/recovery/merchant/products";
    /**
     * Differs from merchantProductGameDistinct only by the distinctbymerid ending.
     */
    public static final String merchantProductGameDistinctByMerId = "api/front/merchant/product/game/distinctbymerid";
    //提交回收商品报价
    public static final String recoveryProductPreorder = "api/front/recovery/product/preorder";

    //回收商提交价格
    public static final String recoverySubmitOfferPrice = "api/front/recovery/submitOfferPrice";
    //商户进行提交价格验证
    public static final String recoveryConfirmOfferPrice = "api/front/recovery/confirmOfferPrice";

    //取消预定 商品恢复在售状态
    public static final String recoveryProductOffSale = "api/front/recovery/product/offSale/{id}";
    //提交游戏帐号信息
    public static final String merchantSubmitGameAccount = "api/front/merchant/submitGameAccount";
    public static final String recoveryOrderList = "api/front/recovery/order/list";
    /**
     * merchantInfo and merchantInfoDetail on the next line hold the same path, so both reach one
     * endpoint.
     */
    public static final String merchantInfo       ="api/front/merchant/info";
    public static final String merchantInfoDetail       ="api/front/merchant/info";
    public static final String merchantUpdateSecondInfo ="api/front/merchant/updateSecondInfo";

    //游戏列表
    public static final String gameList = "api/front/game/list";
    //游戏属性列表
    public static final String gameAttrList = "api/front/game/attr/list";
    //游戏交易列表
    public static final String gameTradeList = "api/front/game/trade/list";
    //游戏交易详情
    public static final String gameTradeInfo = "api/front/game/trade/info";
    public static final String recoveryProductSave = "api/front/recovery/product/save";
    /******************************优惠劵**********************************************************/
    public static final String coupons     ="api/front/coupons";
    /**
     * {preOrderNo} is the same placeholder name as in preOrderLoad; both are filled with a
     * preOrderNo value.
     */
    public static final String couponsOrderByPreOrderNo     ="api/front/coupons/order/{preOrderNo}";
    //商品-上传图片
    public static final String userUploadImage  ="api/front/user/upload/image";
    //商品-上传token
    public static final String userUploadQiNiuToken ="api/front/user/upload/getQiNiuUpToken";
    /**
     * The singular api/front/coupon paths differ from the plural coupons paths above; they are
     * distinct endpoints.
     */
    public static final String couponReceive    ="api/front/coupon/receive";
    public static final String couponList   ="api/front/coupon/list";
    /******************************流水**********************************************************/
    public static final String billRecord    ="api/front/bill/record";
    /**
     * Shares the api/front/extract prefix with extractUser but is a separate endpoint.
     */
    public static final String extractCash = "api/front/extract/cash";

    public static final String userEdit     ="api/front/user/edit";

    /**************************账户绑定*********************************************************/
    public static final String userAccountList     ="api/front/user/account/list";
    /**
     * The account paths list, update, add and delete through api/front/user/account and take no
     * braced id.
     */
    public static final String userAccountUpdate    ="api/front/user/account/update";
    public static final String userAccountAdd   ="api/front/user/account/add";
    public static final String userAccountDelete    ="api/front/user/account/delete";

    /**************************图片上传服务器接口*********************************************************/

    public static final String fileCompanyQualificationsPostImage       ="api/File/PostImage/companyQualifications/";
    /**
     * These two upload paths end with '/', so anything appended follows as a new segment;
     * fileDeleteImage below has no trailing slash.
     */
    public static final String fileEnterprisePostImage       ="api/File/PostImage/Enterprise/";
    public static final String fileDeleteImage      ="api/File/DeleteImage";


    /**
     * The email verification path sits apart from the phone ones under the same api/Authen prefix.
     */
    public static final String authenVerifyCodeForEmail = "api/Authen/VerifyCodeForEmail";


    //发送邮箱验证码
    public static final String authenSendEmailCodeForApp      ="api/Authen/SendEmailCodeForApp";
    //修改邮箱
    public static final String authenSaveNewEmailForApp       ="api/Authen/SaveNewEmailForApp";

}
