/*
 * Abstract handler that acts on a Scope and carries public priority and order integers.
 */
package app.core;

import app.scope.Scope;

public abstract class EventHandler {
    public int priority;
    public int order;
   
    public abstract void handle(Scope scope);
}
