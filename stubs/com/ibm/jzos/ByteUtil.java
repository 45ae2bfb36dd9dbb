/*
 * Stand-in for the class of the same name in the z/OS Java toolkit, which ships with the JDK on
 * z/OS only. It holds the one member this library calls: toHexString, two lowercase hex digits per
 * byte with no separators.
 */
package com.ibm.jzos;

public final class ByteUtil
{

  public static String toHexString(byte[] bytes)
  {
    StringBuffer buf = new StringBuffer(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++)
    {
      buf.append(Character.forDigit((bytes[i] >> 4) & 0xf, 16));
      buf.append(Character.forDigit(bytes[i] & 0xf, 16));
    }
    return buf.toString();
  }

}
