/*
 * Defines the message classes sent over greenrobot EventBus, one nested static class for each kind
 * of message; TbAlibcTradeCallBack, for example, posts AlibcTradeOrderEvent. EventBus routes by
 * the class of the posted object, so two classes with identical fields still reach different
 * subscribers, and a class with no fields works as a plain signal. Every constructor stores its
 * arguments as given, without checks or copies, so null values and shared lists pass straight
 * through to subscribers. Some classes add setters or no-argument constructors, which leaves them
 * mutable after posting or with null, false or zero fields.
 */
package com.hh.csipsimple.Event;

import android.graphics.Bitmap;

import com.hh.csipsimple.account.Model.NewOrderBean;
import com.hh.csipsimple.bean.ConditionBean;
import com.hh.csipsimple.bean.MyteamBean;
import com.hh.csipsimple.bean.OrdercountBean;
import com.hh.csipsimple.bean.ShopTypeBean;
import com.hh.csipsimple.bean.UpLoadBean;
import com.hh.csipsimple.db.SystemMsg;
import com.hh.csipsimple.tbk.bean.TbkCategoryBean;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.view.tagBar.Channel;

import java.util.List;

/**
 * 此类是用Eventbus发布的各种事件
 *
 */
public class Event {
    /**
     * 打开扩展的首页
     *
     */
    public static class OpenExtendsWebView {

    }

    /**
     * 清除当前用户
     *
     */
    public static class BindIdSucessEvent {
    }
    /**
     * MainActivity显示刷新事件
     *
     */
    public static class MainActivityShowEvent {

        /**
         * All four fields are written only by the constructor and have no setters, so a posted
         * instance cannot change.
         */
        private String id;
        private String name;
        private String wxUnionId;
        /**
         * Any int is stored, and this class defines no constants for its values.
         */
        private int type;//账号状态

        /**
         * Takes id, name, wxUnionId and type in that order; a caller can swap the three Strings
         * without a compile error.
         */
        public MainActivityShowEvent(String _id, String _name, String wxUnionId, int _type) {
            id = _id;
            name = _name;
            type = _type;
            this.wxUnionId = wxUnionId;
        }

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getWxUnionId() {
            return wxUnionId;
        }
    }

    /**
     * 绑定手机号成功事件
     *
     */
    public static class BindCallSucessEvent {
        /**
         * The false initializer never survives, because the only constructor assigns the argument.
         */
        boolean isSucess = false;

        public BindCallSucessEvent(boolean is) {
            isSucess = is;
        }

        public boolean isSucess() {
            return isSucess;
        }
    }

    /**
     * bottom消失与显示事件
     *
     */
    public static class BottomBatVisableEvent {
        /**
         * Package-private, so code in com.hh.csipsimple.Event can read it without going through
         * the getter.
         */
        boolean isVisable;

        public BottomBatVisableEvent(boolean _visable) {
            isVisable = _visable;
        }

        public boolean isVisable() {
            return isVisable;
        }
    }

    /**
     * 检查竞拍金额事件
     *
     */
    public static class CheckAmmountView {
    }

    /**
     * 更新title
     *
     */
    public static class UpdateTitleView {
    }

    /**
     * 删除icon布局显示
     *
     */
    public static class deleteIconEvent {

        /**
         * Starts at 0, but the only constructor overwrites it; any int, negative ones included, is
         * accepted.
         */
        int edit = 0;

        public deleteIconEvent(int _edit) {
            edit = _edit;
        }

        public int getEdit() {
            return edit;
        }
    }

    /**
     * 删除回调
     *
     */
    public static class deleteRecorderEvent {
    }

    /**
     * 阿里百川支付成功后获取的订单id
     */
    public static class AlibcTradeOrderEvent {
        /**
         * Holds the caller's list reference; when posted by TbAlibcTradeCallBack this is the SDK's
         * paySuccessOrders, and nothing here guards against null or an empty list.
         */
        List<String> orderNum;

        public AlibcTradeOrderEvent(List<String> order) {
            this.orderNum = order;
        }


        public List<String> getOrderNum() {
            return orderNum;
        }
    }

