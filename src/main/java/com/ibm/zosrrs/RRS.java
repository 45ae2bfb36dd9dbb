/*
 * Gives Java code access to z/OS RRS calls through JNI. The first use of the class runs
 * loadLibrary, which links a native library chosen from the JVM version and bit mode and then
 * calls jniInitialize. Each public method passes its arguments to one private native method and
 * returns the object that method yields; end is the only one that changes an argument, swapping a
 * null token for nullUrToken. The int constants are the option values callers pass in and the
 * codes they compare returned values against; several codes share a number, so a value is read in
 * light of the call that produced it. No Java-side state is kept apart from the linked library, so
 * the wrappers impose no call order of their own.
 */
package com.ibm.zosrrs;

public final class RRS
{
  /**
   * Runs once, when the class is initialized. Static initializers run in textual order, so this
   * block runs before nullUrToken and ATR_EXITMGR_NAME are assigned. The int constants are
   * compile-time constants, so reading one from another class is inlined and does not load the
   * library, while calling a method or reading a byte-array field does.
   */
  static
  {
    loadLibrary();
  }

  // ------------------------------------------------------------------------------------------
  // RRS constants.
  // ------------------------------------------------------------------------------------------
  // Return Codes
  public static final int ATR_OK                                  = 0;
  /**
   * The return codes are declared in decimal, but the toString methods of the return types print
   * codes with Integer.toHexString. So ATR_PROGRAM_STATE_CHECK (200) shows as c8, ATR_RM_TOKEN_INV
   * (769) as 301 and ATR_UNEXPECTED_ERROR (4095) as fff.
   */
  public static final int ATR_NO_MORE_INCOMPLETE_INTERESTS        = 4;
  public static final int ATR_PARTIAL_PERSISTENT_DATA             = 5;
  public static final int ATR_RM_LOGNAME_NOT_SET                  = 6;
  public static final int ATR_REQUESTED_WID_UNAVAILABLE           = 7;
  public static final int ATR_FORGET                              = 8;
  /**
   * Same value as ATR_FORGET, so a returned 8 matches both names; which one applies depends on the
   * call that returned it.
   */
  public static final int ATR_RM_ALREADY_HAS_INTEREST             = 8;
  public static final int ATR_PARTIAL_RM_LOGNAME                  = 9;
  public static final int ATR_PARTIAL_UWID_DATA                   = 10;
  public static final int ATR_OK_NO_CONTEXT                       = 16;
  public static final int ATR_FORGET_NOT_REQUIRED                 = 17;
  public static final int ATR_COMMITTED_OUTCOME_PENDING           = 101;
  public static final int ATR_COMMITTED_OUTCOME_MIXED             = 102;
  public static final int ATR_PROGRAM_STATE_CHECK                 = 200;
  public static final int ATR_ASCMODE_INF                         = 257;
  public static final int ATR_INTERRUPT_STATUS_INV                = 259;
  public static final int ATR_MODE_INV                            = 260;
  public static final int ATR_LOCKS_HELD                          = 261;
  public static final int ATR_UNSUPPORTED_RELEASE                 = 263;
  public static final int ATR_ENVIRONMENT_INV                     = 265;
  public static final int ATR_BACKED_OUT                          = 300;
  public static final int ATR_BACKED_OUT_OUTCOME_PENDING          = 301;
  public static final int ATR_BACKED_OUT_OUTCOME_MIXED            = 302;
  public static final int ATR_RM_TOKEN_INV                        = 769;
  public static final int ATR_CONTEXT_TOKEN_INV                   = 865;
  public static final int ATR_STOKEN_INV                          = 866;
  public static final int ATR_TRAN_MODE_INV                       = 867;
  public static final int ATR_ENV_SETTING_ID_INV                  = 868;
  public static final int ATR_ENV_SETTING_INV                     = 869;
  public static final int ATR_SCOPE_INV                           = 870;
  public static final int ATR_DU_TERMINATING                      = 874;
  public static final int ATR_ACTION_INV                          = 875;
  public static final int ATR_PROTLEVEL_INV                       = 876;
  public static final int ATR_URI_TOKEN_INV                       = 880;
  public static final int ATR_INTEREST_TYPE_INV                   = 881;
  public static final int ATR_FAILURE_ACTION_INV                  = 882;
  public static final int ATR_PREPARE_CODE_INV                    = 883;
  public static final int ATR_COMMIT_CODE_INV                     = 884;
  public static final int ATR_TWO_PHASE_PROTOCOL_INV              = 885;
  public static final int ATR_PERSISTENT_DATA_LEN_INV             = 886;
  public static final int ATR_UWID_LEN_INV                        = 887;
  public static final int ATR_EXIT_NUMBER_INV                     = 888;
  public static final int ATR_COMP_CODE_INV                       = 889;
  public static final int ATR_RM_LOGNAME_INV                      = 890;
  public static final int ATR_RM_LOGNAME_LEN_INV                  = 891;
  public static final int ATR_RM_LOGNAME_BUF_LEN_INV              = 892;
  public static final int ATR_PERSIS_DATA_BUF_LEN_INV             = 893;
  public static final int ATR_RETRIEVE_OPTION_INV                 = 894;
  public static final int ATR_SET_OPTION_INV                      = 895;
  public static final int ATR_UWID_TYPE_INV                       = 896;
  public static final int ATR_LATER_INV                           = 897;
  public static final int ATR_UWID_BUF_LEN_INV                    = 898;
  public static final int ATR_SIDE_INFO_ID_INV                    = 899;
  public static final int ATR_RESPONSE_CODE_INV                   = 900;
  public static final int ATR_RESPONSE_CODE_INCORRECT             = 901;
  public static final int ATR_FAILURE_ACTION_INCORRECT            = 902;
  public static final int ATR_PREPARE_CODE_INCORRECT              = 903;
  public static final int ATR_GENERATE_OPTION_INV                 = 904;
  public static final int ATR_PERSISTENT_DATA_NOT_ALLOWED         = 905;
  public static final int ATR_ROLE_INV                            = 912;
  public static final int ATR_MULTIPLE_INTEREST_OPTION_INV        = 913;
  public static final int ATR_ELEMENT_COUNT_INV                   = 914;
  public static final int ATR_LUWID_DATA_INV                      = 915;
  public static final int ATR_BACKOUT_CODE_INV                    = 916;
  public static final int ATR_LOG_OPT_INV                         = 917;
  public static final int ATR_FLIGHT_OPTION_INV                   = 918;
  public static final int ATR_XID_DATA_INV                        = 919;
  public static final int ATR_STATES_OPTION_INV                   = 920;
  public static final int ATR_UR_FAMILY_OPTION_INV                = 921;
  public static final int ATR_PARENT_UR_TOKEN_INV                 = 922;
  public static final int ATR_CHILD_CONTEXT_TOKEN_INV             = 923;
  public static final int ATR_XID_LENGTH_INV                      = 924;
  public static final int ATR_XID_INV                             = 925;
  public static final int ATR_PARENT_DU_TERMINATING               = 926;
  public static final int ATR_CHILD_DU_TERMINATING                = 927;
  public static final int ATR_SAME_CURRENT_CONTEXT_INV            = 928;
  public static final int ATR_SAME_PARENT_CONTEXT_INV             = 929;
  public static final int ATR_SAME_CHILE_CONTEXT_INV              = 930;
  public static final int ATR_UR_TOKEN_INV                        = 931;
  public static final int ATR_PARENT_AUTH_FAILURE                 = 932;
  public static final int ATR_CHILD_AUTH_FAILURE                  = 933;
  public static final int ATR_PET_INV                             = 934;
  public static final int ATR_PET_OUTDATED                        = 935;
  public static final int ATR_PET_AUTH_FAILURE                    = 936;
  public static final int ATR_PET_SPACE_FAILURE                   = 937;
  public static final int ATR_PET_NOT_ASSOCIATED                  = 938;
  public static final int ATR_AUTH_FAILURE                        = 939;
  public static final int ATR_INTEREST_OPTIONS_INV                = 940;
  public static final int ATR_CREATE_OPTIONS_INV                  = 941;
  public static final int ATR_COMMIT_OPTIONS_INV                  = 942;
  public static final int ATR_SIDE_INFORMATION_OPTIONS_INVALID    = 943;
  public static final int ATR_XID_EXISTS                          = 944;
  public static final int ATR_SUBORDINATE_FAILED_EXIT_NOT_DEFINED = 945;
  public static final int ATR_SUBORDINATE_FAILED_EXIT_INV         = 946;
  public static final int ATR_COMMIT_TIER_ONE_SRB_INV             = 947;
  public static final int ATR_COMMIT_TIER_ONE_MISMATCH            = 951;
  public static final int ATR_RM_STATE_ERROR                      = 1793;
  public static final int ATR_RM_EXITS_UNSET                      = 1794;
  public static final int ATR_NOT_PROTECTED_INTEREST              = 1840;
  public static final int ATR_UR_STATE_ERROR                      = 1841;
  public static final int ATR_NO_DIST_SYNC_EXIT                   = 1842;
  public static final int ATR_SSPC_ROLE_ERROR_DSRM                = 1843;
  public static final int ATR_SSPC_ROLE_ERROR_LAST_AGENT          = 1844;
  public static final int ATR_UWID_ALREADY_SET                    = 1845;
  public static final int ATR_SROI_ALREADY_DONE                   = 1846;
  public static final int ATR_RM_ATTR_INCORRECT                   = 1848;
  public static final int ATR_PROTECTED_INTEREST                  = 1849;
  public static final int ATR_RESTART_INCOMPLETE                  = 1850;
  public static final int ATR_AFTER_NEW_UR                        = 1852;
  public static final int ATR_INV_FOR_RESTART_INTEREST            = 1853;
  public static final int ATR_NO_COMPLETION_EXIT_SET              = 1854;
  public static final int ATR_LUWID_NOT_AVAILABLE                 = 1855;
  public static final int ATR_POST_NOT_PENDING                    = 1856;
  public static final int ATR_NOT_RETRIEVED_INTEREST              = 1857;
  public static final int ATR_RESPONSE_NOT_PENDING                = 1858;
  public static final int ATR_PARENT_UR_STATE_ERROR               = 1859;
  public static final int ATR_CHILD_UR_STATE_ERROR                = 1860;
  public static final int ATR_AFTER_IN_PREPARE                    = 1861;
  public static final int ATR_ROLE_INCORRECT                      = 1862;
  public static final int ATR_TERMINATING_SYNCPOINT               = 1863;
  public static final int ATR_RM_IS_THE_SDSRM                     = 1864;
  /**
   * Shares 1864 with ATR_RM_IS_THE_SDSRM, so a switch on return codes can hold only one case label
   * for the pair, since the Java compiler rejects two case labels with the same value.
   */
  public static final int ATR_GEN_NOT_ALLOWED_NO_LUNAME           = 1864;
  public static final int ATR_MAX_UR_LOG_DATA_EXCEEDED            = 1865;
  public static final int ATR_NOT_SERVER_DSRM                     = 1866;
  public static final int ATR_SSPC_ROLE_ERROR_SERVER_DSRM         = 1867;
  public static final int ATR_SDSRM_DISALLOWS_COMMIT              = 1868;
  public static final int ATR_GEN_NOT_ALLOWED_EID                 = 1869;
  public static final int ATR_SET_NEXT_EID_INV                    = 1870;
  public static final int ATR_ROLE_CHANGE_AFTER_SYNC             = 1871;
  public static final int ATR_RESPOND_CONTINUE_REQUIRED           = 1872;
  public static final int ATR_GEN_REQUIRED_XID                    = 1873;
  public static final int ATR_SET_NEXT_XID_INV                    = 1874;
  public static final int ATR_GEN_NOT_ALLOWED_NO_URI_TOKEN        = 1875;
  public static final int ATR_RETRIEVE_NEXT_EID_INV               = 1876;
  public static final int ATR_RETRIEVE_NEXT_XID_INV               = 1877;
  public static final int ATR_CASCADED_UR_DISALLOWS_COMMIT        = 1878;
  public static final int ATR_ID_CONFLICT                         = 1879;
  public static final int ATR_APPL_COMPLETE_INV                   = 1880;
  public static final int ATR_ROLE_ERROR_CASCADED_UR              = 1881;
  public static final int ATR_CASCADED_UR                         = 1888;
  public static final int ATR_APPL_COMPLETE_INV_STATE             = 1889;
  public static final int ATR_PRESUMED_NOTHING_INVALID            = 1890;
  public static final int ATR_PARENT_LOCAL_TRAN_MODE_INV          = 1891;
  /**
   * From 1891 to 1895 the constants come in pairs with equal values
   * (ATR_PARENT_LOCAL_TRAN_MODE_INV and ATR_NO_CASCADE_TO_PARENT are both 1891, and so on up to
   * 1895), so an equality test against either name of a pair matches the same returned code.
   */
  public static final int ATR_NO_CASCADE_TO_PARENT                = 1891;
  public static final int ATR_LOCAL_TRAN_MODE_INV                 = 1892;
  public static final int ATR_NOT_ALLOWED_FOR_UR                  = 1892;
  public static final int ATR_GEN_LUWID_NOT_ALLOWED_LOCAL         = 1893;
  public static final int ATR_NO_LUWID_GEN_FOR_UR                 = 1893;
  public static final int ATR_SIDE_INFO_ID_LOCAL_INV              = 1894;
  public static final int ATR_NO_SIDE_INFO_FOR_UR                 = 1894;
  public static final int ATR_GEN_XID_NOT_ALLOWED_LOCAL           = 1895;
  public static final int ATR_NO_XID_GEN_FOR_UR                   = 1895;
  public static final int ATR_XID_NO_GLOBAL_MATCH                 = 1897;
  public static final int ATR_SETTING_PROTECTED                   = 2049;
  public static final int ATR_STOKEN_NOT_ZERO                     = 2050;
  public static final int ATR_CTOKEN_NOT_ZERO                     = 2051;
  public static final int ATR_HYBRID_GLOBAL_MODE_ERROR            = 2052;
  public static final int ATR_CUR_UR_TOKEN_NOT_CURRENT            = 2053;
  public static final int ATR_NOT_AVAILABLE                       = 3840;
  public static final int ATR_HARDENED_DATA_LOSS                  = 3841;
  public static final int ATR_RESTART_WRONG_SYSTEM                = 3842;
  public static final int ATR_UR_RESOLVED_BY_INSTALLATION         = 3843;
  public static final int ATR_UNEXPECTED_UR_ERROR                 = 3844;
  public static final int ATR_UNEXPECTED_CTX_ERROR                = 3845;
  public static final int ATR_WAS_NOT_AVAILABLE                   = 3846;
  public static final int ATR_RM_GROUP_RRS_DOWNLEVEL              = 3847;
  public static final int ATR_UNEXPECTED_ERROR                    = 4095;
  /**
   * These codes run from 32768 (0x8000) to 32776 (0x8008); every other ATR return code here is
   * below 4096, so rc & 0x8000 being nonzero singles out this group.
   */
  public static final int ATR_EXIT_PREPARE_NOT_SPECIFIFED         = 32768;
  public static final int ATR_EXIT_COMMIT_NOT_SPECIFIED           = 32769;
  public static final int ATR_EXIT_BACKOUT_NOT_SPECIFIFED         = 32770;
  public static final int ATR_EXIT_EXIT_FAILED_NOT_SPECIFIED      = 32771;
  public static final int ATR_RM_ACTIVE_ON_ANOTHER_SYSTEM         = 32772;
  public static final int ATR_RM_NEW_KEY_INV                      = 32773;
  public static final int ATR_SEIF_PARM_NOT_ADDR                  = 32774;
  public static final int ATR_EM_WRONG_STATE                      = 32775;
  public static final int ATR_RM_WRONG_STATE                      = 32776;
  /**
   * CRG_OK and CRG_RM_TOKEN_INV equal ATR_OK and ATR_RM_TOKEN_INV (0 and 769), so they compare the
   * same whichever set is used; CRG_EM_STATE_ERROR (1824) has no ATR constant of equal value.
   */
  public static final int CRG_OK                   = 0;
  public static final int CRG_RM_TOKEN_INV         = 769;
  public static final int CRG_EM_STATE_ERROR       = 1824;

