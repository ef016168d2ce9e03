/*
 * Runs dataFromService.dealMyFriendList on the first execute argument off the main thread. It then
 * reports the boolean outcome to a FriendTaskHandler on the main thread.
 */
package com.hh.csipsimple.utils.task;

import android.content.Context;
import android.os.AsyncTask;

import com.hh.csipsimple.dataFromService;

public class MyFriendTask extends AsyncTask<String,Void,Boolean> {

    FriendTaskHandler taskHandler;
    Context context;

    public interface FriendTaskHandler{
        public void taskSuccessful();
        public void taskFailed();
    }

    public MyFriendTask(Context context,FriendTaskHandler taskHandler) {
        this.context = context;
        this.taskHandler = taskHandler;
    }

    @Override
    protected Boolean doInBackground(String... data) {
        return dataFromService.getInstance(context).dealMyFriendList(data[0]);
    }

    @Override
    protected void onPostExecute(Boolean isSuccessful) {
        // taskHandler is read here, not at construction, so a handler set through setTaskHandler
        // before completion is the one called. It is not null-checked, so it must be set.
        if(isSuccessful){
            taskHandler.taskSuccessful();
        }else{
            taskHandler.taskFailed();
        }
    }

    /**
     * Replaces the handler that onPostExecute will call.
     */
    public void setTaskHandler(FriendTaskHandler taskHandler) {
        this.taskHandler = taskHandler;
    }
}
