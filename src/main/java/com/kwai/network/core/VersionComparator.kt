/*
 * Compares dotted version strings by skipping equal leading tokens, then comparing the first
 * differing pair as integers when both parse, and otherwise as strings. If one token list is a
 * prefix of the other, the longer list is the greater version.
 */
package com.kwai.network.core

import kotlin.math.sign

object VersionComparator {

    fun compareVersions(v1: String, v2: String): Int {
        var tokens1 = v1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var tokens2 = v2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var i = 0
        //找到第一个不相同的位置
        while (i < tokens1.size && i < tokens2.size && tokens1[i] == tokens2[i]) {
            i++
        }
        // For example, "1.10" against "1.9" stops at index 1, and 10 compared with 9 gives 1. Only
        // the string fallback can return a value outside -1..1.
        if (i < tokens1.size && i < tokens2.size) {
            try {
                return Integer.parseInt(tokens1[i]).compareTo(Integer.parseInt(tokens2[i])).sign
            } catch (e: NumberFormatException) {
                return tokens1[i].compareTo(tokens2[i])
            }
        } else {
            return (tokens1.size - tokens2.size).sign
        }
    }


}
