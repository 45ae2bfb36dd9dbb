/*
 * Exercises RRS's begin, end, retrieveURData and retrieveSideInformationFast calls against a
 * single shared current unit of recovery (UR), checking return codes, tokens, URIDs, states and
 * environment mask bits. A second begin fails while a UR is current, so each test's leftover UR
 * must be cleared before the next test. endUR does this by backing out the current UR after every
 * test. Tokens are 16-byte arrays. A null token or RRS.nullUrToken names the current UR in some
 * calls and is rejected in others.
 */
package com.ibm.zosrrs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Runs RRS's four calls on the native stand-in, which keeps one context for the whole JVM.
 */
class RRSTest
{

  /**
   * The assertion needs ATR_OK even when the test has already ended its own UR, as
   * endCommitsTheUROfItsToken does, so backing out with no current UR must still succeed.
   */
  @AfterEach
  void endUR()
  {
    assertEquals(RRS.ATR_OK, RRS.end(RRS.ATR_ROLLBACK_ACTION, null).getReturnCode());
  }

  private static byte[] beginLocal()
  {
    // The test fails here unless begin returned ATR_OK, so callers always get a usable token.
    BeginReturnType begun = RRS.begin(RRS.ATR_LOCAL_MODE);
    assertEquals(RRS.ATR_OK, begun.getReturnCode());
    return begun.getUrToken();
  }

  private static byte[] otherThan(byte[] token)
  {
    // Cloning leaves the caller's token intact, and XOR flips the low bit of byte 15: a last byte
    // of 0x04 becomes 0x05, giving a same-length token that names no UR.
    byte[] other = token.clone();
    other[15] ^= 1;
    return other;
  }

  @Test
  void beginGivesFreshTokenAndURID()
  {
    BeginReturnType first = RRS.begin(RRS.ATR_GLOBAL_MODE);
    assertEquals(RRS.ATR_OK, first.getReturnCode());
    assertEquals(16, first.getUrToken().length);
    assertEquals(16, first.getURID().length);
    // The token must differ from nullUrToken, which other calls treat as naming the current UR.
    assertFalse(Arrays.equals(RRS.nullUrToken, first.getUrToken()));
    assertFalse(Arrays.equals(first.getUrToken(), first.getURID()));
    // Committing first is required, because begin returns ATR_UR_STATE_ERROR while a UR is
    // current.
    RRS.end(RRS.ATR_COMMIT_ACTION, first.getUrToken());

    BeginReturnType second = RRS.begin(RRS.ATR_GLOBAL_MODE);
    // The second UR is left open for endUR to back out.
    assertFalse(Arrays.equals(first.getUrToken(), second.getUrToken()));
    assertFalse(Arrays.equals(first.getURID(), second.getURID()));
  }

  @Test
  void endCommitsTheUROfItsToken()
  {
    byte[] token = beginLocal();
    assertEquals(RRS.ATR_OK, RRS.end(RRS.ATR_COMMIT_ACTION, token).getReturnCode());
    assertEquals(RRS.ATR_UR_TOKEN_INV, RRS.retrieveURData(token).getReturnCode());
  }

  @Test
  void endWithNullTokenBacksOutTheCurrentUR()
  {
    byte[] token = beginLocal();
    // A null token makes end act on the current UR without naming it.
    assertEquals(RRS.ATR_OK, RRS.end(RRS.ATR_ROLLBACK_ACTION, null).getReturnCode());
    RetrieveURDataReturnType data = RRS.retrieveURData(token);
    assertEquals(RRS.ATR_UR_TOKEN_INV, data.getReturnCode());
    assertNull(data.getURID());
    // Even on the invalid-token result, the state field is filled in with ATR_IN_RESET.
    assertEquals(RRS.ATR_IN_RESET, data.getState());
  }

