package ui

import com.afollestad.materialdialogs.MaterialDialog
import ui.dialog2.AlertDialogWrapper
import ui.dialog2.Show as themedShow
import ui.dialog2.configureDialog as themedConfigure

fun MaterialDialog.Show(block: MaterialDialog.() -> Unit): MaterialDialog = themedShow(block)

fun AlertDialogWrapper.Show(block: AlertDialogWrapper.() -> Unit): AlertDialogWrapper = themedShow(block)

@JvmName("showWrapper")
fun Show(dialog: AlertDialogWrapper, block: AlertDialogWrapper.() -> Unit): AlertDialogWrapper = themedShow(dialog, block)

@JvmName("configureWrapper")
fun configureDialog(dialog: AlertDialogWrapper, block: AlertDialogWrapper.() -> Unit): AlertDialogWrapper =
    themedConfigure(dialog, block)
