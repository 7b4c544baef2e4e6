// Stand-in for the ad service's AdRequest (the ad library is served by no registry here): it carries
// nothing, since no ad is fetched.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