  /**
   * The ATRX codes step by four from 0 to 64, leaving out 24, with ATRX_UNSET_RM apart at 1028.
   * They overlap ATR return-code values (ATRX_BACKOUT and ATR_FORGET are both 8, ATRX_FORGET and
   * ATR_OK_NO_CONTEXT both 16), so keep the two sets apart when comparing.
   */
  public static final int ATRX_OK                = 0;
  public static final int ATRX_OK_OUTCOME_PENDING= 4;
  public static final int ATRX_BACKOUT           = 8;
  public static final int ATRX_BACKOUT_OUTCOME_PENDING= 12;
  public static final int ATRX_FORGET            = 16;
  public static final int ATRX_ABSTAIN           = 20;
  public static final int ATRX_REDRIVE           = 28;
  public static final int ATRX_STATE_INCORRECT   = 32;
  public static final int ATRX_HC                = 36;
  public static final int ATRX_HR                = 40;
  public static final int ATRX_HM                = 44;
  public static final int ATRX_LATER             = 48;
  public static final int ATRX_LATER_CONTINUE    = 52;
  public static final int ATRX_HM_BACKOUT        = 56;
  public static final int ATRX_HM_COMMIT         = 60;
  public static final int ATRX_DEFER             = 64;
  public static final int ATRX_UNSET_RM          = 1028;

