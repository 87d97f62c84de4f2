package com.dalverix.touchapp.model.entity.request;

import android.databinding.BaseObservable;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ForgotPwdRequest extends BaseObservable implements Serializable {

	private String userName;

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		// Trimmed on set, so a null userName throws NullPointerException here.
		this.userName = userName.trim();
	}
	
}
