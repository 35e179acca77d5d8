/*
 * Turns exceptions from store calls into coded error reports. reportError maps the exception type
 * to a StoreResultCode, then sendError wraps it in a StoreError and gives it to the
 * AdsErrorHandler.
 */
package com.unity3d.services.store.core;

import com.unity3d.services.ads.gmascar.handlers.AdsErrorHandler;
import com.unity3d.services.store.StoreEvent;
import com.unity3d.services.store.StoreResultCode;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;

public class StoreErrorHandler {

    public final AdsErrorHandler errorReporter;

    public StoreErrorHandler(AdsErrorHandler errorReporter) {
        this.errorReporter = errorReporter;
    }

    /**
     * The instanceof checks run in order, so a subclass matches its parent's branch; any other
     * exception, including runtime ones, maps to UNKNOWN_ERROR.
     */
    public final StoreResultCode mapErrorCode(Exception e) {
        StoreResultCode error = StoreResultCode.UNKNOWN_ERROR;
        if (e instanceof NoSuchMethodException) {
            error = StoreResultCode.NO_SUCH_METHOD;
        } else if (e instanceof IllegalAccessException) {
            error = StoreResultCode.ILLEGAL_ACCESS;
        } else if (e instanceof JSONException) {
            error = StoreResultCode.JSON_ERROR;
        } else if (e instanceof InvocationTargetException) {
            error = StoreResultCode.INVOCATION_TARGET;
        } else if (e instanceof ClassNotFoundException) {
            error = StoreResultCode.CLASS_NOT_FOUND;
        }
        return error;
    }

    public final void sendError(StoreEvent event, StoreResultCode error, int requestId, Exception e) {
        // The exception message is used both as the error text and as the last argument, after the
        // request id and the code; a null message passes through as null.
        errorReporter.handleError(new StoreError(event, e.getMessage(), requestId, error, e.getMessage()));
    }

    public void reportError(StoreEvent event, int requestId, Exception e) {
        StoreResultCode errorCode = mapErrorCode(e);
        sendError(event, errorCode, requestId, e);
    }

}
