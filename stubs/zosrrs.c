/*
 * Stand-in for z/OS Resource Recovery Services (RRS) and its JNI library, for machines that do not
 * run z/OS. It is built as libzosrrs.so and implements the five native methods of
 * com.ibm.zosrrs.RRS after RRS's Begin_Transaction, End_Transaction, Retrieve_UR_Data and
 * Retrieve_Side_Information_Fast. It keeps one context per process, with at most one unit of
 * recovery (UR) in flight, in memory; it holds no resources, so commit and backout both just end
 * the UR. The codes and masks are the constants of the same names in RRS.java.
 */
#include <jni.h>
#include <string.h>

#define TOKEN_LENGTH 16

/* Return codes */
#define ATR_OK                       0
#define ATR_TRAN_MODE_INV            867
#define ATR_ACTION_INV               875
#define ATR_SIDE_INFO_ID_INV         899
#define ATR_UR_TOKEN_INV             931
#define ATR_UR_STATE_ERROR           1841
#define ATR_CUR_UR_TOKEN_NOT_CURRENT 2053

/* States */
#define ATR_IN_RESET  0
#define ATR_IN_FLIGHT 1

/* Flag masks */
#define ATR_NO_INTERESTS_MASK      0x00000001
#define ATR_UR_STATE_IN_RESET_MASK 0x00000100
#define ATR_GLOBAL_MODE_MASK       0x00010000
#define ATR_LOCAL_MODE_MASK        0x00020000

/* Modes and actions */
#define ATR_GLOBAL_MODE     1
#define ATR_LOCAL_MODE      2
#define ATR_COMMIT_ACTION   1
#define ATR_ROLLBACK_ACTION 2

static jclass beginClass, endClass, urDataClass, sideInfoClass;
static jmethodID beginInit, endInit, urDataInit, sideInfoInit;

/* The context: its UR in flight, if any, and how many URs it has begun. */
static int inFlight;
static int urMode;
static jbyte urToken[TOKEN_LENGTH];
static jbyte urid[TOKEN_LENGTH];
static unsigned long long urCount;

static jclass globalClass(JNIEnv *env, const char *name, jmethodID *init, const char *signature)
{
  jclass local = (*env)->FindClass(env, name);
  if (local == NULL)
  {
    return NULL;
  }
  *init = (*env)->GetMethodID(env, local, "<init>", signature);
  return *init == NULL ? NULL : (*env)->NewGlobalRef(env, local);
}

/* Runs from RRS's static block, before RRS.nullUrToken is assigned, so it reads no field of RRS. */
JNIEXPORT void JNICALL Java_com_ibm_zosrrs_RRS_jniInitialize(JNIEnv *env, jclass rrs)
{
  (void) rrs;
  if ((beginClass = globalClass(env, "com/ibm/zosrrs/BeginReturnType", &beginInit,
                                "(I[B[B[B)V")) == NULL
      || (endClass = globalClass(env, "com/ibm/zosrrs/EndReturnType", &endInit, "(I[B)V")) == NULL
      || (urDataClass = globalClass(env, "com/ibm/zosrrs/RetrieveURDataReturnType", &urDataInit,
                                    "(I[BI)V")) == NULL)
  {
    return;
  }
  sideInfoClass = globalClass(env, "com/ibm/zosrrs/RetrieveSideInformationFastReturnType",
                              &sideInfoInit, "(II)V");
}

static jbyteArray newBytes(JNIEnv *env, const jbyte *bytes)
{
  jbyteArray array = (*env)->NewByteArray(env, TOKEN_LENGTH);
  if (array != NULL)
  {
    (*env)->SetByteArrayRegion(env, array, 0, TOKEN_LENGTH, bytes);
  }
  return array;
}

/* Copies a 16-byte token into buf; returns 0 for null or any other length. */
static int readToken(JNIEnv *env, jbyteArray token, jbyte *buf)
{
  if (token == NULL || (*env)->GetArrayLength(env, token) != TOKEN_LENGTH)
  {
    return 0;
  }
  (*env)->GetByteArrayRegion(env, token, 0, TOKEN_LENGTH, buf);
  return 1;
}

static int isZero(const jbyte *buf)
{
  static const jbyte zero[TOKEN_LENGTH];
  return memcmp(buf, zero, TOKEN_LENGTH) == 0;
}

static int isCurrent(const jbyte *buf)
{
  return inFlight && memcmp(buf, urToken, TOKEN_LENGTH) == 0;
}

