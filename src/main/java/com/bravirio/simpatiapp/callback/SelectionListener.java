/*
 * Receives the item a user picked, typed by what the list holds.
 */
package com.bravirio.simpatiapp.callback;

public interface SelectionListener<T> {
    void onSelected(T selection);
}
