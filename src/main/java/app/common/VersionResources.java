/*
 * Holds one resource id constant. The private constructor prevents instances.
 */
package app.common;

public final class VersionResources {
	public static final int VERSION_RESOURCE_ID = 2131623986;

    private VersionResources() {
    }
}
