/*
 * Passes the first execute argument to dataFromService.doZstUser off the main thread. It then
 * reports success or failure to a doZstTaskHandler on the main thread.
 */
package com.hh.csipsimple.utils.task;

import android.content.Context;
import android.os.AsyncTask;

import com.hh.csipsimple.dataFromService;

public class MyZstUserTask extends AsyncTask<String,Void,Boolean> {

    doZstTaskHandler taskHandler;
    Context context;

    public interface doZstTaskHandler{
        public void taskSuccessful();
        public void taskFailed();
    }

    public MyZstUserTask(Context context,doZstTaskHandler taskHandler) {
        this.context = context;
        this.taskHandler = taskHandler;
    }

    @Override
    protected Boolean doInBackground(String... data) {
        return dataFromService.getInstance(context).doZstUser(data[0]);
    }

    @Override
    protected void onPostExecute(Boolean isSuccessful) {
        // The handler field is read at completion time and is not null-checked, so a handler must
        // be present by then.
        if(isSuccessful){
            taskHandler.taskSuccessful();
        }else{
            taskHandler.taskFailed();
        }
    }

    /**
     * Swaps the handler that onPostExecute will call.
     */
    public void setTaskHandler(doZstTaskHandler taskHandler) {
        this.taskHandler = taskHandler;
    }
}
