/*
 * Collects the server root and the relative request paths for the app's remote calls as string
 * constants, one per endpoint, most with a label comment above. The paths carry no leading slash
 * and BASE_URL ends with one, so putting a path after the root gives exactly one slash at the
 * join. Most paths sit under Mart/ groups such as Message, Aircondition, UserFamily, MartAccount,
 * Instruct, Maintain, Defend and Other. The upload path and the socket negotiation path are the
 * two outside that prefix.
 */
package com.jd.airconditioningcontrol.api;

/**
 * Fields of an interface are implicitly public, static and final, and these string literals are
 * compile-time constants, so the compiler copies their values into each class that reads them;
 * after changing a value, rebuild every such class or it keeps the old text.
 */
public interface UrlConstants {

    /**
     * The trailing slash on the server root lets each relative path below be appended directly;
     * for example, the root followed by Mart/MartAccount/SendLoginCode forms the login-code
     * address with one slash between host and Mart.
     */
    String BASE_URL = "https://api.climate-service.example/";
    //下载升级接口
    String GETANDROIDUPGRADE = "Mart/Message/GetAndroidUpgrade";
    //系统消息接口
    String GETSYSTEMDEVICEDATA = "Mart/Message/GetSysNotice";
    //获取用户文档
    String USERDOMWENDANG = "Mart/Message/GetUserDom";
    //获取socket
    String GETWEBSOCKETDATA = "chathub/negotiate";
    //首页Api
    String HOMEPAGEAPIDATA = "Mart/Aircondition/GetAppDeviceInfo";
    //获取分区图标
    String GETPARTITIONICON = "Mart/Other/GetsPartitionIcon";
    //随机生成家庭名称
    String RANDOMFAMILYNAME = "Mart/Aircondition/RandomFamilyName";
    //发送登入验证码接口
    String LOGINPHONECODE = "Mart/MartAccount/SendLoginCode";
    //短信验证码登入接口
    String LOGINBYPHONE = "Mart/MartAccount/LoginBySMSPhoneCode";
    //轮训设备是否在线
    String ISACTIVEDATA = "Mart/Aircondition/IsActive";
    /**
     * Unlabelled entry in the Mart/Aircondition group whose path ends in Enabled; the constant
     * name and the path segment differ, so search by the constant name when tracing its callers.
     */
    String DEVICESTATDEACTIVE = "Mart/Aircondition/Enabled";
    //修改分区名称接口
    String SETTINGZONEDETAILNAME = "Mart/Aircondition/SetPartitionInfo";
    //获取单个设备下分区详情
    String GETZONEDETAILDEVICE = "Mart/Aircondition/GetDevZoneInfo";
    //删除家庭
    String DELETEFAMILYDATA = "Mart/UserFamily/DeleteFamily";
    //授权后获取手机号
    String LOGINBYAUTHDATA = "Mart/MartAccount/GetMobile";
    //重置报警
    String CALLPOLICERESETINSTRUCT = "Mart/Instruct/CallPoliceResetInstruct";
    //图片上传
    String UPLOADHEADBYFILE = "api/Upload/Upload";
    //帮助中心详情接口
    String HELPDETAILDATAGET = "Mart/Message/GetArticleInfo";
    //提交换新风接口
    String FRESHAIRINSTRUCT = "Mart/Instruct/FreshAirInstruct";
    //设备激活
    String ACTIVATIONDATA = "Mart/Aircondition/Activation";
    //修改家庭地址等信息
    String CHANGEFAMILYDETAILINFO = "Mart/UserFamily/UpdateFamily";
    //删除家庭成员接口
    String DELETEFAILYUSER = "Mart/UserFamily/AdminRemoveUser";
    //变更权限接口
    String CHANGEUSERQUANXIAN = "Mart/UserFamily/ChangePower";
    //加入家庭接口
    String INJOINFAMILYDATA = "Mart/UserFamily/Invitation";
    //基础接口省份接口
    String GETPROVINCESDATA = "Mart/Other/GetProvinces";
    //基础接口城市接口
    String GETCITYLISTDATA = "Mart/Other/GetCitiesByProvinceID";
    //基础接口获取区域
    String GETDISTRICTSDATA = "Mart/Other/GetDistrictsByCityID";
    //首页设置场景列表
    String GETSCENELISTDATA = "Mart/Aircondition/GetSceneImgs";
    //场景配置列表
    String GETSCENEARIOLISTDATA = "Mart/Aircondition/GetSceneConfig";
    //场景配置指令
    String SETTINGSECNARIOSETTING = "Mart/Instruct/SceneConfigureInstruct";
    //所有通道关闭接口指令
    String ALLCLOSEDINSTRUCT = "Mart/Instruct/AllClosedInstruct";
    //场景设置
    String SINGLESCENESINGDATA = "Mart/Instruct/SceneSingleConfigureInstruct";
    //区域设置
    String ZONESETINSTRUCTDATA = "Mart/Instruct/ZoneSingleSetInstruct";
    //场景设置保存
    String SCENEINSTRUCTSETTING = "Mart/Instruct/SceneInstruct";
    //空调设置接口
    String SETTINGAIRINSTRUCT = "Mart/Instruct/AirInstruct";
    //获取客服电话
    String MINEMAINCUSTOM = "Mart/Other/GetCustomerserviceTel";
    //获取家庭列表数据
    String GETUSERFAMILY = "Mart/UserFamily/GetFamilyList";
    //获取空调报警
    String GETSAIRCALLPOLICE = "Mart/Aircondition/GetsAirCallPolice";
    //获取保养计划
    String GETSINGLEMAINTAINDATA = "Mart/Maintain/GetsMaintainPlan";
    //获取保养维修历史
    String AIREDTAILLISTDATA = "Mart/Maintain/GetHistoryMaintain";
    //获取用户信息接口
    String GETUISERINFODATA = "Mart/MartAccount/GetInfo";
    //用户意见反馈接口
    String USERFEEDBACKDATAINFO = "Mart/Message/PostAdvice";
    //获取操作手册接口
    String GETCAOZUOSHOUCEDATA = "Mart/Other/GetTutorial";
    //修改用户信息接口
    String CHANGEUSERINFODATA = "Mart/MartAccount/SetWXInfo";
    //设置Jpush ID接口
    String SETJUPSHIDDATALIST = "Mart/MartAccount/SetJPushID";

