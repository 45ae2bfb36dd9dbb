/*
 * Holds the result of RRS.retrieveURData: a return code, a URID byte array and a state, all set in
 * the constructor. toString prints the code in hex, the URID as hex through ByteUtil or as "null",
 * and the state in decimal.
 */
package com.ibm.zosrrs;

import com.ibm.jzos.ByteUtil;

public final class RetrieveURDataReturnType
{

  private int    _rc;
  private byte[] _urid;
  private int    _state;

  public RetrieveURDataReturnType(int rc, byte[] urid, int state)
  {
    _rc    = rc;
    _urid  = urid;
    _state = state;
  }


  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("RetrieveURDataReturnType: ");
    buf.append("Return Code = ");
    buf.append(Integer.toHexString(_rc));
    buf.append(", URID = ");
    if (_urid == null)
    {
      buf.append("null");
    }
    else
    {
      buf.append(ByteUtil.toHexString(_urid));
    }
    buf.append(", UR state = ");
    buf.append(_state);
    buf.append("; ");
    return buf.toString();
  }


  public int getReturnCode()
  {
    return _rc;
  }

  /**
   * Returns the stored array itself, the one given to the constructor, so changes a caller makes
   * show in later calls and in toString.
   */
  public byte[] getURID()
  {
    return _urid;
  }

  public int getState()
  {
    return _state;
  }

}
