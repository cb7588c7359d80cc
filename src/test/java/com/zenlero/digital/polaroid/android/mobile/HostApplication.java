package com.zenlero.digital.polaroid.android.mobile;

import com.zenlero.digital.polaroid.android.mobile.http.HttpConstants;
import com.zenlero.digital.polaroid.android.mobile.provider.ApplicationContextProvider;

import androidx.room.RoomDatabase;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import sun.misc.Unsafe;

/**
 * The host's part that Robolectric leaves out: each test starts as a new process (no singleton
 * of the last one survives, and the last one's database is closed), and the manifest's content providers are created before the
 * Application's onCreate, as Android does. The server URLs point at this machine (or at
 * -Dserver.host), where the server stand-in runs and serves plain HTTP.
 */
public class HostApplication extends CustomApplication {

    private static final String[] SINGLETONS = {
            "com.zenlero.digital.polaroid.android.mobile.manager.ContextManager",
            "com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil",
            "com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager",
            "com.zenlero.digital.polaroid.android.mobile.dao.AppRoomDatabase",
            "com.zenlero.digital.polaroid.android.mobile.http.HttpClient$Build",
            "org.greenrobot.eventbus.EventBus",
    };

    @Override
    public void onCreate() {
        for (String name : SINGLETONS) {
            clearStatics(name);
        }
        String host = System.getProperty("server.host", "127.0.0.1");
        HttpConstants.BASE_URL = "http://" + host + ":9991";
        HttpConstants.BASE_URL_FILE = "http://" + host + ":9993";
        HttpConstants.BASE_URL_NOTIFY = "http://" + host + ":9997";
        Robolectric.setupContentProvider(ApplicationContextProvider.class);
        // Singletons held by a holder class stay in a final field: they are made afresh, as the
        // holder would make them in a new process.
        renew("com.zenlero.digital.polaroid.android.mobile.jpush.JPushHelper$JPushHelperInstance");
        renew("com.zenlero.digital.polaroid.android.mobile.manager.NotificationMessageManager$NotificationMessageManagerInstance");
        super.onCreate();
    }

    private static void renew(String holderName) {
        try {
            Field field = Class.forName(holderName).getDeclaredField("instance");
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            java.lang.reflect.Constructor<?> constructor = field.getType().getDeclaredConstructor();
            constructor.setAccessible(true);
            unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearStatics(String className) {
        try {
            for (Field field : Class.forName(className).getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    if (field.get(null) instanceof RoomDatabase) {
                        ((RoomDatabase) field.get(null)).close();
                    }
                    field.set(null, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
