// Stand-in for the button enum of the material-dialogs library (com.afollestad:material-dialogs),
// which is not served. MaterialDialog's one button reports itself as POSITIVE.
package com.afollestad.materialdialogs;

public enum b {
    POSITIVE
}
