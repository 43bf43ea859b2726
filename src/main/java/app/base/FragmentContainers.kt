package app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** Adds the fragment to the container view (on the back stack when asked), the transaction set up first. */
fun BaseVmActivity<*, *>.addFragmentInContainer(containerId: Int, fragment: Fragment, addToBackStack: Boolean = true,
                                                setUp: (FragmentTransaction) -> Unit = {}) {
    val transaction = supportFragmentManager.beginTransaction()
    setUp(transaction)
    transaction.add(containerId, fragment)
    if (addToBackStack) transaction.addToBackStack(null)
    transaction.commit()
}
