/*
 * Watches the system clipboard while the service runs. When a new text clip of at least 15
 * characters is copied while the app is in the foreground, it opens the search screen with that
 * text. The last text shown is stored under the "SertchGood" preference, so copying the same text
 * again does nothing. The listener is registered in onCreate and removed in onDestroy, and the
 * field holds the instance that removal needs.
 */
package com.hh.csipsimple.service;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.main.SmartSertchActivity;

public class ClipboardService extends Service {

    private ClipboardManager.OnPrimaryClipChangedListener clipListener;
    
    public ClipboardService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always fails with this exception, so the service can only be used by starting
        // it.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The listener is kept in the field so onDestroy can unregister this same instance; each
        // callback reuses the manager captured here.
        manager.addPrimaryClipChangedListener(clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                ClipData clipData = manager.getPrimaryClip();
                // Non-text clips (images, URIs) carry no text to search for
                if (clipData == null || clipData.getItemCount() == 0 || clipData.getItemAt(0).getText() == null) {
                    return;
                }
                // The stored value is the last text that opened the search screen, or empty if
                // none has yet.
                String olerstr = CsipSharedPreferences.getString("SertchGood", "");
                String sertchName =  clipData.getItemAt(0).getText().toString();
                // With a stored text, the new clip must both differ from it and reach 15
                // characters; for example, copying the same 20-character text twice opens the
                // screen only once.
                if(olerstr!=null && !olerstr.isEmpty()){
                    if(!olerstr.equals(sertchName) && sertchName.length()>=15){
                        // A clip copied while the app is in the background is neither shown nor
                        // stored, so copying it again later in the foreground still opens the
                        // search.
                        if(CsipApp.getInstance().isForeground()) {
                            showtosertchpop(sertchName);
                            CsipSharedPreferences.putString("SertchGood", sertchName);
                        }
                    }
                }else{
                    // With nothing stored yet, only the length check applies.
                    if(sertchName.length()>=15){
                        if(CsipApp.getInstance().isForeground()) {
                            showtosertchpop(sertchName);
                            CsipSharedPreferences.putString("SertchGood", sertchName);
                        }
                    }
                }

            }
        });
    }


    @Override
    public void onDestroy() {
        // Clearing the field makes a repeated onDestroy skip the removal.
        if (clipListener != null) {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
            clipListener = null;
        }
        super.onDestroy();
    }

    private void showtosertchpop(String name){
        // A service has no task of its own: the search screen needs a new one.
        startActivity(new Intent(ClipboardService.this, SmartSertchActivity.class).putExtra("sertchname",name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

}
