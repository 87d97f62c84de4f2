/* Stand-in for Fabric (not served by any registry here): Kit, a component Fabric starts. */
package io.fabric.sdk.android;

public abstract class Kit {

    /** The kit's name, as logged when Fabric starts it. */
    public abstract String getIdentifier();
}
