/*
 * Stand-in for Umeng's update SDK (com.umeng.update) UmengUpdateListener: told the result of an
 * update check (status 0 = a newer version, 1 = none).
 */
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse response);
}
