/*
 * Declares an empty interface with no methods or constants.
 */
package com.hh.csipsimple.account.activity.widget;

public interface DetailItemInterface {

}
