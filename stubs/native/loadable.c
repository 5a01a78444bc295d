/*
 * Stand-in for the app's native libraries (libnative-lib.so and libopencv_java4.so, which are built for
 * Android and cannot load on the JVM where the tests run). The app only loads them at start
 * (SoldenexApplication.loadNativeLibs); no code calls into them. This file is built once per library
 * name for the machine's own architecture (pom.xml, phase process-test-classes) into target/native/,
 * which surefire puts on java.library.path: System.loadLibrary then succeeds.
 */

/* The JNI version this library asks for when the JVM loads it (JNI_VERSION_1_6). */
int JNI_OnLoad(void *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return 0x00010006;
}
