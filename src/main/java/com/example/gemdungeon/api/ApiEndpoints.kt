package com.example.gemdungeon.api

/**
 * 所有可调用的 API 端点 URL。
 * 变量名按模块+接口命名：模块前缀 + 接口名（camelCase），便于阅读与代码提示。
 */
object ApiEndpoints {

    // region Address

    /** Address/add 新增收货地址 */
    const val addressAdd: String = "${ApiConfig.apiBaseUrl}Address/add"

    /** Address/lists 获取收货地址列表 */
    const val addressLists: String = "${ApiConfig.apiBaseUrl}Address/lists"

    /** Address/conditionQuery 按条件查询地址 */
    const val addressConditionQuery: String = "${ApiConfig.apiBaseUrl}Address/conditionQuery"
    // endregion

    // region Game

    /** Game/getGame 获取游戏 */
    const val gameGetGame: String = "${ApiConfig.apiBaseUrl}Game/getGame"
    // endregion

    // region Good

    /** Good/getExchangeGood 获取兑换商品 */
    const val goodGetExchangeGood: String = "${ApiConfig.apiBaseUrl}Good/getExchangeGood"

    /** Good/lists 获取商品列表 */
    const val goodLists: String = "${ApiConfig.apiBaseUrl}Good/lists"
    // endregion

    // region Lottery

    /** Lottery/clickLottery 点击抽奖 */
    const val lotteryClickLottery: String = "${ApiConfig.apiBaseUrl}Lottery/clickLottery"

    /** Lottery/raffleStatisticsNum 抽奖统计数量 */
    const val lotteryRaffleStatisticsNum: String = "${ApiConfig.apiBaseUrl}Lottery/raffleStatisticsNum"

    /** Lottery/raffleStatistics2 抽奖统计 */
    const val lotteryRaffleStatistics2: String = "${ApiConfig.apiBaseUrl}Lottery/raffleStatistics2"

    /** Lottery/raffleStatisticsFail2 抽奖失败统计 */
    const val lotteryRaffleStatisticsFail2: String = "${ApiConfig.apiBaseUrl}Lottery/raffleStatisticsFail2"

    /** Lottery/countDown 读取倒计时 */
    const val lotteryCountDown: String = "${ApiConfig.apiBaseUrl}Lottery/countDown"

    /** Lottery/setcountDown 设置倒计时 */
    const val lotterySetCountDown: String = "${ApiConfig.apiBaseUrl}Lottery/setcountDown"
    // endregion

    // region Record

    /** Record/add 新增记录 */
    const val recordAdd: String = "${ApiConfig.apiBaseUrl}Record/add"

    /** Record/lists 记录列表 */
    const val recordLists: String = "${ApiConfig.apiBaseUrl}Record/lists"
    // endregion

    // region Risk

    /** Risk/ban 风控封禁 */
    const val riskBan: String = "${ApiConfig.apiBaseUrl}Risk/ban"

    /** Risk/checkRiskIdentification 检测风控标识 */
    const val riskCheckRiskIdentification: String = "${ApiConfig.apiBaseUrl}Risk/checkRiskIdentification"
    // endregion

    // region User / Auth

    /** User/login 登录 */
    const val userLogin: String = "${ApiConfig.apiBaseUrl}User/login"

    /** User/mobilelogin 手机号登录 */
    const val userMobileLogin: String = "${ApiConfig.apiBaseUrl}User/mobilelogin"

    /** User/verificationLogin 验证登录 */
    const val userVerificationLogin: String = "${ApiConfig.apiBaseUrl}User/verificationLogin"

    /** User/logout 退出登录 */
    const val userLogout: String = "${ApiConfig.apiBaseUrl}User/logout"

    /** User/resetpwd 重置密码 */
    const val userResetPwd: String = "${ApiConfig.apiBaseUrl}User/resetpwd"
    // endregion

    // region User / Info

    /** User/getUserInfo 查询用户信息 */
    const val userGetUserInfo: String = "${ApiConfig.apiBaseUrl}User/getUserInfo"

    /** User/real 实名认证 */
    const val userReal: String = "${ApiConfig.apiBaseUrl}User/real"

    /** User/getDistributionIncome 获取分销收益 */
    const val userGetDistributionIncome: String = "${ApiConfig.apiBaseUrl}User/getDistributionIncome"

    /** User/getReferrerList 获取推荐人列表 */
    const val userGetReferrerList: String = "${ApiConfig.apiBaseUrl}User/getReferrerList"
    // endregion

    // region User / Device & Store

    /** User/storeUserDevices 存储用户设备信息 */
    const val userStoreUserDevices: String = "${ApiConfig.apiBaseUrl}User/storeUserDevices"

    /** User/storeUserData 存储用户数据 */
    const val userStoreUserData: String = "${ApiConfig.apiBaseUrl}User/storeUserData"
    // endregion

    // region Other

    /** Sms/sms 发送短信 */
    const val smsSend: String = "${ApiConfig.apiBaseUrl}Sms/sms"

    /** Version/getVersion 获取应用版本 */
    const val versionGetVersion: String = "${ApiConfig.apiBaseUrl}Version/getVersion"

    /** 隐私政策页（本地 HTML） */
    const val privacyPolicyUrl: String = "file:///android_asset/privacy.html"

    /** 百度开放数据 API */
    const val baiduOpenDataUrl: String = "https://opendata.baidu.com/api.php?"
    // endregion
}
