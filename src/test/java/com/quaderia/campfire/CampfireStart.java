package com.quaderia.campfire;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quaderia.campfire.mvp.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: boots the app in Robolectric with the stand-in headphones and file server, launches
 * the launcher activity, lets it run, then prints the text of the screen it reached and writes a
 * PNG of it to target/screens/. It clicks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CampfireStart {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.start(SearchActivity.class, new Intent(Intent.ACTION_MAIN));
        host.run(12000);
        Activity screen = host.current();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Host.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("basedir", "."), "target/screens/" + screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png);
        host.stop();
    }
}
