package com.renvevo.interview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renvevo.interview.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): launches the app as Android does, lets
 * the splash's 2 s pass, prints the texts of the screen that results and writes it to
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity home = launchHome();
        idle(500);
        View screen = home.getWindow().getDecorView();
        System.out.println("=== " + home.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== picture: target/screen.png");
    }
}
