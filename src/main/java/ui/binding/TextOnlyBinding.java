package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.ui.R;

/**
 * The layout root is itself the only TextView, so both fields refer to the same view.
 */
public final class TextOnlyBinding implements z3.y_2 {
  @s.o0_2
  public final TextView textView;

  @s.o0_2
  public final TextView secondaryTextView;

  public TextOnlyBinding(
      @s.o0_2 TextView textView,

      @s.o0_2 TextView secondaryTextView) {
    this.textView = textView;
    this.secondaryTextView = secondaryTextView;
  }

  @s.o0_2
  public static TextOnlyBinding inflate(
      @s.o0_2 LayoutInflater inflater,
      @s.q0_2 ViewGroup parent,
      boolean attachToParent) {

    // Inflates with attach=false so that layout params come from the parent, then adds the view by
    // hand if requested. A null parent with attachToParent true would throw.
    final View view = inflater.inflate(R.layout.text_only, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @s.o0_2
  public static TextOnlyBinding inflateStandalone(@s.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @s.o0_2
  public static TextOnlyBinding bind(@s.o0_2 View rootView) {
    // This check is explicit because callers outside Kotlin may ignore the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails if the text_only layout root stops being a TextView.
    TextView textView = (TextView) rootView;
    return new TextOnlyBinding(
        textView,
        textView);
  }

  @Override
  @s.o0_2
  public TextView x() {
    return this.textView;
  }
}
