/*
 * Holds a single public constant, $stable, fixed at zero.
 */
package com.ixrotor.main.notifications;

public final class NotificationsStability {

    public static final int $stable = 0;
}
