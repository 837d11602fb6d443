package com.garrivan.lelanglife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * The start command (see README): the host a phone would be. It launches the app's MAIN/LAUNCHER
 * activity inside the app's own Application, with the backend stand-in on this machine; the app
 * goes on by itself, and the host grants permissions as a user would. It prints the texts of the
 * screen the app reaches and saves a screenshot of it. The phone's storage (the app's
 * preferences) is kept between runs in target/phone; delete that folder for a fresh install.
 */
@RunWith(AppTestRunner.class)
@Config(application = StartApp.Installed.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static final File STORAGE = new File("target/phone");

    /** The app's Application on a phone whose storage survives between runs. */
    public static class Installed extends AppContext {
        @Override
        public void onCreate() {
            copy(STORAGE, new File(getDataDir(), "shared_prefs"));
            super.onCreate();
        }
    }

    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Phone.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int quiet = 0; quiet < 3; quiet++) {
            Phone.pass(Duration.ofSeconds(2));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("Started outside the app: " + next);
                quiet = -1;
            } else if (next != null) {
                screen = Phone.start(next);
                quiet = -1;
            } else if (Phone.grantRequestedPermissions(screen)) {
                quiet = -1;
            }
        }
        View window = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName() + "\n" + Phone.texts(window));
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        copy(new File(app.getDataDir(), "shared_prefs"), STORAGE);
    }

    static void copy(File from, File to) {
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        to.mkdirs();
        try {
            for (File file : files) {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
