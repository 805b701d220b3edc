package com.jd.airconditioningcontrol.api;

/**
 * Request codes passed to HttpUtil; each maps to one endpoint in HttpUtil.getUrl and is handed
 * back as "what" in onSuccess, so every value must stay unique.
 */
public interface ACTION {


    // 登录获取验证码
    int LOGINPHONECODE = 1;
    // 手机号验证码登录
    int LOGINBYPHONE = 2;
    // 获取自己创建的/加入的家庭
    int GETUSERFAMILY = 3;

    // 是否激活
    int ISACTIVEDATA = 4;

    // 随机生成家庭名称
    int RANDOMFAMILYNAME = 5;

    // 获取省份信息
    int GETPROVINCESDATA = 6;

    // 获取城市信息 传省份id
    int GETCITYLISTDATA = 7;

    // 获取县信息 传城市id
    int GETDISTRICTSDATA = 8;

    // 激活 接口
    int ACTIVATIONDATA = 9;

    // 首页信息 接口
    int HOMEPAGEAPIDATA = 16;

    // 家庭名称 接口
    int FAMILYDETAILDATA = 17;

    // 获取场景图片
    int GETSCENELISTDATA = 18;

    // 空调操作指令
    int SETTINGAIRINSTRUCT = 19;

    // 新风
    int FRESHAIRINSTRUCT = 20;

    // 关机指令
    int ALLCLOSEDINSTRUCT = 21;

    // 场景操作指令
    int SCENEINSTRUCTSETTING = 22;

    // 区域设置单个操作指令
    int ZONESETINSTRUCTDATA = 23;

    // 获取分区图标
    int GETPARTITIONICON = 24;
    /** 我的细节 指定区域的设备信息 */
    int GETZONEDETAILDEVICE = 25;

    /**
     * Number gaps (10 to 15, 26 to 31, 42 to 47, 58 to 63) are unused and not referenced by
     * getUrl.
     */
    int SETTINGZONEDETAILNAME = 32;

    int GETUISERINFODATA = 33;

    // 获取场景设置
    int GETSCENEARIOLISTDATA = 34;

    // 场景设置
    int SETTINGSECNARIOSETTING = 35;

    // 意见反馈
    int USERFEEDBACKDATAINFO = 36;

    // 故障名称
    int GETREPAIRTYPEDATA = 37;

    // 上传
    int UPLOADHEADBYFILE = 38;

    //提交报修
    int UPLOADSUBMITREPAIR = 39;

    // 获取报修列表
    int GETREPAIRRECORDLIST = 40;

    // 报修详情
    int GETREPAIRDETAILDATA = 41;

    // 获取单冷单热报警信息
    int GETSAIRCALLPOLICE = 48;

    // 报警重置指令
    int CALLPOLICERESETINSTRUCT = 49;

    // 获取资讯 search 搜索知识
    int GETARTICLELISTDATA = 50;

    /** 获取文章详情 */
    int HELPDETAILDATAGET = 51;

    // 获取系统通知
    int GETSYSTEMDEVICEDATA = 52;

    // 获取详情
    int GETNEWSNOTICEINFO = 53;

    // 更新头像 用户名
    int CHANGEUSERINFODATA = 54;

    int DELETEFAMILYDATA = 55;

    int GETMEMBERDEYAILDATA = 56;

    int CHANGEUSERQUANXIAN = 57;

    // 获取历史保养记录
    int AIREDTAILLISTDATA = 68;

    /**
     * Declared out of numeric order; values 64 to 69 still map one to one in getUrl.
     */
    int GETSINGLEMAINTAINDATA = 67;

    int SINGLESCENESINGDATA = 66;

    // 删除成员
    int DELETEFAILYUSER = 65;

    // 加入 家庭
    int INJOINFAMILYDATA = 64;

    // 保存设置周期
    int SETTINGCYCLEDATA = 69;
    /**
     * 登陆  登陆
     */
    int LOGINBYAUTHDATA = 70;



    int USERDOMWENDANG = 71;

    int MINEMAINCUSTOM = 72;

    int GETANDROIDUPGRADE = 73;

    int SETJUPSHIDDATALIST = 80;
//保存语言
    int CHANGEJUPSHLANUG = 81;

    int  DEVICESTATDEACTIVE = 82;

    int GETFAMILYADDRESS = 83;

    int  UNREADCOUNTDATA = 84;

    int  SETREADUPDATE = 85;

    int  SYSTEMDETAILDATA = 86;
    int GETWEBSOCKETDATA = 87;


/**
 * Maps to Mart/Other/GetTutorial in getUrl.
 */
int GETCAOZUOSHOUCEDATA = 88;

    int  CHANGEFAMILYDETAILINFO = 89;

}
