/*
 * Stand-in for the native GL renderer library "ge-jni". It renders nothing: every drawing call
 * does nothing. Texture loads hand out a new id each; a PNG load also reads the image's width and
 * height from its IHDR header, through the app's assets, and gives them to the image.
 */
#include <jni.h>
#include <string.h>

static jint nextTextureId = 0;

#define NOTHING(name, ...) \
	JNIEXPORT void JNICALL Java_com_elneria_unityplatform_ndk_##name(JNIEnv *env, jobject thiz, ##__VA_ARGS__) {}

NOTHING(Font2_free, jint id)
NOTHING(NDKGLSurfaceView_initApplication, jstring apk, jfloat sw, jfloat sh, jfloat lw, jfloat lh)
NOTHING(NDKGraphics_drawCircle, jfloat r, jfloat g, jfloat b, jfloat a, jfloat sx, jfloat sy, jfloat x, jfloat y, jfloat radius)
NOTHING(NDKGraphics_drawImage, jint t, jfloat x, jfloat y, jfloatArray tc, jfloatArray v, jint w, jint h,
	jfloat sx, jfloat sy, jfloat angle, jint op)
NOTHING(NDKGraphics_drawImageByRotatePoint, jint t, jint x1, jint y1, jint x2, jint y2, jboolean fx, jboolean fy,
	jfloat f1, jfloatArray tc, jfloatArray v, jfloat f2, jfloat f3, jfloat f4, jfloat f5, jfloat f6, jfloat f7,
	jfloat f8, jfloat f9)
NOTHING(NDKGraphics_drawImageByRotatePointTwice, jint t, jint x1, jint y1, jint x2, jint y2, jfloatArray tc,
	jfloatArray v, jfloat f1, jfloat f2, jfloat f3, jboolean b1, jboolean b2, jfloat f4, jfloat f5, jfloat f6,
	jboolean b3, jboolean b4, jfloat f7, jfloat f8, jfloat f9, jfloat f10, jfloat f11, jfloat f12)
NOTHING(NDKGraphics_drawLine, jfloat r, jfloat g, jfloat b, jfloat a, jfloat sx, jfloat sy, jfloat x1, jfloat y1,
	jfloat x2, jfloat y2)
NOTHING(NDKGraphics_drawRect, jfloat r, jfloat g, jfloat b, jfloat a, jfloat sx, jfloat sy, jfloat x, jfloat y,
	jfloat w, jfloat h)
NOTHING(NDKGraphics_drawRegion, jint t, jint tw, jint th, jint x1, jint y1, jint x2, jint y2, jint i1, jint i2,
	jint i3, jfloat f1, jfloat f2, jfloat f3, jint i4)
NOTHING(NDKGraphics_drawRoundRect, jint color, jfloat x, jfloat y, jfloat w, jfloat h, jfloat aw, jfloat ah)
NOTHING(NDKGraphics_drawString, jint t, jfloat r, jfloat g, jfloat b, jint w, jint h, jfloat x, jfloat y,
	jfloatArray tc, jfloatArray v, jint anchor)
NOTHING(NDKGraphics_fillCirlce, jfloat r, jfloat g, jfloat b, jfloat a, jfloat sx, jfloat sy, jfloat x, jfloat y, jfloat radius)
NOTHING(NDKGraphics_fillRect, jfloat r, jfloat g, jfloat b, jfloat a, jfloat sx, jfloat sy, jfloat x, jfloat y,
	jfloat w, jfloat h)
NOTHING(NDKGraphics_init)
NOTHING(NDKGraphics_popNDK)
NOTHING(NDKGraphics_pushNDK)
NOTHING(NDKGraphics_render)
NOTHING(NDKGraphics_resize, jint w, jint h)
NOTHING(NDKGraphics_setNDKClip, jfloat x, jfloat y, jfloat w, jfloat h)
NOTHING(NDKGraphics_translateNDK2D, jfloat dx, jfloat dy)
NOTHING(NDKImage_free, jint id)

JNIEXPORT void JNICALL Java_com_elneria_unityplatform_ndk_NDKImage_setJNIEnv(JNIEnv *env, jclass clazz) {}

JNIEXPORT jint JNICALL Java_com_elneria_unityplatform_ndk_Font2_loadTextureFromString(JNIEnv *env, jobject thiz,
		jbyteArray pixels, jint w, jint h)
{
	return ++nextTextureId;
}

static jint readBigEndianInt(const jbyte *b)
{
	return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
}

/* Reads the PNG header (signature, IHDR length and type, width, height: 24 bytes). */
static int readPngSize(JNIEnv *env, jstring filename, jint *width, jint *height)
{
	const char *path = (*env)->GetStringUTFChars(env, filename, NULL);
	const char *assetPath = strncmp(path, "assets/", 7) == 0 ? path + 7 : path;
	jstring name = (*env)->NewStringUTF(env, assetPath);
	(*env)->ReleaseStringUTFChars(env, filename, path);

	jclass fileClass = (*env)->FindClass(env, "com/elneria/unityplatform/UPFile");
	jmethodID open = (*env)->GetStaticMethodID(env, fileClass, "getInputStream", "(Ljava/lang/String;)Ljava/io/InputStream;");
	jobject in = (*env)->CallStaticObjectMethod(env, fileClass, open, name);
	if (in == NULL)
		return 0;
	jclass inClass = (*env)->GetObjectClass(env, in);
	jmethodID readNBytes = (*env)->GetMethodID(env, inClass, "readNBytes", "(I)[B");
	jmethodID close = (*env)->GetMethodID(env, inClass, "close", "()V");
	jbyteArray header = (jbyteArray) (*env)->CallObjectMethod(env, in, readNBytes, 24);
	(*env)->CallVoidMethod(env, in, close);
	if ((*env)->ExceptionCheck(env) || header == NULL || (*env)->GetArrayLength(env, header) < 24) {
		(*env)->ExceptionClear(env);
		return 0;
	}
	jbyte b[24];
	(*env)->GetByteArrayRegion(env, header, 0, 24, b);
	if (memcmp(b + 12, "IHDR", 4) != 0)
		return 0;
	*width = readBigEndianInt(b + 16);
	*height = readBigEndianInt(b + 20);
	return 1;
}

JNIEXPORT jint JNICALL Java_com_elneria_unityplatform_ndk_NDKImage_loadTextureFromPNG(JNIEnv *env, jobject thiz,
		jstring filename)
{
	jint width, height;
	if (readPngSize(env, filename, &width, &height)) {
		jclass imageClass = (*env)->GetObjectClass(env, thiz);
		(*env)->CallVoidMethod(env, thiz, (*env)->GetMethodID(env, imageClass, "setWidth", "(I)V"), width);
		(*env)->CallVoidMethod(env, thiz, (*env)->GetMethodID(env, imageClass, "setHeight", "(I)V"), height);
	}
	return ++nextTextureId;
}

JNIEXPORT jint JNICALL Java_com_elneria_unityplatform_ndk_NDKImage_loadTextureFromRLE(JNIEnv *env, jobject thiz,
		jstring filename)
{
	return ++nextTextureId;
}
