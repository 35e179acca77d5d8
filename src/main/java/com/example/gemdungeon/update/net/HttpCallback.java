/*
 * Receives either a parsed result or the exception that ended a request.
 */
package com.example.gemdungeon.update.net;

public interface HttpCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception error);

}
