// Stand-in for the Facebook Audience Network SDK's AdError (no ad network here).
package com.facebook.ads;

/**
 * This NO_FILL carries no error code or message, unlike the SDK's.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
