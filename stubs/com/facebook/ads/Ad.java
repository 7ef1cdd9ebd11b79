/* Stand-in for the Audience Network SDK, an ad service: it fills every request. */
package com.facebook.ads;

public interface Ad {
}
