/*
 * Empty marker type. ApiKey.builder passes null for it to reach ApiKeyBuilder's public
 * constructor.
 */
package gms.support.internal;

public final class ConstructorMarker {}
