package ai.ralnerel.eachchat.android

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Starts the manifest's application as a device does: its content providers (FirebaseInitProvider) are created
 * before Application.onCreate. Robolectric 4.18.1 has that step (AndroidTestEnvironment.installContentProviders)
 * but leaves it off, and nothing in its runner turns it on.
 */
class ManifestProvidersRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