    //提交报修接口
    String UPLOADSUBMITREPAIR = "Mart/Defend/SubmitRepair";
    //系统消息详情
    String SYSTEMDETAILDATA = "Mart/Message/SysNoticeInfo";
    //设置保养周期
    String SETTINGCYCLEDATA = "Mart/Maintain/SetCycle";

    //获取资讯列表
    String GETARTICLELISTDATA = "Mart/Message/GetsArticleList";
    //系统信息已读
    String SETREADUPDATE = "Mart/Message/OneClickRead";
    //获取系统消息
    String GETNEWSNOTICEINFO = "Mart/Message/GetsSysNoticeInfo";
    //获取修改成员详情
    String GETMEMBERDEYAILDATA = "Mart/UserFamily/GetMemberInfo";
    //获取单个修复详情
    String GETREPAIRDETAILDATA = "Mart/Defend/GetRepairInfo";
    //获取未读消息数量
    String UNREADCOUNTDATA = "Mart/Message/UnreadCount";
    //获取单个家庭地址获取
    String GETFAMILYADDRESS = "Mart/UserFamily/GetFamilyAddress";
    //更改语言
    String CHANGEJUPSHLANUG = "Mart/MartAccount/UpdateLanguage";
    //获取家庭详情
    String FAMILYDETAILDATA = "Mart/UserFamily/GetFamilyInfo";
    //获取修复记录
    String GETREPAIRRECORDLIST = "Mart/Defend/GetsRepairList";
    //获取故障类型
    String GETREPAIRTYPEDATA = "Mart/Defend/GetsFaultType";

}
