package app.router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * The program's switches and start for ARouter.
 *
 * ARouter finds its route, provider and interceptor tables (com.alibaba.android.arouter.routes.ARouter$$Root$$...,
 * $$Providers$$..., $$Interceptors$$...) by scanning the app's dex files, or, where its register plugin rewrote
 * LogisticsCenter at build time, through one LogisticsCenter.register(className) call a table. There are no dex
 * files on the JVM, so the build lists the table classes in arouter/routes.txt and init makes those same register
 * calls before ARouter.init.
 */
public final class ARouterServices {

    /** Written by the build (pom.xml, execution arouter-route-list): one class name a line. */
    private static final String ROUTE_LIST = "arouter/routes.txt";

    /** The tables live in ARouter's static maps, which refuse an interceptor priority twice: once a process. */
    private static boolean tablesRegistered;

    private ARouterServices() {
    }

    public static void openDebug() {
        ARouter.openDebug();
    }

    public static void openLog() {
        ARouter.openLog();
    }

    public static synchronized void init(Application application) {
        if (!tablesRegistered) {
            registerRouteTables();
            tablesRegistered = true;
        }
        ARouter.init(application);
    }

    private static void registerRouteTables() {
        InputStream in = ARouterServices.class.getClassLoader().getResourceAsStream(ROUTE_LIST);
        if (in == null) {
            throw new IllegalStateException(ROUTE_LIST + " is missing from the build output");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            String className;
            while ((className = reader.readLine()) != null) {
                if (!className.isEmpty()) {
                    register.invoke(null, className);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables could not be registered", e);
        }
    }
}
