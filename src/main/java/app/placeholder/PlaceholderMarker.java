/*
 * Declares an empty final class that has no members at all.
 */
package app.placeholder;

public final class PlaceholderMarker {
}
