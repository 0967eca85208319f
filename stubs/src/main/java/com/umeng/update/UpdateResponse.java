/*
 * Stand-in for Umeng's update SDK (com.umeng.update) UpdateResponse: a newer version's download
 * address and change log.
 */
package com.umeng.update;

public class UpdateResponse {
    public String path;
    public String updateLog;
}
