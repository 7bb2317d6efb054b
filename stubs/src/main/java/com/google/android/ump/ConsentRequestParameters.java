// Stand-in for the consent SDK's ConsentRequestParameters (com.google.android.ump), which is not
// served here.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
