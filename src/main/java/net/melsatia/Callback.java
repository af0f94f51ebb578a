/*
 * Two-outcome callback: onFailure receives the error, and onSuccess the wrapped Response.
 */
package net.melsatia;

public interface Callback<T> {
    void onFailure(Throwable th);

    void onSuccess(Response response);
}
