package com.hh.csipsimple.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.bean.GetLoftBean;
import com.hh.csipsimple.bean.GoodShowBean;
import com.hh.csipsimple.bean.UpLoadBean;
import com.hh.csipsimple.charge.activity.ChargeActivity;
import com.hh.csipsimple.charge.activity.GetRewordAddressActivity;
import com.hh.csipsimple.dataFromService;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Builds the app's dialogs. Methods named get...Dialog return the dialog for the caller to show;
 * the others show it themselves. Button listeners are View.OnClickListener and receive the
 * pressed button, except where a method says otherwise. An empty or null cancel label leaves the
 * cancel button out; an empty confirm label falls back to "确定".
 */
public class DialogFactory {

    /**
     * Customer service hotline dialed when no shop phone is given.
     */
    private static final String SERVICE_PHONE = "4001234567";

    public interface onSMSCallback {
        /**
         * Called with the typed code; returning true keeps the dialog open, false closes it.
         */
        boolean okEvent(View v, String code);
    }

    public interface ChangerEditDialogCallback2 {
        /**
         * Called with both fields; returning true keeps the dialog open, false closes it.
         */
        boolean okEvent(View v, String editContent, String editContent2);

        /**
         * Returning true keeps the dialog open, false closes it.
         */
        boolean cancelEvent(View v);
    }