    /**
     * Carries category beans by reference, so if the poster later changes the list, subscribers
     * that kept the event see the change.
     */
    public static class getTabCategoryDataEvent {
        List<TbkCategoryBean> list;

        public getTabCategoryDataEvent(List<TbkCategoryBean> _list) {
            this.list = _list;
        }

        public List<TbkCategoryBean> getList() {
            return list;
        }
    }

    /**
     * 获取推送类型的dialog事件
     *
     */
    public static class pushTypeForDialogEvent {

        /**
         * Null by default, and the constructor accepts null, so getSystemMsg can return null.
         */
        SystemMsg systemMsg = null;

        public pushTypeForDialogEvent(SystemMsg _msg) {
            this.systemMsg = _msg;
        }

        public SystemMsg getSystemMsg() {
            return systemMsg;
        }
    }

    /**
     * 刷新详情页面
     *
     */
    public static class refashForDetailsEvent {
        /**
         * Stored as given; nothing limits it to a 0 to 100 range.
         */
        int percent = 0;

        public refashForDetailsEvent(int _per) {
            this.percent = _per;
        }

        public int getPercent() {
            return percent;
        }
    }

    /**
     * 显示或者隐藏分享按钮
     *
     */
    public static class shareConfigEvent {

        /**
         * Any String, null included, is stored; this class defines no set of allowed states.
         */
        String state;

        public shareConfigEvent(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }
    }

    /**
     * 登录刷新事件
     *
     */
    public static class loginReloadEvent {
        /**
         * Defaults to false, but the only constructor always sets it.
         */
        boolean isRegister = false;

        public loginReloadEvent(boolean _isRegister) {
            isRegister = _isRegister;
        }

        public boolean isRegister() {
            return isRegister;
        }
    }

    /**
     * 下载事件的string
     *
     */
    public static class downloadEvent {
        /**
         * Version and message are independent of each other, and either may be null because the
         * constructor checks neither.
         */
        String version = null;
        String message = null;

        public downloadEvent(String _version, String _message) {
            this.version = _version;
            this.message = _message;
        }

