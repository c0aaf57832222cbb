package com.bravirio.simpatiapp.callback;

/**
 * Callback without arguments
 */

public interface VoidCallback {
    /**
     * Signals that an action happened; carries no data.
     */
    void invoke();
}
