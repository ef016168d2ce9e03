/*
 * Stand-in for com.tamic.novate.download.UpLoadCallback of the Novate HTTP client (not served by
 * any registry): upload progress of a NovateRequestBody.
 */
package com.tamic.novate.download;

public interface UpLoadCallback {

    /**
     * @param tag      the NovateRequestBody being written
     * @param progress percent written, 0..100
     * @param speed    bytes per second since the write began
     * @param done     true once the whole body is written
     */
    void onProgress(Object tag, int progress, long speed, boolean done);
}
