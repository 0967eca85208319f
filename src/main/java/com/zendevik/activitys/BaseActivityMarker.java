/*
 * Empty marker interface with no methods, so implementers gain no behaviour.
 */
package com.zendevik.activitys;

public interface BaseActivityMarker {
}
