/*
 * Holds the two ints from RRS.retrieveSideInformationFast, a return code and an environment value,
 * set once in the constructor and never changed; toString prints both in hex without a 0x prefix,
 * so ATR_OK shows as 0.
 */
package com.ibm.zosrrs;

public final class RetrieveSideInformationFastReturnType
{

  private int  _rc;
  private int  _envInfo;

  public RetrieveSideInformationFastReturnType(int rc, int envInfo)
  {
    _rc      = rc;
    _envInfo = envInfo;
  }


  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("RetrieveSideInformationFastReturnType: ");
    buf.append("Return Code = ");
    buf.append(Integer.toHexString(_rc));
    buf.append(", Environment Info = ");
    buf.append(Integer.toHexString(_envInfo));
    buf.append("; ");
    return buf.toString();
  }


  public int getReturnCode()
  {
    return _rc;
  }


  public int getEnvironmentInfo()
  {
    return _envInfo;
  }

}
