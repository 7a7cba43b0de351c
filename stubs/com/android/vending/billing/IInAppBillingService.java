// Stand-in for the Play Store's in-app billing service interface (AIDL, billing API v3).
// No Play Store runs here, so binding finds no service: asInterface gives null and the store
// keeps its default prices.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The price look-up that SkuDetailsThread makes: getSkuDetails answers a Bundle with
 * RESPONSE_CODE and DETAILS_LIST (JSON strings with productId and price).
 */
public interface IInAppBillingService {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
            throws RemoteException;

    /** Turns a bound service's binder into the interface. */
    final class Stub {
        public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        private Stub() {
        }

        /**
         * Only a binder that carries a local IInAppBillingService (as a test could bind) gives
         * one; the Play Store's remote service is not here, so any other binder gives null.
         */
        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, whereas the generated AIDL Stub wraps it in a
            // proxy.
            return local instanceof IInAppBillingService ? (IInAppBillingService) local : null;
        }
    }
}
