package com.fenbenix.core.module.omid;

/**
 * Four status values, Pending, Started, Completed and Failed, in declaration order.
 */
public enum OmidStatus {
    Pending,
    Started,
    Completed,
    Failed
}