  @Test
  void retrieveURDataGivesURIDAndState()
  {
    BeginReturnType begun = RRS.begin(RRS.ATR_LOCAL_MODE);
    RetrieveURDataReturnType data = RRS.retrieveURData(begun.getUrToken());
    assertEquals(RRS.ATR_OK, data.getReturnCode());
    assertArrayEquals(begun.getURID(), data.getURID());
    assertEquals(RRS.ATR_IN_FLIGHT, data.getState());
  }

  @Test
  void retrieveSideInformationFastGivesModeFlags()
  {
    byte[] token = RRS.begin(RRS.ATR_GLOBAL_MODE).getUrToken();
    RetrieveSideInformationFastReturnType info = RRS.retrieveSideInformationFast(token);
    assertEquals(RRS.ATR_OK, info.getReturnCode());
    assertEquals(RRS.ATR_GLOBAL_MODE_MASK | RRS.ATR_NO_INTERESTS_MASK, info.getEnvironmentInfo());
  }

  @Test
  void zeroTokenNamesTheCurrentURForSideInformation()
  {
    // With no UR current, the null token still yields the reset-state bit rather than mode bits.
    assertEquals(RRS.ATR_UR_STATE_IN_RESET_MASK | RRS.ATR_NO_INTERESTS_MASK,
        RRS.retrieveSideInformationFast(RRS.nullUrToken).getEnvironmentInfo());
    beginLocal();
    RetrieveSideInformationFastReturnType info = RRS.retrieveSideInformationFast(RRS.nullUrToken);
    assertEquals(RRS.ATR_OK, info.getReturnCode());
    assertEquals(RRS.ATR_LOCAL_MODE_MASK | RRS.ATR_NO_INTERESTS_MASK, info.getEnvironmentInfo());
  }

  @Test
  void beginRejectsOtherModesAndASecondUR()
  {
    BeginReturnType hybrid = RRS.begin(RRS.ATR_HYBRID_GLOBAL_MODE);
    // Only local and global modes are accepted; a rejected begin leaves both arrays null.
    assertEquals(RRS.ATR_TRAN_MODE_INV, hybrid.getReturnCode());
    assertNull(hybrid.getUrToken());
    assertNull(hybrid.getURID());

    byte[] token = beginLocal();
    BeginReturnType second = RRS.begin(RRS.ATR_LOCAL_MODE);
    assertEquals(RRS.ATR_UR_STATE_ERROR, second.getReturnCode());
    assertNull(second.getUrToken());
    // The failed second begin did not disturb the first UR.
    assertEquals(RRS.ATR_OK, RRS.retrieveURData(token).getReturnCode());
  }

  @Test
  void endRejectsOtherActionsAndTokens()
  {
    byte[] token = beginLocal();
    byte[] other = otherThan(token);
    // Action 0 is neither commit nor rollback.
    assertEquals(RRS.ATR_ACTION_INV, RRS.end(0, token).getReturnCode());
    assertEquals(RRS.ATR_CUR_UR_TOKEN_NOT_CURRENT,
        RRS.end(RRS.ATR_COMMIT_ACTION, other).getReturnCode());
    // Neither rejected end call ended the UR.
    assertEquals(RRS.ATR_OK, RRS.retrieveURData(token).getReturnCode());
  }

  @Test
  void unknownOrNullTokensAreInvalid()
  {
    byte[] token = beginLocal();
    byte[] other = otherThan(token);
    assertEquals(RRS.ATR_UR_TOKEN_INV, RRS.retrieveURData(null).getReturnCode());
    assertEquals(RRS.ATR_UR_TOKEN_INV, RRS.retrieveURData(RRS.nullUrToken).getReturnCode());
    RetrieveSideInformationFastReturnType info = RRS.retrieveSideInformationFast(null);
    // Unlike retrieveURData, a null token here gives a different code and zero environment info.
    assertEquals(RRS.ATR_SIDE_INFO_ID_INV, info.getReturnCode());
    assertEquals(0, info.getEnvironmentInfo());
    assertEquals(RRS.ATR_SIDE_INFO_ID_INV, RRS.retrieveSideInformationFast(other).getReturnCode());
  }

}
