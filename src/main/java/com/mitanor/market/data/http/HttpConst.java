/*
 * Holds the API version, the hosts the client talks to, and the relative endpoint paths that
 * Retrofit interfaces such as StaticHttpApi put in their @GET and @POST annotations. The paths are
 * grouped by feature: content pages, app actions, boards, reports, bugs, install logs, companies,
 * payment, login and user centre, tasks, linked accounts and trading. HttpInterceptor also reads
 * API_VERSION at request time. The paths carry no host, so each one becomes a full URL only when
 * it is resolved against the base URL of the Retrofit instance that uses it.
 */
package com.mitanor.market.data.http;

/**
 * Nothing here is created or changed at run time. Each field has to stay static final with a
 * constant value, because Java accepts only constant expressions as annotation values; making one
 * non-final or computed would stop StaticHttpApi from compiling.
 */
public class HttpConst {

    /**
     * HttpInterceptor sends this twice on each request it handles, as the 'ver' query parameter
     * and as the 'ver' header. This single value is therefore what the server sees as the client's
     * API version on every call.
     */
    public static final String API_VERSION = "1.7";

    /**
     * Its path is only '/'. Under standard relative-URL resolution, a path with a leading slash
     * such as PAGE_NEW and one without such as PAGE_GOOGLE_GAME land on the same address:
     * '/page/fufei.api' and 'page/fufei.api' both resolve directly under the host. Against a base
     * with a deeper path, the forms would differ, because the slash-less ones keep the base path
     * and the others drop it.
     */
    public static final String BASE_URL = "https://api.appmarket.example/";

    //app接口
    public static final String PAGE_INDEX = "/page/index.api"; //首页复合数据
    public static final String PAGE_NEW = "/page/date.api"; //最新
    public static final String PAGE_SIGNAL_CRACK = "/page/signal_crack.api"; //单机破解
    public static final String PAGE_NETGAME_CARD = "/page/netgame_card.api"; //网游礼包
    public static final String PAGE_BBS_APP = "/page/bbs_app.api"; //应用服务
    public static final String PAGE_COMPANY_GAMES = "/page/company/game.api"; //厂商首页游戏列表
    public static final String PAGE_DISCOVER = "/page/discover.api"; //发现
    public static final String PAGE_RANK_COMPANY = "/page/rank_company.api"; //厂商首页厂商排行
    public static final String PAGE_TYPE_LIST = "/page/type_list.api"; //分类列表
    /**
     * Written without a leading slash, like PAGE_OFICIAL_SERVICE, PAGE_COOPERATION,
     * PAGE_EVERY_DAY_RECOMMEND, CONFIG, UPDATE_BBS and DISCOVE_RECOMMEND_LIST in this group.
     * BASE_URL explains why that only matters if the base URL gains a path.
     */
    public static final String PAGE_GOOGLE_GAME = "page/fufei.api"; //谷歌付费游戏
    public static final String PAGE_BT = "/page/bt.api"; //折扣游戏
    public static final String PAGE_CRACK = "/page/crack.api"; //单机破解-栏目
    public static final String PAGE_NET = "/page/netgame.api"; //网游排行主页面
    public static final String PAGE_RANK = "/page/rank.api"; //各种子排行
    public static final String PAGE_SIGNAL_BIG = "/page/signal_big.api"; //单机游戏主页面
    public static final String PAGE_SIGNAL = "/page/signal.api"; //单机游戏栏目
    public static final String PAGE_NETGAME_SERVER = "/page/netgame_server.api"; //网游开服列表
    public static final String PAGE_LABEL = "/page/label.api"; //标签游戏
    public static final String PAGE_LABEL_LIST = "/page/label_list.api"; //标签游戏列表
    public static final String PAGE_OFICIAL_SERVICE = "page/guanfu.api"; //官服游戏
    public static final String PAGE_SEARCH_RESULT = "/page/search_result.api"; //搜索结果页
    /**
     * In StaticHttpApi, this and PAGE_SEARCH_RESULT take the same 'keyword' query parameter. This
     * one is decoded as a list of suggestion entries, while the result page is decoded as a
     * general Data payload.
     */
    public static final String SEARCH_AUTO_COMPLE = "/page/search_autocomple.api"; //获取跟关键字相近的搜索结果
    /**
     * Read by StaticHttpApi.appDetailId with an int 'id' and a boolean 'for_search'; Retrofit
     * writes the boolean into the query as 'true' or 'false'.
     */
    public static final String PAGE_DETAIL_ID = "/detail_id.api"; //应用详情(app_id)
    /**
     * The batch lookups are form POSTs rather than GETs. This one sends all ids in a single 'ids'
     * field; DETAIL_PACKGE_S sends all package names in a single 'packges' field plus a 'channel'
     * field. Both are decoded as a list of app details.
     */
    public static final String DETAIL_ID_S = "/detail_ids.api"; //按id批量查询应用详情
    public static final String DETAIL_PACKGE_S = "/detail_packges.api"; //按包名批量查询应用详情
    public static final String PACKGE_S = "/packges.api"; //包名查询
    public static final String PAGE_APP_COMMENT = "/page/app/comment.api"; //应用游戏评论列表
    public static final String PAGE_APP_COMMENT_DETAIL = "/page/app/comment_detail.api"; //应用游戏评论详情
    public static final String PAGE_COOPERATION = "page/hezuo.api";  //合作服游戏
    public static final String PAGE_EVERY_DAY_RECOMMEND = "page/tuijian.api";  //每日推荐
    public static final String CONFIG = "config.api"; //app配置
    public static final String PAGE_BBS_MY_APP = "/bbs/my_app.api"; //我的板块
    public static final String PAGE_BBS_PRE_APP = "/bbs/pre_add_app.api"; //添加板块获取用户安装板块列表
    public static final String ADD_BBS_SEARCH = "/bbs/add_special/search.api"; //搜索
    public static final String ADD_BBS = "/bbs/add_special.api"; //发布交流板块
    public static final String UPDATE_BBS = "bbs/update_special.api"; //编辑交流板块
    public static final String ADD_BBS_FAV = "/bbs/add_special/fav.api"; //收藏
    public static final String ADD_BBS_INSTALL = "/bbs/add_special/install_game.api"; //安装
    public static final String ADD_BBS_PLAY = "/bbs/add_special/play_game.api"; //正在玩
    public static final String DISCOVE_RECOMMEND_LIST = "page/recommend_list.api";//版块推荐列表

