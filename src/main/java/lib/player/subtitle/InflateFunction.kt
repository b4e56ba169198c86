package lib.player.subtitle

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.jvm.functions.Function3

import app.databinding2.DetailFormBinding

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [DetailFormBinding.inflate], used to create the fragment's view binding.
 */
object InflateFunction : FunctionReferenceImpl(
    3,
    DetailFormBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llib/player/databinding/DetailFormBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    // The result type stays Any? as FunctionReferenceImpl's own; invoke still returns the binding.

    /**
     * Forwards unchanged to the generated binding's static inflate; with attachToParent true the
     * inflated root is added to group, so group must then be non-null.
     */
    fun inflate(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): DetailFormBinding {
        return DetailFormBinding.inflate(inflater, group, attachToParent)
    }

    /**
     * Adapts the three-argument Function3 call to inflate, keeping argument order inflater,
     * parent, attach flag.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DetailFormBinding {
        return inflate(p1, p2, p3)
    }
}
