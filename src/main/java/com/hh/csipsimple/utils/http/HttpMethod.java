/*
 * Holds server endpoint paths as string constants, grouped by feature area: user, calling,
 * payment, shop, coupons, red packets and commerce. Each value is a relative path that starts with
 * "voip/" and has no leading slash or host. TeleconferenceHttp, for example, passes STARTDIALBACK
 * and STOPDIALBACK to NavoteRequestUtil.RequestPost and CONFERSTATE to RequestGET. The class keeps
 * no state and has no methods, so changing a value changes the path used by every caller that
 * reads that constant.
 */
package com.hh.csipsimple.utils.http;

/**
 * Holds only constants; nothing here needs an instance.
 */
public class HttpMethod
{
	//用户模块
	public static final String REGISTER="voip/register";// 注册接口
	
	/**
	 * The version is a trailing /v3 segment here, unlike SMS and STARTDIALBACK, where the version
	 * segment comes right after voip/.
	 */
	public static final String USERINCOMEAMOUNTS="voip/user/preincomeamounts/log/v3";// 收益记录接口  currentmonth(yyyy-MM)   type1月2前一月 3前两月
	
	/**
	 * Matches ZSTAMOUNTSTX below except for the trailing /v3, so editing one path does not change
	 * the other.
	 */
	public static final String ZSTAMOUNTS="voip/user/zstamounts/log/v3";// 钻石使用记录接口  currentmonth(yyyy-MM)   type1月2前一月 3前两月
	
	/**
	 * Unversioned form of the ZSTAMOUNTS path; the two are separate endpoints and both stay
	 * defined.
	 */
	public static final String ZSTAMOUNTSTX="voip/user/zstamounts/log";// 钻石记录提现接口  currentmonth(yyyy-MM) 
	
	/**
	 * LOGON, LOGINOUT, MOTIFYPWD, FINDPWD and SIGN sit directly under voip/ rather than under
	 * voip/user.
	 */
	public static final String LOGON="voip/login";// 登录接口
	
	public static final String LOGINOUT="voip/logout";// 退出登录接口
	
	/**
	 * One of three binding paths under voip/user, along with BINDPHONE and BINDOPENID; each maps
	 * to its own segment, so they are not interchangeable.
	 */
	public static final String BINDACCOUNTID="voip/user/bindweixin";//微信绑定接口
	
	public static final String GETUSERPROFILE="voip/user/profile/get";// 获取用户信息
	
	public static final String BINDPHONE="voip/user/bindphone";// 微信绑定手机号
	
	public static final String BINDOPENID="voip/user/bindopenid";// 手机号绑定微信
	
	/**
	 * Distinct from GETUSERPROFILE, which lives under voip/user/profile; this path is the single
	 * segment userinfo.
	 */
	public static final String USERIDINFO="voip/userinfo";//用户ID信息
	
	public static final String MOTIFYPWD="voip/modifypwd";// 修改密碼
	
	public static final String FINDPWD="voip/forgetpwd";// 找回密碼
	
	public static final String SIGN="voip/signin";// 老店主签到
	
	public static final String NEARBYLIST="voip/periphery/list";//查询附近的店铺
	
	public static final String SSOUPDATEINFO="voip/user/updateprofile";//用户信息更新通知
	
	public static final String EDITPROFILE="voip/user/profile/edit";//编辑资料接口
	
	/**
	 * EDITUSERICO below is this same path with /file appended.
	 */
	public static final String EDITUSERINFO="voip/user/ico/upload";

	public static final String EDITUSERICO="voip/user/ico/upload/file";
	
	public static final String EDITUSERNICK="voip/user/nick/edit";//编辑昵称
	
	public static final String EDITSIGNATURE="voip/user/signature/edit";//编辑个性签名
	
	public static final String TEAMMEMBERS="voip/user/myteam/members";//我的团队成员
	
	/**
	 * The search variant is TEAMMEMBERS with /search appended.
	 */
	public static final String TEAMMEMBERS_SERTCH="voip/user/myteam/members/search";//搜索团队成员
	
	/**
	 * Group paths share the voip/chatgroups prefix; the membership calls (add, del, query, ico)
	 * add a /users segment before the action.
	 */
	public static final String ADDGROUPNUMBER="voip/chatgroups/users/add";//合作商添加群成员接口 ；
	
	public static final String CREATGROUP="voip/chatgroups/add";//创建群组
	
	/**
	 * Friend calls share voip/im/friend with add, remove, edit and query actions, while
	 * GETFROENDINFO uses voip/im/userprofile instead.
	 */
	public static final String ADDFRIEND="voip/im/friend/add";//添加好友添加好友 （店主之间互相添加）=环信+
	