    /**
     * This and MINI_API_BASE_URL are full addresses with their own hosts, not paths, so no base
     * URL applies to them. A full URL given in a Retrofit annotation replaces the base entirely.
     */
    public static final String H5_ACITVE_URL = "http://h5.appmarket-net.example/activity/index.html"; //h5原生交互页面
    public static final String MINI_API_BASE_URL = "http://miniapi.mgc-games.com/"; //小游戏接口地址
    public static final String RECOMMEND_MINI_GAME = "/api/v7/mgc/channel_recommend_games"; //推荐小游戏

    //app操作
    public static final String APP_FAV = "/user/fav.api"; //收藏
    public static final String APP_UNFAV = "/user/unfav.api"; //取消收藏
    public static final String APP_COMMENT = "/app_comment.api"; //应用游戏评论
    public static final String APP_COMMENT_DING = "/app_comment_ding.api"; //顶应用游戏评论
    public static final String APP_REPLY = "/app_reply.api"; //回复应用游戏评论
    public static final String APP_USER = "/app_user.api"; //修改应用游戏用户名

    //板块
    public static final String BBS_SPECIAL_LIST = "/bbs/special_list.api"; //板块列表
    public static final String PAGE_SPECIAL_COMMENT = "/bbs/special_comment.api"; //板块列表-专区评论
    public static final String PAGE_BBS_COMMENT_DETAIL = "/bbs/special_comment_detail.api"; //板块内应用游戏评论详情
    public static final String BBS_USER = "/bbs/user_thread.api"; //板块内应用游戏提问
    public static final String BBS_CRACK_DING = "/bbs/ding.api"; //板块内应用游戏评论顶和踩
    public static final String BBS_FAV = "/bbs/fav.api"; //板块内应用游戏帖子收藏
    public static final String BBS_UNFAV = "/bbs/unfav.api"; //板块内应用游戏帖子取消收藏
    /**
     * Board comments mirror app comments one to one: BBS_COMMENT, BBS_COMMENT_DING and BBS_REPLY
     * parallel APP_COMMENT, APP_COMMENT_DING and APP_REPLY. The COMPANY_* group below repeats the
     * same comment, upvote and reply trio.
     */
    public static final String BBS_COMMENT = "/bbs_comment.api"; //板块内应用游戏评论
    public static final String BBS_COMMENT_DING = "/bbs_comment_ding.api"; //顶板块内应用游戏评论
    public static final String BBS_REPLY = "/bbs_reply.api"; //回复板块内应用游戏评论
    public static final String BBS_SPECIAL = "/bbs/special.api"; //板块内应用游戏帖子详情
    public static final String BBS_APP = "/bbs/app.api"; //板块内应用游戏
    public static final String BBS_ADD_APP = "/bbs/add_app.api"; //帖子下的搜索页面

    //举报
    public static final String REPORT_VIEW = "/report/view.api"; //获取举报类型列表
    /**
     * REPORT_VIEW, just above, is read by StaticHttpApi.reportView with both a 'report_type' and
     * an 'id', so the same path is used whatever the report_type.
     */
    public static final String REPORT_ADD = "/report/add.api"; //添加举报

