package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AppApiService {

    /**
     * 获取短信验证码
     *
     * @return
     */
    @POST("api/Authen/SendVerifyCode2")
    Observable2<BaseResultData> sendVerifyCode(@Body JsonObject params);

    /**
     * 发送邮箱验证码
     *
     * @return
     */
    @POST("api/Authen/SendEmailCodeForApp")
    Observable2<BaseResultData> sendEmailCode(@Body JsonObject params);

    /**
     * 发送短信验证码
     *
     * @param params
     * @return
     */
    @POST("api/Authen/SendVerifyCodeForPhone")
    Observable2<BaseResultData> sendPhoneVerifyCode(@Body JsonObject params);

    /**
     * 提交提货单修改申请
     *
     * @return
     */
    @POST("api/Order/SubmitLadingModifyApply")
    Observable2<BaseResultData> submitLadingModifyApply(@Body JsonObject params);


    /**
     * 保存提货单
     *
     * @return
     */
    @POST("api/Order/SaveLadingOrder")
    Observable2<BaseResultData> saveLadingOrder(@Body JsonObject params);

    /**
     * 作废提货单
     *
     * @return
     */
    @POST("api/Order/InvalidLadingOrder")
    Observable2<BaseResultData> invalidLadingOrder(@Body JsonObject params);


    /**
     * 业务员的进行委托提货提交订单
     *
     * @return
     */
    @POST("api/Order/LadingOrderDelegate")
    Observable2<BaseResultData> ladingOrderDelegate(@Body JsonObject params);


    /**
     * 业务员进行委托提货使用情况
     *
     * @return
     */
    @POST("api/Order/GetDepositQtyListWeb")
    Observable2<BaseResultData> getDepositQtyListWeb(@Body JsonObject params);

    /**
     * 取消委托提货
     *
     * @return
     */
    @POST("api/Order/CancelLadingOrderDelegate")
    Observable2<BaseResultData> cancelLadingOrderDelegate(@Body JsonObject params);

    /**
     * 分页获取订单列表
     *
     * @return
     */
    @POST("api/Order/GetPagingWebOrders")
    Observable2<BaseResultData> getPagingWebOrders(@Body JsonObject params);


    /**
     * 查询长协下拉选项
     *
     * @return
     */
    @POST("api/Order/GetSelectByLongAgreement")
    Observable2<BaseResultData> getSelectByLongAgreement(@Body JsonObject params);


    /**
     * 按长协创建订单
     *
     * @return
     */
    @POST("api/Order/CreateOrderForLongAgreement")
    Observable2<BaseResultData> createOrderForLongAgreement(@Body JsonObject params);


    /**
     * 客户委托代制单
     *
     * @return
     */
    @POST("api/Order/SaveLadingBillPL")
    Observable2<BaseResultData> saveLadingBillPl(@Body JsonObject params);

    /**
     * 客户委托代制单列表
     *
     * @return
     */
    @POST("api/Order/GetLadingBillListWeb")
    Observable2<BaseResultData> getLadingBillList(@Body JsonObject params);

    /**
     * 客户委托提货获取订单信息
     *
     * @return
     */
    @POST("api/Order/GetCarInfoForCreateOrder")
    Observable2<BaseResultData> getCarInfoForCreateOrder(@Body JsonObject params);


    /**
     * 获取制单SAP余额
     *
     * @return
     */
    @POST("api/Order/GetSAPBalanceForCreateOrder")
    Observable2<BaseResultData> getSapBalanceForOrder(@Body JsonObject params);


    /**
     * 获取订单信息
     *
     * @return
     */
    @POST("api/Order/GetOrderInfo")
    Observable2<BaseResultData> getOrderInfo(@Body JsonObject params);


    /**
     * 关闭订单
     *
     * @return
     */
    @POST("api/Order/CloseOrder")
    Observable2<BaseResultData> closeOrder(@Body JsonObject params);


    /**
     * 校验客户手机号
     *
     * @param params
     * @return
     */
    @POST("api/Authen/VerifyCustomPhoneNum")
    Observable2<BaseResultData> verifyCustomPhoneNum(@Body JsonObject params);

    /**
     * 校验客户手机号，返回原始响应
     *
     * @param params
     * @return
     */
    @POST("api/Authen/VerifyCustomPhoneNum")
    Observable2<ResponseBody> verifyCustomPhoneNumRaw(@Body JsonObject params);

    /**
     * 校验客户证件号，返回原始响应
     *
     * @param params
     * @return
     */
    @POST("api/Authen/VerifyCustomCardNum")
    Observable2<ResponseBody> verifyCustomCardNumRaw(@Body JsonObject params);

    /**
     * 校验客户公司名称，返回原始响应
     *
     * @return
     */
    @POST("api/Authen/VerifyCustomCompanyName")
    Observable2<ResponseBody> verifyCustomCompanyNameRaw(@Body JsonObject params);


    /**
     * 注册账号
     *
     * @return
     */
    @POST("api/Authen/RegisterAccountForPhone")
    Observable2<BaseResultData> registerAccountByPhone(@Body JsonObject params);

    /**
     * 验证验证码
     *
     * @return
     */
    @POST("api/Authen/VerifyCodeForPhoneNum")
    Observable2<BaseResultData> verifyPhoneCode(@Body JsonObject params);


    /**
     * 获取验证登录密码
     *
     * @return
     */
    @POST("api/Authen/VerifyCodeForPWD")
    Observable2<BaseResultData> verifyPasswordCode(@Body JsonObject params);

    /**
     * 验证邮箱验证码
     *
     * @return
     */
    @POST("api/Authen/VerifyCodeForEmail")
    Observable2<BaseResultData> verifyEmailCode(@Body JsonObject params);

    /**
     * 设置新的登录密码
     *
     * @return
     */
    @POST("api/Authen/SaveNewPWD")
    Observable2<BaseResultData> saveNewPassword(@Body JsonObject params);

    /**
     * 设置新的手机号
     *
     * @return
     */
    @POST("api/Authen/SaveNewPhonenumberForApp")
    Observable2<BaseResultData> saveNewPhoneNumber(@Body JsonObject params);

    /**
     * 设置新的邮箱
     *
     * @return
     */
    @POST("api/Authen/SaveNewEmailForApp")
    Observable2<BaseResultData> saveNewEmail(@Body JsonObject params);


    /**
     * 退出网站接口验证支付密码
     *
     * @return
     */
    @POST("api/Custom/VerfiyExitPayPwd")
    Observable2<BaseResultData> verifyExitPayPwd(@Body JsonObject params);


    /**
     * 获取公告列表
     *
     * @return
     */
    @POST("api/Custom/GetNews")
    Observable2<BaseResultData> getNews(@Body JsonObject params);

    /**
     * 分页获取公告列表
     *
     * @return
     */
    @POST("api/Custom/GetPagingNews")
    Observable2<BaseResultData> getPagingNews(@Body JsonObject params);

    /**
     * 获取焦点图片
     *
     * @return
     */
    @POST("api/Market/GetHomePagePictures")
    Observable2<BaseResultData> getHomePagePictures(@Body JsonObject params);


    /**
     * 获取区域列表
     *
     * @return
     */
    @POST("api/Market/GetSelectArea")
    Observable2<BaseResultData> getSelectArea(@Body JsonObject params);

    /**
     * 获取城市列表
     *
     * @return
     */
    @POST("api/Market/GetSelectCity")
    Observable2<BaseResultData> getSelectCity(@Body JsonObject params);

    /**
     * 获取客户信息
     *
     * @return
     */
    @POST("api/Custom/GetCustomInfoForAppMine")
    Observable2<BaseResultData> getCustomInfoForMine(@Body JsonObject params);


    /**
     * 获取系统配置
     *
     * @return
     */
    @POST("api/Market/GetSystemConfigure")
    Observable2<BaseResultData> getSystemConfigure(@Body JsonObject params);

    /**
     * 分页获取制单列表
     *
     * @return
     */
    @POST("api/Order/GetPagingBillForWeb")
    Observable2<BaseResultData> getPagingBillForWeb(@Body JsonObject params);

    /**
     * 获取当前竞拍详情
     *
     * @return
     */
    @POST("api/Custom/GetCurrentAuctionDetail")
    Observable2<BaseResultData> getCurrentAuctionDetail(@Body JsonObject params);


    /**
     * 获取竞拍详情信息
     *
     * @return
     */
    @POST("api/Custom/GetAuctionDetailInfoForWeb")
    Observable2<BaseResultData> getAuctionDetailForWeb(@Body JsonObject params);

    /**
     * 分页获取竞拍信息
     *
     * @return
     */
    @POST("api/Custom/GetAuctionInfoByPaging")
    Observable2<BaseResultData> getAuctionInfoPaging(@Body JsonObject params);

    /**
     * 获取当前竞拍
     *
     * @return
     */
    @POST("api/Custom/GetCurrentAuction")
    Observable2<BaseResultData> getCurrentAuction(@Body JsonObject params);


    /**
     * 获取省份列表
     *
     * @return
     */
    @POST("api/Market/GetSelectProvince")
    Observable2<BaseResultData> getProvinceList(@Body JsonObject params);

    /**
     * 获取公司下拉列表
     *
     * @return
     */
    @POST("api/Custom/GetSelectCompanyByDiff")
    Observable2<BaseResultData> getSelectCompanyByDiff(@Body JsonObject params);

    /**
     * 获取公司下拉列表
     *
     * @return
     */
    @POST("api/Custom/GetSelectCompanyForWeb")
    Observable2<BaseResultData> getSelectCompanyForWeb(@Body JsonObject params);

    /**
     * 获取竞拍省份列表
     *
     * @return
     */
    @POST("api/Market/GetSelectProvince")
    Observable2<BaseResultData> getSelectProvince(@Body JsonObject params);


    /**
     * 竞拍我的情况
     *
     * @return
     */
    @POST("api/Auction/GetPagingMyAuction")
    Observable2<BaseResultData> getPagingMyAuction(@Body JsonObject params);

    /**
     * 提交竞拍价格
     *
     * @return
     */
    @POST("api/Custom/OfferPriceRequest")
    Observable2<BaseResultData> requestOfferPrice(@Body JsonObject params);


    /**
     * 参加询价
     *
     * @return
     */
    @POST("api/Custom/JoinInAuction")
    Observable2<BaseResultData> joinAuction(@Body JsonObject params);


    /**
     * 获取制单所需的客户订单信息
     *
     * @return
     */
    @POST("api/Order/GetCustomOrderInfoForCeateBill")
    Observable2<BaseResultData> getCustomOrderInfoForBill(@Body JsonObject params);

    /**
     * 保存客户订单
     *
     * @return
     */
    @POST("api/Order/SaveOrderClient")
    Observable2<BaseResultData> saveClientOrder(@Body JsonObject params);


    /**
     * 取消客户订单
     *
     * @return
     */
    @POST("api/Order/CancleOrderClient")
    Observable2<BaseResultData> cancelClientOrder(@Body JsonObject params);


    /**
     * 获取客户取消订单
     *
     * @return
     */
    @POST("api/Product/GetCustomCancelOrder")
    Observable2<BaseResultData> getCustomCancelOrder(@Body JsonObject params);


    /**
     * 获取服务器当前时间
     *
     * @return
     */
    @POST("api/Custom/GetCurrentDateTime")
    Observable2<BaseResultData> getCurrentDateTime(@Body JsonObject params);


    /**
     * 获取基础银行列表
     *
     * @return
     */
    @POST("api/Market/GetSelectBaseBank")
    Observable2<BaseResultData> getSelectBaseBank(@Body JsonObject params);

    /**
     * 获取银行信息列表
     *
     * @return
     */
    @POST("api/Market/GetSelectBankInfo")
    Observable2<BaseResultData> getSelectBankInfo(@Body JsonObject params);

    /**
     * 获取是否支持转账的提示
     *
     * @return
     */
    @POST("api/OnlinePay/TipsForSupportTransfer")
    Observable2<BaseResultData> getTransferSupportTips(@Body JsonObject params);


    /**
     * 获取企业支付信息
     *
     * @return
     */
    @POST("api/OnlinePay/GetCompanyPaymentInfo2")
    Observable2<BaseResultData> getCompanyPaymentInfo(@Body JsonObject params);


    /**
     * 获取企业支付卡信息
     *
     * @return
     */
    @POST("api/OnlinePay/GetEnterprisePayCardInfo")
    Observable2<BaseResultData> getEnterprisePayCardInfo(@Body JsonObject params);


    /**
     * 获取企业信息
     *
     * @return
     */
    @POST("api/Custom/GetCompanyInfoNew")
    Observable2<BaseResultData> getCompanyInfo(@Body JsonObject params);


    /**
     * 获取企业充值记录
     *
     * @return
     */
    @POST("api/OnlinePay/GetCompanyPaymentDetailedPagingForWeb")
    Observable2<BaseResultData> getCompanyPaymentDetailPaging(@Body JsonObject params);


    /**
     * 检查资质是否到期
     *
     * @return
     */
    @POST("api/Custom/CheckQualificationIsDue")
    Observable2<BaseResultData> checkQualificationIsDue(@Body JsonObject params);


    /**
     * 在线支付
     *
     * @return
     */
    @POST("api/OnlinePay/Pay")
    Observable2<BaseResultData> companyPayRequest(@Body JsonObject params);

    /**
     * 工商银行App支付
     *
     * @return
     */
    @POST("api/OnlinePay/PayByICBCByApp")
    Observable2<BaseResultData> payByICBCByApp(@Body JsonObject params);

    /**
     * 支付并创建订单
     *
     * @return
     */
    @POST("api/Custom/ToPayToCreateOrder")
    Observable2<BaseResultData> payToCreateOrder(@Body JsonObject params);

    /**
     * 获取用户基本信息
     *
     * @return
     */
    @POST("api/Custom/GetCustomAuthInfoNew")
    Observable2<BaseResultData> getCustomAuthInfo(@Body JsonObject params);

    /**
     * 上传用户基本信息
     *
     * @return
     */
    @POST("api/Custom/UploadCustomAuthInfo")
    Observable2<BaseResultData> uploadCustomAuthInfo(@Body JsonObject params);


    /**
     * 上传企业用户基本信息
     *
     * @return
     */
    @POST("api/Custom/UploadCompanyAuthInfo")
    Observable2<BaseResultData> uploadCompanyAuthInfo(@Body JsonObject params);

    /**
     * 上传客户的单个资料
     *
     * @return
     */
    @POST("api/Custom/SingleUpoladCustomQualification")
    Observable2<BaseResultData> uploadSingleCustomQualification(@Body JsonObject params);


    /**
     * 保存客户申诉信息
     *
     * @return
     */
    @POST("api/Custom/SaveCustomAppealInfo")
    Observable2<BaseResultData> saveCustomAppealInfo(@Body JsonObject params);


    /**
     * 修改制单信息
     *
     * @return
     */
    @POST("api/Order/ModifyBillInfo")
    Observable2<BaseResultData> modifyBillInfo(@Body JsonObject params);

    /**
     * 获取车辆信息
     *
     * @return
     */
    @POST("api/Custom/GetCar")
    Observable2<BaseResultData> getCar(@Body JsonObject params);


    /**
     * 获取制单
     *
     * @return
     */
    @POST("api/Order/GetBill")
    Observable2<BaseResultData> getBill(@Body JsonObject params);


    /**
     * 作废制单
     *
     * @return
     */
    @POST("api/Order/TovoidBill")
    Observable2<BaseResultData> voidBill(@Body JsonObject params);


    /**
     * 获取我的提货单
     *
     * @return
     */
    @POST("api/Order/GetLadingOrderListForWeb")
    Observable2<BaseResultData> getLadingOrderListForWeb(@Body JsonObject params);


    /**
     * 获取我的提货单
     *
     * @return
     */
    @POST("api/Order/GetLadingOrderWeb")
    Observable2<BaseResultData> getLadingOrderWeb(@Body JsonObject params);


    /**
     * 批量制单
     *
     * @return
     */
    @POST("api/Order/BatchCreateBill")
    Observable2<BaseResultData> batchCreateBill(@Body JsonObject params);


    /**
     * 手动制单
     *
     * @return
     */
    @POST("api/Order/ManualCreateBill")
    Observable2<BaseResultData> manualCreateBill(@Body JsonObject params);


    /**
     * 查询所有商品信息
     *
     * @return
     */
    @POST("api/Market/GetProductList")
    Observable2<BaseResultData> getProductList(@Body JsonObject params);


    /**
     * 查询全部价格列表
     *
     * @return
     */
    @POST("api/Custom/GetAllPriceList")
    Observable2<BaseResultData> getAllPriceList(@Body JsonObject params);


    /**
     * 查询所有商品信息
     *
     * @return
     */
    @POST("api/Product/GetProducts")
    Observable2<BaseResultData> getProducts(@Body JsonObject params);

    /**
     * 查询商品基本信息
     *
     * @return
     */
    @POST("api/Product/GetProductInfo")
    Observable2<BaseResultData> getProductInfo(@Body JsonObject params);


    /**
     * 查询优惠品类
     *
     * @return
     */
    @POST("api/Product/GetProductPreferenceForCreateOrder")
    Observable2<BaseResultData> getProductPreferenceForOrder(@Body JsonObject params);

    /**
     * 查询下单商品
     *
     * @return
     */
    @POST("api/Product/GetProductForCreateOrder")
    Observable2<BaseResultData> getProductForCreateOrder(@Body JsonObject params);

    /**
     * 查询CX下单商品
     *
     * @return
     */
    @POST("api/Product/GetProductForCreateCXOrder")
    Observable2<BaseResultData> getProductForCreateCxOrder(@Body JsonObject params);


    /**
     * 查询本地标准商品
     *
     * @return
     */
    @POST("api/Product/GetLocalStandardProducts")
    Observable2<BaseResultData> getLocalStandardProducts(@Body JsonObject params);


    /**
     * 查询当前商品
     *
     * @return
     */
    @POST("api/Product/GetCurrentProduct")
    Observable2<BaseResultData> getCurrentProduct(@Body JsonObject params);


    /**
     * 查询商品是否可购买
     *
     * @return
     */
    @POST("api/Product/CanBuyProduct")
    Observable2<BaseResultData> canBuyProduct(@Body JsonObject params);


    /**
     * 查询销售公司可购商品
     *
     * @return
     */
    @POST("api/Custom/GetSalesCompanyCanbuyProducts")
    Observable2<BaseResultData> getSalesCompanyBuyableProducts(@Body JsonObject params);


    /**
     * 查询销售公司资质
     *
     * @return
     */
    @POST("api/Custom/GetCompanyQualificationForSalesCompany")
    Observable2<BaseResultData> getSalesCompanyQualification(@Body JsonObject params);


    /**
     * 查询客户子账号
     *
     * @return
     */
    @POST("api/Custom/GetCustomChild")
    Observable2<BaseResultData> getCustomChild(@Body JsonObject params);

    /**
     * 查询子账号分页列表
     *
     * @return
     */
    @POST("api/Custom/GetPagingCustomChildren")
    Observable2<BaseResultData> getPagingCustomChildren(@Body JsonObject params);


    /**
     * 查询我的报价列表
     *
     * @return
     */
    @POST("api/Custom/GetMyPriceList")
    Observable2<BaseResultData> getMyPriceList(@Body JsonObject params);

    /**
     * 保存客户子账号
     *
     * @return
     */
    @POST("api/Custom/SaveCustomChild")
    Observable2<BaseResultData> saveCustomChild(@Body JsonObject params);

    /**
     * 重置子账号登录密码
     *
     * @return
     */
    @POST("api/Custom/ResetCustomChildPwd")
    Observable2<BaseResultData> resetCustomChildPwd(@Body JsonObject params);

    /**
     * 删除客户子账号
     *
     * @return
     */
    @POST("api/Custom/DeleteCustomChild")
    Observable2<BaseResultData> deleteCustomChild(@Body JsonObject params);

    /**
     * 分页查询客户车辆
     *
     * @return
     */
    @POST("api/Custom/GetPagingCars")
    Observable2<BaseResultData> getPagingCars(@Body JsonObject params);

    /**
     * 保存车辆
     *
     * @return
     */
    @POST("api/Custom/SaveCar")
    Observable2<BaseResultData> saveCar(@Body JsonObject params);

    /**
     * 删除绑定车辆
     *
     * @return
     */
    @POST("api/Custom/DeleteCar")
    Observable2<BaseResultData> deleteCar(@Body JsonObject params);

    /**
     * 查询资金提现申请
     *
     * @return
     */
    @POST("api/Custom/GetPagingGetMoneyApply")
    Observable2<BaseResultData> getPagingMoneyApply(@Body JsonObject params);

    /**
     * 申请资金提现
     *
     * @return
     */
    @POST("api/Custom/SaveCustomGetMoneyApplyForWeb")
    Observable2<BaseResultData> saveCustomGetMoneyApply(@Body JsonObject params);


    /**
     * 获取提现银行类型
     *
     * @return
     */
    @POST("api/Custom/GetSelectBankCardForWithDrawal")
    Observable2<BaseResultData> getBankCardsForWithdrawal(@Body JsonObject params);


    /**
     * 获取客户资金信息
     *
     * @return
     */
    @POST("api/Custom/GetCustomMoneyInfo")
    Observable2<BaseResultData> getCustomMoneyInfo(@Body JsonObject params);


    /**
     * 获取物料下拉列表
     *
     * @return
     */
    @POST("api/Custom/GetSelectMateriel")
    Observable2<BaseResultData> getSelectMateriel(@Body JsonObject params);

    /**
     * 分页查询客户支付明细
     *
     * @return
     */
    @POST("api/OnlinePay/GetCustomPaymentDetailedPagingForWeb")
    Observable2<BaseResultData> getCustomPaymentDetailPaging(@Body JsonObject params);


    /**
     * 分页查询客户资产明细
     *
     * @return
     */
    @POST("api/Custom/GetCustomPropertyDetailedPagingForWeb")
    Observable2<BaseResultData> getCustomPropertyDetailPaging(@Body JsonObject params);


    /**
     * 查询客户支付信息
     *
     * @return
     */
    @POST("api/OnlinePay/GetCustomPaymentInfo")
    Observable2<BaseResultData> getCustomPaymentInfo(@Body JsonObject params);

    /**
     * 查询客户SAP余额
     *
     * @return
     */
    @POST("api/Custom/GetCustomSAPBlance")
    Observable2<BaseResultData> getCustomSapBalance(@Body JsonObject params);

    /**
     * 查询出售合同信息
     *
     * @return
     */
    @POST("api/Order/GetPagingWebSalesContracts")
    Observable2<BaseResultData> getPagingSalesContracts(@Body JsonObject params);

    /**
     * 分页查询公司违约订单
     *
     * @return
     */
    @POST("api/Custom/GetPagingWebCompanyViolateOrder")
    Observable2<BaseResultData> getPagingCompanyViolateOrder(@Body JsonObject params);

    /**
     * 分页查询付款申请
     *
     * @return
     */
    @POST("api/Custom/GetPagingGetPaymentApplyForWeb")
    Observable2<BaseResultData> getPagingPaymentApply(@Body JsonObject params);

    /**
     * 查询公司列表
     *
     * @return
     */
    @POST("api/Custom/GetCompanyListInfo")
    Observable2<BaseResultData> getCompanyListInfo(@Body JsonObject params);


    /**
     * 查询客户下拉列表
     *
     * @return
     */
    @POST("api/Order/GetSelectCustoms")
    Observable2<BaseResultData> getSelectCustoms(@Body JsonObject params);


    /**
     * 查询公司信息
     *
     * @return
     */
    @POST("api/Custom/GetCompanyItem")
    Observable2<BaseResultData> getCompanyItem(@Body JsonObject params);


    /**
     * 发送消息
     *
     * @return
     */
    @POST("api/Custom/SendMessage")
    Observable2<BaseResultData> sendMessage(@Body JsonObject params);


    /**
     * 设置支付密码
     *
     * @return
     */
    @POST("api/Custom/SetCustomPaymentPassword")
    Observable2<BaseResultData> setCustomPaymentPassword(@Body JsonObject params);

    /**
     * 设置默认银行卡
     *
     * @return
     */
    @POST("api/Custom/SetCustomDefaultCard")
    Observable2<BaseResultData> setCustomDefaultCard(@Body JsonObject params);


    /**
     * 查询客户银行卡列表
     *
     * @return
     */
    @POST("api/Custom/GetCustomBankCardList")
    Observable2<BaseResultData> getCustomBankCardList(@Body JsonObject params);

    /**
     * 删除用户银行信息
     *
     * @return
     */
    @POST("api/Custom/DeleteCustomBankCard")
    Observable2<BaseResultData> deleteCustomBankCard(@Body JsonObject params);

    /**
     * 保存银行信息
     *
     * @return
     */
    @POST("api/Custom/SaveCustomBankCard")
    Observable2<BaseResultData> saveCustomBankCard(@Body JsonObject params);

    /**
     * 保存提现申请
     *
     * @return
     */
    @POST("api/Custom/SaveCustomPaymentWithDrawalApply")
    Observable2<BaseResultData> saveCustomWithdrawalApply(@Body JsonObject params);

    /**
     * 根据code获取后台协议
     *
     * @param code
     * @return
     */
    @GET("api/front/article/infoofcode")
    Observable2<BaseResultData> getArticleInfoByCode(@Query("code") String code);

    /**
     * 分页获取手册
     *
     * @return
     */
    @POST("api/Custom/GetPagingManual")
    Observable2<BaseResultData> getPagingManual(@Body JsonObject params);

    /**
     * 获取手册
     *
     * @return
     */
    @POST("api/Custom/GetManual")
    Observable2<BaseResultData> getManual(@Body JsonObject params);


    /**
     * 文件删除
     *
     * @return
     */
    @POST("api/File/DeleteImage")
    Observable2<BaseResultData> deleteImage(@Body JsonObject params);

    /**
     * 修改订单支付方式
     *
     * @return
     */
    @POST("api/Order/ModifyOrderPaymentType")
    Observable2<BaseResultData> modifyOrderPaymentType(@Body JsonObject params);

    /**
     * 获取超时配置
     *
     * @return
     */
    @POST("api/Market/GetTimeOut")
    Observable2<JsonObject> getTimeOut(@Body JsonObject params);


    /**
     * 查询订单状态
     *
     * @return
     */
    @POST("api/OnlinePay/QueryOrderState")
    Observable2<BaseResultData> queryOrderState(@Body JsonObject params);


    /**
     * 交易订单支付
     *
     * @return
     */
    @POST("api/Order/OrderToPay")
    Observable2<BaseResultData> payOrder(@Body JsonObject params);


    /**
     * 离线产品支付
     *
     * @return
     */
    @POST("api/Order/OffProOrderToPay")
    Observable2<BaseResultData> payOffProOrder(@Body JsonObject params);

    /**
     * 合同订单支付
     *
     * @return
     */
    @POST("api/Order/ContractOrderToPay")
    Observable2<BaseResultData> payContractOrder(@Body JsonObject params);


    /**
     * 根据订单获取电子合同
     *
     * @param id
     * @return
     */
    @GET("api/front/order/contract/detailByOrder")
    Observable2<BaseResultData> getContractByOrder(@Query("orderId") String id);

    /**
     * 获取首页
     *
     * @return
     */
    @GET("api/front/index")
    Observable2<BaseResultData> getIndex();

    /**
     * 获取验证码：注册时
     *
     * @param phone
     * @return
     */
    @POST("api/front/sendCode")
    Observable2<BaseResultData> sendCodeToPhone(@Query("phone") String phone);


    /**
     * 获取验证码
     *
     * @param object
     * @return
     */
    @POST("api/front/sendCode")
    Observable2<BaseResultData> sendCodeWithBody(@Body JsonObject object);


    /**
     * 认证：七牛云上传获取凭证
     *
     * @param model
     * @return
     */
    @POST("api/front/user/upload/getQiNiuUpToken")
    Observable2<BaseResultData> getQiniuUploadToken(@Query("model") String model);

    /**
     * 认证：绑定三方
     *
     * @param object
     * @return
     */
    @POST("api/front/update/binding")
    Observable2<BaseResultData> updateBinding(@Body JsonObject object);

    /**
     * 获取资讯分类
     *
     * @return
     */
    @GET("api/front/article/category/list")
    Observable2<BaseResultData> getArticleCategoryList();

    /**
     * 根据分类获取资讯列表
     *
     * @return
     */
    @GET("api/front/article/list/{cid}")
    Observable2<BaseResultData> getArticleList(@Path("cid") String cid, @QueryMap Map<String, Object> params);

    /**
     * 获取资讯详情
     *
     * @return
     */
    @GET("api/front/article/info")
    Observable2<BaseResultData> getArticleInfo(@Query("id") String id);

    /**
     * 主页搜索词
     *
     * @return
     */
    @GET("api/front/search/keyword")
    Observable2<BaseResultData> getSearchKeywords();

    /**
     * 主页公告
     *
     * @return
     */
    @GET("api/front/article/notice")
    Observable2<BaseResultData> getNotices(@QueryMap Map<String, Object> params);

    /**
     * 首页/搜索-》商品列表
     *
     * @return
     */
    @POST("api/front/products")
    Observable2<BaseResultData> getFrontProducts(@Body JsonObject params);


    /**
     * 获取商品详情
     *
     * @return
     */
    @GET("api/front/product/detail/{id}")
    Observable2<BaseResultData> getProductDetail(@Path("id") String id);

    /**
     * 用户：首页/获取用户
     *
     * @return
     */
    @GET("api/front/user")
    Observable2<BaseResultData> getUser();

    /**
     * 用户：编辑用户
     *
     * @return
     */
    @POST("api/front/user/edit")
    Observable2<BaseResultData> editUser(@Body JsonObject object);

    /**
     * 用户：获取余额
     *
     * @return
     */
    @GET("api/front/user/balance")
    Observable2<BaseResultData> getUserBalance();

    /**
     * 用户：获取账号列表
     *
     * @return
     */
    @GET("api/front/user/account/list")
    Observable2<BaseResultData> getUserAccountList();

    /**
     * 用户：添加账号
     *
     * @return
     */
    @POST("api/front/user/account/add")
    Observable2<BaseResultData> addUserAccount(@Body JsonObject object);

    /**
     * 用户：修改账号
     *
     * @return
     */
    @POST("api/front/user/account/update")
    Observable2<BaseResultData> updateUserAccount(@Body JsonObject object);

    /**
     * 用户：删除账号
     *
     * @return
     */
    @GET("api/front/user/account/delete")
    Observable2<BaseResultData> deleteUserAccount(@Query("id") String id);

    /**
     * 商户：获取商户信息
     *
     * @return
     */
    @GET("api/front/merchant/info")
    Observable2<BaseResultData> getMerchantInfo(@Query("id") String id);

    /**
     * 商户：根据用户id获取商户信息
     *
     * @param uid
     * @return
     */
    @GET("api/front/merchant/infoByUid")
    Observable2<BaseResultData> getMerchantInfoByUid(@Query("uid") String uid);

    /**
     * 商户：获取商户对应产品列表
     *
     * @return
     */
    @POST("api/front/merchant/product/list")
    Observable2<BaseResultData> getMerchantProductList(@Body JsonObject object);

    /**
     * 账单记录
     *
     * @return
     */
    @POST("api/front/bill/record")
    Observable2<BaseResultData> recordBill(@Body JsonObject object);

    /**
     * 获取版本信息
     *
     * @return
     */
    @GET("api/front/index/get/version")
    Observable2<BaseResultData> getAppVersion(@QueryMap Map<String, Object> params);

    /**
     * 获取提取现金账号
     *
     * @return
     */
    @GET("api/front/extract/user")
    Observable2<BaseResultData> getExtractUser();

    /**
     * 提取现金
     *
     * @return
     */
    @POST("api/front/extract/cash")
    Observable2<BaseResultData> extractCash(@Body JsonObject object);

    /**
     * 创建充值订单
     *
     * @return
     */
    @POST("api/front/recharge/create")
    Observable2<BaseResultData> createRecharge(@Body JsonObject object);

    /**
     * 创建订单
     *
     * @return
     */
    @POST("api/front/order/create")
    Observable2<BaseResultData> createOrder(@Body JsonObject object);

    /**
     * 单个商品预下单
     *
     * @return
     */
    @POST("api/front/order/pre/singleorder")
    Observable2<BaseResultData> preSingleOrder(@Body JsonObject object);

    /**
     * 商品预下单
     *
     * @param preOrderNo
     * @return
     */
    @GET("api/front/order/load/pre/{preOrderNo}")
    Observable2<BaseResultData> loadPreOrder(@Path("preOrderNo") String preOrderNo);

    /**
     * 获取支付配置
     *
     * @return
     */
    @GET("api/front/order/get/pay/config")
    Observable2<BaseResultData> getPayConfig();

    /**
     * 获取商品订单列表
     *
     * @param params
     * @return
     */
    @GET("api/front/order/list")
    Observable2<BaseResultData> getOrderList(@QueryMap Map<String, Object> params);

    /**
     * 获取商品订单信息
     *
     * @param orderId
     * @return
     */
    @GET("api/front/order/detail/{orderId}")
    Observable2<BaseResultData> getOrderDetail(@Path("orderId") String orderId);

    /**
     * 取消订单
     *
     * @param id
     * @return
     */
    @POST("api/front/order/cancel")
    Observable2<BaseResultData> cancelOrder(@Query("id") String id);


    /**
     * 订单收货
     *
     * @param id
     * @return
     */
    @POST("api/front/order/take")
    Observable2<BaseResultData> takeOrder(@Query("id") String id);

    /**
     * 查询支付结果
     *
     * @param orderNo
     * @return
     */
    @GET("api/front/pay/queryPayResult")
    Observable2<BaseResultData> queryPayResult(@Query("orderNo") String orderNo);

    /**
     * 游戏分类
     *
     * @return
     */
    @GET("api/front/game/attr/list")
    Observable2<BaseResultData> getGameAttrList(@QueryMap Map<String, Object> params);

    /**
     * 游戏列表
     *
     * @return
     */
    @GET("api/front/game/list")
    Observable2<BaseResultData> getGameList(@Query("tradeType") String tradeType);

    /**
     * 游戏列表
     *
     * @return
     */
    @GET("api/front/game/list")
    Observable2<BaseResultData> getGameListByQuery(@QueryMap Map<String, Object> params);

    /**
     * 获取商品对应游戏
     *
     * @return
     */
    @GET("api/front/merchant/product/game/distinct")
    Observable2<BaseResultData> getDistinctGames();

    /**
     * 获取商户商品对应游戏
     *
     * @return
     */
    @GET("api/front/merchant/product/game/distinctbymerid")
    Observable2<BaseResultData> getDistinctGamesByMerchant(@Query("id") String merchantId);

    /**
     * 取消收藏
     *
     * @param proId
     * @return
     */
    @POST("api/front/collect/cancel/{proId}")
    Observable2<BaseResultData> cancelCollect(@Path("proId") String proId);


    /**
     * 添加收藏
     *
     * @param params
     * @return
     */
    @POST("api/front/collect/add")
    Observable2<BaseResultData> addCollect(@Body JsonObject params);

    /**
     * 获取浏览过的商品列表
     *
     * @param params
     * @return
     */
    @GET("api/front/collect/views/product/list")
    Observable2<BaseResultData> getViewedProductList(@QueryMap Map<String, Object> params);

    /**
     * 关注用户列表
     *
     * @param params
     * @return
     */
    @GET("api/front/collect/user")
    Observable2<BaseResultData> getCollectedUsers(@QueryMap Map<String, Object> params);


    /**
     * 支付宝，微信支付统一
     *
     * @param object
     * @return
     */
    @POST("api/front/pay/payment")
    Observable2<BaseResultData> createPayment(@Body JsonObject object);


    /**************************电子合同********************************************/

    /**
     * 获取合同模板
     *
     * @return
     */
    @GET("api/front/order/contract/contractTemplate")
    Observable2<BaseResultData> getContractTemplate(@Query("id") String id);

    /**
     * 获取合同
     *
     * @return
     */
    @GET("api/front/order/contract/detail")
    Observable2<BaseResultData> getContractDetail(@Query("id") String contractId);

    /**
     * 合同实名核验
     *
     * @return
     */
    @POST("api/front/order/contract/realcheck")
    Observable2<BaseResultData> checkContractReal(@Body JsonObject object);

    /**
     * 合同视频核验
     *
     * @return
     */
    @POST("api/front/order/contract/videocheck")
    Observable2<BaseResultData> checkContractVideo(@Body JsonObject object);


    /**
     * 提交合同签名图片
     *
     * @return
     */
    @POST("api/front/order/contract/submitSignImg")
    Observable2<BaseResultData> submitContractSignImg(@Body JsonObject object);


    /**************************个人信息********************************************/

    /**
     * 身份证OCR识别
     *
     * @return
     */
    @POST("api/front/idcard/ocr")
    Observable2<BaseResultData> recognizeIdCardOcr(@Body JsonObject object);


    /**************************登录********************************************/

    /**
     * 登录
     *
     * @return
     */
    @POST("api/front/login/mobile")
    Observable2<BaseResultData> loginByMobile(@Body JsonObject object);


    /**
     * 上传图片
     *
     * @return
     */
    @POST("api/front/user/upload/image")
    Observable2<BaseResultData> uploadUserImage(@Body RequestBody body);


    /**
     * 保存会员认证
     *
     * @return
     */
    @POST("api/front/user/applycert")
    Observable2<BaseResultData> applyCert(@Body JsonObject body);

    /**
     * 保存商家基本信息
     *
     * @return
     */
    @GET("api/front/merchant/updateSecondInfo")
    Observable2<BaseResultData> updateSecondInfo(@QueryMap Map<String, Object> params);

    /**
     * 检查会员认证
     *
     * @return
     */
    @GET("api/front/user/checkcert")
    Observable2<BaseResultData> checkCert();

    /**
     * 服务营业执照描述
     *
     * @return
     */
    @GET("api/front/merservice/bizCertContent")
    Observable2<BaseResultData> getBizCertContent();


    /**
     * 获取优惠券列表
     *
     * @param params
     * @return
     */
    @GET("api/front/coupons")
    Observable2<BaseResultData> getCoupons(@QueryMap Map<String, Object> params);

    /**
     * 获取用户优惠券列表
     *
     * @param params
     * @return
     */
    @GET("api/front/coupon/list")
    Observable2<BaseResultData> getCouponList(@QueryMap Map<String, Object> params);

    /**
     * 根据订单编号取得优惠券
     *
     * @param preOrderNo
     * @return
     */
    @GET("api/front/coupons/order/{preOrderNo}")
    Observable2<BaseResultData> getCouponsByPreOrder(@Path("preOrderNo") String preOrderNo);


    /**
     * 计算订单价格
     *
     * @param body
     * @return
     */
    @POST("api/front/order/computed/price")
    Observable2<BaseResultData> computeOrderPrice(@Body JsonObject body);

    /**
     * 接收优惠券
     *
     * @param jsonObject
     * @return
     */
    @POST("api/front/coupon/receive")
    Observable2<BaseResultData> receiveCoupon(@Body JsonObject jsonObject);

    /**
     * 获取商户订单列表
     *
     * @return
     */
    @GET("api/front/merchant/order/list")
    Observable2<BaseResultData> getMerchantOrderList(@QueryMap Map<String, Object> param);

    /**
     * 上架商品
     *
     * @return
     */
    @GET("api/front/merchant/product/putOnSale/{id}")
    Observable2<BaseResultData> putProductOnSale(@Path("id") String id);

    /**
     * 下架商品
     *
     * @return
     */
    @GET("api/front/merchant/product/offSale/{id}")
    Observable2<BaseResultData> takeProductOffSale(@Path("id") String id);


    /**
     * 商户基本信息
     *
     * @return
     */
    @GET("api/front/merchant/info")
    Observable2<BaseResultData> getMerchantBasicInfo(@Query("id") String id);


    /**
     * 游戏交易信息列表
     *
     * @return
     */
    @GET("api/front/game/trade/list")
    Observable2<BaseResultData> getGameTradeList(@Query("gameId") String gameId);

    /**
     * 游戏交易信息列表
     *
     * @return
     */
    @GET("api/front/game/trade/info")
    Observable2<BaseResultData> getGameTradeInfoList(@QueryMap Map<String, Object> params);

    /**
     * 游戏交易
     *
     * @return
     */
    @POST("api/front/game/trade/info")
    Observable2<BaseResultData> getGameTradeInfo(@Body JsonObject params);

    /**
     * 商户粉丝
     *
     * @param params
     * @return
     */
    @GET("api/front/collect/merchant/fans")
    Observable2<BaseResultData> getMerchantFans(@QueryMap Map<String, Object> params);


    /**
     * 收藏的商家列表
     *
     * @param params
     * @return
     */
    @GET("api/front/collect/merchant/list")
    Observable2<BaseResultData> getMerchantCollectList(@QueryMap Map<String, Object> params);

    /**
     * 商户访客列表
     *
     * @param params
     * @return
     */
    @GET("api/front/collect/merchant/visitor/list")
    Observable2<BaseResultData> getMerchantVisitorList(@QueryMap Map<String, Object> params);

    /**
     * 访客统计
     *
     * @return
     */
    @GET("api/front/collect/merchant/visitor/statistic")
    Observable2<BaseResultData> getVisitorStatistic();

    /**
     * 取消收藏商家
     *
     * @return
     */
    @POST("api/front/collect/merchant/cancel/{merchantId}")
    Observable2<BaseResultData> cancelMerchantCollect(@Path("merchantId") int proId);

    /**
     * 收藏商家
     *
     * @return
     */
    @POST("api/front/collect/merchant/add")
    Observable2<BaseResultData> addMerchantToCollect(@Query("merchantId") String merchantId);

    /**
     * 根据会话id获取订单信息详情
     *
     * @return
     */
    @GET("api/front/order/detailByChatRoom")
    Observable2<BaseResultData> getOrderDetailByChatRoom(@Query("chatRoomNo") String id);

    /**
     * 获取商户订单
     *
     * @return
     */
    @GET("api/front/merchant/order/detail/{orderId}")
    Observable2<BaseResultData> getMerchantOrderDetail(@Path("orderId") String orderId);

    /**
     * 消息记录
     *
     * @param groupId
     * @return
     */
    @GET("api/front/rongcloud/getGroupDetail")
    Observable2<BaseResultData> getGroupDetail(@Query("groupId") String groupId);

    /**
     * 查询所有服务
     *
     * @return
     */
    @GET("api/front/merservice/list")
    Observable2<BaseResultData> getMerServiceList();


    /**
     * 预购服务
     *
     * @return
     */
    @POST("api/front/merservice/prebuy")
    Observable2<BaseResultData> prebuyMerService(@Body JsonObject body);

    /**
     * 购买服务
     *
     * @return
     */
    @POST("api/front/merservice/buy")
    Observable2<BaseResultData> buyMerService(@Body JsonObject body);

    /**
     * 开通服务
     *
     * @return
     */
    @GET("api/front/merservice/openservice")
    Observable2<BaseResultData> openMerService();

    /**
     * 检查服务情况
     *
     * @param id
     * @return
     */
    @GET("api/front/merservice/checkservice")
    Observable2<BaseResultData> checkMerService(@Query("serviceId") String id);

    /**
     * 获取服务信息
     *
     * @param id
     * @return
     */
    @GET("api/front/merservice/info")
    Observable2<BaseResultData> getMerServiceInfo(@Query("serviceId") String id);

    /**
     * 绑定手机
     *
     * @param object
     * @return
     */
    @POST("api/front/update/binding/verify")
    Observable2<BaseResultData> verifyBinding(@Body JsonObject object);


    /**
     * 获取退款原因
     *
     * @return
     */
    @GET("api/front/order/refund/reason")
    Observable2<BaseResultData> getRefundReasons();


    /**
     * 退款
     *
     * @param body
     * @return
     */
    @POST("api/front/order/refund")
    Observable2<BaseResultData> refundOrder(@Body JsonObject body);

    /**
     * 回售商品预下单
     *
     * @param body
     * @return
     */
    @POST("api/front/recovery/product/preorder")
    Observable2<BaseResultData> preorderRecoveryProduct(@Body JsonObject body);

    /**
     * 提交报价
     *
     * @param body
     * @return
     */
    @POST("api/front/recovery/submitOfferPrice")
    Observable2<BaseResultData> submitRecoveryOfferPrice(@Body JsonObject body);

    /**
     * 查询回售列表
     *
     * @param body
     * @return
     */
    @POST("api/front/recovery/products")
    Observable2<BaseResultData> getRecoveryProducts(@Body JsonObject body);

    /**
     * 查询我的回售列表
     *
     * @param body
     * @return
     */
    @POST("api/front/recovery/merchant/products")
    Observable2<BaseResultData> getRecoveryMerchantProducts(@Body JsonObject body);


    /**
     * 获取我的商家报价
     *
     * @param id
     * @return
     */
    @GET("api/front/recovery/merchant/offer/{id}")
    Observable2<BaseResultData> getMerchantOffer(@Path("id") String id);


    /**
     * 取消商家报价
     *
     * @param id
     * @return
     */
    @GET("api/front/recovery/merchant/canceloffer/{id}")
    Observable2<BaseResultData> cancelMerchantOffer(@Path("id") String id);

    /**
     * 获取回售订单列表
     *
     * @param params
     * @return
     */
    @GET("api/front/recovery/order/list")
    Observable2<BaseResultData> getRecoveryOrderList(@QueryMap Map<String, Object> params);


    /**
     * 获取回售商品列表页单个商品详情
     *
     * @param recoveryProductId 商品ID
     * @return
     */
    @GET("api/front/recovery/product/detail/{recoveryProductId}")
    Observable2<BaseResultData> getRecoveryProductDetail(@Path("recoveryProductId") String recoveryProductId);


    /**
     * 获取商家对单个商品的报价（订单）
     *
     * @param recoveryOrderId 订单ID
     * @return
     */
    @GET("api/front/recovery/product/offer/{recoveryOrderId}")
    Observable2<BaseResultData> getRecoveryProductOffer(@Path("recoveryOrderId") String recoveryOrderId);


    /**
     * 确认商家对单个商品的报价（订单）
     *
     * @return
     */
    @POST("api/front/recovery/confirmOfferPrice")
    Observable2<BaseResultData> confirmRecoveryOfferPrice(@Body JsonObject body);


    /**
     * 下架商家回售商品
     *
     * @param recoveryOrderId
     * @return
     */
    @GET("api/front/recovery/product/offSale/{recoveryOrderId}")
    Observable2<BaseResultData> takeRecoveryProductOffSale(@Path("recoveryOrderId") String recoveryOrderId);


    /**
     * 获取商家商品
     *
     * @param id
     * @return
     */
    @GET("api/front/merchant/product/info/{id}")
    Observable2<BaseResultData> getMerchantProductInfo(@Path("id") String id);


    /**
     * 保存商家商品
     *
     * @param body
     * @return
     */
    @POST("api/front/merchant/product/save")
    Observable2<BaseResultData> saveMerchantProduct(@Body JsonObject body);


    /**
     * 更新商家商品
     *
     * @param body
     * @return
     */
    @POST("api/front/merchant/product/update")
    Observable2<BaseResultData> updateMerchantProduct(@Body JsonObject body);


    /**
     * 删除商家商品
     *
     * @param productId
     * @return
     */
    @GET("api/front/merchant/product/delete/{productId}")
    Observable2<BaseResultData> deleteMerchantProduct(@Path("productId") String productId);

    /**
     * 保存回售商品
     *
     * @param body
     * @return
     */
    @POST("api/front/recovery/product/save")
    Observable2<BaseResultData> saveRecoveryProduct(@Body JsonObject body);

    /**
     * 获取商家资料
     *
     * @return
     */
    @GET("api/front/merchant/self")
    Observable2<BaseResultData> getMerchantSelf();

    /**
     * 文件上传/下载
     */

    /**
     * 上传企业图片
     *
     * @param file 文件
     * @return
     */
    @Multipart
    @POST("api/File/PostImage/Enterprise/")
    Observable2<BaseResultData> uploadEnterpriseImage(
            @Part MultipartBody.Part file
    );

    /**
     * 上传客户凭证
     *
     * @param cusId
     * @param file  文件
     * @return
     */
    @Multipart
    @POST("api/File/PostImage/companyQualifications/{cusId}")
    Observable2<BaseResultData> uploadCompanyQualification(
            @Path("cusId") String cusId,
            @Part MultipartBody.Part file
    );

    /**
     * 根据完整地址下载文件
     *
     * @param fileUrl 文件url
     * @return
     */
    @GET
    @Streaming
    Observable2<ResponseBody> downloadFile(@Url String fileUrl);

    @GET
    @Streaming
    Observable2<ResponseBody> downloadFileStream(@Url String fileUrl);
}
