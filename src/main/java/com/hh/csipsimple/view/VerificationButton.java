/*
 * A TextView that acts as a send-code button: it disables itself and counts down in seconds before
 * allowing a resend. A java.util.Timer ticks once a second on its own thread and posts TIME or
 * TIME_OUT messages to the handler, which updates the text and re-enables the button. recLen is
 * the counter the two share. updateSendStatus starts a run, and cancelCountSeconds aborts it and
 * restores the resend state.
 */
package com.hh.csipsimple.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hh.csipsimple.R;

import java.util.Timer;
import java.util.TimerTask;

public class VerificationButton extends TextView {

	public static final int WAIT_TIME = 60;
	public static final int TIME = 0;
	public static final int TIME_OUT = 1;

	Dialog mDialog;
	int recLen = WAIT_TIME;//时长 default
	String mobile;
	boolean isReg = false;

	public static final String REG = "reg";

	Timer timer = null;

	/**
	 * The handler is created without a looper argument, so its messages run on the thread that
	 * constructs the view; it alone changes the text and enabled state for the timer.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message message) {

			switch (message.what) {
			case TIME:
				VerificationButton.this.setText(getContext().getString(
						R.string.restTime, recLen));
				break;
			case TIME_OUT:
				VerificationButton.this.setText(getContext().getString(
						R.string.resendVerify));
				// The reset value is WAIT_TIME+1, so a later run takes 62 ticks to time out, while
				// a first run from 60 takes 61.
				recLen = WAIT_TIME+1;
				VerificationButton.this.setEnabled(true);
				break;
			}
		}
	};

	public VerificationButton(Context context) {
		super(context);
	}

	public VerificationButton(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	public VerificationButton(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
	}

	public void updateSendStatus(String mobile) {
		this.setText(getContext().getString(R.string.verifySending));
		this.setEnabled(false);
		sendPhoneNum(mobile);
	}

	public void cancelCountSeconds() {
		try {

			handler.removeMessages(TIME);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			handler.removeMessages(TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		VerificationButton.this.setText(getContext().getString(
				R.string.resendVerify));
		recLen = WAIT_TIME+1;
		VerificationButton.this.setEnabled(true);
	}


	private void sendPhoneNum(String mobile) {

		countSeconds();
	}

	public void countSeconds() {

		// A timer starts only when none is running, so repeated calls during a countdown add no
		// second timer. The first tick comes after one second, then one every second. Each tick
		// posts TIME and then decrements recLen; once recLen drops below zero, the tick posts
		// TIME_OUT and cancels both the task and the timer.
		if (timer == null) {
			try {
				final Timer t = new Timer();
				timer = t;

				timer.schedule(new TimerTask() {

					@Override
					public void run() {

						handler.sendEmptyMessage(TIME);
						recLen--;
						if (recLen < 0) {
							handler.sendEmptyMessage(TIME_OUT);

							cancel();
							t.cancel();

							timer = null;

						}
					}
				}, 1000, 1000);
			} catch (Exception e) {
				e.printStackTrace();
				this.setEnabled(true);
				recLen = WAIT_TIME+1;

				this.setText(getContext().getString(R.string.resendVerify));
			}
		}
	}

	public void setReg(boolean flag) {
		this.isReg = flag;
	}


	public void setMobile(String mobile) {

		this.mobile = mobile;
	}

	public int getRecLen() {
		return recLen;
	}

	public void setRecLen(int recLen) {
		this.recLen = recLen;
	}

	/**
	 * Cancels only the timer, leaving the text, recLen, pending messages and disabled state as
	 * they are, unlike cancelCountSeconds.
	 */
	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
