// Stand-in for navigation-fragment-ktx's Fragment.findNavController() (the -ktx artifact of the
// navigation version in use is not served); it hands on to NavHostFragment as the library does.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
