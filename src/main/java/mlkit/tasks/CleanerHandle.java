/*
 * Accepts a Cleaner at construction and holds no state.
 */
package mlkit.tasks;

public class CleanerHandle {
    public CleanerHandle(Cleaner cleaner) {}
}
