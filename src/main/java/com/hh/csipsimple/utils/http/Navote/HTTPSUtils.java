package com.hh.csipsimple.utils.http.Navote;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * HTTPS helpers for the Novate clients built in NavoteRequestUtil.
 */
public class HTTPSUtils {

    /**
     * Accepts a host name that is one of hosts or a sub-domain of one of them, e.g.
     * "shop.app.example" for "app.example".
     */
    public static HostnameVerifier getHostnameVerifier(final String[] hosts) {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                for (String host : hosts) {
                    if (hostname.equalsIgnoreCase(host) || hostname.toLowerCase().endsWith("." + host.toLowerCase())) {
                        return true;
                    }
                }
                return false;
            }
        };
    }
}
