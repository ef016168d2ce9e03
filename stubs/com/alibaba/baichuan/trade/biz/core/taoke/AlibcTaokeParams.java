/*
 * Stand-in for Alibaba Baichuan's com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams (shop
 * service not served by any registry): the affiliate ids a trade page would carry.
 */
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {

    public String pid;
    public String unionId;
    public String subPid;
    public String adzoneid;
    public Map<String, String> extraParams;

    public AlibcTaokeParams() {
    }

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
