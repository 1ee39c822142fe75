package com.lorsara.telrotra;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorsara.telrotra.Login.Activity_Login;

import androidx.lifecycle.ViewModelProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Base of the app's tests: the stand-in server on a free localhost port, and the app's clients pointed at it. */
public abstract class StandInTest {

    @BeforeClass
    public static void startServer() throws IOException {
        StandInServer.start(0);
        System.setProperty("telrotra.host", StandInServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
        System.clearProperty("telrotra.host");
    }

    /**
     * Robolectric makes a new Application for each test, but AndroidViewModelFactory keeps the first one
     * (robolectric/robolectric#6251): drop it so each test's view models get this test's Application.
     */
    @Before
    public void forgetOldApplication() throws ReflectiveOperationException {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until done holds (cloud tasks run on their own threads), for up to 10 s. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in as a user would on the login screen; returns the intent of the screen the app opens next. */
    public static Intent signIn(String email, String password) {
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the splash animation
        login.binding.usernameInput.setText(email);
        login.binding.passwordInput.setText(password);
        login.binding.signinButton.performClick();
        return nextScreen(login);
    }

    /** Waits for the screen that activity starts next and returns its intent (null when none starts in 10 s). */
    public static Intent nextScreen(android.app.Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** signIn as the seeded user demo@example.com. */
    public static Intent signIn() {
        return signIn("demo@example.com", "Demo1234");
    }
}
