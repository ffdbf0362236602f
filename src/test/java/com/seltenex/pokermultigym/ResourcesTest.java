/*
 * Checks the generated R class against the packaged resources by walking each nested R class
 * through reflection. Every constant must resolve to a resource of the same type and name, and
 * styleable indexes must point at the attribute their name gives. Every layout and menu must
 * inflate, and every animation must load. The layout test reuses the menu helpers, so each
 * declared id must appear either in some layout's view tree or as a menu item.
 */
package com.seltenex.pokermultigym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable members are arrays and indexes rather than resource ids, so they are
            // checked separately below.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void everyStyleableIndexPicksTheAttributeItNames() throws Exception {
        for (Field field : R.styleable.class.getFields()) {
            // Int-array members list attribute ids, and every other member is an index into one of
            // those arrays.
            if (field.getType() == int[].class) {
                for (int attr : (int[]) field.get(null)) {
                    assertEquals("attr", resources.getResourceTypeName(attr));
                }
                continue;
            }
            String name = field.getName();
            // The part before the first underscore names the array, and the rest names the
            // attribute. For example, "Foo_android_text" reads array Foo and expects the
            // framework's "android:attr/text" at its index.
            int cut = name.indexOf('_');
            int[] attrs = (int[]) R.styleable.class.getField(name.substring(0, cut)).get(null);
            String attr = name.substring(cut + 1);
            String expected = attr.startsWith("android_")
                    ? "android:attr/" + attr.substring("android_".length())
                    : context.getPackageName() + ":attr/" + attr;
            assertEquals(expected, resources.getResourceName(attrs[field.getInt(null)]));
        }
    }

    @Test
    public void layoutsInflateAndHoldEveryIdThatNoMenuHolds() throws Exception {
        Set<Integer> found = menuIds();
        for (Field field : R.layout.class.getFields()) {
            // Inflating with a null parent is enough here, because only the ids in the resulting
            // tree are collected.
            collect(LayoutInflater.from(context).inflate(field.getInt(null), null), found);
        }
        for (Field field : R.id.class.getFields()) {
            assertTrue(field.getName(), found.contains(field.getInt(null)));
        }
    }

    @Test
    public void menusInflateWithTheirItems() throws Exception {
        for (Field field : R.menu.class.getFields()) {
            assertFalse(field.getName(), inflateMenu(field.getInt(null)).size() == 0);
        }
    }

    @Test
    public void animationsLoad() throws Exception {
        for (Field field : R.anim.class.getFields()) {
            assertNotNull(AnimationUtils.loadAnimation(context, field.getInt(null)));
        }
    }

    private Menu inflateMenu(int id) {
        // PopupMenu serves only to supply an empty Menu instance, and the anchor view is never
        // shown.
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(id, menu);
        return menu;
    }

    private Set<Integer> menuIds() throws Exception {
        Set<Integer> ids = new HashSet<>();
        for (Field field : R.menu.class.getFields()) {
            Menu menu = inflateMenu(field.getInt(null));
            for (int i = 0; i < menu.size(); i++) {
                ids.add(menu.getItem(i).getItemId());
            }
        }
        return ids;
    }

    /**
     * Walks the tree depth-first and records the id of every view, including views that have no id
     * set.
     */
    private static void collect(View view, Set<Integer> ids) {
        ids.add(view.getId());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), ids);
            }
        }
    }
}
