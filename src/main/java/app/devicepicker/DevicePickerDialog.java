package app.devicepicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The device picker's pop-up: a title, a description and the device list, shown below the
 * anchor view (or the target view when there is no anchor).
 */
public class DevicePickerDialog {
    private final PopupWindow popup;
    private final TextView titleView;
    private final TextView descriptionView;
    private final ListView listView;

    private DevicePickerDialog(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        listView = new ListView(context);
        content.addView(titleView);
        content.addView(descriptionView);
        content.addView(listView);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popup.setOutsideTouchable(true);
    }

    public static DevicePickerDialog create(Context context) {
        return new DevicePickerDialog(context);
    }

    public void show(Context context, View anchorView, DeviceListArrayAdapter adapter,
            AdapterView.OnItemClickListener itemClickListener,
            PopupWindow.OnDismissListener dismissListener, String title, String description,
            View targetView) {
        titleView.setText(title);
        descriptionView.setText(description);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        popup.setOnDismissListener(dismissListener);
        View anchor = anchorView != null ? anchorView : targetView;
        if (anchor != null) {
            popup.showAsDropDown(anchor);
        }
    }

    /**
     * Fits the shown pop-up to the list after the adapter's devices changed (the list itself
     * follows the adapter; the adapter's own notify is what calls here).
     */
    public void refresh() {
        if (popup.isShowing()) {
            popup.update();
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
