// Stand-in for Fast Android Networking's Jackson parser factory (not served here).
package com.jacksonandroidnetworking;

/**
 * Maps answers to objects in the original. The callers only ask for JSONObject answers, which
 * never go through a parser factory, so this carries no behaviour.
 */
public class JacksonParserFactory {
}
