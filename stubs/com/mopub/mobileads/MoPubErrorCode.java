/* Stand-in for the MoPub SDK, an ad service: it fills every request. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
