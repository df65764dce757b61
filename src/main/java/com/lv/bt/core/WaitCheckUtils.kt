package com.lv.bt.core

object WaitCheckUtils {

    /**
     * Checks up to 10 times, 10 ms apart, on the calling thread; true as soon as check holds,
     * otherwise its last answer.
     */
    fun waitCheck(check: () -> Boolean): Boolean {
        repeat(9) {
            if (check()) return true
            Thread.sleep(10)
        }
        return check()
    }
}
