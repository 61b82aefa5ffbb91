// Stand-in for Google Mobile Ads' InitializationStatus: marker interface for the init result.
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap, unlike the SDK's interface.
 */
public interface InitializationStatus {
}