    private static DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
    }

    private static AlertDialog buildConfirm(Context context, String title, String msg, String cancelText,
                                            String okText, View.OnClickListener cancelListener,
                                            View.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }
        builder.setPositiveButton(TextUtils.isEmpty(okText) ? "确定" : okText, forward(okListener));
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, forward(cancelListener));
        }
        return builder.create();
    }

    public static Dialog getConfirmDialog(Context context, String title, String msg, String cancelText,
                                          String okText, View.OnClickListener cancelListener,
                                          View.OnClickListener okListener) {
        return buildConfirm(context, title, msg, cancelText, okText, cancelListener, okListener);
    }

    public static Dialog getConfirmDialog2(Context context, String title, String msg, String cancelText,
                                           String okText, View.OnClickListener cancelListener,
                                           View.OnClickListener okListener) {
        return buildConfirm(context, title, msg, cancelText, okText, cancelListener, okListener);
    }

    /**
     * Same as getConfirmDialog2, but an outside tap does not close it.
     */
    public static Dialog getConfirmDialog3(Context context, String title, String msg, String cancelText,
                                           String okText, View.OnClickListener cancelListener,
                                           View.OnClickListener okListener) {
        AlertDialog dialog = buildConfirm(context, title, msg, cancelText, okText, cancelListener, okListener);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog getLoadingDialog(Context context, String msg, boolean cancelable,
                                          DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    /**
     * A dialog listing the strings; a tap closes it and reports the position to the listener.
     */
    public static Dialog getListDialog(Context context, String title, String[] items,
                                       final AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(listView).create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        return dialog;
    }

    /**
     * Offers to call customer service.
     */
    public static Dialog getFeedBack(Activity activity) {
        return getFeedBack(activity, SERVICE_PHONE);
    }

    /**
     * Offers to call the given number (the shop's contact phone); an empty number falls back to
     * customer service.
     */
    public static Dialog getFeedBack(final Activity activity, String phone) {
        final String number = TextUtils.isEmpty(phone) ? SERVICE_PHONE : phone;
        AlertDialog dialog = buildConfirm(activity, "联系客服", "拨打 " + number + " ？", "取消", "拨打",
                null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataFromService.getInstance(activity).getCallPermission(activity, number, 0);
                    }
                });
        dialog.show();
        return dialog;
    }

    /**
     * Asks for a comment. The send listener receives the EditText holding the comment, not the
     * button.
     */
    public static Dialog sendrated(Context context, final View.OnClickListener sendListener) {
        final EditText input = new EditText(context);
        input.setHint("说说你的使用感受吧");
        input.setMinLines(3);
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("发表评价")
                .setView(wrapPadding(context, input))
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sendListener != null) {
                            sendListener.onClick(input);
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    public static Dialog getDeleteItem(Context context, View.OnClickListener okListener) {
        return getDeleteItem(context, okListener, "确定删除该订单？");
    }

    /**
     * Shows msg with cancel and confirm; only confirm calls the listener.
     */
    public static Dialog getDeleteItem(Context context, View.OnClickListener okListener, String msg) {
        AlertDialog dialog = buildConfirm(context, "提示", msg, "取消", "确定", null, okListener);
        dialog.show();
        return dialog;
    }

    /**
     * Tells that the order was received; the listener runs once the dialog is closed.
     */
    public static Dialog getReceivedSucceed(Context context, final View.OnClickListener closeListener) {
        final AlertDialog dialog = buildConfirm(context, "收货成功", "已确认收货，感谢您的购买！", null, "确定", null, null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (closeListener != null) {
                    closeListener.onClick(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                }
            }
        });
        dialog.show();
        return dialog;
    }

    public static Dialog goodShowSuccessDia(Activity activity, String title, List<UpLoadBean> images,
                                            String city, GoodShowBean item, double callFee, boolean isFailed) {
        return goodShowSuccessDia(activity, title, images, city, item, callFee, isFailed, false);
    }

    /**
     * Result of publishing (or editing) a product show. On success it shows the title, the cover
     * image and the area it reaches; "完成" closes the publishing screen. When publishing failed
     * for lack of call fee it offers to recharge.
     */
    public static Dialog goodShowSuccessDia(final Activity activity, String title, List<UpLoadBean> images,
                                            String city, GoodShowBean item, double callFee,
                                            boolean isFailed, boolean isEdit) {
        String action = isEdit ? "编辑" : "发布";
        String fee = callFee == (long) callFee ? String.valueOf((long) callFee) : String.valueOf(callFee);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(activity, 16);
        content.setPadding(pad, pad, pad, 0);
        UpLoadBean cover = null;
        if (images != null) {
            for (UpLoadBean bean : images) {
                if (!bean.isIsdefault() && (bean.getImg() != null || !TextUtils.isEmpty(bean.getImgurl()))) {
                    cover = bean;
                    break;
                }
            }
        }
        if (cover != null) {
            ImageView coverView = new ImageView(activity);
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            content.addView(coverView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(activity, 140)));
            if (cover.getImg() != null) {
                Glide.with(activity).load(cover.getImg()).into(coverView);
            } else {
                Glide.with(activity).load(cover.getImgurl()).into(coverView);
            }
        }
        TextView text = new TextView(activity);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setPadding(0, dp(activity, 8), 0, 0);
        content.addView(text);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(content);
        if (isFailed) {
            builder.setTitle(action + "失败");
            text.setText("话费余额不足，" + action + "《" + title + "》到" + city + "需消耗" + fee + "元话费，请充值后再试。");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.startActivity(new Intent(activity, ChargeActivity.class));
                }
            });
        } else {
            builder.setTitle(action + "成功");
            text.setText("《" + title + "》已" + action + "到" + city + "，消耗话费" + fee + "元。");
            builder.setCancelable(false);
            builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Tells that the WeChat id was copied; the confirm listener opens WeChat.
     */
    public static Dialog getConnectWXfrends(WeakReference<Activity> activity, View.OnClickListener okListener) {
        return buildConfirm(activity.get(), "添加微信好友", "客服微信号已复制，打开微信粘贴搜索即可添加好友", "取消", "打开微信",
                null, okListener);
    }

    /**
     * Asks for Taobao channel authorization before buying; the confirm listener starts it.
     */
    public static Dialog getRelationIdDialog(WeakReference<Activity> activity, View.OnClickListener okListener) {
        return buildConfirm(activity.get(), "淘宝授权", "购买淘宝商品前需要先完成淘宝渠道授权，授权后下单才能获得返利", "取消", "去授权",
                null, okListener);
    }

    /**
     * Tells a non-member that signing in (isSign) or spreading needs membership; the confirm
     * listener opens the membership page.
     */
    public static Dialog getNotVipItem(Context context, View.OnClickListener okListener, boolean isSign) {
        String msg = isSign ? "签到功能仅对会员开放，开通会员即可每日签到领话费" : "推广功能仅对会员开放，开通会员即可推广赚收益";
        AlertDialog dialog = buildConfirm(context, "开通会员", msg, "取消", "开通会员", null, okListener);
        dialog.show();
        return dialog;
    }

    /**
     * Asks whether to bind a referrer: the first listener is cancel, the second goes on.
     */
    public static Dialog getBindUppeople(Context context, View.OnClickListener cancelListener,
                                         View.OnClickListener okListener) {
        AlertDialog dialog = buildConfirm(context, "绑定推荐人", "绑定推荐人后，推荐人可获得您的推广奖励", "取消", "去绑定",
                cancelListener, okListener);
        dialog.show();
        return dialog;
    }

    /**
     * Withdrawal SMS check: shows msg, sends the code on "获取验证码" (counting down 60 s) and
     * hands the typed code to the callback. An empty code is not accepted.
     */
    public static Dialog getSmsCode(final Context context, String phone, String msg, final onSMSCallback callback) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 16);
        content.setPadding(pad, pad, pad, 0);
        TextView msgView = new TextView(context);
        msgView.setText(msg);
        content.addView(msgView);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        final EditText codeInput = new EditText(context);
        codeInput.setHint("请输入短信验证码");
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        row.addView(codeInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        final Button sendButton = new Button(context);
        sendButton.setText("获取验证码");
        row.addView(sendButton);
        content.addView(row);

        final CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendButton.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                sendButton.setEnabled(true);
                sendButton.setText("获取验证码");
            }
        };
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendButton.setEnabled(false);
                timer.start();
                UrlHandle.getWithdrawSMS(context, new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onFailed(String result) {
                        timer.cancel();
                        sendButton.setEnabled(true);
                        sendButton.setText("获取验证码");
                    }
                });
            }
        });

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("短信验证")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String code = codeInput.getText().toString().trim();
                        if (code.isEmpty()) {
                            Toast.makeText(context, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!callback.okEvent(v, code)) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                timer.cancel();
            }
        });
        return dialog;
    }

    /**
     * Two input fields (hints hint1/hint2, starting texts text1/text2) with cancel and confirm
     * buttons reporting to the callback.
     */
    public static Dialog getNameAndAccountDialog(Context context, String hint1, String hint2, String text1,
                                                 String text2, String cancelText, String okText,
                                                 final ChangerEditDialogCallback2 callback) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 16);
        content.setPadding(pad, pad, pad, 0);
        final EditText input1 = new EditText(context);
        input1.setHint(hint1);
        input1.setText(text1);
        input1.setSingleLine();
        content.addView(input1);
        final EditText input2 = new EditText(context);
        input2.setHint(hint2);
        input2.setText(text2);
        input2.setSingleLine();
        content.addView(input2);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(okText, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!callback.okEvent(v, input1.getText().toString().trim(), input2.getText().toString().trim())) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!callback.cancelEvent(v)) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        return dialog;
    }

    /**
     * Shows a prize's exchange code as a QR image (when there is one) and as text, with the store
     * where it is collected.
     */
    public static Dialog getQRCodedDia(Context context, String code, Bitmap qrBitmap, String storeName) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(context, 16);
        content.setPadding(pad, pad, pad, 0);
        if (qrBitmap != null) {
            ImageView qrView = new ImageView(context);
            qrView.setImageBitmap(qrBitmap);
            content.addView(qrView, new LinearLayout.LayoutParams(dp(context, 200), dp(context, 200)));
        }
        TextView codeView = new TextView(context);
        codeView.setText("兑换码：" + code);
        codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.addView(codeView);
        TextView storeView = new TextView(context);
        storeView.setText("领奖门店：" + storeName);
        content.addView(storeView);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("兑换码")
                .setView(content)
                .setPositiveButton("关闭", null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Result of a scratch card. A null draw result, or one without a winning record, shows that
     * nothing was won. A win offers the exchange code (posts ShowQRcodeEvent for the screen to
     * show the code) and the list of stores where the prize can be collected.
     */
    public static Dialog getRewordDia(final Context context, final GetLoftBean loftitem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (loftitem == null || loftitem.getData() == null || loftitem.getData().getWinningRecord() == null) {
            builder.setTitle("很遗憾").setMessage("本次未中奖，谢谢参与！").setPositiveButton("知道了", null);
        } else {
            final String code = "" + loftitem.getData().getWinningRecord().getExchangeCode();
            String store = loftitem.getData().getReceiveStore() != null
                    ? loftitem.getData().getReceiveStore().getStoreName() : "";
            builder.setTitle("恭喜中奖")
                    .setMessage("兑换码：" + code + "\n领奖门店：" + store)
                    .setPositiveButton("查看兑换码", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventBus.getDefault().post(new Event.ShowQRcodeEvent(code));
                        }
                    })
                    .setNeutralButton("领奖地址", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent(context, GetRewordAddressActivity.class)
                                    .putExtra("item", loftitem));
                        }
                    });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private static View wrapPadding(Context context, View view) {
        LinearLayout layout = new LinearLayout(context);
        int pad = dp(context, 16);
        layout.setPadding(pad, pad, pad, 0);
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
