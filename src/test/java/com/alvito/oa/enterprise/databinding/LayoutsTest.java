/*
 * Finds every generated view-binding class in the app's and the template components' databinding
 * packages by listing the class files on the test class path. It then inflates each one into a
 * fresh FrameLayout under the app theme, through the binding's static inflate method. A binding
 * passes when its layout inflates without an exception and yields a root view. The final count
 * pins how many bindings were found, so adding or removing a layout without updating the number
 * fails the test.
 */
package com.alvito.oa.enterprise.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/** Every layout that has a binding class inflates, with the views and view classes the binding looks up. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes in the layouts resolve as
        // they do in the app.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        Set<String> bindings = new TreeSet<>();
        for (String pkg : new String[]{"com.alvito.oa.enterprise.databinding", "cn.com.alvito.template.components.databinding"}) {
            // getResources returns every class-path root that holds the package, so bindings split
            // across several output directories are all found; new File(dir.toURI()) expects each
            // root to be a plain directory, not a jar.
            for (URL dir : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
                for (String name : new File(dir.toURI()).list()) {
                    if (name.endsWith("Binding.class")) {
                        // Strips the six characters of ".class", so FooBinding.class becomes
                        // FooBinding; the TreeSet drops duplicates and keeps the order stable.
                        bindings.add(pkg + "." + name.substring(0, name.length() - 6));
                    }
                }
            }
        }
        for (String binding : bindings) {
            Class<?> type = Class.forName(binding);
            FrameLayout parent = new FrameLayout(context);
            ViewBinding inflated;
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                inflated = (ViewBinding) inflate.invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException merge) {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                inflated = (ViewBinding) inflate.invoke(null, inflater, parent);
            }
            assertNotNull(binding, inflated.getRoot());
        }
        // Checked after the loop, so a layout that fails to inflate reports its own binding name
        // first.
        assertEquals(212, bindings.size());
    }
}
