/*
 * Runs MainPageActivity under Robolectric and checks that the started activity shows the main page
 * layout and a title matching the application name.
 */
package com.seltenex.pokermultigym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {
    @Test
    public void startShowsTheMainPage() {
        // setup() moves the activity through its start-up lifecycle, so onCreate has already set
        // the content view.
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.mainPageRoot));
        assertNotNull(activity.findViewById(R.id.pnlBottom));
        assertEquals(activity.getString(R.string.ApplicationName), activity.getTitle().toString());
    }
}
