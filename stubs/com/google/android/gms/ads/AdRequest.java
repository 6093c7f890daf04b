/*
 * Stand-in for a Google Mobile Ads request: the stand-in asks for no targeting.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
