/*
 * Consumes two values with no result; accept may throw checked exceptions.
 */
package functions;

public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 t1, T2 t2) throws Exception;
}
