// Stand-in for UMP consent's com.google.android.ump.ConsentRequestParameters, which no registry
// serves.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
