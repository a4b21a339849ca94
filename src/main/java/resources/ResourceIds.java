/*
 * Holds two int constants set once in a static initializer; the private constructor prevents
 * instances.
 */
package resources;

public final class ResourceIds {
    public static final int FIRST_ID;
    public static final int SECOND_ID;

    private ResourceIds() {}

    static {
        FIRST_ID = 2131231121;
        SECOND_ID = 2131230983;
    }
}
