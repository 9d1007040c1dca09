package cc.prinoza.starcrowd

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric

/** Shows one tab's fragment full-screen in a plain activity, as the main screen's pager would. */
fun showTab(fragment: Fragment): AppCompatActivity {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity
}
