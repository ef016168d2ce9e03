/*
 * Stand-in for OPPO push's com.coloros.mcssdk.mode.CommandMessage (push service not served by any
 * registry): the answer to a push command (register, set alias, ...).
 */
package com.coloros.mcssdk.mode;

public class CommandMessage {
}
