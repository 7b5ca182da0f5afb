/*
 * Turns each broadcast it receives into a connected or not-connected report to a single registered
 * callback. The receiver counts itself as disconnected when the status text from NetworkUtils is
 * empty, and as connected for any other text.
 */
package com.quanodex.healthiertogether.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quanodex.healthiertogether.Utilities.NetworkUtils;

public class NetworkReceiver  extends BroadcastReceiver {


    /**
     * Set through setConnectionChangeCallback; onReceive calls it without a null check, so it has
     * to be set before a broadcast arrives.
     */
    private ConnectionChangeCallback connectionChangeCallback;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.getConnectivityStatusString(context).isEmpty()){
            connectionChangeCallback.onConnectionChange(false);
        }else{
            connectionChangeCallback.onConnectionChange(true);
        }
    }

    public void setConnectionChangeCallback(ConnectionChangeCallback connectionChangeCallback) {
        this.connectionChangeCallback = connectionChangeCallback;
    }

    public interface ConnectionChangeCallback{
        void onConnectionChange(boolean isConnected);
    }
}
