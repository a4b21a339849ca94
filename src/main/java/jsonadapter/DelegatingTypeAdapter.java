/*
 * Gson TypeAdapter base whose subclasses must also return a TypeAdapter of the same type from
 * getDelegate.
 */
package jsonadapter;

import com.google.gson.TypeAdapter;

public abstract class DelegatingTypeAdapter<T> extends TypeAdapter<T> {

    public abstract TypeAdapter<T> getDelegate();

}
