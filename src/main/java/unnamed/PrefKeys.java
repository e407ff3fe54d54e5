/*
 * Holds fixed string constants named as keys, most carrying the yhm prefix, plus one mutable int;
 * the inline notes give each key's meaning.
 */
package unnamed;

public class PrefKeys {

    /**
     * Each String here is a compile-time constant, so its value is copied into calling classes
     * when they compile; after editing a value, recompile every user or it keeps the old text.
     */
    public static final String KEY_CUSTOMER_EMAIL = "yhm_customer_email";
    public static final String KEY_DOWNLING = "yhm_downling";//是否有暂停下载
    /**
     * Several values carry a trailing 2 and differ in casing and prefix from their constant names,
     * so refer to keys through the constants rather than retyping the strings.
     */
    public static final String KEY_TAB_SKIN_VERSION = "yhmtabskinVersion2";//皮肤版本号
    public static final String KEY_TAB_SKIN_TIME = "yhmgetTabskinTime2";//皮肤时间
    public static final String KEY_TAB_SKIN_NOW_TIME = "yhmgetTabskinNowTime2";//皮肤当前时间
    public static final String KEY_SKIN_STATE = "yhmskinState2";//皮肤状态
    /**
     * From here the values drop the yhm prefix used above; two constants with equal values would
     * be indistinguishable to code that looks them up by value, so keep values distinct when
     * adding keys.
     */
    public static final String KEY_IS_SHOCK_OPEN = "isShockOpen";//是否打开震动
    public static final String KEY_IS_VOICE_OPEN = "isVoiceOpen";//是否打开声音
    public static final String KEY_IS_CUS_VOICE_OPEN = "isCusVoiceOpen";//是否打开顾客查看声音
    public static final String KEY_IS_ORDER_OPEN = "isOrderOpen";//是否新订单通知
    public static final String KEY_IS_REFUND_OPEN = "isRefundOpen";//是否申请退款通知
    public static final String KEY_IS_ORDER_COM_OPEN = "isOrderComOpen";//订单完成通知
    public static final String KEY_IS_PROP_OPEN = "isPropOpen";//是否打开道具通知
    public static final String KEY_IS_OPEN_NOTI_SET = "isOpenNotiSet";//是否开启了通知设置
    /**
     * 微信支付类型
     */
    public static final String KEY_WX_PAY_TYPE = "wxPayType";

    /**
     * 是否需要显示申请记录红点
     */
    public static final String KEY_ISSUE_IS_TIP = "issueIsTip";
    public static final String KEY_VERSION = "yhm_version";

    public static final String KEY_FOOT_NUM = "yhm_footnum";//足迹ID
    public static final String KEY_START_TIME = "yhm_starttime";//起跳次数
    public static final String KEY_PRAISE_TIME = "yhm_praisetime";//点赞次数
    public static final String KEY_IS_PRAISE = "yhm_ispraise";
    public static final String KEY_IS_TOR_START = "yhm_istorstart";

    public static final String KEY_REGISTER = "yhm_register";//注册
    public static final String KEY_TIME = "yhm_time";//时间
    public static final String KEY_PUSH_SET = "yhm_pushset";//推送
    public static final String KEY_OTHER = "yhm_other";//其他

    /**
     * 是否首次下载
     */
    public static final String KEY_FIRST_DOWNLOAD = "isFristDownLoad";

    /**
     * 位置信息
     */
    public static final String KEY_ADDRESS = "yhm_adress";


    /**
     * token
     */
    public static final String KEY_TOKEN = "token";
    /**
     * IM token
     */
    public static final String KEY_IM_TOKEN = "im_token";

    /**
     * 隐私设置
     */
    public static final String KEY_PRIVACY_SET = "yhm_privacy_set";

    /**
     * 成为商家的启用状态
     */
    public static final String KEY_COMPANY_STATE = "yhm_company_state";

    /**
     * 保存账号
     */
    public static final String KEY_ACCOUNT = "yhm_account";
    /**
     * 保存密码
     */
    public static final String KEY_PASSWORD = "yhm_pwd";
    /**
     * 保存企业id
     */
    public static final String KEY_COMPANY = "yhm_company";
    /**
     * 保存登陆到期时间
     */
    public static final String KEY_TOKEN_END_TIME = "yhm_tokenendtime";
    /**
     * 隐私
     */
    public static final String KEY_PRIVACY = "yhm_privacy";
    /**
     * 是否保存密码
     */
    public static final String KEY_SAVE_PASSWORD = "yhm_save_pwd";
    /**
     * 是否已购买
     */
    public static final String KEY_IS_YIGOU = "yhm_is_yigou";
    /**
     * 是不是企业版
     */
    public static final String KEY_IS_QIYE = "yhm_is_qiye";
    /**
     * 接收商品协议
     */
    public static final String KEY_IS_PRODUCT_AGREE = "yhm_is_product_agree";
    /**
     * 我的商品时间
     */
    public static final String KEY_IS_PRODUCT_TIME = "yhm_is_product_time";
    /**
     * 我的个人中心时间
     */
    public static final String KEY_IS_MY_TIME = "yhm_is_my_time";

    /**
     * Values mix casing, as in yhm_customUrl, and string comparison is case-sensitive, so copy
     * them exactly.
     */
    public static final String KEY_USER_ID = "yhm_userid";
    public static final String KEY_PHONE = "yhm_phone";
    public static final String KEY_NICKNAME = "yhm_nickname";
    public static final String KEY_MIG_URL = "yhm_migurl";//迁移时的新链接
    public static final String KEY_CUSTOM_URL = "yhm_customUrl";//自定义链接

    /**
     * Unlike the keys this is a non-final int, so it is not inlined at compile time and any code
     * can reassign it at runtime, with the change seen by every reader in the process.
     */
    public static int VERSION_CODE = 3665361;
}