  // Retrieve Options.
  public static final int ATR_DEFER                    = 0;
  /**
   * ATR_DEFER + ATR_DEFER_IMPLICIT
   */
  public static final int ATR_DEFER_IMPLICIT           = 0;
  /**
   * ATR_DEFER + ATR_DEFER_EXPLICIT
   */
  public static final int ATR_DEFER_EXPLICIT           = 1;
  /**
   * ATR_DEFER and ATR_DEFER_IMPLICIT are both 0, so passing either selects the same option;
   * ATR_IMMEDIATE is the only retrieve option above 1.
   */
  public static final int ATR_IMMEDIATE                = 2;
  // Unit of Work Types
  public static final int ATR_LUWID                    = 0;
  public static final int ATR_EID                      = 1;
  public static final int ATR_XID                      = 2;
  // Generate Options
  public static final int ATR_DO_NOT_GENERATE          = 0;
  public static final int ATR_GENERATE                 = 1;
  // Interest Types
  public static final int ATR_UNPROTECTED              = 0;
  /**
   * Interest types are distinct values, not bit flags: ATR_PROTECTED | ATR_PROT_LOGGED gives 3,
   * which names no interest type.
   */
  public static final int ATR_PROTECTED                = 1;
  public static final int ATR_PROT_LOGGED              = 2;
  // Tier-1 Commits
  public static final int ATR_UNCONDITIONAL            = 0;
  public static final int ATR_CONDITIONAL              = 1;
  // Failure Option
  public static final int ATR_FAIL_STANDARD            = 0;
  public static final int ATR_FAIL_FUTURE              = 1;
  public static final int ATR_FAIL_FORGET              = 2;
  // Retrieve Current Option
  public static final int ATR_CURRENT                  = 0;
  public static final int ATR_NEXT                     = 1;
  // Limits
  public static final int ATR_MAX_RM_LOGNAME_LENGTH    = 64;
  public static final int ATR_MAX_PDATA_LENGTH         = 4096;
  // Two-Phase Protocol Options
  public static final int ATR_PRESUMED_NOTHING         = 0;
  public static final int ATR_PRESUMED_ABORT           = 1;
  // Commit Options
  public static final int ATR_STANDARD_COMMIT_MASK     = 0x00000000;
  /**
   * A single high bit (bit 28, 0x10000000), so it can be ORed onto ATR_STANDARD_COMMIT_MASK, which
   * is 0 and adds nothing to the result.
   */
  public static final int ATR_REMOVE_SDSRM_INTEREST_MASK = 0x10000000;
  // Backout Return Codes
  public static final int ATR_BACKOUT_OK               = 0x00000000;
  /**
   * ATR_DRIVE_BACKOUT_EXIT, like ATR_DRIVE_COMMIT_EXIT and ATR_DRIVE_PREPARE_EXIT, is 0xfff
   * (4095), the same number as the return code ATR_UNEXPECTED_ERROR, so its meaning comes from
   * where the value is used.
   */
  public static final int ATR_DRIVE_BACKOUT_EXIT       = 0x00000fff;
  // Commit Return Codes
  public static final int ATR_COMMIT_OK                = 0x00000000;
  public static final int ATR_DRIVE_COMMIT_EXIT        = 0x00000fff;
  // Prepare Return Codes
  public static final int ATR_PREPARE_OK               = 0x00000000;
  /**
   * 0x14 is 20, the same number as ATRX_ABSTAIN and ATR_DRIVE_COMPLETION.
   */
  public static final int ATR_PREPARE_ABSTAIN          = 0x00000014;
  public static final int ATR_DRIVE_PREPARE_EXIT       = 0x00000fff;
  // Type of resource manager
  public static final int ATR_PARTICIPANT              = 0x00000000;
  /**
   * Roles are whole values, not flags: ORing two of them can give a third, since ATR_LAST_AGENT |
   * ATR_DSRM is 1 | 2 = 3, which is ATR_SDSRM.
   */
  public static final int ATR_LAST_AGENT               = 0x00000001;
  public static final int ATR_DSRM                     = 0x00000002;
  public static final int ATR_SDSRM                    = 0x00000003;
  //  Termination Responses
  public static final int ATR_HEURISTIC_MIX            = 0x00000000;
  public static final int ATR_BACKOUT_REQUIRED         = 0x00000001;
  // Response Codes
  public static final int ATR_BREAK_TREE               = 0x00000010;
  public static final int ATR_DRIVE_BACKOUT            = 0x00000011;
  public static final int ATR_RESYNC_IN_PROGRESS       = 0x00000012;
  public static final int ATR_NEW_LUWID_PSH_UNACCEPTABLE= 0x00000013;
  public static final int ATR_DRIVE_COMPLETION         = 0x00000014;
  public static final int ATR_SDSRM_INITIATED          = 0x00000015;
  public static final int ATR_RESOLVED_BY_INSTALLATION = 0x00000016;
  public static final int ATR_TERM_SYNCPOINT           = 0x00000017;
  public static final int ATR_COMMITTED                = 0x00000018;
  // Sync Options
  public static final int ATR_IMMEDIATE_BACKOUT        = 0x00000020;
  // Log Options
  public static final int ATR_APPL_COMPLETE            = 0x00000021;
  public static final int ATR_RESET_APPL_COMPLETE      = 0x00000022;
  // Set Interest Options
  public static final int ATR_SI_LOCAL_MODE            = 0x00000023;
  public static final int ATR_SI_GLOBAL_MODE           = 0x00000024;
  // Set Interest side value
  public static final int ATR_SIDE_VALUE_NOT_SET       = 0x00000000;
  public static final int ATR_SIDE_VALUE_SET           = 0x00000001;
  // Exit Number
  public static final int ATR_STATE_CHECK_EXIT         = 0x00000001;
  public static final int ATR_PREPARE_EXIT             = 0x00000002;
  public static final int ATR_DISTRIBUTED_SYNCPOINT_EXIT= 0x00000003;
  public static final int ATR_COMMIT_EXIT              = 0x00000004;
  public static final int ATR_BACKOUT_EXIT             = 0x00000005;
  public static final int ATR_END_UR_EXIT              = 0x00000006;
  public static final int ATR_EXIT_FAILED_EXIT         = 0x00000007;
  public static final int ATR_COMPLETION_EXIT          = 0x00000008;
  public static final int ATR_ONLY_AGENT_EXIT          = 0x00000009;
  public static final int ATR_SUBORDINATE_FAILED_EXIT  = 0x0000000a;
  // States
  public static final int ATR_IN_RESET                 = 0x00000000;
  public static final int ATR_IN_FLIGHT                = 0x00000001;
  public static final int ATR_IN_STATE_CHECK           = 0x00000002;
  public static final int ATR_IN_PREPARE               = 0x00000003;
  public static final int ATR_IN_DOUBT                 = 0x00000004;
  public static final int ATR_IN_COMMIT                = 0x00000005;
  public static final int ATR_IN_BACKOUT               = 0x00000006;
  public static final int ATR_IN_END                   = 0x00000007;
  public static final int ATR_IN_ONLY_AGENT            = 0x00000008;
  public static final int ATR_IN_COMPLETION            = 0x00000009;
  public static final int ATR_FORGOTTEN                = 0x0000000a;
  public static final int ATR_IN_FORGET                = 0x0000000b;
  public static final int ATR_PREFLIGHT                = 0x0000000c;
  // Exit Manager Name (EBCDIC bytes)
  public static final byte[] ATR_EXITMGR_NAME = {-63, -29, -39, 75, -59, -25, -55, -29, -44, -57, -39, 75, -55, -62, -44, 64};


