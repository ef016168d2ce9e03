package com.getui.push;

import android.content.Context;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.db.SystemMsg;
import com.hh.csipsimple.db.SystemMsgDao;
import com.hh.csipsimple.utils.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 接收个推的 clientid 和透传消息。
 * <p>
 * clientid 存入 "clientid"，登录时随 geTuiId 上报。
 * 透传消息的 payload 是一条消息的 JSON，字段与历史消息接口的一条记录相同
 * （id, title, remark, coverPhoto, createDate, createTime, mediaType, shareIcoUrl, url, company），
 * 另有 pushType："0" 商家消息，"1" 系统消息。
 * 消息存入本地消息库，对应商家（或系统）的未读数量加一，再发出 BPushMsgEvent 或 systemPushEvent；
 * 优惠券消息（mediaType "7"，remark 为卡券数组）还会增加未领取优惠券数量并发出 CPushMsgEvent。
 */
public class ZstGTIntentService extends GTIntentService {

    private static final String PUSH_TYPE_BUINESS = "0";
    private static final String MEDIA_TYPE_COUPONS = "7";
    private static final String MEDIA_TYPE_TEXT = "2";
    private static final String MEDIA_TYPE_ACCOUNT = "6";

    public ZstGTIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.d("个推 service pid = " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.d("个推 clientid = " + clientid);
        CsipSharedPreferences.putString("clientid", clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload == null) {
            LogUtils.d("个推透传消息无内容 taskid = " + msg.getTaskId());
            return;
        }
        String data = new String(payload, StandardCharsets.UTF_8);
        LogUtils.d("个推透传消息 = " + data);
        try {
            onPushMessage(data);
        } catch (JSONException e) {
            LogUtils.e("个推透传消息解析失败: " + e.getMessage());
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.d("个推 online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.d("个推 command action = " + cmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtils.d("个推通知到达 " + msg.getTitle());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogUtils.d("个推通知点击 " + msg.getTitle());
    }

    private void onPushMessage(String data) throws JSONException {
        JSONObject temp = new JSONObject(data);
        String pushType = temp.getString("pushType");

        SystemMsg info = new SystemMsg();
        info.setCompany(temp.getString("company"));
        JSONObject compdata = new JSONObject(info.getCompany());
        info.setShopId(compdata.getString("companyId"));
        info.setCoverPhoto(temp.getString("coverPhoto"));
        info.setCreateDate(temp.getString("createDate"));
        info.setCreateTime(temp.getString("createTime"));
        info.setMediaType(temp.getString("mediaType"));
        info.setPushType(pushType);
        info.setRemark(temp.getString("remark"));
        info.setShareIcoUrl(temp.getString("shareIcoUrl"));
        info.setTitle(temp.getString("title"));
        info.setUrl(temp.getString("url"));
        info.setMsgId(temp.getString("id"));
        info.setUserId(ProfileDo.getInstance().getUserId());

        SystemMsgDao sysdao = CsipApp.getDaoSession().getSystemMsgDao();
        sysdao.insertOrReplace(info);

        GeTuiService service = GeTuiService.getInstance();
        if (PUSH_TYPE_BUINESS.equals(pushType)) {
            service.addPushUnreadCount(info.getShopId());
            EventBus.getDefault().post(new Event.BPushMsgEvent(info.getShopId()));
        } else {
            service.addPushUnreadCount(GeTuiService.SYSTEM_SHOP_ID);
            EventBus.getDefault().post(new Event.systemPushEvent());
        }

        String mediaType = info.getMediaType();
        if (MEDIA_TYPE_COUPONS.equals(mediaType)) {
            int cards = new JSONArray(info.getRemark()).length();
            String count = String.valueOf(service.getUnreadCouponsCount() + cards);
            service.UpdateUnreadCouponsCount(count);
            EventBus.getDefault().post(new Event.CPushMsgEvent(count));
        } else if (!MEDIA_TYPE_TEXT.equals(mediaType) && !MEDIA_TYPE_ACCOUNT.equals(mediaType)) {
            // 图文消息可弹窗展示（PushInfoDialog）
            EventBus.getDefault().post(new Event.pushTypeForDialogEvent(info));
        }
    }
}
