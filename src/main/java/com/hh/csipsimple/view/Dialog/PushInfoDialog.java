/*
 * Pop-up that shows a pushed SystemMsg with its title, date, text and cover image, and on confirm
 * opens the message's page in WebViewActivity. The message is kept both in a field and in the
 * fragment arguments, so an instance that the system rebuilds through the no-argument constructor
 * recovers it in onCreateView. ButterKnife binds the views through PushInfoDialog_ViewBinding, and
 * onDestroyView releases them.
 */
package com.hh.csipsimple.view.Dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.db.SystemMsg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * push消息弹窗
 */
@SuppressLint("ValidFragment")
public class PushInfoDialog extends DialogFragment {
    private View rootView;
    Context mContext;
    Unbinder unbinder;

    @BindView(R.id.push_title)
    TextView pushTitle;
    @BindView(R.id.push_date)
    TextView pushDate;

    @BindView(R.id.push_image)
    ImageView pushImage;

    @BindView(R.id.push_msg)
    TextView pushMsg;

    @BindView(R.id.push_canel)
    TextView pushCanel;

    @BindView(R.id.push_ok)
    TextView pushOk;

    SystemMsg message;
    public PushInfoDialog() {
    }

    /**
     * Saving the message as a Serializable argument lets it survive recreation; the context passed
     * here does not, and getActivity replaces it in that case.
     */
    public PushInfoDialog(Context _context,SystemMsg _message){
        message=_message;
        mContext=_context;
        Bundle args = new Bundle();
        args.putSerializable("message", _message);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_push_dialog, container, false);
        getDialog().requestWindowFeature(STYLE_NO_TITLE);//去掉标题
        // ButterKnife.bind fills the annotated fields from rootView; they are null before this
        // line and again after onDestroyView.
        unbinder= ButterKnife.bind(this,rootView);
        if (message == null) {   // re-created by the system: the message comes back from the arguments
            message = (SystemMsg) getArguments().getSerializable("message");
            mContext = getActivity();
        }
        pushTitle.setText(message.getTitle());
        pushDate.setText(message.getCreateDate());
        pushMsg.setText(message.getRemark());
        // DiskCacheStrategy.SOURCE keeps the original downloaded image on disk rather than resized
        // copies.
        Glide.with(mContext).load(message.getCoverPhoto())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(pushImage);

        pushCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pushOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company field holds a JSON object. Invalid JSON or a missing companyName or
                // imServiceNum throws JSONException, so nothing opens but the dialog is still
                // dismissed.
                String strCompany=message.getCompany();
                try {
                    JSONObject jsonObject=new JSONObject(strCompany);
                    Bundle bundle=new Bundle();
                    bundle.putString(WebViewActivity.WEB_TITLE, jsonObject.getString("companyName"));
                    bundle.putString(WebViewActivity.WEB_IM_ACCOUNTID, jsonObject.getString("imServiceNum"));
                    bundle.putString(WebViewActivity.WEB_REMARK, message.getRemark());
                    // The user's token is appended as the k query parameter; for example, a url
                    // ending in /news becomes /news?k= followed by the token.
                    String url=message.getUrl() + "?k=" + ProfileDo.getInstance().getToken();
                    bundle.putString(WebViewActivity.WEB_URL, url);
                    bundle.putBoolean(WebViewActivity.WEB_TYPE, true);
                    bundle.putString(WebViewActivity.WEB_ICO_URL, message.getShareIcoUrl());
                    bundle.putString(WebViewActivity.WEB_SHARE_TITLE, message.getTitle());

                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is resized on each resume, when the dialog window exists, to the push dialog
        // dimensions; its transparent background leaves only the layout's own shape visible.
        getDialog().getWindow().setLayout(
                getResources().getDimensionPixelSize(R.dimen.dialog_push_Width), getResources().getDimensionPixelSize(R.dimen.dialog_push_Height));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields; a second call throws IllegalStateException from the
        // binding class.
        unbinder.unbind();
    }
}
