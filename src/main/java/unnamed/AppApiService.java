/*
 * Declares the HTTP calls the app makes to its backend as a Retrofit service, with no logic of its
 * own. Retrofit builds the implementation at runtime, and each method returns an RxJava Observable
 * that sends its request when subscribed. Most calls POST a Gson JsonObject body and have the
 * reply read into BaseResultData. The rest differ: some are GETs that take @Query, @QueryMap or
 * @Path values; verify*Raw and the download calls hand back the raw ResponseBody; getTimeOut
 * returns a JsonObject. The interface holds no state and no call depends on another having been
 * made first.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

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
    Observable<BaseResultData> sendVerifyCode(@Body JsonObject params);

    /**
     * 发送邮箱验证码
     *
     * @return
     */
    @POST("api/Authen/SendEmailCodeForApp")
    Observable<BaseResultData> sendEmailCode(@Body JsonObject params);

    /**
     * 发送短信验证码
     *
     * @param params
     * @return
     */
    @POST("api/Authen/SendVerifyCodeForPhone")
    Observable<BaseResultData> sendPhoneVerifyCode(@Body JsonObject params);

    /**
     * 提交提货单修改申请
     *
     * @return
     */
    @POST("api/Order/SubmitLadingModifyApply")
    Observable<BaseResultData> submitLadingModifyApply(@Body JsonObject params);


    /**
     * 保存提货单
     *
     * @return
     */
    @POST("api/Order/SaveLadingOrder")
    Observable<BaseResultData> saveLadingOrder(@Body JsonObject params);

    /**
     * 作废提货单
     *
     * @return
     */
    @POST("api/Order/InvalidLadingOrder")
    Observable<BaseResultData> invalidLadingOrder(@Body JsonObject params);


    /**
     * 业务员的进行委托提货提交订单
     *
     * @return
     */
    @POST("api/Order/LadingOrderDelegate")
    Observable<BaseResultData> ladingOrderDelegate(@Body JsonObject params);


    /**
     * 业务员进行委托提货使用情况
     *
     * @return
     */
    @POST("api/Order/GetDepositQtyListWeb")
    Observable<BaseResultData> getDepositQtyListWeb(@Body JsonObject params);

    /**
     * 取消委托提货
     *
     * @return
     */
    @POST("api/Order/CancelLadingOrderDelegate")
    Observable<BaseResultData> cancelLadingOrderDelegate(@Body JsonObject params);

    /**
     * 分页获取订单列表
     *
     * @return
     */
    @POST("api/Order/GetPagingWebOrders")
    Observable<BaseResultData> getPagingWebOrders(@Body JsonObject params);


    /**
     * 查询长协下拉选项
     *
     * @return
     */
    @POST("api/Order/GetSelectByLongAgreement")
    Observable<BaseResultData> getSelectByLongAgreement(@Body JsonObject params);


    /**
     * 按长协创建订单
     *
     * @return
     */
    @POST("api/Order/CreateOrderForLongAgreement")
    Observable<BaseResultData> createOrderForLongAgreement(@Body JsonObject params);


    /**
     * 客户委托代制单
     *
     * @return
     */
    @POST("api/Order/SaveLadingBillPL")
    Observable<BaseResultData> saveLadingBillPl(@Body JsonObject params);

    /**
     * 客户委托代制单列表
     *
     * @return
     */
    @POST("api/Order/GetLadingBillListWeb")
    Observable<BaseResultData> getLadingBillList(@Body JsonObject params);

    /**
     * 客户委托提货获取订单信息
     *
     * @return
     */
    @POST("api/Order/GetCarInfoForCreateOrder")
    Observable<BaseResultData> getCarInfoForCreateOrder(@Body JsonObject params);


    /**
     * 获取制单SAP余额
     *
     * @return
     */
    @POST("api/Order/GetSAPBalanceForCreateOrder")
    Observable<BaseResultData> getSapBalanceForOrder(@Body JsonObject params);


    /**
     * 获取订单信息
     *
     * @return
     */
    @POST("api/Order/GetOrderInfo")
    Observable<BaseResultData> getOrderInfo(@Body JsonObject params);


    /**
     * 关闭订单
     *
     * @return
     */
    @POST("api/Order/CloseOrder")
    Observable<BaseResultData> closeOrder(@Body JsonObject params);


    /**
     * 校验客户手机号
     *
     * @param params
     * @return
     */
    @POST("api/Authen/VerifyCustomPhoneNum")
    Observable<BaseResultData> verifyCustomPhoneNum(@Body JsonObject params);

    /**
     * 校验客户手机号，返回原始响应
     *
     * @param params
     * @return
     */
    @POST("api/Authen/VerifyCustomPhoneNum")
    Observable<ResponseBody> verifyCustomPhoneNumRaw(@Body JsonObject params);

    /**
     * 校验客户证件号，返回原始响应
     *
     * @param params
     * @return
     */
    @POST("api/Authen/VerifyCustomCardNum")
    Observable<ResponseBody> verifyCustomCardNumRaw(@Body JsonObject params);

    /**
     * 校验客户公司名称，返回原始响应
     *
     * @return
     */
    @POST("api/Authen/VerifyCustomCompanyName")
    Observable<ResponseBody> verifyCustomCompanyNameRaw(@Body JsonObject params);


    /**
     * 注册账号
     *
     * @return
     */
    @POST("api/Authen/RegisterAccountForPhone")
    Observable<BaseResultData> registerAccountByPhone(@Body JsonObject params);

    /**
     * 验证验证码
     *
     * @return
     */
    @POST("api/Authen/VerifyCodeForPhoneNum")
    Observable<BaseResultData> verifyPhoneCode(@Body JsonObject params);


    /**
     * 获取验证登录密码
     *
     * @return
     */
    @POST("api/Authen/VerifyCodeForPWD")
    Observable<BaseResultData> verifyPasswordCode(@Body JsonObject params);

    /**
     * 验证邮箱验证码
     *
     * @return
     */
    @POST("api/Authen/VerifyCodeForEmail")
    Observable<BaseResultData> verifyEmailCode(@Body JsonObject params);

    /**
     * 设置新的登录密码
     *
     * @return
     */
    @POST("api/Authen/SaveNewPWD")
    Observable<BaseResultData> saveNewPassword(@Body JsonObject params);

    /**
     * 设置新的手机号
     *
     * @return
     */
    @POST("api/Authen/SaveNewPhonenumberForApp")
    Observable<BaseResultData> saveNewPhoneNumber(@Body JsonObject params);

    /**
     * 设置新的邮箱
     *
     * @return
     */
    @POST("api/Authen/SaveNewEmailForApp")
    Observable<BaseResultData> saveNewEmail(@Body JsonObject params);


    /**
     * 退出网站接口验证支付密码
     *
     * @return
     */
    @POST("api/Custom/VerfiyExitPayPwd")
    Observable<BaseResultData> verifyExitPayPwd(@Body JsonObject params);


    /**
     * 获取公告列表
     *
     * @return
     */
    @POST("api/Custom/GetNews")
    Observable<BaseResultData> getNews(@Body JsonObject params);

    /**
     * 分页获取公告列表
     *
     * @return
     */
    @POST("api/Custom/GetPagingNews")
    Observable<BaseResultData> getPagingNews(@Body JsonObject params);

    /**
     * 获取焦点图片
     *
     * @return
     */
    @POST("api/Market/GetHomePagePictures")
    Observable<BaseResultData> getHomePagePictures(@Body JsonObject params);


    /**
     * 获取区域列表
     *
     * @return
     */
    @POST("api/Market/GetSelectArea")
    Observable<BaseResultData> getSelectArea(@Body JsonObject params);

    /**
     * 获取城市列表
     *
     * @return
     */
    @POST("api/Market/GetSelectCity")
    Observable<BaseResultData> getSelectCity(@Body JsonObject params);

    /**
     * 获取客户信息
     *
     * @return
     */
    @POST("api/Custom/GetCustomInfoForAppMine")
    Observable<BaseResultData> getCustomInfoForMine(@Body JsonObject params);


    /**
     * 获取系统配置
     *
     * @return
     */
    @POST("api/Market/GetSystemConfigure")
    Observable<BaseResultData> getSystemConfigure(@Body JsonObject params);

    /**
     * 分页获取制单列表
     *
     * @return
     */
    @POST("api/Order/GetPagingBillForWeb")
    Observable<BaseResultData> getPagingBillForWeb(@Body JsonObject params);

    /**
     * 获取当前竞拍详情
     *
     * @return
     */
    @POST("api/Custom/GetCurrentAuctionDetail")
    Observable<BaseResultData> getCurrentAuctionDetail(@Body JsonObject params);


    /**
     * 获取竞拍详情信息
     *
     * @return
     */
    @POST("api/Custom/GetAuctionDetailInfoForWeb")
    Observable<BaseResultData> getAuctionDetailForWeb(@Body JsonObject params);

    /**
     * 分页获取竞拍信息
     *
     * @return
     */
    @POST("api/Custom/GetAuctionInfoByPaging")
    Observable<BaseResultData> getAuctionInfoPaging(@Body JsonObject params);

    /**
     * 获取当前竞拍
     *
     * @return
     */
    @POST("api/Custom/GetCurrentAuction")
    Observable<BaseResultData> getCurrentAuction(@Body JsonObject params);


    /**
     * 获取省份列表
     *
     * @return
     */
    @POST("api/Market/GetSelectProvince")
    Observable<BaseResultData> getProvinceList(@Body JsonObject params);

    /**
     * 获取公司下拉列表
     *
     * @return
     */
    @POST("api/Custom/GetSelectCompanyByDiff")
    Observable<BaseResultData> getSelectCompanyByDiff(@Body JsonObject params);

    /**
     * 获取公司下拉列表
     *
     * @return
     */
    @POST("api/Custom/GetSelectCompanyForWeb")
    Observable<BaseResultData> getSelectCompanyForWeb(@Body JsonObject params);

    /**
     * 获取竞拍省份列表
     *
     * @return
     */
    @POST("api/Market/GetSelectProvince")
    Observable<BaseResultData> getSelectProvince(@Body JsonObject params);


    /**
     * 竞拍我的情况
     *
     * @return
     */
    @POST("api/Auction/GetPagingMyAuction")
    Observable<BaseResultData> getPagingMyAuction(@Body JsonObject params);

    /**
     * 提交竞拍价格
     *
     * @return
     */
    @POST("api/Custom/OfferPriceRequest")
    Observable<BaseResultData> requestOfferPrice(@Body JsonObject params);


    /**
     * 参加询价
     *
     * @return
     */
    @POST("api/Custom/JoinInAuction")
    Observable<BaseResultData> joinAuction(@Body JsonObject params);


    /**
     * 获取制单所需的客户订单信息
     *
     * @return
     */
    @POST("api/Order/GetCustomOrderInfoForCeateBill")
    Observable<BaseResultData> getCustomOrderInfoForBill(@Body JsonObject params);

    /**
     * 保存客户订单
     *
     * @return
     */
    @POST("api/Order/SaveOrderClient")
    Observable<BaseResultData> saveClientOrder(@Body JsonObject params);


    /**
     * 取消客户订单
     *
     * @return
     */
    @POST("api/Order/CancleOrderClient")
    Observable<BaseResultData> cancelClientOrder(@Body JsonObject params);


    /**
     * 获取客户取消订单
     *
     * @return
     */
    @POST("api/Product/GetCustomCancelOrder")
    Observable<BaseResultData> getCustomCancelOrder(@Body JsonObject params);


    /**
     * 获取服务器当前时间
     *
     * @return
     */
    @POST("api/Custom/GetCurrentDateTime")
    Observable<BaseResultData> getCurrentDateTime(@Body JsonObject params);


    /**
     * 获取基础银行列表
     *
     * @return
     */
    @POST("api/Market/GetSelectBaseBank")
    Observable<BaseResultData> getSelectBaseBank(@Body JsonObject params);

    /**
     * 获取银行信息列表
     *
     * @return
     */
    @POST("api/Market/GetSelectBankInfo")
    Observable<BaseResultData> getSelectBankInfo(@Body JsonObject params);

    /**
     * 获取是否支持转账的提示
     *
     * @return
     */
    @POST("api/OnlinePay/TipsForSupportTransfer")
    Observable<BaseResultData> getTransferSupportTips(@Body JsonObject params);


    /**
     * 获取企业支付信息
     *
     * @return
     */
    @POST("api/OnlinePay/GetCompanyPaymentInfo2")
    Observable<BaseResultData> getCompanyPaymentInfo(@Body JsonObject params);


    /**
     * 获取企业支付卡信息
     *
     * @return
     */
    @POST("api/OnlinePay/GetEnterprisePayCardInfo")
    Observable<BaseResultData> getEnterprisePayCardInfo(@Body JsonObject params);


    /**
     * 获取企业信息
     *
     * @return
     */
    @POST("api/Custom/GetCompanyInfoNew")
    Observable<BaseResultData> getCompanyInfo(@Body JsonObject params);


    /**
     * 获取企业充值记录
     *
     * @return
     */
    @POST("api/OnlinePay/GetCompanyPaymentDetailedPagingForWeb")
    Observable<BaseResultData> getCompanyPaymentDetailPaging(@Body JsonObject params);


    /**
     * 检查资质是否到期
     *
     * @return
     */
    @POST("api/Custom/CheckQualificationIsDue")
    Observable<BaseResultData> checkQualificationIsDue(@Body JsonObject params);


    /**
     * 在线支付
     *
     * @return
     */
    @POST("api/OnlinePay/Pay")
    Observable<BaseResultData> companyPayRequest(@Body JsonObject params);

    /**
     * 工商银行App支付
     *
     * @return
     */
    @POST("api/OnlinePay/PayByICBCByApp")
    Observable<BaseResultData> payByICBCByApp(@Body JsonObject params);

    /**
     * 支付并创建订单
     *
     * @return
     */
    @POST("api/Custom/ToPayToCreateOrder")
    Observable<BaseResultData> payToCreateOrder(@Body JsonObject params);

    /**
     * 获取用户基本信息
     *
     * @return
     */
    @POST("api/Custom/GetCustomAuthInfoNew")
    Observable<BaseResultData> getCustomAuthInfo(@Body JsonObject params);

    /**
     * 上传用户基本信息
     *
     * @return
     */
    @POST("api/Custom/UploadCustomAuthInfo")
    Observable<BaseResultData> uploadCustomAuthInfo(@Body JsonObject params);


    /**
     * 上传企业用户基本信息
     *
     * @return
     */
    @POST("api/Custom/UploadCompanyAuthInfo")
    Observable<BaseResultData> uploadCompanyAuthInfo(@Body JsonObject params);

    /**
     * 上传客户的单个资料
     *
     * @return
     */
    @POST("api/Custom/SingleUpoladCustomQualification")
    Observable<BaseResultData> uploadSingleCustomQualification(@Body JsonObject params);

    /**
     * 保存资质
     */
    @POST("api/Custom/SaveQualification")
    Observable<BaseResultData> saveQualification(@Body JsonObject params);

    /**
     * 查询资质详情
     */
    @GET("api/Custom/GetQualificationDetail")
    Observable<BaseResultData> fetchQualificationDetail(@Query("id") String id);


    /**
     * 保存客户申诉信息
     *
     * @return
     */
    @POST("api/Custom/SaveCustomAppealInfo")
    Observable<BaseResultData> saveCustomAppealInfo(@Body JsonObject params);


    /**
     * 修改制单信息
     *
     * @return
     */
    @POST("api/Order/ModifyBillInfo")
    Observable<BaseResultData> modifyBillInfo(@Body JsonObject params);

    /**
     * 获取车辆信息
     *
     * @return
     */
    @POST("api/Custom/GetCar")
    Observable<BaseResultData> getCar(@Body JsonObject params);


    /**
     * 获取制单
     *
     * @return
     */
    @POST("api/Order/GetBill")
    Observable<BaseResultData> getBill(@Body JsonObject params);


    /**
     * 作废制单
     *
     * @return
     */
    @POST("api/Order/TovoidBill")
    Observable<BaseResultData> voidBill(@Body JsonObject params);


    /**
     * 获取我的提货单
     *
     * @return
     */
    @POST("api/Order/GetLadingOrderListForWeb")
    Observable<BaseResultData> getLadingOrderListForWeb(@Body JsonObject params);


    /**
     * 获取我的提货单
     *
     * @return
     */
    @POST("api/Order/GetLadingOrderWeb")
    Observable<BaseResultData> getLadingOrderWeb(@Body JsonObject params);


    /**
     * 批量制单
     *
     * @return
     */
    @POST("api/Order/BatchCreateBill")
    Observable<BaseResultData> batchCreateBill(@Body JsonObject params);


    /**
     * 手动制单
     *
     * @return
     */
    @POST("api/Order/ManualCreateBill")
    Observable<BaseResultData> manualCreateBill(@Body JsonObject params);


    /**
     * 查询所有商品信息
     *
     * @return
     */
    @POST("api/Market/GetProductList")
    Observable<BaseResultData> getProductList(@Body JsonObject params);


    /**
     * 查询全部价格列表
     *
     * @return
     */
    @POST("api/Custom/GetAllPriceList")
    Observable<BaseResultData> getAllPriceList(@Body JsonObject params);


    /**
     * 查询所有商品信息
     *
     * @return
     */
    @POST("api/Product/GetProducts")
    Observable<BaseResultData> getProducts(@Body JsonObject params);

    /**
     * 查询商品基本信息
     *
     * @return
     */
    @POST("api/Product/GetProductInfo")
    Observable<BaseResultData> getProductInfo(@Body JsonObject params);


    /**
     * 查询优惠品类
     *
     * @return
     */
    @POST("api/Product/GetProductPreferenceForCreateOrder")
    Observable<BaseResultData> getProductPreferenceForOrder(@Body JsonObject params);

    /**
     * 查询下单商品
     *
     * @return
     */
    @POST("api/Product/GetProductForCreateOrder")
    Observable<BaseResultData> getProductForCreateOrder(@Body JsonObject params);

    /**
     * 查询CX下单商品
     *
     * @return
     */
    @POST("api/Product/GetProductForCreateCXOrder")
    Observable<BaseResultData> getProductForCreateCxOrder(@Body JsonObject params);


    /**
     * 查询本地标准商品
     *
     * @return
     */
    @POST("api/Product/GetLocalStandardProducts")
    Observable<BaseResultData> getLocalStandardProducts(@Body JsonObject params);


    /**
     * 查询当前商品
     *
     * @return
     */
    @POST("api/Product/GetCurrentProduct")
    Observable<BaseResultData> getCurrentProduct(@Body JsonObject params);


    /**
     * 查询商品是否可购买
     *
     * @return
     */
    @POST("api/Product/CanBuyProduct")
    Observable<BaseResultData> canBuyProduct(@Body JsonObject params);


    /**
     * 查询销售公司可购商品
     *
     * @return
     */
    @POST("api/Custom/GetSalesCompanyCanbuyProducts")
    Observable<BaseResultData> getSalesCompanyBuyableProducts(@Body JsonObject params);


    /**
     * 查询销售公司资质
     *
     * @return
     */
    @POST("api/Custom/GetCompanyQualificationForSalesCompany")
    Observable<BaseResultData> getSalesCompanyQualification(@Body JsonObject params);


    /**
     * 查询客户子账号
     *
     * @return
     */
    @POST("api/Custom/GetCustomChild")
    Observable<BaseResultData> getCustomChild(@Body JsonObject params);

    /**
     * 查询子账号分页列表
     *
     * @return
     */
    @POST("api/Custom/GetPagingCustomChildren")
    Observable<BaseResultData> getPagingCustomChildren(@Body JsonObject params);


    /**
     * 查询我的报价列表
     *
     * @return
     */
    @POST("api/Custom/GetMyPriceList")
    Observable<BaseResultData> getMyPriceList(@Body JsonObject params);

    /**
     * 保存客户子账号
     *
     * @return
     */
    @POST("api/Custom/SaveCustomChild")
    Observable<BaseResultData> saveCustomChild(@Body JsonObject params);

    /**
     * 重置子账号登录密码
     *
     * @return
     */
    @POST("api/Custom/ResetCustomChildPwd")
    Observable<BaseResultData> resetCustomChildPwd(@Body JsonObject params);

    /**
     * 删除客户子账号
     *
     * @return
     */
    @POST("api/Custom/DeleteCustomChild")
    Observable<BaseResultData> deleteCustomChild(@Body JsonObject params);

    /**
     * 分页查询客户车辆
     *
     * @return
     */
    @POST("api/Custom/GetPagingCars")
    Observable<BaseResultData> getPagingCars(@Body JsonObject params);

    /**
     * 保存车辆
     *
     * @return
     */
    @POST("api/Custom/SaveCar")
    Observable<BaseResultData> saveCar(@Body JsonObject params);

    /**
     * 删除绑定车辆
     *
     * @return
     */
    @POST("api/Custom/DeleteCar")
    Observable<BaseResultData> deleteCar(@Body JsonObject params);

    /**
     * 查询资金提现申请
     *
     * @return
     */
    @POST("api/Custom/GetPagingGetMoneyApply")
    Observable<BaseResultData> getPagingMoneyApply(@Body JsonObject params);

    /**
     * 申请资金提现
     *
     * @return
     */
    @POST("api/Custom/SaveCustomGetMoneyApplyForWeb")
    Observable<BaseResultData> saveCustomGetMoneyApply(@Body JsonObject params);


    /**
     * 获取提现银行类型
     *
     * @return
     */
    @POST("api/Custom/GetSelectBankCardForWithDrawal")
    Observable<BaseResultData> getBankCardsForWithdrawal(@Body JsonObject params);


    /**
     * 获取客户资金信息
     *
     * @return
     */
    @POST("api/Custom/GetCustomMoneyInfo")
    Observable<BaseResultData> getCustomMoneyInfo(@Body JsonObject params);


    /**
     * 获取物料下拉列表
     *
     * @return
     */
    @POST("api/Custom/GetSelectMateriel")
    Observable<BaseResultData> getSelectMateriel(@Body JsonObject params);

    /**
     * 分页查询客户支付明细
     *
     * @return
     */
    @POST("api/OnlinePay/GetCustomPaymentDetailedPagingForWeb")
    Observable<BaseResultData> getCustomPaymentDetailPaging(@Body JsonObject params);


    /**
     * 分页查询客户资产明细
     *
     * @return
     */
    @POST("api/Custom/GetCustomPropertyDetailedPagingForWeb")
    Observable<BaseResultData> getCustomPropertyDetailPaging(@Body JsonObject params);


    /**
     * 查询客户支付信息
     *
     * @return
     */
    @POST("api/OnlinePay/GetCustomPaymentInfo")
    Observable<BaseResultData> getCustomPaymentInfo(@Body JsonObject params);

    /**
     * 查询客户SAP余额
     *
     * @return
     */
    @POST("api/Custom/GetCustomSAPBlance")
    Observable<BaseResultData> getCustomSapBalance(@Body JsonObject params);

    /**
     * 查询出售合同信息
     *
     * @return
     */
    @POST("api/Order/GetPagingWebSalesContracts")
    Observable<BaseResultData> getPagingSalesContracts(@Body JsonObject params);

    /**
     * 分页查询公司违约订单
     *
     * @return
     */
    @POST("api/Custom/GetPagingWebCompanyViolateOrder")
    Observable<BaseResultData> getPagingCompanyViolateOrder(@Body JsonObject params);

    /**
     * 分页查询付款申请
     *
     * @return
     */
    @POST("api/Custom/GetPagingGetPaymentApplyForWeb")
    Observable<BaseResultData> getPagingPaymentApply(@Body JsonObject params);

    /**
     * 查询公司列表
     *
     * @return
     */
    @POST("api/Custom/GetCompanyListInfo")
    Observable<BaseResultData> getCompanyListInfo(@Body JsonObject params);

    /**
     * 公司请求
     */
    @POST("api/Custom/SendRequest")
    Observable<BaseResultData> sendRequest(@Body JsonObject params);


    /**
     * 查询客户下拉列表
     *
     * @return
     */
    @POST("api/Order/GetSelectCustoms")
    Observable<BaseResultData> getSelectCustoms(@Body JsonObject params);


    /**
     * 查询公司信息
     *
     * @return
     */
    @POST("api/Custom/GetCompanyItem")
    Observable<BaseResultData> getCompanyItem(@Body JsonObject params);


    /**
     * 发送消息
     *
     * @return
     */
    @POST("api/Custom/SendMessage")
    Observable<BaseResultData> sendMessage(@Body JsonObject params);


    /**
     * 设置支付密码
     *
     * @return
     */
    @POST("api/Custom/SetCustomPaymentPassword")
    Observable<BaseResultData> setCustomPaymentPassword(@Body JsonObject params);

    /**
     * 设置默认银行卡
     *
     * @return
     */
    @POST("api/Custom/SetCustomDefaultCard")
    Observable<BaseResultData> setCustomDefaultCard(@Body JsonObject params);


    /**
     * 查询客户银行卡列表
     *
     * @return
     */
    @POST("api/Custom/GetCustomBankCardList")
    Observable<BaseResultData> getCustomBankCardList(@Body JsonObject params);

    /**
     * 删除用户银行信息
     *
     * @return
     */
    @POST("api/Custom/DeleteCustomBankCard")
    Observable<BaseResultData> deleteCustomBankCard(@Body JsonObject params);

    /**
     * 保存银行信息
     *
     * @return
     */
    @POST("api/Custom/SaveCustomBankCard")
    Observable<BaseResultData> saveCustomBankCard(@Body JsonObject params);

    /**
     * 保存提现申请
     *
     * @return
     */
    @POST("api/Custom/SaveCustomPaymentWithDrawalApply")
    Observable<BaseResultData> saveCustomWithdrawalApply(@Body JsonObject params);

    /**
     * 根据code获取后台协议
     *
     * @param code
     * @return
     */
    @GET("api/front/article/infoofcode")
    Observable<BaseResultData> getArticleInfoByCode(@Query("code") String code);

    /**
     * 分页获取手册
     *
     * @return
     */
    @POST("api/Custom/GetPagingManual")
    Observable<BaseResultData> getPagingManual(@Body JsonObject params);

    /**
     * 获取手册
     *
     * @return
     */
    @POST("api/Custom/GetManual")
    Observable<BaseResultData> getManual(@Body JsonObject params);


    /**
     * 文件删除
     *
     * @return
     */
    @POST("api/File/DeleteImage")
    Observable<BaseResultData> deleteImage(@Body JsonObject params);

    /**
     * 修改订单支付方式
     *
     * @return
     */
    @POST("api/Order/ModifyOrderPaymentType")
    Observable<BaseResultData> modifyOrderPaymentType(@Body JsonObject params);

    /**
     * 获取超时配置
     *
     * @return
     */
    @POST("api/Market/GetTimeOut")
    Observable<JsonObject> getTimeOut(@Body JsonObject params);


    /**
     * 查询订单状态
     *
     * @return
     */
    @POST("api/OnlinePay/QueryOrderState")
    Observable<BaseResultData> queryOrderState(@Body JsonObject params);


    /**
     * 交易订单支付
     *
     * @return
     */
    @POST("api/Order/OrderToPay")
    Observable<BaseResultData> payOrder(@Body JsonObject params);


    /**
     * 离线产品支付
     *
     * @return
     */
    @POST("api/Order/OffProOrderToPay")
    Observable<BaseResultData> payOffProOrder(@Body JsonObject params);

    /**
     * 合同订单支付
     *
     * @return
     */
    @POST("api/Order/ContractOrderToPay")
    Observable<BaseResultData> payContractOrder(@Body JsonObject params);

    /**
     * 获取服务器当前时间
     *
     * @return
     */
    @POST(ApiEndpoints.testGetTime)
    Observable<BaseResultData> getServerTime(@Body JsonObject params);


    /**
     * 根据订单获取电子合同
     *
     * @param id
     * @return
     */
    @GET("api/front/order/contract/detailByOrder")
    Observable<BaseResultData> getContractByOrder(@Query("orderId") String id);

    /**
     * 获取首页
     *
     * @return
     */
    @GET("api/front/index")
    Observable<BaseResultData> getIndex();

    /**
     * 获取验证码：注册时
     *
     * @param phone
     * @return
     */
    @POST("api/front/sendCode")
    Observable<BaseResultData> sendCodeToPhone(@Query("phone") String phone);


    /**
     * 获取验证码
     *
     * @param object
     * @return
     */
    @POST("api/front/sendCode")
    Observable<BaseResultData> sendCodeWithBody(@Body JsonObject object);


    /**
     * 认证：七牛云上传获取凭证
     *
     * @param model
     * @return
     */
    @POST("api/front/user/upload/getQiNiuUpToken")
    Observable<BaseResultData> getQiniuUploadToken(@Query("model") String model);

    /**
     * 认证：绑定三方
     *
     * @param object
     * @return
     */
    @POST("api/front/update/binding")
    Observable<BaseResultData> updateBinding(@Body JsonObject object);

    /**
     * 获取资讯分类
     *
     * @return
     */
    @GET("api/front/article/category/list")
    Observable<BaseResultData> getArticleCategoryList();

    /**
     * 根据分类获取资讯列表
     *
     * @return
     */
    @GET("api/front/article/list/{cid}")
    Observable<BaseResultData> getArticleList(@Path("cid") String cid, @QueryMap Map<String, Object> params);

    /**
     * 获取资讯详情
     *
     * @return
     */
    @GET("api/front/article/info")
    Observable<BaseResultData> getArticleInfo(@Query("id") String id);

    /**
     * 主页搜索词
     *
     * @return
     */
    @GET("api/front/search/keyword")
    Observable<BaseResultData> getSearchKeywords();

    /**
     * 主页公告
     *
     * @return
     */
    @GET("api/front/article/notice")
    Observable<BaseResultData> getNotices(@QueryMap Map<String, Object> params);

    /**
     * 首页/搜索-》商品列表
     *
     * @return
     */
    @POST("api/front/products")
    Observable<BaseResultData> getFrontProducts(@Body JsonObject params);


    /**
     * 获取商品详情
     *
     * @return
     */
    @GET("api/front/product/detail/{id}")
    Observable<BaseResultData> getProductDetail(@Path("id") String id);

    /**
     * 用户：首页/获取用户
     *
     * @return
     */
    @GET("api/front/user")
    Observable<BaseResultData> getUser();

    /**
     * 用户：编辑用户
     *
     * @return
     */
    @POST("api/front/user/edit")
    Observable<BaseResultData> editUser(@Body JsonObject object);

    /**
     * 用户：获取余额
     *
     * @return
     */
    @GET("api/front/user/balance")
    Observable<BaseResultData> getUserBalance();

    /**
     * 用户：获取账号列表
     *
     * @return
     */
    @GET("api/front/user/account/list")
    Observable<BaseResultData> getUserAccountList();

    /**
     * 用户：添加账号
     *
     * @return
     */
    @POST("api/front/user/account/add")
    Observable<BaseResultData> addUserAccount(@Body JsonObject object);

    /**
     * 用户：修改账号
     *
     * @return
     */
    @POST("api/front/user/account/update")
    Observable<BaseResultData> updateUserAccount(@Body JsonObject object);

    /**
     * 用户：删除账号
     *
     * @return
     */
    @GET("api/front/user/account/delete")
    Observable<BaseResultData> deleteUserAccount(@Query("id") String id);

    /**
     * 商户：获取商户信息
     *
     * @return
     */
    @GET("api/front/merchant/info")
    Observable<BaseResultData> getMerchantInfo(@Query("id") String id);

    /**
     * 商户：根据用户id获取商户信息
     *
     * @param uid
     * @return
     */
    @GET("api/front/merchant/infoByUid")
    Observable<BaseResultData> getMerchantInfoByUid(@Query("uid") String uid);

    /**
     * 商户：获取商户对应产品列表
     *
     * @return
     */
    @POST("api/front/merchant/product/list")
    Observable<BaseResultData> getMerchantProductList(@Body JsonObject object);

    /**
     * 账单记录
     *
     * @return
     */
    @POST("api/front/bill/record")
    Observable<BaseResultData> recordBill(@Body JsonObject object);

    /**
     * 获取版本信息
     *
     * @return
     */
    @GET("api/front/index/get/version")
    Observable<BaseResultData> getAppVersion(@QueryMap Map<String, Object> params);

    /**
     * 获取提取现金账号
     *
     * @return
     */
    @GET("api/front/extract/user")
    Observable<BaseResultData> getExtractUser();

    /**
     * 提取现金
     *
     * @return
     */
    @POST("api/front/extract/cash")
    Observable<BaseResultData> extractCash(@Body JsonObject object);

    /**
     * 创建充值订单
     *
     * @return
     */
    @POST("api/front/recharge/create")
    Observable<BaseResultData> createRecharge(@Body JsonObject object);

    /**
     * 创建订单
     *
     * @return
     */
    @POST("api/front/order/create")
    Observable<BaseResultData> createOrder(@Body JsonObject object);

    /**
     * 单个商品预下单
     *
     * @return
     */
    @POST("api/front/order/pre/singleorder")
    Observable<BaseResultData> preSingleOrder(@Body JsonObject object);

    /**
     * 商品预下单
     *
     * @param preOrderNo
     * @return
     */
    @GET("api/front/order/load/pre/{preOrderNo}")
    Observable<BaseResultData> loadPreOrder(@Path("preOrderNo") String preOrderNo);

    /**
     * 获取支付配置
     *
     * @return
     */
    @GET("api/front/order/get/pay/config")
    Observable<BaseResultData> getPayConfig();

    /**
     * 获取商品订单列表
     *
     * @param params
     * @return
     */
    @GET("api/front/order/list")
    Observable<BaseResultData> getOrderList(@QueryMap Map<String, Object> params);

    /**
     * 获取商品订单信息
     *
     * @param orderId
     * @return
     */
    @GET("api/front/order/detail/{orderId}")
    Observable<BaseResultData> getOrderDetail(@Path("orderId") String orderId);

    /**
     * 取消订单
     *
     * @param id
     * @return
     */
    @POST("api/front/order/cancel")
    Observable<BaseResultData> cancelOrder(@Query("id") String id);


    /**
     * 订单收货
     *
     * @param id
     * @return
     */
    @POST("api/front/order/take")
    Observable<BaseResultData> takeOrder(@Query("id") String id);

    /**
     * 查询支付结果
     *
     * @param orderNo
     * @return
     */
    @GET("api/front/pay/queryPayResult")
    Observable<BaseResultData> queryPayResult(@Query("orderNo") String orderNo);

    /**
     * 游戏分类
     *
     * @return
     */
    @GET("api/front/game/attr/list")
    Observable<BaseResultData> getGameAttrList(@QueryMap Map<String, Object> params);

    /**
     * 游戏列表
     *
     * @return
     */
    @GET("api/front/game/list")
    Observable<BaseResultData> getGameList(@Query("tradeType") String tradeType);

    /**
     * 游戏列表
     *
     * @return
     */
    @GET("api/front/game/list")
    Observable<BaseResultData> getGameListByQuery(@QueryMap Map<String, Object> params);

    /**
     * 获取商品对应游戏
     *
     * @return
     */
    @GET("api/front/merchant/product/game/distinct")
    Observable<BaseResultData> getDistinctGames();

    /**
     * 获取商户商品对应游戏
     *
     * @return
     */
    @GET("api/front/merchant/product/game/distinctbymerid")
    Observable<BaseResultData> getDistinctGamesByMerchant(@Query("id") String merchantId);

    /**
     * 取消收藏
     *
     * @param proId
     * @return
     */
    @POST("api/front/collect/cancel/{proId}")
    Observable<BaseResultData> cancelCollect(@Path("proId") String proId);


    /**
     * 添加收藏
     *
     * @param params
     * @return
     */
    @POST("api/front/collect/add")
    Observable<BaseResultData> addCollect(@Body JsonObject params);

    /**
     * 获取浏览过的商品列表
     *
     * @param params
     * @return
     */
    @GET("api/front/collect/views/product/list")
    Observable<BaseResultData> getViewedProductList(@QueryMap Map<String, Object> params);

    /**
     * 关注用户列表
     *
     * @param params
     * @return
     */
    @GET("api/front/collect/user")
    Observable<BaseResultData> getCollectedUsers(@QueryMap Map<String, Object> params);


    /**
     * 支付宝，微信支付统一
     *
     * @param object
     * @return
     */
    @POST("api/front/pay/payment")
    Observable<BaseResultData> createPayment(@Body JsonObject object);


    /**************************电子合同********************************************/

    /**
     * 获取合同模板
     *
     * @return
     */
    @GET("api/front/order/contract/contractTemplate")
    Observable<BaseResultData> getContractTemplate(@Query("id") String id);

    /**
     * 获取合同
     *
     * @return
     */
    @GET("api/front/order/contract/detail")
    Observable<BaseResultData> getContractDetail(@Query("id") String contractId);

    /**
     * 合同实名核验
     *
     * @return
     */
    @POST("api/front/order/contract/realcheck")
    Observable<BaseResultData> checkContractReal(@Body JsonObject object);

    /**
     * 合同视频核验
     *
     * @return
     */
    @POST("api/front/order/contract/videocheck")
    Observable<BaseResultData> checkContractVideo(@Body JsonObject object);


    /**
     * 提交合同签名图片
     *
     * @return
     */
    @POST("api/front/order/contract/submitSignImg")
    Observable<BaseResultData> submitContractSignImg(@Body JsonObject object);


    /**************************个人信息********************************************/

    /**
     * 身份证OCR识别
     *
     * @return
     */
    @POST("api/front/idcard/ocr")
    Observable<BaseResultData> recognizeIdCardOcr(@Body JsonObject object);


    /**************************登录********************************************/

    /**
     * 登录
     *
     * @return
     */
    @POST("api/front/login/mobile")
    Observable<BaseResultData> loginByMobile(@Body JsonObject object);


    /**
     * 上传图片
     *
     * @return
     */
    @POST("api/front/user/upload/image")
    Observable<BaseResultData> uploadUserImage(@Body RequestBody body);


    /**
     * 保存会员认证
     *
     * @return
     */
    @POST("api/front/user/applycert")
    Observable<BaseResultData> applyCert(@Body JsonObject body);

    /**
     * 保存商家基本信息
     *
     * @return
     */
    @GET("api/front/merchant/updateSecondInfo")
    Observable<BaseResultData> updateSecondInfo(@QueryMap Map<String, Object> params);

    /**
     * 检查会员认证
     *
     * @return
     */
    @GET("api/front/user/checkcert")
    Observable<BaseResultData> checkCert();

    /**
     * 服务营业执照描述
     *
     * @return
     */
    @GET("api/front/merservice/bizCertContent")
    Observable<BaseResultData> getBizCertContent();


    /**
     * 获取优惠券列表
     *
     * @param params
     * @return
     */
    @GET("api/front/coupons")
    Observable<BaseResultData> getCoupons(@QueryMap Map<String, Object> params);

    /**
     * 获取用户优惠券列表
     *
     * @param params
     * @return
     */
    @GET("api/front/coupon/list")
    Observable<BaseResultData> getCouponList(@QueryMap Map<String, Object> params);

    /**
     * 根据订单编号取得优惠券
     *
     * @param preOrderNo
     * @return
     */
    @GET("api/front/coupons/order/{preOrderNo}")
    Observable<BaseResultData> getCouponsByPreOrder(@Path("preOrderNo") String preOrderNo);


    /**
     * 计算订单价格
     *
     * @param body
     * @return
     */
    @POST("api/front/order/computed/price")
    Observable<BaseResultData> computeOrderPrice(@Body JsonObject body);

    /**
     * 接收优惠券
     *
     * @param jsonObject
     * @return
     */
    @POST("api/front/coupon/receive")
    Observable<BaseResultData> receiveCoupon(@Body JsonObject jsonObject);

    /**
     * 获取商户订单列表
     *
     * @return
     */
    @GET("api/front/merchant/order/list")
    Observable<BaseResultData> getMerchantOrderList(@QueryMap Map<String, Object> param);

    /**
     * 上架商品
     *
     * @return
     */
    @GET("api/front/merchant/product/putOnSale/{id}")
    Observable<BaseResultData> putProductOnSale(@Path("id") String id);

    /**
     * 下架商品
     *
     * @return
     */
    @GET("api/front/merchant/product/offSale/{id}")
    Observable<BaseResultData> takeProductOffSale(@Path("id") String id);


    /**
     * 商户基本信息
     *
     * @return
     */
    @GET("api/front/merchant/info")
    Observable<BaseResultData> getMerchantBasicInfo(@Query("id") String id);


    /**
     * 游戏交易信息列表
     *
     * @return
     */
    @GET("api/front/game/trade/list")
    Observable<BaseResultData> getGameTradeList(@Query("gameId") String gameId);

    /**
     * 游戏交易信息列表
     *
     * @return
     */
    @GET("api/front/game/trade/info")
    Observable<BaseResultData> getGameTradeInfoList(@QueryMap Map<String, Object> params);

    /**
     * 游戏交易
     *
     * @return
     */
    @POST("api/front/game/trade/info")
    Observable<BaseResultData> getGameTradeInfo(@Body JsonObject params);

    /**
     * 商户粉丝
     *
     * @param params
     * @return
     */
    @GET("api/front/collect/merchant/fans")
    Observable<BaseResultData> getMerchantFans(@QueryMap Map<String, Object> params);


    /**
     * 收藏的商家列表
     *
     * @param params
     * @return
     */
    @GET("api/front/collect/merchant/list")
    Observable<BaseResultData> getMerchantCollectList(@QueryMap Map<String, Object> params);

    /**
     * 商户访客列表
     *
     * @param params
     * @return
     */
    @GET("api/front/collect/merchant/visitor/list")
    Observable<BaseResultData> getMerchantVisitorList(@QueryMap Map<String, Object> params);

    /**
     * 访客统计
     *
     * @return
     */
    @GET("api/front/collect/merchant/visitor/statistic")
    Observable<BaseResultData> getVisitorStatistic();

    /**
     * 取消收藏商家
     *
     * @return
     */
    @POST("api/front/collect/merchant/cancel/{merchantId}")
    Observable<BaseResultData> cancelMerchantCollect(@Path("merchantId") int proId);

    /**
     * 收藏商家
     *
     * @return
     */
    @POST("api/front/collect/merchant/add")
    Observable<BaseResultData> addMerchantToCollect(@Query("merchantId") String merchantId);

    /**
     * 根据会话id获取订单信息详情
     *
     * @return
     */
    @GET("api/front/order/detailByChatRoom")
    Observable<BaseResultData> getOrderDetailByChatRoom(@Query("chatRoomNo") String id);

    /**
     * 获取商户订单
     *
     * @return
     */
    @GET("api/front/merchant/order/detail/{orderId}")
    Observable<BaseResultData> getMerchantOrderDetail(@Path("orderId") String orderId);

    /**
     * 消息记录
     *
     * @param groupId
     * @return
     */
    @GET("api/front/rongcloud/getGroupDetail")
    Observable<BaseResultData> getGroupDetail(@Query("groupId") String groupId);

    /**
     * 查询所有服务
     *
     * @return
     */
    @GET("api/front/merservice/list")
    Observable<BaseResultData> getMerServiceList();


    /**
     * 预购服务
     *
     * @return
     */
    @POST("api/front/merservice/prebuy")
    Observable<BaseResultData> prebuyMerService(@Body JsonObject body);

    /**
     * 购买服务
     *
     * @return
     */
    @POST("api/front/merservice/buy")
    Observable<BaseResultData> buyMerService(@Body JsonObject body);

    /**
     * 开通服务
     *
     * @return
     */
    @GET("api/front/merservice/openservice")
    Observable<BaseResultData> openMerService();

    /**
     * 检查服务情况
     *
     * @param id
     * @return
     */
    @GET("api/front/merservice/checkservice")
    Observable<BaseResultData> checkMerService(@Query("serviceId") String id);

    /**
     * 获取服务信息
     *
     * @param id
     * @return
     */
    @GET("api/front/merservice/info")
    Observable<BaseResultData> getMerServiceInfo(@Query("serviceId") String id);

    /**
     * 绑定手机
     *
     * @param object
     * @return
     */
    @POST("api/front/update/binding/verify")
    Observable<BaseResultData> verifyBinding(@Body JsonObject object);


    /**
     * 获取退款原因
     *
     * @return
     */
    @GET("api/front/order/refund/reason")
    Observable<BaseResultData> getRefundReasons();


    /**
     * 退款
     *
     * @param body
     * @return
     */
    @POST("api/front/order/refund")
    Observable<BaseResultData> refundOrder(@Body JsonObject body);

    /**
     * 回售商品预下单
     *
     * @param body
     * @return
     */
    @POST("api/front/recovery/product/preorder")
    Observable<BaseResultData> preorderRecoveryProduct(@Body JsonObject body);

    /**
     * 提交报价
     *
     * @param body
     * @return
     */
    @POST("api/front/recovery/submitOfferPrice")
    Observable<BaseResultData> submitRecoveryOfferPrice(@Body JsonObject body);

    /**
     * 查询回售列表
     *
     * @param body
     * @return
     */
    @POST("api/front/recovery/products")
    Observable<BaseResultData> getRecoveryProducts(@Body JsonObject body);

    /**
     * 查询我的回售列表
     *
     * @param body
     * @return
     */
    @POST("api/front/recovery/merchant/products")
    Observable<BaseResultData> getRecoveryMerchantProducts(@Body JsonObject body);


    /**
     * 获取我的商家报价
     *
     * @param id
     * @return
     */
    @GET("api/front/recovery/merchant/offer/{id}")
    Observable<BaseResultData> getMerchantOffer(@Path("id") String id);


    /**
     * 取消商家报价
     *
     * @param id
     * @return
     */
    @GET("api/front/recovery/merchant/canceloffer/{id}")
    Observable<BaseResultData> cancelMerchantOffer(@Path("id") String id);

    /**
     * 获取回售订单列表
     *
     * @param params
     * @return
     */
    @GET("api/front/recovery/order/list")
    Observable<BaseResultData> getRecoveryOrderList(@QueryMap Map<String, Object> params);


    /**
     * 获取回售商品列表页单个商品详情
     *
     * @param recoveryProductId 商品ID
     * @return
     */
    @GET("api/front/recovery/product/detail/{recoveryProductId}")
    Observable<BaseResultData> getRecoveryProductDetail(@Path("recoveryProductId") String recoveryProductId);


    /**
     * 获取商家对单个商品的报价（订单）
     *
     * @param recoveryOrderId 订单ID
     * @return
     */
    @GET("api/front/recovery/product/offer/{recoveryOrderId}")
    Observable<BaseResultData> getRecoveryProductOffer(@Path("recoveryOrderId") String recoveryOrderId);


    /**
     * 确认商家对单个商品的报价（订单）
     *
     * @return
     */
    @POST("api/front/recovery/confirmOfferPrice")
    Observable<BaseResultData> confirmRecoveryOfferPrice(@Body JsonObject body);


    /**
     * 下架商家回售商品
     *
     * @param recoveryOrderId
     * @return
     */
    @GET("api/front/recovery/product/offSale/{recoveryOrderId}")
    Observable<BaseResultData> takeRecoveryProductOffSale(@Path("recoveryOrderId") String recoveryOrderId);


    /**
     * 获取商家商品
     *
     * @param id
     * @return
     */
    @GET("api/front/merchant/product/info/{id}")
    Observable<BaseResultData> getMerchantProductInfo(@Path("id") String id);


    /**
     * 保存商家商品
     *
     * @param body
     * @return
     */
    @POST("api/front/merchant/product/save")
    Observable<BaseResultData> saveMerchantProduct(@Body JsonObject body);


    /**
     * 更新商家商品
     *
     * @param body
     * @return
     */
    @POST("api/front/merchant/product/update")
    Observable<BaseResultData> updateMerchantProduct(@Body JsonObject body);


    /**
     * 删除商家商品
     *
     * @param productId
     * @return
     */
    @GET("api/front/merchant/product/delete/{productId}")
    Observable<BaseResultData> deleteMerchantProduct(@Path("productId") String productId);

    /**
     * 保存回售商品
     *
     * @param body
     * @return
     */
    @POST("api/front/recovery/product/save")
    Observable<BaseResultData> saveRecoveryProduct(@Body JsonObject body);

    /**
     * 获取商家资料
     *
     * @return
     */
    @GET("api/front/merchant/self")
    Observable<BaseResultData> getMerchantSelf();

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
    Observable<BaseResultData> uploadEnterpriseImage(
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
    Observable<BaseResultData> uploadCompanyQualification(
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
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFileStream(@Url String fileUrl);
}
