package com.ibm.zosrrs;

import com.ibm.jzos.ByteUtil;

/**
 * Result of ending a unit of recovery.
 */
public final class EndReturnType {

	private int _rc;
	private byte[] _diagArea;

	/**
	 * Constructor initializes the fields.
	 * @param rc return code
	 * @param diagArea diagnostic area
	 */
	public EndReturnType(int rc, byte[] diagArea) {
		// The diagnostic area is kept as passed; the getter returns that same array.
		_rc = rc;
		_diagArea = diagArea;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// The return code is printed in hex without a prefix, so 16 appears as "10".
		StringBuffer buffer = new StringBuffer();
		buffer.append("EndReturnType: ");
		buffer.append("Return Code = ");
		buffer.append(Integer.toHexString(_rc));
		buffer.append(", Diag Area = ");
		if (_diagArea == null) {
			buffer.append("null");
		} else {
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
	 * The diagnostic area.
	 * @return diagnostic area
	 */
	public byte[] getDiagArea() {
		return _diagArea;
	}

}
