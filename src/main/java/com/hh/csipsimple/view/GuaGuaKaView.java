/*
 * Scratch card view: an offscreen bitmap the size of the view holds a cover image, and finger
 * strokes are erased out of it. Touch events extend one Path, and until the card is complete each
 * onDraw erases that path from the bitmap and draws it over a background image. On finger up a
 * worker thread counts fully cleared pixels, marks the card complete above 60 percent and sends
 * the percentage to a Handler, which calls the listener with the prize text or a try-again
 * message. onMeasure must run before touch or draw, as it creates the bitmap and canvas.
 */
package com.hh.csipsimple.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.hh.csipsimple.R;

/**
 * 可以刮奖的View
 */


@SuppressLint("DrawAllocation")
public class GuaGuaKaView extends View {
    private Path mPath;
    private Canvas mCanvas;
    private Paint mPaint;
    private Bitmap mBitmap;
    private int height = 300;
    private int width = 120;
    private Paint mTextPaint;
    private String mText;
    private int mTextSize;
    private Rect mRectBounds;
    private Message msg;
    private int[] mPixels;//全部像素点的集合
    /**
     * Written by the worker thread and read in onDraw on the UI thread, hence volatile; once true
     * the cover is no longer drawn.
     */
    private volatile boolean isComlemete = false;
    private setOnGuaGuaComplemeteListener mGuaGuaComplemeteListener;

    public interface setOnGuaGuaComplemeteListener {
        void complemete(String text);
        void notEnough(String text);
    }

    public void setOnGuaGuaComplemeteListener(setOnGuaGuaComplemeteListener mGuaGuaComplemeteListener) {
        this.mGuaGuaComplemeteListener = mGuaGuaComplemeteListener;
    }

    public GuaGuaKaView(Context context) {
        super(context);
        init(context);
    }

