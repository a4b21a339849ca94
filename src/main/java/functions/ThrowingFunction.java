/*
 * One-argument function producing a result; apply may throw checked exceptions.
 */
package functions;

public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
