package com.ibm.zosrrs;

import com.ibm.jzos.ByteUtil;

/**
 * Result of beginning a unit of recovery.
 */
public final class BeginReturnType {

	private int _rc;
	private byte[] _urid;
	private byte[] _urToken;
	private byte[] _diagArea;
	
	/**
	 * Constructor initializes the fields.
	 * @param rc Return code
	 * @param urToken unit of recovery token
	 * @param urid unit of recovery identifier
	 * @param diagArea diagnostic area
	 */
	public BeginReturnType(int rc, byte[] urToken, byte[] urid, byte[] diagArea) {
		// The arrays are stored as passed, so later changes by the caller show through the
		// getters.
		_rc = rc;
		_urToken = urToken;
		_urid = urid;
		_diagArea = diagArea;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// The return code is printed in hex without a 0x prefix, so a code of 8 reads "8" and 16
		// reads "10".
		StringBuffer buffer = new StringBuffer();
		buffer.append("BeginReturnType: ");
		buffer.append("Return Code = ");
		buffer.append(Integer.toHexString(_rc));
		buffer.append(", UR token = ");
		if (_urToken == null) {
			buffer.append("null");
		} else {
			buffer.append(ByteUtil.toHexString(_urToken));
		}
		buffer.append(", URID = ");
		if (_urid == null) {
			buffer.append("null");
		} else {
			buffer.append(ByteUtil.toHexString(_urid));
		}
		buffer.append(", Diag Area = ");
		// Unlike the token and URID, a null diagnostic area prints nothing after its label rather
		// than "null".
		if (_diagArea != null) {
			buffer.append(ByteUtil.toHexString(_diagArea));
		}
		buffer.append("; ");
		return buffer.toString();
	}

	/**
	 * The return code.
	 * @return return code
	 */
	public int getReturnCode() {
		return _rc;
	}
	
	/**
	 * The unit of recovery token
	 * @return unit of recovery token
	 */
	public byte[] getUrToken() {
		// Returns the stored array itself; changes made through it alter this result.
		return _urToken;
	}

	/**
	 * 	The unit of recovery identifier.
	 * @return unit of recovery identifier
	 */
	public byte[] getURID() {
		return _urid;
	}

	/**
	 * The diagnostic area.
	 * @return diagnostic area
	 */
	public byte[] getDiagArea() {
		return _diagArea;
	}

}
