package com.bytedance.bdtracker;

/**
 * The trial task in progress (demo task), read by MyUsageService: the seconds of use it needs
 * (bkr), which reward it claims (bkq: 1 trial-task reward, 2 gaoe reward), its id and the app's
 * package name and download address.
 */
public class DemoTaskInfo {
    public static int bkr;
    public static int bkq;
    public static String TASK_ID = "";
    public static String bko = "";
    public static String bkt = "";
}
