/*
 * Base for request callbacks with empty default handlers, so subclasses override only what they
 * need.
 */
package com.pelrera.app.network

abstract class RequestCallback<in T> {
    open fun onSuccess(response : T){}
    open fun onError(message : String){}
}
