/*
 * Receives the three message kinds the push SDK's PushService delivers (command, app and data
 * messages) and passes each to the superclass handling; each app or data message's content is also
 * read here.
 */
package com.hh.csipsimple.huaweipush;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class OppoPushMessageService extends PushService {
	@Override
	public void processMessage(Context context, CommandMessage commandMessage) {
		super.processMessage(context, commandMessage);
    }
    
    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        appMessage.getContent();
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // The data message is handed on with the application context rather than the service
        // context passed in.
        super.processMessage(context.getApplicationContext(), sptDataMessage);
        sptDataMessage.getContent();
    }
}
