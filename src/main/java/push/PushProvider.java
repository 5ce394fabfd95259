/*
 * Lists two push providers, FCM and PUSH_KIT, in declaration order.
 */
package push;

public enum PushProvider {
    FCM, PUSH_KIT
}
