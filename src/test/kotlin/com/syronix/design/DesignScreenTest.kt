/*
 * Runs on the JVM under Robolectric with the plain Application class, whatever the manifest names,
 * and looks views up by ids from the app's R class.
 */
package com.syronix.design

import android.app.Application
import cc.prinoza.starcrowd.R
import com.syronix.design.tag.TagTextView
import com.syronix.design.test.TestListActivity
import com.syronix.design.title.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The design list screen opens with its title bar and tagged list items, and its back button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignScreenTest {
    @Test
    fun listScreenShowsTitleAndTagsAndGoesBack() {
        // setup() carries the activity through create, start, resume and visible, so its layout
        // exists before any lookup.
        val activity = Robolectric.buildActivity(TestListActivity::class.java).setup().get()
        val titleBar = activity.findViewById<CommonTitleBar>(R.id.title_bar)
        assertEquals("list item", titleBar.titleTextView.text.toString())
        for (item in listOf(R.id.singleline_title_list_style_test1, R.id.doubleline_list_style1_test1,
            R.id.doubleline_list_style1_test2, R.id.doubleline_list_style2_test1)) {
            // The tag id repeats in each row, so it is looked up inside each row; an activity-wide
            // lookup would find only the first.
            val tag = activity.findViewById<android.view.View>(item).findViewById<TagTextView>(R.id.tag_title_left_first_tv)
            assertEquals("标签", tag.text.toString())
            assertNotNull(tag.background)
        }
        titleBar.leftButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
