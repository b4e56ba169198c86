/*
 * Stores one integer setting that the user picks with a NumberPicker inside a preference dialog.
 * Bounds come from minValue and maxValue attributes in the res-auto namespace, defaulting to 0 and
 * 50. onCreateDialogView builds the picker, onBindDialogView then applies the bounds and current
 * value to it, and onDialogClosed saves the picked number only when the dialog was confirmed. The
 * value is kept in a field and persisted by setValue, which onSetInitialValue also goes through.
 */
package lib.utils.pref;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

public class NumberPickerPreference extends DialogPreference {

	public static final String namespaceUri = "http://schemas.android.com/apk/res-auto";

	public int value;
	public NumberPicker picker;
	public int minValue = 0;
	public int maxValue = 50;

	public NumberPickerPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			minValue = attrs.getAttributeIntValue(namespaceUri, "minValue", 0);
			maxValue = attrs.getAttributeIntValue(namespaceUri, "maxValue", 50);
		}
	}

	public NumberPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			minValue = attrs.getAttributeIntValue(namespaceUri, "minValue", 0);
			maxValue = attrs.getAttributeIntValue(namespaceUri, "maxValue", 50);
		}
	}

	@Override
	public void onBindDialogView(View view) {
		super.onBindDialogView(view);
		picker.setMinValue(minValue);
		picker.setMaxValue(maxValue);
		picker.setValue(getValue());
	}

	@Override
	public View onCreateDialogView() {

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		params.gravity = Gravity.CENTER;

		picker = new NumberPicker(getContext());
		picker.setLayoutParams(params);

		FrameLayout dialogView = new FrameLayout(getContext());
		dialogView.addView(picker);

		return dialogView;
	}

	@Override
	public void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			setValue(picker.getValue());
		}
	}

	@Override
	public Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, this.minValue);
	}

	@Override
	public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// When restoring, a missing stored value falls back to minValue; in both branches the
		// result passes through setValue, so it is written back to storage at once.
		setValue(restorePersistedValue ? getPersistedInt(this.minValue) : (Integer) defaultValue);
	}

	public void setValue(int value) {
		this.value = value;
		persistInt(this.value);
	}

	public int getValue() {
		return this.value;
	}

}
