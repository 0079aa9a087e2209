/*
 * Declares an empty public class with no fields or methods.
 */
package com.zendatix.chehei.common;

public class EmptyHolder {
}