	public static final String DELFRIEND="voip/im/friend/remove";//删除好友接口=环信+
	
	public static final String EDITFRIEND="voip/im/friend/edit";//好友修改
	
	public static final String GETFROENDINFO="voip/im/userprofile/query";//获取好友信息
	
	public static final String DELGROUPMEMBER="voip/chatgroups/users/del";//合作商删除群成员接口=环信+；
	
	public static final String EDITGROUPINFO="voip/chatgroups/edit";//编辑群信息

	public static final String QUARYGROUPMEMBER="voip/chatgroups/users/query";//合作商群成员查询；
	
	public static final String GETGROUPSNUMBER="voip/chatgroups/users/ico";//获取群聊成员；
	
	public static final String DELGROUP="voip/chatgroups/del";//删除群
	
	public static final String CHATGROUPSLIST="voip/chatgroups/list";//获取群
	
	public static final String GETGROUPINFO="voip/chatgroups/detail";//获取群详情
	
	public static final String GETFRIENDS="voip/im/friend/query";//获取所有好友=环信;
	
	/**
	 * Uses voip/im/user, a different segment from the voip/im/friend paths above.
	 */
	public static final String ADDIMACCOUNT="voip/im/user/add";//添加IM账号=环信;
	
	public static final String INVITORFRIEND="voip/sms/invite";//短信邀请好友
	
	public static final String GETAPPSTARTIMG="voip/start/img";//获取启动页图片
	
	public static final String APPVERSION="voip/app/version";//获取app版本号
	
	public static final String GETHISTORYDATA="voip/push/history";//获取历史数据
		
	public static final String UPLOADPHONEBOOK="voip/phoneBook/upload";//上传存储号码
	
	public static final String GPSLOCATION="voip/coord/append";//上传位置轨迹
	
	public static final String HOTWORD="voip/hot/word";//热词获取
	
	/**
	 * The version segment v2 comes right after voip/, as in CONFERMUL, and not at the end as in
	 * the amount-log paths.
	 */
	public static final String SMS="voip/v2/smsSecurityCode";//获取验证码
	
	public static final String SETPERSONINFO="voip/user/required/edit";//修改或新增个人信息
	
	public static final String GETZSTUSER="voip/phoneBook/download/zstuser";//{获取联系人信息}
	
	//登陆广告页
	public static final String ADVERT="voip/advert/v2";//广告页面
	
	//点播
	public static final  String GETEXTENDSINFO="voip/user/playbill";//獲取當前分機用戶信息
	
	/**
	 * GETEXTENDSINFO's path with /v2 appended; both constants stay defined and point to separate
	 * endpoints.
	 */
	public static final  String GETEXTENDSINFONEWS="voip/user/playbill/v2";//獲取當前分機用戶信息
	
	/**
	 * TeleconferenceHttp.getConferenceState sends this as a GET with a numbers field and the saved
	 * token, and hands on the reply's data field as a string.
	 */
	public static final  String CONFERSTATE="voip/extension/state";//状态查询
	
	public static final  String CONFERMUL="voip/v2/conference/start";// 创建会议（或加入会议）
	
	/**
	 * TeleconferenceHttp.startDialBack posts to this path with number and token; the v3 segment
	 * sits mid-path, while STOPDIALBACK carries no version.
	 */
	public static final  String STARTDIALBACK="voip/v3/singlecall/callback";//分机主动给终端开始回拨
	
	/**
	 * TeleconferenceHttp.stopDialBack posts to this path with the same number and token fields as
	 * the start call.
	 */
	public static final  String STOPDIALBACK="voip/singlecall/end";//单拨结束呼叫回拨
	
	public static final  String ENDCONFERENCE="voip/conference/end";//结束会议
	
	/**
	 * DATEQUERYRECHAGE and DATEQUERYREWARD mirror each other under recharge and reward, as do
	 * QUERYCHARGE and QUERYREWARD below.
	 */
	public static final  String DATEQUERYRECHAGE="voip/recharge/noDateQuery";//充值反馈
	
	public static final  String DATEQUERYREWARD="voip/reward/noDateQuery";//提现反馈
	
	//下单
	public static final  String ORDERNUM="voip/recharge/ordernum";//下单（app内部支付）
	
	/**
	 * ALLQUETRRECHARGE extends this path with /all.
	 */
	public static final  String QUERYCHARGE="voip/recharge/query";//充值记录
	
	public static final  String QUERYREWARD="voip/reward/query";//提现记录
	
	public static final  String RECHARGE="voip/recharge/partypayment";// (使用第三方进行 充值 )
	
	public static final  String RECHARGECARD="voip/recharge/card";// 充值卡密充值
	
