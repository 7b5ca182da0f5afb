// Stand-in for Fast Android Networking (not served here): the entry point the callers use.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;
import com.jacksonandroidnetworking.JacksonParserFactory;

/**
 * Starts request builders for each HTTP method and cancels requests by tag.
 */
public class AndroidNetworking {

    private static JacksonParserFactory parserFactory;

    private AndroidNetworking() {
    }

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url);
    }

    public static ANRequest.Builder put(String url) {
        return new ANRequest.Builder("PUT", url);
    }

    public static ANRequest.Builder delete(String url) {
        return new ANRequest.Builder("DELETE", url);
    }

    /**
     * Set for the whole process. Only object answers would use it, and the callers ask for none.
     */
    public static void setParserFactory(JacksonParserFactory factory) {
        parserFactory = factory;
    }

    public static void cancel(Object tag) {
        ANRequest.cancelByTag(tag);
    }
}