  // Exit Types.
  public static final int CRG_EXIT_TYPE_NONE = 0;
  /**
   * CRG exit types use 0 to 3. ATR_EXIT_TYPE_SRB and ATR_EXIT_TYPE_PC below carry the same values
   * as their CRG counterparts (1 and 2), and the ATR set has no constant for the NONE or BALR
   * types.
   */
  public static final int CRG_EXIT_TYPE_SRB  = 1;
  public static final int CRG_EXIT_TYPE_PC   = 2;
  public static final int CRG_EXIT_TYPE_BALR = 3;

  public static final int ATR_EXIT_TYPE_SRB  = 1;
  public static final int ATR_EXIT_TYPE_PC   = 2;

  // RM Exit Codes
  public static final int ATR_RESPOND_CONTINUE = 0;
  public static final int ATR_RESPOND_COMPLETE = 1;

  // Flag masks.
  public static final int ATR_INTEREST_COUNT_MASK = 0x00000001;
  /**
   * ATR_INTEREST_COUNT_MASK and ATR_NO_INTERESTS_MASK are the same bit (0x1), so a flag word
   * tested with either gives the same answer. Each other mask is a distinct single bit, so masks
   * combine with | and are tested with (flags & mask) != 0.
   */
  public static final int ATR_NO_INTERESTS_MASK = 0x00000001;
  public static final int ATR_RM_COORD_OK_MASK = 0x00000002;
  public static final int ATR_RRS_MUST_COORD_MASK = 0x00000004;
  public static final int ATR_ZERO_INTEREST_COUNT_MASK = 0x00000010;
  public static final int ATR_ONE_INTEREST_COUNT_MASK = 0x00000020;
  public static final int ATR_MULTIPLE_INTEREST_COUNT_MASK = 0x00000040;
  public static final int ATR_UR_STATE_IN_RESET_MASK = 0x00000100;
  public static final int ATR_GLOBAL_MODE_MASK = 0x00010000;
  public static final int ATR_LOCAL_MODE_MASK = 0x00020000;
  public static final int ATR_HYBRID_GLOBAL_MASK = 0x00040000;

