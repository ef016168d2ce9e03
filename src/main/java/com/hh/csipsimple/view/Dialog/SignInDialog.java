/*
 * Sign-in reminder dialog that shows a shop's card image, the shop sentence and, depending on
 * state, either the reward or an alert. It reports the enter and share buttons to a
 * caller-supplied onSignOnclick listener. The SignInDialog method copies what it needs from a
 * SignInfoBean into fields, and onCreateView reads only those fields, so that method has to be
 * called before the dialog is shown.
 */
package com.hh.csipsimple.view.Dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.SignInfoBean;
import com.hh.csipsimple.utils.StringFormatUtil;

public class SignInDialog extends DialogFragment{
    private String shopName;
    private Context      context;
    private TextView sign_title;
    private ImageView sign_in_ad_img;
    private TextView sign_buiness_info;
    private TextView sign_remward_txt;
    private TextView sign_rewardTraffic;
    private TextView sign_share;
    private TextView sign_enter;
    private int state;
    private float reward;
    private float rewardTraffic;
    private String cardFaceImg;
    private TextView sign_reward_unit;
    private TextView sign_in_alert;
    private LinearLayout sign_in_traffic_view;
    private onSignOnclick mListen;
    private int textSize;

    /**
     * Declared with a void return, so it runs as a plain method. Create the fragment, call this
     * with a non-null bean whose advert info is present, then show the dialog.
     */
    public void SignInDialog(Context _context, SignInfoBean bean,onSignOnclick listen) {

        context = _context;
        shopName=bean.getSignAdvertInfo().getShopName();
        cardFaceImg=bean.getSignAdvertInfo().getCardEffectUrl();
        // Reward and traffic are stored as floats, so they print with a decimal part; for example,
        // a reward of 5 is shown as 5.0.
        reward=(float)bean.getReward();
        rewardTraffic=(float)bean.getRewardTraffic();
        state = bean.getState();
        mListen = listen;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dialog_Width), getResources().getDimensionPixelSize(R.dimen.dialog_Height));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_in_dialog, container);
        getDialog().requestWindowFeature(STYLE_NO_TITLE);//去掉标题
        sign_title = (TextView) view.findViewById(R.id.sign_title);
        sign_in_ad_img = (ImageView) view.findViewById(R.id.sign_in_ad_img);
        sign_buiness_info = (TextView) view.findViewById(R.id.sign_buiness_info);
        sign_remward_txt = (TextView) view.findViewById(R.id.sign_remward_txt);
        sign_rewardTraffic = (TextView) view.findViewById(R.id.sign_rewardTraffic);
        sign_share = (TextView) view.findViewById(R.id.sign_share);
        sign_enter = (TextView) view.findViewById(R.id.sign_enter);
        sign_reward_unit = (TextView) view.findViewById(R.id.sign_reward_unit);
        sign_in_alert = (TextView) view.findViewById(R.id.sign_in_alert);
        sign_in_traffic_view = (LinearLayout) view.findViewById(R.id.sign_in_traffic_view);

        // The card image is requested only when a URL is present; otherwise the ImageView keeps
        // its layout content.
        if(cardFaceImg != null && !TextUtils.isEmpty(cardFaceImg))
            Glide.with(context).load(cardFaceImg).into(sign_in_ad_img);

        String strBuinessInfo=String.format(getResources().getString(R.string.sign_buinesss_info),shopName);
        StringFormatUtil stringFormatUtil=new StringFormatUtil(context, strBuinessInfo, shopName, R.color.red).fillColor();
        sign_title.setText("签到提醒");
        sign_buiness_info.setText(stringFormatUtil.getResult());
        // State 1 shows the reward. A traffic reward of exactly 0 hides its row with INVISIBLE,
        // which keeps the row's space so the layout does not shift. Any other state hides the
        // reward figure and its unit and shows the sign_in_alert text instead.
        if (state==1){
            sign_remward_txt.setText(String.valueOf(reward));
            if(rewardTraffic == 0f)
                sign_in_traffic_view.setVisibility(View.INVISIBLE);
            else {
                sign_in_traffic_view.setVisibility(View.VISIBLE);
                sign_rewardTraffic.setText(String.valueOf(rewardTraffic));
            }

        }else {
            sign_reward_unit.setVisibility(View.GONE);
            sign_remward_txt.setVisibility(View.GONE);
            sign_in_traffic_view.setVisibility(View.INVISIBLE);
            sign_in_alert.setText(context.getResources().getString(R.string.sign_in_alert));

        }


        sign_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss the dialog before notifying the listener; mListen must have
                // been supplied through SignInDialog, or the click throws NullPointerException.
                dismiss();
                mListen.doEnterClick();

            }
        });

        sign_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListen.doShareClick();
            }
        });

        return view;
    }

    /**
     * Callback for the two buttons; the caller decides what each action does.
     */
    public interface onSignOnclick{
        void doEnterClick();
        void doShareClick();
    }
}
