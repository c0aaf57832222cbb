// Stand-in for Fabric's Kit (Fabric is not served by a registry here): the base of what Fabric.with takes.
package io.fabric.sdk.android;

/**
 * This is empty, unlike Fabric's Kit, which declares abstract getIdentifier, getVersion and
 * doInBackground.
 */
public abstract class Kit {
}
