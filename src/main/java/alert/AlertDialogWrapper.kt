package alert

/** The dialog wrapper under this package's name; the class is [ui.dialog2.AlertDialogWrapper]. */
typealias AlertDialogWrapper = ui.dialog2.AlertDialogWrapper
