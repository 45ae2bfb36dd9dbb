/*
 * Pins the exact toString text of the four return types. Return codes and environment info print
 * in hex, byte arrays as lowercase hex digits, and nulls print differently by type.
 */
package com.ibm.zosrrs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ReturnTypesTest
{

  @Test
  void toStringPrintsCodesAndArraysInHexAndNullsByType()
  {
    // The bytes render as 0aff: the leading zero is kept and 0xff prints as two digits, not as a
    // negative value.
    byte[] bytes = {0x0a, (byte) 0xff};
    // A null BeginReturnType diag area prints as nothing, while a null token or URID prints as
    // null.
    assertEquals("BeginReturnType: Return Code = 10, UR token = 0aff, URID = null, Diag Area = ; ",
        new BeginReturnType(RRS.ATR_OK_NO_CONTEXT, bytes, null, null).toString());
    assertEquals("BeginReturnType: Return Code = 0, UR token = null, URID = 0aff, Diag Area = 0aff; ",
        new BeginReturnType(RRS.ATR_OK, null, bytes, bytes).toString());
    // An EndReturnType null diag area prints as null, unlike BeginReturnType.
    assertEquals("EndReturnType: Return Code = 36b, Diag Area = null; ",
        new EndReturnType(RRS.ATR_ACTION_INV, null).toString());
    assertEquals("EndReturnType: Return Code = 0, Diag Area = 0aff; ",
        new EndReturnType(RRS.ATR_OK, bytes).toString());
    assertEquals("RetrieveURDataReturnType: Return Code = 3a3, URID = null, UR state = 12; ",
        new RetrieveURDataReturnType(RRS.ATR_UR_TOKEN_INV, null, RRS.ATR_PREFLIGHT).toString());
    assertEquals("RetrieveURDataReturnType: Return Code = 0, URID = 0aff, UR state = 1; ",
        new RetrieveURDataReturnType(RRS.ATR_OK, bytes, RRS.ATR_IN_FLIGHT).toString());
    assertEquals("RetrieveSideInformationFastReturnType: Return Code = 383, Environment Info = 20001; ",
        new RetrieveSideInformationFastReturnType(RRS.ATR_SIDE_INFO_ID_INV,
            RRS.ATR_LOCAL_MODE_MASK | RRS.ATR_NO_INTERESTS_MASK).toString());
  }

}
