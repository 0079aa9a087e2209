package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body for setting a phone number, password and nickname, in any combination.
 */
public class SetPasswordAndNicknameRequestModel extends BaseRequestModel {

	private String mTell;
	private String mPassword;
	private String nickname;

	@Override
	public void describeModel() {
	}

	@Override
	public void addToJSONObject(JSONObject json) throws JSONException {
		// Each value is sent only when StringUtils.isEmpty rejects it, so callers can update just
		// one field. The phone number goes out under the key "tel", not "mTell".
		if (!StringUtils.isEmpty(mTell)) {
			json.put("tel", mTell);
		}
		if (!StringUtils.isEmpty(mPassword)) {
			json.put("password", mPassword);
		}
		if (!StringUtils.isEmpty(nickname)) {
			json.put("nickname", nickname);
		}

	}

	/**
	 * @return the mTell
	 */
	public String getmTell() {
		return mTell;
	}

	/**
	 * @param mTell
	 *            the mTell to set
	 */
	public void setmTell(String mTell) {
		this.mTell = mTell;
	}

	/**
	 * @return the mPassword
	 */
	public String getmPassword() {
		return mPassword;
	}

	/**
	 * @param mPassword
	 *            the mPassword to set
	 */
	public void setmPassword(String mPassword) {
		this.mPassword = mPassword;
	}

	/**
	 * @return the nickname
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * @param nickname
	 *            the nickname to set
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
