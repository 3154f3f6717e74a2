/*
 * Stand-in for the Facebook SDK's GameRequestDialog (com.facebook.share.widget), written for this
 * project: only declared as a field type, never shown.
 */
package com.facebook.share.widget;

public final class GameRequestDialog {
}
