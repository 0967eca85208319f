/*
 * Stand-in for Umeng's update SDK (com.umeng.update) UpdateStatus: the status that
 * UmengUpdateListener.onUpdateReturned receives when there is no newer version.
 */
package com.umeng.update;

public class UpdateStatus {
    public static final int No = 1;
}
