/*
 * Abstract type that is an Equality, a same-type Mapper and an Observer, declaring no members of
 * its own.
 */
package app.base;

import app.common.Equality;
import app.common.Observer;
import app.map.Mapper;

public abstract class GenericBase<T> extends Equality<T>
        implements Mapper<T, T>, Observer<T> {

}
