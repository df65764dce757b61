/*
 * Declares an empty public class with no fields or methods.
 */
package com.quaderia.campfire;

public class DataBindingInfo {
}
