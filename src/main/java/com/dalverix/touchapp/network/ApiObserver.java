/*
 * Runs an RxJava Observable on a new background thread, delivers its results on the Android main
 * thread, and routes them to subclass hooks. A value goes to onSuccess unless it is a BaseResponse
 * whose message is one of four listed codes; then a dialog with action id 21 is shown instead, and
 * confirming it logs the user out. Only RetrofitException errors are handled: each is logged to
 * Crashlytics and reduced to a string code. A network failure shows a dialog with action id 0, and
 * any other error goes to onRequestError. The observer is also the listener for its own dialogs,
 * so onItemAction handles both action ids with the stored context.
 */
package com.dalverix.touchapp.network;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.OnItemActionListener;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiObserver<T> implements OnItemActionListener {
	/**
	 * Used to build dialogs, look up strings and log out, and cast to BaseActivity when a
	 * network-error dialog is confirmed.
	 */
	private Context context;

	public ApiObserver(Context context) {
		this.context = context;
	}

	/**
	 * Subscribes at once; subclasses only supply onSuccess and optionally onRequestError.
	 */
	public void execute(Observable<T> observable) {
		// A fresh thread runs each subscription, while observeOn moves every callback to the main
		// thread so dialogs can be shown from onNext and onError.
		observable.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeWith(new io.reactivex.observers.DisposableObserver<T>() {
					@Override
					public void onNext(T t) {
						// Values of type ResponseBody go straight to onSuccess; no message is read from
						// them.
						if (t instanceof ResponseBody) {
							onSuccess(t);
						} else if (t instanceof BaseResponse) {
							// These error codes show a dialog that logs the user out when confirmed.
							if (((BaseResponse) t).getMessage() != null && ((BaseResponse) t).getMessage().equals("ERR431")) {
								// onSuccess is not called for these four codes, so the subclass
								// never sees these responses; the OK button reports action 21 to
								// onItemAction.
								CustomToast.show(context,
										"",
										CommonHelper.getStringByName(context, ((BaseResponse) t).getMessage()),
										context.getString(R.string.ok),
										null,
										21,
										ApiObserver.this);
							} else if (((BaseResponse) t).getMessage() != null && ((BaseResponse) t).getMessage().equals("ERR432")) {
								CustomToast.show(context,
										"",
										CommonHelper.getStringByName(context, ((BaseResponse) t).getMessage()),
										context.getString(R.string.ok),
										null,
										21,
										ApiObserver.this);
							}else if (((BaseResponse) t).getMessage() != null && ((BaseResponse) t).getMessage().equals("ERR462")) {
								CustomToast.show(context,
										"",
										CommonHelper.getStringByName(context, ((BaseResponse) t).getMessage()),
										context.getString(R.string.ok),
										null,
										21,
										ApiObserver.this);
							}else if (((BaseResponse) t).getMessage() != null && ((BaseResponse) t).getMessage().equals("ERR463")) {
								CustomToast.show(context,
										"",
										CommonHelper.getStringByName(context, ((BaseResponse) t).getMessage()),
										context.getString(R.string.ok),
										null,
										21,
										ApiObserver.this);
							} else {
								onSuccess(t);
							}
						}else {
							onSuccess(t);
						}
					}

					@Override
					public void onError(Throwable e) {
						try {
							// Any other throwable, including null, reaches neither the dialog nor
							// onRequestError.
							if (e != null && e instanceof RetrofitException) {
								Crashlytics.logException(e);
								RetrofitException error = (RetrofitException) e;

								// Stays empty when the error body cannot be parsed or the kind is
								// neither NETWORK nor HTTP, so onRequestError then receives "".
								String stringErrorCode = "";

								if (error != null) {
									// "ERR0000" is an internal marker that selects the
									// network-error dialog below instead of onRequestError.
									if (error.getKind() == RetrofitException.Kind.NETWORK)
										stringErrorCode = "ERR0000";
									else if (error.getKind() == RetrofitException.Kind.HTTP) {
										try {
											JSONObject json = new JSONObject(error.getResponse().errorBody().string());
											// The first key of the "message" object gives the
											// code, e.g. {"message":{"field":"X"}} yields "X". An
											// empty object throws from next(), which is caught
											// below like a parse failure.
											String key = json.getJSONObject("message").keys().next();

											stringErrorCode = json.getJSONObject("message").getString(key);
										} catch (JSONException | java.util.NoSuchElementException e1) {
											Crashlytics.logException(e1);
										} catch (IOException e1) {
											Crashlytics.logException(e1);
										}
									} else {
										// Unexpected errors are only logged at info level.
										Log.i(ApiObserver.class.getName(), e.getMessage());
									}
								}

								if (stringErrorCode.equals("ERR0000")) {
									// Action id 0 sends the OK press to onItemAction's network
									// branch.
									CustomToast.show(context,
											"",
											context.getString(R.string.error_network),
											context.getString(R.string.ok),
											null,
											0,
											ApiObserver.this);
								} else {
									onRequestError((RetrofitException) e, stringErrorCode);
								}
							}
						}catch (Exception ex) {
							Crashlytics.logException(ex);
						}
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Called on the main thread.
	 */
	protected abstract void onSuccess(T data);

	/**
	 * No-op by default; the message is the parsed server code, or "" when none could be read.
	 */
	protected void onRequestError(RetrofitException error, String message){}

	@Override
	public void onItemAction(CustomToast dialog, int actionId) {
		// 21 is the action id shared by all four code dialogs in onNext.
		if (actionId == 21) {
			dialog.dismiss();
			CommonHelper.logout(context);
		} else if (actionId == 0) {
			// Only a BaseActivity is told; the dialog is dismissed either way.
			if (context instanceof BaseActivity)
				((BaseActivity) context).onNetworkErrorConfirmed();

			dialog.dismiss();
		}
	}

	@Override
	public void onItemLongAction(CustomToast dialog, int posItem) {

	}
}
