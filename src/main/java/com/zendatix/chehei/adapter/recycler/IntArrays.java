/*
 * Returns the largest int in a non-empty array. An empty array fails when arr[0] is read.
 */
package com.zendatix.chehei.adapter.recycler;

/**
 * 用于求StaggeredGridLayoutManager 各列最后可见条目位置中的最大值
 */
public class IntArrays {
    /**
     * @return 返回最大的位置
     */
    public static int max(int[] arr) {
        int max = arr[0];
        for (int x : arr) {
            if (x > max) {
                max = x;
            }
        }
        return max;
    }
}
