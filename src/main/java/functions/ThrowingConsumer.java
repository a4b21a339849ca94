/*
 * Consumes one value with no result; accept may throw checked exceptions.
 */
package functions;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