/* True for the zero token, which names the current UR, and for the UR in flight's own token. */
static int namesCurrentUR(JNIEnv *env, jbyteArray token)
{
  jbyte buf[TOKEN_LENGTH];
  return readToken(env, token, buf) && (isZero(buf) || isCurrent(buf));
}

/* Fills the first byte with tag and the last eight with the UR's count, so the result is never all
 * zeros and differs from every other UR's and from the other kind of identifier. */
static void makeIdentifier(jbyte *buf, jbyte tag)
{
  unsigned long long n = urCount;
  int i;
  memset(buf, 0, TOKEN_LENGTH);
  buf[0] = tag;
  for (i = TOKEN_LENGTH - 1; i >= TOKEN_LENGTH - 8; i--, n >>= 8)
  {
    buf[i] = (jbyte) (n & 0xff);
  }
}

JNIEXPORT jobject JNICALL Java_com_ibm_zosrrs_RRS_atrbeg(JNIEnv *env, jclass rrs, jint option)
{
  jbyteArray token = NULL, id = NULL;
  jint rc;
  (void) rrs;
  if (option != ATR_LOCAL_MODE && option != ATR_GLOBAL_MODE)
  {
    rc = ATR_TRAN_MODE_INV;
  }
  else if (inFlight)
  {
    /* A UR may begin only while the context is in-reset. */
    rc = ATR_UR_STATE_ERROR;
  }
  else
  {
    urCount++;
    makeIdentifier(urToken, 'T');
    makeIdentifier(urid, 'I');
    urMode = option;
    inFlight = 1;
    rc = ATR_OK;
    if ((token = newBytes(env, urToken)) == NULL || (id = newBytes(env, urid)) == NULL)
    {
      return NULL;
    }
  }
  return (*env)->NewObject(env, beginClass, beginInit, rc, token, id, NULL);
}

/* token is the UR in flight's token, or the zero token that RRS.end passes for the current UR. */
JNIEXPORT jobject JNICALL Java_com_ibm_zosrrs_RRS_atrend(JNIEnv *env, jclass rrs, jint option,
                                                         jbyteArray token)
{
  jint rc = ATR_OK;
  (void) rrs;
  if (option != ATR_COMMIT_ACTION && option != ATR_ROLLBACK_ACTION)
  {
    rc = ATR_ACTION_INV;
  }
  else if (!namesCurrentUR(env, token))
  {
    rc = ATR_CUR_UR_TOKEN_NOT_CURRENT;
  }
  else
  {
    /* Committed or backed out alike; with no UR in flight nothing changes. */
    inFlight = 0;
  }
  return (*env)->NewObject(env, endClass, endInit, rc, NULL);
}

JNIEXPORT jobject JNICALL Java_com_ibm_zosrrs_RRS_atrrurd(JNIEnv *env, jclass rrs,
                                                          jbyteArray token)
{
  jbyte buf[TOKEN_LENGTH];
  jbyteArray id;
  (void) rrs;
  if (!readToken(env, token, buf) || !isCurrent(buf))
  {
    return (*env)->NewObject(env, urDataClass, urDataInit, ATR_UR_TOKEN_INV, NULL, ATR_IN_RESET);
  }
  if ((id = newBytes(env, urid)) == NULL)
  {
    return NULL;
  }
  return (*env)->NewObject(env, urDataClass, urDataInit, ATR_OK, id, ATR_IN_FLIGHT);
}

/* sideInfoId names the UR by its token, or by the zero token for the current UR. */
JNIEXPORT jobject JNICALL Java_com_ibm_zosrrs_RRS_atrrusf1(JNIEnv *env, jclass rrs,
                                                           jbyteArray sideInfoId)
{
  jint rc = ATR_OK, envInfo;
  (void) rrs;
  if (!namesCurrentUR(env, sideInfoId))
  {
    rc = ATR_SIDE_INFO_ID_INV;
    envInfo = 0;
  }
  else if (!inFlight)
  {
    envInfo = ATR_UR_STATE_IN_RESET_MASK | ATR_NO_INTERESTS_MASK;
  }
  else
  {
    envInfo = (urMode == ATR_LOCAL_MODE ? ATR_LOCAL_MODE_MASK : ATR_GLOBAL_MODE_MASK)
              | ATR_NO_INTERESTS_MASK;
  }
  return (*env)->NewObject(env, sideInfoClass, sideInfoInit, rc, envInfo);
}
