/*
 * Owns one CancelableToken created in the constructor. getToken always returns that instance, and
 * cancel delegates to it.
 */
package app.tasks;

public class CancellationTokenSource {
    public final CancelableToken token;

    public CancellationToken getToken() {
        return this.token;
    }

    public void cancel() {
        this.token.cancel();
    }

    public CancellationTokenSource() {
        this.token = new CancelableToken();
    }
}
