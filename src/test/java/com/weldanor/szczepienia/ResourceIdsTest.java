/*
 * Checks the hand-declared R classes by reflection against the resource table loaded at runtime.
 * It walks every static int field of each nested type class and looks up a resource with the same
 * name and type in the application package. When such a resource exists, its runtime id must equal
 * the field's value. Fields with no matching resource are skipped.
 */
package com.weldanor.szczepienia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The hand-written R classes keep their numeric ids: each must name the resource that aapt
 * compiled under that id.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    private static final Class<?>[] R_CLASSES = {
            com.weldanor.szczepienia.R.class,
            com.weldanor.utils.R.class,
            com.weldanor.libleksykonseries.R.class,
            com.weldanor.libroundedimageview.R.class,
            com.codetroopers.betterpickers.lib.R.class,
            androidx.savedstate.ktx.R.class,
    };

    @Test
    public void everyDefinedResourceHasTheIdOfItsRField() throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> r : R_CLASSES) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getDeclaredFields()) {
                    // Only static int fields are compared, so int[] arrays such as styleable ones
                    // are left out.
                    if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    String kind = type.getSimpleName();
                    String where = r.getName() + "." + kind + "." + field.getName();
                    int id = field.getInt(null);
                    // getIdentifier returns 0 when the application package has no resource of that
                    // name and type.
                    int compiled = resources.getIdentifier(field.getName(), kind, BuildConfig.APPLICATION_ID);
                    if (compiled == 0 && kind.equals("style")) {
                        // Style fields use underscores where the style name has dots, so a field
                        // named Theme_Foo is looked up again as Theme.Foo.
                        compiled = resources.getIdentifier(field.getName().replace('_', '.'), kind, BuildConfig.APPLICATION_ID);
                    }
                    if (compiled != 0) {
                        assertEquals(where, compiled, id);
                        checked++;
                    }
                }
            }
        }
        // Requiring more than 100 matches keeps a run in which no lookup succeeds from passing
        // with nothing checked.
        assertTrue("no resource checked", checked > 100);
    }
}
