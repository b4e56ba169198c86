package app.util

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE

fun Fragment.replaceFragment(
    fragment: Fragment,
    leftToRight: Boolean = false,
    @IdRes containerViewId: Int? = (if (leftToRight) view else view?.parent as? ViewGroup)?.id,
    backStackName: String? = null,
    //Opcional. Si se incluye, la transacción se añade a la pila de retroceso con ese nombre
) {
    // The default containerViewId is this fragment's view for the child manager, else its parent,
    // so it is null until the view exists and is attached; the transaction is then skipped.
    MainThread.launchMain {
        if (containerViewId == null) return@launchMain
        val backStateName: String = fragment.javaClass.simpleName
        // leftToRight selects the child manager; otherwise the activity's manager is used, and
        // nothing happens when the fragment has no activity.
        val manager = if (leftToRight) childFragmentManager else activity?.supportFragmentManager
        val transaction = manager?.beginTransaction()
        transaction?.replace(
            containerViewId,
            fragment,
            backStateName
        )
        // Without a backStackName the replacement can't be undone with back.
        backStackName?.let { transaction?.addToBackStack(it) }
        transaction?.commit()
    }
}

fun Fragment.replaceFragmentWithBackStack(
    fragment: Fragment,
    @IdRes containerViewId: Int? = (view?.parent as? ViewGroup)?.id,
    backStack: String = "",
) {
    // Clears the whole stack first when it holds more than 4 entries, which keeps it shallow
    // before adding this one.
    activity?.supportFragmentManager?.popBackStackIfDeep()
    replaceFragment(
        fragment,
        false,
        containerViewId,
        backStack
    )
}


fun Fragment.popBackStack(): Boolean {
    with(activity?.supportFragmentManager) {
        // Returns true only when an entry existed and was popped synchronously.
        return if (this != null && isFragmentAlive() && backStackEntryCount > 0) {
            popBackStackImmediate()
            true
        } else {
            false
        }
    }
}

// Vacía la pila de retroceso cuando tiene más de 4 entradas
fun FragmentManager.popBackStackIfDeep() {
    // POP_BACK_STACK_INCLUSIVE with a null name pops every entry; failures such as popping after
    // state is saved are swallowed.
    runCatching { if (backStackEntryCount > 4) popBackStackImmediate(null, POP_BACK_STACK_INCLUSIVE) }
}


fun Fragment.isFragmentAlive(): Boolean {
    return activity != null && !requireActivity().isFinishing && isAdded
}

/** isFragmentAlive in the argument form many callers use. */
@JvmName("isFragmentAliveOf")
fun isFragmentAlive(fragment: Fragment): Boolean = fragment.isFragmentAlive()

/** isFragmentAlive in the property form. */
val Fragment.isFragmentAlive: Boolean
    @JvmName("isFragmentAliveProperty") get() = isFragmentAlive()
fun Fragment.runIfAttached(block: Activity.() -> Unit) {
    if (isFragmentAlive()) {
        val act = requireActivity()
        block(act)
    }
}

fun Fragment.addChildFragment(viewGroup: ViewGroup, fragment: Fragment) {
    with(childFragmentManager.beginTransaction()) {
        replace(viewGroup.id, fragment, "")
        commit()
    }
}
/**
 * Does nothing unless the activity is an AppCompatActivity; the finishing check is repeated on the
 * main thread because the activity may finish before the posted block runs.
 */
fun DialogFragment.showDialog(activity: Activity? = currentActivity()) {
    if (activity is AppCompatActivity) {
        MainThread.launchMain {
            if (!activity.isFinishing) {
                show(activity.supportFragmentManager, "")
            }
        }
    }
}

@JvmName("showDialogIn")
fun showDialog(fragment: DialogFragment, activity: Activity?) = fragment.showDialog(activity)
