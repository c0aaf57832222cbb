/*
 * Delivers the outcome of an operation: either a typed result or an error message string.
 */
package com.bravirio.simpatiapp.callback;

/**
 * Result callback
 */

public interface ResultCallback<T> {
    void onResult(T result);
    void onError(String error);
}
