/*
 * Declares an empty public class with no fields or methods.
 */
package com.elneria.unityplatform.ndk;

public class NDKActivityExFunction {
}
