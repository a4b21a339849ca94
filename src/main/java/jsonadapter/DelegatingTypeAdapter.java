package jsonadapter;

import com.google.gson.mu6eegu6fa3_2;

/**
 * Abstract adapter whose subclasses supply another adapter of the same type.
 */
public abstract class DelegatingTypeAdapter<T> extends mu6eegu6fa3_2<T> {

    public abstract mu6eegu6fa3_2<T> getDelegate();

}
