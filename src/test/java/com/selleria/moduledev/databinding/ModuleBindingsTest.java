/*
 * Inflates every listed module binding with the application's inflater and checks, by reflection,
 * that each binding's public tvText field holds the very view found by the tv_text id under its
 * root.
 */
package com.selleria.moduledev.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.selleria.moduledev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class ModuleBindingsTest {

    @Test
    public void eachModuleBindingInflatesItsLayoutAndBindsTvText() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Each entry is a binding's static inflate method, adapted so that all seven can run
        // through one loop.
        List<Function<LayoutInflater, ViewBinding>> bindings = Arrays.asList(
                ComkafeikwalfdoucomKafeikwalfDouXomzxl11ActivityVabhyc2Binding::inflate,
                ComkafeikwalfdoucomKafeikwalfDouYyiaba0ActivityEiloxc2Binding::inflate,
                ComkafeikwalfdoucomKafeikwalfDouYyiaba0ActivityNdtola0Binding::inflate,
                ComkafeikwalfdoucomKafeikwalfDouYyiaba0ActivityQseuub1Binding::inflate,
                ComkafeikwalfdoucomKafeikwalfDouYyizzc2ActivityGpwzub1Binding::inflate,
                ComkafeikwalfdoucomKafeikwalfDouYyizzc2ActivityMbljla0Binding::inflate,
                ComkafeikwalfdoucomKafeikwalfDouYyizzc2ActivityVvjixc2Binding::inflate);
        for (Function<LayoutInflater, ViewBinding> inflate : bindings) {
            ViewBinding binding = inflate.apply(inflater);
            // The cast fails with a ClassCastException if a layout's root is not a LinearLayout.
            LinearLayout root = (LinearLayout) binding.getRoot();
            // getField finds only public fields, so a binding without tvText fails with
            // NoSuchFieldException, and assertSame compares identity, not text.
            assertSame(root.findViewById(R.id.tv_text), binding.getClass().getField("tvText").get(binding));
        }
    }
}
