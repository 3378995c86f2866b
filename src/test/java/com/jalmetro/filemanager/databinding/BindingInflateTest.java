/*
 * Finds every generated binding class from the files of the databinding source folder, inflates
 * each through its static inflate method and measures its root. Each failure is collected by its
 * deepest cause, so one run reports all of them. It then parses the six Lottie animations from the
 * assets.
 */
package com.jalmetro.filemanager.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.airbnb.lottie.LottieCompositionFactory;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding inflates its own layout and finds all its views; every Lottie asset parses. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
  @Test
  public void everyBindingInflatesAndEveryAnimationParses() throws Exception {
    Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LayoutInflater inflater = LayoutInflater.from(activity);
    List<String> fails = new ArrayList<>();
    // The folder path is relative, so it resolves against the working directory of the test run.
    for (File f : new File("src/main/java/com/jalmetro/filemanager/databinding").listFiles()) {
      // The class name is the file name with .java removed; a name that loads no class is recorded
      // as a failure.
      String name = "com.jalmetro.filemanager.databinding." + f.getName().replace(".java", "");
      try {
        Class<?> c = Class.forName(name);
        Object binding;
        try {
          binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException e) { // merge layouts need a parent
          Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
          binding = m.invoke(null, inflater, new FrameLayout(activity));
        }
        View root = (View) c.getMethod("getRoot").invoke(binding);
        // Width is fixed at 1080 px and height capped at 1920, so measuring walks the whole
        // inflated tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
      } catch (Throwable t) {
        while (t.getCause() != null) t = t.getCause();
        fails.add(name + ": " + t);
      }
    }
    assertTrue(fails.toString(), fails.isEmpty());
    for (String a : new String[] {"scan_antivirus", "scan_garbage", "clean_cpu", "clean_battery",
        "clean_rocket", "clean_garbage"}) {
      // Each name is both the asset folder and the assertion message; getValue is null when
      // parsing fails.
      assertNotNull(a, LottieCompositionFactory.fromAssetSync(activity, a + "/data.json").getValue());
    }
  }
}
