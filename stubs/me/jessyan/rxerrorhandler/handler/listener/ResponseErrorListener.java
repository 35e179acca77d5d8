// Stand-in for RxErrorHandler's ResponseErrorListener (me.jessyan.rxerrorhandler), the listener
// told of failed responses. The project only names the type (the Dagger factory that provides
// it); no member of it is called, so none is written.
package me.jessyan.rxerrorhandler.handler.listener;

public interface ResponseErrorListener {
}
