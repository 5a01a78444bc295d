package org.soldenex.soldenex.testing

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as Android starts an app: each test is a new process (no WorkManager or FirebaseApp
 * left from an earlier test in the same sandbox), and the manifest's content providers
 * (FirebaseInitProvider, androidx.startup's InitializationProvider) run before Application.onCreate.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val classes = sandbox.robolectricClassLoader
        val workManager = classes.loadClass("androidx.work.impl.WorkManagerImpl")
        // These static instances survive from one test to the next in the same sandbox; cleared,
        // WorkManager initializes again for the new application.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Cleared for the same reason, so the default FirebaseApp is created again rather than
        // found left over from the last test.
        classes.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is looked up by name on the environment's class and called with a primitive
        // boolean.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // All of this has to happen before super.beforeTest sets up the application for the test.
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