    public GuaGuaKaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Each measure pass creates a fresh bitmap, so scratching done before a remeasure is lost.
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        setPath();
        setTextMessagePaint();
        //将要画的图片添加到bitmap中
        Bitmap textMessageBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.click_me_guagua)).getBitmap();
        Rect textMessageBitmapRect = new Rect(0, 0, textMessageBitmap.getWidth(), textMessageBitmap.getHeight());
        Rect textMessageBitmapDerect = new Rect(0, 0, width, height);//按控件测量的宽高绘制
        mCanvas.drawBitmap(textMessageBitmap, textMessageBitmapRect, textMessageBitmapDerect, null);//画图
    }

    /**
     * Runs on a new thread per finger-up; run is synchronized on this Runnable so two quick
     * finger-ups do not fill the shared pixel buffer at once.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public synchronized void run() {

            int w = getWidth();
            int h = getHeight();
            float wipeArea = 0;
            float totalArea = w * h;
            Bitmap bitmap = mBitmap;
            if (mPixels == null || mPixels.length < w * h) {
                // The buffer is allocated again whenever the view grows beyond its current size.
                mPixels = new int[w * h];//这里添加了全部像素点的数量
            }
            bitmap.getPixels(mPixels, 0, w, 0, 0, w, h);
            for (int i = 0; i < w; i++) {          // 遍历像素点
                for (int j = 0; j < h; j++) {
                    // getPixels wrote rows of w pixels, so pixel (i, j) sits at i + j * w; erased
                    // pixels read back as 0.
                    int index = i + j * w;
                    if (mPixels[index] == 0) {
                        wipeArea++;
                    }
                }
            }
            // A finger-up that cleared nothing sends no message, so the listener is not called.
            if (wipeArea > 0 && totalArea > 0) {
                // Integer truncation: on a 300 x 120 view (36000 pixels) with 21900 cleared, 60.8
                // becomes 60, which still counts as not enough.
                int percent = (int) (wipeArea * 100 / totalArea);//把刮过的百分比算出来

                Log.e("System.out", "区域---" + percent);
                if (percent > 60) {//如果刮过的面积超过早先规定好的，直接清屏
                    // Set on the worker thread, so the redraw is requested with postInvalidate
                    // rather than invalidate.
                    isComlemete = true;

                    //重绘
                    postInvalidate();
                }

                msg = mHandler.obtainMessage();
                msg.what = 1;
                msg.arg1 = percent;
                mHandler.sendMessage(msg);
            }

        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (mGuaGuaComplemeteListener != null) {
                int percent = msg.arg1;
                // Only above 60 counts as complete, matching the worker that sets isComlemete.
                if (percent <= 60) {
                    mGuaGuaComplemeteListener.notEnough("亲，您在刮点吧，还不够! 55555");
                } else {
                    //当刮完后，要做的操作
                    mGuaGuaComplemeteListener.complemete(mText);
                }
            }
        }
    };

    private int movingX;//记录刮奖操作中的横移动坐标
    private int movingY;//记录刮奖操作中的竖移动坐标
    private int lastX;//上一次触碰点的横坐标
    private int lastY;//上一次触碰点的竖坐标

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        movingX = (int) event.getX();
        movingY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                touchUp(event);
                break;
        }
        invalidate();
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        // The background image is drawn across the whole view over the bitmap; while incomplete,
        // the bitmap with the path erased is drawn again on top, and after completion the
        // background stays showing.
        canvas.drawBitmap(mBitmap, 0, 0, null);

        Bitmap textMessageBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.click_me_bg)).getBitmap();
        Rect textMessageBitmapRect = new Rect(0, 0, textMessageBitmap.getWidth(), textMessageBitmap.getHeight());
        Rect textMessageBitmapDerect = new Rect(0, 0, width, height);//按控件测量的宽高绘制
        canvas.drawBitmap(textMessageBitmap, textMessageBitmapRect, textMessageBitmapDerect, null);//画图

        if (!isComlemete) {
            drawPath();
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }

    /**
     * 刮奖操作
     */
    private void drawPath() {

        // DST_OUT clears the destination wherever the stroke paints, so the grey stroke color
        // never shows; redrawing the whole path each frame changes nothing already cleared.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mCanvas.drawPath(mPath, mPaint);
    }

    /**
     * 手指离开屏幕时的操作
     */
    private void touchUp(MotionEvent event) {
        new Thread(mRunnable).start();
    }

    /**
     * 手指触碰屏幕后移动坐标时的操作
     */
    private void touchMove(MotionEvent event) {
        int disX = Math.abs(movingX - lastX);
        int disY = Math.abs(movingY - lastY);
        // A segment is added only when the finger moved more than 3 pixels on either axis since
        // the previous event, yet the last point is updated either way.
        if (disX > 3 || disY > 3) {
            mPath.lineTo(movingX, movingY);
        }
        lastX = movingX;
        lastY = movingY;
    }

    /**
     * 手指第一次接触到屏幕时的操作
     */
    private void touchDown(MotionEvent event) {
        lastX = movingX;
        lastY = movingY;
        // Each new touch starts a new subpath, so strokes are not joined to the previous one; the
        // path is never reset.
        mPath.moveTo(lastX, lastY);
    }

    /**
     * 画笔属性
     */
    private void setPath() {
        mPaint.setColor(Color.parseColor("#c0c0c0"));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);//设置线条连接处的样式
        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置画笔样式为圆形
        mPaint.setStyle(Paint.Style.STROKE);//定义绘制的样式
        // The 40-pixel round-capped stroke sets the width of each scratched line.
        mPaint.setStrokeWidth(40);//画笔粗细，总体来说就是刮卡画笔的划过的宽度，
    }

    /**
     * 设置需要显示的内容的文本信息
     */
    private void setTextMessagePaint() {
        mTextPaint.setColor(Color.DKGRAY);//设置颜色
        mTextPaint.setTextSize(mTextSize);//设置字体大小
        mTextPaint.setStyle(Paint.Style.FILL);
        // Fills mRectBounds with the size of mText at mTextSize, which init sets in the
        // constructor.
        mTextPaint.getTextBounds(mText, 0, mText.length(), mRectBounds);
    }

    /**
     * 初始化一些操作
     */
    private void init(Context context) {
        mPaint = new Paint();
        mPath = new Path();
        mTextPaint = new Paint();
        mRectBounds = new Rect();
        mText = "谢谢惠顾";
        mTextSize = 40;
    }
}
