package com.dalverix.touchapp.model.entity.request;

import android.databinding.BaseObservable;

/**
 * Not Serializable. Both setters trim and throw NullPointerException on null. The fields are
 * package-private, so code in this package can write them directly and skip the trimming.
 */
public class VerifyResetPwdRequest extends BaseObservable{

	String userName;
	String forgotPasswordCode;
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
		this.userName = userName.trim();
	}
	/**
	 * @return the forgotPasswordCode
	 */
	public String getForgotPasswordCode() {
		return forgotPasswordCode;
	}
	/**
	 * @param forgotPasswordCode the forgotPasswordCode to set
	 */
	public void setForgotPasswordCode(String forgotPasswordCode) {
		this.forgotPasswordCode = forgotPasswordCode.trim();
	}

}
