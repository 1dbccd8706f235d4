package dialog.callbacks

import com.afollestad.materialdialogs.MaterialDialog

fun dismissCallBack(dialog: MaterialDialog, callBack: (MaterialDialog) -> Unit): MaterialDialog {
    // Each call appends to I11L() and sets a dismiss listener that runs every callback in that
    // list, in order, so later calls never drop earlier callbacks.
    dialog.I11L().add(callBack)
    // This replaces any dismiss listener set on the dialog elsewhere.
    dialog.setOnDismissListener {
        dialog.I11L().callAll(dialog)
    }
    return dialog
}

fun List<(MaterialDialog) -> Unit>.callAll(dialog: MaterialDialog) {
    forEach { it(dialog) }
}

fun cancelCallBack(dialog: MaterialDialog, callBack: (MaterialDialog) -> Unit): MaterialDialog {
    dialog.LlLI1().add(callBack)
    dialog.setOnCancelListener {
        dialog.LlLI1().callAll(dialog)
    }
    return dialog
}

fun showCallBack(dialog: MaterialDialog, callBack: (MaterialDialog) -> Unit): MaterialDialog {
    dialog.丨l丨().add(callBack)
    // Already visible: run the callbacks right away
    if (dialog.isShowing) {
        dialog.丨l丨().callAll(dialog)
    }
    dialog.setOnShowListener {
        dialog.丨l丨().callAll(dialog)
    }
    return dialog
}

fun addCallBack(dialog: MaterialDialog, callBack: (MaterialDialog) -> Unit): MaterialDialog {
    // Only appends to llliI(); no listener is registered, so something else must invoke the list.
    dialog.llliI().add(callBack)
    return dialog
}
