// Stand-in for the Facebook Audience Network SDK's Ad (no ad network here).
package com.facebook.ads;

/**
 * Declares no methods here, unlike the SDK's Ad interface.
 */
public interface Ad {
}
