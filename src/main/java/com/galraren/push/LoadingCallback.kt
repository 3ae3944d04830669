/*
 * LoadingCallback subclasses AdListenerBase without overriding anything, so it keeps the base
 * listener's behaviour.
 */
package com.galraren.push

import unnamed.AdListenerBase

class LoadingCallback : AdListenerBase()
