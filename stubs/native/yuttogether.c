/*
 * Stand-in for the game's native library "yuttogether" (its C++ engine is not in this project).
 * It implements only the OnResult methods that the dialogs call, and logs what each receives
 * through android.util.Log under the tag "Yuttogether".
 */
#include <jni.h>
#include <stdio.h>

static void LogInfo(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "Yuttogether"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_lanroto_AEL_MessageBox_OnResult(JNIEnv *env, jobject self, jint result)
{
	char line[64];
	snprintf(line, sizeof line, "MessageBox.OnResult %d", (int)result);
	LogInfo(env, line);
}

JNIEXPORT void JNICALL Java_com_lanroto_AEL_EditBox_OnResult(JNIEnv *env, jobject self, jint result, jstring text)
{
	char line[1024];
	const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
	snprintf(line, sizeof line, "EditBox.OnResult %d %s", (int)result, chars);
	(*env)->ReleaseStringUTFChars(env, text, chars);
	LogInfo(env, line);
}
