// Stand-in for the ads library's AdRequest (the ads library is not served here): only the members
// that the app calls. It carries nothing; no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
