/*
 * Tests one value for a boolean result; test may throw checked exceptions.
 */
package functions;

public interface ThrowingPredicate<T> {
    boolean test(T t) throws Exception;
}
