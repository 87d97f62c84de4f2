/*
 * An empty BaseObservable parent that gives the view models data-binding change notification.
 */
package com.dalverix.touchapp.presenter;

import android.databinding.BaseObservable;

abstract class BaseViewModel extends BaseObservable {

}
