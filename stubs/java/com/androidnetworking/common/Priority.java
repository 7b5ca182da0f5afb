// Stand-in for Fast Android Networking (not served here): the request priority the callers set.
package com.androidnetworking.common;

/**
 * Only the level the callers use. OkHttp has no request priority, so it is kept and not acted on.
 */
public enum Priority {
    MEDIUM
}
