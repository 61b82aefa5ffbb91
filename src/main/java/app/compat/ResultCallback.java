/*
 * Single-method callback interface that receives one CallbackResult per onResult call.
 */
package app.compat;

import app.result.CallbackResult;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
