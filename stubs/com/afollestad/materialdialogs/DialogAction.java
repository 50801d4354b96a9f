// Stand-in for the button enum of the material-dialogs library (com.afollestad:material-dialogs),
// which is not served. A button's callback is told which of MaterialDialog's buttons it was.
package com.afollestad.materialdialogs;

public enum DialogAction {
    /**
     * Only two constants here, while the library's enum also has NEUTRAL.
     */
    POSITIVE, NEGATIVE
}
