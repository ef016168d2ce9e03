/*
 * Shows confirmation dialogs for linking an outside account to the signed-in user, then sends the
 * link request and records the result. Each public method builds a MaterialDialog whose positive
 * callback first dismisses it and then calls UrlHandle.BindAccountId with the open id and union
 * id. A successful reply saves open_id and account_type through CsipSharedPreferences and posts
 * Event.BindIdSucessEvent on the default EventBus. The dialogs differ in title, message, button
 * text, success toast and whether a cancel callback is set. Nothing is stored or posted before the
 * server reports success.
 */
package com.hh.csipsimple.account.Model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.login.activity.NewPersonalDataActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class BindIdMothed {
    /**
     * Asks the user to confirm a first-time link. The message warns that the link cannot be
     * undone. name and accountType only shape the message text, and only openId and wxUnionId
     * reach the request.
     */
    public static void showBindAlertDialog(final Context mContext, final String name, final String openId, final String wxUnionId, final int accountType) {
        // The label defaults to the first account type. Only accountType 2 switches it to the
        // second label, so 0, 1, 3 or any other value keep the default.
        String type = "微信账户";
        if(accountType==2)
            type="QQ账户";
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title("关联账户提醒")
                .theme(Theme.LIGHT)
                .titleGravity(GravityEnum.CENTER)
                .content("确定关联名为【" + name + "】的" + type + ",一经关联，无法解绑")
                .positiveText("立即关联")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The dialog closes before the request starts, so it never
                                    // waits on the network. The outcome arrives later through the
                                    // parser callbacks.
                                    dialog.dismiss();
                                    UrlHandle.BindAccountId(openId,wxUnionId, new StringMsgParser() {
                                        @Override
                                        public void onSuccess(String result) throws JSONException {
                                            // The toast shows the server's reply text as it is.
                                            ToastHelper.showToast(result);
                                            CsipSharedPreferences.putString("open_id", openId);
                                            // The stored type is the fixed value 1 here. It is not
                                            // taken from the accountType argument.
                                            CsipSharedPreferences.putInt("account_type", 1);
                                            // Subscribers learn about the new link only after both
                                            // preference writes have been made, so a handler that
                                            // reads open_id sees the new value.
                                            EventBus.getDefault().post(new Event.BindIdSucessEvent());
                                        }

                                        @Override
                                        public void onFailed(String result) {

                                        }
                                    });
                                }
                            }
                )
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancelling only closes the dialog. No request is sent and no preference
                        // changes.
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Confirms replacing the bound WeChat account with the one just authorized; the server then
     * binds the new open id in place of the old one.
     */
    public static void showReBindAlertDialog(final Context mContext, final String name, final String openId, final String wxUnionId, final int accountType) {
        // Asks the user to confirm swapping the linked account. The message always uses the first
        // account-type label, whatever accountType is. The dialog is built and shown in one chain,
        // and no negative-button callback is registered.
        new MaterialDialog.Builder(mContext)
                .title("更换关联账户提醒")
                .theme(Theme.LIGHT)
                .titleGravity(GravityEnum.CENTER)
                .content("确定将关联账户更换为名为【" + name + "】的微信账户?")
                .positiveText("立即更换")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Uses the same request as a first link, so any difference between linking
                        // and swapping lies in the server's handling of it.
                        UrlHandle.BindAccountId(openId, wxUnionId, new StringMsgParser() {
                            @Override
                            public void onSuccess(String result) throws JSONException {
                                ToastHelper.showToast(result);
                                CsipSharedPreferences.putString("open_id", openId);
                                CsipSharedPreferences.putInt("account_type", 1);
                                EventBus.getDefault().post(new Event.BindIdSucessEvent());
                            }

                            @Override
                            public void onFailed(String result) {
                            }
                        });
                    }
                })
                .build()
                .show();
    }

    /**
     * Same as showBindAlertDialog for a user whose WeChat is already bound: after confirming, the
     * new account replaces the bound one on the server (voip/user/bindweixin) and in the stored
     * open_id.
     */
    public static void showReBindAlertDialog(final NewPersonalDataActivity mContext, final String name, final String openId, final String wxUnionId, final int accountType) {
        // Java picks this overload over the Context one whenever the caller's static type is
        // NewPersonalDataActivity. This version chooses its label by accountType and warns that
        // the old account will be unlinked.
        String type = "微信账户";
        if(accountType==2)
            type="QQ账户";
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title("更换关联账户提醒")
                .theme(Theme.LIGHT)
                .titleGravity(GravityEnum.CENTER)
                .content("确定将关联账户更换为名为【" + name + "】的" + type + "，原账户将解除关联")
                .positiveText("立即更换")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    UrlHandle.BindAccountId(openId, wxUnionId, new StringMsgParser() {
                                        @Override
                                        public void onSuccess(String result) throws JSONException {
                                            // Unlike the other dialogs, this success toast is
                                            // fixed text, and the server's reply is not shown.
                                            ToastHelper.showToast("更换关联账号成功!");
                                            CsipSharedPreferences.putString("open_id", openId);
                                            CsipSharedPreferences.putInt("account_type", 1);
                                            EventBus.getDefault().post(new Event.BindIdSucessEvent());
                                        }

                                        @Override
                                        public void onFailed(String result) {

                                        }
                                    });
                                }
                            }
                )
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Holds the four link values together. The constructor takes them in the order id, name,
     * unionId, type, which differs from the field order. As a non-static inner class, each
     * instance needs an enclosing BindIdMothed.
     */
    private class BindBean {
        String openID;
        String name;
        int accountType;
        String unionId;

        public BindBean(String id, String _name, String unionId, int type) {
            openID = id;
            name = _name;
            accountType = type;
            this.unionId=unionId;
        }
    }
}
