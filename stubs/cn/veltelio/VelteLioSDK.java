/*
 * Stand-in for the deep-link SDK's cn.veltelio.VelteLioSDK (not served by any registry). Plain: it
 * keeps the configuration; there is no link server to reach.
 */
package cn.veltelio;

public class VelteLioSDK {

    private static MWConfiguration configuration;

    public static void initSDK(MWConfiguration config) {
        configuration = config;
    }
}
