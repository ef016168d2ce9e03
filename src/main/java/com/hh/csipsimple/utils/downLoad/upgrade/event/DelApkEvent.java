/*
 * Empty final class with no fields, so an instance carries no data beyond its type.
 */
package com.hh.csipsimple.utils.downLoad.upgrade.event;

public final class DelApkEvent {
}
