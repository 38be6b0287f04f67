/*
 * Names the three finished actions the completion screen can be opened for.
 */
package com.github.galvaria.timary.ui.complete

enum class CompleteAction {
    SIGN_UP,
    DELETE,
    WRITE
}
