/*
 * Returns the receiver with flag's bits ORed in; for example, 4 setFlag 1 gives 5.
 */
package com.dranolio.downloadingfilesystem.internal

import androidx.annotation.CheckResult

@CheckResult
internal infix fun Int.setFlag(flag: Int) = this or flag
