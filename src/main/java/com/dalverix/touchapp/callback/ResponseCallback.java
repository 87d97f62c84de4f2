/*
 * Generic single-method callback that receives one result value of type T.
 */
package com.dalverix.touchapp.callback;

public interface ResponseCallback<T>{
    void getResponse(T data);

}
