/*
 * Stand-in for OPPO push's com.coloros.mcssdk.mode.SptDataMessage (push service not served by any
 * registry): a pass-through (transparent) message.
 */
package com.coloros.mcssdk.mode;

public class SptDataMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
