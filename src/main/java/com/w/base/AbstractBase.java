/*
 * An empty abstract base type with no members or behavior.
 */
package com.w.base;

public abstract class AbstractBase {
}
