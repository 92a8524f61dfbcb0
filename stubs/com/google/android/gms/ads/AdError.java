// Stand-in for the ad SDK (not served here): only the members the activities call. It contacts no
// ad server.
package com.google.android.gms.ads;

/**
 * Empty, unlike the SDK's AdError, which carries code, message and domain.
 */
public class AdError {
}
