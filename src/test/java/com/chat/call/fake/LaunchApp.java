/*
 * The launcher activity is found through the package manager rather than by class name, built
 * through its full setup lifecycle with the launch intent, and drawn after the main looper is
 * idle. Its only assertion is that a launcher activity exists.
 */
package com.chat.call.fake;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the phone's launcher would, under Robolectric, and saves its screen as
 * target/launch.png. Run it with: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    // setPackage limits resolution to this app's own activities.
    Intent launcher = new Intent(Intent.ACTION_MAIN)
      .addCategory(Intent.CATEGORY_LAUNCHER)
      .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo start = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
    assertNotNull("no launcher activity", start);
    // Making the intent explicit lets the started activity's getIntent carry the resolved
    // component.
    launcher.setClassName(start.activityInfo.packageName, start.activityInfo.name);
    Class<? extends Activity> activityClass = Class.forName(start.activityInfo.name).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
    // Runs work the activity posted to the main thread, so the drawn screen reflects it.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    View screen = activity.getWindow().getDecorView();
    // The qualifiers give a 360 by 640 dp screen at xhdpi, 2 px per dp, so about 720 by 1280 px;
    // the bitmap takes the decor view's laid-out size.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File png = new File("target/launch.png").getAbsoluteFile();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Started " + start.activityInfo.name + "; its screen: " + png);
  }
}
