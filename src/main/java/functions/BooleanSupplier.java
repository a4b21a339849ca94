/*
 * Supplies a boolean on demand; the call may throw checked exceptions.
 */
package functions;

public interface BooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
