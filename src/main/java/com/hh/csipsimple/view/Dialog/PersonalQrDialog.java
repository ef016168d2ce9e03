/*
 * Dialog fragment that inflates a personal QR card, removes the title bar and, on each resume,
 * sets a fixed window size over a transparent background. The handler draws the QR image from the
 * QrData and logBitmap fields into person_qr_img, which onCreateView looks up. The other card
 * views are looked up in onCreateView but kept only as locals.
 */
package com.hh.csipsimple.view.Dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.QrInfoBean;
import com.hh.csipsimple.utils.QRCodeUtil;

/**
 * 个人二维码对话框
 */
public class PersonalQrDialog extends DialogFragment {
    private String name;
    private String qrId;
    private int qrType;//二维码类型

    ImageView person_qr_img;

    private final int REQUEST_CODE_LOGO_QR = 0x40;
    private final int REQUEST_CODE_QR = 0x41;

    private View rootView;
    private Context context;
    private String QrData;//二维码数据
    private String strRemark;
    private QrInfoBean bean;
    private Bitmap logBitmap;

    public PersonalQrDialog() {
    }

    /**
     * Stores the caller's context, type, name and id; the no-argument constructor leaves all of
     * them unset.
     */
    public PersonalQrDialog(Context context, int qrType, String name, String qrId) {
        this.context = context;
        this.qrType = qrType;
        this.qrId = qrId;
        this.name = name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_personal_qr_dialog, container, false);

        getDialog().requestWindowFeature(STYLE_NO_TITLE);//去掉标题
        ImageView person_Avatar = (ImageView) rootView.findViewById(R.id.person_avatar);
        TextView person_name = (TextView) rootView.findViewById(R.id.person_name);
        ImageView person_gender = (ImageView) rootView.findViewById(R.id.person_gender);
        TextView person_area = (TextView) rootView.findViewById(R.id.person_area);
        person_qr_img = (ImageView) rootView.findViewById(R.id.person_qr_img);

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The sizes come from dimension resources, so getDimensionPixelSize gives pixels for the
        // current screen density.
        getDialog().getWindow().setLayout(
                getResources().getDimensionPixelSize(R.dimen.dialog_Width), getResources().getDimensionPixelSize(R.dimen.dialog_Height));
    }

    /**
     * 二维码
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message redraws from the current QrData and logBitmap fields and ignores its
            // what and obj. Those fields must be set, and onCreateView must have run, before a
            // message is sent. The handler is bound to the looper of the thread that creates the
            // dialog.
            Bitmap qRbitmap = QRCodeUtil.createQRImage(context, QrData, logBitmap);
            person_qr_img.setImageBitmap(qRbitmap);
        }
    };
}