    //bug
    public static final String BUG_APP = "/bug/app.api"; //获取应用bug查看信息
    public static final String APP_BUG_ADD = "/bug/add.api"; //添加应用bug

    //日志
    public static final String LOG_DOWNLOAD_FINISH = "/log/download_finish.api"; //下载完成
    public static final String LOG_PRE_DOWNLOAD = "/log/pre_download.api"; //预下载完成
    public static final String LOG_INSTALL = "/log/install.api"; //安装完成
    public static final String LOG_UNINSTALL = "/log/uninstall.api"; //卸载完成

    //Logo地址
    public static final String CACHE_BASE_URL = "https://cache-api.appmarket.example/";

    //推送
    public static final String NOTICE = "/notice.api"; //消息通知

    //公司
    public static final String COMPANY_DETAIL = "/company.api"; //公司详情
    /**
     * COMPANY_DETAIL, just above, is read by StaticHttpApi.companyDetail, whose 'id' is a String,
     * whereas the app and board lookups take an int.
     */
    public static final String COMPANY_COMMENT = "/company_comment.api"; //公司评论
    public static final String COMPANY_COMMENT_DING = "/company_comment_ding.api"; //顶公司评论
    public static final String COMPANY_REPLY = "/company_reply.api"; //回复公司评论
    public static final String PAGE_COMPANY_COMMENT = "/page/company/comment.api"; //公司评论列表
    public static final String PAGE_COMPANY_COMMENT_DETAIL = "/page/company/comment_detail.api"; //公司评论详情

    //支付
    public static final String PAY_BASE_URL = "https://s-sdk.appmarket.example/";//生产环境

    //微信h5支付
    public static final String SY_PAY_WX_WEB = "/pay/api_wx_h5.api";
    /**
     * Each payment method comes as an SY pair and an ACCOUNT pair, each holding a start path and
     * its own order-status path. Like the rest, these are only paths, so the host they reach is
     * set by the base URL they are resolved against, not by the PAY_BASE_URL line above them.
     */
    public static final String SY_ORDER_STATUS = "/pay/api_order_status.api";
    public static final String ACCOUNT_PAY_WX_WEB = "/pay/accout_wx_h5.api";
    public static final String ACCOUNT_ORDER_STATUS = "/pay/accout_order_status.api";

    //支付宝h5支付
    public static final String SY_PAY_ALI = "/pay/api_ali_app.api";
    public static final String ACCOUNT_PAY_ALI = "/pay/accout_ali_app.api";

    //支付宝付款更新达到收银台后的数据
    public static final String ACCOUNT_ALI_CONTINUE_PAY = "pay/update_accout_ali_app.api";
    //微信付款更新达到收银台的数据
    public static final String ACCOUNT_WEIXIN_CONTINUE_PAY = "pay/update_accout_wx_h5.api";

    //个人信息接口
    //手机登录
    public static final String PHONE_SEND_CODE = "/auth/phone/send_code.api";
    /**
     * Per StateCode, responses in this phone flow carry a state number that StateCode.sendCode and
     * StateCode.login turn into text. States 2 and 3 are reserved for a wrong verification code
     * and a badly formed phone number.
     */
    public static final String PHONE_LOGIN = "/auth/phone/login.api";
    public static final String USER_LOGIN = "/auth/login.api";
    public static final String USER_OAUTH_LOGIN = "/auth/oauth_login.api";
    public static final String USER_LOGOUT = "/auth/logout.api";
    public static final String USER_BIND_PHONE = "/user/bind_phone.api"; //绑定、解绑手机

    //微信登录
    public static final String OAUTH_WX_FAST_BINDING_ACCOUNT = "auth/xbindwx.api";
    public static final String OAUTH_WX_BINDING_ACCOUNT = "auth/bindwx.api";

    //qq登录
    public static final String OAUTH_QQ_FAST_BINDING_ACCOUNT = "auth/xbindqq.api";
    public static final String OAUTH_QQ_BINDING_ACCOUNT = "auth/bindqq.api";

    public static final String USER_RECEIVE_CARD = "/user/receive_card.api"; //领取礼包
    public static final String USER_RECEIVE_CARD_FOR_GOLD = "/user/receive_card_for_gold.api";
    public static final String USER_SPECIAL_DEL = "/user/del_special.api"; //删除我的板块
    public static final String USER_APP_COMMENT = "/user/app_comment.api"; //删除我的游戏评论
    public static final String USER_BBS_COMMENT = "/user/bbs_comment.api"; //删除我的专区评论
    public static final String USER_COMPANY_COMMENT = "/user/company_comment.api"; //删除我的厂商评论
    public static final String USER_RECHARGE_LIST = "user/rechargeList.api"; //放出充值配置表

