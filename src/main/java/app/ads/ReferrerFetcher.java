/*
 * Connects to the Play install referrer service and saves the referrer string in the default
 * preferences under a fixed key. The result arrives later in the listener, because
 * fetchInstallReferrer returns as soon as the connection has been started.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.cysator.duha.helper.PreferenceHelperKt;

import logging.Logger;

import codec.StringDecoder;

import app.core.PreferenceUtil;

public final class ReferrerFetcher {
    public static final ReferrerFetcher INSTANCE = new ReferrerFetcher();

    public final void fetchInstallReferrer( Context context) {
        // Declared final so that the anonymous listener can use it when setup finishes.
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();

        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + responseCode);
                // Only the OK code is handled. For any other code, the code is logged above and
                // nothing is stored.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        try {
                            String referrerUrl = client.getInstallReferrer().getInstallReferrer();
                            PreferenceUtil.instance.putValue(PreferenceHelperKt.getDefaultPrefs(), StringDecoder.decode(new byte[]{}, new byte[]{}), referrerUrl);
                            // The connection is closed only after the referrer has been read and
                            // stored.
                            client.endConnection();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // A disconnect is only logged, and no reconnect is attempted here.
                Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });


    }

    private ReferrerFetcher() {}

}