	public static final  String EXCHANGETRAFF="voip/recharge/exchangeTraffice";// 兑换流量
	
	public static final  String GETTRADDICEPACKAGE="voip/query/trafficepackage";// 查询流量包
	
	public static final  String GETTRAFFDETAIL="voip/user/trafficDetail";// 流量明细
	
	public static final  String USERCASHACCOUNT="voip/user/cashAccount";// 获取某个用户的提现账户
	
	public static final  String USERBALANCE="voip/user/balance";// 获取用户余额
	
	public static final  String WITHDRAW="voip/user/withdraw";// 用户提现
	
	public static final  String WITHDRAWSMS="voip/withdraw/sms";// 提现短信接口
	
	public static final  String SACANPAYSTATE="voip/integral/barcode/state";// 查询订单 付款 状态
			
	/**
	 * Extends the ORDERNUM path with /usermemberpackage; GETWXORDERNUM at the end extends the same
	 * path with /wx.
	 */
	public static final  String VIPORDERNUM="voip/recharge/ordernum/usermemberpackage";//获取vip下单
	
	/**
	 * CREATRPACKET, RECVRPACKET, REDPACKET and CHENKRPACKET share voip/redpacket; the red-packet
	 * detail, record, sent and received queries live under voip/query or voip/callFeeRedpacket
	 * instead.
	 */
	public static final  String CREATRPACKET="voip/redpacket/create";//生成红包
	
	public static final  String RECVRPACKET="voip/redpacket/receive";//打开 生成 红包
	
	public static final  String REDPACKET="voip/redpacket/token";//获取红包 token
	
	public static final  String CHENKRPACKET="voip/redpacket/check";//检查 红包
	
	public static final  String COUNTFEE="voip/callback/countfee";//广播统计通话费用接口
	
	/**
	 * The address paths share voip/user/receiptAddress and differ only in the remove, get and edit
	 * action.
	 */
	public static final  String DELRECVADDRESS="voip/user/receiptAddress/remove";//删除收货地址
	
	public static final  String RECEIPTADDRESS="voip/user/receiptAddress/get";//获取收货地址
	
	public static final  String EDITRECVADDRESS="voip/user/receiptAddress/edit";//添加/编辑收货地址
	
	public static final  String SHOPINGORDER="voip/user/shopingorder";// 用户购物订单
	
	/**
	 * Lottery paths share voip/shoplotteryactive: user/records here, then rules,
	 * more/receiveStores and lottery further down.
	 */
	public static final  String SHOPLOFT_ACTIVITY="voip/shoplotteryactive/user/records";// 商店抽奖活动  下单记录
	
	/**
	 * Coupon paths share the voip/coupon prefix, while ONLINEORDERNUM, which also concerns
	 * coupons, sits under voip/zst.
	 */
	public static final  String COUPONSSCANS="voip/coupon/state";// 商店优惠券使用情况
	
	public static final  String RPACKETDETAIL="voip/query/redpacketdetail";//查询红包详情
	
	public static final  String RULES_FOR_LOTTERACTIVE="voip/shoplotteryactive/rules";// 商店抽奖活动规则
	
	public static final  String MORE_RECEIVESTORES="voip/shoplotteryactive/more/receiveStores";// 获取更多领取的店铺信息
	
	public static final  String GETRPACKETRECORDS="voip/callFeeRedpacket/query";//查询红包记录
	
	public static final  String GETRPACKETSEND="voip/query/redpacketrecreated";//查询发出的红包
	
	public static final  String GETRPACKETRECV="voip/query/redpacketreceived";//查询收到的红包
	
	public static final  String COUPONSSTATS="voip/coupon//statistics";// 商店优惠券粗略统计
	
	public static final  String COUPONLIST="voip/coupon/list";// 商店优惠券列表
	
	public static final  String COUPONSMORESTORE="voip/coupon/morestore";// 商店优惠券更多领取商铺
	
	public static final  String COUPONDETAIL="voip/coupon/detail";// 优惠券详情
	
	public static final  String DELCOUPONS="voip/coupon/remove";// 商店优惠券删除
	
	public static final  String RECVCOUPONS="voip/coupon/receive";// 顾客领取商铺优惠券
	
	public static final  String GIVECOUPONS="voip/coupon/give";// 店主赠送优惠券
	
	/**
	 * CURRENTSHOP, SHOP_CENTER and SHOP_CENTER_STORE_LIST all end in stores or center but use
	 * different prefixes (currentshop and shop).
	 */
	public static final  String CURRENTSHOP="voip/currentshop/stores";// 当前用户管理店铺
	
	public static final  String QRANDBARCODE="voip/active/barcode";// 个人和商店二维码获取
	