        public String getMessage() {
            return message;
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * 网络加载无网状态刷新状态
     *
     */
    public static class noPageRefashEvent {

        boolean isrefash = false;

        public noPageRefashEvent(boolean isrefash) {
            this.isrefash = isrefash;
        }

        public boolean isrefash() {
            return isrefash;
        }
    }

    /**
     * 隐藏导航栏
     *
     */
    public static class hideNavigationBarStatus {

        boolean ishide;

        public hideNavigationBarStatus(boolean ishide) {
            this.ishide = ishide;
        }

        public boolean ishide() {
            return ishide;
        }
    }

    /**
     * Has no fields, so posting it carries nothing beyond the fact that it was posted.
     */
    public static class clickSignItemEvent {
    }

    /**
     * 扫一扫二维码事件
     *
     */
    public static class qrResultEvent {
        /**
         * Stored unparsed and unvalidated, as whatever text the caller passes.
         */
        String url = null;

        public qrResultEvent(String _url) {
            url = _url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A signal class with no fields; subscribers receive no reason or detail with it.
     */
    public static class kickOfflineEvent {
    }

    /**
     * 快要过期token
     *
     */
    public static class tokenAbateEvent {
        /**
         * The message text is passed through unchanged.
         */
        String msg;

        public tokenAbateEvent(String _msg) {
            this.msg = _msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * 删除群的回调
     *
     */
    public static class deleteGroupEvent {

        /**
         * The group is identified only by this String, and nothing checks that it is non-empty.
         */
        String groupId;

        public deleteGroupEvent(String id) {
            groupId = id;
        }

        public String getGroupId() {
            return groupId;
        }
    }

    /**
     * 优惠券页面刷新事件
     *
     */
    public static class conpousViewFinishEvent {
    }

    /**
     * 购物列表页面finsh事件
     *
     */
    public static class buinessViewFinishEvent {
    }

    /**
     * 附近列表刷新banner
     *
     */
    public static class nearBannerEvent {
    }

    /**
     * mainactivity的刷新
     *
     */
    public static class mainReashEvent {
    }

    /**
     * 首页接收刷新数据的状态
     *
     */
    public static class conpousGetData {
        /**
         * Any int is stored; the values that subscribers expect are not defined here.
         */
        int type;

        public conpousGetData(int _type) {
            this.type = _type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 使用后的优惠券刷新数据
     *
     */
    public static class conpousUseredEvent {
    }

    /**
     * 优惠券信息
     *
     */
    public static class conpousInfoEvent {
    }

    /**
     * 联系人修改的事件通知
     *
     */
    public static class contactChangeEvent {
    }

    /**
     * 网络刷新事件
     *
     */
    public static class netStateEvent {
        /**
         * The state is a raw int with no constants defined in this class.
         */
        int state;

        public netStateEvent(int _state) {
            state = _state;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * 友盟推送个人
     *
     */
    public static class CPushMsgEvent {
        /**
         * Package-private with a setter but no getter, so only code in this package can read
         * count.
         */
        String count;

        public CPushMsgEvent(String s) {
            count = s;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    /**
     * A signal class with no fields.
     */
    public static class serviceMsgEvent {
    }

    /*
     * 刷新品牌列表
     */
    public static class refreshBrandGoodsListEvent {
        /**
         * Stores the given list by reference; an empty list is posted as it is.
         */
        List<TbkShopItemBean> result;

        public refreshBrandGoodsListEvent(List<TbkShopItemBean> result) {
            this.result = result;
        }

        public List<TbkShopItemBean> getResult() {
            return result;
        }
    }

    /*
     * 刷新商品列表
     */
    public static class refreshGoodsListEvent {
        /**
         * Has the same shape as refreshBrandGoodsListEvent, but because EventBus dispatches by
         * class, a subscriber for one never receives the other.
         */
        List<TbkShopItemBean> result;

        public refreshGoodsListEvent(List<TbkShopItemBean> result) {
            this.result = result;
        }

        public List<TbkShopItemBean> getResult() {
            return result;
        }
    }

    /**
     * 系统推送的最新消息
     */
    public static class systemPushEvent {
    }

    /**
     * 激光推送共同事件
     */
    public static class BCOMMONMsgEvent {
    }

    /**
     * 激光推送BU
     */
    public static class BPushMsgEvent {
        /**
         * The shop id is stored as given and may be null.
         */
        String shopid;

        public BPushMsgEvent(String _shopid) {
            this.shopid = _shopid;
        }

        public String getShopid() {
            return shopid;
        }
    }

    /*
     * 监听服务器系统的推送信息
     */
    public static class registerMsgEvent {
    }

    /**
     * 更新猎手信息
     *
     */
    public static class updateIdInfoEvent {

    }

    /**
     * 用户变化
     *
     */
    public static class userInfoEvent {

    }

    /**
     * 店铺信息变化
     *
     */
    public static class shopInfoEvent {

    }

    /**
     * The constructor takes url and then skuid, the reverse of the field order; both are Strings,
     * so swapped arguments compile without complaint.
     */
    public static class JumpToJD {
        private String skuid;
        private String url;

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public JumpToJD(String url, String skuid) {
            this.url = url;
            this.skuid = skuid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Mutable through setIstaobao, and EventBus hands the same instance to each subscriber, so a
     * change made by one subscriber is seen by those called after it.
     */
    public static class switchTaoorJing {
        private boolean istaobao;

        public switchTaoorJing(boolean istaobao) {
            this.istaobao = istaobao;
        }

        public boolean isIstaobao() {
            return istaobao;
        }

        public void setIstaobao(boolean istaobao) {
            this.istaobao = istaobao;
        }
    }

    /**
     * Carries the same boolean payload as switchTaoorJing but is a separate class, so each reaches
     * only its own subscribers.
     */
    public static class refreshUIForHeadtitle {
        private boolean istaobao;

        public refreshUIForHeadtitle(boolean istaobao) {
            this.istaobao = istaobao;
        }

        public boolean isIstaobao() {
            return istaobao;
        }

        public void setIstaobao(boolean istaobao) {
            this.istaobao = istaobao;
        }
    }

    /**
     * All four values are set once by the constructor, and there are no setters.
     */
    public static class BindWxDialogEvent {
        String openId;
        String name;
        String unionId;
        int accoundType;

        public BindWxDialogEvent(String openId, String name, String unionId, int accoundType) {
            this.openId = openId;
            this.name = name;
            this.unionId = unionId;
            this.accoundType = accoundType;
        }

        public String getOpenId() {
            return openId;
        }

        public String getName() {
            return name;
        }

        public String getUnionId() {
            return unionId;
        }

        public int getAccoundType() {
            return accoundType;
        }
    }

    /**
     * The constructor takes longitude before latitude. The boxed Double fields can hold null, and
     * unboxing a null into a double throws NullPointerException.
     */
    public static class LocationEvent {
        private Double lon;
        private Double lat;

        public LocationEvent(Double lon, Double lat) {
            this.lon = lon;
            this.lat = lat;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLon() {
            return lon;
        }

        public void setLon(Double lon) {
            this.lon = lon;
        }
    }

    /**
     * A signal class with no fields; like the three classes after it, only its class carries
     * meaning.
     */
    public static class readContactFinsh {
    }

    public static class readLocalRecordrFinsh {
    }

    public static class refashContactUIEvent {
    }

    public static class refashUIForNearCall {
    }

    /**
     * Has the same mutable int shape as PopChooseTypeEvent, yet EventBus treats the two as
     * distinct.
     */
    public static class PopChooseEvent {
        int type;

        public PopChooseEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class PopChooseTypeEvent {
        private int type;

        public PopChooseTypeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Holds one ConditionBean reference, which setItem can replace.
     */
    public static class BrandPopChooseConditionEvent {
        private ConditionBean item;

        public BrandPopChooseConditionEvent(ConditionBean item) {
            this.item = item;
        }

        public ConditionBean getItem() {
            return item;
        }

        public void setItem(ConditionBean item) {
            this.item = item;
        }
    }

    /**
     * Holds one Channel reference, with no null check.
     */
    public static class BrandPopChooseTypeEvent {
        private Channel item;

        public BrandPopChooseTypeEvent(Channel item) {
            this.item = item;
        }

        public Channel getItem() {
            return item;
        }

        public void setItem(Channel item) {
            this.item = item;
        }
    }

    /**
     * Start and end are kept as Strings, so no parsing or order check happens here; an end earlier
     * than the start is stored as it is.
     */
    public static class PopChooseTimeEvent {
        private String starttime;
        private String endtime;

        public PopChooseTimeEvent(String starttime, String endtime) {
            this.starttime = starttime;
            this.endtime = endtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }

    /**
     * The no-arg constructor leaves code and bitmap null, the String constructor leaves bitmap
     * null until setBitmap is called, and the two-argument constructor takes bitmap before code.
     */
    public static class ShowQRcodeEvent {
        private String code;
        private Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public ShowQRcodeEvent(String code) {
            this.code = code;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public ShowQRcodeEvent() {
        }

        public ShowQRcodeEvent(Bitmap bitmap, String code) {
            this.bitmap = bitmap;
            this.code = code;
        }
    }

    /**
     * The no-arg constructor leaves item null until setItem is called.
     */
    public static class OrderCountEvent {
        OrdercountBean item;

        public OrderCountEvent() {
        }

        public OrdercountBean getItem() {
            return item;
        }

        public void setItem(OrdercountBean item) {
            this.item = item;
        }

        public OrderCountEvent(OrdercountBean item) {
            this.item = item;
        }
    }

    /**
     * DeleteItemEvent, ConfirmItemEvent and OrderForPayEvent share this shape and only their class
     * tells them apart; their no-arg constructors leave item null, with no setter to fill it.
     */
    public static class DeleteItemEvent {
        NewOrderBean.DataBean item;

        public DeleteItemEvent(NewOrderBean.DataBean item) {
            this.item = item;
        }

        public DeleteItemEvent() {
        }

        public NewOrderBean.DataBean getItem() {
            return item;
        }
    }

    public static class ConfirmItemEvent {
        NewOrderBean.DataBean item;

        public ConfirmItemEvent(NewOrderBean.DataBean item) {
            this.item = item;
        }

        public ConfirmItemEvent() {
        }

        public NewOrderBean.DataBean getItem() {
            return item;
        }
    }

    public static class OrderForPayEvent {
        NewOrderBean.DataBean item;

        public OrderForPayEvent(NewOrderBean.DataBean item) {
            this.item = item;
        }

        public OrderForPayEvent() {
        }

        public NewOrderBean.DataBean getItem() {
            return item;
        }
    }

    /**
     * Has no fields; this class and PaySuccessEvent carry no payment details.
     */
    public static class PayFailEvent {

    }

    public static class PaySuccessEvent {

    }

    /**
     * The no-arg constructor leaves item and content null until the setters run.
     */
    public static class CommentEvent {
        private NewOrderBean.DataBean item;
        private String content;

        public CommentEvent() {
        }

        public CommentEvent(NewOrderBean.DataBean item, String content) {
            this.item = item;
            this.content = content;
        }

        public NewOrderBean.DataBean getItem() {
            return item;
        }

        public void setItem(NewOrderBean.DataBean item) {
            this.item = item;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
    public static class onRereshMsgEvent{

    }

    /**
     * The int is stored with no unit or range defined here.
     */
    public static class getTimeBack{
        private int time;

        public getTimeBack(int time) {
            this.time = time;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Stores a file path String without checking that the file exists.
     */
    public static class onItemBannerEvent{
        String filePath;
        public onItemBannerEvent(String path){
            filePath = path;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    public static class updateExtendBannerEvent{

    }

    public static class RefreshTime{

    }
    /**
     * The no-arg constructor leaves bean null, and setBean can fill or replace it.
     */
    public static class GetMyteamBean{
        private MyteamBean bean;

        public GetMyteamBean() {
        }

        public GetMyteamBean(MyteamBean bean) {
            this.bean = bean;
        }

        public MyteamBean getBean() {
            return bean;
        }

        public void setBean(MyteamBean bean) {
            this.bean = bean;
        }
    }

    /**
     * Has the same shape as BindCallSucessEvent but is a different class, so subscribers of one do
     * not receive the other.
     */
    public static class BindCallSucessEvent1 {
        boolean isSucess;

        public BindCallSucessEvent1(boolean is) {
            this.isSucess = is;
        }

        public boolean isSucess() {
            return isSucess;
        }
    }

    public static class CloseLogin {
    }

    public static class ToLogin {
    }

    /**
     * Carries one URL String, stored without checks.
     */
    public static class ToMainAndWeb {
        private String url;

        public ToMainAndWeb(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class CLOSE_DETAIL {
    }

    /**
     * Wraps one ShopTypeBean.DataBean; there is no setter, so it is fixed at construction.
     */
    public static class CloseShopType {
        private ShopTypeBean.DataBean item;

        public CloseShopType(ShopTypeBean.DataBean item) {
            this.item = item;
        }

        public ShopTypeBean.DataBean getItem() {
            return item;
        }
    }

    /**
     * The no-arg constructor keeps the defaults false and 0; index is not checked against any list
     * size.
     */
    public static class SelectPhoto {
        private boolean isedit = false;
        private int index = 0;

        public SelectPhoto() {
        }

        public SelectPhoto(boolean isedit, int index) {
            this.isedit = isedit;
            this.index = index;
        }

        public boolean isIsedit() {
            return isedit;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Holds one UpLoadBean reference, with no setter.
     */
    public static class DelectPhoto {
        private UpLoadBean item;

        public DelectPhoto(UpLoadBean item) {
            this.item = item;
        }

        public UpLoadBean getItem() {
            return item;
        }
    }

    /**
     * The file path is stored as given.
     */
    public static class LoadImgEvent {
        private String filepath;

        public LoadImgEvent(String filepath) {
            this.filepath = filepath;
        }

        public String getFilepath() {
            return filepath;
        }
    }

    /**
     * A signal class with no fields, like the two classes after it.
     */
    public static class PayBackSuccessEvent {
    }

    public static class PayMessionSuccessEvent {
    }

    public static class SetMessageOK {
    }

    /**
     * The search type is stored as a raw String, and no allowed values are defined here.
     */
    public static class SeartchType {
        private String search_type;

        public SeartchType(String search_type) {
            this.search_type = search_type;
        }

        public String getSearch_type() {
            return search_type;
        }
    }

}
