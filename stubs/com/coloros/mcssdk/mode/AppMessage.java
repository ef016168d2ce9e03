/*
 * Stand-in for OPPO push's com.coloros.mcssdk.mode.AppMessage (push service not served by any
 * registry): a notification message.
 */
package com.coloros.mcssdk.mode;

public class AppMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
