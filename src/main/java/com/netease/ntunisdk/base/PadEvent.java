package com.netease.ntunisdk.base;

/**
 * The game pad state that comes with a pad callback.
 */
public class PadEvent {
}
