/*
 * Answers whether the device has any connected network, or a connected Wi-Fi network, through
 * static calls that each build a fresh instance from the Context's ConnectivityManager. The
 * instance forwards both questions to an Executor strategy. The constructor always picks
 * Lollicutor, which scans every network the manager reports, while PreLollicutor asks for the
 * active network or for a network of one type.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

/**
 * Util to determine connectivity (any connection or wifi). The actual lookup is delegated to an {@link Executor}.
 */
public final class ConnectionUtil {
    private final Executor mExecutor;

    private ConnectivityManager mManager;

    private ConnectionUtil(Context pContext) {
        mManager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // This is the only place a strategy is chosen, so switching implementations changes both
        // public checks at once.
        mExecutor = new Lollicutor();
    }

    public static boolean isWifiConnected(Context pContext) {
        return new ConnectionUtil(pContext).isWifiOnline();
    }

    private boolean isWifiOnline() {
        return mExecutor.isWifiOnline();
    }

    public static boolean isConnected(Context pContext) {
        return new ConnectionUtil(pContext).isAnyConnected();
    }

    private boolean isAnyConnected() {
        return mExecutor.isConnected();
    }

    private interface Executor {
        boolean isWifiOnline();

        boolean isConnected();
    }

    /**
     * Executor looking up the network info by connection type; currently not instantiated.
     */
    private class PreLollicutor implements Executor {
        @Override
        public boolean isWifiOnline() {
            return connected(ConnectivityManager.TYPE_WIFI);
        }

        @Override
        public boolean isConnected() {
            NetworkInfo activeNetwork = mManager.getActiveNetworkInfo();

            return activeNetwork != null && activeNetwork.isConnected();
        }

        @SuppressWarnings("unused")
        private boolean isMobileOnline() {
            return connected(ConnectivityManager.TYPE_MOBILE);
        }

        /**
         * A null NetworkInfo, returned when no network of that type exists, counts as not
         * connected.
         */
        private boolean connected(final int connectionType) {
            NetworkInfo networkInfo = mManager.getNetworkInfo(connectionType);

            return networkInfo != null && networkInfo.isConnected();
        }
    }

    /**
     * Executor checking all networks known to the ConnectivityManager.
     */
    private class Lollicutor implements Executor {
        @Override
        public boolean isWifiOnline() {
            // Returns on the first connected Wi-Fi network; with no networks at all the loop is
            // skipped and the result is false.
            for (Network network : mManager.getAllNetworks()) {
                if (connected(mManager.getNetworkInfo(network), ConnectivityManager.TYPE_WIFI)) {
                    return Boolean.TRUE;
                }
            }

            return Boolean.FALSE;
        }

        @Override
        public boolean isConnected() {
            for (Network network : mManager.getAllNetworks()) {
                if (connected(mManager.getNetworkInfo(network), null)) {
                    return Boolean.TRUE;
                }
            }

            return Boolean.FALSE;
        }

        /**
         * A null pNetworkType lets any type match, so isConnected() accepts a connected mobile
         * network that isWifiOnline() rejects because its type differs from TYPE_WIFI.
         */
        private boolean connected(NetworkInfo pInfo, Integer pNetworkType) {
            if (pInfo == null || !pInfo.isConnected()) {
                return Boolean.FALSE;
            }

            return pNetworkType == null || (pNetworkType.equals(pInfo.getType()));
        }
    }
}
