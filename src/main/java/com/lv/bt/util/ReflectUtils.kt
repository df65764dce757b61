/*
 * Declares a singleton object that has no members.
 */
package com.lv.bt.util

object ReflectUtils {

}