    public static final String PAGE_USER_GOLD = "/user/gold_log.api"; //元宝收支明细
    public static final String EXCHANGE_GOLDEN_BEAN = "/user/conversion.api";//兑换
    public static final String GOLDEN_BEAN_TRANSACTION_RECORD = "/user/conversionLog.api";//兑换记录

    public static final String PAGE_USER_STAR = "/user/fav_game.api"; //我的游戏收藏
    public static final String PAGE_USER_INSTALL = "/user/install_game.api";//我安装的游戏
    public static final String PAGE_USER_FEEDS = "/user/bug_list.api";//我的bug反馈
    public static final String PAGE_USER_MESSAGES = "/user/message_list.api";   //我的信息
    public static final String PAGE_USER_CARD = "/user/card.api";   //个人中心额外信息，礼包，充值记录，交易记录
    public static final String PAGE_USER_EXPECT_GAME = "/user/expect_game.api"; //我的预约游戏列表
    public static final String PAGE_PLAY_GAME = "/user/play_game.api"; //我正在玩的游戏
    public static final String USER_SPECIAL_LIST = "/user/special_list.api";//浏览用户详情我的专区列表
    public static final String USER_STAR_SPECIAL_LIST = "/user/fav_special_list.api";//浏览用户详情收藏专区列表
    public static final String USER_REG = "auth/register.api";//注册
    public static final String OAUTH_ACCOUNT_LOGIN = "auth/pswlogin.api";//账号登录
    public static final String USER_DEL_MESSAGE = "/user/message_del.api";  //删除消息
    public static final String EDIT_USER_INFO = "/user/info.api"; //修改用户信息

    public static final String USER_AGREEMENT = "https://h5.appmarket.example/agreement/agreement.html";
    public static final String PRIVACY_POLICY = "https://h5.appmarket.example/agreement/privacy.html";

    //积分任务
    public static final String USER_TASK_RECEIVE = "/user/task_receive.api"; //领取任务
    public static final String PAGE_USER_TASK = "/user/task.api"; //任务列表

    //关联账号
    public static final String ACCOUNT_UNBOUND_PHONE = "auth/unphonebind.api"; //解绑手机
    public static final String ACCOUNT_MODIFY_PHONE = "auth/newphonebind.api"; //修改绑定手机
    public static final String ACCOUNT_MODIFY_PASSWORD = "auth/newpassword.api"; //修改密码

    //交易模块
    public static final String ACCOUNT_SELL_RECORD = "accout/sell_log.api"; //出售记录
    /**
     * Every trading path from ACCOUNT_SELL_RECORD to ACCOUNT_SELL_DETAIL is written without a
     * leading slash, while TRADING_ATTENTION and TRADING_ATTENTION_LIST have one. Against
     * BASE_URL, both forms resolve alike.
     */
    public static final String ACCOUNT_BUY_RECORD = "accout/buy_log.api"; //购买记录
    public static final String ACCOUNT_TRADING_DYNAMIC = "accout/dongtai.api"; //交易动态
    public static final String GET_GAME_LIST = "accout/game_list.api";// 游戏列表
    public static final String ACCOUNT_DELETE_SELL = "accout/del_sell.api"; //删除出售记录
    public static final String ACCOUNT_DELETE_BUY = "accout/del_buy.api"; //取消购买记录
    public static final String ACCOUNT_MODIFY_PRICE = "accout/updatePrice.api"; //修改出售数据
    public static final String ACCOUNT_SELL_UPDATE = "accout/sell_update.api"; //获取修改出售
    public static final String ACCOUNT_SELL_EDIT = "accout/sell_edit.api"; //修改
    public static final String GET_SDK_ACCOUNT = "accout/base.api";
    public static final String GET_SDK_ACCOUNT_GAME = "accout/child.api";
    public static final String GET_SDK_ACCOUNT_SELL = "accout/sell.api";
    public static final String GET_SDK_ACCOUNT_SELL_COUNT = "accout/sellCount.api";
    public static final String ACCOUNT_SOLD_OUT = "accout/sold_out.api"; //下架
    public static final String TRADING_REPLY_MESSAGE = "accout/reply_message.api"; //回复交易消息
    public static final String TRADING_SEND_MESSAGE = "accout/send_message.api"; //发送交易消息
    public static final String TRADING_GET_MESSAGE = "accout/message.api"; //获取交易消息
    public static final String ACCOUNT_CANCEL_PAYMENT = "accout/cancel_order.api"; //取消订单动态
    public static final String ACCOUNT_DELETE_PAYMENT = "accout/del_order.api"; //删除订单
    public static final String ACCOUNT_SELL_DETAIL = "accout/sell_detail.api"; //账号详情
    public static final String TRADING_ATTENTION = "/accout/focus_send.api"; //关注详情接口
    public static final String TRADING_ATTENTION_LIST = "/accout/focus.api"; //关注列表接口

    public static final String PAGE_SHOP = "/shop/list.api";
}
