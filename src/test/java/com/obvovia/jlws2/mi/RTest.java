/*
 * Robolectric tests that walk the generated resource id classes by reflection and check that each
 * drawable, layout, menu, raw file and style can be used. The shared helper reads every field of a
 * nested class as an id and checks that its type and entry names match the class and field. Each
 * test then loads its resources from one application context.
 */
package com.obvovia.jlws2.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    /** The ids of one nested class of R, each checked to name a packed resource of that type and field name. */
    private int[] ids(Class<?> type) throws IllegalAccessException {
        Field[] fields = type.getFields();
        int[] ids = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // Passing null reads the field as a static field, as R fields are.
            ids[i] = fields[i].getInt(null);
            // An id in R.drawable, for example, must report the type name "drawable".
            assertEquals(type.getSimpleName(), resources.getResourceTypeName(ids[i]));
            assertEquals(fields[i].getName(), resources.getResourceEntryName(ids[i]));
        }
        return ids;
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (int id : ids(R.drawable.class)) {
            assertNotNull(resources.getDrawable(id, context.getTheme()));
        }
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        for (int id : ids(R.layout.class)) {
            assertNotNull(LayoutInflater.from(context).inflate(id, null));
        }
    }

    @Test
    public void everyMenuInflates() throws Exception {
        for (int id : ids(R.menu.class)) {
            // A fresh PopupMenu gives the inflater a real Menu to fill. The anchor view is never
            // shown.
            Menu menu = new PopupMenu(context, new View(context)).getMenu();
            // There is no assertion here: the test fails only if inflation throws.
            new MenuInflater(context).inflate(id, menu);
        }
    }

    @Test
    public void everyRawSoundReads() throws Exception {
        for (int id : ids(R.raw.class)) {
            try (InputStream in = resources.openRawResource(id)) {
                // A return of -1 means end of stream, so an empty raw file fails.
                assertNotEquals(-1, in.read());
            }
        }
    }

    @Test
    public void everyStyleApplies() throws Exception {
        for (int id : ids(R.style.class)) {
            // Passing true forces the style's attributes over any already set. The test passes if
            // applying the style does not throw.
            resources.newTheme().applyStyle(id, true);
        }
    }
}
