/*
 * Runs an action with no arguments or result; it may throw checked exceptions.
 */
package functions;

public interface ThrowingRunnable {
    void run() throws Exception;
}
