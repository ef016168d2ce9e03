/*
 * Declares an empty class with no fields or methods.
 */
package com.hh.csipsimple.view;

public class XCRoundImageView {
}
