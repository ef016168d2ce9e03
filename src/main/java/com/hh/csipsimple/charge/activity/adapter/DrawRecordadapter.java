/*
 * Binds each prize-draw record to a row showing its creation time, receive state, prize image and
 * name, receive close date and the nearest store's address. Two buttons in each row act on that
 * record. One passes a fixed number to getCallPermission. The other builds a QR bitmap from the
 * record's exchange code and shows it in a dialog together with the code and the shop name. Both
 * clicks use mActivity, so setmActivity must be called before any button is tapped.
 */
package com.hh.csipsimple.charge.activity.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.WriterException;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.DrawRecordBean;
import com.hh.csipsimple.dataFromService;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.QRCodeUtil;
import com.hh.csipsimple.view.DialogFactory;

import java.util.List;

public class DrawRecordadapter extends BaseQuickAdapter<DrawRecordBean.DataBean, ViewHolder> {
    /**
     * This is the host activity for the permission request and the QR dialog. It stays null until
     * setmActivity runs.
     */
    private Activity mActivity;

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public DrawRecordadapter(int layoutResId, @Nullable List<DrawRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    public DrawRecordadapter(@Nullable List<DrawRecordBean.DataBean> data) {
        super(data);
    }

    public DrawRecordadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, final DrawRecordBean.DataBean item) {
        // Adding the value to an empty string turns a null date into the text "null" instead of
        // handing null to setText.
        helper.setText(R.id.order_time, "" + item.getCreateDateStr());
        helper.setText(R.id.item_draw_record_state, item.getReceiveStateStr());
        // The prize, the shop and the shop's nearest store are read without checks, so every
        // record must carry all three.
        helper.setImageByUrl(mContext, R.id.item_my_order_img, item.getPrize().getImg());
        helper.setText(R.id.item_my_order_info, item.getPrize().getName());
        helper.setText(R.id.end_time, item.getReceiveCloseDateStr());
        helper.setText(R.id.item_my_order_price, item.getShop().getNearestStore().getAddress());
        helper.getView(R.id.call_phone_btn).setOnClickListener(new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View v) {
                                                                       dataFromService.getInstance(mContext).getCallPermission(mActivity, "4000000000", 0);
                                                                   }
                                                               }
        );
        helper.getView(R.id.connect_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The encoded text is a fixed prefix followed by a JSON-style object with a type
                // field and the exchange code, where the code is placed between quotes exactly as
                // the record holds it.
                Bitmap qrimg = diaplayForBarCode(" tenZhaoZSTApp:{"+"\"type\""+":"+"\"3\""+","+"\"exchangeCode\""+":" +"\""+item.getExchangeCode()+"\""+"}");
                // If encoding failed, qrimg is null and is still passed to the dialog.
                DialogFactory.getQRCodedDia(mActivity,""+item.getExchangeCode(),qrimg,item.getShop().getShopName());
            }
        });
    }
    /**
     * Runs both encoders on the same text. A WriterException from either one is printed and leaves
     * the result null, which the caller receives as it is.
     */
    private Bitmap diaplayForBarCode( String text){
        Bitmap bitmap=null;
        //生成1D条形码
        try {
            QRCodeUtil.CreateOneDCode(text);
            bitmap = QRCodeUtil.createQRImage(mContext, text , null);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
