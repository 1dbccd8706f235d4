package dialog.callbacks

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onPreShow
import com.afollestad.materialdialogs.callbacks.onShow

/**
 * The lists these callbacks join are internal to material-dialogs; its public onDismiss, onCancel,
 * onShow and onPreShow append to them the same way.
 */
fun dismissCallBack(dialog: MaterialDialog, callBack: (MaterialDialog) -> Unit): MaterialDialog {
    // Each call appends to the dismiss list and sets a dismiss listener that runs every callback
    // in that list, in order, so later calls never drop earlier callbacks. This replaces any
    // dismiss listener set on the dialog elsewhere.
    return dialog.onDismiss(callBack)
}

fun List<(MaterialDialog) -> Unit>.callAll(dialog: MaterialDialog) {
    forEach { it(dialog) }
}

fun cancelCallBack(dialog: MaterialDialog, callBack: (MaterialDialog) -> Unit): MaterialDialog {
    return dialog.onCancel(callBack)
}

fun showCallBack(dialog: MaterialDialog, callBack: (MaterialDialog) -> Unit): MaterialDialog {
    // Already visible: the library runs the show callbacks right away
    return dialog.onShow(callBack)
}

fun addCallBack(dialog: MaterialDialog, callBack: (MaterialDialog) -> Unit): MaterialDialog {
    // Only appends to the pre-show list; the dialog runs that list itself just before showing.
    return dialog.onPreShow(callBack)
}