  // RRS modes.
  public static final int ATR_GLOBAL_MODE = 0x00000001;
  /**
   * These mode values differ from the *_MODE_MASK bits above (0x10000 and up).
   * ATR_HYBRID_GLOBAL_MODE (3) equals ATR_GLOBAL_MODE | ATR_LOCAL_MODE, so compare a mode with ==,
   * because mode & ATR_GLOBAL_MODE is nonzero for hybrid as well.
   */
  public static final int ATR_LOCAL_MODE = 0x00000002;
  public static final int ATR_HYBRID_GLOBAL_MODE = 0x00000003;

  // Actions
  public static final int ATR_COMMIT_ACTION   = 0x0001;
  public static final int ATR_ROLLBACK_ACTION = 0x0002;

  // Environment Information
  public static final int ATR_STANDARD_STATES = 0x00000000;
  public static final int ATR_EXTENDED_STATES = 0x00000001;

  // Null UR Token, passed to end() when no token is given.
  public static final byte[] nullUrToken = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


  /**
   * Picks the native library from system properties. A java.version starting with "1.3" gives
   * zosrrs13 and one starting with "1.4" gives zosrrs14; otherwise a com.ibm.vm.bitmode of "64"
   * gives zosrrs56 and any other bitmode gives zosrrs50. The literal-first "64".equals makes an
   * absent bitmode property give false, so a version outside 1.3 and 1.4 with no bitmode property
   * loads zosrrs50.
   */
  private static void loadLibrary()
  {
    // Catches Throwable, so a failed System.loadLibrary (UnsatisfiedLinkError), a failed
    // jniInitialize, or an absent java.version property (NullPointerException from startsWith) all
    // fall through to the generic library.
    try
    {
      if (System.getProperty("java.version").startsWith("1.3"))
      {
        System.loadLibrary("zosrrs13");
      }
      else if (System.getProperty("java.version").startsWith("1.4"))
      {
        System.loadLibrary("zosrrs14");
      }
      else if ("64".equals(System.getProperty("com.ibm.vm.bitmode")))
      {
        System.loadLibrary("zosrrs56");
      }
      else
      {
        System.loadLibrary("zosrrs50");
      }
      // Called only after a library has loaded, since the native method needs linking first. If it
      // throws, the whole first attempt counts as failed and the fallback runs.
      RRS.jniInitialize();
    }
    catch (Throwable t)
    {
      try
      {
        // Reached also when the versioned library loaded but jniInitialize threw, in which case a
        // second library is loaded and jniInitialize is called again.
        System.loadLibrary("zosrrs");
        RRS.jniInitialize();
      }
      catch (Throwable tt)
      {
        // Only this second Throwable is printed; the first is discarded. Nothing is rethrown, so
        // class initialization still completes, and if no library providing the natives was
        // linked, later native calls throw UnsatisfiedLinkError.
        tt.printStackTrace(System.err);
      }
    }
  }


