/*
 * Stand-in for AdRequest of play-services-ads, which no registry here serves. No ad is served
 * here.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
