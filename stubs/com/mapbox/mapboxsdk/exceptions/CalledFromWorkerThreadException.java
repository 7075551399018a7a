// Stand-in for the Mapbox Maps SDK's CalledFromWorkerThreadException: thrown when a map call is made off the main thread (VpnHelper.checkMainThread).
package com.mapbox.mapboxsdk.exceptions;

public class CalledFromWorkerThreadException extends RuntimeException {
    public CalledFromWorkerThreadException(String message) {
        super(message);
    }
}
