/*
 * Carries no data; the event's type alone acts as the marker.
 */
package com.hh.csipsimple.utils.downLoad.upgrade.event;

public class UpgradeActivityCancelEvent {
//    我只是一个标签
}
