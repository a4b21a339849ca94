/*
 * Empty type with no fields or behavior.
 */
package mlkit.tasks;

public final class Marker {}
