/*
 * Checks under Robolectric that every generated view-binding class in the compiled output can
 * inflate its layout. Each class in the databinding folder is loaded by name and its static
 * inflate method is called by reflection. Failures are collected with their root cause instead of
 * stopping at the first, so one run reports every broken layout.
 */
package com.dralatro.rbmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each view-binding class in the build inflates its layout and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflates() throws Exception {
        // Inflating through the app theme lets layouts that refer to theme attributes resolve
        // them.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the test run's working directory.
        File dir = new File("target/classes/com/dralatro/rbmanager/databinding");
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("com.dralatro.rbmanager.databinding." + file.replace(".class", ""));
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    m.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                inflated++;
            } catch (InvocationTargetException e) {
                // Only errors thrown inside inflate land here. The innermost cause is kept because
                // the real error may be wrapped.
                Throwable c = e.getCause();
                while (c.getCause() != null) c = c.getCause();
                failed.add(binding.getSimpleName() + ": " + c);
            }
        }
        // Stops an empty folder from passing with nothing inflated.
        assertTrue(inflated > 0);
        assertEquals(new ArrayList<String>(), failed);
    }
}
