/*
 * Open base that adds a mutable selection flag, initially false.
 */
package com.github.galvaria.timary.model.common

open class SelectableItem {
    var isSelected = false
}
