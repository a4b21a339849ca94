/*
 * Single cancel action whose implementations may throw any checked exception.
 */
package functions;

public interface Cancellable {

    void cancel() throws Exception;

}
