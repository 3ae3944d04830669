/*
 * Each call wraps whatever ResourceProvider resolves for the given context in a new
 * ResourceHolder.
 */
@file:JvmName("ResourceFactory")

package unnamed

import android.content.Context

fun createResource(context: Context) = ResourceHolder(ResourceProvider.resolve(context))
