/*
 * A full-screen share chooser popup with two share targets and a cancel button. Every choice
 * dismisses the window first, and the two share choices then call the optional
 * OnSelectMoedListener.
 */
package com.hh.csipsimple.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hh.csipsimple.R;

public class ShareWindow extends PopupWindow implements View.OnClickListener {
    Context mContext;
    View mView;
    OnSelectMoedListener selectMoedListener;

    public ShareWindow(Context mContext) {
        // Both dimensions are MATCH_PARENT, so the window spans the whole screen. The transparent
        // background set in init keeps areas the layout leaves empty see-through.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext = mContext;
        init();
    }

    private void init() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_share, null);
        LinearLayout llShareWX = mView.findViewById(R.id.ll_share_wx);
        LinearLayout llShareCicle = mView.findViewById(R.id.ll_share_cicle);
        TextView tvCancel = mView.findViewById(R.id.tv_cancel);
        llShareWX.setOnClickListener(this);
        llShareCicle.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Alpha is 0, so the background is transparent but not null, paired with
        // setOutsideTouchable below.
        ColorDrawable dw = new ColorDrawable(0x00000000);

        setBackgroundDrawable(dw);

        //设置点击外部消失
        setOutsideTouchable(true);

        //设置弹出窗体的View
        this.setContentView(mView);

        mView.getAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_share_wx:
                // The window is dismissed before the callback runs, so the listener always sees it
                // closed.
                dismiss();
                // With no listener set, the choice only closes the window.
                if (selectMoedListener!=null) {
                    selectMoedListener.onShareWX();
                }
                break;
            case R.id.ll_share_cicle:
                dismiss();
                if (selectMoedListener!=null){
                    selectMoedListener.onShareCicle();
                }
            default:
                break;
        }
    }

    public interface OnSelectMoedListener {
        void onShareWX();

        void onShareCicle();
    }


    public void setSelectMoedListener(OnSelectMoedListener selectMoedListener) {
        this.selectMoedListener = selectMoedListener;
    }
}