  /**
   * option is passed to atrbeg as given; nothing on the Java side checks it against the constants
   * above.
   */
  public static final BeginReturnType begin(int option)
  {
    return atrbeg(option);
  }


  /**
   * A null urToken is replaced by nullUrToken, a 16-byte array, so atrend never receives null; any
   * other array, whatever its length, goes through unchanged.
   */
  public static final EndReturnType end(int option, byte[] urToken)
  {
    return atrend(option, (urToken == null ? nullUrToken : urToken));
  }

  /**
   * sideInfoId is forwarded as given, null included; the result exposes the native call's two ints
   * through getReturnCode and getEnvironmentInfo.
   */
  public static final RetrieveSideInformationFastReturnType retrieveSideInformationFast(
         byte[] sideInfoId)
  {
    return atrrusf1(sideInfoId);
  }

  /**
   * Unlike end, a null urToken is not replaced here and reaches atrrurd as null.
   */
  public static final RetrieveURDataReturnType retrieveURData(byte[] urToken)
  {
    return atrrurd(urToken);
  }


  /**
   * Called only from loadLibrary, once per load attempt, so at most twice.
   */
  private static native void jniInitialize();

  /**
   * The native methods are private, so the four public wrappers are the only way other classes
   * reach them.
   */
  private static native BeginReturnType atrbeg(int options);


  private static native EndReturnType atrend(int options, byte[] urToken);


  private static native RetrieveSideInformationFastReturnType atrrusf1(byte[] sideInfoId);

  private static native RetrieveURDataReturnType atrrurd(byte[] urToken);

}