	public static final  String ALLQUETRRECHARGE="voip/recharge/query/all";// 查询所有充值、提现、付款状态
	
	public static final  String UNIONDYNAMIC="voip/shopcoalition/dynamic";//暂时
	
	/**
	 * GETCALLTIMES and GETTRACEDETAIL extend this voip/mine/trace path, while SHOPLIST uses the
	 * separate segment mine/traced.
	 */
	public static final  String GETUSERTRACE="voip/mine/trace";//我的 行为轨迹
	
	public static final  String GETCALLTIMES="voip/mine/trace/callminutes";//我的 通话次数
	
	public static final  String SHOPLIST="voip/mine/traced/shops";//我轨迹过的店铺
	
	/**
	 * STATE, ORDER_LIST, COMMITCOMMENT and UPDATA_ORDER share voip/zst/onlineorder; PAY_FOR_ORDER
	 * uses voip/zst/get instead.
	 */
	public static final  String STATE="voip/zst/onlineorder/count/state";//我发表的点评是否已经完成
	
	public static final  String ORDER_LIST="voip/zst/onlineorder/list";//餐饮订单信息显示=
	
	public static final  String PAY_FOR_ORDER="voip/zst/get/ordernum/later";// 餐饮订单支付
	
	/**
	 * COMMITORDER, TAOTEJIA_TAOBAO, TBKCATEGORYLIST and TBKITEMLIST share voip/tbk, and the jdk
	 * paths below share voip/jdk/find.
	 */
	public static final  String COMMITORDER="voip/tbk/commit/order";//淘宝接口下单
	
	public static final  String COMMITCOMMENT="voip/zst/onlineorder/commit/comment";//提交商家评论
	
	public static final  String UPDATA_ORDER="voip/zst/onlineorder/update/state";//订单完成申请是否成功
	
	public static final  String TAOTEJIA_TAOBAO="voip/tbk/find/dgMaterial";//特价版 im 是京东和淘宝 展示
	
	public static final  String TBKCATEGORYLIST="voip/tbk/category/list";//特价版 淘宝 分类
	
	public static final  String TBKITEMLIST="voip/tbk/item/list";//特价版 im 是京东和淘宝数据 展示
	
	public static final  String GET_JD_URL="voip/jdk/find/couponurl";//特价版 京东转链接获取
	
	public static final  String GETCALLPACKAGEINFO="voip/callpackageactive";//特价版 搜索 根据类型 获取
	
	public static final  String GETTRACEDETAIL="voip/mine/trace/course";//用户行为轨迹详情
	
	public static final  String JDKITEMLIST="voip/jdk/find/goodslist";//京东商品列表
	
	public static final  String JDKCATEGORYLIST="voip/jdk/find/category";//京东商品分类列表
	
	public static final  String JDKITMDETIAL="voip/jdk/find/goodsdetail";//京东商品详情
	
	public static final  String ONLINEORDERNUM="voip/zst/good/onlineorder/ordernum";//优惠券 生成订单（店铺 id 并没有）
	
	public static final  String FEEDBACK="voip/sys/feedback";// 意见反馈
	
	public static final  String NUMBERPERFIX="voip/singlecall/number/prefix";// 获取分占前缀（终端平台添加 回拨 安卓看对应）
	
	public static final  String DISTRIBUTION="voip/zst/distribution/center";// 获取下属详细
	
	public static final  String LOTTERY="voip/shoplotteryactive/lottery";// 抽奖
	
	//内购模块（终端平台）
	public static final  String MODULES="voip/index/modules";// 模块码
	
	//导航模块（导航平台）
	public static final  String NEARBANNER="voip/katao/carouselfigure";// 轮播图
	
	//商城模块（商城平台）
	public static final  String SHOPTYPE="voip/shop/industrytype";//  商店店铺行业分类获取
	
	public static final  String SHOP_CENTER="voip/shop/center";//  中奖用户获取
	
	public static final  String SHOP_CENTER_STORE_LIST="voip/shop/stores";//  中奖店铺列表
	
	/**
	 * STOREDETAIL uses voip/show/shopstores while MERCHANTDETAIL uses voip/showshop/detail, so the
	 * two prefixes differ by a slash.
	 */
	public static final  String STOREDETAIL="voip/show/shopstores";//  店铺详情
	
	public static final  String MERCHANTDETAIL="voip/showshop/detail";//  商家详情
	
	/**
	 * Shares its description with ORDERNUM, but the path is ORDERNUM's path with /wx appended.
	 */
	public static final  String GETWXORDERNUM="voip/recharge/ordernum/wx";// 下单（app内部支付）
	
}
