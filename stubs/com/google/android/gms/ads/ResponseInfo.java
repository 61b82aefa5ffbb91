// Stand-in for Google Mobile Ads' ResponseInfo: names the stand-in as the mediation adapter.
package com.google.android.gms.ads;

public class ResponseInfo {
    private static final String ADAPTER = ResponseInfo.class.getName();

    /**
     * Always this class's own name here; the SDK names the serving network's adapter.
     */
    public String getMediationAdapterClassName() { return ADAPTER; }

    @Override
    public String toString() { return "ResponseInfo(adapter=" + ADAPTER + ")"; }
}
